/* Stand-in for the image crop library com.naver.android.helloyako.imagecrop (not on Maven Central here): a small working view. */
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.util.AttributeSet;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * The app calls only setImageBitmap and getCroppedImage on this view, which the crop-window view
 * of the other cropper stand-in already does: a bitmap with a crop window the user drags.
 */
public class ImageCropView extends CropImageView {
    public ImageCropView(Context context) {
        super(context);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
