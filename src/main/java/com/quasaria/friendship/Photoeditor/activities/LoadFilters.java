/*
 * Filters for the LoadChoices screen. apply builds a colour matrix for the chosen filter and draws
 * the picture through it onto a new bitmap. LoadChoices calls it once for each thumbnail and again
 * for the full snapshot.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.quasaria.friendship.Photoeditor.R;

/** Filters: the picture drawn through a colour matrix. */
public class LoadFilters extends LoadChoices {

    public LoadFilters() {
        super(R.string.eff_filters, R.array.eff_filter_names);
    }

    @Override
    protected Bitmap apply(Bitmap picture, int choice) {
        // Starts as the identity matrix, so choice 0 and any number past 6 give an unchanged copy.
        ColorMatrix matrix = new ColorMatrix();
        switch (choice) {
            case 1: // sepia
                matrix.set(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case 2: // mono
                matrix.setSaturation(0);
                break;
            case 3: // vivid
                matrix.setSaturation(1.8f);
                break;
            case 4: // warm
                // Scales red, green and blue separately: a red of 200 becomes 230, and a blue of
                // 200 becomes 160.
                matrix.setScale(1.15f, 1.05f, 0.8f, 1);
                break;
            case 5: // cool
                matrix.setScale(0.8f, 1f, 1.2f, 1);
                break;
            case 6: // invert
                // Each colour becomes 255 minus itself and alpha is kept, so a red of 200 turns
                // into -200 + 255 = 55.
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            default:
                break;
        }
        // Draws onto a new bitmap of the same size, so the picture passed in is left as it was.
        Bitmap out = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(picture, 0, 0, paint);
        return out;
    }
}
