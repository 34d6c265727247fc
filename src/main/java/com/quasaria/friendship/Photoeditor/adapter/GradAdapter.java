package com.quasaria.friendship.Photoeditor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.model.Item2;
import com.quasaria.friendship.Photoeditor.view.BubbleInputDialog;
import com.quasaria.friendship.Photoeditor.view.BubbleInputDialog1;

import java.util.ArrayList;

/**
 * Gradient rows of the text dialogs: each row shows its two colours running top to bottom, as the
 * text will, and a marker that is grey (okngg) except on the applied gradient (oknc).
 */
public class GradAdapter extends ArrayAdapter<Item2> {

    /**
     * The marker of the applied gradient's row (before any is applied, of the first row shown); the
     * dialogs clear it when a gradient is picked and reset it when a colour or texture replaces it.
     */
    public static ImageView iv;

    private final int layout;

    public GradAdapter(Context context, int layout, ArrayList<Item2> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        Item2 item = getItem(position);
        ((ImageView) row.findViewById(R.id.grad_image)).setImageDrawable(new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(item.getcolor1()), Color.parseColor(item.getcolor2())}));
        ImageView mark = row.findViewById(R.id.grad_mark);
        // Const.bgfr tells which dialog was built last: 1 BubbleInputDialog, 0 BubbleInputDialog1.
        boolean applied = Const.bgfr == 1
                ? BubbleInputDialog.g && BubbleInputDialog.change == position
                : BubbleInputDialog1.g1 && BubbleInputDialog1.change1 == position;
        mark.setImageResource(applied ? R.drawable.oknc : R.drawable.okngg);
        if (applied || iv == null) {
            iv = mark;
        }
        return row;
    }
}
