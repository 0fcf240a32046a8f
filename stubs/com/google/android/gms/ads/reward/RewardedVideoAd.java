/*
 * Stand-in for Google Mobile Ads. An ad service is not rebuilt here: it loads and shows nothing.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    /**
     * Loads nothing and never calls a listener, unlike the library.
     */
    public void loadAd(String adUnitId, AdRequest request) {
    }

    public void show() {
    }

    public void destroy(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }
}
