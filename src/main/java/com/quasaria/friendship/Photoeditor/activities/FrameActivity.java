/*
 * Home screen with four image buttons that lead into photo editing: camera, gallery, backgrounds
 * and frames. Each tap bumps a shared counter and records in static Const fields which button was
 * used, then starts the matching screen. Camera and gallery first check runtime permissions, and
 * their screens are started for a result. When either one returns an Intent, onActivityResult
 * stores the picked image in Const and shows the crop dialog. The activity also fetches the app
 * set ID, loads a native ad, and offers static helpers for clearing the cache and checking
 * connectivity.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.fragments.Crop_FragmentDialog;

import java.io.File;

public class FrameActivity extends AppCompatActivity {
    /**
     * Four tappable images, each wired in onCreate to one click handler.
     */
    private ImageView mCamera, mGallery, mBgs, mFrames;

    /**
     * These two codes are what onActivityResult uses to tell a camera result from a gallery
     * result, so they must stay different.
     */
    private static final int CAMERA_REQUEST = 1111;
    private static final int GALLERY_REQUEST = 2222;

    /**
     * Used only for the runtime permission dialogs, not for activity results.
     */
    private static final int PERMISSION_REQUEST = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        mCamera = (ImageView) findViewById(R.id.iv_camera);
        mGallery = (ImageView) findViewById(R.id.iv_gallery);
        mBgs = (ImageView) findViewById(R.id.iv_bgs);
        mFrames = (ImageView) findViewById(R.id.iv_frames);

        InternetConnection.checkConnection(this);

        // cropOpen is reset whenever the activity is created. Each click handler sets it to 1, and
        // OpenCamera and OpenGallery set it back to 0 only when they actually launch their screen.
        // If permission is missing it stays at 1.
        Const.cropOpen = 0;

        AppSetIdClient client = AppSet.getClient(getApplicationContext());
        Task<AppSetIdInfo> task = client.getAppSetIdInfo();

        // The lookup is asynchronous, so this listener runs later and only on success. Nothing
        // else in the activity waits for it or reads what it gets.
        task.addOnSuccessListener(new OnSuccessListener<AppSetIdInfo>() {
            @Override
            public void onSuccess(AppSetIdInfo info) {
                info.getScope();
                // Scope can be either CLOUD or DEVELOPER_APP
                // The scope lets developers know the visibility scope of the ID.
                String id = info.getId();
            }
        });

        loadNativeAd();

        // cropTouch records the button that was tapped: 1 for camera, 2 for gallery, 3 for
        // backgrounds and 4 for frames. Ad_Ctr counts taps on all four.
        mCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.Ad_Ctr++;
                Const.cropOpen = 1;
                Const.cropTouch = 1;
                OpenCamera();
            }
        });

        mGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.Ad_Ctr++;
                Const.cropOpen = 1;
                Const.cropTouch = 2;
                OpenGallery();
            }
        });

        mBgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.cropOpen = 1;
                Const.cropTouch = 3;
                Const.Ad_Ctr++;
                OpenBgs();
            }
        });

        mFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.cropOpen = 1;
                Const.cropTouch = 4;
                Const.Ad_Ctr++;
                OpenFrames();
            }
        });
    }

    /**
     * Initializes Mobile Ads and builds a loader for the ad unit named in the nativeid string
     * resource. When an ad arrives, it goes into the my_template view with a default style. No
     * failure listener is set, so if loading fails the template view is left untouched.
     */
    private void loadNativeAd() {
        MobileAds.initialize(FrameActivity.this);
        AdLoader adLoader = new AdLoader.Builder(FrameActivity.this, getString(R.string.nativeid))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * OpenBgs and OpenFrames both start OffBgActivity. The only difference is decide_framebg (0
     * for backgrounds, 1 for frames), so that field must be set before startActivity.
     */
    private void OpenBgs() {
        Const.decide_framebg = 0;
        Intent intent = new Intent(this, OffBgActivity.class);
        startActivity(intent);
    }

    private void OpenFrames() {
        Const.decide_framebg = 1;
        Intent intent = new Intent(this, OffBgActivity.class);
        startActivity(intent);
    }

    private void OpenGallery() {

        // On API 33 and above the gallery needs both READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; below
        // that it needs READ_EXTERNAL_STORAGE. After a denial the request is made and the gallery
        // does not open until the button is tapped again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Permission is granted, so isFromCamera is cleared to mark the source as the gallery,
            // and GalleryActivity is started for a result.
            if (checkPermission()) {
                Const.cropOpen = 0;
                Const.isFromCamera = false;
                Intent intent = new Intent(FrameActivity.this, GalleryActivity.class);
                startActivityForResult(intent, GALLERY_REQUEST);
            } else {
                requestPermission();
            }
        } else {
            if (checkPermissionOld()) {
                Const.cropOpen = 0;
                Const.isFromCamera = false;
                Intent intent = new Intent(FrameActivity.this, GalleryActivity.class);
                startActivityForResult(intent, GALLERY_REQUEST);
            } else {
                requestPermissionOld();
            }
        }
    }

    /**
     * With the camera permission, sets isFromCamera and starts the camera screen for a result.
     * Without it, only CAMERA is requested and nothing opens until the button is tapped again.
     */
    private void OpenCamera() {
        if (checkPermissionCamera()) {
            Const.cropOpen = 0;
            Const.isFromCamera = true;
            Intent myIntent = new Intent(FrameActivity.this,
                    CameraAcitivity.class);
            startActivityForResult(myIntent, CAMERA_REQUEST);
        } else {
            requestPermissionCamera();
        }
    }

    /**
     * All three permission requests share PERMISSION_REQUEST, so a permission callback cannot tell which
     * button triggered it.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, PERMISSION_REQUEST);
    }

    /**
     * Returns true only when both media permissions are granted. If either one is missing,
     * requestPermission asks for both again.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(FrameActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
        int result1 = ContextCompat.checkSelfPermission(FrameActivity.this, Manifest.permission.READ_MEDIA_VIDEO);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionOld() {
        int result = ContextCompat.checkSelfPermission(FrameActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionOld() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
    }

    private void requestPermissionCamera() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
    }


    private boolean checkPermissionCamera() {
        int result = ContextCompat.checkSelfPermission(FrameActivity.this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the runtime to run finalizers and garbage collection before a new image is handled.
     * These calls are requests to the JVM and do not guarantee that memory is freed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Recursively clears the app's cache directory. Any exception is printed rather than passed to
     * the caller.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth first, because a directory can only be removed once it is empty. For example,
     * with cache/a/b.txt it deletes b.txt, then a, then cache. It returns false at the first
     * failure, leaving any remaining entries, and also returns false for null or for a path that
     * is neither a file nor a directory.
     */
    public static boolean deleteDir(File dir) {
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

    public static class InternetConnection {

        /**
         * CHECK WHETHER INTERNET CONNECTION IS AVAILABLE OR NOT
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo wifi = connMgr
                    .getActiveNetworkInfo();
            boolean iswifi = false;

            if (wifi != null) {
                if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                    iswifi = true;

                } else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                    iswifi = true;
                }
            } else {
                iswifi = false;
            }
            return iswifi;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A branch runs only when the launched screen returned an Intent; resultCode is not
        // checked. Both branches free memory, set cropres to 1 and show a new crop dialog.
        if (requestCode == CAMERA_REQUEST && data != null) {
            freeMemory();
            // For a camera result the URI is cleared and bmp_view points at Const.CAMERA_BITMAP.
            // The gallery branch does the reverse, so at most one image source is set at a time.
            Const.imguri = null;
            Const.bmp_view = Const.CAMERA_BITMAP;
            Const.cropres = 1;
            Crop_FragmentDialog dialogFragment = new Crop_FragmentDialog();
            dialogFragment.show(getSupportFragmentManager(), "Crop_FragmentDialog");
        } else if (requestCode == GALLERY_REQUEST && data != null) {
            freeMemory();
            // For a gallery result the image URI comes from the returned Intent, and the bitmap is
            // cleared.
            Const.imguri = data.getData();
            Const.bmp_view = null;
            Const.cropres = 1;
            Crop_FragmentDialog dialogFragment = new Crop_FragmentDialog();
            dialogFragment.show(getSupportFragmentManager(), "Crop_FragmentDialog");
        }
    }
}
