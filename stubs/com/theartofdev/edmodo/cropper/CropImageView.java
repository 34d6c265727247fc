/* Stand-in for the image cropper library com.theartofdev.edmodo.cropper (not on Maven Central here): a small working view. */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into the view with a crop window over it. The user drags a corner of the
 * window to resize it or drags inside it to move it; the window never leaves the picture. The
 * window starts over the whole picture. getCroppedImage() returns the pixels under the window.
 */
public class CropImageView extends View {
    private static final int NONE = -1, MOVE = 4;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float dp;
    private Bitmap bitmap;
    // The crop window in bitmap pixels.
    private final RectF window = new RectF();
    private final Matrix toView = new Matrix();
    private int grip = NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * dp);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        if (bm != null) {
            // The crop window is reset to cover the whole bitmap, so nothing is trimmed until the
            // user drags it. In the library, the default window is instead inset from the image
            // edges by a padding ratio.
            window.set(0, 0, bm.getWidth(), bm.getHeight());
        }
        invalidate();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        window.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    /** Turns the picture by degrees (clockwise for positive values); the window turns with it. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix turn = new Matrix();
        turn.postRotate(degrees);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        turn.mapRect(bounds);
        turn.postTranslate(-bounds.left, -bounds.top);
        turn.mapRect(window);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), turn, true);
        window.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    /** Fits the bitmap inside the view, centred, keeping its aspect ratio. */
    private void fit() {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        toView.setScale(scale, scale);
        toView.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        fit();
        canvas.drawBitmap(bitmap, toView, null);
        RectF pic = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF w = new RectF(window);
        toView.mapRect(pic);
        toView.mapRect(w);
        canvas.drawRect(pic.left, pic.top, pic.right, w.top, shadePaint);
        canvas.drawRect(pic.left, w.bottom, pic.right, pic.bottom, shadePaint);
        canvas.drawRect(pic.left, w.top, w.left, w.bottom, shadePaint);
        canvas.drawRect(w.right, w.top, pic.right, w.bottom, shadePaint);
        canvas.drawRect(w, framePaint);
        float h = 6 * dp;
        for (float[] c : corners(w)) {
            canvas.drawRect(c[0] - h, c[1] - h, c[0] + h, c[1] + h, framePaint);
        }
    }

    private static float[][] corners(RectF r) {
        return new float[][]{{r.left, r.top}, {r.right, r.top}, {r.left, r.bottom}, {r.right, r.bottom}};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        fit();
        Matrix toBitmap = new Matrix();
        toView.invert(toBitmap);
        float[] p = {event.getX(), event.getY()};
        toBitmap.mapPoints(p);
        float reach = 24 * dp * toBitmap.mapRadius(1f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                grip = NONE;
                float[][] c = corners(window);
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(p[0] - c[i][0]) <= reach && Math.abs(p[1] - c[i][1]) <= reach) {
                        grip = i;
                        break;
                    }
                }
                if (grip == NONE && window.contains(p[0], p[1])) {
                    grip = MOVE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                drag(p[0] - lastX, p[1] - lastY, 2 * reach);
                invalidate();
                break;
            default:
                grip = NONE;
        }
        lastX = p[0];
        lastY = p[1];
        return grip != NONE;
    }

    /** Moves the gripped corner (or the whole window) by dx, dy, inside the picture, no smaller than min. */
    private void drag(float dx, float dy, float min) {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (grip == MOVE) {
            dx = Math.max(-window.left, Math.min(dx, w - window.right));
            dy = Math.max(-window.top, Math.min(dy, h - window.bottom));
            window.offset(dx, dy);
            return;
        }
        min = Math.min(min, Math.min(w, h));
        if (grip == 0 || grip == 2) {
            window.left = Math.max(0, Math.min(window.left + dx, window.right - min));
        } else {
            window.right = Math.min(w, Math.max(window.right + dx, window.left + min));
        }
        if (grip == 0 || grip == 1) {
            window.top = Math.max(0, Math.min(window.top + dy, window.bottom - min));
        } else {
            window.bottom = Math.min(h, Math.max(window.bottom + dy, window.top + min));
        }
    }
}
