/*
 * Tests of the editors' add-photo dialog, the in-app GalleryActivity, and the background and frame
 * picker grids, reached from Frame1 and from ColorsView/ColorsView1. The activities share state
 * through the static Const fields (bmp_view, background_view, frames_view) and through the
 * editors' static image views. For that reason each test first clears Const through
 * FrameFlowTest.clearConst and grants permissions. Helpers from FrameFlowTest start the next
 * activity, pick grid cells and read centre pixels, and hostImage seeds the MediaStore rows that
 * the gallery lists. The PictureCamera shadow from FrameFlowTest is installed for the camera step.
 */
package com.quasaria.friendship.Photoeditor;

import static com.quasaria.friendship.Photoeditor.FrameFlowTest.ALL_PERMISSIONS;
import static com.quasaria.friendship.Photoeditor.FrameFlowTest.centre;
import static com.quasaria.friendship.Photoeditor.FrameFlowTest.drawable;
import static com.quasaria.friendship.Photoeditor.FrameFlowTest.next;
import static com.quasaria.friendship.Photoeditor.FrameFlowTest.photoFromCamera;
import static com.quasaria.friendship.Photoeditor.FrameFlowTest.photoFromGallery;
import static com.quasaria.friendship.Photoeditor.FrameFlowTest.pick;
import static com.quasaria.friendship.Photoeditor.FrameFlowTest.shown;
import static com.quasaria.friendship.Photoeditor.FrameFlowTest.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quasaria.friendship.Photoeditor.activities.ColorsView;
import com.quasaria.friendship.Photoeditor.activities.ColorsView1;
import com.quasaria.friendship.Photoeditor.activities.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's gallery and the offline pickers of backgrounds and frames, from the editors
 * and from Frame1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameFlowTest.PictureCamera.class)
public class PickersTest {

    /**
     * This is the application whose permissions and content resolver the tests use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearSharedState() throws Exception {
        // Const is static and outlives a single test in the same JVM, so earlier tests' bitmaps
        // and flags must be cleared.
        FrameFlowTest.clearConst();
        // All permissions are granted up front, so the permission checks in the camera and gallery
        // paths pass without a prompt.
        shadowOf(app).grantPermissions(ALL_PERMISSIONS);
    }

    @Test
    public void colorsViewAddsAPhotoFromCameraAndGallery() throws Exception {
        // After both adds, the last photo picked is the green gallery image, so the editor's photo
        // view is green at its centre.
        addsAPhotoFromCameraAndGallery(ColorsView.class);
        assertEquals(Color.GREEN, centre(shown(ColorsView.mPhotoImage)));
    }

    @Test
    public void colorsView1AddsAPhotoFromCameraAndGallery() throws Exception {
        addsAPhotoFromCameraAndGallery(ColorsView1.class);
        assertEquals(Color.GREEN, centre(shown(ColorsView1.mPhotoImage)));
    }

    /** Camera then Gallery through the editor's add-photo dialog; Back from the gallery picks nothing. */
    private void addsAPhotoFromCameraAndGallery(Class<? extends FragmentActivity> type) throws Exception {
        // The editors read these Const values when they start, so they must be set before setup().
        Const.bmp_view = solid(Color.BLUE, 200, 300);
        Const.background_view = drawable("v2");
        Const.frames_view = drawable("f2");
        FragmentActivity editor = Robolectric.buildActivity(type).setup().get();

        editor.findViewById(R.id.own).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        // The camera route replaces Const.bmp_view with the captured picture, which is checked
        // here by its red centre.
        photoFromCamera(editor, Color.RED);
        assertEquals(Color.RED, centre(Const.bmp_view));

        // These are two host pictures dated 100 and 200. The green one is newer and is the one
        // picked below.
        hostImage(app, solid(Color.BLACK, 90, 120), 100);
        Uri newest = hostImage(app, solid(Color.GREEN, 90, 120), 200);
        editor.findViewById(R.id.own).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open.intent).setup().get();
        // The gallery lists both pictures that were inserted into the media store.
        assertEquals(2, ((GridView) gallery.findViewById(R.id.grid)).getAdapter().getCount());
        // Pressing Back finishes the gallery without a result intent. The result is handed to the
        // editor by hand with null data, and no crop dialog may open from it.
        gallery.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gallery.isFinishing());
        assertNull(shadowOf(gallery).getResultIntent());
        // Robolectric does not route results between activities by itself. receiveResult passes on
        // the gallery's own result code so that the editor handles the cancelled pick.
        shadowOf(editor).receiveResult(open.intent, shadowOf(gallery).getResultCode(), null);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("Crop_FragmentDialog"));

        editor.findViewById(R.id.own).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        // The second trip through the gallery picks the newest picture, which leaves the green
        // photo in place.
        photoFromGallery(editor, newest);
    }

    @Test
    public void frame1MoreBackgroundsAndMoreFrames() {
        Bitmap photo = solid(Color.BLUE, 200, 300);
        Const.bmp_view = photo;
        // Frame1 reads the photo from Const.bmp_view when it starts.
        Frame1 home = Robolectric.buildActivity(Frame1.class).setup().get();

        home.findViewById(R.id.bgsmore).performClick();
        Activity backgrounds = next(home);
        assertEquals("Backgrounds", ((TextView) backgrounds.findViewById(R.id.txtTitle)).getText().toString());
        // The grid positions are zero-based and the drawable names count from 1. For example,
        // position 17 gives v18 and position 22 gives f23.
        assertEquals(23, ((GridView) backgrounds.findViewById(R.id.grid)).getAdapter().getCount());
        pick(backgrounds, 17);
        assertTrue(next(backgrounds) instanceof ColorsView);
        assertTrue(Const.background_view.sameAs(drawable("v18")));
        // assertSame requires the editor to show the same Bitmap object that the picker stored in
        // Const, not a copy of it.
        assertSame(Const.background_view, shown(ColorsView.mEffectImage));
        assertSame(photo, shown(ColorsView.mPhotoImage));

        home.findViewById(R.id.fmore).performClick();
        Activity frames = next(home);
        assertEquals("Frames", ((TextView) frames.findViewById(R.id.txtTitle)).getText().toString());
        // The frames picker has 23 cells, the same count as the backgrounds picker.
        assertEquals(23, ((GridView) frames.findViewById(R.id.grid)).getAdapter().getCount());
        pick(frames, 22);
        assertTrue(next(frames) instanceof ColorsView1);
        assertTrue(Const.frames_view.sameAs(drawable("f23")));
        assertSame(Const.frames_view, shown(ColorsView1.mEffectImage));
        assertSame(photo, shown(ColorsView1.mPhotoImage));
    }

    @Test
    public void editorsOwnBackgroundsAndFramesComeBackToThemAndBackPicksNothing() {
        Const.bmp_view = solid(Color.BLUE, 200, 300);
        Const.background_view = drawable("v1");
        ColorsView colors = Robolectric.buildActivity(ColorsView.class).setup().get();
        colors.findViewById(R.id.backgroundsOwn).performClick();
        Activity picker = next(colors);
        assertEquals(23, ((GridView) picker.findViewById(R.id.grid)).getAdapter().getCount());
        // Back finishes the picker, and the next click below has to open a fresh one.
        picker.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        colors.findViewById(R.id.backgroundsOwn).performClick();
        picker = next(colors);
        pick(picker, 10);
        // peekNextStartedActivity reads the intent without taking it off the queue, so next() can
        // still start it below. FLAG_ACTIVITY_CLEAR_TOP returns to the existing editor instead of
        // stacking a second one.
        Intent back = shadowOf(picker).peekNextStartedActivity();
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(next(picker) instanceof ColorsView);
        // Position 10 gives drawable v11.
        assertTrue(shown(ColorsView.mEffectImage).sameAs(drawable("v11")));

        Const.frames_view = drawable("f1");
        ColorsView1 frames = Robolectric.buildActivity(ColorsView1.class).setup().get();
        frames.findViewById(R.id.backgroundsOwn).performClick();
        picker = next(frames);
        // In ColorsView1 the same backgroundsOwn button opens the picker titled Frames. Position 4
        // gives f5.
        assertEquals("Frames", ((TextView) picker.findViewById(R.id.txtTitle)).getText().toString());
        pick(picker, 4);
        assertTrue(next(picker) instanceof ColorsView1);
        assertTrue(shown(ColorsView1.mEffectImage).sameAs(drawable("f5")));
    }

    /**
     * Puts a picture into the host's media store (Robolectric's own MediaStore provider) as a
     * camera app would: a row inserted through the ContentResolver, the PNG written to it.
     */
    static Uri hostImage(Context context, Bitmap picture, long dateAdded) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "host-" + dateAdded + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting the row returns the content Uri that the PNG bytes are then written to.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The provider stamps the insert with the clock; the test gives each picture its own date.
        values.clear();
        // MediaStore's DATE_ADDED is counted in seconds. The values 100 and 200 only need to order
        // the two pictures.
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        context.getContentResolver().update(uri, values, null, null);
        return uri;
    }
}
