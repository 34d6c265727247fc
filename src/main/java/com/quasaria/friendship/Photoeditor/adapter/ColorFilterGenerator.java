package com.quasaria.friendship.Photoeditor.adapter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Turns the four adjust bars of the editors into one colour filter for the photo. Each value is
 * the bar's raw progress and 0 leaves the picture as it is: brightness, contrast and saturation
 * run from -100 to 100 (100 = brightest / twice the contrast / twice the saturation, -100 = black
 * shift / flat grey / grey scale), hue is a turn of the colour wheel in degrees.
 */
public class ColorFilterGenerator {

    // Weights of red, green and blue in the brightness of a colour.
    private static final float LUM_R = 0.213f, LUM_G = 0.715f, LUM_B = 0.072f;

    public static ColorFilter adjustColor(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix cm = new ColorMatrix();
        cm.postConcat(hueMatrix(hue));

        ColorMatrix sat = new ColorMatrix();
        sat.setSaturation(1f + clamp(saturation) / 100f);
        cm.postConcat(sat);

        // Contrast scales each channel around the middle grey 128.
        float scale = 1f + clamp(contrast) / 100f;
        float shift = 128f * (1f - scale);
        cm.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));

        // Brightness adds the same amount to each channel: 100 adds half the full range.
        float add = clamp(brightness) * 255f / 200f;
        cm.postConcat(new ColorMatrix(new float[]{
                1, 0, 0, 0, add,
                0, 1, 0, 0, add,
                0, 0, 1, 0, add,
                0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(cm);
    }

    private static float clamp(int value) {
        return Math.max(-100, Math.min(100, value));
    }

    /** Turns the colours about the grey axis, so a grey pixel keeps its value. */
    private static ColorMatrix hueMatrix(int degrees) {
        double rad = Math.toRadians(degrees);
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
        return new ColorMatrix(new float[]{
                LUM_R + c * (1 - LUM_R) + s * -LUM_R,
                LUM_G + c * -LUM_G + s * -LUM_G,
                LUM_B + c * -LUM_B + s * (1 - LUM_B), 0, 0,
                LUM_R + c * -LUM_R + s * 0.143f,
                LUM_G + c * (1 - LUM_G) + s * 0.140f,
                LUM_B + c * -LUM_B + s * -0.283f, 0, 0,
                LUM_R + c * -LUM_R + s * -(1 - LUM_R),
                LUM_G + c * -LUM_G + s * LUM_G,
                LUM_B + c * (1 - LUM_B) + s * LUM_B, 0, 0,
                0, 0, 0, 1, 0});
    }
}
