/* Stand-in for the colour picker library com.flask.colorpicker (not on Maven Central here): a small working picker. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** The dialog's positive button: the picked colour and every colour the dialog holds (here just that one). */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
