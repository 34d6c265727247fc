package com.quasaria.friendship.Photoeditor;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The README's start command, on the screen that has no route in the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startCommandSavesAPictureOfMyHome() throws Exception {
        File picture = Start.startAndPicture(".MyHome");
        assertTrue(picture.getName().endsWith("MyHome.png"));
        Bitmap screen = BitmapFactory.decodeFile(picture.getPath());
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < screen.getHeight(); y += 2) {
            for (int x = 0; x < screen.getWidth(); x += 2) {
                colours.add(screen.getPixel(x, y));
            }
        }
        // The title and tab texts, the tab indicator, the bars and the empty list.
        assertTrue(colours.size() > 10);
    }
}
