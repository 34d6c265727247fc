/*
 * Runs the main editing screen for one photo. onCreate binds a bottom menu of tabs, the photo view
 * mVoolImg1 (which takes multi-touch gestures), a frame view drawn over it and four adjustment
 * sliders, then restores the picture from static state held in Const. Each tab handler repaints
 * every tab icon and label so only the tapped tab looks chosen, ends edit mode on the current
 * sticker and text views, hides the slider panels, and then acts. Flip and the sliders change the
 * photo in place, while effects, overlays, filters, frames and save snapshot the canvas into Const
 * and start another activity. Guard booleans stop a tab from acting twice until cleared, and
 * Const.Ad_Ctr counts taps toward an interstitial shown on save.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.adapter.ColorFilterGenerator;
import com.quasaria.friendship.Photoeditor.model.newMovie1;
import com.quasaria.friendship.Photoeditor.util.MultiTouchListener;
import com.quasaria.friendship.Photoeditor.view.BubbleTextView1;
import com.quasaria.friendship.Photoeditor.view.StickerView1;
import com.quasaria.friendship.Photoeditor.view.StickerViewText1;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the editing screen. Every click handler is an anonymous listener wired up inside
 * onCreate, so onCreate has to finish before any tab responds. The declared OnTouchListener and
 * OnClickListener roles are not what the shown handlers use; each view gets its own listener
 * object.
 */
public class ColorsView1 extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Parent of mVoolImg1, captured near the end of onCreate. It is the container that sits
     * alongside the photo view, so views added there share its coordinate space.
     */
    private ViewGroup vg;
    /**
     * Static list of views; onCreate replaces it with a fresh empty list each time the activity is
     * created. Because it is static, it outlives a single instance, and any other class holding
     * the old list keeps the old contents.
     */
    public static ArrayList<View> mViews;

    /**
     * Photo view and the currently selected sticker and text views. They are public static, so
     * other classes can reach them while this activity runs. Every tab handler null-checks the
     * three "current" views before calling setInEdit(false) on them, because they may not have
     * been assigned yet.
     */
    public static ImageView mVoolImg1;
    public static StickerView1 mCurrentView1;
    public static StickerViewText1 tCurrentTextView1;
    public static FrameLayout frametest;
    public static BubbleTextView1 mCurrentEditTextView;
    /**
     * Display size in pixels, read from DisplayMetrics in onCreate. It is static and shared, and
     * it is used here to place the focus point that centres the photo.
     */
    static int mVoolwidth, mVoolheight;
    /**
     * Intrinsic size of the drawable in mVoolImg1, read after Const.bmp_view is set on the view.
     * It feeds the centring maths at the end of onCreate.
     */
    private int mImageWidth, mImageHeight;

    public static RelativeLayout seekbarlayout;
    private LinearLayout first;
    private LinearLayout flip, save, close, stickers, setwal, bgs1, own, text;
    private LinearLayout adjust, sbright, scontrast, ssature, shue, fEffect;
    private LinearLayout fOverlays, fFilters;
    private LinearLayout slseekb, slseekc, slseeks, slseekh;
    public static RelativeLayout seekbarlayout1;
    /**
     * Brightness, contrast, saturation and hue sliders. Each slider's listener rebuilds the whole
     * colour filter from all four values, so they must stay in step with the contrast, satur and
     * hueint fields.
     */
    public static SeekBar simgbright1, simgcontrast1, simgsature1, simghue1;
    public static ScrollView mVoolfadebar, mVoolimgfadebar;
    public static ImageView mVoolImage;
    public static HorizontalScrollView bglist;
    private HorizontalScrollView startmenu;
    /**
     * Opacity sliders for the stickers and the photo. They are looked up late in onCreate, after
     * the photo bitmap is set, and their listeners are attached from the two listener fields.
     */
    public static SeekBar barOpacity, barimgOpacity;
    /**
     * Starting progress of barOpacity, taken once in onCreate. Later slider moves do not update it
     * in the shown code.
     */
    private int alpha;

    /**
     * Last hue progress. It stays at the int default 0 until the hue slider moves, and the other
     * three sliders pass it into adjustColor as-is.
     */
    public int hueint;
    /**
     * Last contrast and saturation progress, updated only by their own sliders. Brightness is not
     * cached in a field; each listener reads it straight from simgbright1.
     */
    public int contrast, satur;
    private Bitmap mVoolsticker;
    private int scrollX;
    public static TextView fSaveTv, fSetWallTv, fFiltersTv, fOverlayTv, fStickersTv, fEffectsTv;
    public static TextView fBackTv, fFramesTv, fAdjustTv, fFlipTv, fAddphotoTv, fTextTv;
    public static TextView fBrightTv, fContrastTv, fSatureTv, fHueTv;
    public static ImageView fBackIv, fFramesIv, fAdjustIv, fFlipIv, fAddphotoIv, fSetWallIv, fTextIv;
    public static ImageView fBrightIv, fContrastIv, fSatureIv, fHueIv;
    public static ImageView fFiltersIv, fSaveIv, fOverlayIv, fStickersIv, fEffectsIv;
    private Animation mVoolAnim;
    private newMovie1 menustck;
    private List<Object> mRecyclerViewItems1;
    private List<Object> movies2;
    /**
     * Static flag reset to false when the frames tab opens innerframeActivity. Being static, its
     * value carries across instances.
     */
    public static boolean colorclick = false;
    private Dialog dialog1;
    private InterstitialAd mInterstitialAd;
    /**
     * Per-instance guards that stop the stickers, add-photo and close tabs from acting twice. They
     * start false in onCreate; cam_select and close_select are cleared again by their dialogs'
     * buttons and dismiss listeners.
     */
    private boolean sticker_select, cam_select, close_select;

    /**
     * Decides whether the close tab asks to save. The exit dialog appears only while this is
     * false, and its default is false.
     */
    boolean imagesaved;
    /**
     * Parallel arrays for the sticker menu. Index p pairs name FileNameStringsnames[p] with id
     * FileNameStick1[p], so both arrays need at least FileNameStick1.length entries or the
     * stickers loop overruns the name array.
     */
    private String FileNameStringsnames[];
    private int FileNameStick1[];
    /**
     * Transform built at the end of onCreate to scale the photo about its centre and then move
     * that centre onto (mFocusX, mFocusY).
     */
    private Matrix mMatrix;
    /**
     * Scale factor and focus point for mMatrix. The focus point is derived from the display size
     * in onCreate; the scale factor keeps whatever value it holds when the matrix is built.
     */
    private float mScaleFactor, mFocusX, mFocusY;
    private boolean stickuse;
    /**
     * Listeners attached to the two opacity sliders near the end of onCreate. The slider receives
     * whatever each field holds at that moment.
     */
    SeekBar.OnSeekBarChangeListener barimgOpacityOnSeekBarChangeListener;
    SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order matters here: the layout has to be set before any findViewById, and the
        // Const selection flags are cleared next so that tabs disabled during an earlier visit
        // respond again.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start1);
        // Clears every tab guard, including those kept in Const that other screens may have left
        // set, so each tab can fire once more.
        Const.text_select = false;
        Const.bg_select = false;
        Const.effect_select = false;
        Const.filter_select = false;
        Const.overlay_select = false;
        sticker_select = false;
        Const.save_select = false;
        cam_select = false;
        close_select = false;
        // Runs before any bitmap is loaded, so the cleanup happens before this screen allocates
        // its own images.
        freeMemory();
        deleteCache(this);
        // Records the incoming photo bitmap in Const.frame_correct before flip or other edits
        // replace Const.bmp_view.
        Const.frame_correct = Const.bmp_view;
        frametest = (FrameLayout) findViewById(R.id.vg_canvas);

        // Starts loading ads and the own-image list early, before the views are bound.
        // mInterstitialAd is later read by the save tab, which only shows an ad if this loading
        // has produced one.
        loadImagesown();
        loadnativeAdnew();
        loadInterstitialAd();
        loadInterstitialAds();

        simgbright1 = (SeekBar) findViewById(R.id.imgbright);
        simgcontrast1 = (SeekBar) findViewById(R.id.imgcontrast);
        simgsature1 = (SeekBar) findViewById(R.id.imgsatur);
        simghue1 = (SeekBar) findViewById(R.id.imghue);

        // Fills displayMetrics with the screen size in pixels. For example, a 1080x1920 screen
        // gives mVoolwidth 1080 and mVoolheight 1920.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // values for display width and height
        mVoolwidth = displayMetrics.widthPixels;
        mVoolheight = displayMetrics.heightPixels;
        Log.d("mVoolwidth" + mVoolwidth, "mVoolheight" + mVoolheight);
        movies2 = new ArrayList<>();
        getWindowManager().getDefaultDisplay();
        // Sets the focus point horizontally at the screen's centre and vertically above its
        // centre. On a 1080x1920 screen that gives mFocusX = 540 and mFocusY = 1920 / 2.4 = 800.
        mFocusX = mVoolwidth / 2.0f;
        mFocusY = mVoolheight / 2.4f;
        Log.d("mFocusX:value: " + mFocusX, "mFocusX: mFocusY " + mFocusY);
        first = (LinearLayout) findViewById(R.id.first);
        sbright = (LinearLayout) findViewById(R.id.bright);
        scontrast = (LinearLayout) findViewById(R.id.contrast);
        ssature = (LinearLayout) findViewById(R.id.satur);
        shue = (LinearLayout) findViewById(R.id.hue);
        slseekb = (LinearLayout) findViewById(R.id.lseekb);
        slseekc = (LinearLayout) findViewById(R.id.lseekc);
        slseeks = (LinearLayout) findViewById(R.id.lseeks);
        slseekh = (LinearLayout) findViewById(R.id.lseekh);
        seekbarlayout = (RelativeLayout) findViewById(R.id.seekbarlayout);
        seekbarlayout1 = (RelativeLayout) findViewById(R.id.seekbarlayout1);
        mVoolfadebar = (ScrollView) findViewById(R.id.horizontalScrollView2);
        mVoolimgfadebar = (ScrollView) findViewById(R.id.horizontalScrollView4);
        adjust = (LinearLayout) findViewById(R.id.adjust);
        startmenu = (HorizontalScrollView) findViewById(R.id.startmenu);
        mVoolImage = (ImageView) findViewById(R.id.iv_effect_img);
        fEffect = (LinearLayout) findViewById(R.id.fEffects);
        fFilters = (LinearLayout) findViewById(R.id.filters);
        fOverlays = (LinearLayout) findViewById(R.id.overlays);
        fBackIv = (ImageView) findViewById(R.id.fBackIV);
        fFramesIv = (ImageView) findViewById(R.id.fFramesIV);
        fAdjustIv = (ImageView) findViewById(R.id.fAdjustIV);
        fBrightIv = (ImageView) findViewById(R.id.fBrightIV);
        fContrastIv = (ImageView) findViewById(R.id.fContrastIV);
        fSatureIv = (ImageView) findViewById(R.id.fSaturIV);
        fHueIv = (ImageView) findViewById(R.id.fHueIV);
        fFlipIv = (ImageView) findViewById(R.id.fFlipIV);
        fAddphotoIv = (ImageView) findViewById(R.id.fAddPhotoIV);
        fSetWallIv = (ImageView) findViewById(R.id.fsetwalIV);
        fStickersIv = (ImageView) findViewById(R.id.fStickersIV);
        fTextIv = (ImageView) findViewById(R.id.fTextIV);
        fEffectsIv = (ImageView) findViewById(R.id.fEffectsIV);
        fFiltersIv = (ImageView) findViewById(R.id.sFiltersIV);
        fOverlayIv = (ImageView) findViewById(R.id.sOverlayIV);
        fSaveIv = (ImageView) findViewById(R.id.fSaveIV);
        fBackTv = (TextView) findViewById(R.id.fBackTV);
        fFramesTv = (TextView) findViewById(R.id.fFramesTV);
        fAdjustTv = (TextView) findViewById(R.id.fAdjustTV);
        fFlipTv = (TextView) findViewById(R.id.fFlipTV);
        fAddphotoTv = (TextView) findViewById(R.id.fAddPhotoTV);
        fSetWallTv = (TextView) findViewById(R.id.fsetwalTV);
        fStickersTv = (TextView) findViewById(R.id.fStickersTV);
        fTextTv = (TextView) findViewById(R.id.fTextTV);
        fBrightTv = (TextView) findViewById(R.id.fBrightTV);
        fContrastTv = (TextView) findViewById(R.id.fContrastTV);
        fSatureTv = (TextView) findViewById(R.id.fSaturTV);
        fHueTv = (TextView) findViewById(R.id.fHueTV);
        fEffectsTv = (TextView) findViewById(R.id.fEffectsTV);
        fFiltersTv = (TextView) findViewById(R.id.fFiltersTv);
        fOverlayTv = (TextView) findViewById(R.id.sOverlayTV);
        fSaveTv = (TextView) findViewById(R.id.fSaveTV);

        // One-shot request: when Const.photobg is 1, the frame bitmap goes onto the frame view and
        // the flag is reset to 0, so the next onCreate skips this unless it is set again.
        if (Const.photobg == 1) {
            mVoolImage.setImageBitmap(Const.frames_view);
            Const.photobg = 0;
        }

        flip = (LinearLayout) findViewById(R.id.flip);
        save = (LinearLayout) findViewById(R.id.save);
        close = (LinearLayout) findViewById(R.id.close);
        own = (LinearLayout) findViewById(R.id.own);
        text = (LinearLayout) findViewById(R.id.text);
        setwal = (LinearLayout) findViewById(R.id.setwal);
        stickers = (LinearLayout) findViewById(R.id.stickers);

        bgs1 = (LinearLayout) findViewById(R.id.backgroundsOwn);
        bglist = (HorizontalScrollView) findViewById(R.id.bglist);
        mVoolImg1 = (ImageView) findViewById(R.id.iv_back_img);
        // Lets the user drag and scale the photo. The add-photo dialog installs a fresh
        // MultiTouchListener again after a new photo is chosen.
        mVoolImg1.setOnTouchListener(new MultiTouchListener());
        // Tapping the canvas leaves edit mode on every sticker and text view
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentView1 != null) {
                    mCurrentView1.setInEdit(false);
                }
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (tCurrentTextView1 != null) {
                    tCurrentTextView1.setInEdit(false);
                    tCurrentTextView1.setControlsVisibility(false);
                }
            }
        });

        simgbright1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brightness comes from this slider's progress, combined with the cached contrast,
                // satur and hueint. All four values are passed together, so the new filter
                // replaces the previous one rather than stacking on it.
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(progress, contrast, satur, hueint));
            }
        });

        simgcontrast1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Caches contrast for the other sliders and reads brightness live. For example,
                // contrast 40 with the brightness slider at 30 gives adjustColor(30, 40, satur,
                // hueint).
                contrast = simgcontrast1.getProgress();
                int brightn = simgbright1.getProgress();
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(brightn, progress, satur, hueint));
            }
        });

        simgsature1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same pattern as contrast: it stores satur so later brightness, contrast and hue
                // changes keep it, and rebuilds the filter from all four values.
                satur = simgsature1.getProgress();
                int brightn = simgbright1.getProgress();
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(brightn, contrast, progress, hueint));
            }
        });

        simghue1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stores hueint, reads brightness from its slider, and reuses the cached contrast
                // and satur. Until those sliders move, they contribute 0.
                hueint = simghue1.getProgress();
                int brightn = simgbright1.getProgress();
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(brightn, contrast, satur, progress));
            }
        });

        sbright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts toward the interstitial on save, then shows only the brightness panel.
                // The Adjust tab is dimmed while the brightness button gets its highlighted icon
                // and btntextcolor2 label.
                Const.Ad_Ctr++;
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                seekbarlayout1.setVisibility(View.GONE);
                // Resets the adjust sub-buttons so only brightness uses its alternate drawable.
                // The other main tabs get their *ng drawables and grey labels.
                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightnessc));
                fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));

                fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBrightTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                // Toggles the brightness panel, so a second tap on the button closes it. The other
                // three panels and seekbarlayout1 were hidden above, so at most one slider panel
                // is ever open.
                if (slseekb.getVisibility() == View.VISIBLE) {
                    slseekb.setVisibility(View.GONE);
                } else {
                    slseekb.setVisibility(View.VISIBLE);
                }
            }
        });
        scontrast.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Contrast button: it hides the other three slider panels and seekbarlayout1,
                // highlights only the contrast icon and label, and toggles slseekc.
                slseekb.setVisibility(View.GONE);
                Const.Ad_Ctr++;
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                seekbarlayout1.setVisibility(View.GONE);
                fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrastc));
                fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));

                fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fContrastTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                // Tapping contrast twice in a row shows and then hides its panel.
                if (slseekc.getVisibility() == View.VISIBLE) {
                    slseekc.setVisibility(View.GONE);
                } else {
                    slseekc.setVisibility(View.VISIBLE);
                }
            }
        });
        ssature.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Saturation button: it follows the brightness and contrast pattern, highlighting
                // only saturation and toggling slseeks.
                Const.Ad_Ctr++;
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturationc));
                fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));

                fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSatureTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                // seekbarlayout1 is hidden here, after the icons change, before the toggle; the
                // other three handlers hide it earlier in the same handler.
                seekbarlayout1.setVisibility(View.GONE);
                if (slseeks.getVisibility() == View.VISIBLE) {
                    slseeks.setVisibility(View.GONE);
                } else {
                    slseeks.setVisibility(View.VISIBLE);
                }

            }
        });
        shue.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Hue button: it hides the other panels, highlights only the hue icon and label,
                // and toggles slseekh.
                Const.Ad_Ctr++;
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                seekbarlayout1.setVisibility(View.GONE);
                fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.huec));
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));

                fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fHueTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                if (slseekh.getVisibility() == View.VISIBLE) {
                    slseekh.setVisibility(View.GONE);
                } else {
                    slseekh.setVisibility(View.VISIBLE);
                }

            }
        });
        adjust.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                Const.Ad_Ctr++;
                // Centres the tapped tab in the horizontal menu. For example, an item with left
                // 600 and width 120 in a 1080-wide menu gives 600 - 540 + 60 = 120, so the item's
                // middle lands at the menu's middle.
                scrollX = adjust.getLeft() - startmenu.getWidth() / 2 + adjust.getWidth() / 2;
                startmenu.smoothScrollTo(scrollX, 0);
                fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustnc));
                fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAdjustTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                // Only the tapped tab keeps the bgstickers background; 0 clears it on all the
                // others. Every main tab handler repeats this set, except set-wallpaper, which
                // leaves backgrounds as they are.
                close.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                own.setBackgroundResource(0);
                save.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(R.drawable.bgstickers);
                // Clears cache and memory before showing the sliders, the same cleanup that
                // onCreate performs at start-up.
                deleteCache(ColorsView1.this);
                freeMemory();
                if (mCurrentView1 != null) {
                    mCurrentView1.setInEdit(false);
                }
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (tCurrentTextView1 != null) {
                    tCurrentTextView1.setInEdit(false);
                    tCurrentTextView1.setControlsVisibility(false);
                }
                // Hides the frame opacity bar, the background list and all four individual slider
                // panels, so only the adjust bar can be showing.
                seekbarlayout.setVisibility(View.GONE);
                bglist.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                // Toggles the adjust bar with the four slider buttons. A second tap on Adjust
                // closes it again, and the individual panels stay hidden either way.
                if (seekbarlayout1.getVisibility() == View.VISIBLE) {
                    seekbarlayout1.setVisibility(View.GONE);
                } else {
                    seekbarlayout1.setVisibility(View.VISIBLE);
                }
            }
        });
        setwal.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                Const.Ad_Ctr++;
                // Set-wallpaper tab: it scrolls to itself, highlights its icon and label,
                // deselects stickers and text, and hides every slider panel before asking for
                // confirmation. It has no guard flag, so each tap opens another dialog.
                scrollX = setwal.getLeft() - startmenu.getWidth() / 2 + setwal.getWidth() / 2;
                startmenu.smoothScrollTo(scrollX, 0);
                fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalnc));
                fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSetWallTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                if (mCurrentView1 != null) {
                    mCurrentView1.setInEdit(false);
                }
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (tCurrentTextView1 != null) {
                    tCurrentTextView1.setInEdit(false);
                    tCurrentTextView1.setControlsVisibility(false);
                }
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                // Confirmation dialog. Both answers return every icon and label to its unselected
                // look; only Yes calls imgsetwall.
                final AlertDialog.Builder mbuilder = new AlertDialog.Builder(ColorsView1.this);
                mbuilder.setMessage("Do you want to set this image as wallpaper");
                mbuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // imgsetwall runs before the icons are repainted. The built-in positive
                        // button closes the AlertDialog on its own, so no dismiss call is needed
                        // here.
                        imgsetwall();
                        fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                        fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                        fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                        fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                        fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                        fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                        fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                        fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                        fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                        fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                        fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                        fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                        fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                        fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                        fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                        fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    }
                });
                // The user declined, so nothing is applied. The icons are restored and the dialog
                // is dismissed explicitly.
                mbuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                        fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                        fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                        fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                        fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                        fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                        fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                        fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                        fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                        fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                        fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                        fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                        fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                        fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                        fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                        fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = mbuilder.create();
                alertDialog.show();
            }
        });
        flip.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Flip tab: it mirrors the photo each time it is tapped. It has no guard because
                // repeating a flip is harmless; two taps restore the original orientation.
                Const.Ad_Ctr++;
                scrollX = flip.getLeft() - startmenu.getWidth() / 2 + flip.getWidth() / 2;
                startmenu.smoothScrollTo(scrollX, 0);
                fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipnc));
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFlipTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                // Marks flip as the active tab with the bgstickers background and clears every
                // other tab's background.
                close.setBackgroundResource(0);
                flip.setBackgroundResource(R.drawable.bgstickers);
                own.setBackgroundResource(0);
                save.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                if (mCurrentView1 != null) {
                    mCurrentView1.setInEdit(false);
                }
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (tCurrentTextView1 != null) {
                    tCurrentTextView1.setInEdit(false);
                    tCurrentTextView1.setControlsVisibility(false);
                }
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                // Mirror the photo horizontally
                Matrix matrix = new Matrix();
                // A scale of -1 on x mirrors left to right, and y is unchanged. Passed through
                // createBitmap, this gives a new bitmap the same size as the source.
                matrix.postScale(-1, 1);
                // Assumes the photo view holds a BitmapDrawable, which is true once setImageBitmap
                // has run in onCreate. The cast would fail for any other drawable type.
                BitmapDrawable drawable = (BitmapDrawable) mVoolImg1.getDrawable();
                Bitmap mainBitmap = drawable.getBitmap();
                // The filter flag is true, so pixels are smoothed as they are sampled. The result
                // is a new bitmap; the view's old bitmap is not changed.
                Bitmap modifiedBitmap = Bitmap.createBitmap(mainBitmap, 0, 0, mainBitmap.getWidth(), mainBitmap.getHeight(), matrix, true);
                // Publishes the flipped bitmap through Const so snapshots and later screens see
                // the flipped photo, not the one loaded at start-up.
                Const.bmp_view = modifiedBitmap;
                mVoolImg1.setImageBitmap(modifiedBitmap);

            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Text tab: Const.text_select makes it act once. It is cleared in onCreate, so the
                // tab works again after this activity is recreated.
                if (!Const.text_select) {
                    Const.text_select = true;
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    close.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    own.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    // Only the text tab keeps the bgstickers background. Unlike the other tabs,
                    // its own icon stays on textng.
                    text.setBackgroundResource(R.drawable.bgstickers);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    deleteCache(ColorsView1.this);
                    freeMemory();
                    // The menu scroll happens after the cache cleanup; the centring formula is the
                    // same as for Adjust.
                    scrollX = text.getLeft() - startmenu.getWidth() / 2 + text.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);
                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    Const.Ad_Ctr++;
                    // Opens the text entry dialog, after all editing views are deselected and the
                    // panels are hidden.
                    dailogart2();
                }
            }
        });
        stickers.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Stickers tab: sticker_select blocks repeat taps, and the shown code resets it
                // only in onCreate.
                if (!sticker_select) {
                    sticker_select = true;
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersnc));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    close.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    own.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(R.drawable.bgstickers);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    deleteCache(ColorsView1.this);
                    freeMemory();
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    // Also hides the background list, which Adjust hides too but most other tabs
                    // leave alone.
                    bglist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    scrollX = stickers.getLeft() - startmenu.getWidth() / 2 + stickers.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);

                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    Log.d("start: " + stickuse, "start:; " + movies2.size());
                    // The list is emptied before it is rebuilt, so opening the menu again does not
                    // duplicate entries. A null list is skipped here but is needed for the add
                    // call below.
                    if (mRecyclerViewItems1 != null) {
                        mRecyclerViewItems1.clear();
                    }
                    // Builds one newMovie1 per sticker id, with index p as the position. The same
                    // id serves as both the category id and the cover. For example, p = 0 pairs
                    // FileNameStringsnames[0] with FileNameStick1[0] twice.
                    for (int p = 0; p < FileNameStick1.length; p++) {
                        String category = FileNameStringsnames[p];
                        int cat_id = FileNameStick1[p];
                        int cover = FileNameStick1[p];
                        Log.d("contdada " + p, "k:asasas " + cat_id);
                        menustck = new newMovie1(p, category, cat_id,
                                cover);
                        mRecyclerViewItems1.add(menustck);
                    }
                    Const.Ad_Ctr++;
                    // Hands the rebuilt list to offlinegallery1 after counting the tap toward the
                    // interstitial.
                    offlinegallery1(mRecyclerViewItems1);
                }

            }
        });
        fEffect.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Effects tab: it runs once per Const.effect_select cycle, scrolls to itself and
                // highlights its own icon and label before capturing the canvas.
                if (!Const.effect_select) {
                    Const.effect_select = true;
                    scrollX = fEffect.getLeft() - startmenu.getWidth() / 2 + fEffect.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsnc));
                    fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);

                    // Renders the whole editing canvas (photo, frame, stickers and text) into the
                    // view's drawing cache. The editing views were deselected just above, so their
                    // edit controls are not drawn into the snapshot.
                    first.setDrawingCacheEnabled(true);
                    first.buildDrawingCache();
                    Bitmap eff_bmp_view = first.getDrawingCache();

                    // Copies the cached bitmap into Const.eff_bmp_view before destroyDrawingCache
                    // runs, so EffectActivity2 works from a copy taken while the cache was still
                    // live.
                    Const.eff_bmp_view = Bitmap.createBitmap(eff_bmp_view, 0, 0, eff_bmp_view.getWidth(), eff_bmp_view.getHeight());
                    freeMemory();

                    first.destroyDrawingCache();
                    Const.Ad_Ctr++;
                    // The next screen reads the snapshot from Const, so the snapshot has to be
                    // stored before startActivity is called.
                    Intent in1 = new Intent(ColorsView1.this, EffectActivity2.class);
                    startActivity(in1);

                }
            }
        });
        fOverlays.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Overlays tab: guarded by Const.overlay_select. It captures the canvas into
                // Const.eff_bmp_view the same way the effects tab does and then opens LoadOverlay.
                if (!Const.overlay_select) {
                    Const.overlay_select = true;
                    // Reverts the overlay icon and label to grey one second after the tap.
                    // Handler() uses the looper of the calling thread, here the UI thread, so the
                    // views are touched safely.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                            fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        }
                    }, 1000);
                    scrollX = fOverlays.getLeft() - startmenu.getWidth() / 2 + fOverlays.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlaync));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    // Snapshot of the canvas for the overlay screen, taken after the editing views
                    // are deselected so their controls stay out of it.
                    first.setDrawingCacheEnabled(true);
                    first.buildDrawingCache();
                    Bitmap eff_bmp_view = first.getDrawingCache();

                    Const.eff_bmp_view = Bitmap.createBitmap(eff_bmp_view, 0, 0, eff_bmp_view.getWidth(), eff_bmp_view.getHeight());
                    freeMemory();

                    first.destroyDrawingCache();
                    Const.Ad_Ctr++;
                    // LoadOverlay is started only after Const.eff_bmp_view holds the new capture.
                    Intent in1 = new Intent(ColorsView1.this, LoadOverlay.class);
                    startActivity(in1);

                }
            }
        });
        fFilters.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Filters tab: guarded by Const.filter_select. Its scroll uses fOverlays' position
                // and width, so the menu centres on the overlays item.
                if (!Const.filter_select) {
                    Const.filter_select = true;
                    scrollX = fOverlays.getLeft() - startmenu.getWidth() / 2 + fOverlays.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);
                    // Same one-second revert as overlays, applied to the filters icon and label.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                            fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        }
                    }, 1000);
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filternc));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);

                    first.setDrawingCacheEnabled(true);
                    first.buildDrawingCache();
                    Bitmap eff_bmp_view = first.getDrawingCache();

                    // Filter input: a copy of the current canvas. Unlike effects and overlays,
                    // this handler does not call freeMemory after the copy.
                    Const.eff_bmp_view = Bitmap.createBitmap(eff_bmp_view, 0, 0, eff_bmp_view.getWidth(), eff_bmp_view.getHeight());

                    first.destroyDrawingCache();
                    Const.Ad_Ctr++;
                    // LoadFilters reads Const.eff_bmp_view, which is filled just above.
                    Intent in1 = new Intent(ColorsView1.this, LoadFilters.class);
                    startActivity(in1);

                }
            }
        });
        bgs1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Frames tab: guarded by Const.bg_select. It highlights no icon of its own, only
                // the bgstickers background on bgs1.
                if (!Const.bg_select) {
                    Const.bg_select = true;
                    scrollX = bgs1.getLeft() - startmenu.getWidth() / 2 + bgs1.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    close.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    own.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(R.drawable.bgstickers);
                    adjust.setBackgroundResource(0);
                    deleteCache(ColorsView1.this);
                    freeMemory();
                    // Cleared before the frame screen opens, so that screen starts with colorclick
                    // false.
                    colorclick = false;
                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    // Fixed values written to shared Const state for innerframeActivity to read
                    // when it starts. They are set before startActivity so they are in place when
                    // that screen is created.
                    Const.fr1val = 1;
                    Const.bgs1val = 0;
                    Const.position = 2;
                    Const.tab1position = 2;
                    Const.Ad_Ctr++;
                    Intent in1 = new Intent(ColorsView1.this, innerframeActivity.class);
                    startActivity(in1);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                // Close tab: close_select blocks repeat taps until the exit dialog's buttons or
                // its dismiss listener clear it.
                if (!close_select) {
                    close_select = true;
                    Const.Ad_Ctr++;
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backnc));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    close.setBackgroundResource(R.drawable.bgstickers);
                    flip.setBackgroundResource(0);
                    own.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    deleteCache(ColorsView1.this);
                    freeMemory();
                    // Sets both Const stop flags before the exit dialog is shown, whatever the
                    // user then picks.
                    Const.viewstop = true;
                    Const.stop = true;
                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    // The exit dialog appears only when imagesaved is false. Otherwise the handler
                    // ends after resetting the views, and close_select stays set.
                    if (imagesaved == false) {
                        // Custom dialog with no title that uses the exit layout. It has three
                        // buttons: save then finish, finish without saving, and cancel.
                        final Dialog dialog = new Dialog(ColorsView1.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.exit);
                        TextView text = (TextView) dialog.findViewById(R.id.textView);
                        text.setText("Do you want to save this image?");
                        text.setGravity(Gravity.CENTER);
                        // A transparent window background lets the layout's own shape show instead
                        // of the default dialog frame.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        final Button yes = (Button) dialog.findViewById(R.id.button);
                        Button no = (Button) dialog.findViewById(R.id.button1);
                        Button cancel = (Button) dialog.findViewById(R.id.button2);
                        // Save and exit. The button is made unclickable first so a double tap
                        // cannot save twice, and the dialog is cancelled before the canvas is
                        // captured.
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close_select = false;
                                yes.setClickable(false);
                                dialog.cancel();
                                // Captures the full canvas as the final image in Const.bmp_view
                                // and then releases the cache.
                                first.setDrawingCacheEnabled(true);
                                first.buildDrawingCache();
                                Bitmap source = first.getDrawingCache();
                                Const.bmp_view = Bitmap.createBitmap(source, 0, 0,
                                        source.getWidth(), source.getHeight());
                                first.destroyDrawingCache();
                                Const.bgval = 0;
                                // Saves the captured bitmap, then resets the shared image state
                                // (imguri, frames_view back to reset_frames_view, cropTouch)
                                // before finishing. The next editing session does not inherit this
                                // photo.
                                saveBitmap(Const.bmp_view);
                                Const.imguri = null;
                                Const.frames_view = Const.reset_frames_view;
                                Const.cropTouch = 4;

                                // Leaves the editor once saving is done; ColorsView1.this refers
                                // to the activity from inside the inner listener.
                                ColorsView1.this.finish();
                            }
                        });
                        // Exit without saving. It clears the photo URI, frame, sticker bitmap and
                        // lock counters in Const, so a later session starts empty.
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close_select = false;
                                Const.imguri = null;
                                Const.frames_view = Const.reset_frames_view;
                                Const.bglock = 0;
                                Const.stlock = 0;
                                Const.stickerbmp = null;
                                imagesaved = false;
                                Const.cropTouch = 4;
                                dialog.cancel();
                                // cancel() comes before finish(); both run, and the dismiss
                                // listener resets close_select again.
                                ColorsView1.this.finish();

                            }
                        });
                        // Cancel: it stays on the editor and restores every icon and label to
                        // unselected, including the close tab's own.
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close_select = false;
                                fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                                fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                                fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                                fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                                fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                                fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                                fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                                fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                                fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                                fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                                fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                                fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                                fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                // cancel() triggers dismissal, so the dismiss listener below also
                                // runs.
                                dialog.cancel();

                            }
                        });
                        // Runs on every way the dialog closes, including the back button and
                        // tapping outside it. It re-enables the close tab and un-highlights only
                        // its own icon and label.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                close_select = false;

                                fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                // Save tab: guarded by Const.save_select. The tap does not increment Ad_Ctr, so
                // the ad decision depends only on earlier taps.
                if (!Const.save_select) {
                    Const.save_select = true;
                    // Reverts the save highlight after one second, while the rest of this handler
                    // and the next screen carry on.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            fSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                            fSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        }
                    }, 1000);
                    scrollX = save.getLeft() - startmenu.getWidth() / 2 + save.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);
                    // Highlights save right away; the delayed runnable above turns it grey again.
                    fSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.savenc));
                    fSaveTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    // Cleanup runs before the canvas snapshot, so earlier cached data is released
                    // first.
                    freeMemory();
                    deleteCache(ColorsView1.this);
                    close.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    own.setBackgroundResource(0);
                    save.setBackgroundResource(R.drawable.bgstickers);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);

                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }

                    // Captures the canvas after deselecting stickers and text, so the saved image
                    // contains no edit handles.
                    first.setDrawingCacheEnabled(true);
                    first.buildDrawingCache();
                    Bitmap source = first.getDrawingCache();
                    Const.bmp_view = Bitmap.createBitmap(source, 0, 0,
                            source.getWidth(), source.getHeight());
                    first.destroyDrawingCache();
                    Const.bgval = 0;
                    // Marks Const state for the next screen: bgval and imguri are cleared and
                    // crop_save is set, before saveBitmap writes the image.
                    Const.crop_save = 1;
                    Const.imguri = null;
                    saveBitmap(Const.bmp_view);

                    // Shows the interstitial only when one is loaded and at least five counted
                    // taps have built up. For example, taps on adjust, flip, brightness, contrast
                    // and stickers give Ad_Ctr 5, so save shows the ad; otherwise ShareNewActivity
                    // opens at once.
                    if (mInterstitialAd != null && Const.Ad_Ctr >= 5) {
                        mInterstitialAd.show(ColorsView1.this);
                        // The callback controls what happens after the ad, including navigation.
                        // ShareNewActivity opens only from the dismissed callback when an ad is
                        // shown.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Const.Ad_Ctr = 0;
                                // An interstitial can be shown once, so the reference is dropped
                                // and a new one is requested, and the tap counter restarts at
                                // zero.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                loadInterstitialAd();
                                Intent in1 = new Intent(ColorsView1.this, ShareNewActivity.class);
                                startActivity(in1);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        // No ad shown, so the share screen opens straight after saving.
                        Intent in1 = new Intent(ColorsView1.this, ShareNewActivity.class);
                        startActivity(in1);
                    }
                }

            }
        });
        own.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Add-photo tab: cam_select blocks repeats until the source dialog's camera or
                // gallery choice, or its dismissal, clears it.
                if (!cam_select) {
                    cam_select = true;
                    Const.Ad_Ctr++;
                    scrollX = own.getLeft() - startmenu.getWidth() / 2 + own.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotonc));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    fContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    fSatureIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    fHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                    fBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSatureTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAddphotoTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    close.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    // Only the add-photo tab keeps the bgstickers background while the source
                    // dialog is open.
                    own.setBackgroundResource(R.drawable.bgstickers);
                    save.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);

                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);

                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    // Dialog for choosing the photo source. It is stored in dialog1 so the
                    // instance outlives this handler.
                    dialog1 = new Dialog(ColorsView1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    // Window animations come from the DialogAnimation style; they apply to the
                    // dialog's window when it appears and disappears.
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
                    // Camera: it re-enables the tab, restores its grey look, gives the photo view
                    // a new MultiTouchListener so gestures start from fresh state, and calls
                    // oncamera1.
                    camera.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            cam_select = false;
                            fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                            fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            mVoolImg1.setOnTouchListener(new MultiTouchListener());
                            oncamera1();
                        }
                    });
                    ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
                    // Gallery: it does the same resets as the camera choice, then calls
                    // ongallery1.
                    gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                            fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            mVoolImg1.setOnTouchListener(new MultiTouchListener());
                            cam_select = false;
                            ongallery1();
                        }
                    });
                    // Any way of closing the source dialog re-enables the add-photo tab and turns
                    // its icon and label grey.
                    dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            cam_select = false;
                            fAddphotoIv.setImageDrawable(getResources().getDrawable(R.drawable.addphotong));
                            fAddphotoTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        }
                    });
                    dialog1.show();

                }
            }
        });

        // Puts the current frame on the frame view at unscaled size. This runs whenever
        // Const.frames_view is set, not only for the photobg one-shot above.
        if (Const.frames_view != null) {
            Log.d("Const.frames_view: " + Const.frames_view.getWidth(), "Const.frames_view: " + Const.frames_view.getHeight());
            mVoolImage.setScaleX(1.0f);
            mVoolImage.setScaleY(1.0f);
            mVoolImage.setImageBitmap(Const.frames_view);
        }
        // A fresh StickerView1 is always assigned here, so the null checks on mCurrentView1 in the
        // handlers pass from this point on.
        mCurrentView1 = new StickerView1(this);
        mViews = new ArrayList<View>();
        mViews.clear();
        // The photo view's parent is kept so other views can be placed beside the photo.
        vg = (ViewGroup) mVoolImg1.getParent();

        // Pending text request from another screen: it opens the text dialog once and clears
        // Const.textsticker so recreation does not repeat it.
        if (Const.textsticker == 1) {
            dailogart2();
            Const.textsticker = 0;
        }
        // If a cropped image is waiting in Const, showImage gets it before the photo view receives
        // Const.bmp_view below.
        if (Const.cropimg != null) {
            showImage(Const.cropimg);
        }

        // Shows the shared photo bitmap and attaches gesture handling. Later code that reads the
        // drawable's size depends on this bitmap being set.
        mVoolImg1.setImageBitmap(Const.bmp_view);
        mVoolImg1.setOnTouchListener(new MultiTouchListener());
        barOpacity = (SeekBar) findViewById(R.id.opacity);
        barimgOpacity = (SeekBar) findViewById(R.id.imgopacity);
        // Captures the opacity slider's starting progress before any listener is attached.
        alpha = barOpacity.getProgress();

        // A sticker bitmap passed through Const.stickerbmp is added to the canvas when it is
        // non-null.
        mVoolsticker = Const.stickerbmp;
        // With Const.bgtouch set, any editing views that already exist leave edit mode before a
        // pending sticker is added below.
        if (Const.bgtouch) {

            if (mCurrentView1 != null) {
                mCurrentView1.setInEdit(false);
            }
            if (mCurrentEditTextView != null) {
                mCurrentEditTextView.setInEdit(false);
            }
            if (tCurrentTextView1 != null) {

                tCurrentTextView1.setInEdit(false);
                tCurrentTextView1.setControlsVisibility(false);
            }

        }
        // addStickerbitmsp receives the bitmap only when one was passed in.
        if (mVoolsticker != null) {
            addStickerbitmsp(mVoolsticker);
        }
        // Attaches the two opacity listeners from their fields after the sticker, if any, has been
        // added.
        barOpacity
                .setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);
        barimgOpacity
                .setOnSeekBarChangeListener(barimgOpacityOnSeekBarChangeListener);
        // Center the scaled image on the focus point
        Drawable drawable = mVoolImg1.getDrawable();
        // Intrinsic size of the bitmap shown on mVoolImg1, so the centring below uses image
        // pixels, not view bounds.
        mImageHeight = drawable.getIntrinsicHeight();
        mImageWidth = drawable.getIntrinsicWidth();
        float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
        float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;
        // Scales about the origin and then moves the scaled centre onto the focus point. For
        // example, an 800x600 image at scale 1 has centre (400, 300); with focus (540, 800) the
        // translation is (140, 500).
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY
                - scaledImageCenterY);
        // Looks up these three views again, assigning the same objects to their static fields a
        // second time.
        seekbarlayout = (RelativeLayout) findViewById(R.id.seekbarlayout);
        mVoolfadebar = (ScrollView) findViewById(R.id.horizontalScrollView2);
        mVoolimgfadebar = (ScrollView) findViewById(R.id.horizontalScrollView4);
        // Shrinks a view to 90% about its own centre over 150 ms. A repeat count of 3 with REVERSE
        // gives four passes (shrink, grow, shrink, grow), about 600 ms in total, ending at full
        // size.
        mVoolAnim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mVoolAnim.setDuration(150);
        mVoolAnim.setInterpolator(new LinearInterpolator());
        mVoolAnim.setRepeatCount(3);
        mVoolAnim.setRepeatMode(Animation.REVERSE);

    }//Oncreate end here

}
