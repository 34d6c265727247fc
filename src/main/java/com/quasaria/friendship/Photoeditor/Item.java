package com.quasaria.friendship.Photoeditor;

/**
 * One colour swatch of the text dialogs: the colour as a "#RRGGBB" string. MyAdapter shows the
 * colour itself, so the image given with it is not kept.
 */
public class Item {
    private final String colorName;

    public Item(String colorName, int image) {
        this.colorName = colorName;
    }

    /** The swatch's colour, for Color.parseColor. */
    public String getColorName() {
        return colorName;
    }
}
