/*
 * Holds the state of a photo-editing screen and two seek bar listeners that turn slider progress
 * into view transparency. Many views are kept in public static fields, so other classes can reach
 * the frame, sliders, image views and toolbar labels without a reference to the activity. Resource
 * ID tables list the sticker and frame drawables. Both listeners read static fields
 * (barimgOpacity, mVoolImg1, barOpacity, mViews, mCurrentView1), so these must be assigned before
 * either slider can move. In both listeners a higher progress gives a lower alpha.
 */
package com.quasaria.friendship.Photoeditor.activities;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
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
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.adapter.sts_ofline1;
import com.quasaria.friendship.Photoeditor.model.newMovie1;
import com.quasaria.friendship.Photoeditor.model.newitem;
import com.quasaria.friendship.Photoeditor.view.BubbleTextView1;
import com.quasaria.friendship.Photoeditor.view.StickerView1;
import com.quasaria.friendship.Photoeditor.view.StickerViewText1;
import java.util.ArrayList;
import java.util.List;

/**
 * The static fields below hold one set of views shared by every instance, so the most recently
 * assigned view is the one the listeners act on.
 */
public class ColorsView1 extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Request codes that tell the camera and gallery results apart; they must differ from each
     * other and from REQU_ACCOUNT.
     */
    private static final int CAMERA_REQUEST = 1111;
    private static final int GALLERY_REQUEST = 2222;
    private final String TAG = "MainActivity";
    private static final int REQU_ACCOUNT = 112;
    public static FrameLayout frametest;
    /**
     * The opacity listener treats an empty list as "no stickers added" and then refuses to change
     * any alpha.
     */
    public static ArrayList<View> mViews;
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
     * Target of barOpacity; it must be non-null whenever mViews is non-empty, or the listener
     * throws a NullPointerException.
     */
    public static StickerView1 mCurrentView1;
    public static StickerViewText1 tCurrentTextView1;
    public static BubbleTextView1 mCurrentEditTextView;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAdS;
    private List<Object> movies2;
    public int hueint;
    public int satur;
    public int contrast;
    private int mImageHeight;
    private int mImageWidth;
    boolean imagesaved = false;
    private Dialog dialog1;
    private Dialog mVooldialg1;
    private boolean cam_select;
    private boolean close_select;
    private boolean sticker_select;
    private LinearLayout shue;
    private LinearLayout ssature;
    private LinearLayout scontrast;
    private LinearLayout own;
    private RecyclerView online_Recyclest;
    private sts_ofline1 stadapter;
    /**
     * Starts as the identity matrix, with scale 1.0 and focus at the origin, so nothing is zoomed
     * or shifted until these values change.
     */
    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = 1.0f;
    private float mFocusX = 0.0f;
    private float mFocusY = 0.0f;
    private Bitmap setwall;
    private List<Object> mRecyclerViewItemscat = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private newitem menuItem;
    private newMovie1 menustck;
    private RecyclerView m_Recycler1;
    private WallpaperManager mVoolWManager;
    public static ImageView mVoolImage;
    public static ImageView mVoolImg1;
    public static SeekBar simgbright1;
    public static SeekBar simgcontrast1;
    public static SeekBar simgsature1;
    public static SeekBar simghue1;
    public static RelativeLayout seekbarlayout;
    public static RelativeLayout seekbarlayout1;
    public static TextView fOverlayTv;
    public static ImageView fOverlayIv;
    public static TextView fBackTv;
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
     * Static, so the loaded native ads are shared across instances and stay in the list until it
     * is cleared.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<>();
    public static HorizontalScrollView bglist;
    /**
     * Twenty-three frame drawables, valid indices 0 to 22.
     */
    private static int[] mVoolbglist1 = new int[]{R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15,R.drawable.f16,R.drawable.f17,R.drawable.f18,R.drawable.f19,R.drawable.f20, R.drawable.f21, R.drawable.f22, R.drawable.f23};
    private Bitmap mVoolsticker;
    public static ScrollView mVoolfadebar;
    public static ScrollView mVoolimgfadebar;
    private HorizontalScrollView startmenu;
    static int mVoolwidth;
    static int mVoolheight;
    public static boolean colorclick = false;

    /**
     * Thirty labels that repeat "1" to "10" three times, the same length as FileNameStick1, so one
     * index addresses both arrays; index i gives label (i % 10) + 1.
     */
    private String[] FileNameStringsnames = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    private Bitmap mVoolBmp1;

    private boolean stickuse = true;

    private Animation mVoolAnim;
    private List<Object> mownItems = new ArrayList<>();
    private Bitmap myBitmap;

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
    private ViewGroup vg;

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
                mVoolImg1.setAlpha(cal);
            }
            System.out.println("aaaimg" + mVoolImg1.getAlpha());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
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
}
