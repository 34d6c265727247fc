/* Stand-in for the colour picker library com.flask.colorpicker (not on Maven Central here): a small working picker. */
package com.flask.colorpicker;

/** Hears the colour the user lifted the finger on. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
