/*
 * Lets a caller listen with a StickerViewText1-typed listener. setOperationListener wraps it in a
 * base-class OperationListener that forwards each delete, edit and bring-to-top call, narrowing
 * the sticker argument back to this type.
 */
package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;

/**
 * The text sticker of the frame editor (ColorsView1). It is the same sticker as StickerViewText;
 * only its listener names this type.
 */
public class StickerViewText1 extends StickerViewText {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerViewText1 stickerView);

        void onTop(StickerViewText1 stickerView);
    }

    public StickerViewText1(Context context) {
        super(context);
    }

    public void setOperationListener(final OperationListener operationListener) {
        super.setOperationListener(new StickerViewText.OperationListener() {
            @Override
            public void onDeleteClick() {
                operationListener.onDeleteClick();
            }

            @Override
            public void onEdit(StickerViewText stickerView) {
                // The cast cannot fail: StickerViewText.operate passes the sticker itself, and
                // this wrapper is registered only on this StickerViewText1.
                operationListener.onEdit((StickerViewText1) stickerView);
            }

            @Override
            public void onTop(StickerViewText stickerView) {
                operationListener.onTop((StickerViewText1) stickerView);
            }
        });
    }
}
