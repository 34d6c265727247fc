package com.quasaria.friendship.Photoeditor.activities;

import android.content.Intent;

import com.quasaria.friendship.Photoeditor.Const;

/**
 * The picker behind the editors' own Backgrounds (ColorsView) and Frames (ColorsView1) entries.
 * The pick goes back to the editor that opened it: CLEAR_TOP closes this picker and rebuilds that
 * editor, whose onCreate shows the pick because photobg is 1.
 */
public class inneroffbgActivity extends OffBgActivity {

    /**
     * ColorsView sets fr1val 0 (and bgs1val 1), ColorsView1 sets fr1val 1.
     */
    @Override
    protected boolean frames() {
        return Const.fr1val == 1;
    }

    @Override
    protected void next(boolean frames) {
        Const.photobg = 1;
        Intent intent = new Intent(this, frames ? ColorsView1.class : ColorsView.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The editor blocks its Backgrounds or Frames entry while this picker is open (bg_select) and
     * clears the block only when it is built again; leaving without a pick clears it here.
     */
    @Override
    public void finish() {
        Const.bg_select = false;
        super.finish();
    }
}
