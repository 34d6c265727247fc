/*
 * Tests that start MyHome with external storage mounted, write PNG files with chosen modification
 * times under the storage root, and read back which files the grid shows. Before each test the
 * @Before hook mounts storage and records the root. picture() writes the files, and names()
 * flushes the main looper, lays out the RecyclerView and collects each visible cell's content
 * description. Tabs are selected through the TabLayout while the same RecyclerView reference is
 * read again, so the grid must swap its contents in place.
 */
package com.quasaria.friendship.Photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** MyHome ("Saved Photos"), started as the host would, with external storage mounted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    private File root;

    @Before
    public void mount() {
        // Mounting has to happen before MyHome is built, because the tests expect it to read and
        // create folders under this root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
    }

    @Test
    public void photosNewestFirstAndFavoritesTab() throws Exception {
        File photos = new File(root, "demostudio");
        photos.mkdirs();
        // The files are written in the order old, new, mid with times 1000, 3000 and 2000 ms. The
        // expected order new, mid, old matches neither the write order nor the alphabetical order
        // (mid, new, old), so it can only come from sorting by last-modified time.
        picture(new File(photos, "old.png"), 1000L);
        picture(new File(photos, "new.png"), 3000L);
        picture(new File(photos, "mid.png"), 2000L);
        File favorites = new File(root, "favorites");
        favorites.mkdirs();
        picture(new File(favorites, "fav.png"), 1000L);

        MyHome home = Robolectric.buildActivity(MyHome.class).setup().visible().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(List.of("new.png", "mid.png", "old.png"), names(list));

        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 shows only the favorites folder, which holds one file.
        assertEquals(List.of("fav.png"), names(list));
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Going back to tab 0 brings back all three photos.
        assertEquals(3, names(list).size());
    }

    @Test
    public void missingFoldersAreMadeAndShowAnEmptyGrid() {
        MyHome home = Robolectric.buildActivity(MyHome.class).setup().visible().get();
        // The test never created this folder, so starting the activity must have made it.
        assertTrue(new File(root, "demostudio").isDirectory());
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The check runs after tab 1 is selected, when the favorites folder is expected to exist.
        assertTrue(new File(root, "favorites").isDirectory());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The file names the grid shows, in order (each cell names its file). */
    private static List<String> names(RecyclerView list) {
        // Runs pending main-thread work, such as adapter updates, so that the layout below sees
        // the current data.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildCount only counts cells that have been laid out. The tall 1080x4000 bounds give
        // room for every row these tests create, so every file appears as a child.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            photo_ofline.PhotoViewHolder holder = (photo_ofline.PhotoViewHolder) list.getChildViewHolder(list.getChildAt(i));
            names.add(String.valueOf(holder.image.getContentDescription()));
        }
        return names;
    }

    private static void picture(File file, long modified) throws Exception {
        // A 40x30 solid-colour PNG is enough for the grid to decode and show.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The time is set after the stream closes; writing the file would otherwise leave it
        // stamped with the current time.
        file.setLastModified(modified);
    }
}
