/*
 * Runs the main editing screen of a photo editor: onCreate binds a toolbar of tool entries, a
 * movable foreground image over a background image, and four color-adjustment seek bars, then
 * wires a click handler for every tool. Most handlers follow one pattern: bump Const.Ad_Ctr,
 * highlight their own entry, grey the rest, deselect the current stickers and hide other panels. A
 * handler then either acts in place (flip, toggle a panel, pick a color) or snapshots a view into
 * a static Const bitmap and starts another activity. Static fields here and on Const carry state
 * between screens, and boolean guards block re-entry.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.util.TypedValue;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.adapter.ColorFilterGenerator;
import com.quasaria.friendship.Photoeditor.model.newMovie1;
import com.quasaria.friendship.Photoeditor.util.MultiTouchListener;
import com.quasaria.friendship.Photoeditor.view.StickerView;
import com.quasaria.friendship.Photoeditor.view.StickerViewText;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the editor canvas and toolbar. It implements View.OnTouchListener and
 * View.OnClickListener, but every handler wired in onCreate is an anonymous listener, so the
 * toolbar does not route through those interfaces. Many views are held in public static fields,
 * which means they outlive a single instance of the activity and point at whichever instance last
 * ran onCreate.
 */
public class ColorsView extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Static list that onCreate replaces with a fresh empty ArrayList every time the screen is
     * created, so entries from an earlier instance are dropped at that point.
     */
    public static ArrayList<View> mViews;

    /**
     * Set true by the color picker's OK button after a background color is applied, and reset to
     * false at the start of onCreate, so it only reports a color choice made during the current
     * instance.
     */
    public static boolean colorclick = false;
    /**
     * Screen height and width in pixels, filled from the default display's metrics in onCreate;
     * being static, they keep the last measured values across instances and are used to place the
     * focus point.
     */
    static int mVoolheight;
    static int mVoolwidth;
    /**
     * The sticker currently being edited, if any. Almost every toolbar handler calls
     * setInEdit(false) on it when non-null, so tapping any tool takes the sticker out of edit mode
     * before the tool acts.
     */
    public static StickerView mCurrentView;

    /**
     * The text sticker currently being edited, if any. Toolbar handlers call both setInEdit(false)
     * and setControlsVisibility(false) on it when non-null, so its handles are hidden before a
     * tool acts or before the canvas is snapshotted.
     */
    public static StickerViewText tCurrentTextView;

    /**
     * Labels of the toolbar entries. The selected tool's label is set to R.color.btntextcolor2 and
     * every other label to R.color.graytextcolor, so at most one label is highlighted after a
     * handler runs.
     */
    public static TextView sEraserTv, sCutTv, sEffectsTv, sBgroundsTv, sBgColorTv,
            sDuplicateTv, sTextTv, sFlipTv, sAdjustTv, sStickersTv, sSaveTv, sSetWallTv, sFiltersTv,
            sOverlayTv, sBrightTv, sContrastTv, sSaturationTv, sHueTv, sBackTv;


    /**
     * Icons of the toolbar entries. Each has a pair of drawables, the nc variant for the chosen
     * tool and the ng variant otherwise; the four adjustment icons instead switch between a plain
     * drawable and one ending in c.
     */
    public static ImageView sEraserIv, sCutIv, sEffectsIv, sBgroundsIv,
            sBgColorIv, sDuplicateIv, sTextIv, sFlipIv, sAdjustIv, sStickersIv, sSaveIv, sSetWallIv,
            sFiltersIv, sOverlayIv, sBrightIv, sContrastIv, sSaturationIv, sHueIv, sBackIv;

    /**
     * mVoolImage shows the background bitmap and is the target of the flip tool; mVoolImg1 shows
     * the foreground bitmap from Const.bmp_view, can be dragged through MultiTouchListener and
     * receives the brightness, contrast, saturation and hue color filter.
     */
    public static ImageView mVoolImage, mVoolImg1;
    public static FrameLayout frametest;
    /**
     * blur is reset to 0 when a background color is picked; barOpacity and blur are read once in
     * onCreate to seed alpha and blurimg.
     */
    public static SeekBar blur,barOpacity,barimgOpacity;
    /**
     * Brightness, contrast, saturation and hue bars for the foreground image; each listener
     * combines its live value with the stored values of the other three.
     */
    public static SeekBar simgbright1, simgcontrast1, simgsature1, simghue1;
    public static HorizontalScrollView bglist;
    /**
     * Containers found by id in onCreate, then looked up again near the end of onCreate with the
     * same ids, so both lookups leave the fields on the same views.
     */
    public static ScrollView mVoolfadebar, mVoolblurbar, mVoolimgfadebar;
    /**
     * seekbarlayout1 is the adjust panel that the adjust entry toggles; seekbarlayout is hidden by
     * most other tools. Both are hidden whenever another panel-opening tool is chosen.
     */
    public static RelativeLayout seekbarlayout, seekbarlayout1;
    public static LinearLayout seek;
    /**
     * mVoolBarHeight is 50dp in pixels, set near the end of onCreate; alpha and blurimg copy the
     * opacity and blur bars' progress at creation time; mVoolStatusBarHeight comes from
     * getStatusBarHeight.
     */
    int mVoolBarHeight, alpha, blurimg, mVoolStatusBarHeight;
    private ViewGroup vg;
    private HorizontalScrollView efflist;
    private Animation mVoolAnim;
    /**
     * sbright, scontrast, ssature and shue are the four adjustment buttons; slseekb, slseekc,
     * slseeks and slseekh are the rows holding their seek bars, and at most one of those rows is
     * left visible by any handler.
     */
    LinearLayout sbright, scontrast, ssature, shue,
            slseekb, slseekc, slseeks, slseekh;
    private LinearLayout mAddphoto, first, mEffects, mFilters, mOverlays;
    AlertDialog.Builder mVoolalert;
    private Bitmap mVoolsticker;
    private HorizontalScrollView startmenu;
    /**
     * Toolbar entries. A chosen entry gets R.drawable.bgstickers as its background and the others
     * get resource 0, which clears the background, so the backgrounds mark the current tool.
     */
    private LinearLayout adjust, text, close, cut, duplicate, flip, erase, colorbg, stickers, save, bgs1,setwal;
    int mNoOfColumns;
    private RelativeLayout mRelAllDraw;
    /**
     * Last contrast, hue and saturation values set by their seek bars. They stay 0 until the
     * matching bar first moves, and are fed into every color filter update together with the live
     * brightness progress.
     */
    public int contrast;
    public int hueint;
    public int satur;
    /**
     * Read by the back entry: the save-before-exit dialog is shown only while this is false; the
     * "No" button sets it false again.
     */
    boolean imagesaved;
    /**
     * Scroll offset that centres a tapped entry in the toolbar, computed as entry.getLeft() minus
     * half the toolbar width plus half the entry width. With getLeft 600, toolbar width 1080 and
     * entry width 120: 600 - 540 + 60 = 120.
     */
    int scrollX;
    /**
     * Guard for the add-photo dialog: set on open, cleared by the camera and gallery buttons and
     * by the dialog's dismiss listener, so a second tap while the dialog is up does nothing.
     */
    private boolean cam_select;
    /**
     * Guard for the back entry: set when the handler runs and cleared by each button of the exit
     * dialog and by its dismiss listener.
     */
    private boolean close_select;
    /**
     * Guard for the sticker entry; the stickers handler sets it and onCreate clears it, so the
     * sticker list is built at most once per guard cycle.
     */
    private boolean sticker_select;
    private boolean stickuse;
    /**
     * Initial color passed to the color picker dialog each time the background-color entry opens
     * it.
     */
    private int currentBackgroundColor;
    private List<Object> bgcatList;
    private List<Object> movies2;
    /**
     * Sticker menu items rebuilt from FileNameStringsnames and FileNameStick1 each time the
     * sticker entry runs; it is cleared first when non-null so entries do not pile up.
     */
    private List<Object> mRecyclerViewItems1;
    private newMovie1 menustck;
    /**
     * Parallel arrays for the sticker menu: entry i takes its name from FileNameStringsnames[i]
     * and its drawable id from FileNameStick1[i], so the name array must be at least as long as
     * the id array.
     */
    String[] FileNameStringsnames;
    int[] FileNameStick1;
    /**
     * Transform built at the end of onCreate from mScaleFactor, the foreground drawable's
     * intrinsic size and the focus point.
     */
    private Matrix mMatrix;
    /**
     * Scale applied to the foreground image size when the matrix centres it on the focus point.
     */
    private float mScaleFactor;
    /**
     * Focus point the scaled image is centred on; onCreate sets it to half the screen width and
     * the screen height divided by 2.4.
     */
    private float mFocusX;
    private float mFocusY;
    private int mImageHeight;
    private int mImageWidth;

    /**
     * Add-photo dialog; recreated each time the add-photo entry opens it.
     */
    private Dialog dialog1;

    /**
     * Loaded interstitial or null. The save handler shows it only when non-null, and the dismissal
     * and failure callbacks set it back to null so the same ad is not shown twice.
     */
    private InterstitialAd mInterstitialAd;

    private String ADMOB_AD_UNIT_ID;
    AdLoader.Builder builder;
    /**
     * Listeners attached to the image opacity, opacity and blur bars at the end of onCreate.
     */
    SeekBar.OnSeekBarChangeListener barimgOpacityOnSeekBarChangeListener;
    SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener;
    SeekBar.OnSeekBarChangeListener blurOnSeekBarChangeListener;

        /**
         * Helper for sizing grids to the screen width.
         */
        public static class Utility {
            public static  int calculateNoOfColumns(Context context) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // Converts the screen width to density-independent pixels and divides by 100,
                // truncating. For 1080 px at density 2.625: 1080 / 2.625 = 411.4 dp, / 100 = 4.11,
                // cast to 4 columns. A screen under 100 dp wide gives 0.
                int noOfColumns = (int) (displayMetrics.widthPixels / displayMetrics.density / 100);
                return noOfColumns;
            }
        }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the whole screen: binds views, resets guards, starts ad and image loading, wires
        // every toolbar handler, then restores the background, foreground and pending sticker from
        // Const. Handlers are wired before the bitmaps are applied, so a tap cannot reach a
        // handler whose views are still unbound once the layout is shown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        // Clears every re-entry guard, so a tool left "in use" by a previous instance (for example
        // one that opened another screen) can be used again.
        Const.text_select = false;
        Const.bg_select = false;
        Const.effect_select = false;
        Const.filter_select = false;
        Const.overlay_select = false;
        sticker_select = false;
        Const.save_select = false;
        close_select = false;
        cam_select = false;
        colorclick = false;
        // Keeps the foreground bitmap as it was on entry; the exit dialog's "No" button restores
        // Const.bmp_view from this, discarding edits made here.
        Const.tempbitmap = Const.bmp_view;
        sBackIv = (ImageView) findViewById(R.id.sBackIV);

        frametest = (FrameLayout) findViewById(R.id.vg_canvas);

        simgbright1 = (SeekBar) findViewById(R.id.imgbright);
        simgcontrast1 = (SeekBar) findViewById(R.id.imgcontrast);
        simgsature1 = (SeekBar) findViewById(R.id.imgsatur);
        simghue1 = (SeekBar) findViewById(R.id.imghue);

        sbright = (LinearLayout) findViewById(R.id.bright);
        scontrast = (LinearLayout) findViewById(R.id.contrast);
        ssature = (LinearLayout) findViewById(R.id.satur);
        shue = (LinearLayout) findViewById(R.id.hue);

        mAddphoto = (LinearLayout) findViewById(R.id.own);
        slseekb = (LinearLayout) findViewById(R.id.lseekb);
        slseekc = (LinearLayout) findViewById(R.id.lseekc);
        slseeks = (LinearLayout) findViewById(R.id.lseeks);
        slseekh = (LinearLayout) findViewById(R.id.lseekh);

        sEraserIv = (ImageView) findViewById(R.id.sEraseIV);
        sCutIv = (ImageView) findViewById(R.id.sCutIV);
        sBgroundsIv = (ImageView) findViewById(R.id.sBackgroundIV);
        sBrightIv = (ImageView) findViewById(R.id.sBrightIV);
        sContrastIv = (ImageView) findViewById(R.id.sContrastIV);
        sSaturationIv = (ImageView) findViewById(R.id.sSaturIV);
        sHueIv = (ImageView) findViewById(R.id.sHueIV);
        sBgColorIv = (ImageView) findViewById(R.id.sBgColorIV);
        sFlipIv = (ImageView) findViewById(R.id.sFlipIV);
        sAdjustIv = (ImageView) findViewById(R.id.sAdjustIV);
        sSaveIv = (ImageView) findViewById(R.id.sSaveIV);
        sSetWallIv = (ImageView) findViewById(R.id.sSetWallIV);
        sStickersIv = (ImageView) findViewById(R.id.sStickersIV);
        sDuplicateIv = (ImageView) findViewById(R.id.sDuplicateIV);
        sTextIv = (ImageView) findViewById(R.id.sTextIV);
        sEffectsIv = (ImageView) findViewById(R.id.sEffectsIV);
        sFiltersIv = (ImageView) findViewById(R.id.sFiltersIV);
        sOverlayIv = (ImageView) findViewById(R.id.sOverlayIV);

        sBackTv = (TextView) findViewById(R.id.sBackTV);
        sEraserTv = (TextView) findViewById(R.id.sEraseTV);
        sCutTv = (TextView) findViewById(R.id.sCutTV);
        sEffectsTv = (TextView) findViewById(R.id.sEffectsTV);
        sBgroundsTv = (TextView) findViewById(R.id.sBackgroundTV);
        sBgColorTv = (TextView) findViewById(R.id.sBgColorTV);
        sFlipTv = (TextView) findViewById(R.id.sFlipTV);
        sAdjustTv = (TextView) findViewById(R.id.sAdjustTV);
        sBrightTv = (TextView) findViewById(R.id.sBrightTV);
        sContrastTv = (TextView) findViewById(R.id.sContrastTV);
        sSaturationTv = (TextView) findViewById(R.id.sSaturTV);
        sHueTv = (TextView) findViewById(R.id.sHueTV);
        sSaveTv = (TextView) findViewById(R.id.sSaveTV);
        sSetWallTv = (TextView) findViewById(R.id.sSetWallTV);
        sStickersTv = (TextView) findViewById(R.id.sStickersTV);
        sDuplicateTv = (TextView) findViewById(R.id.sDuplicateTV);
        sTextTv = (TextView) findViewById(R.id.sTextTV);
        sFiltersTv = (TextView) findViewById(R.id.sFiltersTV);
        sOverlayTv = (TextView) findViewById(R.id.sOverlayTV);
        // Loads images and ads and clears caches before the rest of the views are bound; none of
        // these calls touches the views looked up below.
        loadImagesown();
        loadnativeAdnew();
        loadInterstitialAd();
        loadInterstitialAds();
        deleteCache(this);
        freeMemory();

        // Native ad unit id read from string resources; the builder is created here but not loaded
        // within onCreate.
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);

        first = (LinearLayout) findViewById(R.id.first);
        mRelAllDraw = (RelativeLayout) findViewById(R.id.relAllDraw);
        // Status bar height and full display metrics are captured once; mVoolwidth and mVoolheight
        // feed the focus point computed below.
        mVoolStatusBarHeight = getStatusBarHeight();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        mVoolwidth = displaymetrics.widthPixels;
        mVoolheight = displaymetrics.heightPixels;
        Log.d("mVoolwidth" + mVoolwidth, "mVoolheight" + mVoolheight);


        movies2 = new ArrayList<>();

        bgcatList = new ArrayList<>();

        getWindowManager().getDefaultDisplay();

        // On a 1080 x 2340 screen this gives a focus of (540.0, 975.0): horizontally centred and a
        // little above the vertical middle because of the 2.4 divisor.
        mFocusX = (mVoolwidth / 2.0f);
        mFocusY = (mVoolheight / 2.4f);

        Log.d("mFocusX:value: " + mFocusX, "mFocusX: mFocusY " + mFocusY);

        efflist = (HorizontalScrollView) findViewById(R.id.efflist);

        mEffects = (LinearLayout) findViewById(R.id.effects);
        mFilters = (LinearLayout) findViewById(R.id.filters);
        mOverlays = (LinearLayout) findViewById(R.id.overlays);

        seekbarlayout = (RelativeLayout) findViewById(R.id.seekbarlayout);
        seekbarlayout1 = (RelativeLayout) findViewById(R.id.seekbarlayout1);
        mVoolfadebar = (ScrollView) findViewById(R.id.horizontalScrollView2);
        mVoolblurbar = (ScrollView) findViewById(R.id.horizontalScrollView3);
        mVoolimgfadebar = (ScrollView) findViewById(R.id.horizontalScrollView4);
        adjust = (LinearLayout) findViewById(R.id.adjust);


        startmenu = (HorizontalScrollView) findViewById(R.id.startmenu);
        // Background image; tapping it acts as "deselect all".
        mVoolImage = (ImageView) findViewById(R.id.iv_effect_img);
        mVoolImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes both stickers out of edit mode and resets every toolbar icon and label to
                // its unselected look, without hiding any panel or changing any bitmap.
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            }
        });

        // Const.photobg == 1 means a new background is waiting; it is shown once and the flag
        // cleared, so a later recreation does not reapply it through this branch.
        if (Const.photobg == 1) {
            mVoolImage.setImageBitmap(Const.background_view);
            Const.photobg = 0;
        }
        flip = (LinearLayout) findViewById(R.id.flip);
        cut = (LinearLayout) findViewById(R.id.cut);
        duplicate = (LinearLayout) findViewById(R.id.duplicate);
        save = (LinearLayout) findViewById(R.id.save);
        close = (LinearLayout) findViewById(R.id.close);
        erase = (LinearLayout) findViewById(R.id.erase);
        colorbg = (LinearLayout) findViewById(R.id.bgcolor);
        text = (LinearLayout) findViewById(R.id.text);
        setwal = (LinearLayout) findViewById(R.id.setwal);
        stickers = (LinearLayout) findViewById(R.id.stickers);
        seek = (LinearLayout) findViewById(R.id.seek);
        bgs1 = (LinearLayout) findViewById(R.id.backgroundsOwn);

        bglist = (HorizontalScrollView) findViewById(R.id.bglist);


        mVoolImg1 = (ImageView) findViewById(R.id.iv_back_img);
        // Makes the foreground image draggable; camera and gallery choices install a new
        // MultiTouchListener again before picking a photo.
        mVoolImg1.setOnTouchListener(new MultiTouchListener());

        // Brightness bar: uses its own new progress plus the stored contrast, saturation and hue,
        // so moving it never resets the other three adjustments.
        simgbright1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                // For example, brightness 60 after contrast was set to 40 and the other bars never
                // moved passes (60, 40, 0, 0).
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(arg1, contrast, satur, hueint));

            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }
        });

        simgcontrast1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

                // Stores contrast so the brightness, saturation and hue listeners can reuse it;
                // brightness itself has no field and is read from its bar each time.
                contrast = simgcontrast1.getProgress();
                // Passes the live brightness progress, this bar's value and the stored saturation
                // and hue, so all four adjustments stay combined in one filter.
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), arg1, satur, hueint));
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }
        });

        simgsature1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                // Stores saturation for the other listeners before rebuilding the filter with the
                // live brightness progress, stored contrast and hue.
                satur = simgsature1.getProgress();
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), contrast, arg1, hueint));
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }
        });

        simghue1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                // Stores hue for the other listeners; the new filter uses live brightness plus
                // stored contrast and saturation.
                hueint = simghue1.getProgress();
                mVoolImg1.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), contrast, satur, arg1));

            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }
        });


        // Opens a photo source chooser; Const.isFromCamera records which source was picked before
        // OpenCamera or OpenGallery runs.
        mAddphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without this guard a quick double tap would stack two chooser dialogs.
                if (!cam_select) {
                    cam_select = true;
                    Const.Ad_Ctr++;
                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    // Borderless dialog with a transparent window background so only the getphoto
                    // layout is visible, animated with R.style.DialogAnimation.
                    dialog1 = new Dialog(ColorsView.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                    ImageView cameraopen = (ImageView) dialog1.findViewById(R.id.camera);
                    // Camera choice clears the guard before leaving so the entry works again on
                    // return; the dialog itself is not dismissed here.
                    cameraopen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cam_select = false;
                            Const.isFromCamera = true;
                            mVoolImg1.setOnTouchListener(new MultiTouchListener());
                            OpenCamera();

                        }
                    });
                    ImageView imageopen = (ImageView) dialog1.findViewById(R.id.gallery);
                    imageopen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Const.isFromCamera = false;
                            mVoolImg1.setOnTouchListener(new MultiTouchListener());
                            cam_select = false;
                            OpenGallery();

                        }
                    });
                    // Covers closing the chooser by back press or outside tap, which otherwise
                    // would leave cam_select stuck at true and the entry dead.
                    dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            cam_select = false;
                        }
                    });
                    dialog1.show();
                }
            }

        });


        // Set-wallpaper entry: highlights itself, closes panels and stickers, then asks for
        // confirmation; only "Yes" calls imgsetwall.
        setwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                Const.Ad_Ctr++;
                // Centres this entry in the toolbar; see scrollX for the formula.
                scrollX = setwal.getLeft() - startmenu.getWidth() / 2 + setwal.getWidth() / 2;
                startmenu.smoothScrollTo(scrollX, 0);

                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalnc));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.btntextcolor2));

                // Resource id 0 clears a background; only setwal keeps the bgstickers highlight.
                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                duplicate.setBackgroundResource(0);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(R.drawable.bgstickers);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                mEffects.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                efflist.setVisibility(View.GONE);

                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);

                // Stickers leave edit mode before the dialog so their handles are not on screen
                // while the wallpaper is being set.
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);

                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);

                }

                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);


                // Local builder that shadows the AdLoader builder field inside this handler.
                AlertDialog.Builder builder = new AlertDialog.Builder(ColorsView.this);
                builder.setMessage("Do you want to set this image as wallpaper");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After setting the wallpaper every entry returns to unselected, including
                        // this one, so no tool stays highlighted; the adjustment icons and labels
                        // are not reset in this branch.
                        imgsetwall();
                        sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                        sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                        sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                        sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                        sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                        sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                        sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                        sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                        sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                        sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                        sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                        sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                        sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                        sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                        sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                        sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    }
                });
                // "No" resets the toolbar the same way as "Yes" and dismisses without calling
                // imgsetwall.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                        sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                        sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                        sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                        sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                        sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                        sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                        sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                        sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                        sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                        sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                        sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                        sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                        sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                        sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                        sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });

        // Brightness button: hides the other three adjustment rows and the adjust panel,
        // highlights itself, then toggles its own row.
        sbright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Const.Ad_Ctr++;
                // Hiding the sibling rows first keeps at most one adjustment bar visible at a
                // time.
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightnessc));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));

                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBrightTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                // Hiding seekbarlayout1 means opening a single adjustment row closes the adjust
                // panel it came from.
                seekbarlayout1.setVisibility(View.GONE);
                // A second tap on the same button hides its row again.
                if (slseekb.getVisibility() == View.VISIBLE) {
                    slseekb.setVisibility(View.GONE);
                } else {
                    slseekb.setVisibility(View.VISIBLE);

                }


            }
        });

        // Contrast button: same pattern as brightness, toggling slseekc.
        scontrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Const.Ad_Ctr++;
                slseekb.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrastc));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                seekbarlayout1.setVisibility(View.GONE);
                if (slseekc.getVisibility() == View.VISIBLE) {
                    slseekc.setVisibility(View.GONE);
                } else {
                    slseekc.setVisibility(View.VISIBLE);

                }


            }
        });

        // Saturation button: same pattern, toggling slseeks.
        ssature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Const.Ad_Ctr++;
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturationc));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                seekbarlayout1.setVisibility(View.GONE);
                if (slseeks.getVisibility() == View.VISIBLE) {
                    slseeks.setVisibility(View.GONE);
                } else {
                    slseeks.setVisibility(View.VISIBLE);

                }


            }
        });

        // Hue button: same pattern, toggling slseekh.
        shue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Const.Ad_Ctr++;
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.huec));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                seekbarlayout1.setVisibility(View.GONE);
                if (slseekh.getVisibility() == View.VISIBLE) {
                    slseekh.setVisibility(View.GONE);
                } else {
                    slseekh.setVisibility(View.VISIBLE);

                }


            }
        });
        // Duplicate entry: highlights itself, closes panels and stickers, then adds the current
        // foreground bitmap as a new photo sticker.
        duplicate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                scrollX = duplicate.getLeft() - startmenu.getWidth() / 2 + duplicate.getWidth() / 2;
                startmenu.smoothScrollTo(scrollX, 0);


                Const.Ad_Ctr++;
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicatenc));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                duplicate.setBackgroundResource(R.drawable.bgstickers);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                efflist.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);

                }

                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);

                // With no foreground bitmap there is nothing to copy, so the user gets a toast
                // instead of a sticker.
                if (Const.bmp_view != null) {
                    addmyphotoSticker(Const.bmp_view);

                } else {
                    Toast.makeText(ColorsView.this, "Add Photo sticker", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Flip entry: highlights itself, closes panels and stickers, then mirrors the background
        // image left to right.
        flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                scrollX = flip.getLeft() - startmenu.getWidth() / 2 + flip.getWidth() / 2;
                startmenu.smoothScrollTo(scrollX, 0);
                Const.Ad_Ctr++;
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipnc));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(0);
                flip.setBackgroundResource(R.drawable.bgstickers);
                duplicate.setBackgroundResource(0);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                efflist.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);

                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);

                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);

                }

                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);
                // Only flips when a background bitmap is recorded; the flipped result replaces
                // Const.background_view so it persists beyond this screen.
                if (Const.background_view != null) {

                    // A scale of (-1, 1) mirrors x and keeps y; createBitmap translates the result
                    // back into positive coordinates, so the output has the same width and height
                    // as the source.
                    Matrix matrix = new Matrix();
                    matrix.postScale(-1, 1);
                    // Takes the bitmap actually shown, not Const.background_view, so a repeated
                    // flip mirrors the previous result and two flips restore the original
                    // orientation.
                    Bitmap src = ((BitmapDrawable) mVoolImage.getDrawable()).getBitmap();
                    // The true flag enables bilinear filtering while the matrix is applied.
                    Bitmap dest = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
                    Const.background_view = dest;
                    mVoolImage.setImageBitmap(dest);

                }
            }
        });


        // Adjust entry: highlights itself, clears caches, hides every other panel and the four
        // single adjustment rows, then toggles the adjust panel.
        adjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Const.Ad_Ctr++;
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustnc));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                scrollX = adjust.getLeft() - startmenu.getWidth() / 2 + adjust.getWidth() / 2;
                startmenu.smoothScrollTo(scrollX, 0);
                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                duplicate.setBackgroundResource(0);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(R.drawable.bgstickers);
                // Caches are cleared before the panel is shown; this does not touch the foreground
                // image.
                deleteCache(ColorsView.this);
                freeMemory();

                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);

                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);
                }
                seekbarlayout.setVisibility(View.GONE);
                bglist.setVisibility(View.GONE);
                efflist.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);

                // Tapping adjust again hides the panel, so the entry acts as a toggle.
                if (seekbarlayout1.getVisibility() == View.VISIBLE) {
                    seekbarlayout1.setVisibility(View.GONE);
                } else {
                    seekbarlayout1.setVisibility(View.VISIBLE);

                }
            }
        });

        // Background-color entry: opens a color wheel and, on OK, applies the chosen color as the
        // background.
        colorbg.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                // Disables the entry for 500 ms so a double tap cannot open two color pickers; the
                // posted runnable re-enables it on the main thread.
                colorbg.setClickable(false);
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        colorbg.setClickable(true);
                    }
                }, 500);


                // Counts the tap toward the interstitial threshold checked by the save handler.
                Const.Ad_Ctr++;
                deleteCache(ColorsView.this);
                freeMemory();

                scrollX = colorbg.getLeft() - startmenu.getWidth() / 2 + colorbg.getWidth() / 2;
                startmenu.smoothScrollTo(scrollX, 0);
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                duplicate.setBackgroundResource(0);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(R.drawable.bgstickers);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                efflist.setVisibility(View.GONE);
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);

                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);

                }

                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);


                // Flower-style wheel with density 12, starting from currentBackgroundColor, with a
                // text field for typing a color.
                ColorPickerDialogBuilder
                        .with(ColorsView.this)
                        .setTitle(R.string.color_dialog_title)
                        .initialColor(currentBackgroundColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorChangedListener(new OnColorChangedListener() {
                            @Override
                            public void onColorChanged(int selectedColor) {
                                // Handle on color change
                                Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
                            }
                        })
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            // OK applies the color: blur is reset to 0 first, colorclick is set,
                            // and this entry's icon and label go back to unselected because the
                            // dialog is closing.
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Resets the blur bar so the new plain color is not shown with a
                                // previous blur setting.
                                blur.setProgress(0);
                                colorclick = true;
                                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                // Passes only the selected color; the list of other colors from
                                // the picker is collected into a string afterwards.
                                changeBackgroundColor(selectedColor);
                                StringBuilder allColorsString = null;
                                if (allColors != null) {
                                    for (Integer color : allColors) {
                                        if (color == null)
                                            continue;
                                        if (allColorsString == null) {
                                            allColorsString = new StringBuilder("Color List:");
                                        }
                                        allColorsString.append("\r\n#" + Integer.toHexString(color).toUpperCase());

                                    }
                                }
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            }
                        })
                        .showColorEdit(true)
                        .setColorEditTextColor(ContextCompat.getColor(ColorsView.this, android.R.color.holo_blue_bright))
                        .build()
                        .show();
            }
        });



       // Back entry: highlights itself, clears caches, sets Const.viewstop and Const.stop, closes
       // stickers, and if the image is unsaved asks whether to save, discard or keep editing.
       close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Prevents a second exit dialog while one is open; every dialog button and the
                // dismiss listener clear it.
                if (!close_select) {
                    close_select = true;
                    Const.Ad_Ctr++;
                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backnc));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    close.setBackgroundResource(R.drawable.bgstickers);
                    cut.setBackgroundResource(0);
                    erase.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    duplicate.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    colorbg.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    efflist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    deleteCache(ColorsView.this);
                    freeMemory();


                    // Both stop flags are set on every back tap that passes the guard, before the
                    // dialog decides whether the screen actually closes.
                    Const.viewstop = true;
                    Const.stop = true;
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);

                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);

                    }

                    // The exit dialog uses the exit layout with three buttons: button saves and
                    // closes, button1 discards and closes, button2 keeps editing.
                    if (!imagesaved) {

                        final Dialog dialog = new Dialog(ColorsView.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.exit);

                        TextView text = (TextView) dialog.findViewById(R.id.textView);
                        text.setText("Do you want to save this image ?");
                        text.setGravity(Gravity.CENTER);

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        final Button yes = (Button) dialog.findViewById(R.id.button);
                        Button no = (Button) dialog.findViewById(R.id.button1);
                        Button add = (Button) dialog.findViewById(R.id.button2);

                        // Save-and-exit: snapshots the first layout as the final image, saves it
                        // and finishes.
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close_select = false;
                                // Disabling the button blocks a second tap from saving twice
                                // before the dialog closes.
                                yes.setClickable(false);
                                dialog.cancel();
                                // Drawing cache is enabled and built so getDrawingCache returns
                                // the current pixels of the first layout, stickers included.
                                first.setDrawingCacheEnabled(true);
                                first.buildDrawingCache();
                                Bitmap bitmap = first.getDrawingCache();
                                // Copies the cache into a new bitmap because destroyDrawingCache
                                // on the next line frees the original.
                                Const.bmp_view = Bitmap.createBitmap(bitmap, 0, 0,
                                        bitmap.getWidth(), bitmap.getHeight());
                                first.destroyDrawingCache();
                                // Resets bgval and puts the background back to its reset copy, so
                                // the next editing session starts from the default background.
                                Const.bgval = 0;
                                Const.background_view = Const.reset_background_view;
                                saveBitmap(Const.bmp_view);
                                finish();

                            }

                        });

                        // Discard-and-exit: restores backgrounds, locks and sticker state to their
                        // starting values and finishes without saving.
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close_select = false;
                                Const.background_view = Const.reset_background_view;
                                Const.bglock = 0;
                                Const.stlock = 0;
                                Const.stickerbmp = null;
                                // Restores the foreground captured in onCreate, undoing every
                                // change made to Const.bmp_view here.
                                Const.bmp_view = Const.tempbitmap;

                                imagesaved = false;
                                dialog.cancel();
                                finish();

                            }

                        });
                        // Keep-editing: resets the toolbar to unselected and closes the dialog
                        // without leaving the screen.
                        add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close_select = false;
                                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                dialog.cancel();
                            }

                        });
                        // Runs after any of the three buttons cancels the dialog, and after a back
                        // press or outside tap, so the guard is always released and the back entry
                        // loses its highlight.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                close_select = false;
                                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                            }
                        });

                        dialog.show();

                    }
                }
            }
        });

        // Text entry: highlights itself, closes panels and stickers, then opens the text dialog
        // through dailogart2.
        text.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Const.text_select blocks re-opening while text entry is in progress; this
                // handler never clears it and onCreate does.
                if (!Const.text_select) {
                    Const.text_select = true;

                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    close.setBackgroundResource(0);
                    cut.setBackgroundResource(0);
                    erase.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    duplicate.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    colorbg.setBackgroundResource(0);
                    text.setBackgroundResource(R.drawable.bgstickers);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    mEffects.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    efflist.setVisibility(View.GONE);
                    deleteCache(ColorsView.this);
                    freeMemory();

                    scrollX = text.getLeft() - startmenu.getWidth() / 2 + text.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);

                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);

                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);

                    }

                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    Const.Ad_Ctr++;
                    // Same call onCreate makes when Const.textsticker == 1, so text entry can
                    // start either from this tap or from a flag set before the screen opened.
                    dailogart2();
                }

            }
        });

        // Sticker entry: highlights itself, closes panels and stickers, rebuilds the sticker menu
        // list and hands it to offlinegallery1.
        stickers.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Set before the list is rebuilt so a double tap cannot run the rebuild twice.
                if (!sticker_select) {
                    sticker_select = true;
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersnc));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                duplicate.setBackgroundResource(0);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(R.drawable.bgstickers);
                bgs1.setBackgroundResource(0);
                mEffects.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                efflist.setVisibility(View.GONE);
                deleteCache(ColorsView.this);
                freeMemory();
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);
                bglist.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);

                scrollX = stickers.getLeft() - startmenu.getWidth() / 2 + stickers.getWidth() / 2;
                startmenu.smoothScrollTo(scrollX, 0);

                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);


                }
                Log.d("start: " + stickuse, "start:; " + movies2.size());
                // Clearing before the loop makes the list exactly FileNameStick1.length entries
                // long after each run.
                if (mRecyclerViewItems1 != null) {
                    mRecyclerViewItems1.clear();
                }

                // Walks the id array; index i links each drawable id with the name at the same
                // position.
                for (int i = 0; i < FileNameStick1.length; i++) {
                    String filenames = FileNameStringsnames[i];
                    int stick1 = FileNameStick1[i];
                    // stick1 and stick2 are the same value, so each newMovie1 receives the
                    // drawable id twice.
                    int stick2 = FileNameStick1[i];


                    Log.d("contdada " + i, "k:asasas " + stick1);

                    // Each item gets its index i as first argument, so positions in the list match
                    // positions in the source arrays.
                    menustck = new newMovie1(
                            i, filenames,
                            stick1, stick2

                    );
                    // Adding movie object to movie list
                    mRecyclerViewItems1.add(menustck);
                }
                Const.Ad_Ctr++;
                // The freshly built list is passed on right after the tap is counted.
                offlinegallery1(mRecyclerViewItems1);
                }
            }
        });

        // Backgrounds entry: highlights itself, closes panels and stickers, sets the
        // background-selection values on Const and opens inneroffbgActivity.
        bgs1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Const.bg_select stops a second tap from opening the background screen twice;
                // onCreate clears it.
                if (!Const.bg_select) {
                    Const.bg_select = true;
                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    scrollX = bgs1.getLeft() - startmenu.getWidth() / 2 + bgs1.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);

                    close.setBackgroundResource(0);
                    cut.setBackgroundResource(0);
                    erase.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    duplicate.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    colorbg.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(R.drawable.bgstickers);
                    adjust.setBackgroundResource(0);
                    efflist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);
                    deleteCache(ColorsView.this);
                    freeMemory();

                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);

                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);

                    }

                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    // These values are set immediately before the intent, so inneroffbgActivity
                    // can read them from Const when it starts.
                    Const.bgs1val = 1;
                    Const.fr1val = 0;
                    Const.position = 2;
                    Const.tab1position = 2;
                    Const.Ad_Ctr++;
                    Intent intent2 = new Intent(ColorsView.this, inneroffbgActivity.class);
                    startActivity(intent2);

                }
            }
        });

        // Effects entry: snapshots the whole drawing area into Const.eff_bmp_view and opens
        // EffectActivity.
        mEffects.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Const.effect_select blocks a second launch; onCreate clears it when the screen
                // is recreated.
                if (!Const.effect_select) {
                    Const.effect_select = true;
                    scrollX = mEffects.getLeft() - startmenu.getWidth() / 2 + mEffects.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);

                    // Re-applies Const.bmp_view to the foreground view before the snapshot, so the
                    // snapshot shows the current foreground bitmap.
                    mVoolImg1.setImageBitmap(Const.bmp_view);

                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsnc));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);

                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);

                    }

                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    bglist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);

                    // Stickers were taken out of edit mode just above, so their handles are not
                    // drawn into the snapshot.
                    mRelAllDraw.setDrawingCacheEnabled(true);
                    mRelAllDraw.buildDrawingCache();
                    Bitmap b = mRelAllDraw.getDrawingCache();
                    // Copies the cache because the cache bitmap is released by destroyDrawingCache
                    // two lines later.
                    Const.eff_bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                    freeMemory();
                    // Destroying and disabling the cache keeps later redraws from reusing this
                    // stale snapshot.
                    mRelAllDraw.destroyDrawingCache();
                    mRelAllDraw.setDrawingCacheEnabled(false);
                    Const.Ad_Ctr++;
                    Intent intent2 = new Intent(ColorsView.this, EffectActivity.class);
                    startActivity(intent2);

                }
            }
        });


        // Overlays entry: snapshots the drawing area into Const.eff_bmp_view and opens
        // LoadOverlay, following the effects entry's pattern.
        mOverlays.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Runs before the guard check, so the foreground is refreshed from Const.bmp_view
                // even on a tap the guard ignores.
                mVoolImg1.setImageBitmap(Const.bmp_view);


                if (!Const.overlay_select) {
                    Const.overlay_select = true;

                    // Centres the toolbar on the mEffects entry rather than on mOverlays.
                    scrollX = mEffects.getLeft() - startmenu.getWidth() / 2 + mEffects.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);

                    // After one second the overlay icon and label return to unselected, so the
                    // highlight only lasts while the next screen opens.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                            sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));


                        }
                    }, 1000);

                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlaync));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);

                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);

                    }

                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    bglist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);

                    mRelAllDraw.setDrawingCacheEnabled(true);
                    mRelAllDraw.buildDrawingCache();
                    Bitmap b = mRelAllDraw.getDrawingCache();
                    Const.eff_bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                    freeMemory();
                    mRelAllDraw.destroyDrawingCache();
                    mRelAllDraw.setDrawingCacheEnabled(false);
                    Const.Ad_Ctr++;
                    Intent intent2 = new Intent(ColorsView.this, LoadOverlay.class);
                    startActivity(intent2);


                }
            }
        });

        // Filters entry: same pattern as overlays, opening LoadFilters with the snapshot in
        // Const.eff_bmp_view.
        mFilters.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                mVoolImg1.setImageBitmap(Const.bmp_view);
                // The one-second reset of the filter highlight is scheduled before the guard is
                // set; it only runs when the guard was clear.
                if (!Const.filter_select) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                            sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        }
                    }, 1000);
                    Const.filter_select = true;
                    // Like overlays, this centres the mEffects entry in the toolbar.
                    scrollX = mEffects.getLeft() - startmenu.getWidth() / 2 + mEffects.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);
                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filternc));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);

                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);

                    }

                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    bglist.setVisibility(View.GONE);
                    slseekb.setVisibility(View.GONE);
                    slseekc.setVisibility(View.GONE);
                    slseeks.setVisibility(View.GONE);
                    slseekh.setVisibility(View.GONE);


                    mRelAllDraw.setDrawingCacheEnabled(true);
                    mRelAllDraw.buildDrawingCache();
                    Bitmap b = mRelAllDraw.getDrawingCache();
                    Const.eff_bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                    freeMemory();
                    mRelAllDraw.destroyDrawingCache();
                    mRelAllDraw.setDrawingCacheEnabled(false);
                    Const.Ad_Ctr++;
                    Intent intent2 = new Intent(ColorsView.this, LoadFilters.class);
                    startActivity(intent2);


                }
            }
        });


        // Erase entry: copies only the foreground image into Const.bmp_view and opens
        // EraseActivity; no guard flag, so each tap starts the activity.
        erase.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                deleteCache(ColorsView.this);
                freeMemory();
                scrollX = erase.getLeft() - startmenu.getWidth() / 2 + erase.getWidth() / 2;
                startmenu.smoothScrollTo(scrollX, 0);
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.erasernc));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                erase.setBackgroundResource(R.drawable.bgstickers);
                flip.setBackgroundResource(0);
                duplicate.setBackgroundResource(0);
                save.setBackgroundResource(0);
                colorbg.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                efflist.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);

                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);

                }

                // Uses mVoolImg1's own drawing cache, so the copy excludes the background and
                // stickers, unlike the effects and save snapshots.
                mVoolImg1.setDrawingCacheEnabled(true);
                mVoolImg1.buildDrawingCache();

                Bitmap b = mVoolImg1.getDrawingCache();
                // The copy replaces the shared foreground bitmap, so whatever EraseActivity does
                // starts from the view's current rendered pixels, color filter included.
                Const.bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                mVoolImg1.destroyDrawingCache();
                Const.Ad_Ctr++;
                Intent intent2 = new Intent(ColorsView.this, EraseActivity.class);
                startActivity(intent2);

            }
        });

        // Save entry: snapshots the drawing area, saves it, then shows an interstitial if due and
        // opens ShareNewActivity.
        save.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Const.save_select blocks a second save; onCreate clears it.
                if (!Const.save_select) {
                    Const.save_select = true;
                    // Re-applies the stored foreground before the canvas is captured.
                    mVoolImg1.setImageBitmap(Const.bmp_view);
                    // Returns the save icon and label to unselected one second later, after the
                    // share screen has started.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                            sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        }
                    }, 1000);
                    sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                    sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                    sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                    sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                    sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                    sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.savenc));
                    sSaveTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                    sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                    sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                    sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                    sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sCutTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    scrollX = save.getLeft() - startmenu.getWidth() / 2 + save.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);
                    close.setBackgroundResource(0);
                    cut.setBackgroundResource(0);
                    erase.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    duplicate.setBackgroundResource(0);
                    save.setBackgroundResource(R.drawable.bgstickers);
                    colorbg.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    efflist.setVisibility(View.GONE);

                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);

                    }
                    if (tCurrentTextView != null) {
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);

                    }
                    // Captures the whole drawing area, background and stickers included, into
                    // Const.bmp_view; stickers were taken out of edit mode just above so their
                    // handles are left out.
                    mRelAllDraw.setDrawingCacheEnabled(true);
                    mRelAllDraw.buildDrawingCache();
                    Bitmap b = mRelAllDraw.getDrawingCache();
                    // Overwrites the foreground bitmap with the composite, so later screens see
                    // the saved result as the foreground.
                    Const.bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                    mRelAllDraw.destroyDrawingCache();
                    mRelAllDraw.setDrawingCacheEnabled(false);
                    Const.bgval = 0;
                    Const.Ad_Ctr++;
                    // Saving happens before the ad check, so the image is written whether or not
                    // an ad is shown.
                    saveBitmap(Const.bmp_view);
                    // Ad_Ctr counts taps across tools; with five or more since the last ad and one
                    // loaded, the ad is shown. Example: four tool taps then save raises the
                    // counter to at least 6, so the ad shows.
                    if (mInterstitialAd != null && Const.Ad_Ctr >= 5) {
                        mInterstitialAd.show(ColorsView.this);
                        // On dismissal the counter returns to 0, the used ad is dropped, a new one
                        // is requested and only then the share screen opens.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Const.Ad_Ctr = 0;
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                loadInterstitialAd();
                                Intent intent = new Intent(ColorsView.this, ShareNewActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        // With no ad due or loaded the share screen opens at once.
                        Intent intent = new Intent(ColorsView.this, ShareNewActivity.class);
                        startActivity(intent);

                    }
                }
            }
        });

        // Cut entry: highlights itself, closes panels and stickers and opens CutActivity; it has
        // no guard flag.
        cut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                scrollX = cut.getLeft() - startmenu.getWidth() / 2 + cut.getWidth() / 2;
                startmenu.smoothScrollTo(scrollX, 0);
                sAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                sBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                sBgroundsIv.setImageDrawable(getResources().getDrawable(R.drawable.bgroundsng));
                sBgColorIv.setImageDrawable(getResources().getDrawable(R.drawable.bgcolorng));
                sCutIv.setImageDrawable(getResources().getDrawable(R.drawable.scissorsnc));
                sDuplicateIv.setImageDrawable(getResources().getDrawable(R.drawable.duplicateng));
                sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
                sEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                sFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sSaveIv.setImageDrawable(getResources().getDrawable(R.drawable.saveng));
                sTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                sFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                sOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                sSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                sBrightIv.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
                sContrastIv.setImageDrawable(getResources().getDrawable(R.drawable.contrast));
                sSaturationIv.setImageDrawable(getResources().getDrawable(R.drawable.saturation));
                sHueIv.setImageDrawable(getResources().getDrawable(R.drawable.hue));
                sBrightTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sContrastTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaturationTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sHueTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgroundsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sBgColorTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sCutTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                sDuplicateTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSaveTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);

                }
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);


                }

                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);
                slseekb.setVisibility(View.GONE);
                slseekc.setVisibility(View.GONE);
                slseeks.setVisibility(View.GONE);
                slseekh.setVisibility(View.GONE);
                Const.Ad_Ctr++;
                // No snapshot is taken here, so CutActivity works from whatever is already in
                // Const.
                Intent intent1 = new Intent(ColorsView.this, CutActivity.class);
                startActivity(intent1);
            }
        });


        // 50dp in pixels; at density 2.625 this is 131.25, stored as 131.
        mVoolBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getResources().getDisplayMetrics());
        // See Utility.calculateNoOfColumns for the rounding.
        mNoOfColumns = Utility.calculateNoOfColumns(this);
        // Re-shows the stored background at unit scale, so a scale left on the view does not
        // shrink or stretch it.
        if (Const.background_view != null) {
            Log.d("Const.background_view: " + Const.background_view.getWidth(), "Const.background_view: " + Const.background_view.getHeight());
            mVoolImage.setScaleX(1f);
            mVoolImage.setScaleY(1f);
            mVoolImage.setImageBitmap(Const.background_view);
        }

        // The list is created new and then cleared, leaving it empty.
        mViews = new ArrayList<View>();
        mViews.clear();
        // Parent of the foreground image.
        vg = (ViewGroup) mVoolImg1.getParent();

        // A text sticker requested before this screen opened starts the text dialog immediately,
        // and the flag is cleared so recreation does not reopen it.
        if (Const.textsticker == 1) {
            dailogart2();
            Const.textsticker = 0;
        }


        // A cropped image waiting in Const.cropimg is passed to showImage.
        if (Const.cropimg!=null) {
            showImage(Const.cropimg);
        }

        mVoolalert = new AlertDialog.Builder(this);

        // The foreground starts from Const.bmp_view; Const.d_bmpview keeps a reference to the same
        // bitmap object as it was when the screen opened.
        mVoolImg1.setImageBitmap(Const.bmp_view);


        Const.d_bmpview = Const.bmp_view;

        barOpacity = (SeekBar) findViewById(R.id.opacity);
        blur = (SeekBar) findViewById(R.id.blur);
        barimgOpacity = (SeekBar) findViewById(R.id.imgopacity);


        // Seeds alpha and blurimg from the bars' progress as set by the layout, before any
        // listener is attached.
        alpha = barOpacity.getProgress();
        blurimg = blur.getProgress();
        // A sticker bitmap left in Const.stickerbmp is added to the canvas here; the exit dialog's
        // "No" button sets it to null.
        mVoolsticker = Const.stickerbmp;

        // When Const.bgtouch is set, both stickers leave edit mode.
        if (Const.bgtouch) {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);

            }
            if (tCurrentTextView != null) {
                tCurrentTextView.setInEdit(false);
                tCurrentTextView.setControlsVisibility(false);

            }
            mVoolblurbar.getVisibility();

        }

        if (mVoolsticker != null) {

            addStickerbitmsp(mVoolsticker);
        }


        // The three listeners are attached after alpha and blurimg were read, so the initial
        // progress values are captured without a callback.
        barOpacity.setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);

        barimgOpacity.setOnSeekBarChangeListener(barimgOpacityOnSeekBarChangeListener);

        blur.setOnSeekBarChangeListener(blurOnSeekBarChangeListener);


        // Reads the intrinsic size of the foreground drawable set two statements above.
        Drawable d = mVoolImg1.getDrawable();
        mImageHeight = d.getIntrinsicHeight();
        mImageWidth = d.getIntrinsicWidth();
        // Center the scaled image on the focus point
        float scaledImageOffset = (mScaleFactor * mImageHeight) / 2;
        // Scales the image, then shifts it so its centre lands on the focus point. With scale 0.5,
        // an 800 x 1200 image and focus (540, 975): x = 540 - 200 = 340, y = 975 - 300 = 675.
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postTranslate(
                mFocusX - (mScaleFactor * mImageWidth) / 2,
                mFocusY - scaledImageOffset);

        // Looks up the same ids as earlier in onCreate, so the fields keep referring to the same
        // views.
        seekbarlayout = (RelativeLayout) findViewById(R.id.seekbarlayout);

        mVoolfadebar = (ScrollView) findViewById(R.id.horizontalScrollView2);
        mVoolblurbar = (ScrollView) findViewById(R.id.horizontalScrollView3);
        mVoolimgfadebar = (ScrollView) findViewById(R.id.horizontalScrollView4);


        // Shrinks a view to 90% of its size around its own centre.
        mVoolAnim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Each pass lasts 150 ms; with three repeats there are four passes, 600 ms in total.
        mVoolAnim.setDuration(150);

        mVoolAnim.setInterpolator(new LinearInterpolator());
        // With REVERSE the passes go 100%→90%, 90%→100%, 100%→90%, 90%→100%, so the view ends at
        // full size.
        mVoolAnim.setRepeatCount(3); // Repeat animation three times
        mVoolAnim.setRepeatMode(Animation.REVERSE);  // Reverse animation at the end of each repeat


    }

}
