/*
 * Stand-in for Google Mobile Ads. An ad service is not rebuilt here: it loads and shows nothing.
 */
package com.google.android.gms.ads.reward;

/**
 * Lacks the library's getType and getAmount.
 */
public interface RewardItem {
}
