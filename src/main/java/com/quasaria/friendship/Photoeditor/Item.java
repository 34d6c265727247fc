package com.quasaria.friendship.Photoeditor;

/**
 * One colour swatch of the text dialogs: the colour as a "#RRGGBB" string. MyAdapter shows the
 * colour itself, so the image given with it is not kept.
 */
public class Item {
    private final String birdName;

    public Item(String birdName, int birdImage) {
        this.birdName = birdName;
    }

    /** The swatch's colour, for Color.parseColor. */
    public String getbirdName() {
        return birdName;
    }
}
