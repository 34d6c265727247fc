/*
 * Shows the shared bitmap bmp_view and offers two choices, each of which sets the shared flags
 * decide_framebg and framesval and then opens offbgActivity2. The two choices differ in the flag
 * values they set and in whether bmp_view is replaced first. State passes between screens only
 * through the statically imported Const fields, so nothing is put in the Intent.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import static com.quasaria.friendship.Photoeditor.Const.*;
import com.quasaria.friendship.Photoeditor.R;

public class AddBgFrameActivity extends AppCompatActivity {

    private LinearLayout mBgs, mFrames;
    private ImageView mOurImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bg_frame);
        mOurImage = findViewById(R.id.iv_framebg);
        mBgs = findViewById(R.id.ll_bgs);
        mFrames = findViewById(R.id.ll_frames);
        mOurImage.setImageBitmap(bmp_view);

        mBgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decide_framebg = 0;
                framesval = 0;
                Ad_Ctr++;
                Intent newActivity = new Intent(AddBgFrameActivity.this, offbgActivity2.class);
                startActivity(newActivity);
            }
        });

        mFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Frames mode puts reset_bg_view back into bmp_view before launching, while
                // background mode leaves the bitmap that was shown.
                bmp_view = reset_bg_view;
                decide_framebg = 1;
                framesval = 1;
                Ad_Ctr++;
                Intent newActivity = new Intent(AddBgFrameActivity.this, offbgActivity2.class);
                startActivity(newActivity);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets cropres to 1, the same value the photo pickers set before showing the crop dialog,
        // then closes.
        cropres = 1;
        finish();
    }


}
