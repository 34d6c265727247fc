/*
 * Lets the user replace a photo on the shared background bitmap from either the camera or the
 * gallery. Each tap checks the runtime permission and either opens the picker for a result or only
 * asks for the permission. onActivityResult hands over the pick through static Const fields: a
 * camera result puts CAMERA_BITMAP in bmp_view and clears imguri, and a gallery result stores the
 * URI and clears bmp_view. After either result it sets cropres to 1 and shows Crop_FragmentDialog.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import static com.quasaria.friendship.Photoeditor.Const.*;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.fragments.Crop_FragmentDialog;

import java.io.File;

public class AddPhotoActivity extends AppCompatActivity {

    /**
     * All three permission requests share this code, and the class does not override
     * onRequestPermissionsResult. A grant therefore does not open the picker, so the user taps
     * again.
     */
    private static final int PERMISSION_REQUEST = 112;
    private LinearLayout mCamera, mGallery;
    private ImageView mOurbg;

    /**
     * These two codes are the only way onActivityResult tells a camera result from a gallery
     * result.
     */
    private static final int CAMERA_REQUEST = 1111;
    private static final int GALLERY_REQUEST = 2222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_photo);
        mCamera = findViewById(R.id.ll_camera);
        mGallery = findViewById(R.id.ll_gallery);
        mOurbg = findViewById(R.id.iv_framebg);
        mOurbg.setImageBitmap(background_view);
        // The editor's Close puts background_view back to this copy for the next photo.
        reset_background_view = background_view;

        mCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counted on every tap before the permission check, so a tap that only brings up
                // the permission prompt still adds one.
                Ad_Ctr++;
                isFromCamera = true;
                OpenCamera();
            }
        });

        mGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ad_Ctr++;
                isFromCamera = false;
                OpenGallery();
            }
        });

    }

    public void OpenGallery() {

        // TIRAMISU is API 33. From there both media permissions must be held. Below it,
        // READ_EXTERNAL_STORAGE alone decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkPermission()) {
                Intent intent = new Intent(this, GalleryActivity.class);
                startActivityForResult(intent, GALLERY_REQUEST);
            } else requestPermission();

        } else if (checkPermissionOld()){

            Intent intent = new Intent(this, GalleryActivity.class);
            startActivityForResult(intent, GALLERY_REQUEST);

        } else requestPermissionOld();


    }

    private void OpenCamera() {


        // Without the camera grant, this call only shows the request and opens no camera screen.
        if (checkPermissionCamera()){

            Intent intentcamera = new Intent(this, CameraAcitivity.class);
            startActivityForResult(intentcamera, CAMERA_REQUEST);

        } else requestPermissionCamera();


    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(AddPhotoActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, PERMISSION_REQUEST);
    }

    /**
     * True only when both are granted. If either one is missing, requestPermission asks for both
     * again.
     */
    private boolean checkPermission() {

        int image = ContextCompat.checkSelfPermission(AddPhotoActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
        int video = ContextCompat.checkSelfPermission(AddPhotoActivity.this, Manifest.permission.READ_MEDIA_VIDEO);

        return image == PackageManager.PERMISSION_GRANTED && video == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionOld() {

        int read_storage = ContextCompat.checkSelfPermission(AddPhotoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

        return read_storage == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionOld() {
        ActivityCompat.requestPermissions(AddPhotoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
    }

    private void requestPermissionCamera() {
        ActivityCompat.requestPermissions(AddPhotoActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
    }

    private boolean checkPermissionCamera() {

        int camera_granted = ContextCompat.checkSelfPermission(AddPhotoActivity.this, Manifest.permission.CAMERA);

        return camera_granted == PackageManager.PERMISSION_GRANTED;


    }


    /**
     * Each call only asks the runtime to finalize and collect, and nothing forces memory to be
     * freed. It runs before the shared bitmap references are swapped.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Any exception is printed and swallowed, and the boolean from deleteDir is ignored, so the
     * caller cannot tell whether the cache was cleared.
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
     * Deletes depth-first and stops at the first child that fails. For a folder holding a and b,
     * if deleting a fails, it returns false and never tries b or the folder. A null or missing
     * path returns false.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code and a non-null data Intent are tested. resultCode is not, so any
        // returned Intent starts the crop flow.
        if (requestCode == (CAMERA_REQUEST) && data != null) {


            freeMemory();
            // The camera bitmap comes through the shared CAMERA_BITMAP field, not the Intent, and
            // clearing imguri leaves the bitmap as the only source set.
            bmp_view = CAMERA_BITMAP;
            imguri = null;

            cropres = 1;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Crop_FragmentDialog fragment2 = new Crop_FragmentDialog();
            fragment2.show(fragmentManager, "Crop_FragmentDialog");

        } else if (requestCode == (GALLERY_REQUEST) && data != null) {

            freeMemory();
            // This is the reverse of the camera branch: imguri holds the picked URI and bmp_view
            // is null.
            imguri = data.getData();
            bmp_view = null;

            cropres = 1;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Crop_FragmentDialog fragment2 = new Crop_FragmentDialog();
            fragment2.show(fragmentManager, "Crop_FragmentDialog");

        }

    }

    @Override
    public void onBackPressed() {
        // Closes without touching cropres, unlike the back handler of AddBgFrameActivity.
        finish();
    }
}
