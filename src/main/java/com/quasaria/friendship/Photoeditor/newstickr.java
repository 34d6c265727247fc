package com.quasaria.friendship.Photoeditor;

/**
 * One sticker of Frame1's sticker list: its name, its drawable and its sticker number.
 */
public class newstickr {

    public final String name;
    public final int image;
    public final int stickid;

    /**
     * index is the sticker's place in the list, which the list itself already gives.
     */
    public newstickr(int index, String name, int image, int stickid) {
        this.name = name;
        this.image = image;
        this.stickid = stickid;
    }

}
