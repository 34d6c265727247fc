package com.quasaria.friendship.Photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.Frame1;
import com.quasaria.friendship.Photoeditor.R;

/**
 * The Overlays and Filters screens, in the form of the effect screens: a preview of the editor's
 * snapshot Const.eff_bmp_view, a strip of choices with thumbnails, Close and Done. Done puts the
 * chosen picture in Const.bmp_view and goes back to Frame1. Each choice is applied to the snapshot,
 * never to a previous result.
 */
public abstract class LoadChoices extends AppCompatActivity {

    private final int title, names;
    private Bitmap source, chosen;
    private ImageView preview;
    private View selected;

    protected LoadChoices(int title, int names) {
        this.title = title;
        this.names = names;
    }

    /** Returns a new bitmap: the picture with choice number choice (0 = none) applied. */
    protected abstract Bitmap apply(Bitmap picture, int choice);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_choices);
        ((TextView) findViewById(R.id.effTitle)).setText(title);

        source = Const.eff_bmp_view;
        chosen = source;
        preview = findViewById(R.id.loadPreview);
        preview.setImageBitmap(source);

        // Thumbnails are made from a small copy, 128 px high.
        int high = Math.min(128, source.getHeight());
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() * high / source.getHeight()), high, true);
        LinearLayout strip = findViewById(R.id.loadStrip);
        String[] labels = getResources().getStringArray(names);
        for (int i = 0; i < labels.length; i++) {
            final int choice = i;
            View cell = getLayoutInflater().inflate(R.layout.load_choice, strip, false);
            ((ImageView) cell.findViewById(R.id.choiceThumb)).setImageBitmap(apply(small, i));
            ((TextView) cell.findViewById(R.id.choiceLabel)).setText(labels[i]);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v);
                    chosen = apply(source, choice);
                    preview.setImageBitmap(chosen);
                }
            });
            strip.addView(cell);
            if (i == 0) {
                select(cell);
            }
        }

        findViewById(R.id.eClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.eDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.bmp_view = chosen;
                Intent intent = new Intent(LoadChoices.this, Frame1.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                Frame1.img.setImageBitmap(Const.bmp_view);
                finish();
            }
        });
    }

    /** Highlights the cell as the effect screens do: its colour and white text, the last one reset. */
    private void select(View cell) {
        if (selected != null) {
            selected.setBackgroundColor(Color.WHITE);
            ((TextView) selected.findViewById(R.id.choiceLabel)).setTextColor(Color.BLACK);
        }
        cell.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
        ((TextView) cell.findViewById(R.id.choiceLabel)).setTextColor(Color.WHITE);
        selected = cell;
    }
}
