package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;

/**
 * A text sticker drawn at the size last chosen on the text dialogs' size bar.
 */
public class BubbleTextView extends StickerTextView {

    /** Preview text size in sp, written by the text dialogs' size bar; 0 until that bar moves. */
    public static float previewsize;

    public BubbleTextView(Context context) {
        super(context);
        if (previewsize > 0) {
            setTextSizeSp(previewsize);
        }
    }
}
