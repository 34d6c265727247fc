/*
 * Lets the user preview a shared bitmap under sixteen ImageFilter effects, compare against the
 * unfiltered image, and return the chosen result to Frame1. The source comes from
 * Const.eff_bmp_view into the static effbmp. A worker thread builds the sixteen thumbnails while a
 * non-cancelable progress dialog is up, and the dialog is dismissed through a main-thread Handler.
 * Each tile tap or efN call does three things: it sets effInt, highlights one tile, and puts the
 * same bitmap into the preview and into saveBitmap. Done then writes saveBitmap to Const.bmp_view,
 * saves it as a PNG through MediaStore, and hands it to Frame1, sometimes only after an
 * interstitial ad opens.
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
import com.quasaria.friendship.Photoeditor.activities.ColorsView1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.alhazmy13.imagefilter.ImageFilter;

import static net.alhazmy13.imagefilter.ImageFilter.Filter.AVERAGE_BLUR;
import static net.alhazmy13.imagefilter.ImageFilter.Filter.BLOCK;
import static net.alhazmy13.imagefilter.ImageFilter.Filter.GOTHAM;
import static net.alhazmy13.imagefilter.ImageFilter.Filter.GRAY;
import static net.alhazmy13.imagefilter.ImageFilter.Filter.HDR;
import static net.alhazmy13.imagefilter.ImageFilter.Filter.LIGHT;
import static net.alhazmy13.imagefilter.ImageFilter.Filter.LOMO;
import static net.alhazmy13.imagefilter.ImageFilter.Filter.MOTION_BLUR;
import static net.alhazmy13.imagefilter.ImageFilter.Filter.OLD;
import static net.alhazmy13.imagefilter.ImageFilter.Filter.PIXELATE;
import static net.alhazmy13.imagefilter.ImageFilter.Filter.SOFT_GLOW;
import static net.alhazmy13.imagefilter.ImageFilter.Filter.TV;

public class EffectActivity2 extends AppCompatActivity {

    /**
     * The sixteen linearN containers pair one to one with effN and textvN. Selection is shown only
     * by background colour: btntextcolor for the chosen tile and white for the other fifteen. A
     * new tile therefore needs a reset line in every selection block and in the compare button's
     * ACTION_DOWN case.
     */
    private LinearLayout mDone, mClose, mEffects, first1, btmEffects , linear1, linear2, linear3, linear4, linear5, linear6, linear7, linear8, linear9, linear10, linear11, linear12, linear13, linear14, linear15, linear16;

    /**
     * Stays on screen while bitMaploader filters the source. It is cancelable neither by back nor
     * by outside taps, and only the Handler built in onCreate dismisses it.
     */
    private ProgressDialog progress;
    private Bitmap effBmp1;

    private boolean isValid = false;
    /**
     * Holds the index, 1 to 16, of the current effect. The compare button's ACTION_UP reads it to
     * re-run the matching efN. It starts at 0, which matches no branch there. Every later
     * assignment is in the range 1 to 16, and the loader's first runnable sets it to 1 through
     * ef1.
     */
    private int effInt = 0;
    private HorizontalScrollView efflist;


    /**
     * effImg is the large preview. The efN methods, the tile listeners and the compare button all
     * write into it.
     */
    public ImageView img, effImg;
    /**
     * The effN views are both the thumbnails that bitMaploader fills and the tap targets wired in
     * onCreate. noneBiv is the compare button's icon: it shows noneflipnc while held and
     * noneflipng otherwise.
     */
    private ImageView eff1, eff2, eff3, eff4, eff5, eff6, eff7, eff8, eff9, eff10, eff11, eff12, eff13, eff14, eff15, eff16 , noneBiv;


    private Handler handler;
    private Context context;
    private LinearLayout noneFlip;

    /**
     * These are static, so they belong to the class rather than to one screen and outlive any
     * single activity instance. effbmp is the unfiltered source taken from Const.eff_bmp_view in
     * onCreate. t2 to t16 are rebuilt by each bitMaploader run and hold the same filters, in the
     * same order, as ef2 to ef16.
     */
    static Bitmap effbmp, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16;
    /**
     * Holds the bitmap Done will publish. Every selection path assigns it the same object it puts
     * into effImg, so what is saved is what was last shown for the chosen effect. It stays null
     * until ef1 or a tile tap has run.
     */
    Bitmap saveBitmap;
    AdLoader.Builder builder;

    private FrameLayout adContainerView;
    private AdView adView;
    private AdRequest adRequest;
    private TextView adtextEf3, textv1, textv2, textv3, textv4, textv5, textv6, textv7, textv8, textv9, textv10, textv11, textv12, textv13, textv14, textv15, textv16;


    /**
     * Requested in onCreate so it may be ready when Done is pressed. Done only takes the ad path
     * if isLoaded() is already true; otherwise it hands off at once.
     */
    private InterstitialAd mInterstitialAd;
    private String interstiaid;



    /**
     * Runs all setup on the main thread in this order: layout, dialog, tab marking, source bitmap,
     * view binding, ads, compare button, Handler, worker thread, tile listeners, and finally Close
     * and Done. The worker is started before the tile listeners are attached. Its runOnUiThread
     * posts still cannot run until onCreate returns and frees the main thread, so every listener
     * and view field is in place before any posted runnable touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect2);

        // A placeholder text view that the banner's onAdLoaded hides once an ad has arrived.
        adtextEf3=(TextView)findViewById(R.id.adtextEf2);

        context = this;

        // Configured here but only shown just before the worker thread starts, further down this
        // method.
        progress = new ProgressDialog(EffectActivity2.this);
        progress.setTitle("Effects Loading!!");
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // Writes to static views held by ColorsView1. Those fields must already be assigned when
        // this screen opens, or this call throws a NullPointerException before any view here is
        // bound.
        markEffectsTab();

        // Whatever Const.eff_bmp_view holds at this moment becomes the source for the preview, all
        // sixteen thumbnails and every later selection. Changing Const.eff_bmp_view afterwards
        // does not affect this screen until onCreate runs again.
        effbmp = Const.eff_bmp_view;

        mDone = findViewById(R.id.eDone);
        mClose = findViewById(R.id.eClose);
        efflist = findViewById(R.id.efflist);
        mEffects = findViewById(R.id.effects);

        effImg = findViewById(R.id.imgEffView);
        // Shows the unfiltered source at once, so the preview is not empty while the worker's
        // first runnable, which calls ef1, is still queued.
        effImg.setImageBitmap(effbmp);

        noneFlip = findViewById(R.id.noneFlipLV);
        // The effects strip is made visible by the worker's final runnable, after the thumbnails
        // have been set.
        btmEffects = findViewById(R.id.effect);

        linear1 = findViewById(R.id.lv1);
        linear2 = findViewById(R.id.lv2);
        linear3 = findViewById(R.id.lv3);
        linear4 = findViewById(R.id.lv4);
        linear5 = findViewById(R.id.lv5);
        linear6 = findViewById(R.id.lv6);
        linear7 = findViewById(R.id.lv7);
        linear8 = findViewById(R.id.lv8);
        linear9 = findViewById(R.id.lv9);
        linear10 = findViewById(R.id.lv10);
        linear11 = findViewById(R.id.lv11);
        linear12 = findViewById(R.id.lv12);
        linear13 = findViewById(R.id.lv13);
        linear14 = findViewById(R.id.lv14);
        linear15 = findViewById(R.id.lv15);
        linear16 = findViewById(R.id.lv16);

        eff1 = findViewById(R.id.effect1);
        eff2 = findViewById(R.id.effect2);
        eff3 = findViewById(R.id.effect3);
        eff4 = findViewById(R.id.effect4);
        eff5 = findViewById(R.id.effect5);
        eff6 = findViewById(R.id.effect6);
        eff7 = findViewById(R.id.effect7);
        eff8 = findViewById(R.id.effect8);
        eff9 = findViewById(R.id.effect9);
        eff10 = findViewById(R.id.effect10);
        eff11 = findViewById(R.id.effect11);
        eff12 = findViewById(R.id.effect12);
        eff13 = findViewById(R.id.effect13);
        eff14 = findViewById(R.id.effect14);
        eff15 = findViewById(R.id.effect15);
        eff16 = findViewById(R.id.effect16);
        noneBiv = findViewById(R.id.nonebIV);

        textv1 = findViewById(R.id.tv1);
        textv2 = findViewById(R.id.tv2);
        textv3 = findViewById(R.id.tv3);
        textv4 = findViewById(R.id.tv4);
        textv5 = findViewById(R.id.tv5);
        textv6 = findViewById(R.id.tv6);
        textv7 = findViewById(R.id.tv7);
        textv8 = findViewById(R.id.tv8);
        textv9 = findViewById(R.id.tv9);
        textv10 = findViewById(R.id.tv10);
        textv11 = findViewById(R.id.tv11);
        textv12 = findViewById(R.id.tv12);
        textv13 = findViewById(R.id.tv13);
        textv14 = findViewById(R.id.tv14);
        textv15 = findViewById(R.id.tv15);
        textv16 = findViewById(R.id.tv16);


        builder = new AdLoader.Builder(this, BgsublistActivity.ADMOB_AD_UNIT_ID);
        // The interstitial request goes out immediately so the ad has the whole editing session to
        // load before Done is pressed.
        interstiaid = getString(R.string.interstial);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The AdView is built in code. Its ad unit ID is set here and it is added to its container
        // before loadBanner gives it a size and calls loadAd, because the unit ID and size must
        // both be set before loading.
        adContainerView = findViewById(R.id.adView_container_eff2);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adContainerView.addView(adView);


        // Starts the banner request and attaches the listener that hides adtextEf3 on success.
        loadBanner();


        // Holding the button shows the original image; releasing it re-applies the selected effect.
        noneFlip.setOnTouchListener(new View.OnTouchListener() {

            // Returns true for every action, which consumes the whole gesture. Returning true on
            // ACTION_DOWN in particular is what makes the view keep delivering the matching
            // ACTION_UP to this listener.
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    // Clears the highlight from all sixteen tiles and swaps in the unfiltered
                    // source. effInt and saveBitmap are left unchanged, so releasing the button
                    // can restore the choice.
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");

                        // While the button is held, its icon switches to the pressed drawable
                        // noneflipnc.
                        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipnc));
                        linear1.setBackgroundColor(getResources().getColor(R.color.white));
                        linear2.setBackgroundColor(Color.WHITE);
                        linear3.setBackgroundColor(Color.WHITE);
                        linear4.setBackgroundColor(Color.WHITE);
                        linear5.setBackgroundColor(Color.WHITE);
                        linear6.setBackgroundColor(Color.WHITE);
                        linear7.setBackgroundColor(Color.WHITE);
                        linear8.setBackgroundColor(Color.WHITE);
                        linear9.setBackgroundColor(Color.WHITE);
                        linear10.setBackgroundColor(Color.WHITE);
                        linear11.setBackgroundColor(Color.WHITE);
                        linear12.setBackgroundColor(Color.WHITE);
                        linear13.setBackgroundColor(Color.WHITE);
                        linear14.setBackgroundColor(Color.WHITE);
                        linear15.setBackgroundColor(Color.WHITE);
                        linear16.setBackgroundColor(Color.WHITE);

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
                        // The "before" view is effbmp itself, the same bitmap that every filter
                        // call takes as input.
                        effImg.setImageBitmap(effbmp);
                        return true;

                    // Re-runs the efN that matches effInt, which restores the highlight and
                    // re-applies the filter to effbmp on the main thread instead of reusing the
                    // thumbnail bitmap. Example: after tile 7 was tapped, effInt is 7, so
                    // releasing calls ef7 and the TV filter is computed again.
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        // The icon is reset here because ef5 to ef16 do not touch noneBiv, unlike
                        // ef1 to ef4 and the first four tile listeners.
                        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));

                        // If effInt is still 0, which happens only before the loader's ef1 has
                        // run, no branch matches. The preview then stays on effbmp with no tile
                        // highlighted, and saveBitmap keeps whatever it held.
                        if(effInt == 1){
                            ef1();
                        }
                        else if(effInt == 2){
                            ef2();
                        }
                        else if(effInt == 3){
                            ef3();
                        }
                        else if(effInt == 4){
                            ef4();
                        }
                        else if(effInt == 5){
                            ef5();
                        }
                        else if(effInt == 6){
                            ef6();
                        }
                        else if(effInt == 7){
                            ef7();
                        }
                        else if(effInt == 8){
                            ef8();
                        }
                        else if(effInt == 9){
                            ef9();
                        }
                        else if(effInt == 10){
                            ef10();
                        }
                        else if(effInt == 11){
                            ef11();
                        }
                        else if(effInt == 12){
                            ef12();
                        }
                        else if(effInt == 13){
                            ef13();
                        }
                        else if(effInt == 14){
                            ef14();
                        }
                        else if(effInt == 15){
                            ef15();
                        }
                        else if(effInt == 16){
                            ef16();
                        }
                        return true;

                    // A cancelled gesture ends without ACTION_UP, so nothing is re-applied. The
                    // preview stays on the unfiltered source with no tile highlighted, while
                    // effInt and saveBitmap still hold the earlier choice that Done would publish.
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    default:
                        break;
                }

                // Other actions, such as moves, are also consumed, so the gesture stays with this
                // view until it is released or cancelled.
                return true;
            }

        });


        // The no-argument Handler binds to the looper of the thread that creates it. That is the
        // main thread here, so handleMessage dismisses the dialog on the UI thread. The message
        // contents are never read; any message dismisses.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                progress.dismiss();
                super.handleMessage(msg);
            }
        };

        // The dialog is shown before the worker starts so it covers the whole filtering pass,
        // including the time spent computing t2 to t16.
        progress.show();
        // The worker runs bitMaploader and then posts the step that reveals the strip and closes
        // the dialog. Calls to runOnUiThread from a non-UI thread are queued to the main looper in
        // order. The thumbnail runnable queued inside bitMaploader therefore runs before this one,
        // and the dialog closes only after the thumbnails are set.
        new Thread() {
            public void run() {
                bitMaploader();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btmEffects.setVisibility(View.VISIBLE);
                        // The 0 is only the message's what value, which handleMessage ignores.
                        // Sending the message triggers the dismissal.
                        handler.sendEmptyMessage(0);
                    }
                });
            }
        }.start();

        // Tile 1 is the unfiltered choice. It shows effbmp and makes it the output, with the same
        // steps as ef1.
        eff1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 1;

                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
                linear1.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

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
                effImg.setImageBitmap(effbmp);
                saveBitmap = effbmp;
            }
        });

        // Tile 2 uses the same steps as ef2. HDR is recomputed from effbmp on the main thread at
        // every tap rather than taken from t2, so each tap costs one full-size filter pass.
        eff2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 2;

                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
                linear2.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear1.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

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

                // The preview and saveBitmap get the same reference, so Done publishes exactly
                // what the user sees.
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, HDR);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;
            }
        });

        // Tile 3 uses the same steps as ef3. Its SOFT_GLOW call is the same one used for t3 in
        // bitMaploader.
        eff3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 3;
                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
                linear3.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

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


                Bitmap bitmap = ImageFilter.applyFilter(effbmp, SOFT_GLOW);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });


        // Tile 4 uses the same steps as ef4 and applies LOMO. It is the last tile listener that
        // resets noneBiv.
        eff4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 4;
                noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
                linear4.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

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


                Bitmap bitmap = ImageFilter.applyFilter(effbmp, LOMO);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Tile 5 uses the same steps as ef5 and makes the same SOFT_GLOW call as tile 3. Like
        // tiles 6 to 16, it leaves noneBiv's drawable as it was.
        eff5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 5;
                linear5.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, SOFT_GLOW);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Tile 6 uses the same steps as ef6 and applies LIGHT, which is also the filter
        // bitMaploader stores in t6.
        eff6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 6;
                linear6.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, LIGHT);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });

        // Tile 7 uses the same steps as ef7 and applies TV. The compare button's release re-runs
        // this filter through ef7 when effInt is 7.
        eff7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 7;
                linear7.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, TV);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });


        // Tile 8 uses the same steps as ef8 and applies GRAY to effbmp, never to a previously
        // shown result.
        eff8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 8;
                linear8.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);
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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, GRAY);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });


        // Tile 9 uses the same steps as ef9 and applies OLD.
        eff9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 9;
                linear9.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, OLD);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });


        // Tile 10 uses the same steps as ef10 and applies BLOCK with no extra arguments, matching
        // t10.
        eff10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 10;
                linear10.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);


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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, BLOCK);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });


        // Tile 11 uses the same steps as ef11. PIXELATE takes an extra argument of 5 here, and the
        // identical argument is used for t11. Changing one without the other makes the thumbnail
        // differ from the applied effect.
        eff11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 11;
                linear11.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, PIXELATE, 5);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });


        // Tile 12 uses the same steps as ef12 and applies AVERAGE_BLUR with 50. Tile 16 uses the
        // same filter with 60.
        eff12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 12;
                linear12.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, AVERAGE_BLUR,50);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });


        // Tile 13 uses the same steps as ef13 and applies GOTHAM.
        eff13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 13;
                linear13.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);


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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, GOTHAM);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });


        // Tile 14 uses the same steps as ef14. MOTION_BLUR gets 3 then 0, and tile 15 passes the
        // same two numbers in the opposite order.
        eff14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 14;
                linear14.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, MOTION_BLUR,3,0);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });


        // Tile 15 uses the same steps as ef15 and applies MOTION_BLUR with 0 then 3, matching t15.
        eff15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 15;
                linear15.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);
                linear16.setBackgroundColor(Color.WHITE);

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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, MOTION_BLUR,0,3);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });


        // Tile 16 uses the same steps as ef16 and applies AVERAGE_BLUR with 60, matching t16.
        eff16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                effInt = 16;
                linear16.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

                linear2.setBackgroundColor(Color.WHITE);
                linear3.setBackgroundColor(Color.WHITE);
                linear4.setBackgroundColor(Color.WHITE);
                linear5.setBackgroundColor(Color.WHITE);
                linear6.setBackgroundColor(Color.WHITE);
                linear7.setBackgroundColor(Color.WHITE);
                linear8.setBackgroundColor(Color.WHITE);
                linear9.setBackgroundColor(Color.WHITE);
                linear10.setBackgroundColor(Color.WHITE);
                linear11.setBackgroundColor(Color.WHITE);
                linear12.setBackgroundColor(Color.WHITE);
                linear13.setBackgroundColor(Color.WHITE);
                linear14.setBackgroundColor(Color.WHITE);
                linear15.setBackgroundColor(Color.WHITE);
                linear1.setBackgroundColor(Color.WHITE);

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
                Bitmap bitmap = ImageFilter.applyFilter(effbmp, AVERAGE_BLUR,60);
                effImg.setImageBitmap(bitmap);
                saveBitmap = bitmap;

            }
        });


        // Close leaves without assigning Const.bmp_view or writing a file. Nothing chosen on this
        // screen reaches the caller.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        // Done runs four steps in order: publish the choice to Const.bmp_view, write the PNG on
        // the main thread, start Frame1, then either go through the interstitial or hand off and
        // finish at once.
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The file write and both Frame1.img assignments below read Const.bmp_view, so it
                // has to be set before any of them.
                Const.bmp_view = saveBitmap;
                // The field and the method share the name saveBitmap. The parenthesised call
                // resolves to the private method, which receives the field's current value through
                // Const.bmp_view.
                saveBitmap(Const.bmp_view);


                // FLAG_ACTIVITY_CLEAR_TOP means that if a Frame1 instance is already in the task,
                // every activity above it is cleared instead of a second copy being stacked on
                // top.
                Intent intent = new Intent(EffectActivity2.this, Frame1.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // This path is taken only when the interstitial has finished loading.
                // displayInterstitial's own isLoaded check then also passes, and it calls show().
                if (mInterstitialAd.isLoaded()) {
                    displayInterstitial();

                    // The listener is attached right after show(). In this path, setting Frame1's
                    // image and finishing this activity happen in onAdOpened rather than right
                    // away.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                            Log.i("Ads", "onAdLoaded");

                        }


                        public void onAdFailedToLoad(int errorCode) {

                            Log.i("Ads", "onAdFailedToLoad");

                        }


                        // Frame1.img is a static view. Setting it here puts the chosen bitmap on
                        // Frame1 while the ad overlay is open, and finish() removes this screen
                        // from the back stack.
                        public void onAdOpened() {

                            Log.i("Ads", "onAdOpened");
                            Frame1.img.setImageBitmap(Const.bmp_view);
                            finish();
                        }


                        public void onAdLeftApplication() {

                            Log.i("Ads", "onAdLeftApplication");

                        }


                        // When the ad is dismissed, Const.stickerbmp is cleared and a new
                        // interstitial request is issued through loadIntAdd.
                        public void onAdClosed() {
                            Const.stickerbmp = null;
                            loadIntAdd();

                        }
                    });
                } else {
                    // With no loaded ad, the same hand-off as onAdOpened happens immediately.
                    Frame1.img.setImageBitmap(Const.bmp_view);
                    finish();
                }
            }

        });
    }



    /** The editor's Effects tab views touched on open; ColorsView's twin (EffectActivity) overrides this. */
    protected void markEffectsTab() {
        // The colour string #ffffff parses to the same value as Color.WHITE, which the tiles on
        // this screen use for their unselected state.
        ColorsView1.fEffectsIv.setImageResource(R.drawable.effectsng);
        ColorsView1.fEffectsTv.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Writes the bitmap as a PNG to shared storage. On Android Q and above it goes through
     * MediaStore into Pictures/QuasaRia. Below Q it writes a file directly under external
     * storage and then registers its path with MediaStore.
     */
    private void saveBitmap(Bitmap bitmap) {
        // On Q and above the image goes through a pending MediaStore entry. The row is inserted
        // with IS_PENDING set, the PNG is streamed into it, and only a successful write clears the
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = contentValues();
            contentValues.put(MediaStore.Audio.Media.RELATIVE_PATH, "Pictures/QuasaRia");
            // While IS_PENDING is true, other apps do not see the entry in MediaStore queries.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, true);
            // If insert returns null, nothing is written and no error is shown. The Done flow then
            // continues normally.
            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try {
                    // openOutputStream can throw FileNotFoundException, which is caught below. The
                    // returned stream is closed inside saveImageToStream whether the write
                    // succeeds or not.
                    if (saveImageToStream(bitmap, this.getContentResolver().openOutputStream(uri))) {
                        // The same ContentValues object is reused, so the update rewrites the MIME
                        // type, the dates and the relative path together with IS_PENDING set to
                        // false.
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, false);
                        this.getContentResolver().update(uri, contentValues, null, null);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Below Q, the image is written as a plain file under the external storage root and
            // afterwards registered with MediaStore.
            File directory = new File(Environment.getExternalStorageDirectory().toString() + '/' + "QuasaRia");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // Names are the current epoch milliseconds plus .png. Two saves in the same
            // millisecond produce the same name, and the second FileOutputStream then replaces the
            // first file.
            String fileName = System.currentTimeMillis() + ".png";
            File file = new File(directory, fileName);
            try {
                if (saveImageToStream(bitmap, new FileOutputStream((file)))) {
                    ContentValues contentValues = new ContentValues();
                    // The DATA column carries the file's absolute path, which is how this pre-Q
                    // branch makes the gallery index the new file.
                    contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the shared columns for the Q-and-above insert. DATE_ADDED is stored in seconds and
     * DATE_TAKEN in milliseconds.
     */
    private ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Integer division drops the milliseconds. For example, 12,345 ms becomes 12 s.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        }
        return values;
    }

    /**
     * Compresses to PNG and closes the stream on every path. Returns false for a null stream or a
     * failed write (the exception is printed). PNG is lossless, so the quality value 100 has no effect.
     */
    private boolean saveImageToStream(Bitmap bitmap, OutputStream outputStream) {
        // A null stream, which openOutputStream may return, skips the write and falls through to
        // return false.
        if (outputStream != null) {
            try (OutputStream stream = outputStream) {
                // The boolean from compress is the method's result. saveBitmap uses it to decide
                // whether to clear IS_PENDING or to register the file.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }



    /**
     * Shows the interstitial if one is ready. Otherwise it requests a new ad, unless a request is
     * already in flight.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // If an ad is already loading, nothing is done, which avoids issuing a second load on
            // top of the pending one.
            if (mInterstitialAd.isLoading() || mInterstitialAd.isLoaded()) {
            } else {
                adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * Always issues a fresh request, whatever state the interstitial is in. The only caller is
     * onAdClosed, after the previous ad has been used.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");


    }



    /**
     * Runs on the worker thread started in onCreate. It touches views only inside runOnUiThread
     * blocks, while the filter work itself stays on the worker.
     */
    public void bitMaploader(){

        // The filters run on the loader's thread; the views are set on the UI thread.
        runOnUiThread(new Runnable() {
            // Queued first, so the main preview and tile 1's selection appear while the fifteen
            // thumbnails are still being computed.
            @Override
            public void run() {
                effImg.setImageBitmap(effbmp);

                ef1();
            }
        });


        // Each filter runs sequentially on the full-size effbmp, so the progress dialog stays up
        // for fifteen full passes. Filter order and arguments must stay aligned with ef2 to ef16,
        // or a thumbnail shows a different effect from its tap.
        t2 = ImageFilter.applyFilter(effbmp, HDR);
        t3 = ImageFilter.applyFilter(effbmp, SOFT_GLOW);
        t4 = ImageFilter.applyFilter(effbmp, LOMO);
        t5 = ImageFilter.applyFilter(effbmp, SOFT_GLOW);
        t6 = ImageFilter.applyFilter(effbmp, LIGHT);
        t7 = ImageFilter.applyFilter(effbmp, TV);
        t8 = ImageFilter.applyFilter(effbmp, GRAY);
        t9 = ImageFilter.applyFilter(effbmp, OLD);
        t10 = ImageFilter.applyFilter(effbmp, BLOCK);
        t11 = ImageFilter.applyFilter(effbmp, PIXELATE, 5);
        t12 = ImageFilter.applyFilter(effbmp, AVERAGE_BLUR,50);
        t13 = ImageFilter.applyFilter(effbmp, GOTHAM);
        t14 = ImageFilter.applyFilter(effbmp, MOTION_BLUR,3,0);
        t15 = ImageFilter.applyFilter(effbmp, MOTION_BLUR,0,3);
        t16 = ImageFilter.applyFilter(effbmp, AVERAGE_BLUR,60);

        runOnUiThread(new Runnable() {
            public void run() {
                // Tile 1's thumbnail is effbmp itself, not a filtered copy, which matches ef1
                // showing the source unchanged.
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
     * Selects the unfiltered source. It is called from the loader's first runnable and from the
     * compare button's release when effInt is 1, always on the main thread.
     */
    public void ef1(){
        effInt = 1;

        // Resets the compare icon in case this call follows a press. Only ef1 to ef4 do this
        // themselves.
        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
        // After the highlight call and the fifteen reset calls, exactly one tile carries
        // btntextcolor with white text, and all the others are white with black text.
        linear1.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);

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
        effImg.setImageBitmap(effbmp);
        // saveBitmap then points at the very bitmap shared by the preview and tile 1's thumbnail.
        saveBitmap = effbmp;
    }


    /**
     * Selects HDR. Like ef3 to ef16, it filters effbmp on the calling thread, so it must be called
     * on the main thread because it also updates views.
     */
    public void ef2(){
        effInt = 2;
        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
        linear2.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear1.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);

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

        // The input is effbmp, not the currently shown image, so picking one effect after another
        // does not feed one filter's output into the next.
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, HDR);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Selects SOFT_GLOW, the same call t3 was built from.
     */
    public void ef3(){

        effInt = 3;
        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
        linear3.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);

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


        Bitmap bitmap = ImageFilter.applyFilter(effbmp, SOFT_GLOW);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Selects LOMO. It is the last ef method that resets noneBiv's drawable.
     */
    public void ef4(){

        effInt = 4;

        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
        linear4.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);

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


        Bitmap bitmap = ImageFilter.applyFilter(effbmp, LOMO);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Selects SOFT_GLOW with the same call as ef3.
     */
    public void ef5(){

        effInt = 5;
        linear5.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);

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

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, SOFT_GLOW);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Selects LIGHT, matching t6.
     */
    public void ef6(){
        effInt = 6;

        linear6.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);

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

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, LIGHT);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Selects TV, matching t7.
     */
    public void ef7(){
        effInt = 7;
        linear7.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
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

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, TV);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Selects GRAY, matching t8.
     */
    public void ef8(){
        effInt = 8;
        linear8.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);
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

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, GRAY);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Selects OLD, matching t9.
     */
    public void ef9(){
        effInt = 9;

        linear9.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);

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

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, OLD);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Selects BLOCK, matching t10.
     */
    public void ef10(){
        effInt = 10;
        linear10.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);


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

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, BLOCK);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Selects PIXELATE with the extra argument 5, the same value used for t11 and for tile 11's
     * listener.
     */
    public void ef11(){
        effInt = 11;
        linear11.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);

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

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, PIXELATE, 5);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Selects AVERAGE_BLUR with 50, the value shared with t12. ef16 differs only by using 60.
     */
    public void ef12(){
        effInt = 12;

        linear12.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);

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

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, AVERAGE_BLUR,50);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }



    /**
     * Selects GOTHAM, matching t13.
     */
    public void ef13(){
        effInt = 13;

        linear13.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);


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

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, GOTHAM);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }

    /**
     * Selects MOTION_BLUR with 3 then 0. ef15 passes the same numbers reversed, and each pair must
     * match its thumbnail.
     */
    public void ef14() {
        effInt = 14;
        linear14.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);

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


        Bitmap bitmap = ImageFilter.applyFilter(effbmp, MOTION_BLUR,3,0);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }
    /**
     * Selects MOTION_BLUR with 0 then 3, matching t15.
     */
    public void ef15(){
        effInt = 15;

        linear15.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);
        linear16.setBackgroundColor(Color.WHITE);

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

        Bitmap bitmap = ImageFilter.applyFilter(effbmp, MOTION_BLUR,0,3);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }
    /**
     * Selects AVERAGE_BLUR with 60, matching t16.
     */
    public void ef16(){
        effInt = 16;
        linear16.setBackgroundColor(getResources().getColor(R.color.btntextcolor));

        linear2.setBackgroundColor(Color.WHITE);
        linear3.setBackgroundColor(Color.WHITE);
        linear4.setBackgroundColor(Color.WHITE);
        linear5.setBackgroundColor(Color.WHITE);
        linear6.setBackgroundColor(Color.WHITE);
        linear7.setBackgroundColor(Color.WHITE);
        linear8.setBackgroundColor(Color.WHITE);
        linear9.setBackgroundColor(Color.WHITE);
        linear10.setBackgroundColor(Color.WHITE);
        linear11.setBackgroundColor(Color.WHITE);
        linear12.setBackgroundColor(Color.WHITE);
        linear13.setBackgroundColor(Color.WHITE);
        linear14.setBackgroundColor(Color.WHITE);
        linear15.setBackgroundColor(Color.WHITE);
        linear1.setBackgroundColor(Color.WHITE);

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
        Bitmap bitmap = ImageFilter.applyFilter(effbmp, AVERAGE_BLUR,60);
        effImg.setImageBitmap(bitmap);
        saveBitmap = bitmap;
    }



    /**
     * Asks the runtime to run pending finalizers and then requests a collection. Runtime.gc() and
     * System.gc() are equivalent requests, and neither one guarantees that memory is actually
     * reclaimed.
     */
    public void freeMemory(){
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    public static class Utility {

        /**
         * Divides the screen width in dp by 100 and truncates. For example, 1080 px at density 3.0
         * is 360 dp, which gives 3 columns. Any width under 100 dp gives 0.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float screenWidthInDp = displayMetrics.widthPixels / displayMetrics.density;
            int noOfColumns = (int) (screenWidthInDp / 100.0F);
            return noOfColumns;
        }
    }



    public static class InternetConnection {
        /**
         * CHECK WHETHER INTERNET CONNECTION IS AVAILABLE OR NOT
         */
        public static boolean checkConnection(Context context) {
            // Reports whether a default network exists and is Wi-Fi or mobile. It does not check
            // whether a server can actually be reached.
            final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when there is no default network, which falls
            // through to false.
            final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                // Only TYPE_WIFI and TYPE_MOBILE count. Any other active type, such as Ethernet,
                // returns false.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
            }
            return false;

        }
    }



    /**
     * Sizes and loads the banner created in onCreate. The size has to be applied before loadAd,
     * because AdView does not accept a load without a size.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();


        // Get the size of the banner to display as
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to display.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // The listener is attached after loadAd, but results arrive asynchronously on the main
        // thread, so onAdLoaded is still delivered to it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Hides the placeholder text only on success. If loading fails, the placeholder
                // stays visible.
                adtextEf3.setVisibility(View.GONE);

                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });



    }

    // Anchored adaptive banner size for a fixed width of 360dp.
    private AdSize getAdSize() {
        // The same 360 dp width is used in both orientations. Only the height that the SDK derives
        // for the current orientation changes.
        int adWidth =  360;

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                EffectActivity2.this, adWidth);
    }



}
