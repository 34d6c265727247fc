/*
 * Tests that open ColorsView and ColorsView1, add text stickers through their BubbleInputDialog
 * variants, and judge the results by drawing views into bitmaps and searching for pixel colours.
 * resetState rewrites the Const statics that the editors read when they start, and it clears
 * ShadowDialog so getLatestDialog only sees this test's dialogs. addText drives one whole dialog:
 * it taps Text, types, lets a Consumer work the colour, font, gradient, texture or shadow tabs,
 * and taps Done. It then takes the canvas's last child as the new sticker. boundsOf finds drawn
 * text and handles by exact colour, and touch drags them with synthetic events.
 */
package com.quasaria.friendship.Photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quasaria.friendship.Photoeditor.activities.ColorsView;
import com.quasaria.friendship.Photoeditor.activities.ColorsView1;
import com.quasaria.friendship.Photoeditor.view.BubbleInputDialog;
import com.quasaria.friendship.Photoeditor.view.BubbleInputDialog1;
import com.quasaria.friendship.Photoeditor.view.StickerTextView;
import com.quasaria.friendship.Photoeditor.view.StickerTextView1;
import com.quasaria.friendship.Photoeditor.view.StickerViewText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Consumer;

/**
 * Text stickers through BubbleInputDialog (ColorsView) and BubbleInputDialog1
 * (ColorsView1), opened as Frame1's bg1 / f1 buttons open the editors.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {

    /**
     * The red channel is 0xff but green and blue are 0x40, so pixels of the chosen colour never
     * equal Color.RED. Color.RED is what these tests use to find the handles.
     */
    private static final int CHOSEN = Color.parseColor("#ff4040");   // second colour swatch

    @Before
    public void resetState() {
        // Every Const field the editors read is reset to fixed values, so the result does not
        // depend on which test ran before.
        Bitmap photo = Bitmap.createBitmap(120, 180, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        Const.bmp_view = photo;
        Bitmap back = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        back.eraseColor(Color.WHITE);
        Const.background_view = back;
        Const.frames_view = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        Const.textsticker = 0;
        Const.cropimg = null;
        Const.photobg = 0;
        Const.nav = 0;
        Const.bglock = 1;
        Const.bgval = 1;
        Const.frval = 1;
        // This drops dialogs from earlier tests, so getLatestDialog returns a dialog this test
        // opened.
        ShadowDialog.reset();
    }

    private static <T extends AppCompatActivity> T open(Class<T> type) {
        // visible() attaches the window, so the views get real sizes that render() can draw.
        T activity = Robolectric.buildActivity(type).setup().visible().get();
        idle();
        return activity;
    }

    private static void idle() {
        // idleFor moves the looper clock ahead by 200 ms, so delayed posts run as well as those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Taps Text, types the text, lets style() work the dialog, taps Done; returns the new sticker. */
    private static StickerViewText addText(Activity editor, String text, Consumer<Dialog> style) {
        editor.findViewById(R.id.text).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_bubble_input)).setText(text);
        style.accept(dialog);
        dialog.findViewById(R.id.done).performClick();
        idle();
        assertFalse(dialog.isShowing());
        ViewGroup canvas = editor.findViewById(R.id.vg_canvas);
        // The new sticker is taken as the canvas's last child. When Done adds nothing, this is
        // whatever child was last before, so callers check the child count instead of the return
        // value.
        View last = canvas.getChildAt(canvas.getChildCount() - 1);
        return last instanceof StickerViewText ? (StickerViewText) last : null;
    }

    private static void tab(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    private static void pick(Dialog d, int listId, int position) {
        AbsListView list = d.findViewById(listId);
        // getChildAt(position) only matches the adapter position while the list is scrolled to its
        // top, as it is in a freshly opened dialog.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    private static final Consumer<Dialog> COLOUR = d -> {
        tab(d, R.id.colorpane);
        // This picks swatch index 1, the second swatch, which is the colour CHOSEN holds.
        pick(d, R.id.simpleGridView, 1);
    };

    private static Bitmap render(View v) {
        // The bitmap takes the view's laid-out size. Bitmap.createBitmap throws for a width or
        // height of 0, so the view must already be laid out.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Bounds of the pixels of exactly that colour, or null. */
    private static Rect boundsOf(View v, int colour) {
        Bitmap b = render(v);
        int w = b.getWidth();
        int[] px = new int[w * b.getHeight()];
        b.getPixels(px, 0, w, 0, 0, w, b.getHeight());
        Rect r = null;
        // The pixels form one row-major array, so i % w is x and i / w is y. For example, with w =
        // 100, i = 250 is (50, 2), and the first hit starts the rect (50, 2, 51, 3).
        for (int i = 0; i < px.length; i++) {
            if (px[i] == colour) {
                if (r == null) r = new Rect(i % w, i / w, i % w + 1, i / w + 1);
                else r.union(i % w, i / w);
            }
        }
        return r;
    }

    private static void touch(View target, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp. DOWN at the start, a single MOVE and UP at the end
        // make a drag, or a tap when both points are the same.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /** Jobs 1 and 2: colour, then font, gradient, texture and shadow each change the drawing. */
    private void textIsAddedAndStyled(Activity editor, Class<?> stickerType) {
        StickerViewText plain = addText(editor, "Hello", COLOUR);
        assertTrue(stickerType.isInstance(plain));
        assertEquals("Hello", StickerViewText.getmStr());
        // Hiding the edit handles makes render() show only the text, so later comparisons are not
        // thrown off by the handles.
        plain.setInEdit(false);
        // The text in the chosen colour must span more than 20 pixels, which shows the colour
        // reached the sticker.
        assertTrue(boundsOf(plain, CHOSEN).width() > 20);
        Bitmap plainPicture = render(plain);

        // The same text and colour are drawn in another face, so any change in the picture comes
        // from the font.
        StickerViewText font = addText(editor, "Hello", COLOUR.andThen(d -> {
            tab(d, R.id.fontpane);
            pick(d, R.id.fontlist, 1);    // font2, a monospaced face
        }));
        StickerViewText gradient = addText(editor, "Hello", d -> {
            tab(d, R.id.gradientpane);
            pick(d, R.id.gradListView, 2);
        });
        StickerViewText texture = addText(editor, "Hello", d -> {
            tab(d, R.id.shaderpane);
            pick(d, R.id.shaderGridView, 0);
        });
        StickerViewText shadow = addText(editor, "Hello", COLOUR.andThen(d -> {
            tab(d, R.id.shadowpane);
            View bar = d.findViewById(R.id.colorSlider2);
            long t = SystemClock.uptimeMillis();
            // one tap on the shadow colour bar: its position is the blur until a shadow bar moves
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 10, 0));
        }));
        // Each style must change the rendered picture compared with the plain sticker.
        for (StickerViewText styled : new StickerViewText[]{font, gradient, texture, shadow}) {
            styled.setInEdit(false);
            assertFalse(plainPicture.sameAs(render(styled)));
        }
        // the gradient and the texture replace the solid colour
        assertNull(boundsOf(gradient, Color.RED));
        assertNull(boundsOf(texture, Color.RED));
        // With the same text and colour, the monospaced face spreads "Hello" over more pixels than
        // the plain face does.
        assertTrue(boundsOf(font, CHOSEN).width() > boundsOf(plain, CHOSEN).width());

        // an empty text adds nothing
        ViewGroup canvas = editor.findViewById(R.id.vg_canvas);
        // An empty text must leave the child count unchanged and Const.textclose at 0.
        int before = canvas.getChildCount();
        addText(editor, "", d -> { });
        assertEquals(before, canvas.getChildCount());
        assertEquals(0, Const.textclose);
    }

    @Test
    public void backgroundEditorAddsStyledText() {
        ColorsView editor = open(ColorsView.class);
        textIsAddedAndStyled(editor, StickerTextView.class);
        // Each editor opens its own dialog class, which is checked here through the last dialog
        // shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BubbleInputDialog);
    }

    @Test
    public void frameEditorAddsStyledText() {
        ColorsView1 editor = open(ColorsView1.class);
        textIsAddedAndStyled(editor, StickerTextView1.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BubbleInputDialog1);
    }

    /** Job 3: tap selects, drag moves, the top left handle deletes. */
    @Test
    public void textStickerSelectsMovesAndDeletes() {
        ColorsView editor = open(ColorsView.class);
        ViewGroup canvas = editor.findViewById(R.id.vg_canvas);
        StickerViewText first = addText(editor, "Hello", COLOUR);
        Rect start = boundsOf(first, CHOSEN);
        // The drag moves the sticker by +40 in x and -60 in y. Its drawn bounds must move by the
        // same amounts, within 1 pixel.
        touch(canvas, start.centerX(), start.centerY(), start.centerX() + 40, start.centerY() - 60);
        Rect moved = boundsOf(first, CHOSEN);
        assertEquals(start.left + 40, moved.left, 1);
        assertEquals(start.top - 60, moved.top, 1);

        StickerViewText second = addText(editor, "Hi", d -> { });
        // ColorsView.tCurrentTextView holds the selected sticker, and a newly added sticker
        // becomes the selected one.
        assertSame(second, ColorsView.tCurrentTextView);
        assertNull(boundsOf(first, Color.RED));              // no handles on the first now

        // A tap at the moved text's centre selects the first sticker again and brings back its red
        // handles.
        touch(canvas, moved.centerX(), moved.centerY(), moved.centerX(), moved.centerY());
        assertSame(first, ColorsView.tCurrentTextView);
        // The red region is taken as the delete handle, and tapping its centre removes the first
        // sticker while the second stays on the canvas.
        Rect delete = boundsOf(first, Color.RED);            // the delete handle is red
        touch(canvas, delete.centerX(), delete.centerY(), delete.centerX(), delete.centerY());
        assertNull(first.getParent());
        assertSame(canvas, second.getParent());
    }

    /**
     * Job 4: a second text in the same editor. The first dialog's gradient and size bar leave
     * nothing behind: a colour pick in the second works, and its size bar starts over. The size
     * stays when the font tab opens again, and the gradient gives each preview line the same blend.
     */
    private void secondText(Activity editor) {
        // Both lines hold the same letter, so comparing each pixel with the one a line height
        // below it tests whether each line gets its own full blend. A single gradient stretched
        // over the whole text would give the two lines different reds. Opaque pixel pairs may
        // differ by at most 8 in red, and more than 100 pairs must be compared.
        StickerViewText first = addText(editor, "H\nH", d -> {
            ((SeekBar) d.findViewById(R.id.seekBar1)).setProgress(32);   // both lines fit
            tab(d, R.id.gradientpane);
            pick(d, R.id.gradListView, 0);    // red falls from 0xF9 to 0x11
            TextView preview = d.findViewById(R.id.tv_bubble_input);
            Bitmap b = render(preview);
            int lh = preview.getLineHeight(), same = 0;
            for (int x = 0; x < b.getWidth(); x++) {
                for (int y = 0; y + lh < b.getHeight(); y++) {
                    int p = b.getPixel(x, y), q = b.getPixel(x, y + lh);
                    if (Color.alpha(p) == 255 && Color.alpha(q) == 255) {
                        assertEquals(Color.red(p), Color.red(q), 8);
                        same++;
                    }
                }
            }
            assertTrue(same > 100);
        });
        Dialog firstDialog = ShadowDialog.getLatestDialog();
        // Const.text_select is false again once the first dialog has closed.
        assertFalse(Const.text_select);

        StickerViewText second = addText(editor, "Two", COLOUR.andThen(d -> {
            ((SeekBar) d.findViewById(R.id.seekBar1)).setProgress(70);
            float sp = d.getContext().getResources().getDisplayMetrics().scaledDensity;
            TextView preview = d.findViewById(R.id.tv_bubble_input);
            assertEquals(70 * sp, preview.getTextSize(), 0.5);
            tab(d, R.id.fontpane);
            assertEquals(70 * sp, preview.getTextSize(), 0.5);
        }));
        // Each tap on Text builds a new dialog instead of reusing the first one.
        assertNotSame(firstDialog, ShadowDialog.getLatestDialog());
        assertEquals("Two", StickerViewText.getmStr());
        assertTrue(boundsOf(second, CHOSEN).width() > 10);
        // Adding the second text leaves the first sticker on the canvas.
        assertSame(editor.findViewById(R.id.vg_canvas), first.getParent());
    }

    @Test
    public void textToolWorksAgainForASecondText() {
        secondText(open(ColorsView1.class));
        ((BubbleInputDialog1) ShadowDialog.getLatestDialog()).displayInterstitial();   // no ad
    }

    @Test
    public void backgroundEditorTextToolWorksAgain() {
        secondText(open(ColorsView.class));
    }
}
