package com.quasaria.friendship.Photoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Colour swatches of the text dialogs: each cell of the grid shows its Item's colour as a round dot.
 */
public class MyAdapter extends ArrayAdapter<Item> {
    private final int layout;

    public MyAdapter(Context context, int layout, ArrayList<Item> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor(getItem(position).getColorName()));
        // A thin grey ring keeps a white swatch visible on the white pane.
        dot.setStroke(2, Color.GRAY);
        ((ImageView) cell.findViewById(R.id.grid_image)).setImageDrawable(dot);
        return cell;
    }
}
