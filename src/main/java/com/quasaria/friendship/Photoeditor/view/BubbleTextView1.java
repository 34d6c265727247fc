package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;

/**
 * ColorsView1's name for BubbleTextView; it reads the same previewsize.
 */
public class BubbleTextView1 extends BubbleTextView {

    public BubbleTextView1(Context context) {
        super(context);
    }
}
