/*
 * Runs the launcher screen Frame1 and FrameActivity's home flow under Robolectric: pickers,
 * add-photo screens, the app's own camera and gallery, and the crop dialog, each reached by
 * tapping real views and built from the intent the previous screen sent. Const's public statics
 * carry pictures between screens and outlive a test, so clearConst resets them, together with
 * FileProvider's cached roots, before every test. Camera is shadowed by PictureCamera, which
 * returns a one-colour JPEG, so a colour can be traced through crop into the editors with centre.
 * photoFromCamera and photoFromGallery must follow a tap on Camera or Gallery, since they read the
 * activity that tap started for a result, and both end in cropDone; nextScreen and next are shared
 * with EffectsTest.
 */
package com.quasaria.friendship.Photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.quasaria.friendship.Photoeditor.activities.AddBgFrameActivity;
import com.quasaria.friendship.Photoeditor.activities.AddPhotoActivity;
import com.quasaria.friendship.Photoeditor.activities.AddPhotoFrames;
import com.quasaria.friendship.Photoeditor.activities.CameraAcitivity;
import com.quasaria.friendship.Photoeditor.activities.ColorsView;
import com.quasaria.friendship.Photoeditor.activities.ColorsView1;
import com.quasaria.friendship.Photoeditor.activities.FrameActivity;
import com.quasaria.friendship.Photoeditor.activities.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Frame1, the launcher, and the home flow of FrameActivity with its pickers, add-photo
 * screens and crop dialog, run as a user would: the real screens, their real buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameFlowTest.PictureCamera.class)
public class FrameFlowTest {

    /**
     * Granted by tests that walk the full flow; it covers both the old storage permission and the
     * newer media permissions, so the flows do not depend on the SDK level.
     */
    static final String[] ALL_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    /**
     * The action of the intent a permission request starts; nextScreen passes over intents that
     * carry it.
     */
    static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    private final Application app = RuntimeEnvironment.getApplication();

    /** All state between screens lives in Const's statics, which outlive a test: start clean. */
    @Before
    public void clearSharedState() throws Exception {
        clearConst();
    }

    /**
     * getFields returns only public fields, so only public statics are reset.
     */
    static void clearConst() throws Exception {
        for (Field f : Const.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            Class<?> t = f.getType();
            // int fields become 0, boolean fields false and everything else null; a static of any
            // other primitive type would get null, which Field.set rejects, so Const must hold
            // only int, boolean and reference statics.
            f.set(null, t == int.class ? (Object) 0 : t == boolean.class ? (Object) false : null);
        }
        // FileProvider keeps the first test's files folder; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection opens it; once cleared, FileProvider builds its roots
        // again from the current test's files folder.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** The next screen the activity started, passing over the system's permission requests. */
    static Intent nextScreen(Activity from) {
        // Pops intents until one is not a permission request; for a queue of a permission request
        // then Crop it returns Crop, and on an empty queue it returns null. Skipped intents are
        // consumed.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && PERMISSION_REQUEST.equals(intent.getAction()));
        return intent;
    }

    // ---- Frame1 -------------------------------------------------------------------------------

    @Test
    public void launcherOpensFrame1WhichAsksForAPhotoFirst() {
        // The manifest's launcher entry must resolve to Frame1.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Frame1.class.getName(), launch.getComponent().getClassName());
        Frame1 home = Robolectric.buildActivity(Frame1.class, launch).setup().visible().get();
        // Const.bmp_view was cleared before the test, so there is no photo and campic stays
        // hidden.
        assertEquals(View.GONE, home.findViewById(R.id.campic).getVisibility());

        // With no photo, this tool shows a message popup instead of opening a screen, and the
        // popup's button dismisses it.
        home.findViewById(R.id.cutimg).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Please Add Photo", ((TextView) popup.findViewById(R.id.textView)).getText().toString());
        popup.findViewById(R.id.button).performClick();
        assertFalse(popup.isShowing());

        // A background button or the frames' more button with no photo opens the get-photo dialog
        // with camera and gallery buttons.
        home.findViewById(R.id.bg3).performClick();
        Dialog getphoto = ShadowDialog.getLatestDialog();
        assertTrue(getphoto.isShowing());
        assertTrue(getphoto.findViewById(R.id.camera) instanceof ImageView);
        home.findViewById(R.id.fmore).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.gallery) instanceof ImageView);
        home.findViewById(R.id.share).performClick();
        // Share with no photo starts nothing at all, not even a permission request.
        assertNull(nextScreen(home));
    }

    @Test
    public void cameraAndGallerySendTheirIntentsAndThePickGoesToCrop() {
        // What Android 13 and later grant: the old storage-read permission never is.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Frame1 home = Robolectric.buildActivity(Frame1.class).setup().get();

        // Camera hands the capture app a FileProvider URI as EXTRA_OUTPUT, so the picture is
        // written where the app can read it back.
        home.findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.quasaria.friendship.Photoeditor.provider", output.getAuthority());

        home.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // receiveResult delivers the result under the request code of the original gallery intent;
        // the pick must reach Crop with its URI in Const.imguri and Const.imgsts at 0.
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Crop.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(picked, Const.imguri);
        assertEquals(0, Const.imgsts);
    }

    @Test
    public void shareMenuAndBack() throws Exception {
        // A 60-pixel-wide picture, so the width read back below shows that the shared file is this
        // photo.
        Const.bmp_view = solid(Color.BLUE, 60, 80);
        Frame1 home = Robolectric.buildActivity(Frame1.class).setup().visible().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.campic).getVisibility());

        home.findViewById(R.id.share).performClick();
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.quasaria.friendship.Photoeditor.provider", stream.getAuthority());
        // Reading through the content resolver checks that the provider URI opens to a real file.
        try (java.io.InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertEquals(60, BitmapFactory.decodeStream(in).getWidth());
        }

        String[] expected = {Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW};
        // The menu is opened again for each item; items 0, 1 and 2 must start VIEW, CHOOSER and
        // VIEW in that order.
        for (int item = 0; item < 3; item++) {
            home.findViewById(R.id.more).performClick();
            // Idling lets the popup menu appear before its list is searched for.
            shadowOf(Looper.getMainLooper()).idle();
            ListView menu = popupList();
            menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
            assertEquals(expected[item], shadowOf(home).getNextStartedActivity().getAction());
        }

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit app ?", ((TextView) exit.findViewById(R.id.textView)).getText().toString());
        // The exit dialog's confirm button finishes Frame1.
        exit.findViewById(R.id.button).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backgroundAndFrameButtonsOpenTheEditorsOnThePhoto() {
        Bitmap photo = solid(Color.BLUE, 200, 300);
        Const.bmp_view = photo;
        Frame1 home = Robolectric.buildActivity(Frame1.class).setup().get();
        Intent editor = null;
        // bg1 through bg10 must each put drawable v1 through v10 into Const.background_view; only
        // the last intent is kept for the editor built below.
        for (int i = 1; i <= 10; i++) {
            home.findViewById(id("bg" + i)).performClick();
            editor = shadowOf(home).getNextStartedActivity();
            assertEquals(ColorsView.class.getName(), editor.getComponent().getClassName());
            assertTrue(Const.background_view.sameAs(drawable("v" + i)));
        }
        Robolectric.buildActivity(ColorsView.class, editor).setup();
        assertSame(Const.background_view, shown(ColorsView.mEffectImage));
        assertSame(photo, shown(ColorsView.mPhotoImage));
        // In ColorsView the background is drawn under the photo, while in ColorsView1 below the
        // frame is drawn over it.
        assertTrue(drawnBefore(ColorsView.mEffectImage, ColorsView.mPhotoImage));

        for (int i = 1; i <= 10; i++) {
            home.findViewById(id("f" + i)).performClick();
            editor = shadowOf(home).getNextStartedActivity();
            assertEquals(ColorsView1.class.getName(), editor.getComponent().getClassName());
            assertTrue(Const.frames_view.sameAs(drawable("f" + i)));
        }
        Robolectric.buildActivity(ColorsView1.class, editor).setup();
        assertSame(Const.frames_view, shown(ColorsView1.mEffectImage));
        assertSame(photo, shown(ColorsView1.mPhotoImage));
        assertTrue(drawnBefore(ColorsView1.mPhotoImage, ColorsView1.mEffectImage));
    }

    // ---- FrameActivity's flow -----------------------------------------------------------------

    @Test
    public void frameActivityBackgroundsThenPhotoOpensColorsView() {
        shadowOf(app).grantPermissions(ALL_PERMISSIONS);
        FrameActivity start = startAsHost(FrameActivity.class);
        start.findViewById(R.id.iv_bgs).performClick();
        Activity picker = next(start);
        // Grid positions start at 0 while drawable names start at 1, so position 4 gives v5.
        pick(picker, 4);
        AddPhotoActivity addPhoto = (AddPhotoActivity) next(picker);
        assertSame(Const.background_view, shown(addPhoto.findViewById(R.id.iv_framebg)));
        assertTrue(Const.background_view.sameAs(drawable("v5")));

        addPhoto.findViewById(R.id.ll_camera).performClick();
        photoFromCamera(addPhoto, Color.RED);
        // After the crop is done, the add-photo screen opens ColorsView, keeps v5, and the
        // editor's photo is the camera's red.
        assertTrue(next(addPhoto) instanceof ColorsView);
        assertTrue(Const.background_view.sameAs(drawable("v5")));
        assertEquals(Color.RED, centre(shown(ColorsView.mPhotoImage)));
    }

    @Test
    public void frameActivityFramesThenGalleryPhotoOpensColorsView1() throws Exception {
        shadowOf(app).grantPermissions(ALL_PERMISSIONS);
        Uri image = PickersTest.hostImage(app, solid(Color.GREEN, 90, 120), 100);
        FrameActivity start = startAsHost(FrameActivity.class);
        start.findViewById(R.id.iv_frames).performClick();
        Activity picker = next(start);
        // Position 22 gives frame f23, the same zero-to-one offset as the backgrounds.
        pick(picker, 22);
        AddPhotoFrames addFrames = (AddPhotoFrames) next(picker);
        assertSame(Const.frames_view, shown(addFrames.findViewById(R.id.iv_framebg)));

        addFrames.findViewById(R.id.ll_gallery).performClick();
        // The green image is expected as the gallery's first item, being the newest.
        photoFromGallery(addFrames, image);
        next(addFrames);
        assertTrue(Const.frames_view.sameAs(drawable("f23")));
        assertSame(Const.frames_view, shown(ColorsView1.mEffectImage));
        assertEquals(Color.GREEN, centre(shown(ColorsView1.mPhotoImage)));
    }

    // After Close and "No", the next photo opens over the pick the add-photo screen shows.
    @Test
    public void secondPhotoAfterCloseNoKeepsTheBackgroundOrFrame() {
        shadowOf(app).grantPermissions(ALL_PERMISSIONS);
        FrameActivity start = startAsHost(FrameActivity.class);
        // The same steps run for the backgrounds side and then for the frames side.
        for (int side : new int[]{R.id.iv_bgs, R.id.iv_frames}) {
            start.findViewById(side).performClick();
            Activity picker = next(start);
            pick(picker, 1);
            FragmentActivity addPhoto = (FragmentActivity) next(picker);
            // The picture the add-photo screen shows, kept to check that both editors open over
            // this very object.
            Bitmap pick = shown(addPhoto.findViewById(R.id.iv_framebg));
            for (int photo = 1; photo <= 2; photo++) {
                addPhoto.findViewById(R.id.ll_camera).performClick();
                photoFromCamera(addPhoto, Color.RED);
                Activity editor = next(addPhoto);
                // Backgrounds lead to ColorsView and frames to ColorsView1, each with its own
                // static effect view.
                assertSame("photo " + photo, pick, shown(editor instanceof ColorsView ? ColorsView.mEffectImage : ColorsView1.mEffectImage));
                editor.findViewById(R.id.close).performClick();
                // button1 is the dialog's No, which finishes the editor without leaving the
                // add-photo screen.
                ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
                assertTrue(editor.isFinishing());
            }
        }
    }

    @Test
    public void frameActivityPhotoFirstThenBackgroundOrFrame() throws Exception {
        shadowOf(app).grantPermissions(ALL_PERMISSIONS);
        FrameActivity start = startAsHost(FrameActivity.class);
        start.findViewById(R.id.iv_camera).performClick();
        photoFromCamera(start, Color.RED);
        // With the photo taken first, FrameActivity opens AddBgFrameActivity, which previews the
        // red photo.
        AddBgFrameActivity choice = (AddBgFrameActivity) next(start);
        assertEquals(Color.RED, centre(shown(choice.findViewById(R.id.iv_framebg))));

        choice.findViewById(R.id.ll_bgs).performClick();
        Activity picker = next(choice);
        // Position 0 gives background v1, and the resulting editor is built but not kept.
        pick(picker, 0);
        next(picker);
        assertTrue(Const.background_view.sameAs(drawable("v1")));
        assertEquals(Color.RED, centre(shown(ColorsView.mPhotoImage)));

        // The same choice screen stays usable: its frames button works after a background editor
        // was opened, with position 1 giving f2.
        choice.findViewById(R.id.ll_frames).performClick();
        picker = next(choice);
        pick(picker, 1);
        assertTrue(next(picker) instanceof ColorsView1);
        assertTrue(Const.frames_view.sameAs(drawable("f2")));
        assertEquals(Color.RED, centre(shown(ColorsView1.mPhotoImage)));

        Uri image = PickersTest.hostImage(app, solid(Color.GREEN, 90, 120), 100);
        // Taking a gallery photo from FrameActivity also leads to AddBgFrameActivity, here showing
        // green.
        start.findViewById(R.id.iv_gallery).performClick();
        photoFromGallery(start, image);
        choice = (AddBgFrameActivity) next(start);
        assertEquals(Color.GREEN, centre(shown(choice.findViewById(R.id.iv_framebg))));
    }

    @Test
    public void withoutPermissionsCameraAndGalleryOnlyAsk() throws Exception {
        Frame1 home = Robolectric.buildActivity(Frame1.class).setup().get();
        // Frame1 also asks once at start, from a background task: let that request come first.
        for (int wait = 0; shadowOf(home).getLastRequestedPermission() == null && wait < 500; wait++) Thread.sleep(10);
        // Drains Frame1's own startup request so that asksOnly starts with an empty queue.
        nextScreen(home);
        asksOnly(home, home.findViewById(R.id.camera));
        asksOnly(home, home.findViewById(R.id.gallery));

        FrameActivity start = startAsHost(FrameActivity.class);
        asksOnly(start, start.findViewById(R.id.iv_camera));
        asksOnly(start, start.findViewById(R.id.iv_gallery));

        // Set before setup so the add-photo screen has a background to show.
        Const.background_view = solid(Color.GRAY, 30, 40);
        AddPhotoActivity addPhoto = Robolectric.buildActivity(AddPhotoActivity.class).setup().get();
        asksOnly(addPhoto, addPhoto.findViewById(R.id.ll_camera));
        asksOnly(addPhoto, addPhoto.findViewById(R.id.ll_gallery));

        Const.bmp_view = solid(Color.BLUE, 200, 300);
        ColorsView colors = Robolectric.buildActivity(ColorsView.class).setup().get();
        for (int source : new int[]{R.id.camera, R.id.gallery}) {
            // The own button opens a dialog, and both its camera and gallery buttons must only ask
            // for permission.
            colors.findViewById(R.id.own).performClick();
            asksOnly(colors, ShadowDialog.getLatestDialog().findViewById(source));
        }
    }

    // Below Android 13 the gallery needs storage only, not the camera (Frame1's at any
    // level); FrameActivity's gallery clears cropOpen as its camera does.
    @Test
    public void belowAndroid13GalleryNeedsStorageOnly() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static shared by later tests, so the finally block below puts the real
        // value back.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            for (Class<? extends Activity> type : new Class[]{AddPhotoActivity.class, AddPhotoFrames.class, FrameActivity.class}) {
                Activity screen = startAsHost(type);
                // FrameActivity's gallery button is iv_gallery, while both add-photo screens use
                // ll_gallery.
                screen.findViewById(type == FrameActivity.class ? R.id.iv_gallery : R.id.ll_gallery).performClick();
                Intent open = nextScreen(screen);
                // A null intent is mapped to null so that a missing screen fails as a value
                // mismatch instead of throwing.
                assertEquals(GalleryActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
            }
            assertEquals(0, Const.cropOpen);
            Frame1 home = Robolectric.buildActivity(Frame1.class).setup().get();
            home.findViewById(R.id.gallery).performClick();
            // Frame1 uses the system picker, ACTION_PICK, rather than the app's GalleryActivity.
            assertEquals(Intent.ACTION_PICK, nextScreen(home).getAction());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Taps the button: the screen asks for permissions, and no screen opens. */
    static void asksOnly(Activity screen, View button) {
        ShadowActivity.PermissionsRequest before = shadowOf(screen).getLastRequestedPermission();
        button.performClick();
        assertNotNull(shadowOf(screen).getLastRequestedPermission());
        // The request must be a new object, so an earlier request from screen startup cannot
        // satisfy the check.
        assertNotSame(before, shadowOf(screen).getLastRequestedPermission());
        // Apart from the permission request itself, nothing may have been started.
        assertNull(nextScreen(screen));
    }

    // ---- the user's and the host's steps ------------------------------------------------------

    /** Started as the host starts a declared activity that no screen links to. */
    static <T extends Activity> T startAsHost(Class<T> screen) {
        // An explicit intent naming only the class, with no extras, as the host would send to a
        // declared activity.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Builds the screen the given one started last, with the intent it sent. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) {
        Intent intent = nextScreen(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        try {
            // A device starts only what the manifest declares.
            from.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            // The class named in the intent is loaded so that the exact screen that was asked for
            // is built.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps one cell of a picker's or the gallery's grid. */
    static void pick(Activity grid, int position) {
        android.widget.GridView view = grid.findViewById(R.id.grid);
        // A fresh cell view is built for the click, and the position is passed as both position
        // and id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    /**
     * After Camera was tapped on the screen: the app's camera screen shoots a picture of one colour
     * (the host's camera is PictureCamera) and Next brings it back; the crop dialog opens and Done
     * applies it.
     */
    static void photoFromCamera(FragmentActivity screen, int colour) {
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraAcitivity.class.getName(), open.intent.getComponent().getClassName());
        CameraAcitivity camera = Robolectric.buildActivity(CameraAcitivity.class, open.intent).setup().get();
        // Set before Capture, since PictureCamera reads the static colour when the picture is
        // taken.
        PictureCamera.colour = colour;
        SurfaceView surface = camera.findViewById(R.id.cameSurface);
        // The test calls surfaceCreated itself, as a device would once the surface exists, before
        // Capture is tapped.
        camera.surfaceCreated(surface.getHolder());
        camera.findViewById(R.id.btnCapture).performClick();
        camera.findViewById(R.id.next).performClick();
        assertTrue(camera.isFinishing());
        // The camera screen's result code and intent go back to the calling screen under its
        // original request code.
        shadowOf(screen).receiveResult(open.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        cropDone(screen);
    }

    /**
     * After Gallery was tapped on the screen: the app's gallery lists the host's images, newest
     * first, and the first is tapped; the crop dialog opens and Done applies it.
     */
    static void photoFromGallery(FragmentActivity screen, Uri expectedFirst) {
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), open.intent.getComponent().getClassName());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open.intent).setup().get();
        // Item 0 must be the expected image, which is how newest-first order is checked.
        assertEquals(expectedFirst, ((android.widget.GridView) gallery.findViewById(R.id.grid)).getAdapter().getItem(0));
        pick(gallery, 0);
        assertTrue(gallery.isFinishing());
        shadowOf(screen).receiveResult(open.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        cropDone(screen);
    }

    static void cropDone(FragmentActivity screen) {
        // Idling lets the crop dialog fragment commit so that it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment crop = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Crop_FragmentDialog");
        assertNotNull("no crop dialog", crop);
        crop.getDialog().findViewById(R.id.done).performClick();
        // Idling again runs the work that Done posts before the caller inspects the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's camera: every picture it takes is a JPEG of one colour. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Static, so one value serves whichever Camera instance the camera screen opens;
         * photoFromCamera sets it before each capture.
         */
        static int colour = Color.RED;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            solid(colour, 64, 48).compress(Bitmap.CompressFormat.JPEG, 100, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    // ---- small helpers ------------------------------------------------------------------------

    static Bitmap solid(int colour, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    static Bitmap drawable(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // Decodes a drawable by name, so v5 or f23 can be compared with what a picker put into
        // Const.
        return BitmapFactory.decodeResource(app.getResources(), id(name, "drawable"));
    }

    static int id(String name) {
        return id(name, "id");
    }

    static int id(String name, String type) {
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when no resource has that name.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    static Bitmap shown(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    /** The colour at the middle of a picture, with JPEG's small shifts rounded off. */
    static int centre(Bitmap bitmap) {
        int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each channel is rounded to 0 or 255 at 127: a JPEG red of (254,1,0) becomes (255,0,0),
        // which equals Color.RED because rgb sets alpha to 255.
        return Color.rgb(Color.red(c) > 127 ? 255 : 0, Color.green(c) > 127 ? 255 : 0, Color.blue(c) > 127 ? 255 : 0);
    }

    /** True when a is drawn under b: b comes later among the children of their common parent. */
    static boolean drawnBefore(View a, View b) {
        View pa = a, pb = b;
        while (pa.getParent() != pb.getParent()) {
            // The deeper view climbs one level at a time until both have the same parent; a view
            // at depth 3 and one at depth 2 first lift the deeper one. Both views must be in one
            // tree.
            if (depth(pa) >= depth(pb)) pa = (View) pa.getParent(); else pb = (View) pb.getParent();
        }
        android.view.ViewGroup parent = (android.view.ViewGroup) pa.getParent();
        // A later child index is drawn on top, so a smaller index for a means a lies underneath.
        return parent.indexOfChild(pa) < parent.indexOfChild(pb);
    }

    private static int depth(View v) {
        int d = 0;
        // Counts only ancestors that are Views; the root's parent is not a View, so counting stops
        // there.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) d++;
        return d;
    }

    /** The list of the popup menu now shown (PopupMenu puts it in its own window). */
    static ListView popupList() {
        // Every window's root is searched, and the first ListView found that is shown is returned.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            ListView list = findList(root);
            if (list != null && list.isShown()) return list;
        }
        throw new AssertionError("no popup menu shown");
    }

    private static ListView findList(View view) {
        // Depth first, checking the view itself before its children, and returning the first
        // ListView found.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
