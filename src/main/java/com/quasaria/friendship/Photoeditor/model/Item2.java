package com.quasaria.friendship.Photoeditor.model;

/**
 * One gradient of the text dialogs: top and bottom colours as "#RRGGBB" strings. GradAdapter draws
 * the two colours, so the image given with them is not kept.
 */
public class Item2 {
    private final String color1;
    private final String color2;

    public Item2(String color1, String color2, int image) {
        this.color1 = color1;
        this.color2 = color2;
    }

    public String getcolor1() {
        return color1;
    }

    public String getcolor2() {
        return color2;
    }
}
