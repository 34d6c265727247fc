/*
 * Drives the Effects, Overlays, Filters and Share screens under Robolectric with native graphics,
 * starting each from Frame1 or from one of the two editors it opens. Pictures pass between screens
 * through Const's static fields, so every test begins by putting one generated photo into
 * Const.bmp_view before Frame1 is built. Each step taps a real view with click, then next takes
 * the intent that tap started and builds that screen, and loaded waits for the thumbnail loader
 * before any bitmap is read. Saves are caught by expectSave, which must run before Done is tapped,
 * and assertDone then checks the PNG, the gallery folder and the return to Frame1.
 */
package com.quasaria.friendship.Photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quasaria.friendship.Photoeditor.activities.ColorsView;
import com.quasaria.friendship.Photoeditor.activities.ColorsView1;
import com.quasaria.friendship.Photoeditor.activities.EffectActivity;
import com.quasaria.friendship.Photoeditor.activities.LoadFilters;
import com.quasaria.friendship.Photoeditor.activities.LoadOverlay;
import com.quasaria.friendship.Photoeditor.activities.ShareNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** The Effects, Overlays, Filters and Share screens, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {

    /**
     * The generated source picture; several checks use assertSame against it, so it must be the
     * very object placed in Const.bmp_view.
     */
    private Bitmap photo;
    /**
     * Built fresh for each test with the photo already in Const; every flow here begins by tapping
     * one of its buttons.
     */
    private Frame1 frame1;

    /**
     * Const's statics outlive a test, so both the photo and the counter are set again before each
     * one, and the photo goes in before Frame1 is built so Frame1 starts with a picture.
     */
    @Before
    public void openPhoto() {
        // Colour ramps with a fine check, so every effect changes some pixels.
        photo = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 48; x++) {
                // Red runs 0..235 across the width and green 0..217 down the height, while blue
                // flips between 40 and 220 in 3×3 cells; pixel (0,0) is rgb(0,0,40) and pixel
                // (3,0) has blue 220, so the photo is not gray and every effect has something to
                // change.
                photo.setPixel(x, y, Color.rgb(x * 5, y * 7, (x / 3 + y / 3) % 2 == 0 ? 40 : 220));
            }
        }
        Const.bmp_view = photo;
        Const.Ad_Ctr = 0;
        // setup() runs create, start and resume, so Frame1's buttons are ready to click.
        frame1 = Robolectric.buildActivity(Frame1.class).setup().get();
    }

    // Job 1: Frame1 -> Effects on the photo.
    @Test
    public void frame1Effects() throws Exception {
        click(frame1, R.id.effimg);
        Activity effects = next(frame1, EffectActivity3.class);
        // Leaves the screen on effect8's gray picture, which is what Done must hand on.
        Bitmap gray = grayCompareAndThumbnails(effects, photo);

        // The stream has to be registered before Done inserts its gallery row, or the written
        // bytes are not captured.
        ByteArrayOutputStream png = expectSave(effects);
        click(effects, R.id.eDone);
        // The folder differs by entry point: Frame1's effects save under one folder and both
        // editors' effects save under another.
        assertDone(effects, gray, png, "Pictures/FrameCraft");
    }

    @Test
    public void closeLeavesThePhoto() throws Exception {
        click(frame1, R.id.effimg);
        Activity effects = next(frame1, EffectActivity3.class);
        loaded(effects);
        // An effect is applied first so that Close has a changed picture to throw away.
        click(effects, R.id.effect8);
        click(effects, R.id.eClose);
        assertTrue(effects.isFinishing());
        // Both Const.bmp_view and Frame1's static image still hold the original object, not a copy
        // of it.
        assertSame(photo, Const.bmp_view);
        assertSame(photo, shown(Frame1.img));
    }

    // Both effect screens compute their thumbnails on the loader's thread; the main looper never runs here.
    @Test
    public void thumbnailsAreComputedOffTheMainThread() throws Exception {
        click(frame1, R.id.effimg);
        // The intent is taken now because getNextStartedActivity pops a queue; if it stayed
        // queued, editor() below would pop it in place of the editor's intent and fail.
        Intent fromFrame1 = shadowOf(frame1).getNextStartedActivity();
        Activity editor = editor(R.id.f1, ColorsView1.class);
        click(editor, R.id.fEffects);
        // Cleared so that the wait below sees only values set by the two launches that follow.
        EffectActivity3.t16 = null;
        EffectActivity2.t16 = null;
        // Only create() runs and the main looper is never idled, so t16 can become non-null only
        // through work done on another thread.
        Robolectric.buildActivity(EffectActivity3.class, fromFrame1).create();
        Robolectric.buildActivity(EffectActivity2.class, shadowOf(editor).getNextStartedActivity()).create();
        // Polls for up to 500 × 10 ms, about 5 seconds, until both fields are set.
        for (int i = 0; i < 500 && (EffectActivity3.t16 == null || EffectActivity2.t16 == null); i++) {
            Thread.sleep(10);
        }
        assertNotNull(EffectActivity3.t16);
        assertNotNull(EffectActivity2.t16);
    }

    // Job 2: ColorsView1 -> Effects on the framed picture.
    @Test
    public void frameEditorEffects() throws Exception {
        Activity editor = editor(R.id.f1, ColorsView1.class);
        click(editor, R.id.fEffects);
        Activity effects = next(editor, EffectActivity2.class);
        // The frame editor's effects screen is expected to start on Const.eff_bmp_view rather than
        // on the original photo.
        Bitmap gray = grayCompareAndThumbnails(effects, Const.eff_bmp_view);
        ByteArrayOutputStream png = expectSave(effects);
        click(effects, R.id.eDone);
        assertDone(effects, gray, png, "Pictures/QuasaRia");
    }

    // Job 3: ColorsView -> Effects on the background editor's picture.
    @Test
    public void backgroundEditorEffects() throws Exception {
        Activity editor = editor(R.id.bg1, ColorsView.class);
        click(editor, R.id.effects);
        // The background editor opens EffectActivity, while the frame editor opens EffectActivity2
        // and Frame1 opens EffectActivity3.
        Activity effects = next(editor, EffectActivity.class);
        Bitmap gray = grayCompareAndThumbnails(effects, Const.eff_bmp_view);
        ByteArrayOutputStream png = expectSave(effects);
        click(effects, R.id.eDone);
        assertDone(effects, gray, png, "Pictures/QuasaRia");
    }

    // Job 4: Overlays and Filters from either editor.
    @Test
    public void overlaysAndFilters() {
        Activity frameEditor = editor(R.id.f1, ColorsView1.class);
        click(frameEditor, R.id.overlays);
        // Choice 1 is the second child of the overlay strip; it only has to change the preview.
        choose(next(frameEditor, LoadOverlay.class), 1);

        Activity bgEditor = editor(R.id.bg1, ColorsView.class);
        click(bgEditor, R.id.filters);
        Activity filters = next(bgEditor, LoadFilters.class);
        // The third filter must turn the picture fully gray.
        Bitmap mono = choose(filters, 2);
        assertTrue(isGray(mono));
    }

    // Job 5: Save in either editor opens the share screen, whose Share sends the picture.
    @Test
    public void saveThenShare() throws Exception {
        // Each pair is a Frame1 button id and a flag: 1 picks ColorsView1 and 0 picks ColorsView.
        for (int[] tool : new int[][]{{R.id.f1, 1}, {R.id.bg1, 0}}) {
            Activity editor = editor(tool[0], tool[1] == 1 ? ColorsView1.class : ColorsView.class);
            click(editor, R.id.save);
            // Idling runs the save's posted work before the share screen's intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Activity share = next(editor, ShareNewActivity.class);
            // The save leaves its picture in Const.bmp_view, and the share preview must show that
            // same object.
            Bitmap saved = Const.bmp_view;
            assertSame(saved, shown(share.findViewById(R.id.sharePreview)));

            click(share, R.id.shareSend);
            Intent chooser = shadowOf(share).getNextStartedActivity();
            // Share starts a chooser whose EXTRA_INTENT holds the actual ACTION_SEND intent.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.quasaria.friendship.Photoeditor.provider", uri.getAuthority());
            // The file is looked up under the URI's last segment inside files/external_files, so
            // this read succeeds only if the provider serves from that folder.
            File sent = new File(new File(share.getFilesDir(), "external_files"), uri.getLastPathSegment());
            byte[] bytes = Files.readAllBytes(sent.toPath());
            // sameAs compares size, config and every pixel, so the sent file must decode to
            // exactly the saved picture.
            assertTrue(BitmapFactory.decodeByteArray(bytes, 0, bytes.length).sameAs(saved));
            click(share, R.id.shareBack);
            assertTrue(share.isFinishing());
        }
    }

    // Backing out of Effects, Overlays, Filters or Share lets that tab start again.
    @Test
    public void toolsStartAgainAfterBackingOut() {
        // Each pair is an editor button on Frame1 and that editor's own effects tab.
        for (int[] tools : new int[][]{{R.id.f1, R.id.fEffects}, {R.id.bg1, R.id.effects}}) {
            click(frame1, tools[0]);
            Class<? extends Activity> type = tools[0] == R.id.f1 ? ColorsView1.class : ColorsView.class;
            // The controller is kept instead of the activity so the editor can be paused, stopped,
            // restarted and resumed around the opened screen, as a device would do.
            ActivityController<? extends Activity> editor = Robolectric.buildActivity(type, shadowOf(frame1).getNextStartedActivity()).setup().visible();
            shadowOf(Looper.getMainLooper()).idle();
            for (int tab : new int[]{tools[1], R.id.overlays, R.id.filters, R.id.save}) {
                click(editor.get(), tab);
                shadowOf(Looper.getMainLooper()).idle();
                Activity screen = FrameFlowTest.next(editor.get());
                // A second tap before the user has come back must start nothing: the tab stays
                // blocked while its screen is open.
                click(editor.get(), tab);
                assertNull("a second tap while the screen opens", FrameFlowTest.nextScreen(editor.get()));
                editor.pause().stop();
                // Share's back button is shareBack; Effects, Overlays and Filters all close with
                // eClose.
                click(screen, tab == R.id.save ? R.id.shareBack : R.id.eClose);
                assertTrue(screen.isFinishing());
                // After returning, the same tab must start a screen of the same class again, so
                // whatever blocked the second tap has to be lifted on the way back.
                editor.restart().resume();
                click(editor.get(), tab);
                shadowOf(Looper.getMainLooper()).idle();
                Intent again = FrameFlowTest.nextScreen(editor.get());
                assertNotNull("the tab starts again", again);
                assertEquals(screen.getClass().getName(), again.getComponent().getClassName());
            }
        }
    }

    /** Thumbnails, the GRAY tap and the compare button; returns the gray picture. */
    private Bitmap grayCompareAndThumbnails(Activity effects, Bitmap source) throws InterruptedException {
        // Waiting comes first: until the loader posts, thumbnails have no drawable and shown would
        // throw.
        loaded(effects);
        assertSame(source, shown(effects.findViewById(R.id.imgEffView)));
        // Covers effect2 through effect16, fifteen thumbnails; effect1 is left out.
        for (int n = 2; n <= 16; n++) {
            // Ids are resolved by name so the loop can build them from n.
            Bitmap thumbnail = shown(find(effects, "effect" + n));
            assertFalse("effect " + n + " changes the picture", thumbnail.sameAs(source));
            click(effects, find(effects, "effect" + n).getId());
            // sameAs also compares size, so each thumbnail must be as large as the main picture,
            // not a scaled copy.
            assertTrue("thumbnail " + n + " shows what a tap gives", thumbnail.sameAs(shown(effects.findViewById(R.id.imgEffView))));
        }
        // Tapped last so that the screen ends on the gray result that Done will save.
        click(effects, R.id.effect8);
        Bitmap gray = shown(effects.findViewById(R.id.imgEffView));
        assertTrue(isGray(gray));
        assertFalse(isGray(source));

        // While noneFlipLV is pressed the main view shows the source object itself; on release the
        // effect result comes back, checked with sameAs since it may be a new bitmap.
        View compare = effects.findViewById(R.id.noneFlipLV);
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertSame(source, shown(effects.findViewById(R.id.imgEffView)));
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertTrue(gray.sameAs(shown(effects.findViewById(R.id.imgEffView))));
        return gray;
    }

    /** Done put the picture in Const.bmp_view, wrote it as a PNG into the gallery and showed it on Frame1. */
    private void assertDone(Activity effects, Bitmap result, ByteArrayOutputStream png, String folder) {
        assertTrue(result.sameAs(Const.bmp_view));
        // Decodes the bytes that the save wrote into the stream registered by expectSave.
        Bitmap written = BitmapFactory.decodeStream(new ByteArrayInputStream(png.toByteArray()));
        assertTrue(result.sameAs(written));
        ShadowContentResolver resolver = shadowOf(effects.getContentResolver());
        // Index 1 because insert 0 is the probe row made by expectSave; the save's own insert
        // comes second.
        assertEquals(folder, resolver.getInsertStatements().get(1).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertFrame1Shows(effects, result);
    }

    private void assertFrame1Shows(Activity from, Bitmap result) {
        Intent back = shadowOf(from).getNextStartedActivity();
        assertEquals(Frame1.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP brings back the Frame1 already on the stack instead of stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(from.isFinishing());
        // Frame1's image view is a static field, so the result is checked there without building a
        // new Frame1.
        assertTrue(result.sameAs(shown(Frame1.img)));
    }

    /** Taps a choice in Overlays or Filters: the preview changes; Done brings it to Frame1. */
    private Bitmap choose(Activity screen, int choice) {
        // Overlays and Filters start from Const.eff_bmp_view and must show that same object in
        // their preview.
        Bitmap before = Const.eff_bmp_view;
        assertSame(before, shown(screen.findViewById(R.id.loadPreview)));
        ((ViewGroup) screen.findViewById(R.id.loadStrip)).getChildAt(choice).performClick();
        Bitmap after = shown(screen.findViewById(R.id.loadPreview));
        assertFalse(after.sameAs(before));
        click(screen, R.id.eDone);
        // Done must pass on the preview's own bitmap object, not a copy of it.
        assertSame(after, Const.bmp_view);
        assertFrame1Shows(screen, after);
        return after;
    }

    /** Opens an editor from Frame1's first background / frame button. */
    private Activity editor(int button, Class<? extends Activity> type) {
        click(frame1, button);
        Activity editor = next(frame1, type);
        // Idling lets the editor's posted startup work finish before its tabs are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** Registers where the gallery row's bytes go when Done saves. */
    private ByteArrayOutputStream expectSave(Activity effects) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Robolectric's media store numbers its rows one after another: the save gets the next one.
        Uri probe = effects.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // The probe takes one row id and the save is expected to take the next: if the probe is
        // row 5, the stream is registered for row 6. The probe row itself stays and counts as
        // insert 0.
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(probe) + 1);
        shadowOf(effects.getContentResolver()).registerOutputStream(row, png);
        return png;
    }

    /** Waits for the preview loader (a thread that posts to the main thread) to set the thumbnails and show the strip. */
    private static void loaded(Activity effects) throws InterruptedException {
        ImageView last = find(effects, "effect16");
        View strip = effects.findViewById(R.id.effect);
        // Polls for up to 3000 × 10 ms, about 30 seconds, idling the main looper each round so the
        // loader's posted results can run.
        for (int i = 0; i < 3000 && (last.getDrawable() == null || strip.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(last.getDrawable());
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    private static Activity next(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Each call consumes one intent from the queue, so callers must take intents in the order
        // the screens were started.
        Activity started = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a button without one fails
        // here.
        assertTrue(activity.findViewById(id).performClick());
    }

    private static ImageView find(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static Bitmap shown(View view) {
        // Throws if the view has no drawable or the drawable is not a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    private static MotionEvent touch(int action) {
        // Down time and event time are both 0 and the point is (1,1) for both the down and the up
        // event.
        return MotionEvent.obtain(0, 0, action, 1, 1, 0);
    }

    /**
     * True only when every pixel has equal red, green and blue; alpha is ignored, and rgb(0,0,40)
     * from the photo's corner is enough to return false.
     */
    private static boolean isGray(Bitmap bitmap) {
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int c : px) {
            if (Color.red(c) != Color.green(c) || Color.green(c) != Color.blue(c)) {
                return false;
            }
        }
        return true;
    }
}
