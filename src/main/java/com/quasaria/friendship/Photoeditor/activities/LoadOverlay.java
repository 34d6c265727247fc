package com.quasaria.friendship.Photoeditor.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.quasaria.friendship.Photoeditor.R;

/** Overlays: an overlay image stretched over the whole picture and blended onto it. */
public class LoadOverlay extends LoadChoices {

    private static final int[] OVERLAYS = {0, R.drawable.ovl_warm, R.drawable.ovl_light, R.drawable.ovl_cool, R.drawable.ovl_circle};

    public LoadOverlay() {
        super(R.string.eff_overlays, R.array.eff_overlay_names);
    }

    @Override
    protected Bitmap apply(Bitmap picture, int choice) {
        Bitmap out = picture.copy(Bitmap.Config.ARGB_8888, true);
        if (choice > 0) {
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), OVERLAYS[choice]);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // About 70% of the overlay's own opacity, so the picture shows through.
            paint.setAlpha(180);
            new Canvas(out).drawBitmap(overlay, null, new Rect(0, 0, out.getWidth(), out.getHeight()), paint);
        }
        return out;
    }
}
