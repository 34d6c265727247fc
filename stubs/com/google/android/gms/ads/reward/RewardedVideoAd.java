/* Stand-in for Google Mobile Ads (com.google.android.gms.ads, not on Maven Central here): no ad ever fills. */
package com.google.android.gms.ads.reward;

/** Old rewarded video ad; only held as a field type by callers. */
public interface RewardedVideoAd {
}
