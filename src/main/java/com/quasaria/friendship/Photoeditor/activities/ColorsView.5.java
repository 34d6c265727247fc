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
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.fragments.BubbleInputDialog;
import com.quasaria.friendship.Photoeditor.fragments.Crop_Fragment_ColorsView;
import com.quasaria.friendship.Photoeditor.view.StickerTextView;
import com.quasaria.friendship.Photoeditor.view.StickerView;
import com.quasaria.friendship.Photoeditor.view.StickerViewText;
import java.util.ArrayList;
import java.util.List;

public class ColorsView extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Static container that dailogart2 adds new text stickers to.
     */
    public static FrameLayout frametest;
    public static ImageView mVoolImage , mVoolImg1;
    public static StickerView mCurrentView;
    public static StickerViewText tCurrentTextView;
    /**
     * Image stickers in stacking order, where the last element counts as the top one; onTop moves
     * a sticker to the end.
     */
    public static ArrayList<View> mViews;
    private ViewGroup vg;
    /**
     * Static, so ads collected by any instance of this activity end up in one shared list.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<NativeAd>();
    AdLoader adLoader2;
    private Dialog mVooldialg1;

    /**
     * Pinch scale, which ScaleListener multiplies by each gesture step and clamps to the range 0.1
     * to 10.
     */
    private float mScaleFactor;
    private float mFocusX, mFocusY;
    private Bitmap stickbitmap;
    private Bitmap myBitmap;

    /**
     * Requests the media-specific image and video read permissions; all three request helpers use
     * request code 112, so a result handler cannot tell them apart by code.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{(android.Manifest.permission.READ_MEDIA_IMAGES), android.Manifest.permission.READ_MEDIA_VIDEO}, 112);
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
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 112);
    }

    private void requestPermissionCamera() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 112);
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
        mVoolImage.setImageDrawable(ob);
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
     * Expects vg, mViews and mVooldialg1 to be non-null. When no bitmap comes back, nothing is
     * added and the dialog stays open.
     */
    private void addStickerItem(String imageUrlJSON) {
        StickerView newiView = new StickerView(this);
        newiView.setOnTouchListener(null);

        stickbitmap = null;
        // getBitmapFromURL returns the myBitmap field as it stands when the call ends, and Picasso
        // fills that field in its onBitmapLoaded callback.
        stickbitmap = getBitmapFromURL(imageUrlJSON);
        Log.d("mViews1111: " + mViews, "mViews1111: " + mViews);
        if (stickbitmap != null) {

            newiView.setBitmap(stickbitmap);
            newiView.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onDeleteClick() {
                    // Removes the sticker from the order list and from both possible parents,
                    // mVoolImg1's parent and vg.
                    mViews.remove(newiView);
                    ViewGroup parent = (ViewGroup) mVoolImg1.getParent();
                    parent.removeView(newiView);
                    vg.removeView(newiView);
                }

                @Override
                public void onEdit(StickerView stickerView) {
                    // Takes edit mode from the previously current sticker and gives it to the
                    // tapped one.
                    mCurrentView.setInEdit(false);
                    mCurrentView = stickerView;
                    mCurrentView.setInEdit(true);
                }

                @Override
                public void onTop(StickerView stickerView) {
                    // Example with [A, B, C]: onTop(A) finds position 0, removal leaves [B, C],
                    // and adding at index 2 gives [B, C, A]. A sticker that is already last is
                    // left in place.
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
            mVooldialg1.cancel();
        }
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

    public static class Utility {
        /**
         * Allows one column per 100 dp of screen width, rounded down: 1080 px at density 2.625 is
         * about 411 dp, which gives 4 columns.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            return (int) (dpWidth / 100);
        }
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

    public Bitmap getBitmapFromURL(String src) {
        Picasso.get()
                .load(src)
                .into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        myBitmap = bitmap;
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
        return myBitmap;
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
        // the dialog and adds it to frametest as the current edit target.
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
                frametest.addView(tv_sticker);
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
        if (requestCode == 1111 && data != null) {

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


        } else if (requestCode == 2222 && data != null) {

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
