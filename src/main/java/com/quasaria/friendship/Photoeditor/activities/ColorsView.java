/*
 * Holds the state of a photo editing screen and turns seek bar movement into edits on the
 * displayed images. Most views, seek bars and the sticker list are static fields so that code
 * outside the activity can reach them, and the listeners here read those fields directly. The
 * image opacity bar fades mVoolImg1, the sticker opacity bar fades mCurrentView only while mViews
 * holds stickers, and the blur bar re-blurs Const.background_view into mVoolImage unless
 * colorclick is set. Every static view and bar a listener touches must be assigned before that bar
 * can move, or the listener dereferences null.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.adapter.sts_ofline1;
import com.quasaria.friendship.Photoeditor.model.newMovie1;
import com.quasaria.friendship.Photoeditor.model.newitem;
import com.quasaria.friendship.Photoeditor.view.StickerView;
import com.quasaria.friendship.Photoeditor.view.StickerViewText;
import java.util.ArrayList;
import java.util.List;

public class ColorsView extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    // Loaded for every new activity instance, before the other fields are set up
    {
        // If the native library cannot be found, UnsatisfiedLinkError is thrown while the activity
        // is being constructed. Repeat loads in the same process are ignored by the runtime.
        System.loadLibrary("NativeImageProcessor");
    }
    private final String TAG = "MainActivity";
    /**
     * Target of the blur listener, which replaces its bitmap on every blur bar change.
     */
    public static ImageView mVoolImage;
    /**
     * Faded by barimgOpacityOnSeekBarChangeListener and read back for its log line.
     */
    public static ImageView mVoolImg1;
    private Bitmap mVoolBmp1;
    public static SeekBar blur;
    AlertDialog.Builder mVoolalert;
    /**
     * On both opacity bars, progress 0 means fully opaque, because each listener computes alpha as
     * 1 minus progress over max.
     */
    public static SeekBar barOpacity , barimgOpacity , simgbright1 , simghue1 , simgsature1 , simgcontrast1;
    private Bitmap blurred;
    static int mVoolwidth;
    static int mVoolheight;
    /**
     * Shared by both opacity listeners, so it holds the raw progress of whichever bar moved last,
     * not an alpha value.
     */
    int alpha;
    /**
     * The sticker opacity listener uses an empty list as its signal that no sticker exists and
     * forces its bar back to 0.
     */
    public static ArrayList<View> mViews;
    /**
     * Sticker whose alpha the sticker opacity bar sets, so it must point at a live sticker
     * whenever mViews is non-empty.
     */
    public static StickerView mCurrentView;
    private static final int REQU_ACCOUNT = 112;
    private Matrix mMatrix = new Matrix();
    private WallpaperManager mVoolWManager;
    private float mScaleFactor = 1.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private static int[] mVoolbglist1 = {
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
     * While true, the blur bar is pinned to 0 and never blurs the background.
     */
    public static boolean colorclick =false;
    private boolean onitem = false;
    private boolean close_select;
    private boolean cam_select;
    private Bitmap setwall;
    private LinearLayout mAddphoto, mFilters, mOverlays, mEffects;

    private static final int CAMERA_REQUEST = 1111;
    private static final int GALLERY_REQUEST = 2222;

    private Animation mVoolAnim;
    public static RelativeLayout seekbarlayout , seekbarlayout1;
    public static HorizontalScrollView bglist;
    public static ScrollView mVoolfadebar, mVoolblurbar , mVoolimgfadebar;
    int mVoolBarHeight;
    int mVoolStatusBarHeight;
    private Bitmap myBitmap;
    private Bitmap stickbitmap;

    private ViewGroup vg;
    private RelativeLayout mRelAllDraw;
    public static FrameLayout frametest;

    private InterstitialAd interstitialAdS;

    /**
     * Static, so the same list is shared by every instance of this activity in the process.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<NativeAd>();

    boolean imagesaved = false;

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

    private List<Object> mownItems = new ArrayList<>();

    private int ColorAh1 = -1;

    private boolean sticker_select;

    private Bitmap mVoolsticker;

    private Bitmap mVool_fr;

    int mNoOfColumns;

    private String ADMOB_AD_UNIT_ID;
    AdLoader adLoader2;
    AdLoader.Builder builder;
    int scrollX;

    public static  StickerViewText tCurrentTextView;

    private int mImageWidth, mImageHeight;
    public static ImageView sAdjustIv;
    public static TextView sAdjustTv;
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
    private LinearLayout first;
    public static ImageView sContrastIv;
    public static TextView sContrastTv;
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
    private Dialog dialog1;
    int blurimg;
    RecyclerView m_Recycler1;
    private InterstitialAd mInterstitialAd;
    private List<Object> bgcatList;
    private int currentBackgroundColor = -1;

    private Dialog mVooldialg1;
    public int satur;
    public int hueint;
    public int contrast;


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
                ColorsView.mVoolImg1.setAlpha(alpha1);
            }
            System.out.println("aaaimg" + ColorsView.mVoolImg1.getAlpha());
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
     * Re-blurs the stored background into mVoolImage as the bar moves, unless a plain color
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
                    // The result is kept in blurred and replaces whatever mVoolImage showed
                    // before, including an earlier blur.
                    ColorsView.mVoolImage.setImageBitmap(blurred);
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
}
