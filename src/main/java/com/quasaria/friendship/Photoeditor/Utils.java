package com.quasaria.friendship.Photoeditor;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Sizes of the bars that overlay a list, in pixels.
 */
public class Utils {

    /**
     * The theme's action bar size, which is also the height of the toolbar in my_photo.
     */
    public static int getToolbarHeight(Context context) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.actionBarSize});
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return toolbarHeight;
    }

    /**
     * The height of the tab strip under the toolbar in my_photo (dimen tabsHeight).
     */
    public static int getTabsHeight(Context context) {
        return (int) context.getResources().getDimension(R.dimen.tabsHeight);
    }

}
