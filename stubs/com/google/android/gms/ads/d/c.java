/*
 * Stand-in for Google Mobile Ads under its shrunk names. An ad service is not rebuilt here: it
 * loads and shows nothing.
 */
package com.google.android.gms.ads.d;

/** The ad's listener. */
public interface c {
    void n();

    void a(a_2 rewardItem);

    void j();

    void k();

    void l();

    void m();

    void c(int errorCode);
}
