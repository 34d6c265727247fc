/* Stand-in for Google Mobile Ads (com.google.android.gms.ads, not on Maven Central here): no ad ever fills. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
