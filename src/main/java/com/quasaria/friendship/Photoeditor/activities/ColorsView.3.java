/*
 * Handles leaving the photo editor screen, plus two helpers: one tints bitmaps and one fills a
 * list of background menu items. It also loads an interstitial ad into a field. On the first back
 * press, every toolbar icon and label goes back to its inactive look and the seek bar panels are
 * hidden. The sticker and text views held in static fields leave edit mode. The close_select flag
 * stops a second press from repeating this while the exit dialog is open, and the dialog's buttons
 * and dismiss listener clear the flag again. Saving and discarding both write shared static fields
 * in Const and then finish the activity.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.model.newitem;
import com.quasaria.friendship.Photoeditor.view.StickerView;
import com.quasaria.friendship.Photoeditor.view.StickerViewText;
import java.util.List;

public class ColorsView extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * These are the sticker and text views currently selected for editing. They are static so
     * other screens can reach the active selection. Either one may be null, which onBackPressed
     * checks before ending edit mode.
     */
    public static StickerViewText tCurrentTextView;
    public static StickerView mCurrentView;
    /**
     * This is set only by a successful load and reset to null when a load fails, so it must be
     * null-checked before it is shown.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * These toolbar icons and labels are static and shared. onBackPressed and the stay button
     * repaint all of them to the inactive drawables and the gray text color.
     */
    public static ImageView sBrightIv, sContrastIv, sSaturationIv, sHueIv, sFiltersIv, sOverlayIv, sSetWallIv, sBgColorIv, sBackIv, sBgroundsIv, sEffectsIv, sCutIv, sDuplicateIv, sEraserIv, sFlipIv, sStickersIv, sAdjustIv, sTextIv, sSaveIv;
    public static TextView sBrightTv, sContrastTv, sSaturationTv, sHueTv, sFiltersTv, sOverlayTv, sSetWallTv, sBgColorTv, sBackTv, sBgroundsTv, sEffectsTv, sCutTv, sDuplicateTv, sEraserTv, sFlipTv, sStickersTv, sAdjustTv, sTextTv, sSaveTv;
    /**
     * These seek bar panels are hidden whenever the back handler runs.
     */
    public static RelativeLayout seekbarlayout, seekbarlayout1;
    private newitem menuItem;
    /**
     * loadImagesown appends menu entries to this list. The list must exist before that method
     * runs, or the add call fails on a null reference.
     */
    private List<Object> mownItems;

    LinearLayout slseekb, slseekc, slseeks;
    /**
     * This is true while the back flow is in progress and blocks repeated presses. Every dialog
     * button and the dismiss listener set it back to false.
     */
    private boolean close_select;

    int alpha;

    public int contrast;

    /**
     * This layout's rendered pixels become the image that the save button stores.
     */
    private LinearLayout first;
    /**
     * This flag decides whether the exit dialog appears. When it is true, a back press resets the
     * UI but shows no dialog, and close_select stays true.
     */
    boolean imagesaved;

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
     * Builds one newitem per entry of mVoolbglist1 and appends them to mownItems in array order.
     * Repeated calls append duplicates, because the list is never cleared here.
     */
    private void loadImagesown() {

        for (int i = 0; i < mVoolbglist1.length; i++) {
            int k = mVoolbglist1[i];
            Log.d("contdada " + i, "k:asasas " + k);
            // The loop index is passed both as the first and last argument and the array entry as
            // the third. Every item is tagged with the same BACKGROUNDS label.
            menuItem = new newitem(i, "BACKGROUNDS", k, i);
            // add the item to the list
            mownItems.add(menuItem);
        }
    }


}
