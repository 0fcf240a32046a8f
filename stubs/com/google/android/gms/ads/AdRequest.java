/*
 * Stand-in for Google Mobile Ads. An ad service is not rebuilt here: it loads and shows nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
