/*
 * Holds the state of a photo editing screen and turns seek bar movement into edits on the
 * displayed images. Most views, seek bars and the sticker list are static fields so that code
 * outside the activity can reach them, and the listeners here read those fields directly. The
 * image opacity bar fades mPhotoImage, the sticker opacity bar fades mCurrentView only while mViews
 * holds stickers, and the blur bar re-blurs Const.background_view into mEffectImage unless
 * colorclick is set. Every static view and bar a listener touches must be assigned before that bar
 * can move, or the listener dereferences null.
 */
/*
 * Runs the main editing screen of a photo editor: onCreate binds a toolbar of tool entries, a
 * movable foreground image over a background image, and four color-adjustment seek bars, then
 * wires a click handler for every tool. Most handlers follow one pattern: bump Const.Ad_Ctr,
 * highlight their own entry, grey the rest, deselect the current stickers and hide other panels. A
 * handler then either acts in place (flip, toggle a panel, pick a color) or snapshots a view into
 * a static Const bitmap and starts another activity. Static fields here and on Const carry state
 * between screens, and boolean guards block re-entry.
 */
/*
 * Handles leaving the photo editor screen, plus two helpers: one tints bitmaps and one fills a
 * list of background menu items. It also loads an interstitial ad into a field. On the first back
 * press, every toolbar icon and label goes back to its inactive look and the seek bar panels are
 * hidden. The sticker and text views held in static fields leave edit mode. The close_select flag
 * stops a second press from repeating this while the exit dialog is open, and the dialog's buttons
 * and dismiss listener clear the flag again. Saving and discarding both write shared static fields
 * in Const and then finish the activity.
 */
/*
 * Builds an image-editing screen on which stickers are layered over a base image and the result
 * can be saved or set as wallpaper. The stickers come from an offline picker dialog or from
 * bitmaps passed in. Picking a sticker stores its resource id in Const.stickerid and bumps a
 * shared click counter. showInterstitialAd then either adds the sticker at once or adds it only
 * after an interstitial ad closes. Every added StickerView is put into vg, appended to the static
 * mViews list and made the current edit target. The delete, edit and bring-to-top callbacks all
 * work on that shared list and on mCurrentView. Other helpers save bitmaps to shared storage,
 * delete the cache directory and launch the gallery or camera screens.
 */
/*
 * Hosts a photo editor screen where image stickers and text stickers are placed over a background
 * image, and only one sticker of either kind is in edit mode at a time. Sticker views go into view
 * groups and are tracked in static fields, so other classes can reach the current selection and
 * the stacking list. Images picked from the camera or gallery come back through onActivityResult,
 * which records the source in Const fields before opening the crop dialog. Helpers cover runtime
 * permissions, connectivity checks, resizing, two blur methods and loading native ads into a
 * shared static list.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.Manifest;
import android.app.ActionBar;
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
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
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
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.adapter.ColorFilterGenerator;
import com.quasaria.friendship.Photoeditor.adapter.sts_ofline1;
import com.quasaria.friendship.Photoeditor.fragments.Crop_Fragment_ColorsView;
import com.quasaria.friendship.Photoeditor.model.newMovie1;
import com.quasaria.friendship.Photoeditor.model.newitem;
import com.quasaria.friendship.Photoeditor.util.MultiTouchListener;
import com.quasaria.friendship.Photoeditor.view.BubbleInputDialog;
import com.quasaria.friendship.Photoeditor.view.StickerTextView;
import com.quasaria.friendship.Photoeditor.view.StickerView;
import com.quasaria.friendship.Photoeditor.view.StickerViewText;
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
 * Hosts the editor canvas and toolbar. It implements View.OnTouchListener and
 * View.OnClickListener, but every handler wired in onCreate is an anonymous listener, so the
 * toolbar does not route through those interfaces. Many views are held in public static fields,
 * which means they outlive a single instance of the activity and point at whichever instance last
 * ran onCreate.
 */
public class ColorsView extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    // Loaded for every new activity instance, before the other fields are set up
    {
        // If the native library cannot be found, UnsatisfiedLinkError is thrown while the activity
        // is being constructed. Repeat loads in the same process are ignored by the runtime.
        System.loadLibrary("NativeImageProcessor");
    }
    private final String TAG = "MainActivity";
    /**
     * mEffectImage shows the background bitmap and is the target of the flip tool; mPhotoImage shows
     * the foreground bitmap from Const.bmp_view, can be dragged through MultiTouchListener and
     * receives the brightness, contrast, saturation and hue color filter.
     */
    /**
     * Target of the blur listener, which replaces its bitmap on every blur bar change.
     */
    public static ImageView mEffectImage;
    /**
     * Faded by barimgOpacityOnSeekBarChangeListener and read back for its log line.
     */
    public static ImageView mPhotoImage;
    private Bitmap mCroppedBitmap;
    /**
     * blur is reset to 0 when a background color is picked; barOpacity and blur are read once in
     * onCreate to seed alpha and blurimg.
     */
    public static SeekBar blur;
    AlertDialog.Builder mAlertBuilder;
    /**
     * Brightness, contrast, saturation and hue bars for the foreground image; each listener
     * combines its live value with the stored values of the other three.
     */
    /**
     * On both opacity bars, progress 0 means fully opaque, because each listener computes alpha as
     * 1 minus progress over max.
     */
    public static SeekBar barOpacity , barimgOpacity , simgbright1 , simghue1 , simgsature1 , simgcontrast1;
    private Bitmap blurred;
    static int mScreenWidth;
    /**
     * Screen height and width in pixels, filled from the default display's metrics in onCreate;
     * being static, they keep the last measured values across instances and are used to place the
     * focus point.
     */
    static int mScreenHeight;
    /**
     * mBarHeight is 50dp in pixels, set near the end of onCreate; alpha and blurimg copy the
     * opacity and blur bars' progress at creation time; mStatusBarHeight comes from
     * getStatusBarHeight.
     */
    /**
     * Shared by both opacity listeners, so it holds the raw progress of whichever bar moved last,
     * not an alpha value.
     */
    int alpha;
    /**
     * Static list that onCreate replaces with a fresh empty ArrayList every time the screen is
     * created, so entries from an earlier instance are dropped at that point.
     */
    /**
     * Static list of added sticker views, in the order they were added; onTop moves an entry to
     * the end, and the delete callbacks remove it.
     */
    /**
     * Image stickers in stacking order, where the last element counts as the top one; onTop moves
     * a sticker to the end.
     */
    /**
     * The sticker opacity listener uses an empty list as its signal that no sticker exists and
     * forces its bar back to 0.
     */
    public static ArrayList<View> mViews;
    /**
     * The sticker currently being edited, if any. Almost every toolbar handler calls
     * setInEdit(false) on it when non-null, so tapping any tool takes the sticker out of edit mode
     * before the tool acts.
     */
    /**
     * Sticker currently in edit mode, shared statically; onEdit turns it off before switching to
     * the newly touched sticker, so it must be non-null before any onEdit fires.
     */
    /**
     * Sticker whose alpha the sticker opacity bar sets, so it must point at a live sticker
     * whenever mViews is non-empty.
     */
    public static StickerView mCurrentView;
    private static final int PERMISSION_REQUEST = 112;
    /**
     * Transform built at the end of onCreate from mScaleFactor, the foreground drawable's
     * intrinsic size and the focus point.
     */
    private Matrix mMatrix = new Matrix();
    private WallpaperManager mWallpaperManager;
    /**
     * Scale applied to the foreground image size when the matrix centres it on the focus point.
     */
    /**
     * Pinch scale, which ScaleListener multiplies by each gesture step and clamps to the range 0.1
     * to 10.
     */
    private float mScaleFactor = 1.f;
    /**
     * Focus point the scaled image is centred on; onCreate sets it to half the screen width and
     * the screen height divided by 2.4.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Sticker menu items rebuilt from FileNameStringsnames and FileNameStick1 each time the
     * sticker entry runs; it is cleared first when non-null so entries do not pile up.
     */
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private static int[] mBgList1 = {
            R.drawable.v1,
            R.drawable.v2,
            R.drawable.v3,
            R.drawable.v4,
            R.drawable.v5,
            R.drawable.v6,
            R.drawable.v7,
            R.drawable.v8,
            R.drawable.v9,
            R.drawable.v10,
            R.drawable.v11,
            R.drawable.v12,
            R.drawable.v13,
            R.drawable.v14,
            R.drawable.v15,
            R.drawable.v16,
            R.drawable.v17,
            R.drawable.v18,
            R.drawable.v19,
            R.drawable.v20,
            R.drawable.v21,
            R.drawable.v22,
            R.drawable.v23,
    };
    /**
     * Set true by the color picker's OK button after a background color is applied, and reset to
     * false at the start of onCreate, so it only reports a color choice made during the current
     * instance.
     */
    /**
     * While true, the blur bar is pinned to 0 and never blurs the background.
     */
    public static boolean colorclick =false;
    /**
     * False while the picker is open and true once an item was clicked; addStickerofline uses it
     * to choose between the picked resource and the default stick01 drawable.
     */
    private boolean onitem = false;
    /**
     * Guard for the back entry: set when the handler runs and cleared by each button of the exit
     * dialog and by its dismiss listener.
     */
    /**
     * This is true while the back flow is in progress and blocks repeated presses. Every dialog
     * button and the dismiss listener set it back to false.
     */
    private boolean close_select;
    /**
     * Guard for the add-photo dialog: set on open, cleared by the camera and gallery buttons and
     * by the dialog's dismiss listener, so a second tap while the dialog is up does nothing.
     */
    private boolean cam_select;
    private Bitmap setwall;
    private LinearLayout mAddphoto, mFilters, mOverlays, mEffects;

    private static final int CAMERA_REQUEST = 1111;
    private static final int GALLERY_REQUEST = 2222;

    private Animation mPulseAnim;
    /**
     * seekbarlayout1 is the adjust panel that the adjust entry toggles; seekbarlayout is hidden by
     * most other tools. Both are hidden whenever another panel-opening tool is chosen.
     */
    /**
     * These seek bar panels are hidden whenever the back handler runs.
     */
    public static RelativeLayout seekbarlayout , seekbarlayout1;
    public static HorizontalScrollView bglist;
    /**
     * Containers found by id in onCreate, then looked up again near the end of onCreate with the
     * same ids, so both lookups leave the fields on the same views.
     */
    public static ScrollView mFadeBar, mBlurBar , mImgFadeBar;
    int mBarHeight;
    int mStatusBarHeight;
    private Bitmap myBitmap;
    private Target urlTarget;
    private Bitmap stickbitmap;

    private ViewGroup vg;
    private RelativeLayout mRelAllDraw;
    /**
     * Static container that dailogart2 adds new text stickers to.
     */
    public static FrameLayout canvasFrame;

    /**
     * Null until loadInterstitialAds succeeds, and cleared again once an ad is dismissed or fails
     * to show; while null, stickers are added without an ad.
     */
    private InterstitialAd interstitialAdS;

    /**
     * Static native-ad list handed to the sticker adapter together with the sticker items.
     */
    /**
     * Static, so ads collected by any instance of this activity end up in one shared list.
     */
    /**
     * Static, so the same list is shared by every instance of this activity in the process.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<NativeAd>();

    /**
     * Read by the back entry: the save-before-exit dialog is shown only while this is false; the
     * "No" button sets it false again.
     */
    /**
     * This flag decides whether the exit dialog appears. When it is true, a back press resets the
     * UI but shows no dialog, and close_select stays true.
     */
    boolean imagesaved = false;

    /**
     * Parallel arrays for the sticker menu: entry i takes its name from FileNameStringsnames[i]
     * and its drawable id from FileNameStick1[i], so the name array must be at least as long as
     * the id array.
     */
    /**
     * Holds 30 labels, the run 1 to 10 three times, the same length as the 30 entries of
     * FileNameStick1.
     */
    String[] FileNameStringsnames = new String[]{"1","2","3","4","5","6","7","8","9","10",
            "1","2","3","4","5","6","7","8","9","10",
            "1","2","3","4","5","6","7","8","9","10"};

    int[] FileNameStick1 = new int[]{R.drawable.stick01,R.drawable.stick02, R.drawable.stick03,R.drawable.stick04, R.drawable.stick05,
            R.drawable.stick06,R.drawable.stick07, R.drawable.stick08,R.drawable.stick09, R.drawable.stick10,
            R.drawable.stick11,R.drawable.stick12, R.drawable.stick13,R.drawable.stick14, R.drawable.stick15,
            R.drawable.stick16,R.drawable.stick17, R.drawable.stick18,R.drawable.stick19, R.drawable.stick20,
            R.drawable.stick21,R.drawable.stick22, R.drawable.stick23,R.drawable.stick24, R.drawable.stick25,
            R.drawable.stick26,R.drawable.stick27, R.drawable.stick28,R.drawable.stick29, R.drawable.stick30};

    private List<Object> moflineItems = new ArrayList<>();

    /**
     * loadImagesown appends menu entries to this list. The list must exist before that method
     * runs, or the add call fails on a null reference.
     */
    private List<Object> mownItems = new ArrayList<>();

    /**
     * Last colour passed to changeBackgroundColor, kept so it can be painted as the base image's
     * background.
     */
    private int ColorAh1 = -1;

    /**
     * Guard for the sticker entry; the stickers handler sets it and onCreate clears it, so the
     * sticker list is built at most once per guard cycle.
     */
    /**
     * Set to false whenever the picker is closed or an item is clicked.
     */
    private boolean sticker_select;

    private Bitmap mStickerBitmap;

    private Bitmap mTransparentBitmap;

    int mNoOfColumns;

    private String ADMOB_AD_UNIT_ID;
    AdLoader adLoader2;
    AdLoader.Builder builder;
    /**
     * Scroll offset that centres a tapped entry in the toolbar, computed as entry.getLeft() minus
     * half the toolbar width plus half the entry width. With getLeft 600, toolbar width 1080 and
     * entry width 120: 600 - 540 + 60 = 120.
     */
    int scrollX;

    /**
     * The text sticker currently being edited, if any. Toolbar handlers call both setInEdit(false)
     * and setControlsVisibility(false) on it when non-null, so its handles are hidden before a
     * tool acts or before the canvas is snapshotted.
     */
    /**
     * These are the sticker and text views currently selected for editing. They are static so
     * other screens can reach the active selection. Either one may be null, which onBackPressed
     * checks before ending edit mode.
     */
    /**
     * Text sticker currently being edited; the onEdit callbacks switch it out of edit mode so that
     * only one overlay shows its controls at a time.
     */
    public static  StickerViewText tCurrentTextView;

    private int mImageWidth, mImageHeight;
    /**
     * Icons of the toolbar entries. Each has a pair of drawables, the nc variant for the chosen
     * tool and the ng variant otherwise; the four adjustment icons instead switch between a plain
     * drawable and one ending in c.
     */
    /**
     * These toolbar icons and labels are static and shared. onBackPressed and the stay button
     * repaint all of them to the inactive drawables and the gray text color.
     */
    public static ImageView sAdjustIv;
    /**
     * Labels of the toolbar entries. The selected tool's label is set to R.color.btntextcolor2 and
     * every other label to R.color.graytextcolor, so at most one label is highlighted after a
     * handler runs.
     */
    public static TextView sAdjustTv;
    /**
     * Toolbar entries. A chosen entry gets R.drawable.bgstickers as its background and the others
     * get resource 0, which clears the background, so the backgrounds mark the current tool.
     */
    private LinearLayout adjust;
    public static ImageView sFiltersIv;
    public static TextView sFiltersTv;
    public static ImageView sTextIv;
    public static TextView sTextTv;
    private LinearLayout text;
    public static ImageView sDuplicateIv;
    public static TextView sDuplicateTv;
    public static ImageView sFlipIv;
    public static TextView sFlipTv;
    public static ImageView sEraserIv;
    public static TextView sEraserTv;
    public static ImageView sStickersIv;
    public static TextView sStickersTv;
    public static ImageView sSetWallIv;
    public static TextView sSetWallTv;
    public static ImageView sBgroundsIv;
    public static TextView sBgroundsTv;
    public static ImageView sHueIv;
    public static TextView sHueTv;
    public static ImageView sOverlayIv;
    public static TextView sOverlayTv;
    public static ImageView sSaturationIv;
    public static TextView sSaturationTv;
    public static ImageView sEffectsIv;
    public static TextView sEffectsTv;
    public static ImageView sBgColorIv;
    public static TextView sBgColorTv;

    private LinearLayout erase;
    private LinearLayout flip;
    private LinearLayout save;
    private LinearLayout setwal;
    private LinearLayout close;

    private LinearLayout stickers;
    public static ImageView sBrightIv;
    public static TextView sBrightTv;
    /**
     * This layout's rendered pixels become the image that the save button stores.
     */
    private LinearLayout first;
    public static ImageView sContrastIv;
    public static TextView sContrastTv;
    /**
     * sbright, scontrast, ssature and shue are the four adjustment buttons; slseekb, slseekc,
     * slseeks and slseekh are the rows holding their seek bars, and at most one of those rows is
     * left visible by any handler.
     */
    LinearLayout sbright;
    LinearLayout scontrast;
    public static ImageView sBackIv;
    public static TextView sBackTv;
    private LinearLayout duplicate;
    public static ImageView sSaveIv;
    public static TextView sSaveTv;
    public static ImageView sCutIv;
    public static TextView sCutTv;
    private LinearLayout cut;
    public static LinearLayout seek;
    LinearLayout slseekb;
    LinearLayout ssature;
    LinearLayout slseeks;
    LinearLayout shue;
    LinearLayout slseekh;
    LinearLayout slseekc;
    private HorizontalScrollView startmenu;
    private HorizontalScrollView efflist;
    private LinearLayout colorbg;
    private LinearLayout bgs1;
    private newitem menuItem;

    private boolean stickuse =true ;
    private newMovie1 menustck;
    private List<Object> movies2;
    private List<Object> movies04 = new ArrayList<>();
    private RecyclerView online_Recyclest;
    private sts_ofline1 stadapter;
    /**
     * Add-photo dialog; recreated each time the add-photo entry opens it.
     */
    private Dialog dialog1;
    int blurimg;
    RecyclerView m_Recycler1;
    /**
     * Loaded interstitial or null. The save handler shows it only when non-null, and the dismissal
     * and failure callbacks set it back to null so the same ad is not shown twice.
     */
    /**
     * This is set only by a successful load and reset to null when a load fails, so it must be
     * null-checked before it is shown.
     */
    private InterstitialAd mInterstitialAd;
    private List<Object> bgcatList;
    /**
     * Initial color passed to the color picker dialog each time the background-color entry opens
     * it.
     */
    private int currentBackgroundColor = -1;

    private Dialog mListDialog;
    public int satur;
    public int hueint;
    /**
     * Last contrast, hue and saturation values set by their seek bars. They stay 0 until the
     * matching bar first moves, and are fed into every color filter update together with the live
     * brightness progress.
     */
    public int contrast;


    /**
     * Listeners attached to the image opacity, opacity and blur bars at the end of onCreate.
     */
    /**
     * Sets the overlay image's opacity from barimgOpacity.
     */
    SeekBar.OnSeekBarChangeListener barimgOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Reads the bar through the static field, which gives the same value as the progress
            // argument.
            alpha = ColorsView.barimgOpacity.getProgress();
            // Example: with max 100 and progress 25, alpha1 is 1 - 25/100 = 0.75. With progress
            // 100 it is 0.
            float alpha1 = 1.0f - (((float) alpha) / ((float) ColorsView.barimgOpacity.getMax()));
            System.out.println("alpha" + alpha1);
            // At full progress alpha1 is 0, so the call is skipped and the image keeps its last
            // alpha. This bar therefore never makes the image fully invisible.
            if (alpha1 != 0) {
                ColorsView.mPhotoImage.setAlpha(alpha1);
            }
            System.out.println("aaaimg" + ColorsView.mPhotoImage.getAlpha());
        }
    };
    /**
     * Sets the current sticker's opacity from barOpacity, refusing to move when no sticker has
     * been added.
     */
    SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // On release with no stickers, the bar is reset to 0 and the user is told to add one,
            // so the toast appears once per drag rather than on every change.
            if (ColorsView.mViews.size() == 0) {
                ColorsView.barOpacity.setProgress(0);
                Toast.makeText(ColorsView.this, "Add Stickers", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            alpha = ColorsView.barOpacity.getProgress();
            // Same mapping as the image bar: with max 100 and progress 40, the sticker alpha is
            // 0.6.
            float alpha3 = 1.0f - (((float) alpha) / ((float) ColorsView.barOpacity.getMax()));
            if (ColorsView.mViews.size() != 0) {
                // A computed alpha of 0 is skipped, so the sticker keeps its previous alpha and
                // never fully disappears through this bar.
                if (alpha3 != 0) {
                    System.out.println("alpha" + alpha3);
                    ColorsView.mCurrentView.setAlpha(alpha3);
                    System.out.println("aaa" + ColorsView.mCurrentView.getAlpha());
                }
            } else {
                // Snaps the bar back during the drag. The nested callback this triggers sees
                // progress 0 and sets 0 again, which does not change the value, so the cycle
                // stops.
                ColorsView.barOpacity.setProgress(0);
            }

        }
    };
    /**
     * Re-blurs the stored background into mEffectImage as the bar moves, unless a plain color
     * background is active.
     */
    SeekBar.OnSeekBarChangeListener blurOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // On release while a color background is active, the bar is reset to 0 and the user is
            // asked to add an image background.
            if (ColorsView.colorclick){
                ColorsView.blur.setProgress(0);
                Toast.makeText(ColorsView.this, "Add Background", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!ColorsView.colorclick) {
                // With no background bitmap, moving the bar changes nothing on screen.
                if (Const.background_view != null) {
                    progress = ColorsView.blur.getProgress();
                    // Each change blurs the original Const.background_view rather than the last
                    // blurred result, so moving the bar down reduces the blur instead of stacking
                    // it. The bar's progress is passed as the second argument.
                    blurred = createBitmap_ScriptIntrinsicBlur(Const.background_view, progress);
                    Log.e("seek......", progress + "");
                    // The result is kept in blurred and replaces whatever mEffectImage showed
                    // before, including an earlier blur.
                    ColorsView.mEffectImage.setImageBitmap(blurred);
                }
            } else {
                if (ColorsView.colorclick) {
                    // Keeps the bar at 0 for as long as a color background is selected, matching
                    // the reset on release.
                    ColorsView.blur.setProgress(0);
                }
            }
        }
    };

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

        canvasFrame = (FrameLayout) findViewById(R.id.vg_canvas);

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
        // Status bar height and full display metrics are captured once; mScreenWidth and mScreenHeight
        // feed the focus point computed below.
        mStatusBarHeight = getStatusBarHeight();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        mScreenWidth = displaymetrics.widthPixels;
        mScreenHeight = displaymetrics.heightPixels;
        Log.d("mScreenWidth" + mScreenWidth, "mScreenHeight" + mScreenHeight);


        movies2 = new ArrayList<>();

        bgcatList = new ArrayList<>();

        getWindowManager().getDefaultDisplay();

        // On a 1080 x 2340 screen this gives a focus of (540.0, 975.0): horizontally centred and a
        // little above the vertical middle because of the 2.4 divisor.
        mFocusX = (mScreenWidth / 2.0f);
        mFocusY = (mScreenHeight / 2.4f);

        Log.d("mFocusX:value: " + mFocusX, "mFocusX: mFocusY " + mFocusY);

        efflist = (HorizontalScrollView) findViewById(R.id.efflist);

        mEffects = (LinearLayout) findViewById(R.id.effects);
        mFilters = (LinearLayout) findViewById(R.id.filters);
        mOverlays = (LinearLayout) findViewById(R.id.overlays);

        seekbarlayout = (RelativeLayout) findViewById(R.id.seekbarlayout);
        seekbarlayout1 = (RelativeLayout) findViewById(R.id.seekbarlayout1);
        mFadeBar = (ScrollView) findViewById(R.id.horizontalScrollView2);
        mBlurBar = (ScrollView) findViewById(R.id.horizontalScrollView3);
        mImgFadeBar = (ScrollView) findViewById(R.id.horizontalScrollView4);
        adjust = (LinearLayout) findViewById(R.id.adjust);


        startmenu = (HorizontalScrollView) findViewById(R.id.startmenu);
        // Background image; tapping it acts as "deselect all".
        mEffectImage = (ImageView) findViewById(R.id.iv_effect_img);
        mEffectImage.setOnClickListener(new View.OnClickListener() {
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
            mEffectImage.setImageBitmap(Const.background_view);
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


        mPhotoImage = (ImageView) findViewById(R.id.iv_back_img);
        // Makes the foreground image draggable; camera and gallery choices install a new
        // MultiTouchListener again before picking a photo.
        mPhotoImage.setOnTouchListener(new MultiTouchListener());

        // Brightness bar: uses its own new progress plus the stored contrast, saturation and hue,
        // so moving it never resets the other three adjustments.
        simgbright1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                // For example, brightness 60 after contrast was set to 40 and the other bars never
                // moved passes (60, 40, 0, 0).
                mPhotoImage.setColorFilter(ColorFilterGenerator.adjustColor(arg1, contrast, satur, hueint));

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
                mPhotoImage.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), arg1, satur, hueint));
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
                mPhotoImage.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), contrast, arg1, hueint));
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
                mPhotoImage.setColorFilter(ColorFilterGenerator.adjustColor(simgbright1.getProgress(), contrast, satur, arg1));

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
                            mPhotoImage.setOnTouchListener(new MultiTouchListener());
                            OpenCamera();

                        }
                    });
                    ImageView imageopen = (ImageView) dialog1.findViewById(R.id.gallery);
                    imageopen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Const.isFromCamera = false;
                            mPhotoImage.setOnTouchListener(new MultiTouchListener());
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
                    Bitmap src = ((BitmapDrawable) mEffectImage.getDrawable()).getBitmap();
                    // The true flag enables bilinear filtering while the matrix is applied.
                    Bitmap dest = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
                    Const.background_view = dest;
                    mEffectImage.setImageBitmap(dest);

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
                // Const.text_select blocks re-opening while text entry is in progress; the
                // text dialog clears it when it closes, and onCreate does too.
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
                // Const.effect_select blocks a second launch; onResume clears it when the user
                // is back.
                if (!Const.effect_select) {
                    Const.effect_select = true;
                    scrollX = mEffects.getLeft() - startmenu.getWidth() / 2 + mEffects.getWidth() / 2;
                    startmenu.smoothScrollTo(scrollX, 0);

                    // Re-applies Const.bmp_view to the foreground view before the snapshot, so the
                    // snapshot shows the current foreground bitmap.
                    mPhotoImage.setImageBitmap(Const.bmp_view);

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
                mPhotoImage.setImageBitmap(Const.bmp_view);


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
                mPhotoImage.setImageBitmap(Const.bmp_view);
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

                // Uses mPhotoImage's own drawing cache, so the copy excludes the background and
                // stickers, unlike the effects and save snapshots.
                mPhotoImage.setDrawingCacheEnabled(true);
                mPhotoImage.buildDrawingCache();

                Bitmap b = mPhotoImage.getDrawingCache();
                // The copy replaces the shared foreground bitmap, so whatever EraseActivity does
                // starts from the view's current rendered pixels, color filter included.
                Const.bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                mPhotoImage.destroyDrawingCache();
                Const.Ad_Ctr++;
                Intent intent2 = new Intent(ColorsView.this, EraseActivity.class);
                startActivity(intent2);

            }
        });

        // Save entry: snapshots the drawing area, saves it, then shows an interstitial if due and
        // opens ShareNewActivity.
        save.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Const.save_select blocks a second save; onResume clears it.
                if (!Const.save_select) {
                    Const.save_select = true;
                    // Re-applies the stored foreground before the canvas is captured.
                    mPhotoImage.setImageBitmap(Const.bmp_view);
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
                        // is requested and only then the share screen opens; an ad that fails to
                        // show is dropped too and the share screen opens all the same.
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
                                loadInterstitialAd();
                                startActivity(new Intent(ColorsView.this, ShareNewActivity.class));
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

        // Cut entry: highlights itself, closes panels and stickers and opens CutNew; it has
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
                // No snapshot is taken here, so CutNew works from whatever is already in
                // Const.
                Intent intent1 = new Intent(ColorsView.this, CutNew.class);
                startActivity(intent1);
            }
        });


        // 50dp in pixels; at density 2.625 this is 131.25, stored as 131.
        mBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getResources().getDisplayMetrics());
        // See Utility.calculateNoOfColumns for the rounding.
        mNoOfColumns = Utility.calculateNoOfColumns(this);
        // Re-shows the stored background at unit scale, so a scale left on the view does not
        // shrink or stretch it.
        if (Const.background_view != null) {
            Log.d("Const.background_view: " + Const.background_view.getWidth(), "Const.background_view: " + Const.background_view.getHeight());
            mEffectImage.setScaleX(1f);
            mEffectImage.setScaleY(1f);
            mEffectImage.setImageBitmap(Const.background_view);
        }

        // The list is created new and then cleared, leaving it empty.
        mViews = new ArrayList<View>();
        mViews.clear();
        // Parent of the foreground image.
        vg = (ViewGroup) mPhotoImage.getParent();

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

        mAlertBuilder = new AlertDialog.Builder(this);

        // The foreground starts from Const.bmp_view; Const.d_bmpview keeps a reference to the same
        // bitmap object as it was when the screen opened.
        mPhotoImage.setImageBitmap(Const.bmp_view);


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
        mStickerBitmap = Const.stickerbmp;

        // When Const.bgtouch is set, both stickers leave edit mode.
        if (Const.bgtouch) {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);

            }
            if (tCurrentTextView != null) {
                tCurrentTextView.setInEdit(false);
                tCurrentTextView.setControlsVisibility(false);

            }
            mBlurBar.getVisibility();

        }

        if (mStickerBitmap != null) {

            addStickerbitmsp(mStickerBitmap);
        }


        // The three listeners are attached after alpha and blurimg were read, so the initial
        // progress values are captured without a callback.
        barOpacity.setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);

        barimgOpacity.setOnSeekBarChangeListener(barimgOpacityOnSeekBarChangeListener);

        blur.setOnSeekBarChangeListener(blurOnSeekBarChangeListener);


        // Reads the intrinsic size of the foreground drawable set two statements above.
        Drawable d = mPhotoImage.getDrawable();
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

        mFadeBar = (ScrollView) findViewById(R.id.horizontalScrollView2);
        mBlurBar = (ScrollView) findViewById(R.id.horizontalScrollView3);
        mImgFadeBar = (ScrollView) findViewById(R.id.horizontalScrollView4);


        // Shrinks a view to 90% of its size around its own centre.
        mPulseAnim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Each pass lasts 150 ms; with three repeats there are four passes, 600 ms in total.
        mPulseAnim.setDuration(150);

        mPulseAnim.setInterpolator(new LinearInterpolator());
        // With REVERSE the passes go 100%→90%, 90%→100%, 100%→90%, 90%→100%, so the view ends at
        // full size.
        mPulseAnim.setRepeatCount(3); // Repeat animation three times
        mPulseAnim.setRepeatMode(Animation.REVERSE);  // Reverse animation at the end of each repeat


    }

    /**
     * The ad loads asynchronously, so mInterstitialAd stays null until onAdLoaded runs. A failed
     * load clears any earlier ad, which means callers always see either a loaded ad or null.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("MainActivity", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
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

    @Override
    public void onBackPressed() {
        // Only a press made while close_select is false gets past this check. Setting the flag
        // right away makes a press during the dialog a no-op.
        if (!close_select) {
            close_select = true;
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

            seekbarlayout1.setVisibility(View.GONE);
            seekbarlayout.setVisibility(View.GONE);
            slseekb.setVisibility(View.GONE);
            slseekc.setVisibility(View.GONE);
            slseeks.setVisibility(View.GONE);
            slseekh.setVisibility(View.GONE);


            // The cleanup and the stop flags run before any dialog appears. They therefore apply
            // whether the user later saves, discards or stays on the screen.
            deleteCache(ColorsView.this);
            freeMemory();
            Const.viewstop = true;
            Const.stop = true;

            // Ending edit mode on the selected sticker and text before capturing keeps their edit
            // state off the view when the save button snapshots the layout.
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }

            if (tCurrentTextView != null) {
                tCurrentTextView.setInEdit(false);
                tCurrentTextView.setControlsVisibility(false);
            }

            // The dialog reuses the exit layout, overwriting its message text. Its three buttons
            // mean save, discard and stay.
            if (!imagesaved) {
                final Dialog dialog = new Dialog(ColorsView.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.exit);
                TextView textView = (TextView) dialog.findViewById(R.id.textView);
                textView.setText("Do you want to save this image ?");
                textView.setGravity(Gravity.CENTER);
                // The transparent window background lets the layout's own background show instead
                // of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final Button yes = (Button) dialog.findViewById(R.id.button);
                final Button button1 = (Button) dialog.findViewById(R.id.button1);
                final Button button2 = (Button) dialog.findViewById(R.id.button2);

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking is disabled at once so a second tap cannot capture and save
                        // again before finish takes effect.
                        yes.setClickable(false);
                        close_select = false;
                        dialog.cancel();
                        // The drawing cache renders the layout into a bitmap. That bitmap is
                        // copied with createBitmap before destroyDrawingCache releases the cache,
                        // so Const.bmp_view keeps its own pixels.
                        first.setDrawingCacheEnabled(true);
                        first.buildDrawingCache();
                        Bitmap bitmap = first.getDrawingCache();
                        Const.bmp_view = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                        first.destroyDrawingCache();
                        // These shared values are reset before saving so the next editing session
                        // starts from the default background and touch mode.
                        Const.bgval = 0;
                        Const.cropTouch = 3;
                        Const.background_view = Const.reset_background_view;
                        saveBitmap(Const.bmp_view);

                        finish();

                    }
                });
                // Discard path. It clears the locks and the sticker bitmap, restores
                // Const.bmp_view from Const.tempbitmap, and finishes without saving.
                button1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        close_select = false;
                        Const.background_view = Const.reset_background_view;

                        //CLEAR SCREEN
                        Const.bglock = 0;
                        Const.stlock = 0;
                        Const.stickerbmp = null;

                        Const.bmp_view = Const.tempbitmap;
                        imagesaved = false;
                        Const.cropTouch = 3;
                        dialog.cancel();
                        finish();

                    }
                });
                // Stay path. It repeats the inactive-toolbar reset and only closes the dialog, so
                // the activity keeps running and the next back press can show the dialog again.
                button2.setOnClickListener(new View.OnClickListener() {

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
                // cancel also dismisses the dialog, so this runs after every button and when the
                // dialog is closed any other way. The flag can never be left stuck at true.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        close_select = false;
                    }
                });
                dialog.show();
            }
        }

    }

    /**
     * Returns a new bitmap with the same size and config as src. Each pixel becomes its gray value
     * plus a per-channel offset of hue times value, with alpha copied unchanged. src itself is
     * only read.
     */
    public static
    Bitmap addEffect(Bitmap src, int value, double redHue, double greenHue, double blueHue) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
        int A, R, G, B;
        int pixel;

        // Each pixel goes through getPixel and setPixel once, so the cost grows with width times
        // height. For example, a 1000 by 1000 image makes a million calls of each.
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                pixel = src.getPixel(x, y);
                A = Color.alpha(pixel);
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);

                // grayscale luminance, truncated to a whole value
                double gray = (int) (0.300 * R + 0.59 * G + 0.11 * B);

                // Each channel is capped at 255 after the offset. For example, R=100, G=150, B=200
                // gives gray 140. With value 50, redHue 1.0, greenHue 0.5 and blueHue 3.0, the
                // channels become 190, 165 and 290, and the last is capped at 255.
                R = (int) (gray + (redHue * value));
                if (R > 255) {
                    R = 255;
                }

                G = (int) (gray + (greenHue * value));
                if (G > 255) {
                    G = 255;
                }

                B = (int) (gray + (blueHue * value));
                if (B > 255) {
                    B = 255;
                }

                bmOut.setPixel(x, y, Color.argb(A, R, G, B));
            }
        }
        return bmOut;
    }

    /**
     * Builds one newitem per entry of mBgList1 and appends them to mownItems in array order.
     * Repeated calls append duplicates, because the list is never cleared here.
     */
    private void loadImagesown() {

        for (int i = 0; i < mBgList1.length; i++) {
            int k = mBgList1[i];
            Log.d("contdada " + i, "k:asasas " + k);
            // The loop index is passed both as the first and last argument and the array entry as
            // the third. Every item is tagged with the same BACKGROUNDS label.
            menuItem = new newitem(i, "BACKGROUNDS", k, i);
            // add the item to the list
            mownItems.add(menuItem);
        }
    }

    /**
     * Opens a full-screen, cancelable dialog listing the given stickers in a two-column staggered
     * grid. Before the list is built, it also starts loading an interstitial and native ads so
     * they may be ready by the time an item is clicked.
     */
    private void offlinegallery1(List<Object> sticker)  {
        // Reset first so that, until an item is clicked, addStickerofline falls back to the
        // default drawable.
        onitem = false;

        mListDialog = new Dialog(this  ,R.style.dialog_style);
        mListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mListDialog.setContentView(R.layout.recycle);

        mListDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mListDialog.setCancelable(true);
        mListDialog.setCanceledOnTouchOutside(true);
        mListDialog.show();

        TextView textView = mListDialog.findViewById(R.id.txtTitle);
        final LinearLayout imgBack = mListDialog.findViewById(R.id.imgBack);

        loadInterstitialAds();
        loadnativeAdnew();

        textView.setText("STICKERS");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sticker_select=false;
                mListDialog.cancel();
            }
        });

        // Runs for every way the dialog closes, including the back button, a touch outside and
        // cancel, so the sticker tab icon and text are always reset to their unselected look.
        mListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sticker_select=false;
                mListDialog.cancel();
            }
        });

        m_Recycler1 = mListDialog.findViewById(R.id.recycler_view);
        online_Recyclest = mListDialog.findViewById(R.id.recycler_view1);

        // The same layout holds two recyclers; only the offline one is shown here.
        m_Recycler1.setVisibility(View.VISIBLE);
        online_Recyclest.setVisibility(View.INVISIBLE);



        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(layoutManager);

        m_Recycler1.setHasFixedSize(true);

        stadapter = new sts_ofline1(this, sticker, mNativeAds2);
        m_Recycler1.setAdapter(stadapter);

        // Must run after stadapter is created, because it registers the click listener on that
        // adapter.
        offllinevent();

        mListDialog.show();

    }

    /**
     * Wires the adapter's item clicks: the clicked id goes to Const.stickerid, the sticker tab is
     * reset, and the ad counter is raised before showInterstitialAd decides how to add the
     * sticker.
     */
    private void offllinevent(){

        stadapter.setOnItemClickListener(new sts_ofline1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int id, int test) {

                onitem = true;
                Const.stickerid =id;

                sticker_select=false;
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                Log.d("ImagesPng+ " + id, "ids," + test);

                // Counts clicks across pickers; at 5 or more, and with a loaded ad, the next
                // addition waits for an interstitial. For example, with the counter at 4, the
                // fifth click makes it 5 and shows the ad.
                Const.Ad_Ctr++;
                showInterstitialAd();
            }
        });
    }

    /**
     * If an ad is loaded and the counter has reached 5, the ad is shown and the sticker is added
     * in onAdDismissedFullScreenContent, which also resets the counter to 0 and loads the next ad,
     * or in onAdFailedToShowFullScreenContent, which loads the next ad and keeps the counter.
     * Otherwise the sticker for Const.stickerid is added straight away.
     */
    private void showInterstitialAd() {
        if (interstitialAdS != null && Const.Ad_Ctr >=5) {
            interstitialAdS.show(this);
            interstitialAdS.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    interstitialAdS = null;
                    // The counter is reset only after the ad was actually seen, so the next ad
                    // needs another five clicks.
                    Const.Ad_Ctr=0;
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
        }else {

            addStickerofline(Const.stickerid);

        }
    }

    /**
     * Starts an asynchronous load using the ad unit id from resources; the result arrives later
     * through the callback, so interstitialAdS stays null until then.
     */
    public void loadInterstitialAds() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The interstitialAdS reference will be null until
                // an ad is loaded.
                interstitialAdS = interstitialAd;
                Log.i("MainActivity", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("MainActivity", loadAdError.getMessage());
                interstitialAdS = null;
            }
        });
    }

    /**
     * Creates a StickerView from a drawable resource, hooks up its callbacks, adds it full-size to
     * vg, tracks it in mViews and selects it for editing. Afterwards it resets the opacity bar and
     * closes the picker dialog, so mListDialog and barOpacity must already exist.
     */
    private void addStickerofline(int resId) {
        final StickerView stickeriView = new StickerView(this);
        stickeriView.setOnTouchListener(null);

        BitmapFactory.decodeResource(getResources(), resId);


        // onitem is false when no item was clicked in the current picker, so the default drawable
        // is used in that case.
        if (!onitem){

            stickeriView.setImageResource(R.drawable.stick01);

        } else {

            stickeriView.setImageResource(resId);

        }

        Log.d("mViews: " + mViews, "mViews: " + mViews);
        stickeriView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // The sticker is removed both from the tracking list and from the base image's
                // parent, which is expected to be vg.
                mViews.remove(stickeriView);
                ((ViewGroup) mPhotoImage.getParent()).removeView(stickeriView);
                // When the last sticker is gone, a fresh MultiTouchListener goes back onto the
                // base image so it can be moved again.
                if (mViews.size() == 0) {
                    mPhotoImage.setOnTouchListener(new MultiTouchListener());
                }
            }

            @Override
            public void onEdit(StickerView stickeriView) {
                // A text sticker in edit mode is taken out of it first, so that only one overlay
                // shows controls.
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);

                }
                mCurrentView.setInEdit(false);
                mCurrentView = stickeriView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickeriView) {
                // Moves the sticker to the end of mViews; a sticker already last is left alone.
                // For example, [A, B, C] with onTop(A) becomes [B, C, A]. Only the list order
                // changes here, not the view order in vg.
                int position = mViews.indexOf(stickeriView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }



        });

        // -1 is MATCH_PARENT, so each sticker view covers the whole container and positions its
        // image itself.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                -1, -1);
        vg.addView(stickeriView, layoutParams);
        mViews.add(stickeriView);
        setCurrentEdit(stickeriView);
        // Reattaches touch handling to the base image after the sticker is added.
        mPhotoImage.setOnTouchListener(new MultiTouchListener());
        barOpacity.setProgress(0);
        mListDialog.cancel();
    }

    /**
     * Puts the transclr bitmap on the base image and paints the chosen colour as the view
     * background, which shows through any transparent pixels.
     */
    private void changeBackgroundColor(int color) {
        this.ColorAh1 = color;

        mTransparentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.transclr);
        mEffectImage.setImageBitmap(mTransparentBitmap);
        mEffectImage.setBackgroundColor(ColorAh1);
    }

    /**
     * Writes the bitmap as a PNG to shared storage. On Android 10 and later it goes through
     * MediaStore under Pictures/demostudio. On older versions the file is written directly into a
     * demostudio folder on external storage and then registered with MediaStore.
     */
    private void saveBitmap(Bitmap bitmap1){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentValues values = contentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/demostudio");
            // While IS_PENDING is true, other apps cannot see the entry; it is cleared only after
            // the bytes are written, so a half-written image is never listed.
            values.put(MediaStore.Images.Media.IS_PENDING, true);
            // RELATIVE_PATH and IS_PENDING are introduced in API 29.

            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null if the provider refuses the row; in that case nothing is
            // written.
            if (uri != null) {
                try {
                    saveImageToStream(bitmap1, this.getContentResolver().openOutputStream(uri));
                    values.put(MediaStore.Images.Media.IS_PENDING, false);
                    this.getContentResolver().update(uri, values, null, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {

            String imagesDir = Environment.getExternalStorageDirectory().toString() + "/demostudio";

            File file = new File(imagesDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name is the current epoch time in milliseconds plus ".png", so each save gets a
            // new file unless two saves happen in the same millisecond.
            String fileName = System.currentTimeMillis()+".png";
            File imageFile = new File(file, fileName);


            try {
                saveImageToStream(bitmap1, new FileOutputStream(imageFile));
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Shared MediaStore columns for a new PNG entry. DATE_ADDED is in seconds, so 12,345,678 ms
     * becomes 12,345; DATE_TAKEN is kept in milliseconds and set only on Android 10 and later.
     */
    private ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        }
        return values;
    }


    /**
     * Compresses to PNG and closes the stream; a null stream is skipped. The quality value of 100
     * is ignored by the lossless PNG format. Failures are only printed.
     */
    private void saveImageToStream(Bitmap bitmap1, OutputStream outputStream) {
        if (outputStream != null) {
            try {
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the drawing cache of the first layout, which is the composed image with its overlays,
     * and sets it as the system wallpaper. It asks the launcher for a wallpaper the same size as
     * that bitmap.
     */
    private void imgsetwall() {
        if (this.setwall != null) {
            this.setwall = null;
        }
        this.first.setDrawingCacheEnabled(true);
        Bitmap cache = this.first.getDrawingCache();
        this.setwall = cache;
        new BitmapDrawable(this.setwall);
        if (this.mWallpaperManager != null) {
            this.mWallpaperManager = null;
        }
        this.mWallpaperManager = WallpaperManager.getInstance(this);
        this.mWallpaperManager.setWallpaperOffsetSteps(1.0f, 1.0f);
        this.mWallpaperManager.suggestDesiredDimensions(this.setwall.getWidth(), this.setwall.getHeight());
        try {
            // setBitmap can throw IOException; if it does, no toast is shown and the drawing cache
            // stays enabled.
            this.mWallpaperManager.setBitmap(this.setwall);
            this.first.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Setwall Done", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {

        }
    }

    /**
     * Adds a bitmap as a sticker in the same way as addStickerofline, but it does not close the
     * picker, reset the opacity bar or reattach the base image's touch listener.
     */
    public void addStickerbitmsp(Bitmap bitmap) {
        final StickerView stickeriView = new StickerView(this);
        stickeriView.setOnTouchListener(null);
        stickeriView.setBitmap(bitmap);

        Log.d("mViews: " + mViews, "mViews: " + mViews);
        stickeriView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickeriView);
                ((ViewGroup) mPhotoImage.getParent()).removeView(stickeriView);
            }

            @Override
            public void onEdit(StickerView stickeriView) {
                setCurrentEdit(stickeriView);
            }

            @Override
            public void onTop(StickerView stickeriView) {
                int position = mViews.indexOf(stickeriView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                -1, -1);
        vg.addView(stickeriView, layoutParams);
        mViews.add(stickeriView);
        setCurrentEdit(stickeriView);
    }


    /**
     * Asks the VM to run pending finalizers and collect garbage; these calls are only requests,
     * and the runtime may ignore them.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Deletes the app's cache directory and everything in it; any exception is swallowed, so
     * callers get no sign of failure.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first: every child is removed before the directory itself, because a non-empty
     * directory cannot be deleted. It stops and returns false at the first child that cannot be
     * removed, leaving the later ones in place. A null or non-existent path returns false. For
     * example, a folder holding a.png and b.png deletes a.png, then b.png, then the folder.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            int i = 0;
            while (i < children.length) {
                if (deleteDir(new File(dir, children[i]))) {
                    i++;
                } else {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir == null || !dir.isFile()) {
            return false;
        } else {
            return dir.delete();
        }
    }

    /**
     * These getters return the backing lists themselves, not copies, so callers that change them
     * change this activity's state.
     */
    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }


    public List<Object> getRecyclerViewItems2() {
        return this.bgcatList;
    }

    public List<Object> getRecyclerViewItems4() {
        return this.movies04;
    }

    /**
     * Adds a bitmap (for example a photo the user chose) as a sticker. It then clears
     * StickerView.islock and reattaches the base image's touch listener so the base can be moved
     * again.
     */
    public void addmyphotoSticker(Bitmap bitmap) {
        final StickerView stickeriView = new StickerView(this);
        stickeriView.setOnTouchListener(null);
        stickeriView.setBitmap(bitmap);

        Log.d("mViews: " + mViews, "mViews: " + mViews);
        stickeriView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickeriView);
                ((ViewGroup) mPhotoImage.getParent()).removeView(stickeriView);
                // The view is removed from vg as well as from the base image's parent, in case the
                // two are different groups.
                vg.removeView(stickeriView);
            }

            @Override
            public void onEdit(StickerView stickeriView) {
                if (tCurrentTextView != null) {
                    tCurrentTextView.setInEdit(false);
                    tCurrentTextView.setControlsVisibility(false);

                }
                mCurrentView.setInEdit(false);
                mCurrentView = stickeriView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickeriView) {
                int position = mViews.indexOf(stickeriView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                -1, -1);
        vg.addView(stickeriView, layoutParams);
        mViews.add(stickeriView);
        setCurrentEdit(stickeriView);

        StickerView.islock = false;
        mPhotoImage.setOnTouchListener(new MultiTouchListener());
    }

    /**
     * Opens GalleryActivity for a result with request code 2222. Android 13 and later use one pair
     * of permission checks and older versions use another. The source dialog1 is dismissed only
     * when permission is already granted; otherwise only the permission request is made.
     */
    public void OpenGallery(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (checkPermission()) {
                dialog1.dismiss();
                this.startActivityForResult(new Intent(ColorsView.this, GalleryActivity.class), GALLERY_REQUEST);
            } else {

                requestPermission();

            }

        }else {


            if (checkPermissionOld()) {
                dialog1.dismiss();
                this.startActivityForResult(new Intent(ColorsView.this, GalleryActivity.class), GALLERY_REQUEST);
            } else {

                requestPermissionOld();

            }

        }


    }

    /**
     * Opens CameraAcitivity for a result with request code 1111 if camera permission is held,
     * dismissing dialog1 first; otherwise it only asks for the permission.
     */
    private void OpenCamera(){

        if (checkPermissionCamera()) {
            dialog1.dismiss();
            this.startActivityForResult(new Intent(ColorsView.this, CameraAcitivity.class), CAMERA_REQUEST);
        } else {

            requestPermissionCamera();

        }


    }

    /**
     * Builds a camera capture intent whose full-size image is written to the FileProvider URI,
     * instead of being returned as a thumbnail.
     */
    public Intent getPickImageChooserIntent() {
        Uri imageCaptureUri = getCaptureImageOutputUri();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri);
        return captureIntent;
    }

    /**
     * Returns an ACTION_PICK intent over external images; the chosen image's URI comes back in the
     * result data.
     */
    public Intent getPickImageChooserIntentgallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Log.d("sdfg", "getPickImageChooserIntentgallery");
        return intent;
    }

    /**
     * Always points at files/external_files/img.jpg, so each capture overwrites the previous one.
     * mkdir does nothing if the folder already exists.
     */
    private Uri getCaptureImageOutputUri() {
        File getImage = new File(getFilesDir(), "external_files");
        getImage.mkdir();
        File imageTry = new File(getImage.getPath(), "img" + ".jpg");
        // FileProvider throws IllegalArgumentException if this authority or path is not set up in
        // the provider's path configuration.
        Uri uri = FileProvider.getUriForFile(this, "com.quasaria.friendship.Photoeditor.provider", imageTry);
        Log.d("sdfg", "getCaptureImageOutputUri");
        return uri;
    }

    /**
     * Requests the media-specific image and video read permissions; all three request helpers use
     * request code 112, so a result handler cannot tell them apart by code.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{(android.Manifest.permission.READ_MEDIA_IMAGES), android.Manifest.permission.READ_MEDIA_VIDEO}, PERMISSION_REQUEST);
    }

    /**
     * True only when both media permissions are granted; one alone gives false.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES);
        int result1 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Counterpart of checkPermission for the older storage permission, which it also requires the
     * camera permission alongside.
     */
    private boolean checkPermissionOld() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionOld() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST);
    }

    private void requestPermissionCamera() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
    }

    private boolean checkPermissionCamera() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * With no intent or no data URI, isCamera stays true and the capture output URI is returned,
     * so a null intent never reaches data.getData(); with data present, only an
     * ACTION_IMAGE_CAPTURE action selects the camera URI.
     */
    public Uri getPickImageResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action;
            action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        Log.d("sdfg", "getPickImageResultUri");
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }

    /**
     * Stores the bitmap in Const.background_view before showing it, so code elsewhere can read the
     * same background.
     */
    private void showImage(Bitmap background_view) {
        BitmapDrawable ob = new BitmapDrawable(getResources(), background_view);
        Const.background_view = background_view;
        mEffectImage.setImageDrawable(ob);
    }

    /**
     * Scales so the longer side equals bitmapWidth and keeps the aspect ratio: 2000x1000 with 500
     * gives ratio 2, so 500x250; 1000x2000 gives ratio 0.5, so 250x500. A square image takes the
     * else branch and becomes bitmapWidth on both sides.
     */
    public Bitmap getResizedBitmap(Bitmap image, int bitmapWidth) {

        int width = image.getWidth();
        int height = image.getHeight();

        float ratio = (float) width / (float) height;

        if (ratio > 1) {
            width = bitmapWidth;
            height = (int) (bitmapWidth / ratio);
        } else {
            height = bitmapWidth;
            width = (int) (bitmapWidth * ratio);
        }

        return Bitmap.createScaledBitmap(image, width, height, true);

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed so other handlers still receive it.
        return false;
    }

    @Override
    public void onClick(View view) {


    }

    /**
     * Counts a network that is still connecting as online, unlike
     * InternetConnection.checkConnection.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();

    }

    /**
     * Expects vg, mViews and mListDialog to be non-null. When no bitmap comes back, nothing is
     * added and the dialog stays open.
     */
    private void addStickerItem(String imageUrlJSON) {
        StickerView newiView = new StickerView(this);
        newiView.setOnTouchListener(null);

        stickbitmap = null;
        // Picasso loads asynchronously: getBitmapFromURL runs this once the bitmap for this URL
        // has arrived in myBitmap, and the sticker is added then.
        getBitmapFromURL(imageUrlJSON, new Runnable() {
            @Override
            public void run() {
                stickbitmap = myBitmap;
                Log.d("mViews1111: " + mViews, "mViews1111: " + mViews);
                if (stickbitmap != null) {

                    newiView.setBitmap(stickbitmap);
                    newiView.setOperationListener(new StickerView.OperationListener() {
                        @Override
                        public void onDeleteClick() {
                            // Removes the sticker from the order list and from both possible
                            // parents, mPhotoImage's parent and vg.
                            mViews.remove(newiView);
                            ViewGroup parent = (ViewGroup) mPhotoImage.getParent();
                            parent.removeView(newiView);
                            vg.removeView(newiView);
                        }

                        @Override
                        public void onEdit(StickerView stickerView) {
                            // Takes edit mode from the previously current sticker and text
                            // sticker and gives it to the tapped one.
                            setCurrentEdit(stickerView);
                        }

                        @Override
                        public void onTop(StickerView stickerView) {
                            // Example with [A, B, C]: onTop(A) finds position 0, removal leaves
                            // [B, C], and adding at index 2 gives [B, C, A]. A sticker that is
                            // already last is left in place.
                            int position = mViews.indexOf(stickerView);
                            if (position == mViews.size() - 1) {
                                return;
                            }
                            StickerView stickerTemp = (StickerView) mViews.remove(position);
                            mViews.add(mViews.size(), stickerTemp);
                        }
                    });
                    RelativeLayout.LayoutParams params_homes = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params_homes.addRule(RelativeLayout.CENTER_IN_PARENT);
                    vg.addView(newiView, params_homes);

                    mViews.add(newiView);
                    // Makes the new sticker the only one in edit mode.
                    setCurrentEdit(newiView);
                    mListDialog.cancel();
                }
            }
        });
    }

    /**
     * Clears edit mode on both the current image sticker and the current text sticker, so after
     * the call only the given sticker is editable.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        if (tCurrentTextView != null) {
            tCurrentTextView.setInEdit(false);
            tCurrentTextView.setControlsVisibility(false);
        }
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }


    public static class InternetConnection {
        /**
         * True only for an active Wi-Fi or mobile network; other connection types return false.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


//we are connected to a network
            return connMgr.getActiveNetworkInfo() != null && (connMgr.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI || connMgr.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE);
        }
    }

    /**
     * Loads src with Picasso and runs onLoaded once the bitmap is in myBitmap. Picasso holds its
     * targets only weakly, so the target is kept in urlTarget until it is called.
     */
    public void getBitmapFromURL(String src, final Runnable onLoaded) {
        Picasso.get()
                .load(src)
                .into(urlTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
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
     * Looks up the platform's status_bar_height dimension by name and returns 0 when it cannot be
     * found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Growth compounds across gesture steps: a scale of 9 times a step of 1.5 gives 13.5,
            // which the clamp below brings back to 10.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));

            return true;
        }
    }


    /**
     * Sets alpha to 255 in every output pixel and leaves a border the width of the first radius
     * untouched. Writes go back into the same array, so later pixels in a pass already read
     * blurred neighbours.
     */
    public Bitmap fastblur(Bitmap bmp, int radius) {

        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);


        // Each pass averages the eight neighbours at the current radius, then halves the radius.
        for (; radius >= 1; radius = radius / 2) {
            // The loop bounds keep every neighbour offset inside the array; a starting radius of 8
            // runs passes at 8, 4, 2 and 1.
            int wm = w - radius;
            int hm = h - radius;
            for (int i = radius; i < hm; i++) {
                for (int j = radius; j < wm; j++) {
                    int p1 = pixels[(i - radius) * w + j];
                    int p2 = pixels[(i + radius) * w + j];
                    int p3 = pixels[i * w + j - radius];
                    int p4 = pixels[i * w + j + radius];
                    int p6 = pixels[(i - radius) * w + j - radius];
                    int p7 = pixels[(i - radius) * w + j + radius];
                    int p8 = pixels[(i + radius) * w + j - radius];
                    int p9 = pixels[(i + radius) * w + j + radius];


                    // Each channel is masked in its own position, summed over the eight
                    // neighbours, divided by 8 with a right shift of 3, then masked again to drop
                    // bits that slid down from the channel above. Eight full red values fit in an
                    // int without overflow.
                    int r = ((p1 & 0xFF0000) + (p2 & 0xFF0000) + (p3 & 0xFF0000) + (p4 & 0xFF0000) + (p6 & 0xFF0000) + (p7 & 0xFF0000) + (p8 & 0xFF0000) + (p9 & 0xFF0000)) >> 3 & 0xFF0000;
                    int b = ((p1 & 0xff) + (p2 & 0xff) + (p3 & 0xff) + (p4 & 0xff) + (p6 & 0xff) + (p7 & 0xff) + (p8 & 0xff) + (p9 & 0xff)) >> 3 & 0xff;
                    int g = ((p1 & 0xff00) + (p2 & 0xff00) + (p3 & 0xff00) + (p4 & 0xff00) + (p6 & 0xff00) + (p7 & 0xff00) + (p8 & 0xff00) + (p9 & 0xff00)) >> 3 & 0xff00;

                    int a = 255;

                    pixels[i * w + j] = (a << 24) | r | g | b;
                }
            }
        }
        // The copy has the source's size and config, so the input bitmap is left unchanged.
        Bitmap newbmp = Bitmap.createBitmap(w, h, bmp.getConfig());
        newbmp.setPixels(pixels, 0, w, 0, 0, w, h);
        return newbmp;
    }

    /* ScriptIntrinsicBlur engine*/
    private Bitmap createBitmap_ScriptIntrinsicBlur(Bitmap src, float r) {
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 0 or below becomes 0.1 and
        // anything above 25 becomes 25.
        if (r <= 0) {
            r = 0.1f;
        } else if (r > 25) {
            r = 25.0f;
        }
        // The output is ARGB_8888 to match the four-byte U8_4 element the blur script is created
        // with.
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);

        RenderScript rs = RenderScript.create(this);

        Allocation input = Allocation.createFromBitmap(rs, src);
        Allocation output = Allocation.createFromBitmap(rs, bitmap);

        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blurScript.setInput(input);
        blurScript.setRadius(r);
        blurScript.forEach(output);
        output.copyTo(bitmap);
        // The RenderScript context is destroyed only after copyTo, because the allocations belong
        // to it.
        rs.destroy();

        return bitmap;
    }

    private void dailogart2() {
        // Shows the input dialog first, then after 100 ms creates the text sticker, connects it to
        // the dialog and adds it to canvasFrame as the current edit target.
        final BubbleInputDialog dialog = new BubbleInputDialog(ColorsView.this);
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final StickerViewText tv_sticker = new StickerTextView(ColorsView.this);
                tv_sticker.setControlsVisibility(false);
                tv_sticker.setOperationListener(new StickerViewText.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                    }

                    @Override
                    public void onEdit(StickerViewText stickerView) {

                        if (mCurrentView != null) {
                            mCurrentView.setInEdit(false);
                        }
                        // Relies on tCurrentTextView being non-null, which setCurrentEdit ensures
                        // when the sticker is added.
                        tCurrentTextView.setInEdit(false);
                        tCurrentTextView.setControlsVisibility(false);
                        tCurrentTextView = stickerView;
                        tCurrentTextView.setInEdit(true);
                        tCurrentTextView.setControlsVisibility(true);
                    }

                    @Override
                    public void onTop(StickerViewText stickerView) {
                    }
                });
                dialog.setBubbleTextView(tv_sticker);

                dialog.setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {
                    @Override
                    public void onComplete(View view, String text) {
                        tv_sticker.setControlsVisibility(true);
                        // Empty input removes the sticker from its parent and resets
                        // Const.textclose. The styling below is applied in both branches.
                        if (dialog.getText().equals("")) {
                            // delete BubbleTextView when user input nothing
                            ViewGroup parent = (ViewGroup) tv_sticker.getParent();
                            parent.removeView(tv_sticker);
                            Const.textclose = 0;
                        } else {
                            ((StickerTextView) view).setText(text);
                        }
                        int color = dialog.getTextColor();
                        int textshadow = dialog.getTextShadow();
                        float mshadowradius = dialog.getTextShadowsize();
                        float shadow_x = dialog.getShadowX();
                        float shadow_y = dialog.getShadowY();
                        Typeface font = dialog.getTextfont();

                        Shader textshader = dialog.getTextShader();
                        dialog.getTextSize();
                        int width = dialog.length;
                        ((StickerTextView) view).setColor(color);
                        ((StickerTextView) view).setTextFont(font);
                        ((StickerTextView) view).setShader(textshader);
                        ((StickerTextView) view).setShadow(textshadow, shadow_x, shadow_y, mshadowradius);

                    }
                });

                // Resets Const.taxtval each time a new text sticker is created.
                Const.taxtval = 0;
                canvasFrame.addView(tv_sticker);
                setCurrentEdit(tv_sticker);
            }
        }, 100);
    }

    /**
     * Text-sticker overload of setCurrentEdit; it also shows the new sticker's controls, which the
     * image overload has no equivalent for.
     */
    private void setCurrentEdit(StickerViewText tCurrentTextView1) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        if (tCurrentTextView != null) {
            tCurrentTextView.setInEdit(false);
            tCurrentTextView.setControlsVisibility(false);
        }
        tCurrentTextView = tCurrentTextView1;
        tCurrentTextView.setInEdit(true);
        tCurrentTextView.setControlsVisibility(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait changes nothing. Landscape puts the focus point at half the display height and
        // at the display width divided by 2.4.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Display display = getWindowManager().getDefaultDisplay();
            mFocusX = display.getHeight() / 2f;
            mFocusY = display.getWidth() / 2.4f;
            Log.d("mFocusX:Landscape: " + mFocusX, "mFocusX: " + "Landscape " + mFocusY);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Discard the saved state so nothing is restored on recreation.
        super.onSaveInstanceState(savedInstanceState);
        // The clear runs after super, so the entries the framework just wrote are wiped as well.
        savedInstanceState.clear();
    }


    private void loadnativeAdnew() {
        adLoader2 = new AdLoader.Builder(this, getString(R.string.nativeid))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {

                        Log.d("MainActivity00", "add10000000: " + mNativeAds2.size());
                        // Each loaded ad is appended to the shared static list. Once isLoading
                        // reports false, the batch request has finished.
                        mNativeAds2.add(ad);
                        if (!adLoader2.isLoading()) {
                            Log.d("NativeAd", "loaded1111: " + mNativeAds2.size());
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("NativeAd", "add1error load another.");
                        // On failure the method only logs and queries isLoading; it does not start
                        // a new request.
                        adLoader2.isLoading();
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build()).build();
        adLoader2.loadAd(new AdRequest.Builder().build());

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted: only the request code and a non-null intent choose a
        // branch, and any other result is ignored.
        if (requestCode == CAMERA_REQUEST && data != null) {

            freeMemory();
            Const.imguri = null;
            // The camera path marks the source as Const.CAMERA_BITMAP and clears imguri, so the
            // crop dialog works from the bitmap and not from a URI.
            Const.bmp_view = Const.CAMERA_BITMAP;
            Const.cropTouch = 5;
            Const.imgsts = 1;
            // imgsts is set to 1 and then to 0, so 0 is the value the crop dialog sees.
            Const.imgsts = 0;

            Crop_Fragment_ColorsView croptext = new Crop_Fragment_ColorsView();
            croptext.show(getSupportFragmentManager(), "Crop_FragmentDialog");


        } else if (requestCode == GALLERY_REQUEST && data != null) {

            freeMemory();
            // The gallery path does the reverse of the camera path: it keeps the picked URI and
            // clears bmp_view, so the crop dialog reads the image from the URI.
            Const.imguri = data.getData();
            Const.bmp_view = null;
            Const.cropTouch = 5;
            Const.imgsts = 1;
            Const.imgsts = 0;

            Crop_Fragment_ColorsView croptext = new Crop_Fragment_ColorsView();
            croptext.show(getSupportFragmentManager(), "Crop_FragmentDialog");


        }
    }
}
