/*
 * Stand-in for Google Mobile Ads under its shrunk names. An ad service is not rebuilt here: it
 * loads and shows nothing.
 */
package com.google.android.gms.ads.d;

import android.content.Context;

import com.google.android.gms.ads.c_2;

/** The ad. */
public class b {
    /** Loads an ad. */
    public void a(String adUnitId, c_2 request) {
    }

    /** Shows the loaded ad. */
    public void a() {
    }

    public void a(Context context) {
    }

    /** Sets the listener. */
    public void a(c listener) {
    }
}
