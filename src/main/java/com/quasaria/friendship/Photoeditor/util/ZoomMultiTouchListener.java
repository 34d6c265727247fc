package com.quasaria.friendship.Photoeditor.util;

/**
 * Pinch and pan for the container it is set on (CutNew's zoom mode): one finger moves it, two
 * fingers scale it, as MultiTouchListener does for the editors' photo.
 */
public class ZoomMultiTouchListener extends MultiTouchListener {
}
