package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Picture sticker: draws its bitmap at its own place, scale and angle over the whole area of its
 * parent, which it fills. In edit a frame and three handles appear: delete (top left), bring to
 * top (top right), scale and rotate (bottom right). A touch on the picture selects it through
 * OperationListener.onEdit and drags it; a touch anywhere else passes on to the views below.
 */
public class StickerView extends StickerBase {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /** True while a finger holds a sticker; the photo below (MultiTouchListener) keeps still then. */
    public static boolean islock;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private boolean fitted;
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context, 0, 0.05f, false);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitted = false;
        fit();
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** A new sticker starts in the middle, its longer side at most half the parent's shorter side. */
    private void fit() {
        if (fitted || bitmap == null || getWidth() == 0) {
            return;
        }
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        float room = Math.min(getWidth(), getHeight()) / 2f;
        scale = Math.min(1f, room / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        angle = 0;
        contentWidth = bitmap.getWidth();
        contentHeight = bitmap.getHeight();
        fitted = true;
    }

    @Override
    boolean ready() {
        return bitmap != null && fitted;
    }

    @Override
    void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    @Override
    void hold(boolean held) {
        islock = held;
    }

    @Override
    void operate(int operation) {
        if (operationListener == null) {
            return;
        }
        if (operation == DELETE) {
            operationListener.onDeleteClick();
        } else if (operation == TOP) {
            operationListener.onTop(this);
        } else {
            operationListener.onEdit(this);
        }
    }
}
