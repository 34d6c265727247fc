package com.quasaria.friendship.Photoeditor;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Grid of MyHome's Favorites tab. The cells are the same as on the Photos tab; only the list
 * differs (the files of the favorites folder).
 */
public class fav_ofline extends photo_ofline {

    public fav_ofline(Context context, List<Object> items, List<UnifiedNativeAd> nativeAds) {
        super(context, items, nativeAds);
    }

}
