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
package com.quasaria.friendship.Photoeditor.activities;
import android.app.ActionBar;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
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
import com.quasaria.friendship.Photoeditor.util.MultiTouchListener;
import com.quasaria.friendship.Photoeditor.view.StickerView;
import com.quasaria.friendship.Photoeditor.view.StickerViewText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ColorsView extends AppCompatActivity implements View.OnTouchListener,View.OnClickListener
{
    /**
     * Text sticker currently being edited; the onEdit callbacks switch it out of edit mode so that
     * only one overlay shows its controls at a time.
     */
    public static StickerViewText tCurrentTextView;
    /**
     * Last colour passed to changeBackgroundColor, kept so it can be painted as the base image's
     * background.
     */
    private int ColorAh1;
    RecyclerView m_Recycler1;

    /**
     * Sticker currently in edit mode, shared statically; onEdit turns it off before switching to
     * the newly touched sticker, so it must be non-null before any onEdit fires.
     */
    public static StickerView mCurrentView;
    /**
     * Static list of added sticker views, in the order they were added; onTop moves an entry to
     * the end, and the delete callbacks remove it.
     */
    public static ArrayList<View> mViews;

    private sts_ofline1 stadapter;

    public static ImageView mVoolImage, mVoolImg1;
    private Bitmap mVool_fr;
    private WallpaperManager mVoolWManager;
    private Bitmap setwall;

    private List<Object> bgcatList;
    private List<Object> movies04;

    public static TextView sStickersTv;
    public static ImageView sStickersIv;
    private LinearLayout first;
    private Dialog mVooldialg1;
    private RecyclerView online_Recyclest;
    private ViewGroup vg;
    /**
     * Set to false whenever the picker is closed or an item is clicked; the shown code never sets
     * it to true.
     */
    private boolean sticker_select;
    /**
     * False while the picker is open and true once an item was clicked; addStickerofline uses it
     * to choose between the picked resource and the default stick01 drawable.
     */
    private boolean onitem;

    private Dialog dialog1;
    private List<Object> mRecyclerViewItems;
    /**
     * Static native-ad list handed to the sticker adapter together with the sticker items.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<>();

    /**
     * Null until loadInterstitialAds succeeds, and cleared again once an ad is dismissed or fails
     * to show; while null, stickers are added without an ad.
     */
    private InterstitialAd interstitialAdS;

    public static SeekBar barOpacity;

    /**
     * Opens a full-screen, cancelable dialog listing the given stickers in a two-column staggered
     * grid. Before the list is built, it also starts loading an interstitial and native ads so
     * they may be ready by the time an item is clicked.
     */
    private void offlinegallery1(List<Object> sticker)  {
        // Reset first so that, until an item is clicked, addStickerofline falls back to the
        // default drawable.
        onitem = false;

        mVooldialg1 = new Dialog(this  ,R.style.dialog_style);
        mVooldialg1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mVooldialg1.setContentView(R.layout.recycle);

        mVooldialg1.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mVooldialg1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mVooldialg1.setCancelable(true);
        mVooldialg1.setCanceledOnTouchOutside(true);
        mVooldialg1.show();

        TextView textView = mVooldialg1.findViewById(R.id.txtTitle);
        final LinearLayout imgBack = mVooldialg1.findViewById(R.id.imgBack);

        loadInterstitialAds();
        loadnativeAdnew();

        textView.setText("STICKERS");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sticker_select=false;
                mVooldialg1.cancel();
            }
        });

        // Runs for every way the dialog closes, including the back button, a touch outside and
        // cancel, so the sticker tab icon and text are always reset to their unselected look.
        mVooldialg1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                sStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                sStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                sticker_select=false;
                mVooldialg1.cancel();
            }
        });

        m_Recycler1 = mVooldialg1.findViewById(R.id.recycler_view);
        online_Recyclest = mVooldialg1.findViewById(R.id.recycler_view1);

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

        mVooldialg1.show();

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
     * in onAdDismissedFullScreenContent, which also resets the counter to 0 and loads the next ad.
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
     * closes the picker dialog, so mVooldialg1 and barOpacity must already exist.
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
                ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);
                // When the last sticker is gone, a fresh MultiTouchListener goes back onto the
                // base image so it can be moved again.
                if (mViews.size() == 0) {
                    mVoolImg1.setOnTouchListener(new MultiTouchListener());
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
        mVoolImg1.setOnTouchListener(new MultiTouchListener());
        barOpacity.setProgress(0);
        mVooldialg1.cancel();
    }

    /**
     * Puts the transclr bitmap on the base image and paints the chosen colour as the view
     * background, which shows through any transparent pixels.
     */
    private void changeBackgroundColor(int color) {
        this.ColorAh1 = color;

        mVool_fr = BitmapFactory.decodeResource(getResources(), R.drawable.transclr);
        mVoolImage.setImageBitmap(mVool_fr);
        mVoolImage.setBackgroundColor(ColorAh1);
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
        if (this.mVoolWManager != null) {
            this.mVoolWManager = null;
        }
        this.mVoolWManager = WallpaperManager.getInstance(this);
        this.mVoolWManager.setWallpaperOffsetSteps(1.0f, 1.0f);
        this.mVoolWManager.suggestDesiredDimensions(this.setwall.getWidth(), this.setwall.getHeight());
        try {
            // setBitmap can throw IOException; if it does, no toast is shown and the drawing cache
            // stays enabled.
            this.mVoolWManager.setBitmap(this.setwall);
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
                ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);
            }

            @Override
            public void onEdit(StickerView stickeriView) {
                // Unlike the other onEdit callbacks, this one does not take a text sticker out of
                // edit mode.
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
                ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);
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
        mVoolImg1.setOnTouchListener(new MultiTouchListener());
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
                this.startActivityForResult(new Intent(ColorsView.this, GalleryActivity.class), 2222);
            } else {

                requestPermission();

            }

        }else {


            if (checkPermissionOld()) {
                dialog1.dismiss();
                this.startActivityForResult(new Intent(ColorsView.this, GalleryActivity.class), 2222);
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
            this.startActivityForResult(new Intent(ColorsView.this, CameraAcitivity.class), 1111);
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


}
