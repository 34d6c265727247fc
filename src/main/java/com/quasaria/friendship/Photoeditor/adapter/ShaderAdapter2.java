package com.quasaria.friendship.Photoeditor.adapter;

import android.content.Context;

import com.quasaria.friendship.Photoeditor.model.ShaderItem;

import java.util.ArrayList;

/**
 * The texture grids of the second and third texture tabs; they show their swatches as
 * ShaderAdapter does.
 */
public class ShaderAdapter2 extends ShaderAdapter {

    public ShaderAdapter2(Context context, int layout, ArrayList<ShaderItem> items) {
        super(context, layout, items);
    }
}
