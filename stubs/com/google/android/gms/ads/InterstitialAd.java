/* Stand-in for Google Mobile Ads (com.google.android.gms.ads, not on Maven Central here): no ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;

/** The old interstitial: never loaded, so show() has nothing to show; loads report "no fill". */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NoFill.failLater(new NoFill.ListenerHolder() {
            @Override
            public AdListener listener() {
                return adListener;
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }
}
