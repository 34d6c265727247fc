package com.quasaria.friendship.Photoeditor.activities;

import android.content.Intent;

import com.quasaria.friendship.Photoeditor.Const;

/**
 * The picker for Frame1's and AddBgFrameActivity's more backgrounds and more frames. The photo is
 * already in Const.bmp_view, so a pick opens the editor as Frame1's background and frame buttons do.
 */
public class offbgActivity2 extends OffBgActivity {

    /**
     * Both callers set framesval: 0 for backgrounds, 1 for frames.
     */
    @Override
    protected boolean frames() {
        return Const.framesval == 1;
    }

    @Override
    protected void next(boolean frames) {
        Const.nav = 0;
        Const.bglock = 1;
        if (frames) {
            Const.frval = 1;
            startActivity(new Intent(this, ColorsView1.class));
        } else {
            Const.bgval = 1;
            startActivity(new Intent(this, ColorsView.class));
        }
    }
}
