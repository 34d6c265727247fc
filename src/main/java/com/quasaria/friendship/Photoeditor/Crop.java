package com.quasaria.friendship.Photoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quasaria.friendship.Photoeditor.fragments.Crop_Fragment_ColorsView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;

/**
 * Frame1's crop screen, on the views of the crop dialog's layout. It crops the picture picked a
 * moment ago (Const.imguri, while imgsts is 0), else the current photo in Const.bmp_view. Done
 * makes the crop the photo and goes back to Frame1, which shows it when it is built again; Close
 * and back leave the photo as it was.
 */
public class Crop extends AppCompatActivity {
    private CropImageView mCropImageView;
    private LinearLayout close, rotate, rotate1, ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        mCropImageView = findViewById(R.id.CropImageView);
        close = findViewById(R.id.close);
        rotate1 = findViewById(R.id.rotateleft);
        rotate = findViewById(R.id.rotateright);
        ok = findViewById(R.id.done);
        findViewById(R.id.freecrop).setBackgroundResource(R.drawable.bgstickers);

        Bitmap source = Const.bmp_view;
        if (Const.imgsts == 0 && Const.imguri != null) {
            try {
                // Sampled down and turned upright as the camera's EXIF tag says.
                source = Crop_Fragment_ColorsView.handleSamplingAndRotationBitmap(this, Const.imguri);
            } catch (IOException e) {
                Log.e("Crop", "cannot read " + Const.imguri, e);
            }
        }
        mCropImageView.setImageBitmap(source);

        rotate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCropImageView.rotateImage(-90);
            }
        });
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCropImageView.rotateImage(90);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap cropped = mCropImageView.getCroppedImage();
                if (cropped == null) {
                    finish();
                    return;
                }
                Const.bmp_view = cropped;
                // The picked picture is used up; the Crop tool now works on the photo itself.
                Const.imgsts = 1;
                Intent intent = new Intent(Crop.this, Frame1.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}
