package com.quasaria.friendship.Photoeditor.util;

import android.content.Context;
import android.os.Environment;

/**
 * Storage helpers for the screens that list or write the app's saved photos.
 */
public class AppUtility {

    /**
     * Folder of the saved photos, relative to the root of external storage. It is the folder
     * ColorsView saves into, so MyHome's "Photos" tab lists what the editor saved.
     */
    public static final String photodir = "demostudio";

    /**
     * The checks read the storage state on each call, so nothing has to be kept from the context.
     */
    public AppUtility(Context context) {
    }

    /**
     * True when external storage can at least be read: mounted, or mounted read-only.
     */
    public boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state)
                || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /**
     * True only when external storage is mounted for reading and writing.
     */
    public boolean isExternalStorageAvailableAndWriteable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

}
