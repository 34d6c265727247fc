/*
 * Lets the user pick one of sixteen effect tiles for a shared bitmap, preview the result and
 * commit it; the first tile is the unfiltered image. onCreate takes the source from Const.bmp_view
 * and wires the views, then starts a worker thread that runs bitMaploader() to compute a filtered
 * thumbnail for each tile while a non-cancelable progress dialog is shown. A Handler dismisses
 * that dialog once the thumbnails are posted. Each tile click, and each efN() method, records the
 * choice in effInt, highlights that tile, filters the source again for the large preview and keeps
 * the result in saveBitmap. Holding the none button shows the untouched source, and releasing it
 * replays the stored choice; Done writes saveBitmap back to Const.bmp_view, saves it as a PNG,
 * opens Frame1 and may show a preloaded interstitial ad.
 */
package com.quasaria.friendship.Photoeditor;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.alhazmy13.imagefilter.ImageFilter;

/**
 * One activity owns all of the state: the source bitmap, the current choice and its result, the
 * progress dialog and both ads. Work moves between the UI thread and one worker thread started in
 * onCreate, and every view update made from that worker goes through runOnUiThread. The two static
 * nested classes at the end are standalone helpers and read nothing from the activity.
 */
public class EffectActivity3 extends AppCompatActivity {

    /**
     * mDone commits the current result and leaves. mClose leaves without writing anything back to
     * the shared bitmap.
     */
    private LinearLayout mDone, mClose, first1;
    private HorizontalScrollView efflist;
    private LinearLayout mEffects, noneFlip;
    /**
     * Background containers of the sixteen effect tiles. Each selection paints exactly one of them
     * with R.color.btntextcolor and the other fifteen white, and holding the none button paints
     * all sixteen with the plain background. A new tile has to be added to every one of these
     * repeated blocks, or an old highlight can stay lit next to the new one.
     */
    private LinearLayout linear1, linear2, linear3, linear4, linear5, linear6, linear7, linear8, linear9, linear10, linear11, linear12, linear13, linear14, linear15, linear16;
    private TextView noneTv,adtextEf3;
    /**
     * Labels under the tiles, kept in step with the backgrounds: the selected label is white on
     * the coloured background and every other label is black on white.
     */
    private TextView textv1, textv2, textv3, textv4, textv5, textv6, textv7, textv8, textv9, textv10, textv11, textv12, textv13, textv14, textv15, textv16;
    /**
     * eff1 to eff16 are the clickable thumbnails that bitMaploader() fills. noneBiv is the icon
     * inside the hold-to-compare button, and its drawable flips on press and on release.
     */
    private ImageView noneBiv, eff1, eff2, eff3, eff4, eff5, eff6, eff7, eff8, eff9, eff10, eff11, eff12, eff13, eff14, eff15, eff16;
    /**
     * Number of the selected tile, 1 to 16, or 0 before any selection has run. ACTION_UP on the
     * none button reads it to replay the matching efN() method, so every tile handler and efN()
     * method sets it as its first step.
     */
    private int effInt = 0;
    public ImageView img, effImg;
    /**
     * Source image for every effect, taken from Const.bmp_view in onCreate. It is static, so it is
     * shared by all instances of this activity and is replaced each time a new instance is
     * created.
     */
    static Bitmap effbmp;
    /**
     * Thumbnail results that bitMaploader() computes once per screen on the worker thread, one for
     * each tile from 2 to 16; tile 1 shows effbmp directly. They only feed the thumbnails, because
     * the large preview filters effbmp again on every selection.
     */
    static Bitmap t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16;
    /**
     * Result shown in the large preview and written out by Done. ef1() is queued on the UI thread
     * before the thumbnails and the dialog dismissal, so this holds effbmp by the time the modal
     * progress dialog closes and the user can press anything.
     */
    Bitmap saveBitmap;
    private Context context;
    /**
     * Modal dialog shown while the thumbnails are computed. The user cannot cancel it; only the
     * handler message closes it.
     */
    private ProgressDialog progress;
    /**
     * Created on the UI thread in onCreate, so its messages are handled there. Its only job is to
     * dismiss progress.
     */
    private Handler handler;
    private LinearLayout btmEffects;
    private Bitmap effBmp1;
    private boolean isValid = false;
    AdLoader.Builder builder;
    /**
     * Full-screen ad preloaded in onCreate and offered when Done is pressed. It is reloaded after
     * it closes, so a later Done can show one again.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;

    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Ad unit id read from R.string.interstial and given to mInterstitialAd.
     */
    private String interstiaid;

    /**
     * Builds the screen in a fixed order: the progress dialog and banner first, then the source
     * bitmap and all view lookups, then the interstitial preload, the none-button listener and the
     * Handler, and last the worker thread and the tile click listeners. The listeners are attached
     * after the thread starts, but onCreate sets them synchronously and the modal dialog is
     * already up, so no tap reaches them before the first selection and the thumbnails are in
     * place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect3);
        adtextEf3=findViewById(R.id.adtextEf3);

        context = this;

        // Not cancelable, so back or an outside tap cannot hide it while the worker thread is
        // still filtering. Only the Handler message closes it.
        progress = new ProgressDialog(this);
        progress.setTitle("Effects Loading!!");
        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // The banner view is built in code and attached to its container before loadBanner() sets
        // its size and starts the request.
        adContainerView = findViewById(R.id.adView_container_eff3);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adContainerView.addView(adView);
        loadBanner();

        // Every preview, thumbnail and efN() call reads effbmp, so this assignment has to come
        // before the worker thread started below.
        effbmp = Const.bmp_view;
        mDone = (LinearLayout) findViewById(R.id.eDone);
        mClose = (LinearLayout) findViewById(R.id.eClose);
        efflist = findViewById(R.id.efflist);
        mEffects = (LinearLayout) findViewById(R.id.effects);
        effImg = (ImageView) findViewById(R.id.imgEffView);
        // Shows the untouched source at once. ef1() later sets the same image, so the preview does
        // not change visibly when the first selection lands.
        effImg.setImageBitmap(effbmp);
        noneFlip = (LinearLayout) findViewById(R.id.noneFlipLV);

        // Tile strip that the worker's final UI step makes visible once all thumbnails are set.
        btmEffects = findViewById(R.id.effect);

        // Tile containers looked up by id. Index n here matches effect n everywhere else in the
        // class: effInt, the efN() methods, the tN thumbnail results and the labels.
        linear1 = (LinearLayout) findViewById(R.id.lv1);
        linear2 = (LinearLayout) findViewById(R.id.lv2);
        linear3 = (LinearLayout) findViewById(R.id.lv3);
        linear4 = (LinearLayout) findViewById(R.id.lv4);
        linear5 = (LinearLayout) findViewById(R.id.lv5);
        linear6 = (LinearLayout) findViewById(R.id.lv6);
        linear7 = (LinearLayout) findViewById(R.id.lv7);
        linear8 = (LinearLayout) findViewById(R.id.lv8);
        linear9 = (LinearLayout) findViewById(R.id.lv9);
        linear10 = (LinearLayout) findViewById(R.id.lv10);
        linear11 = (LinearLayout) findViewById(R.id.lv11);
        linear12 = (LinearLayout) findViewById(R.id.lv12);
        linear13 = (LinearLayout) findViewById(R.id.lv13);
        linear14 = (LinearLayout) findViewById(R.id.lv14);
        linear15 = (LinearLayout) findViewById(R.id.lv15);
        linear16 = (LinearLayout) findViewById(R.id.lv16);

        // Thumbnail image views. Each gets a click listener below and an image from
        // bitMaploader().
        eff1 = (ImageView) findViewById(R.id.effect1);
        eff2 = (ImageView) findViewById(R.id.effect2);
        eff3 = (ImageView) findViewById(R.id.effect3);
        eff4 = (ImageView) findViewById(R.id.effect4);
        eff5 = (ImageView) findViewById(R.id.effect5);
        eff6 = (ImageView) findViewById(R.id.effect6);
        eff7 = (ImageView) findViewById(R.id.effect7);
        eff8 = (ImageView) findViewById(R.id.effect8);
        eff9 = (ImageView) findViewById(R.id.effect9);
        eff10 = (ImageView) findViewById(R.id.effect10);
        eff11 = (ImageView) findViewById(R.id.effect11);
        eff12 = (ImageView) findViewById(R.id.effect12);
        eff13 = (ImageView) findViewById(R.id.effect13);
        eff14 = (ImageView) findViewById(R.id.effect14);
        eff15 = (ImageView) findViewById(R.id.effect15);
        eff16 = (ImageView) findViewById(R.id.effect16);

        // Icon of the hold-to-compare button; the touch listener below swaps its drawable.
        noneBiv = (ImageView) findViewById(R.id.nonebIV);

        // Tile labels, recoloured together with the containers on every selection.
        textv1 = (TextView) findViewById(R.id.tv1);
        textv2 = (TextView) findViewById(R.id.tv2);
        textv3 = (TextView) findViewById(R.id.tv3);
        textv4 = (TextView) findViewById(R.id.tv4);
        textv5 = (TextView) findViewById(R.id.tv5);
        textv6 = (TextView) findViewById(R.id.tv6);
        textv7 = (TextView) findViewById(R.id.tv7);
        textv8 = (TextView) findViewById(R.id.tv8);
        textv9 = (TextView) findViewById(R.id.tv9);
        textv10 = (TextView) findViewById(R.id.tv10);
        textv11 = (TextView) findViewById(R.id.tv11);
        textv12 = (TextView) findViewById(R.id.tv12);
        textv13 = (TextView) findViewById(R.id.tv13);
        textv14 = (TextView) findViewById(R.id.tv14);
        textv15 = (TextView) findViewById(R.id.tv15);
        textv16 = (TextView) findViewById(R.id.tv16);

        builder = new AdLoader.Builder(this, BgsublistActivity.ADMOB_AD_UNIT_ID);

        // Starts loading the interstitial right away, so it has the whole editing session to
        // finish loading before the user presses Done.
        interstiaid = getString(R.string.interstial);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        // Holding the "none" button shows the original image; releasing restores the selected effect.
        noneFlip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_DOWN and ACTION_UP are handled. Other actions, such as moves, match
                // no case and still return true.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        // While the finger is down the icon switches to noneflipnc. ACTION_UP,
                        // ef1() to ef4() and the click handlers of tiles 1 to 4 put noneflipng
                        // back.
                        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipnc));
                        // Clears every highlight so that no tile looks selected while the original
                        // is on screen. effInt is left unchanged so that the release can restore
                        // the selection.
                        linear1.setBackgroundColor(getResources().getColor(R.color.white));
                        linear2.setBackgroundColor(Color.WHITE);
                        linear3.setBackgroundColor(Color.WHITE) ;
                        linear4.setBackgroundColor(Color.WHITE) ;
                        linear5.setBackgroundColor(Color.WHITE) ;
                        linear6.setBackgroundColor(Color.WHITE) ;
                        linear7.setBackgroundColor(Color.WHITE) ;
                        linear8.setBackgroundColor(Color.WHITE) ;
                        linear9.setBackgroundColor(Color.WHITE) ;
                        linear10.setBackgroundColor(Color.WHITE) ;
                        linear11.setBackgroundColor(Color.WHITE) ;
                        linear12.setBackgroundColor(Color.WHITE) ;
                        linear13.setBackgroundColor(Color.WHITE) ;
                        linear14.setBackgroundColor(Color.WHITE) ;
                        linear15.setBackgroundColor(Color.WHITE) ;
                        linear16.setBackgroundColor(Color.WHITE) ;

                        textv1.setTextColor(Color.BLACK);
                        textv2.setTextColor(Color.BLACK);
                        textv3.setTextColor(Color.BLACK);
                        textv4.setTextColor(Color.BLACK);
                        textv5.setTextColor(Color.BLACK);
                        textv6.setTextColor(Color.BLACK);
                        textv7.setTextColor(Color.BLACK);
                        textv8.setTextColor(Color.BLACK);
                        textv9.setTextColor(Color.BLACK);
                        textv10.setTextColor(Color.BLACK);
                        textv11.setTextColor(Color.BLACK);
                        textv12.setTextColor(Color.BLACK);
                        textv13.setTextColor(Color.BLACK);
                        textv14.setTextColor(Color.BLACK);
                        textv15.setTextColor(Color.BLACK);
                        textv16.setTextColor(Color.BLACK);
                        // Only the preview changes. saveBitmap keeps the last effect result, so
                        // Done still writes that result even if the original was briefly shown.
                        effImg.setImageBitmap(effbmp);


                        break;

                    // The release replays the stored selection through the same efN() method that
                    // the matching tile uses, which repaints the highlight and filters effbmp
                    // again.
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
                        // Example: after tile 7 is tapped, effInt is 7, so the release calls ef7()
                        // and the TV filter is computed again. With effInt at 0 no branch matches,
                        // and the original stays on screen with no tile highlighted.
                        if (effInt == 1) {
                            ef1();
                        } else if (effInt == 2) {
                            ef2();
                        } else if (effInt == 3) {
                            ef3();
                        } else if (effInt == 4) {
                            ef4();
                        } else if (effInt == 5) {
                            ef5();
                        } else if (effInt == 6) {
                            ef6();
                        } else if (effInt == 7) {
                            ef7();
                        } else if (effInt == 8) {
                            ef8();
                        } else if (effInt == 9) {
                            ef9();
                        } else if (effInt == 10) {
                            ef10();
                        } else if (effInt == 11) {
                            ef11();
                        } else if (effInt == 12) {
                            ef12();
                        } else if (effInt == 13) {
                            ef13();
                        } else if (effInt == 14) {
                            ef14();
                        } else if (effInt == 15) {
                            ef15();
                        } else if (effInt == 16) {
                            ef16();
                        }
                        break;
                }
                // Returning true claims the gesture. Returning false on ACTION_DOWN would stop the
                // view from receiving the matching ACTION_UP, leaving the original image and the
                // cleared highlights in place.
                return true;
            }


        });

        // Created in onCreate, so it is bound to the UI thread's looper. Any message dismisses the
        // dialog, whatever its what value.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Dismissal happens before the superclass call; the base handleMessage does
                // nothing further that this relies on.
                progress.dismiss();
                super.handleMessage(msg);
            }
        };

        // Shown before the worker starts, so the dialog is up for the whole filtering run.
        progress.show();

        // One worker thread computes the fifteen filtered thumbnails away from the UI thread, so
        // onCreate returns quickly and the dialog can draw.
        new Thread() {
            @Override
            public void run() {
                // The filters in bitMaploader() run on this worker thread; views may only be touched
                // on the UI thread, so bitMaploader() and this block post their view work there.
                EffectActivity3.this.bitMaploader();
                // Posted after both runnables queued inside bitMaploader(). The UI thread runs
                // them in posting order, so this step runs only after ef1() has run and every
                // thumbnail is set.
                EffectActivity3.this.runOnUiThread(new Runnable() {
                    public void run() {

                        btmEffects.setVisibility(View.VISIBLE);
                        // Sends the dismiss message from the UI thread. It is handled after this
                        // runnable returns, and then the dialog closes.
                        handler.sendEmptyMessage(0);
                    }
                });
            }

        }.start();


        // Tile 1 is the unfiltered image. Its handler repeats ef1() line for line, so any change
        // to one has to be copied to the other.
        eff1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before any view work, so a hold on the none button at any later moment
                // restores this tile.
                effInt = 1;
                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));

                // Highlights tile 1 and resets the other fifteen to the unselected look.
                linear1.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;

                textv1.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                // No filter is applied. The preview and saveBitmap both refer to the effbmp object
                // itself, so Done writes the source image back unchanged.
                Bitmap bitmap0 = effbmp;
                effImg.setImageBitmap(bitmap0);

                saveBitmap = bitmap0;

            }
        });

        // Tile 2 applies the HDR filter. The same call appears in ef2() and on the t2 line of
        // bitMaploader(), and all three must agree, or the thumbnail, the tap result and the
        // restore after a hold will differ.
        eff2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 2;
                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
                linear2.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear1.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;


                textv2.setTextColor(Color.WHITE);
                textv1.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);
                Bitmap bmp_eff = effbmp;
                // Filtered on the UI thread each time the tile is tapped; the t2 thumbnail
                // computed earlier is not reused for the preview. The tap handler stays busy until
                // the filter returns, so a large source delays the highlight and the preview
                // together.
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.HDR);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });
        // Tile 3 applies SOFT_GLOW with no extra arguments, matching ef3() and t3.
        eff3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 3;
                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
                linear3.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;


                textv3.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.SOFT_GLOW);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });

        // Tile 4 applies LOMO, matching ef4() and t4. The preview and saveBitmap are updated from
        // the same local result, so Done writes exactly what is on screen.
        eff4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 4;
                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
                linear4.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;


                textv4.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.LOMO);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });

        // Tile 5 applies SOFT_GLOW with no extra arguments, matching ef5() and t5.
        eff5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 5;
                linear5.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;


                textv5.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.SOFT_GLOW);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });

        // Tile 6 applies LIGHT, matching ef6() and t6. As with every tile handler, effInt is set
        // before the highlight and the filter, so the none button replays ef6() afterwards.
        eff6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 6;
                linear6.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;


                textv6.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.LIGHT);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });

        // Tile 7 applies the TV filter, matching ef7() and t7.
        eff7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 7;
                linear7.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;


                textv7.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.TV);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });
        // Tile 8 applies GRAY, matching ef8() and t8.
        eff8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 8;
                linear8.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;

                textv8.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.GRAY);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });
        // Tile 9 applies OLD, matching ef9() and t9.
        eff9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 9;
                linear9.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;

                textv9.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.OLD);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });
        // Tile 10 applies BLOCK, matching ef10() and t10.
        eff10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 10;
                linear10.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;

                textv10.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.BLOCK);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });
        // Tile 11 applies PIXELATE with the extra argument 5. ef11() and the t11 line pass the
        // same 5, and changing one without the others makes the thumbnail and the preview
        // disagree.
        eff11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 11;
                linear11.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;

                textv11.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.PIXELATE, 5);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });
        // Tile 12 applies AVERAGE_BLUR with the extra argument 50. Tile 16 uses the same filter
        // with 60, so these two tiles differ only in that number; ef12() and t12 repeat the 50.
        eff12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 12;
                linear12.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;

                textv12.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.AVERAGE_BLUR, 50);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });
        // Tile 13 applies GOTHAM, matching ef13() and t13.
        eff13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 13;
                linear13.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;

                textv13.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.GOTHAM);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });
        // Tile 14 applies MOTION_BLUR with the extra arguments 3 and 0. Tile 15 passes the same
        // two numbers swapped, so the order of the pair is the only thing that separates the two
        // tiles; ef14() and t14 repeat 3, 0.
        eff14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 14;
                linear14.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;

                textv14.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.MOTION_BLUR, 3, 0);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });
        // Tile 15 applies MOTION_BLUR with 0 and 3, the reverse of tile 14, matching ef15() and
        // t15.
        eff15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 15;
                linear15.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;
                linear16.setBackgroundColor(Color.WHITE) ;

                textv15.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);
                textv16.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.MOTION_BLUR, 0, 3);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });
        // Tile 16 applies AVERAGE_BLUR with 60, against 50 on tile 12, matching ef16() and t16.
        eff16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effInt = 16;
                linear16.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE) ;
                linear4.setBackgroundColor(Color.WHITE) ;
                linear5.setBackgroundColor(Color.WHITE) ;
                linear6.setBackgroundColor(Color.WHITE) ;
                linear7.setBackgroundColor(Color.WHITE) ;
                linear8.setBackgroundColor(Color.WHITE) ;
                linear9.setBackgroundColor(Color.WHITE) ;
                linear10.setBackgroundColor(Color.WHITE) ;
                linear11.setBackgroundColor(Color.WHITE) ;
                linear12.setBackgroundColor(Color.WHITE) ;
                linear13.setBackgroundColor(Color.WHITE) ;
                linear14.setBackgroundColor(Color.WHITE) ;
                linear15.setBackgroundColor(Color.WHITE) ;
                linear1.setBackgroundColor(Color.WHITE) ;

                textv16.setTextColor(Color.WHITE);
                textv2.setTextColor(Color.BLACK);
                textv3.setTextColor(Color.BLACK);
                textv4.setTextColor(Color.BLACK);
                textv5.setTextColor(Color.BLACK);
                textv6.setTextColor(Color.BLACK);
                textv7.setTextColor(Color.BLACK);
                textv8.setTextColor(Color.BLACK);
                textv9.setTextColor(Color.BLACK);
                textv10.setTextColor(Color.BLACK);
                textv11.setTextColor(Color.BLACK);
                textv12.setTextColor(Color.BLACK);
                textv13.setTextColor(Color.BLACK);
                textv14.setTextColor(Color.BLACK);
                textv15.setTextColor(Color.BLACK);
                textv1.setTextColor(Color.BLACK);

                Bitmap bmp_eff = effbmp;
                Bitmap bitmap = ImageFilter.applyFilter(bmp_eff, ImageFilter.Filter.AVERAGE_BLUR, 60);
                effImg.setImageBitmap(bitmap);

                saveBitmap = bitmap;

            }
        });

        // Leaves without touching Const.bmp_view, so the shared bitmap keeps the image this screen
        // started from.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Commits the result: writes it to the shared bitmap, saves a PNG to the device pictures,
        // opens Frame1, and then either shows the interstitial or finishes at once.
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Replaces the shared bitmap that onCreate read into effbmp, so a later visit to
                // this screen starts from the filtered result rather than the earlier source.
                Const.bmp_view = saveBitmap;
                // The PNG encode and write run on the UI thread before Frame1 is started, so a
                // large image delays the navigation.
                saveBitmap(Const.bmp_view);
                Intent intent = new Intent(EffectActivity3.this, Frame1.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if Frame1 is already in the task, every activity
                // above it, this one included, is finished and Frame1 comes to the front instead
                // of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                // Only an ad that has finished loading is shown. Otherwise the else branch updates
                // Frame1 and finishes without waiting.
                if (mInterstitialAd.isLoaded()) {

                    // displayInterstitial() checks isLoaded again, which is true here, and calls
                    // show().
                    displayInterstitial();
                    // The listener is attached right after show(). It finishes this activity once
                    // the ad has opened and requests a new ad once it closes.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            Log.i("Ads", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.i("Ads", "onAdFailedToLoad");
                        }

                        @Override
                        public void onAdOpened() {
                            Log.i("Ads", "onAdOpened");
                            // Pushes the committed bitmap into Frame1's static image view and
                            // finishes this activity while the ad is on screen, so closing the ad
                            // returns to Frame1.
                            Frame1.img.setImageBitmap(Const.bmp_view);
                            finish();

                        }

                        @Override
                        public void onAdLeftApplication() {
                            Log.i("Ads", "onAdLeftApplication");
                        }

                        @Override
                        public void onAdClosed()            {
                            // Clears Const.stickerbmp and requests a fresh interstitial through
                            // loadIntAdd(), since a shown interstitial cannot be shown again.
                            Const.stickerbmp = null;
                            loadIntAdd();
                        }
                    });

                } else {
                    // Same update as onAdOpened, done immediately because no ad will be shown.
                    Frame1.img.setImageBitmap(Const.bmp_view);
                    finish();
                }
            }
        });

    }


    /**
     * Saves the bitmap as a PNG into the device's pictures. On API 29 and newer it goes through
     * MediaStore; on older versions it is written to a file under the external storage root.
     * Failures are only printed, and a failed write is not published to the gallery.
     */
    private void saveBitmap(Bitmap mBitmap) {

        // API 29 and above: the image goes through a MediaStore row under Pictures. The row is
        // flagged pending while its bytes are written, so other apps do not list a partial file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = contentValues();
            // Places the file in a fixed app folder inside Pictures, given as a path relative to
            // the shared storage volume.
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + "FrameCraft");
            contentValues.put(MediaStore.Images.Media.IS_PENDING, true);
            // RELATIVE_PATH and IS_PENDING are introduced in API 29.

            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // insert() returns null when the row cannot be created. Nothing is written then, and
            // the method returns without any message.
            if (uri != null) {
                try {
                    // Only a true result clears the pending flag through update(). The same
                    // ContentValues object is reused, so the MIME type and dates are sent again
                    // along with IS_PENDING false.
                    if (saveImageToStream(mBitmap, getContentResolver().openOutputStream(uri))) {
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, false);
                        getContentResolver().update(uri, contentValues, null, null);
                    }
                } catch (FileNotFoundException e) {
                    // A stream that cannot be opened is only printed; the caller in the Done
                    // handler carries on to Frame1 either way.
                    e.printStackTrace();
                }
            }
        } else {
            // Before API 29: a folder directly under the external storage root, created together
            // with any missing parent folders.
            File directory = new File(Environment.getExternalStorageDirectory().toString() + '/' + "FrameCraft");

            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The name is the current clock in milliseconds plus .png; for example, a clock
            // reading of 1234 gives 1234.png.
            String fileName = System.currentTimeMillis() + ".png";
            File file = new File(directory, fileName);
            try {
                // FileOutputStream throws FileNotFoundException if the folder could not be made or
                // written, which is caught and printed below. The stream it opens is closed inside
                // saveImageToStream.
                if (saveImageToStream(mBitmap, new FileOutputStream(file))) {
                    ContentValues values = new ContentValues();
                    // Registers the written file by its absolute path in the DATA column so the
                    // media index lists it. Nothing is registered when the write returned false.
                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            } catch (FileNotFoundException e) {
                // A file that cannot be opened is only printed, and no media row is added.
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds the shared MediaStore columns for a new PNG row: MIME type and add time, plus take
     * time on newer API levels.
     */
    private ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_ADDED is in seconds: the millisecond clock is divided by 1000 with integer
        // division, so 12345 ms becomes 12.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // DATE_TAKEN is stored in milliseconds, unlike DATE_ADDED, and is only added on API 29
            // and above.
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        }

        return values;
    }

    /**
     * Returns false for a null stream or a failed write. The stream is closed here on every path, so
     * callers must not reuse it.
     */
    private boolean saveImageToStream(Bitmap bitmap, OutputStream outputStream) {
        // A null stream, which openOutputStream can return, goes straight to false without
        // touching the bitmap.
        if (outputStream != null) {
            // Try-with-resources closes the stream after compress returns. If compress returns
            // true but close throws, the catch below runs and the method returns false, so the
            // caller treats the save as failed and the image stays unpublished.
            try (OutputStream stream = outputStream) {
                // PNG is lossless, so the quality value 100 has no effect on the output. compress
                // returns false if the bitmap cannot be encoded.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Shows the ad when it is loaded. Otherwise it starts a new load, but only when no load is
     * already in progress, so repeated calls do not stack requests.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * Starts a new interstitial load with a fresh request, without checking the current state. Its
     * only caller is onAdClosed, after the ad has been shown.
     */
    private void loadIntAdd() {

        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");
    }


    /**
     * Runs on the worker thread started in onCreate. It queues ef1() on the UI thread, computes
     * the fifteen filtered thumbnails on the calling thread, then queues a second runnable that
     * puts all sixteen images into the tiles. If it were called on the UI thread, every filter
     * would run there and block input until all fifteen finish.
     */
    public void bitMaploader() {

        // Read once into a local that the first runnable captures.
        Bitmap bitmapview = effbmp ;
        // Queued first, so ef1() sets the preview and saveBitmap while the filters below are still
        // running.
        runOnUiThread(new Runnable() {
            public void run() {
                effImg.setImageBitmap(bitmapview);
                EffectActivity3.this.ef1();
            }
        });

        // These calls touch no views, which is why they can run here on the worker thread. Each
        // reads effbmp, and the filters and extra arguments must match the tile handlers and efN()
        // methods one for one, or a thumbnail will not match what tapping it shows.
        t2 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.HDR);
        t3 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.SOFT_GLOW);
        t4 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.LOMO);
        t5 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.SOFT_GLOW);
        t6 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.LIGHT);
        t7 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.TV);
        t8 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.GRAY);
        t9 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.OLD);
        t10 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.BLOCK);
        t11 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.PIXELATE, 5);
        t12 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.AVERAGE_BLUR, 50);
        t13 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.GOTHAM);
        t14 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.MOTION_BLUR, 3, 0);
        t15 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.MOTION_BLUR, 0, 3);
        t16 = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.AVERAGE_BLUR, 60);

        // Queued after every result is ready, so the tiles fill in one UI pass. Tile 1 gets effbmp
        // itself as its thumbnail.
        runOnUiThread(new Runnable() {
            public void run() {
                eff1.setImageBitmap(effbmp);
                eff2.setImageBitmap(t2);
                eff3.setImageBitmap(t3);
                eff4.setImageBitmap(t4);
                eff5.setImageBitmap(t5);
                eff6.setImageBitmap(t6);
                eff7.setImageBitmap(t7);
                eff8.setImageBitmap(t8);
                eff9.setImageBitmap(t9);
                eff10.setImageBitmap(t10);
                eff11.setImageBitmap(t11);
                eff12.setImageBitmap(t12);
                eff13.setImageBitmap(t13);
                eff14.setImageBitmap(t14);
                eff15.setImageBitmap(t15);
                eff16.setImageBitmap(t16);
            }
        });

    }

    /**
     * Selects tile 1: records effInt 1, restores the none icon, highlights the tile and shows the
     * unfiltered source as both the preview and saveBitmap. bitMaploader() calls it at startup,
     * and the none-button release calls it when effInt is 1. It touches views, so it must run on
     * the UI thread.
     */
    public void ef1() {
        effInt = 1;
        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
        linear1.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv1.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap0 = effbmp;
        effImg.setImageBitmap(bitmap0);

        saveBitmap = bitmap0;
    }

    /**
     * Selects tile 2 with HDR, repeating the eff2 click handler; the none-button release uses it
     * to restore tile 2. Like every efN() method it is public, but every call in this class comes
     * from the UI thread.
     */
    public void ef2() {
        effInt = 2;
        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
        linear2.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear1.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv2.setTextColor(Color.WHITE);
        textv1.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        // Filtered again here instead of taking t2, so releasing the none button costs a full
        // filter pass on the UI thread.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.HDR);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 3 with SOFT_GLOW, repeating the eff3 click handler, and resets the none icon
     * like ef1() and ef2().
     */
    public void ef3() {
        effInt = 3;
        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
        linear3.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv3.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.SOFT_GLOW);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 4 with LOMO, repeating the eff4 click handler. It is the last efN() method that
     * resets the none icon itself; ACTION_UP has already done that before it dispatches here.
     */
    public void ef4() {
        effInt = 4;
        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
        linear4.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv4.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.LOMO);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 5 with SOFT_GLOW, repeating the eff5 click handler; the highlight, the label
     * colours and saveBitmap change together.
     */
    public void ef5() {
        effInt = 5;
        linear5.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv5.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.SOFT_GLOW);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 6 with LIGHT, repeating the eff6 click handler.
     */
    public void ef6() {
        effInt = 6;
        linear6.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv6.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.LIGHT);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 7 with the TV filter, repeating the eff7 click handler.
     */
    public void ef7() {
        effInt = 7;
        linear7.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv7.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.TV);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 8 with GRAY, repeating the eff8 click handler.
     */
    public void ef8() {
        effInt = 8;
        linear8.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv8.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.GRAY);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 9 with OLD, repeating the eff9 click handler.
     */
    public void ef9() {
        effInt = 9;
        linear9.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv9.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.OLD);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 10 with BLOCK, repeating the eff10 click handler.
     */
    public void ef10() {
        effInt = 10;
        linear10.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv10.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.BLOCK);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 11 with PIXELATE and the argument 5, the same value as the eff11 handler and
     * t11.
     */
    public void ef11() {
        effInt = 11;
        linear11.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv11.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.PIXELATE, 5);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 12 with AVERAGE_BLUR and 50, the same value as the eff12 handler and t12.
     */
    public void ef12() {
        effInt = 12;
        linear12.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv12.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.AVERAGE_BLUR, 50);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 13 with GOTHAM, repeating the eff13 click handler.
     */
    public void ef13() {
        effInt = 13;
        linear13.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv13.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.GOTHAM);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 14 with MOTION_BLUR and the pair 3, 0, the same order as the eff14 handler and
     * t14.
     */
    public void ef14() {
        effInt = 14;
        linear14.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv14.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.MOTION_BLUR, 3, 0);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 15 with MOTION_BLUR and the pair 0, 3, the same order as the eff15 handler and
     * t15.
     */
    public void ef15() {
        effInt = 15;
        linear15.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;
        linear16.setBackgroundColor(Color.WHITE) ;

        textv15.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);
        textv16.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.MOTION_BLUR, 0, 3);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Selects tile 16 with AVERAGE_BLUR and 60, the same value as the eff16 handler and t16. The
     * 16 is the highest value effInt takes, and it is the last branch in the ACTION_UP chain.
     */
    public void ef16() {
        effInt = 16;
        linear16.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE) ;
        linear4.setBackgroundColor(Color.WHITE) ;
        linear5.setBackgroundColor(Color.WHITE) ;
        linear6.setBackgroundColor(Color.WHITE) ;
        linear7.setBackgroundColor(Color.WHITE) ;
        linear8.setBackgroundColor(Color.WHITE) ;
        linear9.setBackgroundColor(Color.WHITE) ;
        linear10.setBackgroundColor(Color.WHITE) ;
        linear11.setBackgroundColor(Color.WHITE) ;
        linear12.setBackgroundColor(Color.WHITE) ;
        linear13.setBackgroundColor(Color.WHITE) ;
        linear14.setBackgroundColor(Color.WHITE) ;
        linear15.setBackgroundColor(Color.WHITE) ;
        linear1.setBackgroundColor(Color.WHITE) ;

        textv16.setTextColor(Color.WHITE);
        textv2.setTextColor(Color.BLACK);
        textv3.setTextColor(Color.BLACK);
        textv4.setTextColor(Color.BLACK);
        textv5.setTextColor(Color.BLACK);
        textv6.setTextColor(Color.BLACK);
        textv7.setTextColor(Color.BLACK);
        textv8.setTextColor(Color.BLACK);
        textv9.setTextColor(Color.BLACK);
        textv10.setTextColor(Color.BLACK);
        textv11.setTextColor(Color.BLACK);
        textv12.setTextColor(Color.BLACK);
        textv13.setTextColor(Color.BLACK);
        textv14.setTextColor(Color.BLACK);
        textv15.setTextColor(Color.BLACK);
        textv1.setTextColor(Color.BLACK);

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, ImageFilter.Filter.AVERAGE_BLUR, 60);
        effImg.setImageBitmap(bitmap);

        saveBitmap = bitmap;
    }

    /**
     * Asks the runtime to run pending finalizers and then requests garbage collection twice. These
     * are requests that the virtual machine may defer or ignore, so no amount of memory is
     * guaranteed to be free when it returns.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    /**
     * Sizes the banner for the screen, starts loading it, and hides the adtextEf3 placeholder once
     * a banner arrives. onCreate runs it once, after adView has been added to its container.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Computed before the request, so the view has its adaptive size when loadAd starts.
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // Only onAdLoaded acts; the other overrides are empty.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Hides the placeholder text once a banner is ready. If no banner loads, the text
                // stays visible.
                adtextEf3.setVisibility(View.GONE);



            }


            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
                // Called when the user has left the app.
            }

            @Override
            public void onAdOpened() {
                // Called when an ad opens an overlay that covers the screen.
            }
        });
    }

    /**
     * Anchored adaptive size for a 360 dp wide banner in the current orientation; the ads library
     * picks the height for that width. The width is a fixed 360 rather than one measured from the
     * screen.
     */
    private AdSize getAdSize() {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360);
    }


    /**
     * Static helper with no tie to the activity; it can be called from anywhere that has a
     * Context.
     */
    public static class InternetConnection {
        public static boolean checkConnection(Context context) {
            // The connectivity system service for the given context, used only for its active
            // network.
            final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // wifi holds the active network of any type, or null when no network is active.
            final NetworkInfo wifi = connMgr.getActiveNetworkInfo();

            // Returns true only for an active Wi-Fi or mobile network. A null result, or any other
            // type such as Ethernet, falls through to false.
            if (wifi != null) {
                if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
            return false;
        }
    }


    /**
     * Static helper that derives a grid column count from the screen width.
     */
    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Converts the width from pixels to dp: 1080 px at density 3.0 gives 360 dp.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int scalingFactor = 100;
            // Each column gets 100 dp and the cast truncates: 360 dp gives 3 columns, 399 dp still
            // gives 3, and any width below 100 dp gives 0, so a caller must handle a zero result.
            return (int) (dpWidth / scalingFactor);
        }
    }

}
