/*
 * Stand-in for Google Mobile Ads. An ad service is not rebuilt here: it loads and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /**
     * Does nothing here, unlike the real SDK, which initializes itself.
     */
    public static void initialize(Context context, String appId) {
    }
}
