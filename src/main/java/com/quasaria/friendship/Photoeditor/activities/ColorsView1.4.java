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
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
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
import com.quasaria.friendship.Photoeditor.fragments.BubbleInputDialog1;
import com.quasaria.friendship.Photoeditor.fragments.Crop_Fragment_Colorsview1;
import com.quasaria.friendship.Photoeditor.view.BubbleTextView1;
import com.quasaria.friendship.Photoeditor.view.StickerTextView1;
import com.quasaria.friendship.Photoeditor.view.StickerView1;
import com.quasaria.friendship.Photoeditor.view.StickerViewText1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The static fields below belong to the class, not to one screen, so they keep their values after
 * this activity is destroyed and are shared with any later instance.
 */
public class ColorsView1 extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    public static ImageView mVoolImage,mVoolImg1;
    /**
     * Sticker views in stacking order, with the last element counting as the top. The add, delete
     * and onTop paths all change it, and it must be non-null before any sticker is added because
     * those paths call methods on it directly.
     */
    static public ArrayList<View> mViews;
    /**
     * Static, so ads from every call to loadnativeAdnew pile up here across instances; nothing in
     * this class removes them.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<>();
    private Dialog mVooldialg1;
    private WallpaperManager mVoolWManager;
    /**
     * The picture sticker whose edit frame is currently shown. setCurrentEdit assigns it when a
     * sticker is added, and the onEdit callbacks swap it.
     */
    public static StickerView1 mCurrentView1;
    public static BubbleTextView1 mCurrentEditTextView;
    /**
     * The text sticker currently in edit mode, set by setCurrentEdit(StickerViewText1) and
     * replaced by the text sticker's onEdit callback.
     */
    public static StickerViewText1 tCurrentTextView1;
    private LinearLayout first;
    private Bitmap setwall;
    private ViewGroup vg;
    private Bitmap stickbitmap;
    /**
     * Written by the Picasso callback in getBitmapFromURL and read back as that method's return
     * value.
     */
    private Bitmap myBitmap;
    private AdLoader adLoader2;
    /**
     * Only written in onConfigurationChanged, when the device turns to landscape.
     */
    private float mFocusX, mFocusY;
    public static FrameLayout frametest;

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
        if (this.mVoolWManager != null) {
            this.mVoolWManager = null;
        }

        this.mVoolWManager = WallpaperManager.getInstance(this);
        // Offset steps of 1.0 in both directions leave only one wallpaper position on each axis,
        // and the next line asks for a wallpaper exactly the size of the captured view.
        this.mVoolWManager.setWallpaperOffsetSteps(1.0f, 1.0f);
        this.mVoolWManager.suggestDesiredDimensions(this.setwall.getWidth(), this.setwall.getHeight());
        try {
            this.mVoolWManager.setBitmap(this.setwall);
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
                // holds mVoolImg1.
                mViews.remove(stickeriView);
                ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);
            }

            @Override
            public void onEdit(StickerView1 stickerView) {
                // mCurrentView1 is used without a null check here; setCurrentEdit has already set
                // it when this sticker was added, so it is non-null by the time a callback fires.
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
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
        mVoolImage.setImageDrawable(dr);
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
     * Puts a sticker from a URL into vg, centred, and closes mVooldialg1 once it is added. The
     * bitmap comes from the asynchronous loader, so it can be null on a first request; then
     * nothing is added and the dialog stays open.
     */
    private void addStickerItem(String stickerUrl) {
        final StickerView1 stickeriView = new StickerView1(this);
        stickeriView.setOnTouchListener(null);
        stickbitmap = null;
        stickbitmap = getBitmapFromURL(stickerUrl);

        Log.d("mViews1111: " + mViews, "mViews1111: " + mViews);
        if (stickbitmap != null) {
            stickeriView.setBitmap(stickbitmap);

            stickeriView.setOperationListener(new StickerView1.OperationListener() {
                @Override
                public void onDeleteClick() {
                    mViews.remove(stickeriView);
                    ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);
                    // Removes the sticker both from mVoolImg1's parent and from vg, which covers
                    // whichever group it actually sits in.
                    vg.removeView(stickeriView);
                }

                @Override
                public void onEdit(StickerView1 stickerView) {
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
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
            // The dialog is cancelled only on the success path, after the sticker is placed and
            // selected.
            mVooldialg1.cancel();
        }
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

    // Loads asynchronously; returns whatever bitmap was loaded last
    public Bitmap getBitmapFromURL(String strURL) {
        // Picasso delivers results through the Target on the main thread, after this method has
        // already returned.
        Picasso.get()
                .load(strURL)
                .into(new Target() {

                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Overwrites the shared field read by later calls. A failed load leaves
                        // the previous bitmap in place.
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
     * Opens the text-input dialog and then builds a text sticker that is tied to it. The sticker
     * is added to frametest and selected before the user finishes typing, and onComplete later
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
                        ((ViewGroup) mVoolImg1.getParent()).removeView(tv_sticker);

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
                frametest.addView(tv_sticker);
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
            mFocusX = display.getHeight() / (float) 2.0;
            mFocusY = display.getWidth() / (float) 2.4;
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
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 112);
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
        ActivityCompat.requestPermissions(ColorsView1.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 112);
    }

    private void requestPermissionCamera() {
        ActivityCompat.requestPermissions(ColorsView1.this, new String[]{Manifest.permission.CAMERA}, 112);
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
        if (requestCode == 1111 && imageReturnedIntent!= null) {
            // Camera result: crop the captured bitmap
            freeMemory();

            Const.imguri=null;
            Const.bmp_view=Const.CAMERA_BITMAP;
            Const.cropTouch = 6;
            Crop_Fragment_Colorsview1 fr = new Crop_Fragment_Colorsview1();
            fr.show(getSupportFragmentManager(), "Crop_FragmentDialog");


        } else if (requestCode == 2222 && imageReturnedIntent!= null) {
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
