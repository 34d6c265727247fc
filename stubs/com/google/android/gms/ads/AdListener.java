/* Stand-in for Google Mobile Ads (com.google.android.gms.ads, not on Maven Central here): no ad ever fills. */
package com.google.android.gms.ads;

/** Callbacks of a banner, an old-style interstitial or an AdLoader; all empty unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    /** The old form, with the error code only; the new form below hands on to it. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
