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
package com.quasaria.friendship.Photoeditor.activities;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.adapter.sts_ofline1;
import com.quasaria.friendship.Photoeditor.model.newitem;
import com.quasaria.friendship.Photoeditor.util.MultiTouchListener;
import com.quasaria.friendship.Photoeditor.view.BubbleTextView1;
import com.quasaria.friendship.Photoeditor.view.StickerView1;
import com.quasaria.friendship.Photoeditor.view.StickerViewText1;
import java.util.ArrayList;
import java.util.List;

public class ColorsView1 extends AppCompatActivity implements OnTouchListener, OnClickListener {

    /**
     * The toolbar views are static, so they belong to the class rather than to one activity
     * instance, and any code can reach them without a reference to this screen.
     */
    public static ImageView fBackIv, fFramesIv, fAddphotoIv, fFlipIv, fStickersIv;
    public static ImageView fSetWallIv, fTextIv, fFiltersIv, fOverlayIv, fAdjustIv, fEffectsIv;
    public static ImageView fBrightIv, fContrastIv, fSatureIv, fHueIv;
    public static SeekBar barOpacity;
    public static RelativeLayout seekbarlayout, seekbarlayout1;

    public static TextView fBackTv, fFramesTv, fAddphotoTv, fFlipTv, fStickersTv;
    public static TextView fSetWallTv, fTextTv, fFiltersTv, fOverlayTv, fAdjustTv, fEffectsTv;
    public static TextView fBrightTv, fContrastTv, fSatureTv, fHueTv;

    public int contrast;

    /**
     * Holds the sticker views added by addStickerofline, in stacking order: onTop moves a sticker
     * to the end, and onDeleteClick removes it.
     */
    public static ArrayList<View> mViews;
    /**
     * The sticker in edit mode. onEdit swaps it for the tapped sticker, and onBackPressed clears
     * its edit flag.
     */
    public static StickerView1 mCurrentView1;
    public static StickerViewText1 tCurrentTextView1;
    /**
     * While this is false, a back press shows the save dialog. The no button sets it false again.
     */
    boolean imagesaved;
    public static BubbleTextView1 mCurrentEditTextView;
    private Dialog dialog1, mVooldialg1;
    private LinearLayout first;
    private List<Object> mownItems;
    private newitem menuItem;
    private RecyclerView m_Recycler1;
    private sts_ofline1 stadapter;
    private ViewGroup vg;
    /**
     * onitem is reset to false each time the sticker picker opens and set to true when a grid item
     * is tapped. addStickerofline uses it to choose between the tapped resource and the default
     * sticker. close_select blocks a second back press until a dialog button or dismissal clears
     * it.
     */
    private boolean onitem, sticker_select, close_select;
    private RecyclerView online_Recyclest;
    /**
     * There are two separate ad slots: loadInterstitialAd fills mInterstitialAd, while
     * loadInterstitialAds fills interstitialAdS, which showInterstitials uses.
     */
    private InterstitialAd mInterstitialAd, interstitialAdS;
    /**
     * These native ads are handed to the sticker grid adapter. The list is static, so every
     * instance of this screen shares it.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<>();

    public static ImageView mVoolImg1;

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
            startActivityForResult(intent, 1111);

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
                startActivityForResult(intent, 2222);

            } else {
                requestPermission();
            }

        } else {

            if (checkPermissionOld()) {
                dialog1.cancel();
                Intent intent = new Intent(ColorsView1.this, GalleryActivity.class);
                startActivityForResult(intent, 2222);

            } else {
                requestPermissionOld();
            }

        }
    }

    /**
     * Adds one newitem per entry of mVoolbglist1, each labelled BACKGROUNDS with the entry's value
     * and its index passed twice. mownItems is never cleared here, so a second call appends
     * duplicates.
     */
    private void loadImagesown() {
        for (int i = 0; i < mVoolbglist1.length; ++i) {
            int k = mVoolbglist1[i];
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
        mVooldialg1 = new Dialog(ColorsView1.this, R.style.dialog_style);
        mVooldialg1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mVooldialg1.setContentView(R.layout.recycle);
        mVooldialg1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mVooldialg1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mVooldialg1.setCancelable(true);
        mVooldialg1.setCanceledOnTouchOutside(true);
        mVooldialg1.show();
        TextView title1 = (TextView) mVooldialg1.findViewById(R.id.txtTitle);
        LinearLayout imageview1 = (LinearLayout) mVooldialg1.findViewById(R.id.imgBack);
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
                mVooldialg1.cancel();
            }
        });
        mVooldialg1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                ColorsView1.this.sticker_select = false;

            }
        });


        // Only the first recycler is used; the second is set INVISIBLE, so it stays hidden but
        // still takes up layout space.
        m_Recycler1 = mVooldialg1.findViewById(R.id.recycler_view);
        online_Recyclest = mVooldialg1.findViewById(R.id.recycler_view1);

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
        mVooldialg1.show();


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
                        // mVoolImg1. Once the list is empty, the base image gets a new
                        // MultiTouchListener.
                        mViews.remove(stickeriView);

                        final ViewGroup parent = (ViewGroup) mVoolImg1.getParent();
                        parent.removeView(stickeriView);

                        if (mViews.size() == 0) {
                            mVoolImg1.setOnTouchListener(new MultiTouchListener());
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
        mVoolImg1.setOnTouchListener(new MultiTouchListener());
        barOpacity.setProgress(0);

        // Cancelling the picker also fires its dismiss listener, which resets the stickers toolbar
        // item once more.
        mVooldialg1.cancel();
    }
}
