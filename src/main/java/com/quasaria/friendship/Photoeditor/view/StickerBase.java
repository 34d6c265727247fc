package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * What StickerView and StickerViewText share: place, scale and angle of their content, the frame
 * and handles in edit, and the touches (see there).
 */
abstract class StickerBase extends View {

    private static final int NONE = 0, DRAG = 1, SCALE = 2;
    /** The three operations: the delete handle, the top handle, a touch on the content. */
    static final int DELETE = 3, TOP = 4, EDIT = 5;

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    final float dp;
    /** Room between the content and its frame (dp) and the smallest scale. */
    private final float framePad, minScale;
    /** Whether touch actions other than down, move and up end a drag or scale. */
    private final boolean otherActionsEnd;
    /** The content's box (0,0)-(width,height) before scaling; set by the sticker. */
    float contentWidth, contentHeight;
    float centerX = -1, centerY;
    float scale = 1f, angle;
    private boolean inEdit;
    boolean controlsVisible = true;
    private int mode = NONE;
    private float lastX, lastY, startDistance, startScale, startAngle, startTouchAngle;

    StickerBase(Context context, float framePad, float minScale, boolean otherActionsEnd) {
        super(context);
        dp = getResources().getDisplayMetrics().density;
        handlePaint.setStrokeWidth(2 * dp);
        this.framePad = framePad;
        this.minScale = minScale;
        this.otherActionsEnd = otherActionsEnd;
    }

    /** Draws the content through matrix. */
    abstract void drawContent(Canvas canvas);

    /** Tells the sticker's own OperationListener of an operation: DELETE, TOP or EDIT. */
    abstract void operate(int operation);

    /** Whether there is content to draw and touch yet. */
    boolean ready() {
        return true;
    }

    /** Told when a finger starts (true) or stops (false) holding the sticker. */
    void hold(boolean held) {
    }

    /** Where across the centre is drawn. */
    float drawnCenterX() {
        return centerX;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** Maps the content's box (0,0)-(width,height) to the view: centred, scaled, rotated. */
    private void updateMatrix() {
        matrix.reset();
        matrix.postTranslate(-contentWidth / 2f, -contentHeight / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        matrix.postTranslate(drawnCenterX(), centerY);
        matrix.invert(inverse);
    }

    /** The frame's corners in view coordinates: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float pad = framePad * dp / scale;
        float[] points = {-pad, -pad, contentWidth + pad, -pad,
                contentWidth + pad, contentHeight + pad, -pad, contentHeight + pad};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!ready()) {
            return;
        }
        updateMatrix();
        drawContent(canvas);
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

    private boolean onContent(float x, float y) {
        float[] point = {x, y};
        inverse.mapPoints(point);
        float pad = framePad * dp / scale;
        return point[0] >= -pad && point[0] <= contentWidth + pad
                && point[1] >= -pad && point[1] <= contentHeight + pad;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ready()) {
            return false;
        }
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
                    if (!onContent(x, y)) {
                        return false;
                    }
                    mode = DRAG;
                    operate(EDIT);
                }
                hold(true);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    centerX += x - lastX;
                    centerY += y - lastY;
                } else if (mode == SCALE) {
                    scale = Math.max(minScale, startScale * (float) Math.hypot(x - centerX, y - centerY) / startDistance);
                    angle = startAngle + (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - startTouchAngle;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                hold(false);
                if (mode == DELETE && nearCorner(0, x, y)) {
                    operate(DELETE);
                } else if (mode == TOP && nearCorner(1, x, y)) {
                    bringToFront();
                    operate(TOP);
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                hold(false);
                mode = NONE;
                return true;
            default:
                if (otherActionsEnd) {
                    mode = NONE;
                }
                return true;
        }
    }
}
