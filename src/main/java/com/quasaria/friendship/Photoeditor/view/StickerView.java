package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picture sticker: draws its bitmap at its own place, scale and angle over the whole area of its
 * parent, which it fills. In edit a frame and three handles appear: delete (top left), bring to
 * top (top right), scale and rotate (bottom right). A touch on the picture selects it through
 * OperationListener.onEdit and drags it; a touch anywhere else passes on to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /** True while a finger holds a sticker; the photo below (MultiTouchListener) keeps still then. */
    public static boolean islock;

    private static final int NONE = 0, DRAG = 1, SCALE = 2, DELETE = 3, TOP = 4;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float dp;
    private Bitmap bitmap;
    private float centerX = -1, centerY;
    private float scale = 1f, angle;
    private boolean fitted;
    private boolean inEdit;
    private OperationListener operationListener;
    private int mode = NONE;
    private float lastX, lastY, startDistance, startScale, startAngle, startTouchAngle;

    public StickerView(Context context) {
        super(context);
        dp = getResources().getDisplayMetrics().density;
        handlePaint.setStrokeWidth(2 * dp);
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

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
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
        fitted = true;
    }

    /** Maps the bitmap's box (0,0)-(width,height) to the view: centred, scaled, rotated. */
    private void updateMatrix() {
        matrix.reset();
        if (bitmap != null) {
            matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        }
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        matrix.postTranslate(centerX, centerY);
        matrix.invert(inverse);
    }

    /** The bitmap's corners in view coordinates: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || !fitted) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit) {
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

    private boolean onBitmap(float x, float y) {
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !fitted) {
            return false;
        }
        updateMatrix();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                if (inEdit) {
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
                    if (!onBitmap(x, y)) {
                        return false;
                    }
                    mode = DRAG;
                    if (operationListener != null) {
                        operationListener.onEdit(this);
                    }
                }
                islock = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    centerX += x - lastX;
                    centerY += y - lastY;
                } else if (mode == SCALE) {
                    scale = Math.max(0.05f, startScale * (float) Math.hypot(x - centerX, y - centerY) / startDistance);
                    angle = startAngle + (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - startTouchAngle;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                islock = false;
                if (mode == DELETE && nearCorner(0, x, y)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                } else if (mode == TOP && nearCorner(1, x, y)) {
                    bringToFront();
                    if (operationListener != null) {
                        operationListener.onTop(this);
                    }
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                islock = false;
                mode = NONE;
                return true;
            default:
                return true;
        }
    }
}
