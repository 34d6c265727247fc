/*
 * Shows a full-screen crop dialog for the picture shared through Const.bmp_view or Const.imguri,
 * loading it into three views at once: an ImageCropView, a CropImageView that free crop and the
 * rotate buttons work on, and a plain ImageView moved by drag, pinch and twist gestures under a
 * shape mask. The pre-crop bitmap is kept in Const.BgCropbmp_view, and the onDismiss flag decides
 * in onDestroy whether it is put back. Saving, through the done button or the yes answer of the
 * close prompt, takes the result from whichever crop view is visible, or masks the ImageView
 * capture with the shape, then resizes it, stores it in Const.bmp_view and Const.d_bmpview and
 * calls applyCrop. The done path may first show an interstitial ad once Const.Ad_Ctr reaches five,
 * and then runs applyCrop from the ad callbacks. Static helpers decode, sample and rotate images
 * and empty the cache directory.
 */
package com.quasaria.friendship.Photoeditor.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.activities.ColorsView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Works only on the static fields of Const, so the picture it crops and the picture it hands on
 * both live outside the fragment, and a later screen reads the result from the same fields.
 */
public class Crop_Fragment_ColorsView extends DialogFragment {
    boolean imagesaved = false;
    /**
     * Gets the last shape-masked result from imageshape, resized the same way as Const.bmp_view.
     */
    private Bitmap mCroppedBitmap;
    private TextView cRotatelTv, cRotateRTv, cFreeTv, cCloseTv, cDoneTv, close1Tv;
    private ImageView cRotatelIv, cRotateRIv, cFreeIv, cCloseIv, cDoneIv, close1Iv, shape;
    private RelativeLayout cs;

    /**
     * matrix is the live transform of mImageView. savedMatrix is its snapshot at the start of a
     * gesture, so each move event re-applies the whole offset from that snapshot instead of adding
     * small steps on top of each other.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Gesture state: DRAG after one finger goes down, ZOOM after a second finger lands more than
     * 10 px away, NONE after any finger lifts.
     */
    private int mode = NONE;
    /**
     * Rebuilt on every touch event as an RGB_565 snapshot of the touched view.
     */
    private Bitmap bmap;

    /**
     * start is where the dragging finger went down, mid is the zoom pivot, and oldDist is the
     * finger distance when the pinch began.
     */
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDist = 1f;

    /**
     * startRotation is the finger angle when the second finger landed. lastEvent is non-null only
     * while two fingers are down and is tested for that alone.
     */
    private float startRotation = 0f;
    private float newRot = 0f;
    private float[] lastEvent = null;

    private CropImageView mCropImageView;
    private ImageCropView imageCropView;
    private HorizontalScrollView ratioscroll;
    private LinearLayout close, rotate, rotate1, freecrop, ok;
    private ImageView mImageView;
    /**
     * True from onCreateView until a save path clears it; while true, onDestroy puts the pre-crop
     * bitmap back into Const.bmp_view.
     */
    private boolean onDismiss = false;
    private InterstitialAd mInterstitialAd;
    private final String TAG = "mInterstitial_Ad";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_crop, container, false);

        // Marks the session as unsaved until done or the yes answer of the close prompt sets it
        // false.
        onDismiss = true;

        cRotatelIv = rootView.findViewById(R.id.cropRotatelIV);
        cRotateRIv = rootView.findViewById(R.id.cropRotateRIV);
        cFreeIv = rootView.findViewById(R.id.cropFreeIV);
        cCloseIv = rootView.findViewById(R.id.cropCloseIV);
        cDoneIv = rootView.findViewById(R.id.cropDoneIV);
        close1Iv = rootView.findViewById(R.id.close1IV);

        cRotatelTv = rootView.findViewById(R.id.cropRotatelTV);
        cRotateRTv = rootView.findViewById(R.id.cropRotateRTV);
        cFreeTv = rootView.findViewById(R.id.cropFreeTV);
        cCloseTv = rootView.findViewById(R.id.cropCloseTV);
        cDoneTv = rootView.findViewById(R.id.cropDoneTV);
        close1Tv = rootView.findViewById(R.id.close1TV);

        close = rootView.findViewById(R.id.close);
        rotate1 = rootView.findViewById(R.id.rotateleft);
        rotate1.setVisibility(View.VISIBLE);
        freecrop = rootView.findViewById(R.id.freecrop);
        rotate = rootView.findViewById(R.id.rotateright);
        rotate.setVisibility(View.VISIBLE);
        ok = rootView.findViewById(R.id.done);

        // Free crop starts highlighted, matching the CropImageView the layout is expected to show
        // first.
        freecrop.setBackgroundResource(R.drawable.bgstickers);

        imageCropView = rootView.findViewById(R.id.image);
        mImageView = rootView.findViewById(R.id.mainimg);
        mCropImageView = rootView.findViewById(R.id.CropImageView);
        System.out.println("Const.bmp_view");

        cs = rootView.findViewById(R.id.cropshape);
        shape = rootView.findViewById(R.id.shape);

        ratioscroll = rootView.findViewById(R.id.ratioscroll);

        // Starts the ad load now, so the ad may be ready by the time done is pressed.
        loadIntAd();

        //assign bitmap bmp_view to BgCropbmp_view
        Const.BgCropbmp_view = Const.bmp_view;

        // Any exception while decoding or setting the bitmaps is only logged; the null test after
        // the block decides whether the dialog stays open.
        try {
            //if a bitmap or an image uri is set than execute
            if (Const.bmp_view != null || Const.imguri != null) {
                // With no uri the bitmap already in memory is used, rescaled by getModifiedBitmap
                // to about 1,200,000 pixels, so small pictures are enlarged as well as large ones
                // shrunk.
                if (Const.imguri == null) {
                        //rescale bmp_view
                        Const.bmp_view = getModifiedBitmap(Const.bmp_view);
                    // Every view gets the same bitmap, so whichever of them is visible at save
                    // time holds the picture.
                    imageCropView.setImageBitmap(Const.bmp_view);
                    mImageView.setImageBitmap(Const.bmp_view);
                    mCropImageView.setImageBitmap(Const.bmp_view);

                } else {
                    // getBitmap returns null on an IOException; the dialog then closes below.
                    Const.bmp_view = getBitmap(Const.imguri);
                    imageCropView.setImageBitmap(Const.bmp_view);
                    mImageView.setImageBitmap(Const.bmp_view);
                    mCropImageView.setImageBitmap(Const.bmp_view);
                }

            }
            Log.d("LogForCamera", getClass().getName() + "   " + Const.imguri);

        } catch (Exception c) {
            Log.d("LogForCamera", getClass().getName() + "   " + c);
            c.printStackTrace();
        }
        // An image that could not be read leaves nothing to crop: the dialog closes at once.
        if (Const.bmp_view == null) {
            dismiss();
        }

        // Moves, scales and turns mImageView with one- and two-finger gestures; the result is read
        // back later from its drawing cache when neither crop view is visible.
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // ACTION_MASK strips the pointer index bits, so second-finger down and up events
                // match their cases.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Snapshot taken before the drag so that move events translate from here,
                        // not from the previous event.
                        savedMatrix.set(matrix);

                        start.set(event.getX(), event.getY());

                        mode = DRAG;
                        // One finger down means no rotation data yet.
                        lastEvent = null;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        oldDist = spacing(event);

                        // Pinches starting 10 px apart or less never enter ZOOM, so the scale
                        // ratio below is never taken against a near-zero base.
                        if (oldDist > 10f) {
                            savedMatrix.set(matrix);
                            midPoint(mid, event);

                            mode = ZOOM;
                        }

                        // Records both finger positions only so that lastEvent is non-null while
                        // two fingers are down.
                        lastEvent = new float[4];
                        lastEvent[0] = event.getX(0);
                        lastEvent[1] = event.getX(1);
                        lastEvent[2] = event.getY(0);
                        lastEvent[3] = event.getY(1);
                        startRotation = rotation(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                            // Example: finger down at (100,100) and now at (130,90) gives a
                            // translation of (30,-10) applied to the snapshot.
                            matrix.set(savedMatrix);

                            float diffBetweenX = event.getX() - start.x;
                            float diffBetweenY = event.getY() - start.y;

                            matrix.postTranslate(diffBetweenX, diffBetweenY);
                        } else if (mode == ZOOM) {
                            float newDist = spacing(event);

                            if (newDist > 10f) {
                                matrix.set(savedMatrix);

                                // Example: fingers 200 px apart at the start and 300 px now give a
                                // scale of 1.5 about mid, which midPoint sets to the view centre.
                                float scale = newDist / oldDist;

                                matrix.postScale(scale, scale, mid.x, mid.y);
                            }

                            // && binds tighter than ||, so this runs with two fingers and a
                            // recorded lastEvent, or with any three fingers.
                            if (lastEvent != null && event.getPointerCount() == 2 || event.getPointerCount() == 3) {
                                newRot = rotation(event);
                                // Example: a start angle of 30° and a current angle of 45° turn
                                // the image 15° further.
                                float endRotation = newRot - startRotation;

                                float[] values = new float[9];

                                matrix.getValues(values);

                                float tx = values[Matrix.MTRANS_X];
                                float ty = values[Matrix.MTRANS_Y];
                                float sx = values[Matrix.MSCALE_X];
                                // The pivot is half the view size times the x scale plus the
                                // translation. Example: view 800x600, sx 1.5, tx 20, ty 40 give
                                // the pivot (620, 490); the y term also uses the x scale.
                                float rScaleX = view.getWidth() / 2 * sx;
                                float rScaleY = view.getHeight() / 2 * sx;
                                float centerX = rScaleX + tx;
                                float centerY = rScaleY + ty;

                                matrix.postRotate(endRotation, centerX, centerY);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting any finger ends the gesture; the next move does nothing until a
                        // new finger goes down.
                        mode = NONE;
                        lastEvent = null;
                        break;
                }

                // The matrix is applied after every event, including those that changed nothing.
                mImageView.setImageMatrix(matrix);
                // A new bitmap the size of the view is allocated and drawn on every touch event.
                bmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                Canvas c1 = new Canvas(bmap);
                view.draw(c1);
                return true;
            }
        });

        // EXIT ----------------------------------------------------------------------------------------
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing counts toward the ad counter and clears crop_select, shows the close
                // button alone as selected, and opens the save prompt when there is an image.
                Const.crop_select = false;
                Const.Ad_Ctr++;
                cRotatelIv.setImageDrawable(getResources().getDrawable(R.drawable.rotateleftng));
                cRotateRIv.setImageDrawable(getResources().getDrawable(R.drawable.rotaterightng));
                cFreeIv.setImageDrawable(getResources().getDrawable(R.drawable.freecropng));
                cCloseIv.setImageDrawable(getResources().getDrawable(R.drawable.closenc));
                cDoneIv.setImageDrawable(getResources().getDrawable(R.drawable.doneng));

                cRotatelTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                cRotateRTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                cFreeTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                cCloseTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                cDoneTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                if (Const.imguri != null || Const.bmp_view != null) {
                    Dialog dialogc = new Dialog(getContext());
                    dialogc.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogc.setContentView(R.layout.exit);
                    TextView tv = dialogc.findViewById(R.id.textView);
                    tv.setText("Do you want to save changes ?");
                    tv.setGravity(Gravity.CENTER);
                    dialogc.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // A back press or an outside tap cancels the prompt, which then acts like the
                    // third button.
                    dialogc.setCancelable(true);

                    // The exit layout supplies three buttons: save, discard and stay.
                    Button ybtn = dialogc.findViewById(R.id.button);
                    Button ndtn = dialogc.findViewById(R.id.button1);
                    Button ctn = dialogc.findViewById(R.id.button2);


                    ybtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            freeMemory();
                            // Cleared so that onDestroy keeps the new crop instead of restoring
                            // the old bitmap.
                            onDismiss = false;
                            // Empties the app's cache directory through deleteDir.
                            deleteCache(getContext());

                            freecrop.setBackgroundResource(0);

                            dialogc.cancel();
                            cCloseIv.setImageDrawable(getResources().getDrawable(R.drawable.closeng));
                            cCloseTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            Const.okval = 1;

                            // The visible view decides the source of the result. getResizedBitmap
                            // with the crop's own height shrinks landscape crops only: 1200x800
                            // becomes 800x533, while 600x900 stays 600x900.
                            if (imageCropView.getVisibility() == View.VISIBLE) {
                                Bitmap flImag = imageCropView.getCroppedImage();
                                Const.bmp_view = getResizedBitmap(flImag, flImag.getHeight());
                            } else if (mCropImageView.getVisibility() == View.VISIBLE) {
                                Bitmap fl = mCropImageView.getCroppedImage();
                                Const.bmp_view = getResizedBitmap(fl, fl.getHeight());
                            } else {
                                // The capture is copied before the cache is destroyed, because the
                                // cached bitmap belongs to the view.
                                mImageView.setDrawingCacheEnabled(true);
                                mImageView.buildDrawingCache();
                                Bitmap bmp1 = mImageView.getDrawingCache();
                                Bitmap bmp = Bitmap.createBitmap(bmp1, 0, 0, bmp1.getWidth(), bmp1.getHeight());
                                mImageView.destroyDrawingCache();

                                shape.setDrawingCacheEnabled(true);
                                shape.buildDrawingCache();
                                Bitmap bmps = shape.getDrawingCache();
                                Bitmap sc = Bitmap.createBitmap(bmps, 0, 0, bmps.getWidth(), bmps.getHeight());
                                shape.destroyDrawingCache();

                                // imageshape masks the capture with the shape and writes the
                                // result to Const.bmp_view.
                                imageshape(bmp, sc);
                            }

                            Const.d_bmpview = Const.bmp_view;
                            // This path calls applyCrop directly and never shows the ad.
                            applyCrop();
                        }
                    });
                    ndtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //restore the bitmap from before cropping
                            Const.bmp_view = Const.BgCropbmp_view;
                            imagesaved = false;
                            dialogc.cancel();
                            // The picture source fields are cleared; onDismiss stays true, so
                            // onDestroy also restores the old bitmap.
                            Const.imgsts = 0;
                            Const.imguri = null;
                            Const.tabsts = 0;
                            dismiss();
                        }
                    });
                    ctn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stay: all buttons go back to their unselected look and only the
                            // prompt closes, leaving the crop open.
                            cRotatelIv.setImageDrawable(getResources().getDrawable(R.drawable.rotateleftng));
                            cRotateRIv.setImageDrawable(getResources().getDrawable(R.drawable.rotaterightng));
                            cFreeIv.setImageDrawable(getResources().getDrawable(R.drawable.freecropng));
                            cCloseIv.setImageDrawable(getResources().getDrawable(R.drawable.closeng));
                            cDoneIv.setImageDrawable(getResources().getDrawable(R.drawable.doneng));

                            cRotatelTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            cRotateRTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            cFreeTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            cCloseTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            cDoneTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            dialogc.cancel();
                        }
                    });
                    dialogc.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // cancel() dismisses the prompt, so this listener runs after each of
                            // the three buttons and after a back press, leaving every icon and
                            // label unselected.
                            cRotatelIv.setImageDrawable(getResources().getDrawable(R.drawable.rotateleftng));
                            cRotateRIv.setImageDrawable(getResources().getDrawable(R.drawable.rotaterightng));
                            cFreeIv.setImageDrawable(getResources().getDrawable(R.drawable.freecropng));
                            cCloseIv.setImageDrawable(getResources().getDrawable(R.drawable.closeng));
                            cDoneIv.setImageDrawable(getResources().getDrawable(R.drawable.doneng));

                            cRotatelTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            cRotateRTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            cFreeTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            cCloseTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            cDoneTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                            dialogInterface.cancel();
                        }
                    });
                    dialogc.show();
                }
            }
        });

        // ROTATE LEFT / ROTATE RIGTH ---------------------------------------------------------------------------
        rotate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The rotate buttons act only while ratiosid is 0, the value free crop sets.
                if (Const.ratiosid == 0) {
                    cRotatelIv.setImageDrawable(getResources().getDrawable(R.drawable.rotateleftnc));
                    cRotateRIv.setImageDrawable(getResources().getDrawable(R.drawable.rotaterightng));
                    cFreeIv.setImageDrawable(getResources().getDrawable(R.drawable.freecropng));
                    cCloseIv.setImageDrawable(getResources().getDrawable(R.drawable.closeng));
                    cDoneIv.setImageDrawable(getResources().getDrawable(R.drawable.doneng));

                    cRotatelTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    cRotateRTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    cFreeTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    cCloseTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    cDoneTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    if (Const.imguri != null || Const.bmp_view != null || Const.ratiosid == 0) {
                        // Turns the picture inside CropImageView by 90° counter-clockwise; the
                        // other two views are not rotated.
                        mCropImageView.rotateImage(-90);
                    }
                }
            }
        });
        freecrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sets the mode that enables both rotate buttons.
                Const.ratiosid = 0;

                rotate.setAlpha(1f);
                rotate1.setAlpha(1f);

                cRotatelIv.setImageDrawable(getResources().getDrawable(R.drawable.rotateleftng));
                cRotateRIv.setImageDrawable(getResources().getDrawable(R.drawable.rotaterightng));
                cFreeIv.setImageDrawable(getResources().getDrawable(R.drawable.freecropnc));
                cCloseIv.setImageDrawable(getResources().getDrawable(R.drawable.closeng));
                cDoneIv.setImageDrawable(getResources().getDrawable(R.drawable.doneng));

                cRotatelTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                cRotateRTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                cFreeTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                cCloseTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                cDoneTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                freecrop.setBackgroundResource(R.drawable.bgstickers);

                // Free crop shows CropImageView alone and hides the other crop view, the shape
                // layout and the ratio strip.
                if (Const.imguri != null || Const.bmp_view != null) {
                    imageCropView.setVisibility(View.GONE);
                    cs.setVisibility(View.GONE);
                    mCropImageView.setVisibility(View.VISIBLE);
                    ratioscroll.setVisibility(View.GONE);
                }
            }
        });
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Const.ratiosid == 0) {
                    cRotatelIv.setImageDrawable(getResources().getDrawable(R.drawable.rotateleftng));
                    cRotateRIv.setImageDrawable(getResources().getDrawable(R.drawable.rotaterightnc));
                    cFreeIv.setImageDrawable(getResources().getDrawable(R.drawable.freecropng));
                    cCloseIv.setImageDrawable(getResources().getDrawable(R.drawable.closeng));
                    cDoneIv.setImageDrawable(getResources().getDrawable(R.drawable.doneng));

                    cRotatelTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    cRotateRTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    cFreeTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    cCloseTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    cDoneTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    if (Const.imguri != null || Const.bmp_view != null || Const.ratiosid == 0) {
                        // Turns the CropImageView picture 90° clockwise.
                        mCropImageView.rotateImage(90);
                    }
                }
            }
        });

        //OK  ---------------------------------------------------------------------------------------
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done follows the same save steps as the yes answer of the close prompt, then may
                // show an ad.
                freeMemory();
                deleteCache(getContext());

                freecrop.setBackgroundResource(0);

                onDismiss = false;
                // Highlights the done button while the result is handed on.
                ok.setBackgroundResource(R.drawable.bgstickers);
                Const.okval = 1;

                if (imageCropView.getVisibility() == View.VISIBLE) {
                    Bitmap flImag = imageCropView.getCroppedImage();
                    Const.bmp_view = getResizedBitmap(flImag, flImag.getHeight());
                } else if (mCropImageView.getVisibility() == View.VISIBLE) {
                    Bitmap fl = mCropImageView.getCroppedImage();
                    Const.bmp_view = getResizedBitmap(fl, fl.getHeight());
                } else {
                    mImageView.setDrawingCacheEnabled(true);
                    mImageView.buildDrawingCache();
                    Bitmap bmp1 = mImageView.getDrawingCache();
                    Bitmap bmp = Bitmap.createBitmap(bmp1, 0, 0, bmp1.getWidth(), bmp1.getHeight());
                    mImageView.destroyDrawingCache();

                    shape.setDrawingCacheEnabled(true);
                    shape.buildDrawingCache();
                    Bitmap bmps = shape.getDrawingCache();
                    Bitmap sc = Bitmap.createBitmap(bmps, 0, 0, bmps.getWidth(), bmps.getHeight());
                    shape.destroyDrawingCache();

                    imageshape(bmp, sc);
                }

                Const.d_bmpview = Const.bmp_view;
                Const.Ad_Ctr++;
                // The ad shows only when one has loaded and at least five closes or saves have
                // been counted; example: four closes and then this press give 5. Otherwise the
                // crop is applied at once.
                if (mInterstitialAd != null && Const.Ad_Ctr >= 5) {
                    // Assumes the fragment's context is an Activity.
                    mInterstitialAd.show((Activity) getContext());
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The shown ad is dropped and a new one loaded; the crop is applied
                            // only after the ad closes.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was dismissed.");
                            Const.Ad_Ctr = 0;
                            loadIntAd();
                            applyCrop();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show still resets the counter and applies the crop, so the
                            // result is never lost.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad failed to show.");
                            Const.Ad_Ctr = 0;
                            applyCrop();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    applyCrop();
                }
            }
        });

        return rootView;
    }

    /**
     * Hands the crop in Const.bmp_view to the colour screen: its four adjustment bars go back to
     * zero and its photo view shows the crop, then the dialog closes. The crop dialogs of the
     * other screens override this with their own next step.
     */
    protected void applyCrop() {
        ColorsView.simghue1.setProgress(0);
        ColorsView.simgbright1.setProgress(0);
        ColorsView.simgcontrast1.setProgress(0);
        ColorsView.simgsature1.setProgress(0);
        ColorsView.mPhotoImage.setImageBitmap(Const.bmp_view);
        dismiss();
    }


    //---- Sample and rotate an image from a uri ---------------------------------------------------------------------------------------
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {
        // Decodes in two passes: the first reads only the size, calculateInSampleSize turns it
        // into a sample step, the second decodes the pixels, and the EXIF orientation is then
        // applied. The uri is opened three times in all, including once in rotateImageIfRequired.
        int MAX_HEIGHT = 1024;
        int MAX_WIDTH = 1024;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
        // decoded.
        options.inJustDecodeBounds = true;
        InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
        BitmapFactory.decodeStream(imageStream, null, options);
        imageStream.close();

        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);

        options.inJustDecodeBounds = false;
        imageStream = context.getContentResolver().openInputStream(selectedImage);
        Bitmap img = BitmapFactory.decodeStream(imageStream, null, options);
        imageStream.close();

        img = rotateImageIfRequired(context, img, selectedImage);

        return img;
    }

    /**
     * Raises the sample step until the sampled pixel count is no more than twice reqWidth times
     * reqHeight. Example: 4000x3000 against 1024x1024: 12,000,000 pixels against a cap of
     * 2,097,152 fails at 1 and 2 (3,000,000) and passes at 3 (about 1,333,333), so 3 is returned.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images within both limits keep a step of 1.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            final float totalPixels = width * height;

            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Reads the EXIF orientation from a stream on API levels above M and from the uri path on
     * older ones. Only the 90, 180 and 270 orientations rotate; every other value, including
     * mirrored ones, returns the image as it is.
     */
    private static Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) throws
            IOException {
        int rotation;
        InputStream input = context.getContentResolver().openInputStream(selectedImage);
        ExifInterface ei;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ei = new ExifInterface(input);
        } else {
            ei = new ExifInterface(selectedImage.getPath());
        }
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        input.close();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            default:
                return img;
        }
        return rotateImage(img, rotation);
    }

    /**
     * Returns a rotated copy and recycles the input, so callers must not use img afterwards.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }

    /**
     * Distance between the first two pointers; example: (0,0) and (30,40) give 50. Needs at least
     * two pointers in the event.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Fills the given point in place, so the one mid field is reused by every pinch.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        // the zoom pivot is always the centre of the image view
        point.set(mImageView.getWidth() / 2, mImageView.getHeight() / 2);

    }

    /**
     * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0; example: a
     * difference of (10,10) gives 45°.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Clearing after super means a recreated dialog restores nothing and reloads the picture
        // from Const.
        super.onSaveInstanceState(outState);
        // discard the saved state
        outState.clear();
    }

    /**
     * Scales the photo to the shape's size, draws it, then draws the shape with DST_OUT, which
     * keeps each photo pixel times one minus the shape's alpha. Example: where the shape is opaque
     * the photo is erased, where it is transparent the photo stays, and at alpha 128 about half
     * remains.
     */
    private void imageshape(Bitmap bmps, Bitmap sc) {
        Bitmap resizedBitmap = null;
        // Matching sizes line the two bitmaps up pixel for pixel.
        resizedBitmap = Bitmap.createScaledBitmap(bmps, sc.getWidth(), sc.getHeight(), true);

        // create a bitmap for the result
        Bitmap outputBitmap = Bitmap.createBitmap(resizedBitmap.getWidth(),resizedBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // create a canvas to draw with
        Canvas mCanvas = new Canvas(outputBitmap);

        // paint
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        // draw bitmap
        mCanvas.drawBitmap(resizedBitmap, 0, 0, null);

        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mCanvas.drawBitmap(sc, 0,0,p);
        p.setXfermode(null);
        Const.bmp_view = outputBitmap;
        // Same resize rule as the crop views: landscape results shrink so their width equals their
        // height, portrait ones keep their size.
        Const.bmp_view = getResizedBitmap(Const.bmp_view, Const.bmp_view.getHeight());
        mCroppedBitmap = outputBitmap;
        mCroppedBitmap = getResizedBitmap(mCroppedBitmap, mCroppedBitmap.getHeight());
    }

    /**
     * Sets the longer side to maxSize and the other by the aspect ratio. Example: 1200x800 with
     * maxSize 800 has ratio 1.5, giving 800x533; 600x900 with maxSize 900 gives 600x900.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        System.out.println("bitmapRatio" + bitmapRatio);
        // A square image goes to the else branch and becomes maxSize by maxSize.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Asks the runtime to run pending finalizers and collect garbage; both calls are only
     * requests.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Deletes everything under the app's cache directory and then the directory itself; any
     * exception is printed and ignored.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth first and stops at the first child that cannot be deleted, returning false. A
     * path that is neither a directory nor a file also gives false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

        /**
         * Only done and the yes answer clear onDismiss, so discarding, a back press and every
         * other exit end with the pre-crop bitmap restored here.
         */
        @Override
        public void onDestroy () {
            super.onDestroy();
            // restore the original bitmap when closed without saving
            if (onDismiss) {
                Const.bmp_view = Const.BgCropbmp_view;
            }
        }

        /**
         * The dialog window exists by onStart, so it can be stretched to fill the screen here.
         */
        @Override
        public void onStart () {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        /**
         * The style must be set before the dialog is created, which happens after onCreate.
         */
        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
        }

        /**
         * Reads the size first, finds the smallest step at which the picture has at most 1,200,000
         * pixels, decodes one step finer and scales down to about 1,200,000 pixels. Example:
         * 4000x3000 gives step 4 (750,000 pixels), decodes at 3 to about 1333x1000, then scales to
         * 1264x948.
         */
        private Bitmap getBitmap(Uri imgUri) {

            try {

                InputStream in = getActivity().getContentResolver().openInputStream(imgUri);

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, null, options);
                in.close();

                // smallest scale at which the image has at most 1200 * 1000 pixels
                int scale = 1;
                // 1/Math.pow is a double, so the product is compared in floating point.
                while ((options.outWidth * options.outHeight * (1 / Math.pow(scale, 2))) > (1200 * 1000)) {
                    scale++;
                }

                Log.d("", "scale = " + scale +
                        ", orig-width: " + options.outWidth + ", orig-height: " + options.outHeight);

                Bitmap resultBitmap = null;
                in = getActivity().getContentResolver().openInputStream(imgUri);
                // A step of 1 means the picture is already small enough and is decoded unscaled.
                if (scale > 1) {
                    scale = scale - 1;
                    // scale to max possible inSampleSize that still yields an image
                    // larger than target
                    options = new BitmapFactory.Options();
                    options.inSampleSize = scale;
                    Bitmap sampledBitmap = BitmapFactory.decodeStream(in, null, options);

                    // Bitmap is not of the desired size, let's resize it
                    int resultBitmapHeight = sampledBitmap.getHeight(),
                            resultBitmapWidth = sampledBitmap.getWidth();

                    Log.d("", "1th scale operation dimenions - width: " + resultBitmapWidth + ", height: " + resultBitmapHeight);

                    double resultBitmapRatio = (double) resultBitmapWidth / resultBitmapHeight;

                    // we have to make resultBitmapWidth * resultBitmapHeight equal to 1200 * 1000
                    // resultBitmapWidth = resultBitmapRatio * resultBitmapHeight
                    // resultBitmapRatio * resultBitmapHeight * resultBitmapHeight = 1200 * 1000

                    double newResultBitmapHeight = Math.sqrt((1200 * 1000) / resultBitmapRatio);
                    double newResultBitmapWidth = newResultBitmapHeight / resultBitmapHeight * resultBitmapWidth;

                    resultBitmap = Bitmap.createScaledBitmap(sampledBitmap, (int) newResultBitmapWidth,
                            (int) newResultBitmapHeight, true);

                    // The intermediate bitmap is freed at once, since only the scaled copy is
                    // returned.
                    sampledBitmap.recycle();
                    System.gc();
                } else {
                    resultBitmap = BitmapFactory.decodeStream(in);
                }
                in.close();

                Log.d("", "bitmap size - width: " + resultBitmap.getWidth() + ", height: " +
                        resultBitmap.getHeight());
                return resultBitmap;
            } catch (IOException e) {
                Log.e("", e.getMessage(), e);
                return null;
            }
        }

        /**
         * Scales to about 1,200,000 pixels whatever the input size, keeping the aspect ratio.
         * Example: 600x400 (ratio 1.5) gives a height of √800,000 ≈ 894 and a width of 1341, so it
         * is enlarged.
         */
        private Bitmap getModifiedBitmap(Bitmap bitMap) {
            int scale = 1;
            while ((bitMap.getWidth() * bitMap.getHeight() * (1 / Math.pow(scale, 2))) > (1200 * 1000)) {
                scale++;
            }

            int resultBitmapHeight = bitMap.getHeight(),
                    resultBitmapWidth = bitMap.getWidth();

            Log.d("", "1th scale operation dimenions - width: " + resultBitmapWidth + ", height: " +
                    resultBitmapHeight);

            double resultBitmapRatio = (double) resultBitmapWidth / resultBitmapHeight;

            // we have to make resultBitmapWidth * resultBitmapHeight equal to 1200 * 1000
            // resultBitmapWidth = resultBitmapRatio * resultBitmapHeight
            // resultBitmapRatio * resultBitmapHeight * resultBitmapHeight = 1200 * 1000

            double newResultBitmapHeight = Math.sqrt((1200 * 1000) / resultBitmapRatio);
            double newResultBitmapWidth = newResultBitmapHeight / resultBitmapHeight * resultBitmapWidth;

            Bitmap resultBitmap = Bitmap.createScaledBitmap(bitMap, (int) newResultBitmapWidth,
                    (int) newResultBitmapHeight, true);

            return resultBitmap;
        }

        /**
         * Loads an interstitial for the ad unit in R.string.interstial; the ad arrives later
         * through the callback, so mInterstitialAd stays null until then and done skips the ad.
         */
        public void loadIntAd () {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                // Kept null so that done applies the crop without an ad.
                mInterstitialAd = null;
            }
        });
    }
    }
