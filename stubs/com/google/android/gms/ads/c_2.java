/*
 * Stand-in for Google Mobile Ads under its shrunk names. An ad service is not rebuilt here: it
 * loads and shows nothing.
 */
package com.google.android.gms.ads;

/** The ad request. */
public class c_2 {
    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
