/* Stand-in for the ColorSeekBar library com.rtugeek.android.colorseekbar (not on Maven Central here): a small working view. */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar running through the colour seeds (an array resource of colours), with a thumb
 * the user drags; an optional second bar below sets the alpha (position 0 = opaque,
 * maxPosition = transparent). Sizes are in dp. The listener hears every move of either thumb.
 */
public class ColorSeekBar extends View {
    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private int[] seeds = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.WHITE};
    private int maxPosition = 100;
    private int colorBarPosition;
    private int alphaBarPosition;
    private boolean showAlphaBar;
    private float barHeight;
    private float thumbHeight;
    private float barMargin;
    private boolean draggingAlpha;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        barHeight = 2 * dp;
        thumbHeight = 20 * dp;
        barMargin = 5 * dp;
        thumbPaint.setStrokeWidth(2 * dp);
    }

    /** Reads the seeds from an array resource of colours (e.g. an &lt;array&gt; of @color or #RRGGBB items). */
    public void setColorSeeds(int resId) {
        TypedArray array = getResources().obtainTypedArray(resId);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, Color.BLACK);
        }
        array.recycle();
        if (colors.length > 0) {
            seeds = colors;
        }
        invalidate();
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = Math.max(1, maxPosition);
        invalidate();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = clamp(position);
        invalidate();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = clamp(position);
        invalidate();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        requestLayout();
        invalidate();
    }

    public void setBarHeight(float heightDp) {
        barHeight = heightDp * dp;
        requestLayout();
        invalidate();
    }

    public void setThumbHeight(float heightDp) {
        thumbHeight = heightDp * dp;
        requestLayout();
        invalidate();
    }

    public void setBarMargin(float marginDp) {
        barMargin = marginDp * dp;
        requestLayout();
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** 255 with the alpha thumb at 0, down to 0 at maxPosition. */
    public int getAlphaValue() {
        return 255 - alphaBarPosition * 255 / maxPosition;
    }

    private int currentColor() {
        int rgb = colorAt(colorBarPosition / (float) maxPosition);
        return (showAlphaBar ? getAlphaValue() : 255) << 24 | (rgb & 0xFFFFFF);
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(maxPosition, position));
    }

    private int colorAt(float fraction) {
        if (seeds.length == 1) {
            return seeds[0];
        }
        float f = Math.max(0f, Math.min(1f, fraction)) * (seeds.length - 1);
        int i = Math.min(seeds.length - 2, (int) f);
        float t = f - i;
        int a = seeds[i];
        int b = seeds[i + 1];
        return Color.argb(255,
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    private float left() {
        return getPaddingLeft() + thumbHeight / 2;
    }

    private float barWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbHeight / 2 - left());
    }

    /** Vertical centre of the colour bar (row 0) or of the alpha bar (row 1). */
    private float rowCenter(int row) {
        return getPaddingTop() + thumbHeight / 2 + row * (thumbHeight + barMargin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (200 * dp), widthMeasureSpec);
        int rows = showAlphaBar ? 2 : 1;
        int height = (int) (getPaddingTop() + getPaddingBottom() + rows * thumbHeight + (rows - 1) * barMargin);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x0 = left();
        float x1 = x0 + barWidth();
        int[] alphaColors = {currentColor() | 0xFF000000, currentColor() & 0xFFFFFF};
        for (int row = 0; row < (showAlphaBar ? 2 : 1); row++) {
            float cy = rowCenter(row);
            barPaint.setShader(new LinearGradient(x0, 0, x1, 0, row == 0 ? seeds : alphaColors, null,
                    Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(x0, cy - barHeight / 2, x1, cy + barHeight / 2),
                    barHeight / 2, barHeight / 2, barPaint);
            int position = row == 0 ? colorBarPosition : alphaBarPosition;
            float tx = x0 + barWidth() * position / maxPosition;
            thumbPaint.setStyle(Paint.Style.FILL);
            thumbPaint.setColor(row == 0 ? colorAt(position / (float) maxPosition) : currentColor());
            canvas.drawCircle(tx, cy, thumbHeight / 2 - dp, thumbPaint);
            thumbPaint.setStyle(Paint.Style.STROKE);
            thumbPaint.setColor(Color.GRAY);
            canvas.drawCircle(tx, cy, thumbHeight / 2 - dp, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            draggingAlpha = showAlphaBar && event.getY() > rowCenter(0) + (thumbHeight + barMargin) / 2;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int position = clamp(Math.round((event.getX() - left()) / barWidth() * maxPosition));
                if (draggingAlpha) {
                    alphaBarPosition = position;
                } else {
                    colorBarPosition = position;
                }
                invalidate();
                if (listener != null) {
                    listener.onColorChangeListener(colorBarPosition, alphaBarPosition, currentColor());
                }
                return true;
            default:
                return true;
        }
    }
}
