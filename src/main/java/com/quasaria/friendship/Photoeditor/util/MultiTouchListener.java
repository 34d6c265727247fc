package com.quasaria.friendship.Photoeditor.util;

import android.view.MotionEvent;
import android.view.View;

import com.quasaria.friendship.Photoeditor.view.StickerView;

/**
 * Drag and pinch for the view it is set on (the editors' photo): one finger moves the view, two
 * fingers scale it about its centre, between a tenth and ten times its size. While a finger holds
 * a sticker (StickerView.islock) the photo stays where it is.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private float startSpacing, startScale;
    // After a finger lifts, the next move only re-anchors the drag to the finger that is left.
    private boolean anchor;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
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
                if (StickerView.islock) {
                    break;
                }
                if (event.getPointerCount() > 1) {
                    if (startSpacing > 10f) {
                        float scale = startScale * spacing(view, event) / startSpacing;
                        scale = Math.max(0.1f, Math.min(scale, 10f));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else if (!anchor) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                anchor = false;
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    /** Distance between the first two fingers on screen (the event gives it scaled by the view). */
    private float spacing(View view, MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y) * view.getScaleX();
    }
}
