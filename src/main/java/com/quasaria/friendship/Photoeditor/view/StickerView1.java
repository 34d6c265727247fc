package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;

/**
 * The picture sticker of the frame editor (ColorsView1). It is the same sticker as StickerView;
 * only its listener names this type.
 */
public class StickerView1 extends StickerView {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView1 stickerView);

        void onTop(StickerView1 stickerView);
    }

    public StickerView1(Context context) {
        super(context);
    }

    public void setOperationListener(final OperationListener operationListener) {
        super.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                operationListener.onDeleteClick();
            }

            @Override
            public void onEdit(StickerView stickerView) {
                operationListener.onEdit((StickerView1) stickerView);
            }

            @Override
            public void onTop(StickerView stickerView) {
                operationListener.onTop((StickerView1) stickerView);
            }
        });
    }
}
