/*
 * Runs a camera screen that shows a live preview on a SurfaceView, takes a JPEG picture, rotates
 * or mirrors it to match the camera and screen rotation, and shows it in an ImageView. onCreate
 * wires the views and click listeners. The SurfaceHolder callbacks then open a camera in
 * surfaceCreated, orient it and start the preview in surfaceChanged, and release it in
 * surfaceDestroyed. A capture tap calls takePicture with cameraPictureCallbackJpeg, which builds
 * the final bitmap and hides the preview. The next button hands that bitmap back through the
 * static Const.CAMERA_BITMAP before finishing. Flags shared by the listeners and callbacks
 * (mCapture, mCaptured, mShootOnTap, mOpenBackCamera and the static mHasCapture) decide whether a
 * tap shoots, discards or flips.
 */
package com.quasaria.friendship.Photoeditor.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CameraAcitivity extends Activity implements
		SurfaceHolder.Callback {
	/**
	 * Passed as the result code to setResult when the next button returns a capture.
	 */
	private static final int CAMERA_REQUEST = 1111;
	private static final int GALLERY_REQUEST = 2222;
	private LinearLayout next, back;
	private LinearLayout captureCamera;
	private LayoutInflater mInflater = null;
	private View mControlView = null;
	/**
	 * The flip listener schedules a delayed focus call only while this is false, and
	 * surfaceChanged also sets it true once it applies focus itself.
	 */
	boolean change = true;
	private ActionBar.LayoutParams mControlParams = null;
	private Camera mCamera = null;
	private SurfaceView mCameraSurface = null;
	private SurfaceHolder mSurfaceHolder = null;
	/**
	 * Set after surfaceChanged starts the preview and cleared in surfaceDestroyed, so a later
	 * surfaceChanged stops the preview before attaching the surface again.
	 */
	private boolean mPreviewRunning = false;
	private ImageView mCapturedView = null;
	private ImageView mImage4 = null;
	private ImageView mImgVal;
	private int mCameraCount;
	/**
	 * Once mCaptured is true, a capture tap shoots again when this is true (set by the flip
	 * button) and discards the shown picture when it is false.
	 */
	boolean mShootOnTap;
	/**
	 * Read by surfaceCreated to choose back or front camera, toggled there after a successful open
	 * and inverted again in cameraPictureCallbackJpeg.
	 */
	private boolean mOpenBackCamera;
	private LinearLayout flipCamera;
	private RelativeLayout bottomlayer;
	private boolean hasSecondCamera;
	private Bitmap mCameraBitmap;
	static boolean mBValue1 = true;

	private Bitmap mCapturedBitmap;
	private int mCameraId;
	/**
	 * Transform for front camera pictures; rotations are post-concatenated, so it is reset after
	 * each use to start the next capture from identity.
	 */
	private Matrix mFrontMatrix;
	private DisplayMetrics mDisplayMetrics;
	/**
	 * Screen width and height in pixels, read once in onCreate and used to pick the picture size
	 * and the front camera's display orientation.
	 */
	private int w, h;

	private ImageView mainView1;
	/**
	 * Gate on the capture button: cleared on a tap and set again by the picture callback or the
	 * discard path, so taps while takePicture is pending do nothing.
	 */
	private boolean mCapture;
	private boolean mCaptured, mFlipCaptured;
	/**
	 * Static, so its value outlives this activity instance and affects whether onCreate shows the
	 * next button.
	 */
	static boolean mHasCapture;
	private Matrix mBackMatrix ;
	/**
	 * surfaceCreated forces the back camera only when both cameravaalue and secondcam are true,
	 * and it clears secondcam when it does so.
	 */
	private boolean cameravaalue = false;
	private boolean secondcam;
	
	private ImageView mainView;
	/**
	 * Stays false for the first second after onCreate so surfaceChanged skips setFocus until then.
	 */
	private boolean setFocusB =false ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.display);
		mCapture =  true;
		setFocusB = false;
		// Autofocus is only enabled once the preview has had time to start
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				setFocusB = true ;
			}
		}, 1000);
		
		
		change = false ;
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		
		mCameraSurface = (SurfaceView) findViewById(R.id.cameSurface);
		mSurfaceHolder = mCameraSurface.getHolder();
		mSurfaceHolder.addCallback(this);
		// Older Android versions need a push-buffer surface for a camera preview, while newer ones
		// set the type themselves.
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mFrontMatrix = new Matrix();
		mBackMatrix = new Matrix();
		mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		h = mDisplayMetrics.heightPixels;
		w = mDisplayMetrics.widthPixels;
		mInflater = LayoutInflater.from(getBaseContext());
		mControlParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		// The controls layout is laid over the camera layout at full size rather than replacing
		// it.
		mControlView = mInflater.inflate(R.layout.second, null);
		addContentView(mControlView, mControlParams);

		mImgVal = (ImageView) findViewById(R.id.image3);

		next = (LinearLayout) findViewById(R.id.next);
		next.setVisibility(View.INVISIBLE);
		back = (LinearLayout) findViewById(R.id.imgback);

		flipCamera = (LinearLayout) findViewById(R.id.cameracng);
		bottomlayer = (RelativeLayout) this.findViewById(R.id.bottomlayer);

		mCameraCount = Camera.getNumberOfCameras();


		captureCamera = (LinearLayout) findViewById(R.id.btnCapture);

		mCapturedView = (ImageView) findViewById(R.id.image2);
		mImage4 = (ImageView) findViewById(R.id.image4);
		mImage4.setVisibility(View.INVISIBLE);
		mCaptured = false;
		// A device with one camera gets hasSecondCamera false, so surfaceCreated calls
		// Camera.open() with no id.
		if(mCameraCount < 2){
            hasSecondCamera =  false;
			
		}else {
			hasSecondCamera =  true;

		}
			captureCamera.setClickable(true);
		
		mainView = mCapturedView;
		mainView.setRotationY(0);
		mainView1 = mImgVal;
		mainView1.setRotationY(0);
		// The next button starts visible only when a capture exists and the preview surface is not
		// showing.
		if (mHasCapture && mCameraSurface.getVisibility() != View.VISIBLE) {
			next.setVisibility(View.VISIBLE);
		}else {
			next.setVisibility(View.INVISIBLE);
		}

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CameraAcitivity.this.finish();
			}
		});

		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Taps do nothing until a picture exists. The bitmap travels through a static
				// field, and the result intent carries no data.
				if (mHasCapture) {
					mCapture =  true;
					mBValue1 = true;
					cameravaalue = true;
					secondcam =  true;
					Const.viewstop = true ;
                    Const.stop =  true ;
					Intent intent = new Intent();
					Const.CAMERA_BITMAP = mCapturedBitmap;
					setResult(CAMERA_REQUEST, intent);
					finish();
				}
			}
		});


		flipCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			mCapture = true;
				secondcam =  false;
				    if(!change){
				change = true;
				
				// A 250 ms delay gives the camera time to open before continuous-picture focus is
				// requested.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						setFocus(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

					}
				}, 250);
				}
				mCameraSurface.setVisibility(View.VISIBLE);

				mShootOnTap = true;
				captureCamera.setClickable(true);

				mCapturedView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				if(!mFlipCaptured && cameraPictureCallbackJpeg1 !=null){
					mCameraSurface.setVisibility(View.VISIBLE);
					mShootOnTap = true;
					captureCamera.setClickable(true);
					if (!mFlipCaptured) {
						mCameraSurface.setVisibility(View.INVISIBLE);
						if (mCameraId == 0) {
							Log.d("SuitIt", "FrontCamera");
							mFrontMatrix.postRotate(90);
						} else {
							Log.d("SuitIt", "BackCamera");
							mFrontMatrix.preScale(1, -1);
							mFrontMatrix.postRotate(90);
						}
						mCameraSurface.setVisibility(View.VISIBLE);
						mCapturedView.setVisibility(View.GONE);
						mFrontMatrix.reset();
						mBackMatrix.reset();
						// With mCaptured true and mShootOnTap true, the next capture tap takes the
						// mShootOnTap branch and shoots a new picture.
						mCaptured = true;
						mHasCapture = true;
						next.setVisibility(View.INVISIBLE);
					} else {
						mCameraSurface.setVisibility(View.VISIBLE);
						mCamera.startPreview();
						mCapturedView.setVisibility(View.GONE);
						next.setVisibility(View.INVISIBLE);
						mFlipCaptured = false;
						mCaptured = true;
					}
				}else{
					// In this path the current camera's preview is restarted without any change of
					// camera.
					mCameraSurface.setVisibility(View.VISIBLE);
					mCamera.startPreview();
					mCapturedView.setVisibility(View.GONE);
					next.setVisibility(View.INVISIBLE);
					mFlipCaptured = false;
					mCaptured = true;
				}
			}

		});

		// The first tap takes a picture. Once a capture is shown, a tap with mShootOnTap false
		// discards it and restarts the preview instead.
		captureCamera.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The image view is replaced on every tap, including taps that only discard a
				// picture.
				refreshLayout();
				if (v.getId() == R.id.btnCapture && cameraPictureCallbackJpeg != null && mCapture) {

					mCapture = false;
					// Trace: no capture yet shoots; a capture with mShootOnTap true shoots and
					// clears it; a capture with mShootOnTap false discards it.
					if (!mCaptured) {
						mCamera.takePicture(null, null,cameraPictureCallbackJpeg);
					}else{
						if (mShootOnTap) {
							mCamera.takePicture(null, null,cameraPictureCallbackJpeg);
							mShootOnTap = false;
						}else{
							mCameraSurface.setVisibility(View.VISIBLE);
							// Hiding the preview after the shot released the camera; the surface
							// shown again opens it and starts the preview.
							if (mCamera != null)
								mCamera.startPreview();
							mCapturedView.setVisibility(View.GONE);
							next.setVisibility(View.INVISIBLE);
							mCapture =  true;
							// Clearing mCaptured makes the following tap shoot through the first
							// branch.
							mFrontMatrix.reset();
							mBackMatrix.reset();
							mCaptured = false;
						}
					}
				}
			}
		});
	}

	@Override
	public void surfaceChanged(SurfaceHolder paramSurfaceHolder,int paramInt1, int paramInt2, int paramInt3) {
		// The preview must be stopped before the display surface is set again.
		if (mPreviewRunning) {
			mCamera.stopPreview();
			mPreviewRunning = false;
		}
		if (mCamera != null) {
			try {
				mCamera.setPreviewDisplay(mSurfaceHolder);
				mFrontMatrix.reset();
				mBackMatrix.reset();

				int rotation = getWindowManager().getDefaultDisplay()
						.getRotation();
				// Maps screen rotation to preview orientation: ROTATION_0 gives 90, ROTATION_90
				// gives 0, ROTATION_270 gives 180, and any other rotation (180) gives 270.
				if (rotation == Surface.ROTATION_0) {
					mCamera.setDisplayOrientation(90);
				} else {
					if (rotation == Surface.ROTATION_90) {
						mCamera.setDisplayOrientation(0);
						mFrontMatrix.postRotate(0);
					} else {
						if (rotation == Surface.ROTATION_270) {
							mCamera.setDisplayOrientation(180);
						} else {
							mCamera.setDisplayOrientation(270);
							mFrontMatrix.postRotate(270);
						}
					}
				}
				mCamera.startPreview();
				// Setting change here stops the flip button from scheduling its own delayed focus
				// call.
				if(setFocusB){
				change =  true; 
				setFocus(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				}
				mPreviewRunning = true;
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
			}
		}
	}

		@Override
		public void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
		
			 // With two or more cameras, the camera opened here depends on mOpenBackCamera, and
			 // opening one sets the flag so the next surface creation opens the other. Hiding and
			 // re-showing the SurfaceView destroys and recreates the surface, which is how a flip
			 // reaches this method.
			 if(hasSecondCamera){
				if(cameravaalue && secondcam){
					secondcam = false;
					mOpenBackCamera =  true ;
				}
				
				// Alternates between camera 0 and camera 1 on each surface creation
				if(mOpenBackCamera){
					mCameraId = 0;
					try {
						mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
						 mOpenBackCamera = false;
					} catch (Exception exception1) {
					}
				}
				else {
					mCameraId = 1;
					try {
						mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
					    mOpenBackCamera = true;
					} catch (Exception exception1) {
					}
				}
			}else {
				// Camera.open() with no id opens the first back-facing camera, so the id is
				// recorded as 0.
				mCamera = Camera.open();
				 mCameraId = 0;
			}

			// A default display orientation of 0 means the screen is in its natural orientation.
			if( (((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation()) == 0){
				try {
					Camera.Parameters parameters = mCamera.getParameters();
					parameters.setJpegQuality(100);
					
					int preHeight =parameters.getPictureSize().height ;
					int preWidth =parameters.getPictureSize().width ;
					
					// If the default picture height exceeds the screen width and the camera offers
					// the screen size in swapped order, that size is used. For example, a 1080x1920
					// screen requests 1920x1080.
					if(preHeight > w && parameters.getSupportedPictureSizes().contains(mCamera.new Size(h, w))){
						parameters.setPictureSize(h, w);
					}
					
					// Front camera trace: with w 1080 and h 1920 the first test passes and gives
					// 90; with w 768 and h 1024 the first test fails and the second passes, giving
					// 270.
					if (mCameraId == 1) {
						if(w > 720 && h > 1280){
							mCamera.setDisplayOrientation(90);
						}else if(w > 600 && h < 1280 && w < 800){
							mCamera.setDisplayOrientation(270);
						}else{
							mCamera.setDisplayOrientation(90);	
						}
					}else if (mCameraId == 0) {
						mCamera.setDisplayOrientation(90);
					}
					// An exception anywhere in this try block is caught and ignored, and the
					// camera keeps its earlier parameters.
					mCamera.setParameters(parameters);
				} catch (Exception e) {
				}
			}else{
				Camera.Parameters parameters = mCamera.getParameters();
				parameters.setPictureSize(w, h);
				 mCamera.setDisplayOrientation(0);
				parameters.setJpegQuality(100);
			}
			return;
		}

	@Override
	public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder) {
		// Stopping the preview and releasing the camera lets surfaceCreated open a camera again.
		// An exception, such as one from a null mCamera, is ignored.
		try {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
			mPreviewRunning = false;
		} catch (Exception localException1) {

		}
	}
	@Override
	public void onBackPressed() {
		// Finishes without setting a result, the same as the back button in the layout.
		finish();
	}


	/**
	 * Called with the JPEG bytes after a capture tap calls takePicture.
	 */
	private Camera.PictureCallback cameraPictureCallbackJpeg = new Camera.PictureCallback() {
		private boolean flag1;
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// Clearing this gate re-enables the capture button now that the picture has arrived.
			mCapture = true;
			if (mCapturedBitmap != null)
				mCapturedBitmap = null;
			// With no picture data the activity restarts itself instead of showing anything.
			if (data.length == 0) {
				CameraAcitivity.this.finish();
				CameraAcitivity.this.startActivity(new Intent(
						CameraAcitivity.this, CameraAcitivity.class));
				return;
			}	
			mCapturedView.setVisibility(View.VISIBLE);
			next.setVisibility(View.VISIBLE);
			
			BitmapFactory.Options option = new BitmapFactory.Options();
			mCameraBitmap = BitmapFactory.decodeByteArray(data, 0,
					data.length, option);
			option.inJustDecodeBounds = false;
		  // This inverts mOpenBackCamera, the same flag surfaceCreated reads to choose which camera
		  // to open next.
		  flag1 = false;
		  if(!mOpenBackCamera){
			  flag1 =  true;
		  }
			mOpenBackCamera =  flag1;
			
			if (mCapturedBitmap != null) {
				mCapturedBitmap.recycle();
				mCapturedBitmap = null;
				System.gc();
			}
			// Trace for camera id 1 at ROTATION_0: the bitmap is rotated 270 degrees and then
			// mirrored. For the back camera at ROTATION_0 it is rotated 90 degrees, and at
			// ROTATION_90 or 180 it is not rotated.
			if (mCameraId == 1) {
				
				int rotation = getWindowManager().getDefaultDisplay()
						.getRotation();
				if (rotation == Surface.ROTATION_0) {
					 mFrontMatrix.postRotate(270);
				} else if (rotation == Surface.ROTATION_270) {
					mFrontMatrix.postRotate(180);
				}
				
				// Front camera images are mirrored horizontally
				mFrontMatrix.postScale(-1, 1);
				 // The last argument turns on bitmap filtering, which smooths the rotated and
				 // mirrored pixels.
				 mCapturedBitmap = Bitmap.createBitmap(mCameraBitmap,
						0, 0, mCameraBitmap.getWidth(),
						mCameraBitmap.getHeight(), mFrontMatrix, true);
			} else {
				int rotation = getWindowManager().getDefaultDisplay()
						.getRotation();
				// The back camera uses its own matrix, mBackMatrix, so its rotation never mixes
				// with the front camera's mirror transform.
				if (rotation == Surface.ROTATION_0) {
					 mBackMatrix.postRotate(90);
				} else if (rotation == Surface.ROTATION_270) {
					 mBackMatrix.postRotate(180);
				}
				
				 mCapturedBitmap = Bitmap.createBitmap(mCameraBitmap,
						0, 0, mCameraBitmap.getWidth(),
						mCameraBitmap.getHeight(), mBackMatrix, true);
			}
			// The still picture replaces the preview; for a SurfaceView, hiding it destroys the
			// surface, and surfaceDestroyed then releases the camera.
			mCameraSurface.setVisibility(View.INVISIBLE);
			mCapturedView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mCapturedView.setImageBitmap(mCapturedBitmap);
			// Without these resets two portrait back-camera shots would add up to a 180-degree
			// turn on the second one.
			mFrontMatrix.reset();
			mBackMatrix.reset();
			mCaptured = true;
			mHasCapture = true;
		}
	};
	/**
	 * Ignores the picture bytes: it marks a capture as taken, shows the preview surface again and
	 * keeps the next button hidden.
	 */
	private Camera.PictureCallback cameraPictureCallbackJpeg1 = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			
			if (mCapturedBitmap != null)
				mCapturedBitmap = null;
			if (data.length == 0) {
				CameraAcitivity.this.finish();
				CameraAcitivity.this.startActivity(new Intent(
						CameraAcitivity.this, CameraAcitivity.class));
			}
			mCameraSurface.setVisibility(View.INVISIBLE);
			if (mCameraId == 0) {
				mFrontMatrix.postRotate(90);
			} else {
				mFrontMatrix.preScale(1, -1);
				mFrontMatrix.postRotate(90);
			}
			mCameraSurface.setVisibility(View.VISIBLE);
			mCapturedView.setVisibility(View.GONE);
			mFrontMatrix.reset();
			mBackMatrix.reset();
			mCaptured = true;
			mHasCapture = true;
			next.setVisibility(View.INVISIBLE);
			
		}
	};
	
	
    /**
     * Saves the bitmap to MediaStore under the title "Title" and parses the returned content URI
     * string.
     */
    public Uri getImageUri(Bitmap photo) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), photo, "Title", null);
        return Uri.parse(path);
    }

	/**
	 * This requires an open camera. A mode the device does not support is left unset, as
	 * setParameters would throw on it.
	 */
	private void setFocus(String string) {
		// Reads the camera's current parameters and writes them back with only the focus mode
		// changed.
		Camera.Parameters parameters = mCamera.getParameters();
		if (parameters.getSupportedFocusModes().contains(string)) {
			parameters.setFocusMode(string);
			mCamera.setParameters(parameters);
		}

	}
	/**
	 * This replaces the preview ImageView with a new one before each capture, so mCapturedView
	 * refers to a different view afterwards.
	 */
	private void refreshLayout() {
		// The new view starts with no bitmap; cameraPictureCallbackJpeg sets its image once the
		// picture arrives.
		bottomlayer.removeView(mCapturedView);
		  FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		    mCapturedView = new ImageView(this); 
		    mCapturedView.setLayoutParams(parms);  
		    bottomlayer.setGravity(Gravity.TOP);
		    bottomlayer.addView(mCapturedView);
		

	}

}
