package com.quasaria.friendship.Photoeditor;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Shared state between the screens. Intents carry no extras; every screen reads and writes these
 * fields instead. Fields without a value start at null / 0 / false.
 */
public class Const {

    // The current photo and the copies kept to restore it.
    public static Bitmap bmp_view;
    public static Bitmap tempbitmap;
    public static Bitmap d_bmpview;
    public static Bitmap BgCropbmp_view;
    public static Bitmap frame_correct;
    public static Bitmap reset_bg_view;
    public static Bitmap cut_resetbmp;
    public static Bitmap cropimg;

    // The chosen background and frame, and the versions a discard goes back to.
    public static Bitmap background_view;
    public static Bitmap reset_background_view;
    public static Bitmap frames_view;
    public static Bitmap reset_frames_view;

    // Snapshot for the effect, overlay and filter screens; sticker bitmap handed to an editor.
    public static Bitmap eff_bmp_view;
    public static Bitmap stickerbmp;

    // Photo sources: the camera screen's capture, or a gallery / camera-file Uri.
    public static Bitmap CAMERA_BITMAP;
    public static Uri imguri;
    public static boolean isFromCamera;

    // Counts taps; an interstitial is offered at 5.
    public static int Ad_Ctr;

    // Flow flags set before a screen is started.
    public static int nav;
    public static int bglock;
    public static int bgval;
    public static int frval;
    public static int framesval;
    public static int decide_framebg;
    public static int bgs1val;
    public static int fr1val;
    public static int position;
    public static int tab1position;
    public static int photobg;
    public static int stlock;
    public static int stickerid;
    public static int textsticker;
    public static int taxtval;
    public static int textclose;
    public static int bgfr;
    public static int favval;

    // Crop and cut steps.
    public static int cropTouch;
    public static int cropOpen;
    public static int cropres;
    public static int crop_save;
    public static int imgsts;
    public static int tabsts;
    public static int ratiosid;
    public static int okval;
    public static int cutrotate;
    public static boolean crop_select;
    public static boolean cut_select;

    // Guards against opening a tool twice; the editors clear them in onCreate.
    public static boolean text_select;
    public static boolean bg_select;
    public static boolean effect_select;
    public static boolean filter_select;
    public static boolean overlay_select;
    public static boolean save_select;
    public static boolean bgtouch;

    // Set when an editor or the camera screen closes.
    public static boolean viewstop;
    public static boolean stop;
}
