package com.quasaria.friendship.Photoeditor.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.model.newitem;

import java.util.ArrayList;
import java.util.List;

/**
 * The offline picker: a grid of the app's own backgrounds (v1..v23) or frames (f1..f23). The
 * caller names the list through a Const field and passes nothing else. A tap decodes the drawable
 * into Const.background_view or Const.frames_view and hands on to next().
 * This class serves FrameActivity, where no photo is chosen yet; its subclasses change the
 * field that names the list and the next step.
 */
public class OffBgActivity extends AppCompatActivity {

    private static final int[] BACKGROUNDS = {
            R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5,
            R.drawable.v6, R.drawable.v7, R.drawable.v8, R.drawable.v9, R.drawable.v10,
            R.drawable.v11, R.drawable.v12, R.drawable.v13, R.drawable.v14, R.drawable.v15,
            R.drawable.v16, R.drawable.v17, R.drawable.v18, R.drawable.v19, R.drawable.v20,
            R.drawable.v21, R.drawable.v22, R.drawable.v23
    };
    private static final int[] FRAMES = {
            R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5,
            R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10,
            R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15,
            R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20,
            R.drawable.f21, R.drawable.f22, R.drawable.f23
    };

    private final List<newitem> mItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_picker);

        final boolean frames = frames();
        int[] list = frames ? FRAMES : BACKGROUNDS;
        for (int i = 0; i < list.length; i++) {
            mItems.add(new newitem(i, frames ? "FRAMES" : "BACKGROUNDS", list[i], i));
        }

        TextView title = (TextView) findViewById(R.id.txtTitle);
        title.setText(frames ? "Frames" : "Backgrounds");
        LinearLayout back = (LinearLayout) findViewById(R.id.imgBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public Object getItem(int position) {
                return mItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.picker_item, parent, false);
                }
                ((ImageView) convertView.findViewById(R.id.image)).setImageResource(mItems.get(position).getImage());
                return convertView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Full size, as Frame1's own background and frame buttons decode them.
                if (frames) {
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), mItems.get(position).getImage());
                } else {
                    Const.background_view = BitmapFactory.decodeResource(getResources(), mItems.get(position).getImage());
                }
                next(frames);
            }
        });
    }

    /**
     * Back and the bar's Back both leave through finish(), which a subclass may extend.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * FrameActivity sets decide_framebg: 0 for backgrounds, 1 for frames.
     */
    protected boolean frames() {
        return Const.decide_framebg == 1;
    }

    /**
     * No photo yet: the add-photo screen shows the pick and asks for the photo to go with it.
     */
    protected void next(boolean frames) {
        startActivity(new Intent(this, frames ? AddPhotoFrames.class : AddPhotoActivity.class));
    }
}
