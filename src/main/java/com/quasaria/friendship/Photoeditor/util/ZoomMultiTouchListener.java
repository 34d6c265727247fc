package com.quasaria.friendship.Photoeditor.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pinch and pan for the view it is set on: one finger moves the view, two fingers scale it
 * around its centre (between half and five times its size).
 */
public class ZoomMultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private float startSpacing, startScale;
    // After a finger lifts, the next move only re-anchors the pan to the finger that is left.
    private boolean anchor;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                anchor = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(view, event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                anchor = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startSpacing > 10f) {
                        float scale = startScale * spacing(view, event) / startSpacing;
                        scale = Math.max(0.5f, Math.min(scale, 5f));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    if (!anchor) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    anchor = false;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        return true;
    }

    /**
     * Distance between the first two fingers on screen. The event gives it in the view's own
     * (scaled) coordinates, so it is multiplied back by the view's scale.
     */
    private float spacing(View view, MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y) * view.getScaleX();
    }
}
