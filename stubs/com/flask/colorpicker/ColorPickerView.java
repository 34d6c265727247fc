/* Stand-in for the colour picker library com.flask.colorpicker (not on Maven Central here): a small working picker. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of colour dots: the angle gives the hue, the distance from the centre the saturation
 * (density rings, the centre white), all at one lightness set by setValue. A tap or drag picks the
 * nearest dot. FLOWER dots grow towards the rim; CIRCLE dots are all one size.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private float hue;
    private float saturation;
    private float value = 1f;
    private int selectedColor = Color.WHITE;
    private OnColorChangedListener changedListener;
    private OnColorSelectedListener selectedListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /** Starts on this colour exactly (made opaque); its lightness becomes the wheel's. */
    public void setInitialColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
        selectedColor = color | 0xFF000000;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    /** Lightness 0..1 of the whole wheel; the picked dot keeps its place. */
    public void setValue(float value) {
        this.value = value;
        pick(hue, saturation);
    }

    /** A colour typed by the user: taken exactly, the wheel follows its lightness. */
    public void setColor(int color) {
        setInitialColor(color);
        if (changedListener != null) {
            changedListener.onColorChanged(selectedColor);
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        changedListener = listener;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
    }

    private float radius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
    }

    private static int dotsOnRing(int ring) {
        return ring == 0 ? 1 : Math.round((float) (2 * Math.PI * ring));
    }

    private void pick(float newHue, float newSaturation) {
        hue = newHue;
        saturation = newSaturation;
        selectedColor = Color.HSVToColor(new float[]{hue, saturation, value});
        invalidate();
        if (changedListener != null) {
            changedListener.onColorChanged(selectedColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = radius();
        int rings = density - 1;
        float step = r / rings;
        float[] hsv = new float[3];
        hsv[2] = value;
        for (int ring = 0; ring <= rings; ring++) {
            float frac = ring / (float) rings;
            float size = wheelType == WHEEL_TYPE.FLOWER ? step * (0.3f + 0.4f * frac) : step * 0.42f;
            int n = dotsOnRing(ring);
            for (int k = 0; k < n; k++) {
                double angle = 2 * Math.PI * k / n;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = frac;
                dotPaint.setColor(Color.HSVToColor(hsv));
                canvas.drawCircle(cx + (float) Math.cos(angle) * frac * r,
                        cy - (float) Math.sin(angle) * frac * r, size, dotPaint);
            }
        }
        double a = Math.toRadians(hue);
        markPaint.setColor(value > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + (float) Math.cos(a) * saturation * r,
                cy - (float) Math.sin(a) * saturation * r, step * 0.55f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        if (r <= 0) {
            return false;
        }
        float dx = event.getX() - (getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f);
        float dy = (getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f) - event.getY();
        int rings = density - 1;
        int ring = Math.min(rings, Math.round((float) Math.hypot(dx, dy) / r * rings));
        int n = dotsOnRing(ring);
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        float dotHue = ring == 0 ? 0f : (float) ((Math.round((angle + 360) % 360 / (360.0 / n)) % n) * (360.0 / n));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                pick(dotHue, ring / (float) rings);
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(dotHue, ring / (float) rings);
                return true;
            case MotionEvent.ACTION_UP:
                pick(dotHue, ring / (float) rings);
                if (selectedListener != null) {
                    selectedListener.onColorSelected(selectedColor);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
