package com.quasaria.friendship.Photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.SurfaceView;

import com.quasaria.friendship.Photoeditor.activities.CameraAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** CameraAcitivity with a camera that delivers a real JPEG (Robolectric's own delivers an empty one). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameFlowTest.PictureCamera.class)
public class CameraTest {

    /** Starts the screen and, as the host does once its surface exists, reports the surface. */
    private static CameraAcitivity start() {
        CameraAcitivity camera = Robolectric.buildActivity(CameraAcitivity.class).setup().visible().get();
        SurfaceView surface = camera.findViewById(R.id.cameSurface);
        camera.surfaceCreated(surface.getHolder());
        camera.surfaceChanged(surface.getHolder(), 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    @Test
    public void captureThenNextReturnsThePicture() {
        Const.CAMERA_BITMAP = null;
        FrameFlowTest.PictureCamera.colour = 0xff20a040;
        CameraAcitivity camera = start();
        camera.findViewById(R.id.btnCapture).performClick();
        camera.findViewById(R.id.next).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(1111, shadowOf(camera).getResultCode());
        assertNotNull(Const.CAMERA_BITMAP);
        // The back camera's picture is turned upright: 64x48 becomes 48x64.
        assertEquals(48, Const.CAMERA_BITMAP.getWidth());
        int pixel = Const.CAMERA_BITMAP.getPixel(24, 32);
        assertTrue(Color.green(pixel) > 140 && Color.red(pixel) < 70);
    }

    @Test
    public void backLeavesWithNoResult() {
        CameraAcitivity camera = start();
        camera.findViewById(R.id.imgback).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }
}
