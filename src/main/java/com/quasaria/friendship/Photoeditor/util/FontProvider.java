package com.quasaria.friendship.Photoeditor.util;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fonts in the app's assets: each name is the base name of a file assets/fonts/&lt;name&gt;.ttf.
 */
public class FontProvider {
    private final AssetManager assets;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public FontProvider(Resources resources) {
        assets = resources.getAssets();
    }

    /** The names in number order: font1, font2, ..., font12. */
    public List<String> getFontNames() {
        List<String> names = new ArrayList<>();
        try {
            for (String file : assets.list("fonts")) {
                if (file.endsWith(".ttf")) {
                    names.add(file.substring(0, file.length() - 4));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        names.sort(Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
        return names;
    }

    /** The font of that name, loaded once. */
    public Typeface getTypeface(String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, "fonts/" + name + ".ttf");
            typefaces.put(name, typeface);
        }
        return typeface;
    }
}
