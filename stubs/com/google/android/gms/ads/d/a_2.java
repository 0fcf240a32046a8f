/*
 * Stand-in for Google Mobile Ads under its shrunk names. An ad service is not rebuilt here: it
 * loads and shows nothing.
 */
package com.google.android.gms.ads.d;

/** The reward item. */
public interface a_2 {
}
