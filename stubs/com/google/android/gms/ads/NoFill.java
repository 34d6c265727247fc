/* Stand-in for Google Mobile Ads (com.google.android.gms.ads, not on Maven Central here): no ad ever fills. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Delivers the "no fill" answer of every load later on the main thread, as a network reply would come. */
public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }

    public static void post(Runnable reply) {
        MAIN.post(reply);
    }

    /** Tells the listener (read when the reply arrives, so one set after loadAd still hears it). */
    static void failLater(final ListenerHolder holder) {
        post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = holder.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(error());
                }
            }
        });
    }

    interface ListenerHolder {
        AdListener listener();
    }
}
