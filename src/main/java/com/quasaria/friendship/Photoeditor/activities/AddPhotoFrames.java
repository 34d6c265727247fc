/*
 * Does the same camera-or-gallery pick as AddPhotoActivity, but over the shared frames bitmap, and
 * saves that bitmap into reset_frames_view. A tap counts in Ad_Ctr, records its source in
 * isFromCamera and opens a picker only when the permission is already held. Otherwise it only asks
 * for the permission. The result handler moves the pick into bmp_view or imguri through static
 * Const fields, sets cropres to 1 and opens Crop_FragmentDialog. Both activities reuse
 * activity_add_photo, so the view ids match.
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

public class AddPhotoFrames extends AppCompatActivity {
    /**
     * The class does not override onRequestPermissionsResult, so a newly granted permission does
     * not open anything until the next tap.
     */
    private static final int PERMISSION_REQUEST = 112;
    private LinearLayout mCamera, mGallery;
    private ImageView mOurbg;


    /**
     * These are checked in onActivityResult to pick the camera or gallery handling. Any other code
     * falls through both branches and does nothing.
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
        mOurbg.setImageBitmap(frames_view);
        // The editor's Close puts frames_view back to this copy for the next photo.
        reset_frames_view = frames_view;

        mCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count rises even when the tap ends in a permission prompt rather than a
                // picker.
                Ad_Ctr++;
                // Set before the permission check, so the flag changes even if no picker opens.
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
        // From API 33 the gallery needs READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; older versions
        // need READ_EXTERNAL_STORAGE.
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


        // Without the grant, only the system prompt appears, and the user must tap Camera again
        // afterwards.
        if (checkPermissionCamera()){

            Intent intentcamera = new Intent(this, CameraAcitivity.class);
            startActivityForResult(intentcamera, CAMERA_REQUEST);

        } else requestPermissionCamera();


    }

    /**
     * The media request shares PERMISSION_REQUEST with the camera request, so results cannot tell them
     * apart.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(AddPhotoFrames.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, PERMISSION_REQUEST);
    }

    /**
     * Both media permissions must be granted. Having only one still routes to requestPermission,
     * which asks for the pair.
     */
    private boolean checkPermission() {

        int image = ContextCompat.checkSelfPermission(AddPhotoFrames.this, Manifest.permission.READ_MEDIA_IMAGES);
        int video = ContextCompat.checkSelfPermission(AddPhotoFrames.this, Manifest.permission.READ_MEDIA_VIDEO);

        return image == PackageManager.PERMISSION_GRANTED && video == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionOld() {

        int read_storage = ContextCompat.checkSelfPermission(AddPhotoFrames.this, Manifest.permission.READ_EXTERNAL_STORAGE);

        return read_storage == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionOld() {
        ActivityCompat.requestPermissions(AddPhotoFrames.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
    }

    private void requestPermissionCamera() {
        ActivityCompat.requestPermissions(AddPhotoFrames.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
    }

    private boolean checkPermissionCamera() {

        int camera_granted = ContextCompat.checkSelfPermission(AddPhotoFrames.this, Manifest.permission.CAMERA);

        return camera_granted == PackageManager.PERMISSION_GRANTED;


    }

    /**
     * These calls are hints to the runtime, and no amount of freed memory is promised.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Errors are printed and dropped, and the result of deleteDir is discarded.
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
     * Works bottom-up: children first, then the folder itself. A single failed child returns false
     * at once and leaves its later siblings in place. Null or a path that is neither file nor
     * folder gives false.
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

        // resultCode is not checked, so any returned non-null Intent for this request code
        // continues. A null Intent stops here.
        if (requestCode == (CAMERA_REQUEST) && data != null) {


            freeMemory();
            // Only the bitmap is set here, and imguri is cleared so a URI from an earlier gallery
            // pick is not left behind.
            bmp_view = CAMERA_BITMAP;
            imguri = null;

            cropres = 1;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Crop_FragmentDialog fragment2 = new Crop_FragmentDialog();
            fragment2.show(fragmentManager, "Crop_FragmentDialog");

        } else if (requestCode == (GALLERY_REQUEST) && data != null) {


            freeMemory();
            // The URI comes from the returned Intent, and bmp_view is set to null so only the URI
            // is held.
            imguri = data.getData();
            bmp_view = null;

            // Both branches set cropres to 1 just before the dialog is added under the tag
            // "Crop_FragmentDialog".
            cropres = 1;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Crop_FragmentDialog fragment2 = new Crop_FragmentDialog();
            fragment2.show(fragmentManager, "Crop_FragmentDialog");

        }

    }

    @Override
    public void onBackPressed() {
        // Closes without changing any shared state, so reset_frames_view stays as set in onCreate.
        finish();
    }
}
