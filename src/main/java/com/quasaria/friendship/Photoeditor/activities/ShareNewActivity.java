/*
 * Final screen after a save: it previews the photo, and on Share it writes the photo as a PNG into
 * the app's private files. The file is then wrapped in a FileProvider content Uri and offered to
 * other apps through a chooser.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opened by the editors' Save once the picture is saved: shows Const.bmp_view; Share sends it to
 * another app through the FileProvider, as Frame1's share does; Back returns to the editor.
 */
public class ShareNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_new);
        ((ImageView) findViewById(R.id.sharePreview)).setImageBitmap(Const.bmp_view);

        findViewById(R.id.shareBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.shareSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A subfolder of the app's internal files; mkdir just returns false when the
                // folder is already there.
                File imagePath = new File(getFilesDir(), "external_files");
                imagePath.mkdir();
                // The file name is the same every time, so each share overwrites the previous
                // image.
                File newFile = new File(imagePath, "PhotoShare.png");
                try {
                    FileOutputStream file = new FileOutputStream(newFile);
                    // PNG is lossless, so the quality value of 100 has no effect.
                    Const.bmp_view.compress(Bitmap.CompressFormat.PNG, 100, file);
                    file.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The authority must match a FileProvider declared for the app whose paths cover
                // this folder, or getUriForFile throws IllegalArgumentException.
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.quasaria.friendship.Photoeditor.provider", newFile);
                // The read grant lets the receiving app open the content Uri without any storage
                // permission of its own.
                Intent shareIntent = ShareCompat.IntentBuilder.from(ShareNewActivity.this)
                        .getIntent()
                        .setAction(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_STREAM, contentUri)
                        .setDataAndType(contentUri, "image/png")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.eff_share_via)));
            }
        });
    }
}
