/*
 * Runs a freehand cut screen for the bitmap in Const.bmp_view. The bitmap is scaled to half its
 * larger side, and a FreeCropViewNew for it is placed in the crop_it container. Cut, Zoom and
 * Reset each restyle the five toolbar icons, then either add a fresh drawing view, move gestures
 * to the container, or lock the view so it only prompts for a cut. Done, or the save button in the
 * back dialog, turns the x/y entries of FreeCropViewNew.b into a blurred mask. It keeps the
 * bitmap's pixels inside or outside that mask, as FreeCropViewNew.a() chooses, stores the result
 * in Const.bmp_view and opens ColorsView. An interstitial is requested at start and may be shown
 * before ColorsView once the shared Const.Ad_Ctr counter reaches five.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.util.AppUtility;
import com.quasaria.friendship.Photoeditor.util.ZoomMultiTouchListener;
import com.quasaria.friendship.Photoeditor.view.FreeCropViewNew;

public class CutNew extends AppCompatActivity implements View.OnClickListener {
    /**
     * Takes the Const.bmp_view reference seen when onCreate ran; being static, it is shared by
     * every CutNew instance and outlives this one.
     */
    static Bitmap Cutbmp;
    /**
     * Static handle to the layout's our_image view, assigned only when a bitmap is present; Cut
     * clears its image before rebuilding the drawing view.
     */
    public static ImageView our_image;
    AppUtility appUtility;
    /**
     * Result of FreeCropViewNew.a() read at save time; in saveCutBitmap true keeps the pixels
     * inside the traced outline and false keeps those outside it.
     */
    boolean cutInside;
    /**
     * Output of saveCutBitmap, sized to the display; it is copied into Const.bmp_view after each
     * successful save.
     */
    public Bitmap cutbitmap;
    /**
     * Alias that each toolbar handler points at freecropview before using it; setlayout does not
     * update it, so after Cut it still refers to the view that was just removed.
     */
    FreeCropViewNew freeCropView;
    private ImageView ivClose, ivCut, ivDone, ivReset, ivZoom;
    private TextView tvClose, tvCut, tvDone, tvReset, tvZoom;
    private RelativeLayout crop_it;
    private LinearLayout ok, reset, cut, zoom;
    /**
     * Working copy of Const.bmp_view after getResizedBitmap; it backs every FreeCropViewNew made
     * here, and saveCutBitmap draws it at the canvas origin.
     */
    private Bitmap freecrop;
    /**
     * The drawing view currently inside crop_it; setlayout replaces it each time it runs.
     */
    private FreeCropViewNew freecropview;
    /**
     * dis_width and dis_height hold the display size in pixels and size the canvas in
     * saveCutBitmap; width and height hold the unscaled source size.
     */
    private int dis_width, dis_height, width, height;
    private RelativeLayout closeView;
    private RelativeLayout main1;
    /**
     * Done checks this before showing an ad; it is also set to null after the ad is dismissed or
     * fails to show, so one ad is never shown twice.
     */
    private @Nullable
    InterstitialAd mInterstitialAd;

    int count = 0;
    /**
     * While false, both the toolbar back button and the system back key ask whether to save before
     * leaving; when true, with a bitmap present, neither does anything.
     */
    boolean imagesaved = false;
    private RelativeLayout rootRelative;
    /**
     * Log tag used only by LoadIntAd; the full-screen callbacks in Done log under the literal
     * "TAG" instead.
     */
    private final String TAG = "mInterstitial_Ad";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut);
        appUtility = new AppUtility(this);
        // Cutbmp takes the shared bitmap before any view is set up; the null checks below all test
        // Const.bmp_view itself, not this copy.
        Cutbmp = Const.bmp_view;

        ok = findViewById(R.id.done);
        ivClose = findViewById(R.id.cancelIV);
        ivCut = findViewById(R.id.cutIV);
        ivDone = findViewById(R.id.doneIV);
        ivReset = findViewById(R.id.resetIV);
        ivZoom = findViewById(R.id.zoomIV);

        ivClose = findViewById(R.id.cancelIV);
        ivCut = findViewById(R.id.cutIV);
        ivDone = findViewById(R.id.doneIV);
        ivReset = findViewById(R.id.resetIV);
        ivZoom = findViewById(R.id.zoomIV);

        tvClose = findViewById(R.id.cancelTV);
        tvCut = findViewById(R.id.cutTV);
        tvDone = findViewById(R.id.doneTV);
        tvReset = findViewById(R.id.resetTV);
        tvZoom = findViewById(R.id.zoomTV);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        main1 = findViewById(R.id.rl1);
        appUtility = new AppUtility(this);

        // Installs a VM policy built from a fresh builder, which replaces whatever VM policy the
        // process had before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Requesting the ad this early gives it time to load before Done is tapped; the result
        // arrives asynchronously through the callbacks in LoadIntAd.
        LoadIntAd();
        // The zoom handler refers to reset and cut, which are looked up further down; this works
        // because the handler runs only on a tap, after onCreate has assigned them.
        zoom = findViewById(R.id.zoom);
        zoom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Zoom mode: this tool gets the highlight background and the other two lose
                // theirs, then each icon and label switches to its idle or active drawable and
                // colour.
                zoom.setBackgroundResource(R.drawable.bgstickers);
                reset.setBackgroundResource(0);
                cut.setBackgroundResource(0);

                freeCropView = freecropview;
                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomnc));
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));

                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.btntextcolor2));
                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));

                // crop_it and freecropview exist only when a bitmap was given, so every handler
                // repeats this check. Clearing the view's listener removes the lock that Reset
                // installs, crop_it gets a ZoomMultiTouchListener for gestures on the container,
                // and resetPath is called on the drawing view.
                if (Const.bmp_view != null) {
                    freeCropView.setOnTouchListener(null);
                    crop_it.setOnTouchListener(new ZoomMultiTouchListener());
                    freecropview.resetPath();
                }
            }
        });

        reset = findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                freeCropView = freecropview;

                zoom.setBackgroundResource(0);
                cut.setBackgroundResource(0);
                reset.setBackgroundResource(R.drawable.bgstickers);


                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetnc));

                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvReset.setTextColor(getResources().getColor(R.color.btntextcolor2));


                // Reset calls resetPath and installs a listener that returns true for every event,
                // so the view's own onTouchEvent is skipped for all gestures. A touch-down while
                // FreeCropViewNew.b is empty shows the 'Please Cut it' hint. Tapping Cut replaces
                // the view and removes this listener with it.
                if (Const.bmp_view != null) {
                    freecropview.resetPath();
                    freecropview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                if (FreeCropViewNew.b.size() == 0) {
                                    Snackbar snackBar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                                    TextView snackBarMessage = (TextView) snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                                    snackBarMessage.setTextColor(Color.WHITE);
                                    snackBar.show();
                                }
                            }
                            return true;
                        }
                    });
                }
            }
        });

        cut = findViewById(R.id.cut);
        // Cut starts highlighted, to match the drawing view that setlayout adds during onCreate.
        cut.setBackgroundResource(R.drawable.bgstickers);
        cut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                freeCropView = freecropview;

                zoom.setBackgroundResource(0);
                reset.setBackgroundResource(0);
                cut.setBackgroundResource(R.drawable.bgstickers);

                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsnc));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));

                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvCut.setTextColor(getResources().getColor(R.color.btntextcolor2));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                // Cut rebuilds from scratch: it empties the container, clears our_image, resets
                // the old view's path, and lets setlayout add a new FreeCropViewNew sized to
                // freecrop. freeCropView was assigned before setlayout, so afterwards it still
                // names the old view.
                if (Const.bmp_view != null) {
                    crop_it.removeAllViews();
                    our_image.setImageBitmap(null);
                    freeCropView.resetPath();
                    setlayout();
                }
            }
        });


        LinearLayout back = findViewById(R.id.imgBack);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaving through this toolbar button clears Const.cut_select and adds one to
                // Const.Ad_Ctr toward the interstitial threshold; the system back key in
                // onBackPressed does neither icon styling nor counting.
                Const.cut_select = false;

                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backnc));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));

                Const.Ad_Ctr = Const.Ad_Ctr + 1;

                tvClose.setTextColor(getResources().getColor(R.color.btntextcolor2));
                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));

                // With a bitmap and unsaved work, a three-button dialog decides. button saves and
                // opens ColorsView, button1 finishes without saving, and button2 only restores
                // idle icons and dismisses the dialog. Without a bitmap the screen closes at once
                // with a fade.
                if (Const.bmp_view != null) {
                    if (!imagesaved) {
                        final Dialog dialog = new Dialog(CutNew.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.exit);
                        TextView textdialog = dialog.findViewById(R.id.textView);

                        textdialog.setText("Do you want to save changes ?");
                        textdialog.setGravity(17);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setCancelable(true);

                        Button buttonokay = dialog.findViewById(R.id.button);
                        Button buttoncancel = dialog.findViewById(R.id.button1);
                        Button buttonyes = dialog.findViewById(R.id.button2);


                        buttonokay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                Const.cutrotate = 0;

                                Const.okval = 1;
                                rootRelative.setVisibility(View.VISIBLE);
                                freeCropView = freecropview;
                                // An empty FreeCropViewNew.b means nothing was traced, so the
                                // icons go idle and a white-text snackbar asks for a cut instead
                                // of saving; saveCutBitmap reads element 0 and needs at least one
                                // entry.
                                if (FreeCropViewNew.b.size() == 0) {
                                    ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                                    ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                                    ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                                    ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                                    ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));

                                    tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                                    tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                                    tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                                    tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                                    tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));

                                    Snackbar snackBar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                                    TextView snackBarMessage = (TextView) snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                                    snackBarMessage.setTextColor(Color.WHITE);
                                    snackBar.show();

                                } else {

                                    freeCropView = freecropview;

                                    // Order matters here: the mask side is read, the cut is
                                    // rendered into cutbitmap and published, and only then does
                                    // zoom.performClick call resetPath. Unlike Done, this path
                                    // neither updates Const.cut_resetbmp nor considers showing an
                                    // ad.
                                    cutInside = FreeCropViewNew.a();
                                    System.out.println("boolean_value" + cutInside);
                                    saveCutBitmap(cutInside);
                                    Const.bmp_view = cutbitmap;
                                    dialog.cancel();
                                    zoom.performClick();
                                    Intent i = new Intent(CutNew.this, ColorsView.class);
                                    startActivity(i);
                                }

                            }
                        });

                        buttoncancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                finish();
                            }
                        });

                        buttonyes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));

                                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                                tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                                dialog.cancel();


                            }
                        });
                        dialog.show();
                    }
                } else {
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });

        // All drawing setup depends on an incoming bitmap. Without one, main1 is hidden and
        // crop_it, rootRelative and freecropview stay null, which is why every handler rechecks
        // Const.bmp_view.
        if (Const.bmp_view != null) {

            freecrop = Const.bmp_view;
            width = freecrop.getWidth();
            height = freecrop.getHeight();
            System.out.println("width.height" + width + "ff" + height);
            crop_it = findViewById(R.id.crop_it);
            closeView = findViewById(R.id.closeView);
            closeView.setOnClickListener(this);
            our_image = findViewById(R.id.our_image);
            rootRelative = findViewById(R.id.rootRelative);
            // rootRelative stays invisible until Done or save is attempted; it also anchors every
            // snackbar, so the snackbar paths make it visible first.
            rootRelative.setVisibility(View.INVISIBLE);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            dis_width = displayMetrics.widthPixels;
            dis_height = displayMetrics.heightPixels;

            float scaleWidth = (getResources().getDisplayMetrics().density);
            // getResizedBitmap receives the larger side, so the result is half the original size.
            // 1200x800 passes 1200 and becomes 600x400, and 800x1200 also passes 1200 and becomes
            // 400x600. A square takes the height branch with the same effect.
            if (width > height) {
                freecrop = getResizedBitmap(freecrop, width);
            } else {
                freecrop = getResizedBitmap(freecrop, height);
            }
            // setlayout below builds another view from freecrop and stores it in freecropview, and
            // that second view is the one added to crop_it.
            freecropview = new FreeCropViewNew(CutNew.this, freecrop);

            setlayout();

            main1.setVisibility(View.VISIBLE);
        } else {
            main1.setVisibility(View.GONE);
        }
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Done runs the same empty-trace check as save, but also stores the result in
                // Const.cut_resetbmp and may show an interstitial before ColorsView opens.
                Const.cut_select = false;

                Const.Ad_Ctr = Const.Ad_Ctr + 1;
                ivDone.setImageDrawable(getResources().getDrawable(R.drawable.donenc));
                ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));

                tvDone.setTextColor(getResources().getColor(R.color.btntextcolor2));
                tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                if (Const.bmp_view != null) {
                    // These Const values are set and rootRelative is shown whether or not a trace
                    // exists, so an empty trace still leaves them changed when the snackbar
                    // appears.
                    Const.cutrotate = 0;
                    Const.okval = 1;
                    rootRelative.setVisibility(View.VISIBLE);
                    if (FreeCropViewNew.b.size() == 0) {

                        Snackbar snackBar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                        TextView snackBarMessage = (TextView) snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                        snackBarMessage.setTextColor(Color.WHITE);
                        snackBar.show();
                    } else {

                        ivDone.setImageDrawable(getResources().getDrawable(R.drawable.donenc));
                        ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                        ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                        ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                        ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));

                        tvDone.setTextColor(getResources().getColor(R.color.btntextcolor2));
                        tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                        tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                        tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                        tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));

                        Log.d("TAG", "The ad was dismissed.");

                        // cutInside picks the mask side for saveCutBitmap. The result replaces
                        // Const.bmp_view and Const.cut_resetbmp before zoom.performClick resets
                        // the trace.
                        cutInside = FreeCropViewNew.a();
                        System.out.println("boolean_value" + cutInside);
                        saveCutBitmap(cutInside);
                        Const.bmp_view = cutbitmap;
                        Const.cut_resetbmp=cutbitmap;
                        zoom.performClick();


                        // The ad is shown only once at least five back/done actions have been
                        // counted and an ad has loaded. In that case ColorsView is opened only
                        // after the ad is dismissed or fails to show; otherwise it opens at once.
                        if (mInterstitialAd != null && Const.Ad_Ctr >= 5) {
                            mInterstitialAd.show(CutNew.this);
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    Log.d("TAG", "The ad was dismissed.");

                                    // After a dismissal a fresh ad is requested and the counter
                                    // restarts at zero, so five more counted back or Done taps are
                                    // needed before the next ad.
                                    LoadIntAd();
                                    Const.Ad_Ctr = 0;
                                    Intent i = new Intent(CutNew.this, ColorsView.class);
                                    startActivity(i);

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    Log.d("TAG", "The ad failed to show.");
                                    // A failed show also restarts the counter but requests no new
                                    // ad. mInterstitialAd stays null, and Done opens ColorsView
                                    // directly until a later LoadIntAd call succeeds.
                                    Const.Ad_Ctr = 0;
                                    Intent i = new Intent(CutNew.this, ColorsView.class);
                                    startActivity(i);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        } else {
                            // Reached when no ad has loaded or fewer than five taps have been
                            // counted; ColorsView opens immediately.
                            Intent i = new Intent(CutNew.this, ColorsView.class);
                            startActivity(i);
                        }

                    }


                }
            }
        });
    }

    /**
     * Fits the bitmap into a square of side newWidth / 2 and keeps its aspect ratio: the longer
     * side becomes newWidth / 2 and the shorter one is derived from ratio and truncated. For
     * 1000x300 with newWidth 1000, ratio is about 3.33, width is 500 and height is (int)(500 /
     * 3.33…) = 150. A very thin image can truncate the short side to 0, which createScaledBitmap
     * rejects with an IllegalArgumentException.
     */
    private Bitmap getResizedBitmap(Bitmap bm, int newWidth) {

        float width = bm.getWidth();
        float height = bm.getHeight();
        float ratio = width / height;
        Log.d("LogForCameraPic", " Width:" + width + "    Height:" + height + "    Ratio:" + ratio);
        if (ratio > 1) {
            width = newWidth / 2.0f;
            height = (int) (width / ratio);
        } else {
            height = newWidth / 2.0f;
            width = (int) (height * ratio);
        }
        int widths = (int) width;
        int heights = (int) height;
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, widths, heights, true);
        return resizedBitmap;
    }

    /**
     * Both orientations recreate the activity, so onCreate runs again with the new display metrics
     * and rebuilds the view from the current Const.bmp_view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recreate();
            Log.e("On Config Change", "LANDSCAPE");

        } else {
            recreate();
            Log.e("On Config Change", "PORTRAIT");
        }

    }

    /**
     * Renders the cut into a new bitmap of display size with freecrop's config. The traced path is
     * first filled with a paint carrying a BlurMaskFilter of radius 60, which gives a soft-edged
     * alpha mask. freecrop is then drawn at the origin with SRC_IN, keeping its pixels only where
     * the mask has coverage, or with SRC_OUT, keeping them only where it has none. Pixels of
     * freecrop beyond dis_width or dis_height fall outside the canvas.
     */
    public void saveCutBitmap(boolean myboolean) {
        System.out.println("ImageCrop=-=-=-=-=-");
        Bitmap bm = Bitmap.createBitmap(dis_width, dis_height, freecrop.getConfig());
        Canvas mCanvas = new Canvas(bm);
        Paint mPaint = new Paint();
        mPaint.setMaskFilter(new BlurMaskFilter(60, BlurMaskFilter.Blur.NORMAL));
        mPaint.setAntiAlias(true);
        // The path starts at the first point of FreeCropViewNew.b, and each later point is joined
        // to the previous one with a straight line. Callers only reach this after checking that b
        // is not empty.
        Path path = new Path();
        path.moveTo(FreeCropViewNew.b.get(0).x, FreeCropViewNew.b.get(0).y);
        // Starting at index 0 adds a zero-length segment to the first point, which leaves the
        // filled shape unchanged.
        for (int i = 0; i < FreeCropViewNew.b.size(); i++) {
            path.lineTo(FreeCropViewNew.b.get(i).x, FreeCropViewNew.b.get(i).y);
        }
        System.out.println("points" + FreeCropViewNew.b.size());
        // The default Paint style fills the path and closes it implicitly from the last point back
        // to the first, so an open trace still gives an enclosed opaque region.
        mCanvas.drawPath(path, mPaint);
        // The xfermode is set only after the mask is drawn, so the mask lands with normal blending
        // on the transparent canvas and only the bitmap is composited against it.
        if (myboolean == true) {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        }
        mCanvas.drawBitmap(freecrop, 0, 0, mPaint);
        cutbitmap = bm;
    }

    /**
     * Sizes crop_it to freecrop's pixel dimensions, then creates a fresh FreeCropViewNew over
     * freecrop, stores it in freecropview and adds it as a child. The cast requires crop_it to sit
     * in a RelativeLayout. Cut removes the previous child first before calling this.
     */
    private void setlayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) crop_it.getLayoutParams();
        layoutParams.height = freecrop.getHeight();
        layoutParams.width = freecrop.getWidth();
        crop_it.setLayoutParams(layoutParams);
        freecropview = new FreeCropViewNew(CutNew.this, freecrop);
        crop_it.addView(freecropview);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the closeView tap is handled; it hides that view.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.closeView) {
            closeView.setVisibility(View.GONE);
        }
    }

    /**
     * The superclass fills the bundle and the clear throws that state away, so a recreated
     * activity gets nothing back from it and onCreate rebuilds its views from Const.bmp_view.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    /**
     * Handles the system back key with the same save dialog as the toolbar back button, but
     * without restyling the toolbar or increasing Const.Ad_Ctr. super.onBackPressed is never
     * called, so the screen closes only through finish: at once when there is no bitmap, or from
     * button1 in the dialog.
     */
    @Override
    public void onBackPressed() {
        Const.cut_select = false;
        if (Const.bmp_view != null) {
            if (!imagesaved) {
                final Dialog dialog = new Dialog(CutNew.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.exit);
                TextView textdialog = dialog.findViewById(R.id.textView);
                textdialog.setText("Do you want to save changes ?");
                textdialog.setGravity(17);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(true);

                Button buttonokay = dialog.findViewById(R.id.button);
                Button buttoncancel = dialog.findViewById(R.id.button1);
                Button buttonyes = dialog.findViewById(R.id.button2);


                // Same save flow as the toolbar dialog: an empty trace shows the hint; otherwise
                // the cut replaces Const.bmp_view and ColorsView opens, with no ad and no
                // Const.cut_resetbmp update.
                buttonokay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        Const.cutrotate = 0;
                        Const.okval = 1;
                        rootRelative.setVisibility(View.VISIBLE);
                        freeCropView = freecropview;
                        if (FreeCropViewNew.b.size() == 0) {
                            ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                            ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                            ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                            ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                            ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));

                            tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                            tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                            tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                            tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                            tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));

                            Snackbar snackBar = Snackbar.make(rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                            TextView snackBarMessage = (TextView) snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                            snackBarMessage.setTextColor(Color.WHITE);
                            snackBar.show();

                        } else {
                            freeCropView = freecropview;

                            cutInside = FreeCropViewNew.a();
                            System.out.println("boolean_value" + cutInside);
                            saveCutBitmap(cutInside);
                            Const.bmp_view = cutbitmap;
                            dialog.cancel();
                            zoom.performClick();
                            Intent i = new Intent(CutNew.this, ColorsView.class);
                            startActivity(i);
                        }

                    }
                });

                buttoncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        finish();
                    }
                });

                // button2 only restores the idle icons and dismisses the dialog, which leaves the
                // user on this screen with the trace intact.
                buttonyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                        ivCut.setImageDrawable(getResources().getDrawable(R.drawable.scissorsng));
                        ivZoom.setImageDrawable(getResources().getDrawable(R.drawable.zoomng));
                        ivDone.setImageDrawable(getResources().getDrawable(R.drawable.doneng));
                        ivReset.setImageDrawable(getResources().getDrawable(R.drawable.resetng));

                        tvClose.setTextColor(getResources().getColor(R.color.graytextcolor));
                        tvCut.setTextColor(getResources().getColor(R.color.graytextcolor));
                        tvDone.setTextColor(getResources().getColor(R.color.graytextcolor));
                        tvZoom.setTextColor(getResources().getColor(R.color.graytextcolor));
                        tvReset.setTextColor(getResources().getColor(R.color.graytextcolor));
                        dialog.cancel();

                    }
                });
                dialog.show();
            }
        } else {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

    }

    /**
     * Requests one interstitial with the ad unit id in R.string.interstial. The load is
     * asynchronous: mInterstitialAd keeps its value until a callback runs, then holds the loaded
     * ad or is cleared on failure. It runs from onCreate and again after each dismissed ad.
     */
    public void LoadIntAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

}
