package com.quasaria.friendship.Photoeditor;

/**
 * Holds the native ad unit id that the effect screens hand to their AdLoader builders. The ads
 * themselves are a stand-in that never fills, so the id is a placeholder (the AdMob test id for
 * native ads).
 */
public class BgsublistActivity {

    public static String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
}
