package com.quasaria.friendship.Photoeditor.fragments;

import android.content.Intent;

import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.activities.AddBgFrameActivity;
import com.quasaria.friendship.Photoeditor.activities.ColorsView;
import com.quasaria.friendship.Photoeditor.activities.ColorsView1;

/**
 * The crop dialog of the start flow. It crops exactly as the colour screen's dialog does, then
 * keeps the crop as the photo with no background (Const.reset_bg_view) and goes on: a photo taken
 * on FrameActivity (cropTouch 1 camera, 2 gallery) goes to the choice of backgrounds or frames;
 * a photo added to a chosen background (decide_framebg 0) opens the colour screen, one added to
 * a chosen frame (decide_framebg 1) opens the frame screen.
 */
public class Crop_FragmentDialog extends Crop_Fragment_ColorsView {

    @Override
    protected void applyCrop() {
        Const.reset_bg_view = Const.bmp_view;
        Intent intent;
        if (Const.cropTouch == 1 || Const.cropTouch == 2) {
            intent = new Intent(getActivity(), AddBgFrameActivity.class);
        } else if (Const.decide_framebg == 0) {
            intent = new Intent(getActivity(), ColorsView.class);
        } else {
            intent = new Intent(getActivity(), ColorsView1.class);
        }
        startActivity(intent);
        dismiss();
    }
}
