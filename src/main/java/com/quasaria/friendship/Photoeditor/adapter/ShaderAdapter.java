/*
 * Shows ShaderItem textures as image cells. Each cell is inflated from the layout passed in, which
 * must contain grid_image. A recycled cell only has its picture swapped.
 */
package com.quasaria.friendship.Photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.model.ShaderItem;

import java.util.ArrayList;

/**
 * Texture swatches of the text dialogs: each cell of the grid shows its texture image.
 */
public class ShaderAdapter extends ArrayAdapter<ShaderItem> {
    private final int layout;

    public ShaderAdapter(Context context, int layout, ArrayList<ShaderItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the cell the list hands back and inflates the constructor's layout only when
        // there is none. Attaching the cell to its parent is left to the list.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((ImageView) cell.findViewById(R.id.grid_image)).setImageResource(getItem(position).getShadeImage());
        return cell;
    }
}
