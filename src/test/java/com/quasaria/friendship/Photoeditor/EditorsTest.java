/*
 * Robolectric tests drive the background editor and the frame editor the way a user would: clicks
 * on their buttons, progress set on their seek bars, touches dispatched to their views, and dialog
 * buttons reached through ShadowDialog. Both activities keep their views and results in static
 * fields, alongside the shared fields on Const. So resetState sets the Const fields it lists back
 * before each test, and each open helper sets the fields an editor needs before starting it.
 * Results are read back through those statics, through pixels of rendered bitmaps, and through
 * what Robolectric's shadows recorded: content resolver inserts, the wallpaper, toasts and started
 * activities. Native graphics mode gives real drawing and pixel reads, which the flip and sticker
 * checks depend on.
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

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.friendship.Photoeditor.activities.ColorsView;
import com.quasaria.friendship.Photoeditor.activities.ColorsView1;
import com.quasaria.friendship.Photoeditor.view.StickerView;
import com.quasaria.friendship.Photoeditor.view.StickerView1;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The background editor (ColorsView) and the frame editor (ColorsView1), opened
 * as Frame1's bg1 / f1 buttons open them, used through their own views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {

    /**
     * Grey 120 by 180 bitmap that each test starts from as Const.bmp_view; tests compare against
     * it with assertSame to see whether an edit was kept or thrown away.
     */
    private Bitmap photo;

    @Before
    public void resetState() {
        photo = Bitmap.createBitmap(120, 180, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 100, 100));
        // Static fields outlive a single test in the same JVM, so they are put back here before
        // every test. ShadowDialog.reset clears the dialog record, so getLatestDialog only returns
        // dialogs opened by the current test.
        Const.bmp_view = photo;
        Const.background_view = null;
        Const.frames_view = null;
        Const.reset_background_view = null;
        Const.reset_frames_view = null;
        Const.stickerbmp = null;
        Const.cropimg = null;
        Const.photobg = 0;
        Const.textsticker = 0;
        Const.bgtouch = false;
        Const.Ad_Ctr = 0;
        StickerView.islock = false;
        ShadowDialog.reset();
    }

    // ---- opening as Frame1 does ----

    /** Frame1's bg1: v1 as the background, nav 0, bglock 1, bgval 1, then ColorsView. */
    private ColorsView openBackgroundEditor() {
        // Set before the activity starts, so the background is in place when the editor shows it;
        // the later assertSame checks rely on this exact object being the one displayed.
        Const.background_view = copy(BitmapFactory.decodeResource(res(), R.drawable.v1));
        Const.nav = 0;
        Const.bglock = 1;
        Const.bgval = 1;
        return start(ColorsView.class);
    }

    /** Frame1's f1: f1 as the frame, nav 0, bglock 1, frval 1, then ColorsView1. */
    private ColorsView1 openFrameEditor() {
        Const.frames_view = copy(BitmapFactory.decodeResource(res(), R.drawable.f1));
        Const.nav = 0;
        Const.bglock = 1;
        Const.frval = 1;
        return start(ColorsView1.class);
    }

    private static Bitmap copy(Bitmap b) {
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), new Matrix(), true);
    }

    private static <T extends AppCompatActivity> T start(Class<T> type) {
        // setup takes the activity through create, start, post-create, resume and visible. Idling
        // the main looper afterwards runs work queued during start-up before any test looks at
        // view sizes or pixels.
        T activity = Robolectric.buildActivity(type).setup().visible().get();
        idle();
        return activity;
    }

    private static android.content.res.Resources res() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    private static void idle() {
        // Runs every task queued on the main looper that is due now; clicks and touches that post
        // work need this before their results are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the ColorMatrix behind the view's filter as its 20-value row-major 4x5 array, where
     * index 0 scales red and index 4 is the constant added to red. Throws if the view's filter is
     * not a ColorMatrixColorFilter.
     */
    private static float[] matrixOf(ImageView view) {
        ColorMatrix cm = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(cm);
        return cm.getArray();
    }

    // ---- background editor (ColorsView) ----

    @Test
    public void backgroundEditorShowsPhotoOverChosenBackground() {
        openBackgroundEditor();
        // The editor is expected to show the very bitmap objects held in Const, not other
        // instances, and a width above zero shows layout has run.
        assertSame(Const.background_view, ((BitmapDrawable) ColorsView.mEffectImage.getDrawable()).getBitmap());
        assertSame(photo, ((BitmapDrawable) ColorsView.mPhotoImage.getDrawable()).getBitmap());
        assertTrue(ColorsView.mPhotoImage.getWidth() > 0);
    }

    @Test
    public void adjustBarsCombineIntoOneFilterAndOpacityBarFadesPhoto() {
        openBackgroundEditor();
        ColorsView.simgcontrast1.setProgress(40);
        float[] contrastOnly = matrixOf(ColorsView.mPhotoImage);
        // Contrast progress 40 is expected to give a red scale of 1.4.
        assertEquals(1.4f, contrastOnly[0], 1e-3);

        ColorsView.simgbright1.setProgress(50);
        float[] both = matrixOf(ColorsView.mPhotoImage);
        // brightness adds to each channel on top of the stored contrast, it does not replace it
        assertEquals(1.4f, both[0], 1e-3);
        // Progress 50 on brightness is expected to raise red's added constant by 63.75 over the
        // contrast-only matrix, while index 0 keeps contrast's 1.4.
        assertEquals(contrastOnly[4] + 63.75f, both[4], 1e-2);

        ColorsView.barimgOpacity.setProgress(25);
        // Opacity progress 25 leaves an alpha of 0.75, that is 1 - 25/100.
        assertEquals(0.75f, ColorsView.mPhotoImage.getAlpha(), 1e-4);
    }

    @Test
    public void photoDragsWithOneFinger() {
        openBackgroundEditor();
        ImageView img = ColorsView.mPhotoImage;
        long t = SystemClock.uptimeMillis();
        // The finger goes down at (10,10) and moves to (40,30), so the view is expected to follow
        // by 30 across and 20 down.
        img.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        img.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
        img.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 40, 30, 0));
        assertEquals(30f, img.getTranslationX(), 0.01);
        assertEquals(20f, img.getTranslationY(), 0.01);
    }

    @Test
    public void flipMirrorsTheBackground() {
        // Left half red, right half blue, so a horizontal mirror shows at pixels near either edge.
        Bitmap halves = redLeftBlueRight();
        ColorsView a = openBackgroundEditor();
        Const.background_view = halves;
        // Const and the view are both switched to the test bitmap, so the editor holds the same
        // object in each place.
        ColorsView.mEffectImage.setImageBitmap(halves);

        a.findViewById(R.id.flip).performClick();

        // In the 40-wide source, x=2 was red and x=37 blue; a mirror swaps them. The last check
        // expects the flipped bitmap to be the one now shown.
        assertEquals(Color.BLUE, Const.background_view.getPixel(2, 10));
        assertEquals(Color.RED, Const.background_view.getPixel(37, 10));
        assertSame(Const.background_view, ((BitmapDrawable) ColorsView.mEffectImage.getDrawable()).getBitmap());
    }

    @Test
    public void duplicateAddsThePhotoAsASticker() {
        ColorsView a = openBackgroundEditor();
        a.findViewById(R.id.duplicate).performClick();
        // Duplicate is expected to add one StickerView to mViews, put it in the same container as
        // the photo, and make it the current view.
        assertEquals(1, ColorsView.mViews.size());
        StickerView sticker = (StickerView) ColorsView.mViews.get(0);
        assertSame(ColorsView.mPhotoImage.getParent(), sticker.getParent());
        assertSame(sticker, ColorsView.mCurrentView);
    }

    @Test
    public void colourBackgroundPaintsBehindATransparentBackground() {
        ColorsView a = openBackgroundEditor();
        a.findViewById(R.id.bgcolor).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first EditText in the picker's view tree takes the hex; the six-digit value is
        // expected back as 0xFF3366CC, with full alpha.
        EditText hex = findFirst(picker.getWindow().getDecorView(), EditText.class);
        hex.setText("#3366CC");
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(ColorsView.colorclick);
        assertEquals(0xFF3366CC, ((ColorDrawable) ColorsView.mEffectImage.getBackground()).getColor());
        Bitmap shown = ((BitmapDrawable) ColorsView.mEffectImage.getDrawable()).getBitmap();
        // Alpha 0 at the centre of the shown bitmap means the colour seen comes from the view's
        // background, not from its image.
        assertEquals(0, Color.alpha(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
        // with a colour background the blur bar stays at 0
        ColorsView.blur.setProgress(5);
        assertEquals(0, ColorsView.blur.getProgress());
    }

    @Test
    public void wallpaperYesSetsTheCanvasAsWallpaper() {
        ColorsView a = openBackgroundEditor();
        a.findViewById(R.id.setwal).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is the yes answer. The wallpaper shadow keeps the bitmap handed to
        // WallpaperManager, and a width equal to R.id.first shows that container was drawn.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        WallpaperManager wm = WallpaperManager.getInstance(a);
        ShadowWallpaperManager shadow = shadowOf(wm);
        Bitmap wall = shadow.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wall);
        View first = a.findViewById(R.id.first);
        assertEquals(first.getWidth(), wall.getWidth());
        assertEquals("Setwall Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stickerPickerListsThirtyAndATapAddsThatSticker() {
        ColorsView a = openBackgroundEditor();
        a.findViewById(R.id.stickers).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // The adapter holds 30 entries. Position 1 is expected to map to stick02, and a tap should
        // close the picker and add one sticker beside the photo.
        assertEquals(30, grid.getAdapter().getItemCount());

        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the idle
        // after the stickers click gives the grid its layout.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();

        assertEquals(R.drawable.stick02, Const.stickerid);
        assertFalse(picker.isShowing());
        assertEquals(1, ColorsView.mViews.size());
        assertSame(ColorsView.mPhotoImage.getParent(), ColorsView.mViews.get(0).getParent());
    }

    @Test
    public void stickerDragsScalesByItsCornerAndDeletes() {
        ColorsView a = openBackgroundEditor();
        a.findViewById(R.id.stickers).performClick();
        idle();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();   // stick02: a square
        idle();
        StickerView sticker = (StickerView) ColorsView.mViews.get(0);
        ViewGroup vg = (ViewGroup) sticker.getParent();
        // Pixel (64,64) is the middle of the 128-pixel stick02 bitmap, inside its square, so its
        // colour is what boundsOf looks for.
        int colour = BitmapFactory.decodeResource(res(), R.drawable.stick02).getPixel(64, 64);

        Rect start = boundsOf(sticker, colour);
        // the square covers 96 of the bitmap's 128 pixels
        float half = 64f * start.width() / 96f;
        // A drag from the centre by (30,20) should shift the square by the same amount, within one
        // pixel.
        touch(vg, start.centerX(), start.centerY(), start.centerX() + 30, start.centerY() + 20);
        Rect moved = boundsOf(sticker, colour);
        assertEquals(start.left + 30, moved.left, 1);
        assertEquals(start.top + 20, moved.top, 1);

        // bottom right handle, pulled 1.5 times as far from the centre
        float cx = moved.exactCenterX(), cy = moved.exactCenterY();
        // The press starts on the bottom right corner and ends at 1.5 times its distance from the
        // centre, so the width should grow by 1.5, within two pixels.
        touch(vg, cx + half, cy + half, cx + 1.5f * half, cy + 1.5f * half);
        Rect scaled = boundsOf(sticker, colour);
        assertEquals(start.width() * 1.5f, scaled.width(), 2);

        // top left handle deletes
        float h2 = half * 1.5f;
        touch(vg, cx - h2, cy - h2, cx - h2, cy - h2);
        assertEquals(0, ColorsView.mViews.size());
        assertNull(sticker.getParent());
        assertFalse(StickerView.islock);
    }

    @Test
    public void backNoDiscardsTheEditsAndCloses() {
        ColorsView a = openBackgroundEditor();
        Bitmap before = Const.bmp_view;
        a.findViewById(R.id.duplicate).performClick();
        a.findViewById(R.id.close).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // button1 is the No answer in the editor's own exit dialog.
        ask.findViewById(R.id.button1).performClick();

        assertTrue(a.isFinishing());
        // No should leave Const.bmp_view as the bitmap it was before the duplicate, and undo the
        // background and the lock that opening set.
        assertSame(before, Const.bmp_view);
        assertNull(Const.background_view);           // reset_background_view: nothing chosen before
        assertEquals(0, Const.bglock);
    }

    @Test
    public void backYesSavesTheCanvasToTheGallery() throws Exception {
        ColorsView a = openBackgroundEditor();
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        // Must run before the save, so the probe insert comes first; the app's insert then gets
        // the next row number and its PNG bytes land in png.
        ByteArrayOutputStream png = catchNextImage(a);

        a.onBackPressed();
        // button is the yes answer in the exit dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();

        assertTrue(a.isFinishing());
        ContentValues row = lastInsert(resolver);
        // The last recorded insert is expected to be the app's, with this relative path and a PNG
        // type. A decoded width equal to R.id.first's shows that container was drawn.
        assertEquals("Pictures/demostudio", row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals("image/png", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertEquals(a.findViewById(R.id.first).getWidth(), saved.getWidth());
    }

    @Test
    public void backCancelHidesTheHueRowToo() {
        ColorsView a = openBackgroundEditor();
        a.findViewById(R.id.hue).performClick();
        // The hue button shows the lseekh row; Cancel, button2 in the exit dialog, is expected to
        // hide it again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lseekh).getVisibility());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.lseekh).getVisibility());
    }

    /**
     * The blur bar runs ScriptIntrinsicBlur. RenderScript has no backend under Robolectric: its
     * calls do nothing, so the bar puts an empty (all transparent) bitmap of the background's size
     * where a device shows the blurred background. This records the host's result.
     */
    @Test
    public void blurBarUnderRobolectricLeavesAnEmptyBackground() {
        openBackgroundEditor();
        Bitmap original = Const.background_view;
        ColorsView.blur.setProgress(5);
        Bitmap shown = ((BitmapDrawable) ColorsView.mEffectImage.getDrawable()).getBitmap();
        assertNotSame(original, shown);
        assertEquals(original.getWidth(), shown.getWidth());
        assertEquals(0, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // each move blurs the kept original again, which stays as it was
        assertSame(original, Const.background_view);
    }

    // ---- frame editor (ColorsView1) ----

    @Test
    public void frameEditorShowsFrameOverPhotoAndBarsTintPhoto() {
        openFrameEditor();
        assertSame(Const.frames_view, ((BitmapDrawable) ColorsView1.mEffectImage.getDrawable()).getBitmap());
        ColorsView1.simgsature1.setProgress(100);
        float[] m = matrixOf(ColorsView1.mPhotoImage);
        // Saturation progress 100 should push red's scale above 1.5, and opacity 50 should leave
        // an alpha of 0.5.
        assertTrue(m[0] > 1.5f);
        ColorsView1.barimgOpacity.setProgress(50);
        assertEquals(0.5f, ColorsView1.mPhotoImage.getAlpha(), 1e-4);
    }

    @Test
    public void frameEditorFlipMirrorsThePhoto() {
        // Set before opening, so the frame editor starts with the two-colour bitmap as its photo;
        // here the flip mirrors the photo, not the frame.
        Const.bmp_view = redLeftBlueRight();
        ColorsView1 a = openFrameEditor();
        a.findViewById(R.id.flip).performClick();
        assertEquals(Color.BLUE, Const.bmp_view.getPixel(2, 10));
        assertSame(Const.bmp_view, ((BitmapDrawable) ColorsView1.mPhotoImage.getDrawable()).getBitmap());
    }

    @Test
    public void frameEditorStickerTapAddsAndDeleteRemoves() {
        ColorsView1 a = openFrameEditor();
        a.findViewById(R.id.stickers).performClick();
        idle();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals(30, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        StickerView1 sticker = (StickerView1) ColorsView1.mViews.get(0);
        assertSame(sticker, ColorsView1.mCurrentView1);
        ViewGroup vg = (ViewGroup) sticker.getParent();

        Rect box = boundsOf(sticker, BitmapFactory.decodeResource(res(), R.drawable.stick02).getPixel(64, 64));
        // Same handle distance as in the background editor's sticker test; a press on the top left
        // corner with no travel deletes.
        float half = 64f * box.width() / 96f;
        touch(vg, box.exactCenterX() - half, box.exactCenterY() - half, box.exactCenterX() - half, box.exactCenterY() - half);
        assertEquals(0, ColorsView1.mViews.size());
        assertNull(sticker.getParent());
    }

    /** The close tab's "No" throws the edits away as system Back's "No" does: a flip does not survive. */
    @Test
    public void frameEditorCloseNoDiscardsAFlip() {
        ColorsView1 a = openFrameEditor();
        a.findViewById(R.id.flip).performClick();
        a.findViewById(R.id.close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertTrue(a.isFinishing());
        // The photo is again the same bitmap set in resetState, not a flipped one.
        assertSame(photo, Const.bmp_view);
    }

    @Test
    public void frameEditorSaveWritesToTheGalleryAndOpensShare() {
        ColorsView1 a = openFrameEditor();
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        ByteArrayOutputStream png = catchNextImage(a);

        a.findViewById(R.id.save).performClick();

        ContentValues row = lastInsert(resolver);
        // This editor saves under Pictures/quasaria rather than the background editor's
        // Pictures/demostudio, and is then expected to start ShareNewActivity.
        assertEquals("Pictures/quasaria", row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertTrue(png.size() > 0);
        assertEquals("com.quasaria.friendship.Photoeditor.activities.ShareNewActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- a sticker from a URL (both editors) ----

    /** Picasso loads a URL sticker after addStickerItem has returned; the sticker comes in then. */
    @Test
    public void urlStickerIsAddedWhenPicassoDeliversIt() throws Exception {
        // Picasso gets a fresh singleton built on the test application. The android.resource URLs
        // point at this package's own drawables, so loading needs no network.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        String res = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/";
        Dialog picker = addFromUrl(openBackgroundEditor(), res + R.drawable.stick02);
        assertEquals(1, ColorsView.mViews.size());
        assertFalse(picker.isShowing());
        picker = addFromUrl(openFrameEditor(), res + R.drawable.stick03);
        assertEquals(1, ColorsView1.mViews.size());
        assertFalse(picker.isShowing());
    }

    private static Dialog addFromUrl(AppCompatActivity a, String url) throws Exception {
        a.findViewById(R.id.stickers).performClick();
        idle();
        // addStickerItem is private, so it is looked up on the activity's own class and invoked by
        // reflection with the URL.
        Method add = a.getClass().getDeclaredMethod("addStickerItem", String.class);
        add.setAccessible(true);
        add.invoke(a, url);
        // Picasso decodes on its own threads and hands the result to the main thread. Each round
        // sleeps 50 ms of real time for the decode, then advances the paused main looper by 250 ms
        // so the delivery runs: twenty rounds give about one second of real time and five of
        // looper time.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // The latest dialog is the picker opened above; the caller checks it has closed.
        return ShadowDialog.getLatestDialog();
    }

    // ---- helpers ----

    /**
     * The host has no MediaStore: Robolectric records inserts and numbers the rows. A probe insert
     * tells the next number; the bytes the app writes to that row land in the returned stream.
     */
    private static ByteArrayOutputStream catchNextImage(AppCompatActivity a) {
        // The probe row's id N is the last number handed out, so the app's next insert is expected
        // to get N+1, and a stream is registered for that id. The probe stays among the recorded
        // inserts, which is why lastInsert takes the final one.
        Uri probe = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        long next = Long.parseLong(probe.getLastPathSegment()) + 1;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(next)), png);
        return png;
    }

    private static ContentValues lastInsert(ShadowContentResolver resolver) {
        // Takes the most recent recorded insert; throws if nothing was inserted.
        return resolver.getInsertStatements().get(resolver.getInsertStatements().size() - 1).getContentValues();
    }

    private static Bitmap redLeftBlueRight() {
        // 40 by 20, filled blue, then red drawn only where the clip allows, x below 20.
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Canvas left = new Canvas(b);
        left.clipRect(0, 0, 20, 20);
        left.drawColor(Color.RED);
        return b;
    }

    /** Down at (x0, y0), one move to (x1, y1), up there: a finger on the container. */
    private static void touch(ViewGroup target, float x0, float y0, float x1, float y1) {
        // Move and up come 10 ms and 20 ms after down; the looper is idled so work posted by the
        // touch handlers runs before the caller checks.
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /** Where the view draws pixels close to colour. */
    private static Rect boundsOf(View view, int colour) {
        // Renders the view at its own size and grows a box around every pixel with alpha above 250
        // whose red, green and blue differ from colour by under 12 in total. Adding (x+1, y+1)
        // makes right and bottom exclusive, so a lone match at (5,5) gives 5,5,6,6. The test fails
        // if nothing matches.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        Rect r = null;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour))
                        + Math.abs(Color.blue(p) - Color.blue(colour)) < 12 && Color.alpha(p) > 250) {
                    if (r == null) {
                        r = new Rect(x, y, x + 1, y + 1);
                    } else {
                        r.union(x, y);
                        r.union(x + 1, y + 1);
                    }
                }
            }
        }
        assertNotNull("sticker not drawn", r);
        return r;
    }

    private static <T extends View> T findFirst(View root, Class<T> type) {
        // Searches depth-first with children in index order; returns the root itself if it
        // matches, or null if no view in the tree does.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
