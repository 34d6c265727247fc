package com.quasaria.friendship.Photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.quasaria.friendship.Photoeditor.activities.CameraAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.time.Duration;

/** CameraAcitivity with a camera that delivers a real JPEG (Robolectric's own delivers an empty one). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraTest.DeviceCamera.class)
public class CameraTest {

    /** As a device does, refuses a focus mode it does not list (here only "auto"). */
    @Implements(Camera.class)
    public static class DeviceCamera extends FrameFlowTest.PictureCamera {
        @Implementation
        protected void setParameters(Camera.Parameters p) {
            if (!p.getSupportedFocusModes().contains(p.getFocusMode())) throw new RuntimeException("setParameters failed");
            super.setParameters(p);
        }
    }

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

    // Flip asks for a focus mode this camera lacks; on the next visit a second tap discards the
    // shot (the host released the camera as the preview hid) and a new shot comes back.
    @Test
    public void flipThenDiscardAndShootAgain() {
        CameraAcitivity first = start();
        first.findViewById(R.id.cameracng).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.findViewById(R.id.imgback).performClick();
        Const.CAMERA_BITMAP = null;
        CameraAcitivity camera = start();
        SurfaceView surface = camera.findViewById(R.id.cameSurface);
        camera.findViewById(R.id.btnCapture).performClick();
        camera.surfaceDestroyed(surface.getHolder());
        camera.findViewById(R.id.btnCapture).performClick();
        assertEquals(View.INVISIBLE, camera.findViewById(R.id.next).getVisibility());
        camera.surfaceCreated(surface.getHolder());
        camera.surfaceChanged(surface.getHolder(), 0, 1080, 1920);
        camera.findViewById(R.id.btnCapture).performClick();
        camera.findViewById(R.id.next).performClick();
        assertNotNull(Const.CAMERA_BITMAP);
    }

    // An empty JPEG (what Robolectric's own camera delivers) restarts the screen.
    @Test
    public void emptyJpegRestartsTheScreen() throws Exception {
        CameraAcitivity camera = start();
        Field callback = CameraAcitivity.class.getDeclaredField("cameraPictureCallbackJpeg");
        callback.setAccessible(true);
        ((Camera.PictureCallback) callback.get(camera)).onPictureTaken(new byte[0], null);
        assertTrue(camera.isFinishing());
        assertEquals(CameraAcitivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesWithNoResult() {
        CameraAcitivity camera = start();
        camera.findViewById(R.id.imgback).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }
}
