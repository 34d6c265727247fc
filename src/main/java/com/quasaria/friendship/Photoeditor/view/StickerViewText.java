package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Text sticker: draws its text (one or more lines) at its own place, scale and angle over the whole
 * area of its parent, which it fills. In edit, with its controls shown, a frame and three handles
 * appear: delete (top left), bring to top (top right), scale and rotate (bottom right). A touch on
 * the text selects it through OperationListener.onEdit and drags it; a touch anywhere else passes
 * on to the views below.
 */
public class StickerViewText extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerViewText stickerView);

        void onTop(StickerViewText stickerView);
    }

    private static final int NONE = 0, DRAG = 1, SCALE = 2, DELETE = 3, TOP = 4;

    /** Text of the sticker made or selected last; "" while a new sticker has no text yet. */
    private static String mStr = "";

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float dp;
    private String text = "";
    private StaticLayout layout;
    private float centerX = -1, centerY;
    private float scale = 1f, angle;
    private boolean inEdit;
    private boolean controlsVisible = true;
    private OperationListener operationListener;
    private int mode = NONE;
    private float lastX, lastY, startDistance, startScale, startAngle, startTouchAngle;

    public StickerViewText(Context context) {
        super(context);
        dp = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40,
                getResources().getDisplayMetrics()));
        textPaint.setColor(Color.RED);
        handlePaint.setStrokeWidth(2 * dp);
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
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        if (inEdit) {
            mStr = text;
        }
        invalidate();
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

    /** Maps the text's box (0,0)-(width,height) to the view: centred, scaled, rotated. */
    private void updateMatrix() {
        matrix.reset();
        matrix.postTranslate(-layout.getWidth() / 2f, -layout.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        matrix.postTranslate(Math.max(centerX, 0), centerY);
        matrix.invert(inverse);
    }

    /** The frame's corners in view coordinates: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float pad = 8 * dp / scale;
        float[] points = {-pad, -pad, layout.getWidth() + pad, -pad,
                layout.getWidth() + pad, layout.getHeight() + pad, -pad, layout.getHeight() + pad};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        layout.draw(canvas);
        canvas.restore();
        if (!inEdit || !controlsVisible) {
            return;
        }
        float[] c = corners();
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(Color.WHITE);
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(c[2 * i], c[2 * i + 1], c[(2 * i + 2) % 8], c[(2 * i + 3) % 8], handlePaint);
        }
        float r = 12 * dp;
        int[] colors = {Color.RED, Color.BLUE, Color.rgb(0, 150, 0)};
        for (int i = 0; i < 3; i++) {
            float x = c[2 * i], y = c[2 * i + 1];
            handlePaint.setStyle(Paint.Style.FILL);
            handlePaint.setColor(colors[i]);
            canvas.drawCircle(x, y, r, handlePaint);
            handlePaint.setColor(Color.WHITE);
            float s = r / 2;
            if (i == 0) {
                canvas.drawLine(x - s, y - s, x + s, y + s, handlePaint);
                canvas.drawLine(x - s, y + s, x + s, y - s, handlePaint);
            } else if (i == 1) {
                canvas.drawLine(x - s, y + s / 2, x, y - s / 2, handlePaint);
                canvas.drawLine(x, y - s / 2, x + s, y + s / 2, handlePaint);
            } else {
                canvas.drawLine(x - s, y - s, x + s, y + s, handlePaint);
            }
        }
    }

    private boolean nearCorner(int corner, float x, float y) {
        float[] c = corners();
        return Math.hypot(x - c[2 * corner], y - c[2 * corner + 1]) <= 18 * dp;
    }

    private boolean onText(float x, float y) {
        float[] point = {x, y};
        inverse.mapPoints(point);
        float pad = 8 * dp / scale;
        return point[0] >= -pad && point[0] <= layout.getWidth() + pad
                && point[1] >= -pad && point[1] <= layout.getHeight() + pad;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        updateMatrix();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                if (inEdit && controlsVisible) {
                    if (nearCorner(0, x, y)) {
                        mode = DELETE;
                    } else if (nearCorner(1, x, y)) {
                        mode = TOP;
                    } else if (nearCorner(2, x, y)) {
                        mode = SCALE;
                        startDistance = (float) Math.max(1, Math.hypot(x - centerX, y - centerY));
                        startScale = scale;
                        startAngle = angle;
                        startTouchAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                    }
                }
                if (mode == NONE) {
                    if (!onText(x, y)) {
                        return false;
                    }
                    mode = DRAG;
                    if (operationListener != null) {
                        operationListener.onEdit(this);
                    }
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    centerX += x - lastX;
                    centerY += y - lastY;
                } else if (mode == SCALE) {
                    scale = Math.max(0.2f, startScale * (float) Math.hypot(x - centerX, y - centerY) / startDistance);
                    angle = startAngle + (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - startTouchAngle;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == DELETE && nearCorner(0, x, y)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(this);
                    }
                } else if (mode == TOP && nearCorner(1, x, y)) {
                    bringToFront();
                    if (operationListener != null) {
                        operationListener.onTop(this);
                    }
                }
                mode = NONE;
                return true;
            default:
                mode = NONE;
                return true;
        }
    }
}
