/*
 * Robolectric tests, run with native graphics, that open the cut, crop and erase screens with real
 * intents. They drive those screens with clicks and synthetic touch sequences, then check the
 * bitmap left in Const.bmp_view and the screen started next. start builds a screen, makes it
 * visible and drains the main looper. next clicks a control and returns the intent it fired, which
 * the following start consumes. Static Const state is cleared before every test so one test's
 * photo or mode cannot steer the next.
 */
package com.quasaria.friendship.Photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quasaria.friendship.Photoeditor.activities.AddBgFrameActivity;
import com.quasaria.friendship.Photoeditor.activities.AddPhotoFrames;
import com.quasaria.friendship.Photoeditor.activities.ColorsView;
import com.quasaria.friendship.Photoeditor.activities.ColorsView1;
import com.quasaria.friendship.Photoeditor.activities.CutNew;
import com.quasaria.friendship.Photoeditor.activities.EraseActivity;
import com.quasaria.friendship.Photoeditor.activities.FrameActivity;
import com.quasaria.friendship.Photoeditor.fragments.Crop_FragmentDialog;
import com.quasaria.friendship.Photoeditor.fragments.Crop_Fragment_ColorsView;
import com.quasaria.friendship.Photoeditor.fragments.Crop_Fragment_Colorsview1;
import com.quasaria.friendship.Photoeditor.view.FreeCropViewNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Cut, crop and erase, driven through the screens as a user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropCutEraseTest {

    /**
     * Const keeps its values in static fields that outlive a single test, so photos, picks and
     * modes are put back first. Granting the camera and image-reading permissions lets the
     * screens' permission checks pass.
     */
    @Before
    public void fresh() {
        Const.bmp_view = null;
        Const.imguri = null;
        Const.imgsts = 0;
        Const.Ad_Ctr = 0;
        Const.cropTouch = 0;
        Const.decide_framebg = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    // 1. Frame1 -> Cut: a closed outline and Done give the cut to ColorsView.
    @Test
    public void frame1CutKeepsTheInsideAndOpensColorsView() {
        Const.bmp_view = photo(600, 800, Color.RED);
        Frame1 frame = start(Frame1.class, null);
        // next clicks the Cut entry and checks the started intent's target; start then builds
        // CutNew from that same intent, as a launch would.
        CutNew cut = start(CutNew.class, next(frame, R.id.cutimg, CutNew.class));
        checkCut(cut);
    }

    // 2. ColorsView -> Cut: the same from the editor.
    @Test
    public void colorsViewCutKeepsTheInside() {
        Const.bmp_view = photo(600, 800, Color.RED);
        ColorsView editor = start(ColorsView.class, null);
        checkCut(start(CutNew.class, next(editor, R.id.cut, CutNew.class)));
    }

    /** Traces a rectangle on the half-size photo (300x400) and checks the cut and the next screen. */
    private void checkCut(CutNew cut) {
        // The tracer is crop_it's first child. The swipe goes down at (100,150), round the
        // rectangle and up at (100,360), where the tracing view joins the outline back to its
        // first point.
        View tracer = ((ViewGroup) cut.findViewById(R.id.crop_it)).getChildAt(0);
        swipe(tracer, 100, 150, 260, 150, 260, 360, 100, 360);
        cut.findViewById(R.id.done).performClick();
        Intent open = shadowOf(cut).getNextStartedActivity();
        assertEquals(ColorsView.class.getName(), open.getComponent().getClassName());
        Bitmap out = Const.bmp_view;
        // The rectangle spans x 100 to 260 and y 150 to 360. So (180,255) is its centre, (290,10)
        // and (5,395) lie beyond two of its sides, and (100,255) sits on its left edge.
        int inside = out.getPixel(180, 255);                          // well inside: kept
        assertTrue(Color.alpha(inside) > 250 && (inside & 0xFFFFFF) == 0xFF0000);
        assertEquals(0, Color.alpha(out.getPixel(290, 10)));        // outside: transparent
        assertEquals(0, Color.alpha(out.getPixel(5, 395)));
        int edge = Color.alpha(out.getPixel(100, 255));             // on the outline: soft
        assertTrue(edge > 0 && edge < 255);
        start(ColorsView.class, open);
        // assertSame requires the editor to show the very bitmap Done left in Const.bmp_view, not
        // a copy.
        assertSame(out, shown(ColorsView.mPhotoImage));
    }

    // An outline cut short (the system took the touch) stays open; no edge from the top-left
    // corner joins it, so the photo's middle, far from the outline, is kept whole.
    @Test
    public void cutShortOutlineGainsNoEdgeFromTheCorner() {
        Const.bmp_view = photo(600, 800, Color.RED);
        CutNew cut = start(CutNew.class, null);
        View tracer = ((ViewGroup) cut.findViewById(R.id.crop_it)).getChildAt(0);
        // Ending with ACTION_CANCEL skips the up that closes the outline. FreeCropViewNew keeps
        // three open points along the photo's lower right, and FreeCropViewNew.a() stays false.
        trace(tracer, MotionEvent.ACTION_CANCEL, 290, 200, 290, 390, 200, 390);
        cut.findViewById(R.id.done).performClick();
        // (150,150) lies left of and above all three traced points, far from the open outline.
        assertEquals(Color.RED, Const.bmp_view.getPixel(150, 150));
    }

    @Test
    public void cutWithoutOutlineAsksForOneResetClearsAndBackAsks() {
        Bitmap photo = photo(600, 800, Color.RED);
        Const.bmp_view = photo;
        CutNew cut = start(CutNew.class, null);
        cut.findViewById(R.id.done).performClick();
        // Draining the main looper runs anything Done posted, so the message is in the window
        // before the decor view is searched.
        idle();
        assertTrue(hasText(cut.getWindow().getDecorView(), "Please Cut it"));
        assertNull(shadowOf(cut).getNextStartedActivity());

        View tracer = ((ViewGroup) cut.findViewById(R.id.crop_it)).getChildAt(0);
        swipe(tracer, 50, 50, 200, 50, 200, 200);
        assertFalse(FreeCropViewNew.b.isEmpty());
        cut.findViewById(R.id.reset).performClick();
        assertTrue(FreeCropViewNew.b.isEmpty());
        swipe(tracer, 50, 50, 200, 50, 200, 200);                   // reset mode traces nothing
        assertTrue(FreeCropViewNew.b.isEmpty());

        cut.findViewById(R.id.imgBack).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to save changes ?", ((TextView) ask.findViewById(R.id.textView)).getText().toString());
        ask.findViewById(R.id.button1).performClick();              // discard
        assertTrue(cut.isFinishing());
        // Discarding must leave Const.bmp_view as the very bitmap set at the start, so nothing
        // from the cut screen reaches it.
        assertSame(photo, Const.bmp_view);
    }

    // 3. Frame1 -> Crop after a gallery pick, then the Crop tool on the current photo.
    @Test
    public void frame1CropsThePickThenTheCurrentPhoto() throws Exception {
        Frame1 frame = start(Frame1.class, null);
        frame.findViewById(R.id.gallery).performClick();
        // The gallery pick is captured as a started-for-result intent and answered below with a
        // file URI to a JPEG the test writes.
        Intent pick = shadowOf(frame).getNextStartedActivityForResult().intent;
        File shot = new File(frame.getFilesDir(), "picked.jpg");
        Bitmap halves = photo(400, 300, Color.BLUE);                 // blue left half, green right
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        new Canvas(halves).drawRect(200, 0, 400, 300, green);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            halves.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(frame).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        Intent toCrop = shadowOf(frame).getNextStartedActivity();
        assertEquals(Crop.class.getName(), toCrop.getComponent().getClassName());

        Crop crop = start(Crop.class, toCrop);
        View window = crop.findViewById(R.id.CropImageView);
        // The photo is taken as fit-centred in the crop view: scale is the smaller of the two
        // ratios, and left and top are the empty margins. For example, a 1080x1200 view gives
        // scale 2.7, left 0 and top 195.
        float scale = Math.min(window.getWidth() / 400f, window.getHeight() / 300f);
        float left = (window.getWidth() - 400 * scale) / 2, top = (window.getHeight() - 300 * scale) / 2;
        // Photo point (50,150) is in the blue half, so this checks that the picked image is drawn.
        assertTrue(Color.blue(viewPixel(window, left + 50 * scale, top + 150 * scale)) > 200);  // shown
        // The drag moves the crop's top-left corner from photo x 0 to x 200, so the crop keeps x
        // 200 to 400, the green right half.
        swipe(window, left, top, left + 200 * scale, top);            // top-left corner to the middle
        crop.findViewById(R.id.done).performClick();
        Bitmap cropped = Const.bmp_view;
        assertEquals(300, cropped.getHeight());
        // Width may be off by up to 2 pixels, because the drag ends at a scaled view coordinate
        // rather than an exact photo pixel.
        assertTrue(Math.abs(cropped.getWidth() - 200) <= 2);
        assertTrue(Color.green(cropped.getPixel(cropped.getWidth() / 2, 150)) > 200);
        Intent home = shadowOf(crop).getNextStartedActivity();
        assertEquals(Frame1.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Frame1 again = start(Frame1.class, home);
        assertSame(cropped, shown(again.findViewById(R.id.mainimg)));

        Crop tool = start(Crop.class, next(again, R.id.cropimg, Crop.class));
        tool.findViewById(R.id.rotateright).performClick();
        tool.findViewById(R.id.done).performClick();
        // Rotating right swaps the sides, so the roughly 200x300 crop comes back 300 wide, with
        // its old width as the height.
        assertEquals(cropped.getWidth(), Const.bmp_view.getHeight());
        assertEquals(300, Const.bmp_view.getWidth());
    }

    // 4. ColorsView / ColorsView1 -> add photo -> the crop dialog: Done and Cancel.
    @Test
    public void colorsViewCropDialogPutsTheCropInTheEditor() {
        Const.bmp_view = photo(300, 400, Color.RED);
        ColorsView editor = start(ColorsView.class, null);
        checkCropDialog(editor, R.id.own, ColorsView.class);
    }

    @Test
    public void colorsView1CropDialogPutsTheCropInTheEditor() {
        Const.bmp_view = photo(300, 400, Color.RED);
        ColorsView1 editor = start(ColorsView1.class, null);
        checkCropDialog(editor, R.id.own, ColorsView1.class);
    }

    private void checkCropDialog(AppCompatActivity editor, int addPhoto, Class<?> type) {
        // The editors keep their image view and brightness bar in static fields, so both are read
        // from the class under test.
        ImageView photo = type == ColorsView.class ? ColorsView.mPhotoImage : ColorsView1.mPhotoImage;
        android.widget.SeekBar bright = type == ColorsView.class ? ColorsView.simgbright1 : ColorsView1.simgbright1;
        Bitmap before = shown(photo);
        Crop_Fragment_ColorsView dialog = cameraThenCropDialog(editor, addPhoto, R.id.camera, Color.BLUE);
        // The assertion compares both ways: ColorsView1 must get the Crop_Fragment_Colorsview1
        // subclass, and ColorsView must not.
        assertEquals(type == ColorsView1.class, dialog instanceof Crop_Fragment_Colorsview1);
        dialog.getView().findViewById(R.id.close).performClick();   // Cancel: "No" in the prompt
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        idle();
        assertSame(before, shown(photo));
        assertFalse(Const.bmp_view.isRecycled());                     // the restored bitmap is usable

        // Brightness is moved off zero first, so the Done step can show that it is reset for the
        // new photo.
        bright.setProgress(40);
        dialog = cameraThenCropDialog(editor, addPhoto, R.id.camera, Color.BLUE);
        dialog.getView().findViewById(R.id.done).performClick();
        idle();
        assertSame(Const.bmp_view, shown(photo));
        // Done is pressed without dragging, so the result still shows the shot's plain blue at
        // (10,10).
        assertEquals(Color.BLUE, Const.bmp_view.getPixel(10, 10));
        assertEquals(0, bright.getProgress());
    }

    /** Taps the add-photo entry (and the chooser's camera, if any), returns a shot, gives the dialog. */
    private Crop_Fragment_ColorsView cameraThenCropDialog(AppCompatActivity editor, int addPhoto, Integer chooser, int color) {
        editor.findViewById(addPhoto).performClick();
        // Editors open a chooser dialog first. The start-flow screens pass null, as their camera
        // entry starts the camera with no chooser.
        if (chooser != null) {
            ShadowDialog.getLatestDialog().findViewById(chooser).performClick();
        }
        // The camera screen is not run. The test plays its part by placing the shot in
        // Const.CAMERA_BITMAP and answering with result code 1111, the code CameraTest sees that
        // screen return.
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        Const.CAMERA_BITMAP = photo(300, 400, color);
        shadowOf(editor).receiveResult(camera, 1111, new Intent());
        idle();
        // The dialog is found by its fragment tag; null comes back if it was never shown or has
        // been removed.
        return (Crop_Fragment_ColorsView) editor.getSupportFragmentManager().findFragmentByTag("Crop_FragmentDialog");
    }

    // A pick that cannot be read closes the crop dialog; the editor keeps its photo.
    @Test
    public void unreadablePickClosesTheCropDialog() {
        Const.bmp_view = photo(300, 400, Color.RED);
        ColorsView editor = start(ColorsView.class, null);
        Bitmap before = shown(ColorsView.mPhotoImage);
        editor.findViewById(R.id.own).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The file URI names a path the test never writes, so reading the pick has to fail.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/none.jpg"))));
        idle();
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("Crop_FragmentDialog"));
        assertSame(before, shown(ColorsView.mPhotoImage));
    }

    // The crop dialog goes on by where the photo came from.
    @Test
    public void startFlowCropDialogGoesOnByTheCaller() {
        FrameActivity home = start(FrameActivity.class, null);        // camera there: cropTouch 1
        Crop_Fragment_ColorsView dialog = cameraThenCropDialog(home, R.id.iv_camera, null, Color.BLUE);
        assertTrue(dialog instanceof Crop_FragmentDialog);
        dialog.getView().findViewById(R.id.done).performClick();
        // Done from the start flow must leave one and the same bitmap in both Const.bmp_view and
        // Const.reset_bg_view.
        assertSame(Const.bmp_view, Const.reset_bg_view);
        assertEquals(AddBgFrameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With cropTouch 4 and a frame bitmap in Const.frames_view, the same Done must lead to
        // ColorsView1 instead.
        Const.cropTouch = 4;                                          // a frame chosen first
        Const.decide_framebg = 1;
        Const.frames_view = photo(300, 400, Color.GREEN);
        AddPhotoFrames add = start(AddPhotoFrames.class, null);
        cameraThenCropDialog(add, R.id.ll_camera, null, Color.BLUE).getView().findViewById(R.id.done).performClick();
        assertEquals(ColorsView1.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    // 5. Frame1 -> Erase and ColorsView -> Erase: strokes clear pixels, Done brings them to ColorsView.
    @Test
    public void frame1EraseClearsTheStroke() {
        Const.bmp_view = photo(320, 320, Color.RED);
        checkErase(start(EraseActivity.class, next(start(Frame1.class, null), R.id.eraseimg, EraseActivity.class)));
    }

    @Test
    public void colorsViewEraseClearsTheStroke() {
        Const.bmp_view = photo(320, 320, Color.RED);
        checkErase(start(EraseActivity.class, next(start(ColorsView.class, null), R.id.erase, EraseActivity.class)));
    }

    private void checkErase(EraseActivity erase) {
        Bitmap before = Const.bmp_view;
        ImageView image = erase.findViewById(R.id.erase_image);
        int w = before.getWidth(), h = before.getHeight();
        float[] a = {w * 0.1f, h / 2f}, b = {w * 0.9f, h / 2f}, far = {w / 2f, h * 0.1f};
        // The image matrix maps bitmap points to view points. So a and b become the view positions
        // of 10% and 90% across the photo's middle row, where the swipe is sent.
        image.getImageMatrix().mapPoints(a);
        image.getImageMatrix().mapPoints(b);
        swipe(image, a[0], a[1], b[0], b[1]);
        assertEquals(Color.RED, before.getPixel(w / 2, h / 2));      // the photo itself is untouched
        erase.findViewById(R.id.eraseDone).performClick();
        Bitmap out = Const.bmp_view;
        assertEquals(0, Color.alpha(out.getPixel(w / 2, h / 2)));
        // far is never mapped, so it stays in bitmap coordinates: (160,32) for the 320x320 photo,
        // well above the stroke along row 160.
        assertEquals(Color.RED, out.getPixel((int) far[0], (int) far[1]));
        Intent open = shadowOf(erase).getNextStartedActivity();
        assertEquals(ColorsView.class.getName(), open.getComponent().getClassName());
        start(ColorsView.class, open);
        assertSame(out, shown(ColorsView.mPhotoImage));
    }

    // ---- helpers

    private static Bitmap photo(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume; visible attaches its window so
        // views are laid out; idle drains anything posted meanwhile.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** Clicks a view and returns the intent it started, checking its target. */
    private static Intent next(Activity from, int id, Class<?> expected) {
        from.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each click's intent
        // is read once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One finger down at the first point, through the others, up at the last. */
    private static void swipe(View view, float... xy) {
        trace(view, MotionEvent.ACTION_UP, xy);
    }

    /** As swipe, ending with the given action (UP or CANCEL). */
    private static void trace(View view, int end, float... xy) {
        long t = SystemClock.uptimeMillis();
        // last indexes the final x. With four numbers it is 2, so the loop sends DOWN at the first
        // point and MOVE at the second, and the end action then repeats the second point.
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Event times rise with the array index from one shared down time, so each event is
            // later than the one before.
            MotionEvent e = MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        MotionEvent up = MotionEvent.obtain(t, t + xy.length, end, xy[last], xy[last + 1], 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }

    private static Bitmap shown(View image) {
        // Only a BitmapDrawable is expected; any other drawable fails the cast and so the test.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    private static int viewPixel(View view, float x, float y) {
        // The view is rendered into a bitmap of its own size, so x and y are view coordinates, not
        // photo pixels.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b.getPixel((int) x, (int) y);
    }

    private static boolean hasText(View view, String text) {
        // Searches the view tree depth-first and returns true at the first TextView whose text
        // matches exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
