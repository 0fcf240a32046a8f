/*
 * Stand-in for the support library's activity permission calls, under their shrunk names. They
 * hand on to the framework Activity's own methods.
 */
package android.support.v4.a;

import android.app.Activity;

public class a {
    /** Whether to show the rationale for the permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Requests the permissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
