/*
 * Stand-in for the support library's base activity, under its shrunk name. It hands every call
 * on to the framework's own Activity.
 */
package android.support.v7.app;

import android.app.Activity;

public class c extends Activity {
}
