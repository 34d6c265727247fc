package com.quasaria.friendship.Photoeditor.fragments;

import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.activities.ColorsView1;

/**
 * The crop dialog of the frame screen. It crops exactly as the colour screen's dialog does; only
 * the result goes to ColorsView1's photo view and adjustment bars.
 */
public class Crop_Fragment_Colorsview1 extends Crop_Fragment_ColorsView {

    @Override
    protected void applyCrop() {
        ColorsView1.simghue1.setProgress(0);
        ColorsView1.simgbright1.setProgress(0);
        ColorsView1.simgcontrast1.setProgress(0);
        ColorsView1.simgsature1.setProgress(0);
        ColorsView1.mPhotoImage.setImageBitmap(Const.bmp_view);
        dismiss();
    }
}
