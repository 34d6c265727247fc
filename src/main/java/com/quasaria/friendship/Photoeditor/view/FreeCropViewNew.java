package com.quasaria.friendship.Photoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracing surface of the cut screen. The bitmap is drawn unscaled at (0,0) and the view is
 * exactly its size, so a touch at (x, y) is the pixel (x, y) of the bitmap. The finger's trace is
 * drawn as a dashed line and its points are kept in the static list b, which CutNew reads to build
 * the cut mask.
 * Touches arrive through the OnTouchListener the view sets on itself, so a caller that sets
 * another listener, or null, stops the tracing.
 */
public class FreeCropViewNew extends View implements View.OnTouchListener {

    /** The traced outline in view (= bitmap) coordinates; empty means nothing was traced. */
    public static List<Point> b = new ArrayList<>();

    // True once the finger has lifted and the outline was joined back to its first point.
    private static boolean closed;

    private final Bitmap bitmap;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A new view starts a new outline, so points left in the shared list by an earlier view are
     * dropped.
     */
    public FreeCropViewNew(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        float dp = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(dp, 0, 0, Color.BLACK);
        paint.setPathEffect(new DashPathEffect(new float[]{6 * dp, 4 * dp}, 0));
        b.clear();
        closed = false;
        setOnTouchListener(this);
    }

    /**
     * True when the outline is closed, which means the cut keeps what lies inside it; false while
     * no outline has been finished.
     */
    public static boolean a() {
        return closed;
    }

    /** Clears the outline, both the drawn line and the points in b. */
    public void resetPath() {
        b.clear();
        closed = false;
        path.reset();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    /**
     * A touch-down starts a new outline, each move adds a point, and lifting the finger closes the
     * outline with a line back to its first point.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetPath();
                path.moveTo(x, y);
                b.add(new Point(x, y));
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                b.add(new Point(x, y));
                break;
            case MotionEvent.ACTION_UP:
                if (!b.isEmpty()) {
                    Point first = b.get(0);
                    path.lineTo(first.x, first.y);
                    b.add(new Point(first));
                    closed = true;
                }
                break;
        }
        invalidate();
        return true;
    }
}
