package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;

/**
 * The text sticker ColorsView1 adds; it draws and moves as StickerTextView does.
 */
public class StickerTextView1 extends StickerViewText1 {

    public StickerTextView1(Context context) {
        super(context);
    }
}
