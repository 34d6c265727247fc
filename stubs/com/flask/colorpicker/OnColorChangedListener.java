/* Stand-in for the colour picker library com.flask.colorpicker (not on Maven Central here): a small working picker. */
package com.flask.colorpicker;

/** Hears every change of the picked colour while the user moves on the wheel, the lightness bar or the text field. */
public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
