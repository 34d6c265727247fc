package com.quasaria.friendship.Photoeditor.model;

/**
 * One background or frame in a list of the app's own drawables.
 */
public class newitem {

    private final int image;

    /**
     * The editors pass the loop index as both index and id and a list label ("BACKGROUNDS") for
     * name; the lists know the place from their own position, so only the drawable is kept.
     */
    public newitem(int index, String name, int image, int id) {
        this.image = image;
    }

    /**
     * The drawable resource id.
     */
    public int getImage() {
        return image;
    }

}
