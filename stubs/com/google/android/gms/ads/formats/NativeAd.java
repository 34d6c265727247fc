/* Stand-in for Google Mobile Ads (com.google.android.gms.ads, not on Maven Central here): no ad ever fills. */
package com.google.android.gms.ads.formats;

/** Old native ad base type (app-install and content ads). None is ever made. */
public abstract class NativeAd {
}
