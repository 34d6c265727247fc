package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ViewGroup;

/**
 * Text sticker: draws its text (one or more lines) at its own place, scale and angle over the whole
 * area of its parent, which it fills. In edit, with its controls shown, a frame and three handles
 * appear: delete (top left), bring to top (top right), scale and rotate (bottom right). A touch on
 * the text selects it through OperationListener.onEdit and drags it; a touch anywhere else passes
 * on to the views below.
 */
public class StickerViewText extends StickerBase {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerViewText stickerView);

        void onTop(StickerViewText stickerView);
    }

    /** Text of the sticker made or selected last; "" while a new sticker has no text yet. */
    private static String mStr = "";

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private StaticLayout layout;
    private OperationListener operationListener;

    public StickerViewText(Context context) {
        super(context, 8, 0.2f, true);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40,
                getResources().getDisplayMetrics()));
        textPaint.setColor(Color.RED);
        mStr = "";
        buildLayout();
    }

    public static String getmStr() {
        return mStr;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** A sticker put in edit becomes the current one, so getmStr() then gives its text. */
    @Override
    public void setInEdit(boolean inEdit) {
        if (inEdit) {
            mStr = text;
        }
        super.setInEdit(inEdit);
    }

    public void setControlsVisibility(boolean visible) {
        controlsVisible = visible;
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        mStr = this.text;
        buildLayout();
    }

    public void setColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextFont(Typeface typeface) {
        textPaint.setTypeface(typeface);
        buildLayout();
    }

    public void setShader(Shader shader) {
        textPaint.setShader(shader);
        invalidate();
    }

    /** A radius of 0 removes the shadow. */
    public void setShadow(int color, float dx, float dy, float radius) {
        textPaint.setShadowLayer(radius, dx, dy, color);
        invalidate();
    }

    protected void setTextSizeSp(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        buildLayout();
    }

    private void buildLayout() {
        int width = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, textPaint)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        contentWidth = layout.getWidth();
        contentHeight = layout.getHeight();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new sticker starts in the middle of its parent.
        if (centerX < 0) {
            centerX = w / 2f;
            centerY = h / 2f;
        }
    }

    @Override
    float drawnCenterX() {
        return Math.max(centerX, 0);
    }

    @Override
    void drawContent(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        layout.draw(canvas);
        canvas.restore();
    }

    /** A deleted sticker also leaves its parent. */
    @Override
    void operate(int operation) {
        if (operationListener != null) {
            if (operation == DELETE) {
                operationListener.onDeleteClick();
            } else if (operation == TOP) {
                operationListener.onTop(this);
            } else {
                operationListener.onEdit(this);
            }
        }
        if (operation == DELETE && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
