package com.quasaria.friendship.Photoeditor;

/**
 * One image file in MyHome's Photos or Favorites list.
 */
public class photoMovie {

    private final String name;
    private final String path;

    /**
     * MyHome passes the loop index as both index and position, so both equal the item's place in
     * the newest-first list. The adapters know that place from their own position, so only the
     * file's name and path are kept.
     */
    public photoMovie(int index, String name, String path, int position) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    /**
     * The file's absolute path.
     */
    public String getPath() {
        return path;
    }

}
