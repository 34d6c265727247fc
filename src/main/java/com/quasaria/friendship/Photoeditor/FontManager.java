/*
 * Loads Typeface objects from the app's assets. FONTAWESOME is the asset path of one bundled font
 * under ROOT, meant to be passed as font.
 */
package com.quasaria.friendship.Photoeditor;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {
    public static final String ROOT = "fonts/",
    FONTAWESOME = ROOT + "font5.ttf";


    /**
     * Typeface.createFromAsset builds a new Typeface on every call, with no caching.
     */
    public static Typeface getTypeface(Context context, String font) {
        return Typeface.createFromAsset(context.getAssets(), font);                     //here context is your Activity or Application object
    }

}
