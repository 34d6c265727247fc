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
	private static final int CAMERA_REQUEST = 1111;
	private static final int GALLERY_REQUEST = 2222;
	private LinearLayout next, back;
	private LinearLayout captureCamera;
	private LayoutInflater mVoolyl_flater = null;
	private View mVoolyl_Control = null;
	boolean change = true;
	private ActionBar.LayoutParams mVoolyl_Params = null;
	private Camera mVoolyl_Cam = null;
	private SurfaceView mVoolyl_CamSurface = null;
	private SurfaceHolder mVoolyl_Holder = null;
	private boolean mVoolyl_Preview = false;
	private ImageView mVoolyl_Img2 = null;
	private ImageView mVoolyl_Img3 = null;
	private ImageView mImgVal;
	private int mVoolyl_Count;
	boolean mVoolyl_Cap;
	private boolean mVoolyl_flag;
	private LinearLayout flipCamera;
	private RelativeLayout bottomlayer;
	private boolean isGrabyl_cam;
	private Bitmap mVoolyl_CamBmp;
	static boolean mBValue1 = true;

	private Bitmap mVoolyl_Bmp1;
	private int camVoolyl_Id1;
	private Matrix mVoolyl_mat1;
	private DisplayMetrics mVoolyl_Dis1;
	private int w, h;

	private ImageView mainView1;
	private boolean mCapture;
	private boolean mVoolyl_Capt, mVoolyl_Capt1;
	static boolean mVoolyl_Chkvalue;
	private Matrix mVoolyl_bak ;
	private boolean cameravaalue = false;
	private boolean secondcam;
	
	private ImageView mainView;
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
		
		
		mVoolyl_CamSurface = (SurfaceView) findViewById(R.id.cameSurface);
		mVoolyl_Holder = mVoolyl_CamSurface.getHolder();
		mVoolyl_Holder.addCallback(this);
		mVoolyl_Holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mVoolyl_mat1 = new Matrix();
		mVoolyl_bak = new Matrix();
		mVoolyl_Dis1 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mVoolyl_Dis1);
		h = mVoolyl_Dis1.heightPixels;
		w = mVoolyl_Dis1.widthPixels;
		mVoolyl_flater = LayoutInflater.from(getBaseContext());
		mVoolyl_Params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		mVoolyl_Control = mVoolyl_flater.inflate(R.layout.second, null);
		addContentView(mVoolyl_Control, mVoolyl_Params);

		mImgVal = (ImageView) findViewById(R.id.image3);

		next = (LinearLayout) findViewById(R.id.next);
		next.setVisibility(View.INVISIBLE);
		back = (LinearLayout) findViewById(R.id.imgback);

		flipCamera = (LinearLayout) findViewById(R.id.cameracng);
		bottomlayer = (RelativeLayout) this.findViewById(R.id.bottomlayer);

		mVoolyl_Count = Camera.getNumberOfCameras();


		captureCamera = (LinearLayout) findViewById(R.id.btnCapture);

		mVoolyl_Img2 = (ImageView) findViewById(R.id.image2);
		mVoolyl_Img3 = (ImageView) findViewById(R.id.image4);
		mVoolyl_Img3.setVisibility(View.INVISIBLE);
		mVoolyl_Capt = false;
		// Front and back cameras are only alternated when the device reports at least two cameras.
		// Otherwise the default camera is used.
		if(mVoolyl_Count < 2){
            isGrabyl_cam =  false;
			
		}else {
			isGrabyl_cam =  true;

		}
			captureCamera.setClickable(true);
		
		mainView = mVoolyl_Img2;
		mainView.setRotationY(0);
		mainView1 = mImgVal;
		mainView1.setRotationY(0);
		if (mVoolyl_Chkvalue && mVoolyl_CamSurface.getVisibility() != View.VISIBLE) {
			next.setVisibility(View.VISIBLE);
		}else {
			next.setVisibility(View.INVISIBLE);
		}

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CameraAcitivity.this.finish();
			}
		});

		// "next" only acts once a capture exists. It hands the bitmap back through
		// Const.CAMERA_BITMAP rather than through the Intent.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mVoolyl_Chkvalue) {
					mCapture =  true;
					mBValue1 = true;
					cameravaalue = true;
					secondcam =  true;
					Const.viewstop = true ;
                    Const.stop =  true ;
					Intent intent = new Intent();
					Const.CAMERA_BITMAP = mVoolyl_Bmp1;
					// CAMERA_REQUEST is passed here as the result code.
					setResult(CAMERA_REQUEST, intent);
					finish();
				}
			}
		});


		// The flip button brings the preview back. The 250 ms delay gives the reopened camera time
		// to start before its focus mode is set. That only happens on the first flip after
		// onCreate, because `change` stays true afterwards.
		flipCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			mCapture = true;
				secondcam =  false;
				    if(!change){
				change = true;
				
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						setFocus(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

					}
				}, 250);
				}
				mVoolyl_CamSurface.setVisibility(View.VISIBLE);

				mVoolyl_Cap = true;
				captureCamera.setClickable(true);

				mVoolyl_Img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
				if(!mVoolyl_Capt1 && cameraPictureCallbackJpeg1 !=null){
					mVoolyl_CamSurface.setVisibility(View.VISIBLE);
					mVoolyl_Cap = true;
					captureCamera.setClickable(true);
					if (!mVoolyl_Capt1) {
						// Toggling visibility here recreates the surface, so surfaceDestroyed and
						// surfaceCreated run and a different camera is opened.
						mVoolyl_CamSurface.setVisibility(View.INVISIBLE);
						if (camVoolyl_Id1 == 0) {
							Log.d("SuitIt", "FrontCamera");
							mVoolyl_mat1.postRotate(90);
						} else {
							Log.d("SuitIt", "BackCamera");
							mVoolyl_mat1.preScale(1, -1);
							mVoolyl_mat1.postRotate(90);
						}
						mVoolyl_CamSurface.setVisibility(View.VISIBLE);
						mVoolyl_Img2.setVisibility(View.GONE);
						mVoolyl_mat1.reset();
						mVoolyl_bak.reset();
						mVoolyl_Capt = true;
						mVoolyl_Chkvalue = true;
						next.setVisibility(View.INVISIBLE);
					} else {
						mVoolyl_CamSurface.setVisibility(View.VISIBLE);
						mVoolyl_Cam.startPreview();
						mVoolyl_Img2.setVisibility(View.GONE);
						next.setVisibility(View.INVISIBLE);
						mVoolyl_Capt1 = false;
						mVoolyl_Capt = true;
					}
				}else{
					mVoolyl_CamSurface.setVisibility(View.VISIBLE);
					mVoolyl_Cam.startPreview();
					mVoolyl_Img2.setVisibility(View.GONE);
					next.setVisibility(View.INVISIBLE);
					mVoolyl_Capt1 = false;
					mVoolyl_Capt = true;
				}
			}

		});

		// The first tap takes a picture. Once a capture is shown, a tap with mVoolyl_Cap false
		// discards it and restarts the preview instead.
		captureCamera.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				refreshLayout();
				if (v.getId() == R.id.btnCapture && cameraPictureCallbackJpeg != null && mCapture) {

					// This blocks further captures until the picture callback sets it back to
					// true.
					mCapture = false;
					if (!mVoolyl_Capt) {
						mVoolyl_Cam.takePicture(null, null,cameraPictureCallbackJpeg);
					}else{
						if (mVoolyl_Cap) {
							mVoolyl_Cam.takePicture(null, null,cameraPictureCallbackJpeg);
							mVoolyl_Cap = false;
						}else{
							mVoolyl_CamSurface.setVisibility(View.VISIBLE);
							// Hiding the preview after the shot released the camera; the surface
							// shown again opens it and starts the preview.
							if (mVoolyl_Cam != null)
								mVoolyl_Cam.startPreview();
							mVoolyl_Img2.setVisibility(View.GONE);
							next.setVisibility(View.INVISIBLE);
							mCapture =  true;
							mVoolyl_mat1.reset();
							mVoolyl_bak.reset();
							mVoolyl_Capt = false;
						}
					}
				}
			}
		});
	}

	/**
	 * Any running preview is stopped before the display is reattached, because the preview cannot
	 * be re-pointed while it is running.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder paramSurfaceHolder,int paramInt1, int paramInt2, int paramInt3) {
		if (mVoolyl_Preview) {
			mVoolyl_Cam.stopPreview();
			mVoolyl_Preview = false;
		}
		if (mVoolyl_Cam != null) {
			try {
				mVoolyl_Cam.setPreviewDisplay(mVoolyl_Holder);
				// The matrices start from identity for every surface change, so the rotation added
				// below is the only one applied.
				mVoolyl_mat1.reset();
				mVoolyl_bak.reset();

				int rotation = getWindowManager().getDefaultDisplay()
						.getRotation();
				// This maps display rotation to preview orientation: 0 gives 90, 90 gives 0, 270
				// gives 180, and any other rotation gives 270.
				if (rotation == Surface.ROTATION_0) {
					mVoolyl_Cam.setDisplayOrientation(90);
				} else {
					if (rotation == Surface.ROTATION_90) {
						mVoolyl_Cam.setDisplayOrientation(0);
						mVoolyl_mat1.postRotate(0);
					} else {
						if (rotation == Surface.ROTATION_270) {
							mVoolyl_Cam.setDisplayOrientation(180);
						} else {
							mVoolyl_Cam.setDisplayOrientation(270);
							mVoolyl_mat1.postRotate(270);
						}
					}
				}
				mVoolyl_Cam.startPreview();
				// Continuous autofocus is only set once the one-second delay from onCreate has
				// passed.
				if(setFocusB){
				change =  true; 
				setFocus(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				}
				mVoolyl_Preview = true;
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
			}
		}
	}

		@Override
		public void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
		
			 // With two or more cameras, the camera opened here depends on mVoolyl_flag, and
			 // opening one sets the flag so the next surface creation opens the other. Hiding and
			 // re-showing the SurfaceView destroys and recreates the surface, which is how a flip
			 // reaches this method.
			 if(isGrabyl_cam){
				// After returning from "next", both of these are true, so the back camera is
				// opened first.
				if(cameravaalue && secondcam){
					secondcam = false;
					mVoolyl_flag =  true ;
				}
				
				// Alternates between camera 0 and camera 1 on each surface creation
				if(mVoolyl_flag){
					camVoolyl_Id1 = 0;
					try {
						mVoolyl_Cam = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
						 mVoolyl_flag = false;
					} catch (Exception exception1) {
					}
				}
				else {
					camVoolyl_Id1 = 1;
					try {
						mVoolyl_Cam = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
					    mVoolyl_flag = true;
					} catch (Exception exception1) {
					}
				}
			}else {
				mVoolyl_Cam = Camera.open();
				 camVoolyl_Id1 = 0;
			}

			// getOrientation() returning 0 means the display is in its natural rotation.
			if( (((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation()) == 0){
				try {
					Camera.Parameters parameters = mVoolyl_Cam.getParameters();
					parameters.setJpegQuality(100);
					
					int preHeight =parameters.getPictureSize().height ;
					int preWidth =parameters.getPictureSize().width ;
					
					// If the default picture height exceeds the screen width and the camera offers
					// the screen size in swapped order, that size is used. For example, a 1080x1920
					// screen requests 1920x1080.
					if(preHeight > w && parameters.getSupportedPictureSizes().contains(mVoolyl_Cam.new Size(h, w))){
						parameters.setPictureSize(h, w);
					}
					
					// The front camera's preview orientation depends on screen size. For example,
					// a 720x1184 screen falls in the 270-degree branch, while 1080x1920 uses 90
					// degrees.
					if (camVoolyl_Id1 == 1) {
						if(w > 720 && h > 1280){
							mVoolyl_Cam.setDisplayOrientation(90);
						}else if(w > 600 && h < 1280 && w < 800){
							mVoolyl_Cam.setDisplayOrientation(270);
						}else{
							mVoolyl_Cam.setDisplayOrientation(90);	
						}
					}else if (camVoolyl_Id1 == 0) {
						mVoolyl_Cam.setDisplayOrientation(90);
					}
					mVoolyl_Cam.setParameters(parameters);
				} catch (Exception e) {
				}
			}else{
				Camera.Parameters parameters = mVoolyl_Cam.getParameters();
				parameters.setPictureSize(w, h);
				 mVoolyl_Cam.setDisplayOrientation(0);
				parameters.setJpegQuality(100);
			}
			return;
		}

	@Override
	public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder) {
		// The camera is released here so the next surfaceCreated can open it, or the other camera,
		// again. Exceptions are swallowed when no camera is open.
		try {
			mVoolyl_Cam.stopPreview();
			mVoolyl_Cam.release();
			mVoolyl_Cam = null;
			mVoolyl_Preview = false;
		} catch (Exception localException1) {

		}
	}
	@Override
	public void onBackPressed() {
		finish();
	}


	/**
	 * JPEG callback for a normal capture. It builds the oriented bitmap, shows it over the hidden
	 * preview and marks that a capture exists so "next" can return it.
	 */
	private Camera.PictureCallback cameraPictureCallbackJpeg = new Camera.PictureCallback() {
		private boolean flag1;
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// This re-enables the capture button, which was disabled in its click handler so that
			// only one takePicture is in flight at a time.
			mCapture = true;
			if (mVoolyl_Bmp1 != null)
				mVoolyl_Bmp1 = null;
			// An empty JPEG restarts this activity rather than decoding nothing.
			if (data.length == 0) {
				CameraAcitivity.this.finish();
				CameraAcitivity.this.startActivity(new Intent(
						CameraAcitivity.this, CameraAcitivity.class));
				return;
			}	
			mVoolyl_Img2.setVisibility(View.VISIBLE);
			next.setVisibility(View.VISIBLE);
			
			BitmapFactory.Options option = new BitmapFactory.Options();
			mVoolyl_CamBmp = BitmapFactory.decodeByteArray(data, 0,
					data.length, option);
			option.inJustDecodeBounds = false;
		  // This inverts mVoolyl_flag, the same flag surfaceCreated reads to choose which camera
		  // to open next.
		  flag1 = false;
		  if(!mVoolyl_flag){
			  flag1 =  true;
		  }
			mVoolyl_flag =  flag1;
			
			if (mVoolyl_Bmp1 != null) {
				mVoolyl_Bmp1.recycle();
				mVoolyl_Bmp1 = null;
				System.gc();
			}
			// Camera 1 was opened as the front-facing camera in surfaceCreated.
			if (camVoolyl_Id1 == 1) {
				
				int rotation = getWindowManager().getDefaultDisplay()
						.getRotation();
				// The rotation is picked from the current display rotation. For example, a
				// portrait display (ROTATION_0) turns the front image by 270 degrees before
				// mirroring.
				if (rotation == Surface.ROTATION_0) {
					 mVoolyl_mat1.postRotate(270);
				} else if (rotation == Surface.ROTATION_270) {
					mVoolyl_mat1.postRotate(180);
				}
				
				// Front camera images are mirrored horizontally
				mVoolyl_mat1.postScale(-1, 1);
				 mVoolyl_Bmp1 = Bitmap.createBitmap(mVoolyl_CamBmp,
						0, 0, mVoolyl_CamBmp.getWidth(),
						mVoolyl_CamBmp.getHeight(), mVoolyl_mat1, true);
			} else {
				int rotation = getWindowManager().getDefaultDisplay()
						.getRotation();
				// The back camera uses its own matrix, mVoolyl_bak, so its rotation never mixes
				// with the front camera's mirror transform.
				if (rotation == Surface.ROTATION_0) {
					 mVoolyl_bak.postRotate(90);
				} else if (rotation == Surface.ROTATION_270) {
					 mVoolyl_bak.postRotate(180);
				}
				
				 mVoolyl_Bmp1 = Bitmap.createBitmap(mVoolyl_CamBmp,
						0, 0, mVoolyl_CamBmp.getWidth(),
						mVoolyl_CamBmp.getHeight(), mVoolyl_bak, true);
			}
			mVoolyl_CamSurface.setVisibility(View.INVISIBLE);
			mVoolyl_Img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mVoolyl_Img2.setImageBitmap(mVoolyl_Bmp1);
			// Both matrices are reset after each capture so that postRotate calls do not pile up
			// across shots.
			mVoolyl_mat1.reset();
			mVoolyl_bak.reset();
			mVoolyl_Capt = true;
			// This is static, so a capture made here stays visible to later instances of this
			// activity.
			mVoolyl_Chkvalue = true;
		}
	};
	/**
	 * This callback runs the same orientation steps as the flip button, then resets both matrices
	 * and returns to the live preview. It keeps no bitmap.
	 */
	private Camera.PictureCallback cameraPictureCallbackJpeg1 = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			
			if (mVoolyl_Bmp1 != null)
				mVoolyl_Bmp1 = null;
			if (data.length == 0) {
				CameraAcitivity.this.finish();
				CameraAcitivity.this.startActivity(new Intent(
						CameraAcitivity.this, CameraAcitivity.class));
			}
			mVoolyl_CamSurface.setVisibility(View.INVISIBLE);
			if (camVoolyl_Id1 == 0) {
				mVoolyl_mat1.postRotate(90);
			} else {
				mVoolyl_mat1.preScale(1, -1);
				mVoolyl_mat1.postRotate(90);
			}
			mVoolyl_CamSurface.setVisibility(View.VISIBLE);
			mVoolyl_Img2.setVisibility(View.GONE);
			mVoolyl_mat1.reset();
			mVoolyl_bak.reset();
			mVoolyl_Capt = true;
			mVoolyl_Chkvalue = true;
			next.setVisibility(View.INVISIBLE);
			
		}
	};
	
	
    /**
     * This saves the bitmap into the device's image collection and returns the Uri string reported
     * by MediaStore.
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
		Camera.Parameters parameters = mVoolyl_Cam.getParameters();
		if (parameters.getSupportedFocusModes().contains(string)) {
			parameters.setFocusMode(string);
			mVoolyl_Cam.setParameters(parameters);
		}

	}
	/**
	 * This replaces the preview ImageView with a new one before each capture, so mVoolyl_Img2
	 * refers to a different view afterwards.
	 */
	private void refreshLayout() {
		bottomlayer.removeView(mVoolyl_Img2);
		  FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		    mVoolyl_Img2 = new ImageView(this); 
		    mVoolyl_Img2.setLayoutParams(parms);  
		    bottomlayer.setGravity(Gravity.TOP);
		    bottomlayer.addView(mVoolyl_Img2);
		

	}

}
