package com.quasaria.friendship.Photoeditor.model;

/**
 * One sticker of the editors' sticker picker.
 */
public class newMovie1 {

    private final int cat_id;
    private final int cover;

    /**
     * The editors pass the loop index as position, a label ("1".."10") as category, and the
     * sticker's drawable id as both cat_id and cover; the grid knows the place from its own
     * position and shows no label, so only the two ids are kept.
     */
    public newMovie1(int position, String category, int cat_id, int cover) {
        this.cat_id = cat_id;
        this.cover = cover;
    }

    /**
     * The drawable id a tap hands back to the editor.
     */
    public int getCat_id() {
        return cat_id;
    }

    /**
     * The drawable id shown in the grid.
     */
    public int getCover() {
        return cover;
    }
}
