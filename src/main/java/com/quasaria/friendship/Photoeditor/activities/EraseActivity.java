package com.quasaria.friendship.Photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;

/**
 * The eraser. Finger strokes on the photo in Const.bmp_view make the pixels under them
 * transparent, on a copy, so Back leaves the photo as it was. Done makes the copy the photo and
 * opens ColorsView on it, with the same shared state the cut screen leaves after a cut.
 */
public class EraseActivity extends AppCompatActivity {
    // Width of the eraser's stroke on the screen, in dp.
    private static final float BRUSH = 40;
    private ImageView mEraseImage;
    private LinearLayout back, done;
    private Bitmap erased;
    private Canvas canvas;
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path stroke = new Path();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        mEraseImage = findViewById(R.id.erase_image);
        back = findViewById(R.id.eraseBack);
        done = findViewById(R.id.eraseDone);

        erased = Const.bmp_view.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(erased);
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mEraseImage.setImageBitmap(erased);

        mEraseImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The photo is fitted into the view, so the touch is taken back into its pixels.
                Matrix toBitmap = new Matrix();
                mEraseImage.getImageMatrix().invert(toBitmap);
                float[] p = {event.getX(), event.getY()};
                toBitmap.mapPoints(p);
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    eraser.setStrokeWidth(BRUSH * getResources().getDisplayMetrics().density * toBitmap.mapRadius(1f));
                    stroke.reset();
                    stroke.moveTo(p[0], p[1]);
                }
                stroke.lineTo(p[0], p[1]);
                canvas.drawPath(stroke, eraser);
                mEraseImage.invalidate();
                return true;
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.cutrotate = 0;
                Const.okval = 1;
                Const.bmp_view = erased;
                Const.cut_resetbmp = erased;
                startActivity(new Intent(EraseActivity.this, ColorsView.class));
                finish();
            }
        });
    }
}
