package com.quasaria.friendship.Photoeditor.model;

/**
 * One texture of the text dialogs: a bitmap drawable resource that fills the text.
 */
public class ShaderItem {
    private final int shadeImage;

    public ShaderItem(int shadeImage) {
        this.shadeImage = shadeImage;
    }

    public int getShadeImage() {
        return shadeImage;
    }
}
