/*
 * Stand-in for Google Mobile Ads under its shrunk names. An ad service is not rebuilt here: it
 * loads and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.d.b;

public class i {
    /** The ad. */
    public static b a(Context context) {
        return new b();
    }

    /** Starts the service for an app id. */
    public static void a(Context context, String appId) {
    }
}
