/*
 * Holds the state of a photo-editing screen and two seek bar listeners that turn slider progress
 * into view transparency. Many views are kept in public static fields, so other classes can reach
 * the frame, sliders, image views and toolbar labels without a reference to the activity. Resource
 * ID tables list the sticker and frame drawables. Both listeners read static fields
 * (barimgOpacity, mPhotoImage, barOpacity, mViews, mCurrentView1), so these must be assigned before
 * either slider can move. In both listeners a higher progress gives a lower alpha.
 */
/*
 * Runs the main editing screen for one photo. onCreate binds a bottom menu of tabs, the photo view
 * mPhotoImage (which takes multi-touch gestures), a frame view drawn over it and four adjustment
 * sliders, then restores the picture from static state held in Const. Each tab handler repaints
 * every tab icon and label so only the tapped tab looks chosen, ends edit mode on the current
 * sticker and text views, hides the slider panels, and then acts. Flip and the sliders change the
 * photo in place, while effects, overlays, filters, frames and save snapshot the canvas into Const
 * and start another activity. Guard booleans stop a tab from acting twice until cleared, and
 * Const.Ad_Ctr counts taps toward an interstitial shown on save.
 */
/*
 * Runs a photo-editing screen where sticker views are layered over a base image, with a bottom
 * toolbar of icon and label pairs held in static fields. A back press puts every toolbar item back
 * to its gray idle look, clears cache and edit modes and, until a save has happened, offers a
 * save, discard or cancel dialog whose buttons update shared Const state before the screen
 * finishes. The sticker picker is a full-screen dialog with a two-column staggered grid, and each
 * tap on a grid item adds to an ad counter. The chosen sticker is added either after an
 * interstitial is dismissed or straight away. Each added sticker goes into both the view group vg
 * and the mViews list, and the sticker callbacks keep the two in step.
 */
/*
 * A photo-editing screen that puts picture stickers and styled text stickers on top of an image,
 * takes pictures from the camera or gallery into a crop dialog, saves the finished image to the
 * device gallery as a PNG, can set a view's rendering as the wallpaper, and preloads native ads.
 * Camera and gallery results arrive in onActivityResult, which leaves the chosen source in Const
 * and opens Crop_Fragment_Colorsview1. Each added sticker goes into a view group and into the
 * static mViews list, and setCurrentEdit keeps one sticker selected at a time. Selection and
 * sticker state sit in static fields that every instance shares.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.EffectActivity2;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.adapter.ColorFilterGenerator;
import com.quasaria.friendship.Photoeditor.adapter.sts_ofline1;
import com.quasaria.friendship.Photoeditor.fragments.Crop_Fragment_Colorsview1;
import com.quasaria.friendship.Photoeditor.model.newMovie1;
import com.quasaria.friendship.Photoeditor.model.newitem;
import com.quasaria.friendship.Photoeditor.util.MultiTouchListener;
import com.quasaria.friendship.Photoeditor.view.BubbleInputDialog1;
import com.quasaria.friendship.Photoeditor.view.BubbleTextView1;
import com.quasaria.friendship.Photoeditor.view.StickerTextView1;
import com.quasaria.friendship.Photoeditor.view.StickerView1;
import com.quasaria.friendship.Photoeditor.view.StickerViewText1;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The static fields below hold one set of views shared by every instance, so the most recently
 * assigned view is the one the listeners act on.
 */
/**
 * Activity for the editing screen. Every click handler is an anonymous listener wired up inside
 * onCreate, so onCreate has to finish before any tab responds. The declared OnTouchListener and
 * OnClickListener roles are not what the shown handlers use; each view gets its own listener
 * object.
 */
/**
 * The static fields below belong to the class, not to one screen, so they keep their values after
 * this activity is destroyed and are shared with any later instance.
 */
public class ColorsView1 extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Request codes that tell the camera and gallery results apart; they must differ from each
     * other and from PERMISSION_REQUEST.
     */
    private static final int CAMERA_REQUEST = 1111;
    private static final int GALLERY_REQUEST = 2222;
    private final String TAG = "MainActivity";
    private static final int PERMISSION_REQUEST = 112;
    public static FrameLayout canvasFrame;
    /**
     * Static list of views; onCreate replaces it with a fresh empty list each time the activity is
     * created. Because it is static, it outlives a single instance, and any other class holding
     * the old list keeps the old contents.
     */
    /**
     * Holds the sticker views added by addStickerofline, in stacking order: onTop moves a sticker
     * to the end, and onDeleteClick removes it.
     */
    /**
     * Sticker views in stacking order, with the last element counting as the top. The add, delete
     * and onTop paths all change it, and it must be non-null before any sticker is added because
     * those paths call methods on it directly.
     */
    /**
     * The opacity listener treats an empty list as "no stickers added" and then refuses to change
     * any alpha.
     */
    public static ArrayList<View> mViews;
    /**
     * Opacity sliders for the stickers and the photo. They are looked up late in onCreate, after
     * the photo bitmap is set, and their listeners are attached from the two listener fields.
     */
    public static SeekBar barOpacity;
    public static SeekBar barimgOpacity;
    /**
     * Thirty sticker drawable IDs, valid indices 0 to 29, in the same order as the labels in
     * FileNameStringsnames.
     */
    private int[] FileNameStick1 = new int[]{R.drawable.stick01, R.drawable.stick02, R.drawable.stick03, R.drawable.stick04,
            R.drawable.stick05, R.drawable.stick06, R.drawable.stick07, R.drawable.stick08, R.drawable.stick09,
            R.drawable.stick10, R.drawable.stick11, R.drawable.stick12, R.drawable.stick13, R.drawable.stick14,
            R.drawable.stick15, R.drawable.stick16, R.drawable.stick17, R.drawable.stick18, R.drawable.stick19,
            R.drawable.stick20, R.drawable.stick21, R.drawable.stick22, R.drawable.stick23, R.drawable.stick24,
            R.drawable.stick25, R.drawable.stick26, R.drawable.stick27, R.drawable.stick28, R.drawable.stick29,
            R.drawable.stick30};
    /**
     * The sticker in edit mode. onEdit swaps it for the tapped sticker, and onBackPressed clears
     * its edit flag.
     */
    /**
     * The picture sticker whose edit frame is currently shown. setCurrentEdit assigns it when a
     * sticker is added, and the onEdit callbacks swap it.
     */
    /**
     * Target of barOpacity; it must be non-null whenever mViews is non-empty, or the listener
     * throws a NullPointerException.
     */
    public static StickerView1 mCurrentView1;
    /**
     * The text sticker currently in edit mode, set by setCurrentEdit(StickerViewText1) and
     * replaced by the text sticker's onEdit callback.
     */
    public static StickerViewText1 tCurrentTextView1;
    public static BubbleTextView1 mCurrentEditTextView;
    /**
     * There are two separate ad slots: loadInterstitialAd fills mInterstitialAd, while
     * loadInterstitialAds fills interstitialAdS, which showInterstitials uses.
     */
    private InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAdS;
    private List<Object> movies2;
    /**
     * Last hue progress. It stays at the int default 0 until the hue slider moves, and the other
     * three sliders pass it into adjustColor as-is.
     */
    public int hueint;
    /**
     * Last contrast and saturation progress, updated only by their own sliders. Brightness is not
     * cached in a field; each listener reads it straight from simgbright1.
     */
    public int satur;
    public int contrast;
    /**
     * Intrinsic size of the drawable in mPhotoImage, read after Const.bmp_view is set on the view.
     * It feeds the centring maths at the end of onCreate.
     */
    private int mImageHeight;
    private int mImageWidth;
    /**
     * Decides whether the close tab asks to save. The exit dialog appears only while this is
     * false, and its default is false.
     */
    /**
     * While this is false, a back press shows the save dialog. The no button sets it false again.
     */
    boolean imagesaved = false;
    private Dialog dialog1;
    private Dialog mListDialog;
    /**
     * Per-instance guards that stop the stickers, add-photo and close tabs from acting twice. They
     * start false in onCreate; cam_select and close_select are cleared again by their dialogs'
     * buttons and dismiss listeners.
     */
    private boolean cam_select;
    /**
     * onitem is reset to false each time the sticker picker opens and set to true when a grid item
     * is tapped. addStickerofline uses it to choose between the tapped resource and the default
     * sticker. close_select blocks a second back press until a dialog button or dismissal clears
     * it.
     */
    private boolean close_select;
    private boolean sticker_select;
    private LinearLayout shue;
    private LinearLayout ssature;
    private LinearLayout scontrast;
    private LinearLayout own;
    private RecyclerView online_Recyclest;
    private sts_ofline1 stadapter;
    /**
     * Transform built at the end of onCreate to scale the photo about its centre and then move
     * that centre onto (mFocusX, mFocusY).
     */
    /**
     * Starts as the identity matrix, with scale 1.0 and focus at the origin, so nothing is zoomed
     * or shifted until these values change.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Scale factor and focus point for mMatrix. The focus point is derived from the display size
     * in onCreate; the scale factor keeps whatever value it holds when the matrix is built.
     */
    private float mScaleFactor = 1.0f;
    /**
     * Only written in onConfigurationChanged, when the device turns to landscape.
     */
    private float mFocusX = 0.0f;
    private float mFocusY = 0.0f;
    private Bitmap setwall;
    private List<Object> mRecyclerViewItemscat = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private newitem menuItem;
    private newMovie1 menustck;
    private RecyclerView m_Recycler1;
    private WallpaperManager mWallpaperManager;
    public static ImageView mEffectImage;
    /**
     * Photo view and the currently selected sticker and text views. They are public static, so
     * other classes can reach them while this activity runs. Every tab handler null-checks the
     * three "current" views before calling setInEdit(false) on them, because they may not have
     * been assigned yet.
     */
    public static ImageView mPhotoImage;
    /**
     * Brightness, contrast, saturation and hue sliders. Each slider's listener rebuilds the whole
     * colour filter from all four values, so they must stay in step with the contrast, satur and
     * hueint fields.
     */
    public static SeekBar simgbright1;
    public static SeekBar simgcontrast1;
    public static SeekBar simgsature1;
    public static SeekBar simghue1;
    public static RelativeLayout seekbarlayout;
    public static RelativeLayout seekbarlayout1;
    public static TextView fOverlayTv;
    public static ImageView fOverlayIv;
    public static TextView fBackTv;
    /**
     * The toolbar views are static, so they belong to the class rather than to one activity
     * instance, and any code can reach them without a reference to this screen.
     */
    public static ImageView fBackIv;
    public static TextView fSaveTv;
    public static ImageView fSaveIv;
    public static TextView fAddphotoTv;
    public static ImageView fAddphotoIv;
    public static TextView fFlipTv;
    public static ImageView fFlipIv;
    public static TextView fContrastTv;
    public static ImageView fContrastIv;
    public static TextView fAdjustTv;
    public static ImageView fAdjustIv;
    public static TextView fFiltersTv;
    public static ImageView fFiltersIv;
    public static TextView fBrightTv;
    public static ImageView fBrightIv;
    public static TextView fSatureTv;
    public static ImageView fSatureIv;
    public static TextView fHueTv;
    public static ImageView fHueIv;
    public static TextView fEffectsTv;
    public static ImageView fEffectsIv;
    public static TextView fStickersTv;
    public static ImageView fStickersIv;
    public static TextView fTextTv;
    public static ImageView fTextIv;
    public static TextView fFramesTv;
    public static ImageView fFramesIv;
    public static TextView fSetWallTv;
    public static ImageView fSetWallIv;
    private AdLoader adLoader2;
    /**
     * These native ads are handed to the sticker grid adapter. The list is static, so every
     * instance of this screen shares it.
     */
    /**
     * Static, so ads from every call to loadnativeAdnew pile up here across instances; nothing in
     * this class removes them.
     */
    /**
     * Static, so the loaded native ads are shared across instances and stay in the list until it
     * is cleared.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<>();
    public static HorizontalScrollView bglist;
    /**
     * Twenty-three frame drawables, valid indices 0 to 22.
     */
    private static int[] mBgList1 = new int[]{R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15,R.drawable.f16,R.drawable.f17,R.drawable.f18,R.drawable.f19,R.drawable.f20, R.drawable.f21, R.drawable.f22, R.drawable.f23};
    private Bitmap mStickerBitmap;
    public static ScrollView mFadeBar;
    public static ScrollView mImgFadeBar;
    private HorizontalScrollView startmenu;
    /**
     * Display size in pixels, read from DisplayMetrics in onCreate. It is static and shared, and
     * it is used here to place the focus point that centres the photo.
     */
    static int mScreenWidth;
    static int mScreenHeight;
    /**
     * Static flag reset to false when the frames tab opens inneroffbgActivity. Being static, its
     * value carries across instances.
     */
    public static boolean colorclick = false;

    /**
     * Parallel arrays for the sticker menu. Index p pairs name FileNameStringsnames[p] with id
     * FileNameStick1[p], so both arrays need at least FileNameStick1.length entries or the
     * stickers loop overruns the name array.
     */
    /**
     * Thirty labels that repeat "1" to "10" three times, the same length as FileNameStick1, so one
     * index addresses both arrays; index i gives label (i % 10) + 1.
     */
    private String[] FileNameStringsnames = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    private Bitmap mCroppedBitmap;

    private boolean stickuse = true;

    private Animation mPulseAnim;
    private List<Object> mownItems = new ArrayList<>();
    /**
     * Written by the Picasso callback in getBitmapFromURL before it runs the caller's follow-up.
     */
    private Bitmap myBitmap;
    private Target urlTarget;

    private Bitmap stickbitmap;

    private int scrollX;

    private LinearLayout setwal;
    private LinearLayout first;
    private LinearLayout flip;
    private LinearLayout adjust;
    private boolean onitem = false;
    private LinearLayout text;
    private LinearLayout slseekc;
    private LinearLayout slseeks;
    private LinearLayout slseekh;
    private LinearLayout slseekb;
    private LinearLayout sbright;
    private LinearLayout stickers;
    private LinearLayout save;
    private LinearLayout fFilters;
    private LinearLayout fEffect;
    private LinearLayout fOverlays;
    private LinearLayout close;
    private LinearLayout bgs1;
    /**
     * Parent of mPhotoImage, captured near the end of onCreate. It is the container that sits
     * alongside the photo view, so views added there share its coordinate space.
     */
    private ViewGroup vg;

    /**
     * Listeners attached to the two opacity sliders near the end of onCreate. The slider receives
     * whatever each field holds at that moment.
     */
    // Higher progress makes the image more transparent; a fully transparent value is skipped.
    SeekBar.OnSeekBarChangeListener barimgOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

            // Reads progress from the static bar rather than the progress parameter, so the result
            // depends on barimgOpacity being the bar this listener is attached to.
            alpha = barimgOpacity.getProgress();

            // Maps progress to an inverted alpha; with max 100, progress 0 gives 1.0 (opaque), 25
            // gives 0.75 and 100 gives 0.0.
            float cal = 1.0f - (float) alpha / barimgOpacity.getMax();
            System.out.println("alpha" + cal);

            // A fully transparent result is not applied, so the image keeps the alpha of the
            // previous step, for example 0.01 at progress 99 of 100, and never vanishes
            // completely.
            if (cal != 0.0f) {
                mPhotoImage.setAlpha(cal);
            }
            System.out.println("aaaimg" + mPhotoImage.getAlpha());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Starting progress of barOpacity, taken once in onCreate. Later slider moves do not update it
     * in the shown code.
     */
    /**
     * Shared by both listeners, so it holds whichever slider changed last; it is read at run time,
     * so declaring it after the listener initializers is fine.
     */
    private int alpha;

    // Applies the inverted progress as alpha of the current sticker; resets when there are no stickers.
    SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

            // Same inverted mapping as the image slider: with max 100, progress 40 gives an alpha
            // of 0.6.
            alpha = barOpacity.getProgress();
            float cal = 1.0f - (float) alpha / barOpacity.getMax();
            // With no stickers, any move snaps the bar back to 0, which is fully opaque, so the
            // slider cannot show a value that applies to nothing.
            if (mViews.size() != 0) {
                if (cal != 0.0f) {
                    System.out.println("alpha" + cal);
                    // Alpha goes on the whole current sticker view; other stickers in mViews keep
                    // their own alpha, and zero is skipped for the same reason as with the image.
                    mCurrentView1.setAlpha(cal);
                    System.out.println("aaa" + mCurrentView1.getAlpha());
                }
            } else {
                // Calling setProgress from inside the callback fires onProgressChanged again with
                // progress 0; the list is still empty, so it only sets 0 once more.
                barOpacity.setProgress(0);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // By release time onProgressChanged has already reset the bar; this check repeats the
            // reset and adds a short message asking the user to add stickers first.
            if (mViews.size() == 0) {
                barOpacity.setProgress(0);
                Toast.makeText(ColorsView1.this, "Add Stickers", Toast.LENGTH_SHORT)
                        .show();

            }
        }

    };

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
        canvasFrame = (FrameLayout) findViewById(R.id.vg_canvas);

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
        // gives mScreenWidth 1080 and mScreenHeight 1920.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // values for display width and height
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        Log.d("mScreenWidth" + mScreenWidth, "mScreenHeight" + mScreenHeight);
        movies2 = new ArrayList<>();
        getWindowManager().getDefaultDisplay();
        // Sets the focus point horizontally at the screen's centre and vertically above its
        // centre. On a 1080x1920 screen that gives mFocusX = 540 and mFocusY = 1920 / 2.4 = 800.
        mFocusX = mScreenWidth / 2.0f;
        mFocusY = mScreenHeight / 2.4f;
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
        mFadeBar = (ScrollView) findViewById(R.id.horizontalScrollView2);
        mImgFadeBar = (ScrollView) findViewById(R.id.horizontalScrollView4);
        adjust = (LinearLayout) findViewById(R.id.adjust);
        startmenu = (HorizontalScrollView) findViewById(R.id.startmenu);
        mEffectImage = (ImageView) findViewById(R.id.iv_effect_img);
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
            mEffectImage.setImageBitmap(Const.frames_view);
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
        mPhotoImage = (ImageView) findViewById(R.id.iv_back_img);
        // Lets the user drag and scale the photo. The add-photo dialog installs a fresh
        // MultiTouchListener again after a new photo is chosen.
        mPhotoImage.setOnTouchListener(new MultiTouchListener());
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
                mPhotoImage.setColorFilter(ColorFilterGenerator.adjustColor(progress, contrast, satur, hueint));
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
                mPhotoImage.setColorFilter(ColorFilterGenerator.adjustColor(brightn, progress, satur, hueint));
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
                mPhotoImage.setColorFilter(ColorFilterGenerator.adjustColor(brightn, contrast, progress, hueint));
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
                mPhotoImage.setColorFilter(ColorFilterGenerator.adjustColor(brightn, contrast, satur, progress));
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
                BitmapDrawable drawable = (BitmapDrawable) mPhotoImage.getDrawable();
                Bitmap mainBitmap = drawable.getBitmap();
                // The filter flag is true, so pixels are smoothed as they are sampled. The result
                // is a new bitmap; the view's old bitmap is not changed.
                Bitmap modifiedBitmap = Bitmap.createBitmap(mainBitmap, 0, 0, mainBitmap.getWidth(), mainBitmap.getHeight(), matrix, true);
                // Publishes the flipped bitmap through Const so snapshots and later screens see
                // the flipped photo, not the one loaded at start-up.
                Const.bmp_view = modifiedBitmap;
                mPhotoImage.setImageBitmap(modifiedBitmap);

            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Text tab: Const.text_select blocks it while the text dialog is open. The dialog
                // clears it when it closes, and onCreate does too.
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
                // Stickers tab: sticker_select blocks repeat taps until the picker closes or a
                // sticker is tapped.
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
                    // Fixed values written to shared Const state for inneroffbgActivity to read
                    // when it starts. They are set before startActivity so they are in place when
                    // that screen is created.
                    Const.fr1val = 1;
                    Const.bgs1val = 0;
                    Const.position = 2;
                    Const.tab1position = 2;
                    Const.Ad_Ctr++;
                    Intent in1 = new Intent(ColorsView1.this, inneroffbgActivity.class);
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
                        // Exit without saving. It clears the photo URI, sticker bitmap and lock
                        // counters in Const and puts the frame back to its reset copy, so a later
                        // session starts afresh.
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close_select = false;
                                Const.bmp_view = Const.frame_correct;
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
                        // The callback controls what happens after the ad, including navigation:
                        // ShareNewActivity opens once the ad is dismissed or fails to show.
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
                                loadInterstitialAd();
                                startActivity(new Intent(ColorsView1.this, ShareNewActivity.class));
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
                            mPhotoImage.setOnTouchListener(new MultiTouchListener());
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
                            mPhotoImage.setOnTouchListener(new MultiTouchListener());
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
            mEffectImage.setScaleX(1.0f);
            mEffectImage.setScaleY(1.0f);
            mEffectImage.setImageBitmap(Const.frames_view);
        }
        // A fresh StickerView1 is always assigned here, so the null checks on mCurrentView1 in the
        // handlers pass from this point on.
        mCurrentView1 = new StickerView1(this);
        mViews = new ArrayList<View>();
        mViews.clear();
        // The photo view's parent is kept so other views can be placed beside the photo.
        vg = (ViewGroup) mPhotoImage.getParent();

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
        mPhotoImage.setImageBitmap(Const.bmp_view);
        mPhotoImage.setOnTouchListener(new MultiTouchListener());
        barOpacity = (SeekBar) findViewById(R.id.opacity);
        barimgOpacity = (SeekBar) findViewById(R.id.imgopacity);
        // Captures the opacity slider's starting progress before any listener is attached.
        alpha = barOpacity.getProgress();

        // A sticker bitmap passed through Const.stickerbmp is added to the canvas when it is
        // non-null.
        mStickerBitmap = Const.stickerbmp;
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
        if (mStickerBitmap != null) {
            addStickerbitmsp(mStickerBitmap);
        }
        // Attaches the two opacity listeners from their fields after the sticker, if any, has been
        // added.
        barOpacity
                .setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);
        barimgOpacity
                .setOnSeekBarChangeListener(barimgOpacityOnSeekBarChangeListener);
        // Center the scaled image on the focus point
        Drawable drawable = mPhotoImage.getDrawable();
        // Intrinsic size of the bitmap shown on mPhotoImage, so the centring below uses image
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
        mFadeBar = (ScrollView) findViewById(R.id.horizontalScrollView2);
        mImgFadeBar = (ScrollView) findViewById(R.id.horizontalScrollView4);
        // Shrinks a view to 90% about its own centre over 150 ms. A repeat count of 3 with REVERSE
        // gives four passes (shrink, grow, shrink, grow), about 600 ms in total, ending at full
        // size.
        mPulseAnim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mPulseAnim.setDuration(150);
        mPulseAnim.setInterpolator(new LinearInterpolator());
        mPulseAnim.setRepeatCount(3);
        mPulseAnim.setRepeatMode(Animation.REVERSE);

    }//Oncreate end here

    /**
     * Loading is asynchronous, so mInterstitialAd keeps its old value until one of the callbacks
     * runs. A failed load leaves it null.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i("MainActivity", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("MainActivity", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });

    }

    @Override
    protected void onResume() {
        // Back from the Effects, Overlays, Filters or share screen: their tabs can start again.
        super.onResume();
        Const.effect_select = false;
        Const.filter_select = false;
        Const.overlay_select = false;
        Const.save_select = false;
    }

    /**
     * Never calls super, so the back key alone does not close the screen; only the yes and no
     * dialog buttons call finish.
     */
    @Override
    public void onBackPressed() {

            // Setting the flag first means that repeated back presses do nothing while the reset
            // runs and the dialog is open. The dialog's buttons and its dismiss listener set it
            // back to false.
            if (!close_select) {
                close_select=true;
                fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));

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
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);


                // The cleanup and the two Const flags run before the dialog appears, so they take
                // effect even if the user later picks cancel and stays on the screen.
                deleteCache(ColorsView1.this);
                freeMemory();
                Const.viewstop = true;
                Const.stop = true;
                // Takes every editable overlay out of edit state before the layout may be captured
                // by the yes button, so no sticker or text view is left mid-edit in the snapshot.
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
                if (!imagesaved) {

                    // The exit layout supplies one text view and three buttons, wired below as yes
                    // (button), no (button1) and cancel (button2).
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.exit);
                    TextView dialog_txtvw = dialog.findViewById(R.id.textView);
                    dialog_txtvw.setText("Do you want to save this image?");
                    dialog_txtvw.setGravity(Gravity.CENTER);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    final Button yes = dialog.findViewById(R.id.button);
                    final Button no = dialog.findViewById(R.id.button1);
                    Button cancel = dialog.findViewById(R.id.button2);
                    yes.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ColorsView1.this.close_select = false;
                            // Disabling the button stops a quick second tap from starting a second
                            // capture and save before the dialog is gone.
                            yes.setClickable(false);
                            dialog.cancel();
                            // Captures the layout named first through its drawing cache. The
                            // full-size copy, taken from 0,0 to the cache's width and height, is
                            // made before destroyDrawingCache releases the cache bitmap.
                            first.setDrawingCacheEnabled(true);
                            first.buildDrawingCache();

                            Bitmap bm1 = first.getDrawingCache();
                            Bitmap viewbmp = Bitmap.createBitmap(bm1, 0, 0, bm1.getWidth(), bm1.getHeight());
                            Const.bmp_view = viewbmp;
                            first.destroyDrawingCache();
                            // After saving, these shared values are reset so that the next editing
                            // session does not carry over this image's uri, frame view or crop
                            // setting.
                            Const.bgval = 0;
                            saveBitmap(Const.bmp_view);
                            Const.imguri = null;
                            Const.frames_view = Const.reset_frames_view;
                            Const.cropTouch = 4;
                            finish();
                        }
                    });

                    no.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ColorsView1.this.close_select = false;
                            // Discards the edits: bmp_view goes back to Const.frame_correct, both
                            // lock values return to 0, and the uri and sticker bitmap are cleared
                            // before the screen finishes.
                            Const.bmp_view = Const.frame_correct;
                            Const.frames_view = Const.reset_frames_view;
                            Const.bglock = 0;
                            Const.stlock = 0;
                            Const.imguri = null;
                            Const.stickerbmp = null;
                            Const.cropTouch = 4;
                            imagesaved = false;
                            dialog.cancel();
                            finish();
                        }
                    });

                    // Cancel keeps the user on the screen: it only puts every toolbar icon and
                    // label back to the idle gray look and closes the dialog.
                    cancel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ColorsView1.this.close_select = false;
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

                            dialog.cancel();
                        }
                    });

                    // cancel() also ends in a dismiss, so this listener runs after every button
                    // and after a tap outside the dialog, which makes it the one place where
                    // close_select is always reset.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ColorsView1.this.close_select = false;
                            fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));

                        }
                    });
                    dialog.show();
                }

            }


    }




    /**
     * Opens the camera screen with request code 1111 only when permission is already granted,
     * closing dialog1 first. Otherwise it just asks for permission, and the user has to trigger
     * this method again afterwards.
     */
    public void oncamera1() {
        if (checkPermissionCamera()) {

            dialog1.cancel();
            Intent intent = new Intent(ColorsView1.this, CameraAcitivity.class);
            startActivityForResult(intent, CAMERA_REQUEST);

        } else {
            requestPermissionCamera();
        }


    }

    /**
     * Picks the permission check by API level: on API 33 (TIRAMISU) and up it uses checkPermission
     * and requestPermission, and below that the Old variants. Either way, success opens the
     * gallery with request code 2222.
     */
    public void ongallery1() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkPermission()) {
                dialog1.cancel();
                Intent intent = new Intent(ColorsView1.this, GalleryActivity.class);
                startActivityForResult(intent, GALLERY_REQUEST);

            } else {
                requestPermission();
            }

        } else {

            if (checkPermissionOld()) {
                dialog1.cancel();
                Intent intent = new Intent(ColorsView1.this, GalleryActivity.class);
                startActivityForResult(intent, GALLERY_REQUEST);

            } else {
                requestPermissionOld();
            }

        }
    }

    /**
     * Adds one newitem per entry of mBgList1, each labelled BACKGROUNDS with the entry's value
     * and its index passed twice. mownItems is never cleared here, so a second call appends
     * duplicates.
     */
    private void loadImagesown() {
        for (int i = 0; i < mBgList1.length; ++i) {
            int k = mBgList1[i];
            Log.d("contdada " + i, "k:asasas " + k);

            menuItem = new newitem(i, "BACKGROUNDS", k, i);
            mownItems.add(menuItem);

        }
    }

    /**
     * Shows the given items in a full-screen, transparent, cancelable dialog. onitem is reset to
     * false here so that a dismissal without a tap is not taken as a choice.
     */
    private void offlinegallery1(List<Object> m_Items) {
        onitem = false;
        mListDialog = new Dialog(ColorsView1.this, R.style.dialog_style);
        mListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mListDialog.setContentView(R.layout.recycle);
        mListDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mListDialog.setCancelable(true);
        mListDialog.setCanceledOnTouchOutside(true);
        mListDialog.show();
        TextView title1 = (TextView) mListDialog.findViewById(R.id.txtTitle);
        LinearLayout imageview1 = (LinearLayout) mListDialog.findViewById(R.id.imgBack);
        // Both ad loads start as soon as the picker opens, so an interstitial may be ready by the
        // time the user taps a sticker.
        loadInterstitialAds();
        loadnativeAdnew();
        title1.setText("STICKERS");
        // The header's back button and the dismiss listener both return the stickers toolbar item
        // to its idle look and clear sticker_select, whichever way the dialog closes.
        imageview1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                ColorsView1.this.sticker_select = false;
                mListDialog.cancel();
            }
        });
        mListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                ColorsView1.this.sticker_select = false;

            }
        });


        // Only the first recycler is used; the second is set INVISIBLE, so it stays hidden but
        // still takes up layout space.
        m_Recycler1 = mListDialog.findViewById(R.id.recycler_view);
        online_Recyclest = mListDialog.findViewById(R.id.recycler_view1);

        m_Recycler1.setVisibility(View.VISIBLE);
        online_Recyclest.setVisibility(View.INVISIBLE);
        // Span count 2 with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, gives a
        // two-column grid that scrolls vertically.
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2, 1);
        m_Recycler1.setLayoutManager(mStaggeredLayoutManager);
        m_Recycler1.setHasFixedSize(true);
        stadapter = new sts_ofline1(ColorsView1.this, m_Items, mNativeAds2);
        m_Recycler1.setAdapter(stadapter);
        offllinevent();
        mListDialog.show();


    }

    /**
     * Each tap stores the chosen resource id in Const.stickerid, because the ad callback in
     * showInterstitials reads it back later. It then resets the toolbar, adds one to Const.Ad_Ctr
     * and hands off to showInterstitials.
     */
    private void offllinevent() {
        stadapter.setOnItemClickListener(new sts_ofline1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int stickerid, int i) {
                onitem = true;
                Const.stickerid = stickerid;
                ColorsView1.this.sticker_select = false;
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                Const.Ad_Ctr=Const.Ad_Ctr+1;
                showInterstitials();



            }
        });
    }

    /**
     * An ad is shown only when one is loaded and the counter has reached 5; otherwise the sticker
     * is added at once. For example, after a dismissal resets Ad_Ctr to 0, taps one to four add
     * stickers directly and tap five shows the ad if one is ready. If no ad is loaded, the counter
     * keeps rising, so the first tap after an ad loads shows it.
     */
    private void showInterstitials() {

        if (interstitialAdS != null&&Const.Ad_Ctr>=5) {
            interstitialAdS.show(ColorsView1.this);
            interstitialAdS.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    Const.Ad_Ctr=0;
                    // The shown ad is used up, so the reference is cleared and a new load starts
                    // after the held sticker is added. This leaves a fresh ad ready for the next
                    // round of five taps.
                    interstitialAdS = null;
                    Log.d("TAG", "The ad was dismissed.");
                    addStickerofline(Const.stickerid);
                    loadInterstitialAds();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    interstitialAdS = null;
                    Log.d("TAG", "The ad failed to show.");
                    addStickerofline(Const.stickerid);
                    loadInterstitialAds();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            addStickerofline(Const.stickerid);
        }

    }

    /**
     * Fills interstitialAdS in the background. It is called when the picker opens and after each
     * dismissed ad, and a failed load leaves the slot null, so showInterstitials falls back to
     * adding the sticker directly.
     */
    public void loadInterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The interstitialAdS reference will be null until
                // an ad is loaded.
                interstitialAdS = interstitialAd;
                Log.i("MainActivity", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("MainActivity", loadAdError.getMessage());
                interstitialAdS = null;
            }
        });
    }

    /**
     * pos is a drawable resource id. The new sticker view is wired with its callbacks, laid out to
     * fill vg, added to mViews, made the current edit, and then the picker dialog is closed.
     */
    private void addStickerofline(int pos) {
        final StickerView1 stickeriView = new StickerView1(ColorsView1.this);
        stickeriView.setOnTouchListener(null);
        BitmapFactory.decodeResource(getResources(), pos);

        // When no grid item was tapped, R.drawable.stick01 is used instead of pos.
        if (!onitem) {
            stickeriView.setImageResource(R.drawable.stick01);
        } else {
            stickeriView.setImageResource(pos);

        }

        Log.d("mViews: " + mViews,
                "mViews: " + mViews);
        stickeriView
                .setOperationListener(new StickerView1.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        // Deletion removes the sticker from mViews and from the parent of
                        // mPhotoImage. Once the list is empty, the base image gets a new
                        // MultiTouchListener.
                        mViews.remove(stickeriView);

                        final ViewGroup parent = (ViewGroup) mPhotoImage.getParent();
                        parent.removeView(stickeriView);

                        if (mViews.size() == 0) {
                            mPhotoImage.setOnTouchListener(new MultiTouchListener());
                        }

                    }

                    // Only one overlay is edited at a time: both text views lose edit state and
                    // their controls, then the tapped sticker replaces mCurrentView1 as the edited
                    // view.
                    @Override
                    public void onEdit(StickerView1 mContent) {
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setInEdit(false);
                        }
                        if (tCurrentTextView1 != null) {
                            tCurrentTextView1.setInEdit(false);
                            tCurrentTextView1.setControlsVisibility(false);

                        }

                        mCurrentView1.setInEdit(false);
                        mCurrentView1 = mContent;
                        mCurrentView1.setInEdit(true);
                    }

                    // Moves the sticker to the end of mViews unless it is already last; for
                    // example [A, B, C] with onTop(A) becomes [B, C, A]. Only the list order
                    // changes here, not the view order in vg.
                    @Override
                    public void onTop(StickerView1 view) {
                        int position = mViews.indexOf(view);
                        if (position == mViews.size() - 1) {
                            return;
                        }
                        StickerView1 stickeriView = (StickerView1) mViews.remove(position);
                        mViews.add(mViews.size(), stickeriView);
                    }
                });
        // MATCH_PARENT on both axes makes each sticker view cover the whole of vg.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        vg.addView(stickeriView, layoutParams);
        mViews.add(stickeriView);
        setCurrentEdit(stickeriView);
        // Each added sticker gives the base image a new MultiTouchListener, and the opacity bar
        // goes back to 0.
        mPhotoImage.setOnTouchListener(new MultiTouchListener());
        barOpacity.setProgress(0);

        // Cancelling the picker also fires its dismiss listener, which resets the stickers toolbar
        // item once more.
        mListDialog.cancel();
    }

    /**
     * Renders the view `first` into a bitmap and hands it to WallpaperManager, using the bitmap's
     * own size as the suggested wallpaper dimensions.
     */
    private void imgsetwall() {
        if (setwall != null) {
            setwall = null;
        }
        // The drawing cache has to be enabled before getDrawingCache can return a bitmap of the
        // view's current content.
        first.setDrawingCacheEnabled(true);
        this.setwall = first.getDrawingCache();
        new BitmapDrawable(this.setwall);
        if (this.mWallpaperManager != null) {
            this.mWallpaperManager = null;
        }

        this.mWallpaperManager = WallpaperManager.getInstance(this);
        // Offset steps of 1.0 in both directions leave only one wallpaper position on each axis,
        // and the next line asks for a wallpaper exactly the size of the captured view.
        this.mWallpaperManager.setWallpaperOffsetSteps(1.0f, 1.0f);
        this.mWallpaperManager.suggestDesiredDimensions(this.setwall.getWidth(), this.setwall.getHeight());
        try {
            this.mWallpaperManager.setBitmap(this.setwall);
            first.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Setwall Done", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
        }
    }


    /**
     * Wraps an already decoded bitmap in a new StickerView1, adds it to vg at full size, appends
     * it to mViews and makes it the selected sticker. Unlike addStickerItem, it needs no network
     * load and does not close a dialog.
     */
    public void addStickerbitmsp(Bitmap bitmap) {
        final StickerView1 stickeriView = new StickerView1(ColorsView1.this);
        stickeriView.setOnTouchListener(null);
        stickeriView.setBitmap(bitmap);
        Log.d("mViews: " + mViews, "mViews: " + mViews);
        stickeriView.setOperationListener(new StickerView1.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Deleting removes the sticker from the stacking list and from the view group that
                // holds mPhotoImage.
                mViews.remove(stickeriView);
                ((ViewGroup) mPhotoImage.getParent()).removeView(stickeriView);
            }

            @Override
            public void onEdit(StickerView1 stickerView) {
                // mCurrentView1 is used without a null check here; setCurrentEdit has already set
                // it when this sticker was added, so it is non-null by the time a callback fires.
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (tCurrentTextView1 != null) {
                    tCurrentTextView1.setInEdit(false);
                    tCurrentTextView1.setControlsVisibility(false);
                }
                mCurrentView1.setInEdit(false);
                mCurrentView1 = stickerView;
                mCurrentView1.setInEdit(true);
            }

            @Override
            public void onTop(StickerView1 stickerView) {
                // Moves the sticker to the end of mViews. With stickers A, B, C and a tap on A,
                // the list becomes B, C, A. If the sticker is already last, nothing changes. Only
                // the list order changes here, not the child order of vg.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView1 stickeri = (StickerView1) mViews.remove(position);
                mViews.add(mViews.size(), stickeri);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT lets the sticker view cover the whole group, so it can catch touches
        // anywhere over the image.
        vg.addView(stickeriView, params);
        mViews.add(stickeriView);
        setCurrentEdit(stickeriView);
    }


    /**
     * Asks the runtime to run pending finalizers and collect garbage; both calls are only hints,
     * and nothing is freed on a fixed schedule.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes a file, or a directory tree depth first, because a directory can only be deleted
     * once it is empty. The first child that fails to delete stops the walk and returns false,
     * leaving the remaining entries in place. A null path, or a path that is neither a file nor a
     * directory, returns false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Builds a camera-capture intent that writes the photo to the FileProvider URI from
     * getCaptureImageOutputUri, so every capture overwrites the same img.jpg.
     */
    public Intent getPickImageChooserIntent() {
        Uri outputFileUri = getCaptureImageOutputUri();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        return intent;
    }

    /**
     * mkdir simply returns false when external_files already exists, and that result is ignored.
     * FileProvider.getUriForFile throws IllegalArgumentException if the file is not under a path
     * configured for this provider authority.
     */
    private Uri getCaptureImageOutputUri() {
        File getImage = getFilesDir();
        File post = new File(getImage, "external_files");
        post.mkdir();
        return FileProvider.getUriForFile(ColorsView1.this, "com.quasaria.friendship.Photoeditor.provider",
                new File(post.getPath(), "img.jpg"));
    }

    /**
     * Any result without data, including a null intent, is treated as a camera capture. A gallery
     * pick carries a content URI and no capture action, so its own URI is returned.
     */
    public Uri getPickImageResultUri(Intent data) {
        boolean isCamera = true;
        if ((data != null) && (data.getData() != null)) {
            String action = data.getAction();
            isCamera = (action != null) && (action.equals(MediaStore.ACTION_IMAGE_CAPTURE));
        }
        // For example, a null intent leaves isCamera true and returns the img.jpg URI, while a
        // gallery intent with data and action null sets isCamera to false and returns
        // data.getData().
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }

    /* Method to create an intent for picking an image from the gallery */
    public Intent getPickImageChooserIntentgallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        return intent;
    }


    //Method to show the chosen image in imageview
    private void showImage(Bitmap bitmap) {
        // Also stores the bitmap in Const.frames_view, so code outside this method can read the
        // image now on screen.
        Drawable dr = new BitmapDrawable(ColorsView1.this.getResources(), bitmap);
        Const.frames_view = bitmap;
        mEffectImage.setImageDrawable(dr);
    }

    // Method to resize a bitmap to fit for passed dimension
    public Bitmap getResizedBitmap(Bitmap bitmap, int bitmapWidth) {

        // Scales the longer side to bitmapWidth and keeps the aspect ratio. For 2000x1000 with
        // 500, the ratio 2.0 gives 500x250. For 1000x2000, the ratio 0.5 gives height 500 and
        // width 250. A square image takes the else branch and becomes 500x500. The int casts drop
        // fractions.
        float aspectRatio = bitmap.getWidth() /
                (float) bitmap.getHeight();
        int width;
        int height;

        if (aspectRatio > 1) {

            width = bitmapWidth;
            height = (int) (width / aspectRatio);
        } else {

            height = bitmapWidth;
            width = (int) (height * aspectRatio);
        }
        Bitmap temp = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return temp;
    }

    // Method to check Internet availability
    public static class InternetConnection {
        /**
         * Counts only Wi-Fi and mobile as connected, so any other active network type returns
         * false. It also tests only that a network is active, not that it is connected.
         */
        public static boolean checkConnection(Context context) {

            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else
                    return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
            } else {
                return false;
            }
        }
    }

    // Method to check Internet availability
    public boolean isOnline() {
        // Unlike InternetConnection.checkConnection, this accepts any network type but requires it
        // to be connected or still connecting.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Converts the screen width to dp and allows one column per 100 dp. A 1080-pixel
            // screen at density 2.625 is about 411 dp, which gives 4 columns.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            return (int) (dpWidth / 100);
        }
    }

    /**
     * Puts a sticker from a URL into vg, centred, and closes mListDialog once it is added. The
     * bitmap comes from the asynchronous loader, so the sticker is added when it arrives; if the
     * load fails, nothing is added and the dialog stays open.
     */
    private void addStickerItem(String stickerUrl) {
        final StickerView1 stickeriView = new StickerView1(this);
        stickeriView.setOnTouchListener(null);
        stickbitmap = null;
        // Picasso loads asynchronously: getBitmapFromURL runs this once the bitmap for this URL
        // has arrived in myBitmap, and the sticker is added then.
        getBitmapFromURL(stickerUrl, new Runnable() {
            @Override
            public void run() {
                stickbitmap = myBitmap;

                Log.d("mViews1111: " + mViews, "mViews1111: " + mViews);
                if (stickbitmap != null) {
                    stickeriView.setBitmap(stickbitmap);

                    stickeriView.setOperationListener(new StickerView1.OperationListener() {
                        @Override
                        public void onDeleteClick() {
                            mViews.remove(stickeriView);
                            ((ViewGroup) mPhotoImage.getParent()).removeView(stickeriView);
                            // Removes the sticker both from mPhotoImage's parent and from vg,
                            // which covers whichever group it actually sits in.
                            vg.removeView(stickeriView);
                        }

                        @Override
                        public void onEdit(StickerView1 stickerView) {
                            if (mCurrentEditTextView != null) {
                                mCurrentEditTextView.setInEdit(false);
                            }
                            if (tCurrentTextView1 != null) {
                                tCurrentTextView1.setInEdit(false);
                                tCurrentTextView1.setControlsVisibility(false);
                            }
                            mCurrentView1.setInEdit(false);
                            mCurrentView1 = stickerView;
                            mCurrentView1.setInEdit(true);
                        }

                        @Override
                        public void onTop(StickerView1 stickerView) {
                            int position = mViews.indexOf(stickerView);
                            if (position == mViews.size() - 1) {
                                return;
                            }
                            StickerView1 stickeri = (StickerView1) mViews.remove(position);
                            mViews.add(mViews.size(), stickeri);
                        }
                    });
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);

                    vg.addView(stickeriView, params);
                    mViews.add(stickeriView);
                    setCurrentEdit(stickeriView);
                    // The dialog is cancelled only on the success path, after the sticker
                    // is placed and selected.
                    mListDialog.cancel();
                }
            }
        });
    }

    /**
     * Turns off the edit frame of the current picture sticker and the bubble text, then makes the
     * given sticker current. tCurrentTextView1 is not touched, so a text sticker can still show
     * edit mode.
     */
    private void setCurrentEdit(StickerView1 stickerView) {
        if (mCurrentView1 != null) {
            mCurrentView1.setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentView1 = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Same clearing as the picture-sticker overload, but it stores the text sticker in
     * tCurrentTextView1 and shows its controls. The earlier text sticker is not taken out of edit
     * mode here.
     */
    private void setCurrentEdit(StickerViewText1 stickerView) {
        if (mCurrentView1 != null) {
            mCurrentView1.setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }

        tCurrentTextView1 = stickerView;
        stickerView.setInEdit(true);
        tCurrentTextView1.setControlsVisibility(true);
    }

    // Loads asynchronously; runs onLoaded once the bitmap is in myBitmap
    public void getBitmapFromURL(String strURL, final Runnable onLoaded) {
        // Picasso delivers results through the Target on the main thread, after this method has
        // already returned. It holds its targets only weakly, so urlTarget keeps this one.
        Picasso.get()
                .load(strURL)
                .into(urlTarget = new Target() {

                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                        myBitmap = bitmap;
                        onLoaded.run();
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
    }

    /**
     * Opens the text-input dialog and then builds a text sticker that is tied to it. The sticker
     * is added to canvasFrame and selected before the user finishes typing, and onComplete later
     * fills in its text and style or removes it.
     */
    private void dailogart2() {
        System.out.println("textview sticker");
        final BubbleInputDialog1 mBubbleInputDialog = new BubbleInputDialog1(ColorsView1.this);
        mBubbleInputDialog.show();
        // The no-argument Handler posts to the calling thread's looper, here the UI thread, so the
        // sticker is created 100 ms after the dialog appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final StickerViewText1 tv_sticker = new StickerTextView1(ColorsView1.this);
                tv_sticker.setControlsVisibility(false);
                tv_sticker.setOperationListener(new StickerViewText1.OperationListener() {

                    @Override
                    public void onDeleteClick() {
                        mViews.remove(tv_sticker);
                        ((ViewGroup) mPhotoImage.getParent()).removeView(tv_sticker);

                    }

                    @Override
                    public void onEdit(StickerViewText1 stickerView) {
                        if (mCurrentView1 != null) {
                            mCurrentView1.setInEdit(false);
                        }
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setInEdit(false);
                        }
                        // tCurrentTextView1 was set by setCurrentEdit when this sticker was added,
                        // so it is non-null when this runs. The old text sticker loses both its
                        // edit state and its controls before the new one gains them.
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                        tCurrentTextView1 = stickerView;
                        tCurrentTextView1.setInEdit(true);
                        tCurrentTextView1.setControlsVisibility(true);
                    }

                    @Override
                    public void onTop(StickerViewText1 stickerView) {
                    }
                });
                // Connects the dialog to this sticker so the completion callback receives it as
                // `view`.
                mBubbleInputDialog.setBubbleTextView(tv_sticker);
                mBubbleInputDialog.setCompleteCallBack(new BubbleInputDialog1.CompleteCallBack() {

                    @Override
                    public void onComplete(View view, String inputString) {
                        tv_sticker.setControlsVisibility(true);
                        // An empty entry takes the sticker back out of its parent and resets
                        // Const.textclose to 0. The style setters below still run on that detached
                        // view.
                        if ((BubbleInputDialog1.getText()).equals("")) {
                            ((ViewGroup) tv_sticker.getParent()).removeView(tv_sticker);
                            Const.textclose = 0;

                        } else {

                            ((StickerTextView1) view).setText(inputString);
                        }


                        // The colour, shadow, font and shader all come from static getters on
                        // BubbleInputDialog1, so they reflect the dialog's last chosen values, not
                        // values stored on this sticker.
                        int mcolor = BubbleInputDialog1.getTextColor();
                        int mcolorshd = BubbleInputDialog1.getTextShadow();
                        float mcolorshdsize = BubbleInputDialog1.getTextShadowsize();
                        float mshadowY = BubbleInputDialog1.getShadowX();
                        float mshadowx = BubbleInputDialog1.getShadowY();
                        Typeface tptype = BubbleInputDialog1.getTextfont();
                        Shader tpshader = BubbleInputDialog1.getTextShader();
                        BubbleInputDialog1.getTextSize();
                        int conlength = BubbleInputDialog1.length;

                        ((StickerTextView1) view).setColor(mcolor);
                        ((StickerTextView1) view).setTextFont(tptype);
                        ((StickerTextView1) view).setShader(tpshader);
                        ((StickerTextView1) view).setShadow(mcolorshd, mshadowY, mshadowx, mcolorshdsize);
                    }
                });
                canvasFrame.addView(tv_sticker);
                setCurrentEdit(tv_sticker);
            }
        }, 100);
    }

    private void saveBitmap(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // scoped storage
            ContentValues values = contentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/quasaria");
            values.put(MediaStore.Images.Media.IS_PENDING, true);
            // RELATIVE_PATH and IS_PENDING are introduced in API 29.

            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // If the insert returns null, nothing is saved and no error is reported.
            if (uri != null) {
                try {
                    saveImageToStream(bitmap, this.getContentResolver().openOutputStream(uri));
                    values.put(MediaStore.Images.Media.IS_PENDING, false);
                    this.getContentResolver().update(uri, values, null, null);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Below API 29 the PNG is written directly into a quasaria folder at the root of
            // external storage and then registered through the DATA column so it appears in the
            // gallery.
            File directory = new File(Environment.getExternalStorageDirectory().toString() + '/' + "quasaria");
            // getExternalStorageDirectory is deprecated in API 29

            if (!directory.exists()) {
                directory.mkdirs();
            }
            // Naming by the current millisecond keeps successive saves from overwriting each
            // other, unless two happen within the same millisecond.
            String fileName = System.currentTimeMillis() + ".png";
            File file = new File(directory, fileName);

            try {
                saveImageToStream(bitmap, new FileOutputStream(file));
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so a time of 12,345,678
        // ms gives 12,345 and 12,345,678 respectively.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        }
        return values;
    }

    private void saveImageToStream(Bitmap bitmap, OutputStream outputStream) {
        if (outputStream != null) {
            try {
                // PNG is lossless, so the quality value of 100 has no effect. The stream is closed
                // here, and the callers never close it themselves.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait changes nothing. Landscape puts the focus at half the display height and the
        // display width divided by 2.4. A 1080-high, 1920-wide display gives 540 and 800.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Display display = getWindowManager().getDefaultDisplay();
            mFocusX = display.getHeight() / 2.0f;
            mFocusY = display.getWidth() / 2.4f;
            Log.d("mFocusX:Landscape: " + mFocusX, "mFocusX: Landscape " + mFocusY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops everything super wrote, including view and fragment state, so
        // a recreated activity gets an empty bundle and rebuilds its screen from scratch.
        outState.clear();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only asks for a collection after teardown; the static fields above still hold their
        // views and ads.
        Runtime.getRuntime().gc();
    }

    private void loadnativeAdnew() {
        // The ad unit id comes from the nativeid string resource.
        AdLoader.Builder builder3 = new AdLoader.Builder(ColorsView1.this, getString(R.string.nativeid));
        adLoader2 = builder3.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // adLoader2 is assigned before loadAd runs, so it is non-null here. The log line
                // fires only when the loader has no further requests pending.
                mNativeAds2.add(nativeAd);
                if (!adLoader2.isLoading()) {
                    Log.d("NativeAd", "loaded1111: " + mNativeAds2.size());
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("NativeAd", "add1error load another.");
                adLoader2.isLoading();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader2.loadAd(new AdRequest.Builder().build());
    }

    //Requesting new permission system
    private void requestPermission() {
        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO belong to the newer media permission model;
        // requestPermissionOld covers the older one. All three request methods use code 112, so a
        // result cannot be told apart by its request code alone.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, PERMISSION_REQUEST);
    }

    //Checking new permission system
    private boolean checkPermission() {
        int images = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
        int videos = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
        // Returns true only when both media permissions are granted; one denied permission makes
        // it false.
        return (images == PackageManager.PERMISSION_GRANTED && videos == PackageManager.PERMISSION_GRANTED);
    }

    //Checking old permission system
    private boolean checkPermissionOld() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    //Requesting old permission system
    private void requestPermissionOld() {
        ActivityCompat.requestPermissions(ColorsView1.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST);
    }

    private void requestPermissionCamera() {
        ActivityCompat.requestPermissions(ColorsView1.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
    }

    private boolean checkPermissionCamera() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Both branches check only the request code and a non-null intent; resultCode is not
        // tested. The camera branch ignores the intent's contents and marks the source as
        // Const.CAMERA_BITMAP with imguri cleared.
        if (requestCode == CAMERA_REQUEST && imageReturnedIntent!= null) {
            // Camera result: crop the captured bitmap
            freeMemory();

            Const.imguri=null;
            Const.bmp_view=Const.CAMERA_BITMAP;
            Const.cropTouch = 6;
            Crop_Fragment_Colorsview1 fr = new Crop_Fragment_Colorsview1();
            fr.show(getSupportFragmentManager(), "Crop_FragmentDialog");


        } else if (requestCode == GALLERY_REQUEST && imageReturnedIntent!= null) {
            // Gallery result: crop the picked image
            freeMemory();
            // The gallery branch passes the picked URI instead and clears bmp_view, so the crop
            // dialog gets exactly one image source.
            Const.imguri=imageReturnedIntent.getData();
            Const.bmp_view=null;
            Const.cropTouch = 6;
            Crop_Fragment_Colorsview1 fr = new Crop_Fragment_Colorsview1();
            fr.show(getSupportFragmentManager(), "Crop_FragmentDialog");
        }
    }

    /**
     * Empty handler, so clicks routed to this activity have no effect.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Returning false leaves the touch unconsumed, so the view's own handling still runs.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
