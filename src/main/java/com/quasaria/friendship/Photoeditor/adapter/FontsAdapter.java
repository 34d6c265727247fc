/*
 * Binds each name in the given list to a plain TextView row styled in code, and asks the shared
 * FontProvider for that name's typeface. The provider caches each font after its first load, so
 * rows that scroll back into view reuse it.
 */
package com.quasaria.friendship.Photoeditor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasaria.friendship.Photoeditor.util.FontProvider;

import java.util.List;

/**
 * The font list of the text dialogs: each row shows a font's name written in that font.
 */
public class FontsAdapter extends ArrayAdapter<String> {
    private final FontProvider fontProvider;

    public FontsAdapter(Context context, List<String> fontNames, FontProvider fontProvider) {
        // The resource id 0 is never inflated, because getView builds its own rows.
        super(context, 0, fontNames);
        this.fontProvider = fontProvider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
        // This is 10 dp in pixels, so on a screen of density 2 it is 20.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getContext().getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        row.setTextColor(Color.BLACK);
        row.setText(getItem(position));
        row.setTypeface(fontProvider.getTypeface(getItem(position)));
        return row;
    }
}
