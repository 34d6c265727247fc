package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;

/**
 * The text sticker ColorsView adds: text, colour, font, shader and shadow as StickerViewText draws
 * them, dragged, scaled and deleted with its handles.
 */
public class StickerTextView extends StickerViewText {

    public StickerTextView(Context context) {
        super(context);
    }
}
