package com.quasaria.friendship.Photoeditor.activities;

import android.graphics.Color;

import com.quasaria.friendship.Photoeditor.EffectActivity2;
import com.quasaria.friendship.Photoeditor.R;

/**
 * ColorsView's Effects screen: EffectActivity2 on the same input (Const.eff_bmp_view, the background
 * editor's snapshot), touching ColorsView's Effects tab instead of ColorsView1's.
 */
public class EffectActivity extends EffectActivity2 {

    @Override
    protected void markEffectsTab() {
        ColorsView.sEffectsIv.setImageResource(R.drawable.effectsng);
        ColorsView.sEffectsTv.setTextColor(Color.parseColor("#ffffff"));
    }
}
