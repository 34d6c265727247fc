/*
 * Serves as the photo editor's home screen, where all editing state lives in static Const fields
 * rather than in intent extras. Every background, frame and tool tile first tests Const.bmp_view.
 * With no photo it opens a camera-or-gallery dialog, and the capture or pick comes back through
 * onActivityResult, which stores the Uri in Const.imguri and opens Crop. With a photo loaded, a
 * tile decodes its drawable into Const, sets flags and starts the matching editor. Sharing writes
 * the photo as a JPEG behind a FileProvider, and back asks before closing the task's activities.
 */
package com.quasaria.friendship.Photoeditor;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.quasaria.friendship.Photoeditor.activities.ColorsView;
import com.quasaria.friendship.Photoeditor.activities.ColorsView1;
import com.quasaria.friendship.Photoeditor.activities.CutNew;
import com.quasaria.friendship.Photoeditor.activities.EraseActivity;
import com.quasaria.friendship.Photoeditor.activities.offbgActivity2;
import com.quasaria.friendship.Photoeditor.model.newitem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Apart from view references, the activity holds no editing data of its own. The photo, background
 * and frame bitmaps pass between screens through Const, so a tile must set those fields before it
 * calls startActivity.
 */
public class Frame1 extends AppCompatActivity {

	/**
	 * The camera capture and the gallery pick share this request code. onActivityResult never
	 * compares it, so it only tags the request, and the result handler branches on resultCode
	 * alone.
	 */
	private static final int REQUEST_TAKE_PHOTO = 1;
	/**
	 * Every runtime permission request in this class uses this code. Storage and camera requests
	 * share it, so a result handler could not tell them apart by code.
	 */
	private static final int PERMISSION_REQUEST = 112;
	public static final int NUMBER_OF_ADS = 12;
	/**
	 * Read once in onCreate from this activity's resources.
	 */
	private DisplayMetrics dm;
	/**
	 * Because it is static, one list is shared by every instance of this activity and survives
	 * activity recreation while the process lives. loadstickers fills it with newstickr entries,
	 * and getRecyclerViewItems hands out this same list.
	 */
	public static List<Object> mRecyclerViewItems = new ArrayList<>();
	/**
	 * A per-instance list returned by getRecyclerViewItems1. Nothing in this class adds to it, so
	 * callers get an empty list unless they fill it themselves.
	 */
	private List<Object> mRecyclerViewItems1 = new ArrayList<>();
	/**
	 * Static so other screens can reach the photo area. onCreate makes it visible once a photo
	 * exists.
	 */
	public static LinearLayout campic;
	/**
	 * The static main preview. onCreate puts Const.bmp_view into it when a photo is already
	 * loaded.
	 */
	public static ImageView img;
	/**
	 * The main scroll container. onCreate turns on smooth scrolling and does nothing else with it.
	 */
	private	ScrollView scrollView;
	/**
	 * Frame tiles f1 to f10. Each one loads the drawable of the same number, f1 to f10, into
	 * Const.frames_view.
	 */
	private LinearLayout f1,f2,f3,f4,f5,f6,f7,f8,f9,f10;
	private LinearLayout st1,st2,st3,st4,st5,st6,st7,st8,st9,st10,st11,st12,st13,st14;
	/**
	 * Background tiles bg1 to bg10, one for each drawable v1 to v10, in mBgList order.
	 */
	private LinearLayout bg1,bg2,bg3,bg4,bg5,bg6,bg7,bg8,bg9,bg10;
	/**
	 * The crop, cut, effects and erase tool tiles. With no photo loaded they show the popup2
	 * dialog instead of opening the tool.
	 */
	private LinearLayout cropimg,cutimg,effects3,eraseimg;
	/**
	 * Of these, onCreate binds only camera and gallery. They start a capture or a pick directly,
	 * without the choice dialog.
	 */
	private LinearLayout bgonline,bgoffline,stonline,stoffline,camera,gallery;
	private LinearLayout effect1,effect2,effect3,effect4,effect5,effect6,effect7,effect8;
	/**
	 * morebgs and moreframes both open offbgActivity2 and differ only in Const.framesval. share
	 * sends the current photo to another app.
	 */
	private LinearLayout morests,morebgs,moreframes,share,folder;
	/**
	 * The first overflow menu item opens this page in a browser through ACTION_VIEW.
	 */
	String privacyurl = "https://studio.example/privacypolicy.html";
	/**
	 * The dialogs are fields so the helper methods reach whichever dialog is currently shown.
	 */
	private Dialog dialog,dialog1;
	/**
	 * Background drawables in tile order, v1 for bg1 through v10 for bg10. The tile handlers name
	 * these ids directly rather than reading this array.
	 */
	private static int[] mBgList = new int[] {
			R.drawable.v1, R.drawable.v2, R.drawable.v3,R.drawable.v4, R.drawable.v5,
			R.drawable.v6, R.drawable.v7, R.drawable.v8,R.drawable.v9, R.drawable.v10
	};

	private static int[] mNumList = new int[] {

			76
	};
	private static String[] bglist = new String[]{
			"Village",
	};
	private final Boolean enabled = true;
	/**
	 * The overflow icon that the popup menu is anchored to.
	 */
	private ImageView button1;
	private newitem menuItem;
	/**
	 * Holds the newstickr most recently built by loadstickers. Each pass of its loop replaces it.
	 */
	private newstickr menustck;
	/**
	 * Sticker names, read by loadstickers at the same index as mStickerList. The array has six
	 * names, but loadstickers stops at mStickerList.length, which is three, so only Hair, Birds
	 * and Love are read.
	 */
	private static String[] list = new String[]{
			"Hair",
			"Birds",
			"Love",
			"Photo Booth",
			"Smiley",
			"Women Hair",
	};
	/**
	 * Sticker drawables. Its length, three, sets how many entries loadstickers builds, so list and
	 * mStickerNumList must be at least this long.
	 */
	private static int[] mStickerList = new int[] {
			R.drawable.stick01,R.drawable.stick11,R.drawable.stick20
	};
	/**
	 * Sticker ids, paired by index with mStickerList. With three drawables, only 71, 95 and 91 are
	 * read.
	 */
	private static int[] mStickerNumList = new int[] {
			71,95,91,92,93,94
	};


	/**
	 * setContentView must run before any findViewById, and each view must be bound before its
	 * listener is set. The permission and cache work goes to a background thread so it does not
	 * hold up the first frame.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame1);

		// Asks Play services for the app set ID. The task completes later, and its success
		// listener runs on the main thread by default and reads the scope and the ID.
		AppSet.getClient(getApplicationContext()).getAppSetIdInfo()
				.addOnSuccessListener(new OnSuccessListener<AppSetIdInfo>() {
			@Override
			public void onSuccess(AppSetIdInfo appSetInfo) {
				int scope = appSetInfo.getScope();
				String appSetId = appSetInfo.getId();
			}
		});

		// AsyncTask.execute runs the Runnable on the shared serial background executor. This work
		// can therefore finish after onCreate returns and can overlap with the first taps.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				// If either storage-read or camera permission is missing, both are requested
				// together. After a denial, each later tap asks again.
				if (!checkPermission()) requestPermission();
				// Cleanup runs once at startup as well, so files left in the cache directory by an
				// earlier session are removed before editing begins.
				freeMemory();
				deleteCache( Frame1.this );
			}
		});

		dm = getResources().getDisplayMetrics();

		scrollView=(ScrollView)findViewById(R.id.mainscroll);
		scrollView.setSmoothScrollingEnabled(true);

		// campic keeps the layout's own visibility until the check after the listeners, which
		// shows it when a photo already exists.
		campic = (LinearLayout)findViewById(R.id.campic);
		// camera and gallery here are the LinearLayout fields. The dialog handlers below declare
		// local ImageViews with the same names, which shadow these fields inside those blocks.
		camera =(LinearLayout)findViewById(R.id.camera);
		gallery =(LinearLayout)findViewById(R.id.gallery);
		img = (ImageView)findViewById(R.id.mainimg);
		cropimg=(LinearLayout)findViewById(R.id.cropimg);
		cutimg=(LinearLayout)findViewById(R.id.cutimg);
		eraseimg =(LinearLayout)findViewById(R.id.eraseimg);
		morebgs=(LinearLayout)findViewById(R.id.bgsmore);
		moreframes=(LinearLayout)findViewById(R.id.fmore);
		share=(LinearLayout)findViewById(R.id.share);

		// Once a photo exists, this tile opens EffectActivity3.
		effects3 =(LinearLayout)findViewById(R.id.effimg);

		bg1=(LinearLayout)findViewById(R.id.bg1);
		bg2=(LinearLayout)findViewById(R.id.bg2);
		bg3=(LinearLayout)findViewById(R.id.bg3);
		bg4=(LinearLayout)findViewById(R.id.bg4);
		bg5=(LinearLayout)findViewById(R.id.bg5);
		bg6=(LinearLayout)findViewById(R.id.bg6);
		bg7=(LinearLayout)findViewById(R.id.bg7);
		bg8=(LinearLayout)findViewById(R.id.bg8);
		bg9=(LinearLayout)findViewById(R.id.bg9);
		bg10=(LinearLayout)findViewById(R.id.bg10);

		f1=(LinearLayout)findViewById(R.id.f1);
		f2=(LinearLayout)findViewById(R.id.f2);
		f3=(LinearLayout)findViewById(R.id.f3);
		f4=(LinearLayout)findViewById(R.id.f4);
		f5=(LinearLayout)findViewById(R.id.f5);
		f6=(LinearLayout)findViewById(R.id.f6);
		f7=(LinearLayout)findViewById(R.id.f7);
		f8=(LinearLayout)findViewById(R.id.f8);
		f9=(LinearLayout)findViewById(R.id.f9);
		f10=(LinearLayout)findViewById(R.id.f10);

		// Field initializers run at construction, so moflineItems already holds a list when this
		// runs. loadMenu touches only that field.
		loadMenu();

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This is the same external_files folder under getFilesDir that
				// getCaptureImageOutputUri uses. mkdir returns false when the folder already
				// exists; the result is ignored, so repeated shares still work.
				File imagePath = new File(getFilesDir(), "external_files");
				imagePath.mkdir();
				// The file name is fixed, so each share overwrites the last shared image instead
				// of piling up files.
				File newFile = new File(imagePath.getPath(), "PhotoShare.jpg");

				// JPEG at quality 100 keeps the edit as close to lossless as JPEG allows. If
				// writing fails, or no photo is loaded yet, nothing is shared.
				try (FileOutputStream  file = new FileOutputStream(newFile)) {
					// Const.bmp_view is the current edited photo; it is null until one is loaded.
					if (!Const.bmp_view.compress(Bitmap.CompressFormat.JPEG, 100, file)) return;
				}catch (Exception ignored) { ignored.printStackTrace(); return; }

				// getUriForFile succeeds only when the authority matches a FileProvider declared
				// for the app and the file lies under a path that provider exposes. Otherwise it
				// throws IllegalArgumentException.
				Uri contentUri = FileProvider.getUriForFile(Frame1.this.getApplicationContext(), "com.quasaria.friendship.Photoeditor.provider", newFile);
				// The text extra carries the app's store link, built from the package name, and
				// the stream extra carries the photo. Setting the Uri as data together with
				// FLAG_GRANT_READ_URI_PERMISSION is what lets the receiving app open the content
				// Uri.
				Intent shareIntent = ShareCompat.IntentBuilder.from(Frame1.this)
						.getIntent()
						.setAction(Intent.ACTION_SEND)
						.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName())
						.putExtra(Intent.EXTRA_STREAM, contentUri)
						.setDataAndType(contentUri, "image/*")
						.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				// createChooser shows the app picker every time, even if the user has set a
				// default app for ACTION_SEND.
				startActivity(Intent.createChooser(shareIntent, "Share via"));
			}
		});

		button1=(ImageView)findViewById(R.id.more);
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The menu is anchored to button1 with Gravity.CENTER, no default style attribute
				// (0), and the PopupMenu style resource for its look.
				PopupMenu popupMenu = new PopupMenu(Frame1.this,button1, Gravity.CENTER, 0, R.style.PopupMenu);
				popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
				popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
					// The listener returns true for any item, so every click counts as handled
					// even when its id matches no case.
					switch (item.getItemId()) {
						case R.id.item1:
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// The privacy page Uri. startActivity hands it to whatever app handles
							// web links.
							intent.setData(Uri.parse(privacyurl));
							startActivity(intent);
							break;
						case R.id.item2:
							// ACTION_SENDTO with a mailto Uri built by Uri.fromParts from the
							// address in R.string.mail, so only email apps match. The subject is
							// FEEDBACK followed by the app name, and the body starts empty.
							Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",getString(R.string.mail), null));
							Email.putExtra(Intent.EXTRA_SUBJECT, "FEEDBACK "+getString(R.string.app_name));
							Email.putExtra(Intent.EXTRA_TEXT, "");
							startActivity(Intent.createChooser(Email, "Send email..."));
							break;

						case R.id.item3:
							// The market scheme opens the store app directly. NO_HISTORY keeps it
							// off the back stack, and NEW_DOCUMENT together with MULTIPLE_TASK
							// opens it as a task of its own.
							Intent rate =  new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +getPackageName()));
							rate.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |Intent.FLAG_ACTIVITY_NEW_DOCUMENT |Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
							try {
								startActivity(rate);
							} catch (ActivityNotFoundException e) {
								// Reached when no app handles the market scheme; the same listing
								// opens as a web page instead.
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +getPackageName())));
							}
							break;
					}
					return true;
					}
				});
				popupMenu.show();
			}
		});

		// The bg1 tile. Every background tile branches on Const.bmp_view: null shows the getphoto
		// dialog, and otherwise the tile loads its drawable, here v1, and opens ColorsView.
		bg1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if(Const.bmp_view==null){
					// The dialog is kept in the field dialog1 so that oncamera1 and ongallery1
					// can close it after starting a pick. A newer click replaces the reference to
					// an older dialog.
					dialog1 = new Dialog(Frame1.this);
					// requestWindowFeature must come before setContentView, because calling it
					// afterwards throws AndroidRuntimeException. Removing the title bar leaves
					// only the getphoto layout on screen.
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// A transparent window background lets the layout's own shape and corners show
					// instead of the default dialog frame.
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					// DialogAnimation supplies the enter and exit animations for this dialog's
					// window.
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					// A local ImageView from the dialog layout. It shadows the camera field for
					// the rest of this block.
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// oncamera1 cancels dialog1 before it starts the capture, so it relies
							// on dialog1 being set, which this block has just done.
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					// Empties the app cache directory every time a background is applied, before
					// the new bitmap is decoded.
					deleteCache( Frame1.this );
					// decodeResource scales the drawable by the ratio of the screen density to the
					// density of the folder the drawable came from, so its pixel size differs
					// between devices.
					Const.background_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.v1);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					// An identity Matrix over the full width and height gives a bitmap the same
					// size as the decoded one, and the library may return that same object. filter
					// true matters only for transforms that resample.
					Const.background_view = Bitmap.createBitmap(Const.background_view , 0,0, Const.background_view .getWidth(), Const.background_view.getHeight(), matrix, true);
					// These flags reach ColorsView through Const, not through intent extras; the
					// intent below carries none. They must therefore be set before startActivity.
					Const.nav = 0;
					Const.bglock=1;
					Const.bgval=1;
					final Intent intent = new Intent(Frame1.this,ColorsView.class);
					// ActivityOptions.makeCustomAnimation needs API 16, JELLY_BEAN. Older devices
					// start ColorsView without the zoom transition.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						// zoom_in plays on the entering ColorsView, and zoom_out plays on this
						// activity as it leaves.
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in,R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					}
					else startActivity(intent);
				}
			}
		});

		// The bg2 tile: the same branch as bg1, with drawable v2 as the background.
		bg2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					// Each tap builds a new dialog and stores it in dialog1, replacing any earlier
					// reference.
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else {
					deleteCache( Frame1.this );
					// Only the drawable differs from bg1. The flags and the target screen are the
					// same, so the chosen background reaches ColorsView only as the bitmap in
					// Const.background_view.
					Const.background_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.v2);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock = 1;
					Const.bgval = 1;
					final Intent intent = new Intent(Frame1.this, ColorsView.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in, R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					} else startActivity(intent);
				}
			}
		});


		// The bg3 tile. With a photo loaded it applies drawable v3.
		bg3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else {
					deleteCache( Frame1.this );
					Const.background_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.v3);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock = 1;
					Const.bgval = 1;
					final Intent intent = new Intent(Frame1.this, ColorsView.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in, R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					} else startActivity(intent);
				}
			}
		});

		// The bg4 tile, drawable v4.
		bg4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else {
					deleteCache( Frame1.this );

					// The decode allocates four bytes per pixel in the default ARGB_8888 config.
					// For example, a 1080 by 1920 drawable takes 1080 × 1920 × 4 = 8,294,400
					// bytes, about 8.3 MB.
					Const.background_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.v4);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock = 1;
					Const.bgval = 1;
					final Intent intent = new Intent(Frame1.this, ColorsView.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in, R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					} else startActivity(intent);
				}
			}
		});

		// The bg5 tile, drawable v5.
		bg5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else {
					deleteCache( Frame1.this );
					Const.background_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.v5);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
					Const.nav = 0;
					// bglock is 1 on every background and frame path. bgval is set on the
					// background path, whereas frame tiles set frval.
					Const.bglock = 1;
					Const.bgval = 1;
					final Intent intent = new Intent(Frame1.this, ColorsView.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in, R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					} else startActivity(intent);
				}
			}
		});

		// The bg6 tile, drawable v6.
		bg6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else {
					deleteCache( Frame1.this );
					Const.background_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.v6);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock = 1;
					Const.bgval = 1;
					final Intent intent = new Intent(Frame1.this, ColorsView.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in, R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					} else startActivity(intent);
				}
			}
		});

		// The bg7 tile, drawable v7.
		bg7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else {
					deleteCache( Frame1.this );
					Const.background_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.v7);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock = 1;
					Const.bgval = 1;
					final Intent intent = new Intent(Frame1.this, ColorsView.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in, R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					} else startActivity(intent);
				}
			}
		});

		// The bg8 tile, drawable v8.
		bg8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else {
					deleteCache( Frame1.this );
					Const.background_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.v8);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock = 1;
					Const.bgval = 1;
					final Intent intent = new Intent(Frame1.this, ColorsView.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in, R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					} else startActivity(intent);
				}
			}
		});

		// The bg9 tile, drawable v9.
		bg9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else {
					deleteCache( Frame1.this );
					Const.background_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.v9);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock = 1;
					Const.bgval = 1;
					final Intent intent = new Intent(Frame1.this, ColorsView.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in, R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					} else startActivity(intent);
				}
			}
		});

		// The bg10 tile, drawable v10, the last entry in mBgList.
		bg10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else {
					deleteCache( Frame1.this );
					Const.background_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.v10);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock = 1;
					Const.bgval = 1;
					final Intent intent = new Intent(Frame1.this, ColorsView.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in, R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					} else startActivity(intent);
				}
			}
		});

		// The f1 tile. Frame tiles follow the background pattern, but they write
		// Const.frames_view, set frval instead of bgval, and open ColorsView1.
		f1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					deleteCache( Frame1.this );
					// The new frame replaces any earlier Const.frames_view; Const.background_view
					// stays as it was.
					Const.frames_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.f1);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.frames_view = Bitmap.createBitmap(Const.frames_view , 0,0, Const.frames_view .getWidth(), Const.frames_view .getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock=1;
					// Only frval is set here. bgval is left alone, so any value an earlier
					// background tap put there remains.
					Const.frval=1;
					// Frames go to ColorsView1, while backgrounds go to ColorsView.
					final Intent intent = new Intent(Frame1.this,ColorsView1.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in,R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					}
					else startActivity(intent);
				}
			}
		});

		// The f2 tile, drawable f2.
		f2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without a photo no frame is applied; the tap turns into a request for a photo.
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					deleteCache( Frame1.this );
					Const.frames_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.f2);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.frames_view = Bitmap.createBitmap(Const.frames_view , 0,0, Const.frames_view .getWidth(), Const.frames_view .getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock=1;
					Const.frval=1;
					final Intent intent = new Intent(Frame1.this,ColorsView1.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in,R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					}
					else startActivity(intent);
				}
			}
		});

		// The f3 tile, drawable f3.
		f3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					deleteCache( Frame1.this );
					Const.frames_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.f3);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.frames_view = Bitmap.createBitmap(Const.frames_view , 0,0, Const.frames_view .getWidth(), Const.frames_view .getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock=1;
					Const.frval=1;
					final Intent intent = new Intent(Frame1.this,ColorsView1.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in,R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					}
					else startActivity(intent);
				}
			}
		});

		// The f4 tile, drawable f4.
		f4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					deleteCache( Frame1.this );
					Const.frames_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.f4);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.frames_view = Bitmap.createBitmap(Const.frames_view , 0,0, Const.frames_view .getWidth(), Const.frames_view .getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock=1;
					Const.frval=1;
					final Intent intent = new Intent(Frame1.this,ColorsView1.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in,R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					}
					else startActivity(intent);
				}
			}
		});

		// The f5 tile, drawable f5.
		f5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					deleteCache( Frame1.this );
					Const.frames_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.f5);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.frames_view = Bitmap.createBitmap(Const.frames_view , 0,0, Const.frames_view .getWidth(), Const.frames_view .getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock=1;
					Const.frval=1;
					final Intent intent = new Intent(Frame1.this,ColorsView1.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in,R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					}
					else startActivity(intent);
				}
			}
		});

		// The f6 tile, drawable f6.
		f6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					deleteCache( Frame1.this );
					Const.frames_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.f6);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.frames_view = Bitmap.createBitmap(Const.frames_view , 0,0, Const.frames_view .getWidth(), Const.frames_view .getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock=1;
					Const.frval=1;
					final Intent intent = new Intent(Frame1.this,ColorsView1.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in,R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					}
					else startActivity(intent);
				}
			}
		});

		// The f7 tile, drawable f7.
		f7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					deleteCache( Frame1.this );
					Const.frames_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.f7);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.frames_view = Bitmap.createBitmap(Const.frames_view , 0,0, Const.frames_view .getWidth(), Const.frames_view .getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock=1;
					Const.frval=1;
					final Intent intent = new Intent(Frame1.this,ColorsView1.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in,R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					}
					else startActivity(intent);
				}
			}
		});

		// The f8 tile, drawable f8.
		f8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					deleteCache( Frame1.this );
					Const.frames_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.f8);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.frames_view = Bitmap.createBitmap(Const.frames_view , 0,0, Const.frames_view .getWidth(), Const.frames_view .getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock=1;
					Const.frval=1;
					final Intent intent = new Intent(Frame1.this,ColorsView1.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in,R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					}
					else startActivity(intent);
				}
			}
		});

		// The f9 tile, drawable f9.
		f9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					deleteCache( Frame1.this );
					Const.frames_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.f9);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.frames_view = Bitmap.createBitmap(Const.frames_view , 0,0, Const.frames_view .getWidth(), Const.frames_view .getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock=1;
					Const.frval=1;
					final Intent intent = new Intent(Frame1.this,ColorsView1.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in,R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					}
					else startActivity(intent);
				}
			}
		});

		// The f10 tile, drawable f10, the last frame tile.
		f10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					deleteCache( Frame1.this );
					Const.frames_view = BitmapFactory.decodeResource(Frame1.this.getResources(), R.drawable.f10);
					final float scale = Frame1.this.getResources().getDisplayMetrics().density;
					Matrix matrix = new Matrix();
					Const.frames_view = Bitmap.createBitmap(Const.frames_view , 0,0, Const.frames_view .getWidth(), Const.frames_view .getHeight(), matrix, true);
					Const.nav = 0;
					Const.bglock=1;
					Const.frval=1;
					final Intent intent = new Intent(Frame1.this,ColorsView1.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this,
								R.anim.zoom_in,R.anim.zoom_out);
						startActivity(intent, options.toBundle());
					}
					else startActivity(intent);
				}
			}
		});

		// Opens the larger background list. Unlike the tiles, it neither decodes a bitmap nor
		// clears the cache; it only sets framesval.
		morebgs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					// framesval is 0 here and 1 in moreframes, which is the only difference
					// between the two launches of offbgActivity2.
					Const.framesval=0;
					Intent intent=new Intent(Frame1.this,offbgActivity2.class);
					// Started without custom animation options, so the default transition plays.
					startActivity(intent);
				}
			}
		});

		moreframes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog1 = new Dialog(Frame1.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.getphoto);
					dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
					ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
					camera.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera1();
						}
					});
					ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
					gallery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery1();
						}
					});
					dialog1.show();
				}else{
					// Sets framesval to 1 before making the same launch that morebgs makes with 0.
					Const.framesval=1;
					Intent intent=new Intent(Frame1.this,offbgActivity2.class);
					startActivity(intent);
				}
			}
		});

		// The crop, cut, effects and erase tools use the popup2 dialog stored in the dialog
		// field, separate from dialog1. oncamera2 and ongallery2 close this one.
		cropimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without a photo, crop shows popup2, which has its own camera and gallery rows
				// and a close button.
				if(Const.bmp_view==null){
					dialog = new Dialog(Frame1.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.popup2);
					TextView text = (TextView) dialog.findViewById(R.id.textView);
					text.setText("Please Add Photo");
					// 17 is Gravity.CENTER, which centres the text both horizontally and
					// vertically.
					text.setGravity(17);
					// Back or a tap outside the dialog also dismisses it.
					dialog.setCancelable(true);
					LinearLayout cameran = (LinearLayout)dialog.findViewById(R.id.cameraN);
					LinearLayout galleryn = (LinearLayout)dialog.findViewById(R.id.galleryN);
					cameran.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// oncamera2 cancels the dialog field, which this block has just set.
							oncamera2();
						}
					});
					galleryn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery2();
						}
					});
					Button dialogButton = (Button) dialog.findViewById(R.id.button);
					dialogButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Reads the dialog field, so it cancels whichever dialog was stored
							// there most recently.
							dialog.cancel();
						}
					});
					dialog.show();
				}else{
					// freeMemory and deleteCache run before every tool launch, so each tool starts
					// with the cache directory emptied.
					freeMemory();
					deleteCache( Frame1.this );
					// Fully qualified, but this is the same Crop class that onActivityResult opens
					// after a pick.
					Intent intent = new Intent(Frame1.this ,com.quasaria.friendship.Photoeditor.Crop.class);
					startActivity(intent);
				}
			}
		});

		// The cut tool: the popup2 flow when there is no photo, and CutNew when there is one.
		cutimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog = new Dialog(Frame1.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.popup2);
					TextView text = (TextView) dialog.findViewById(R.id.textView);
					text.setText("Please Add Photo");
					text.setGravity(17);
					dialog.setCancelable(true);
					// Here the close button is looked up before the camera and gallery rows. The
					// order makes no difference, because every listener is set before show.
					Button dialogButton = (Button) dialog.findViewById(R.id.button);
					LinearLayout cameran = (LinearLayout)dialog.findViewById(R.id.cameraN);
					LinearLayout galleryn = (LinearLayout)dialog.findViewById(R.id.galleryN);
					cameran.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera2();
						}
					});
					galleryn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery2();
						}
					});
					dialogButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog.cancel();
						}
					});
					dialog.show();
				}else{
					freeMemory();
					deleteCache( Frame1.this );
					Intent intent = new Intent(Frame1.this ,CutNew.class);
					startActivity(intent);
				}
			}
		});

		// The effects tool, with the same gate as crop.
		effects3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog = new Dialog(Frame1.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.popup2);
					TextView text = (TextView) dialog.findViewById(R.id.textView);
					text.setText("Please Add Photo");
					text.setGravity(17);
					dialog.setCancelable(true);
					Button dialogButton = (Button) dialog.findViewById(R.id.button);
					LinearLayout cameran = (LinearLayout)dialog.findViewById(R.id.cameraN);
					LinearLayout galleryn = (LinearLayout)dialog.findViewById(R.id.galleryN);
					cameran.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera2();
						}
					});
					galleryn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery2();
						}
					});
					dialogButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog.cancel();
						}
					});
					dialog.show();
				}else{
					freeMemory();
					deleteCache( Frame1.this );
					Intent intent = new Intent(Frame1.this ,EffectActivity3.class);
					startActivity(intent);
				}
			}
		});

		// The erase tool. With a photo loaded it opens EraseActivity.
		eraseimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Const.bmp_view==null){
					dialog = new Dialog(Frame1.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.popup2);
					TextView text = (TextView) dialog.findViewById(R.id.textView);
					text.setText("Please Add Photo");
					text.setGravity(17);
					dialog.setCancelable(true);
					Button dialogButton = (Button) dialog.findViewById(R.id.button);
					LinearLayout cameran = (LinearLayout)dialog.findViewById(R.id.cameraN);
					LinearLayout galleryn = (LinearLayout)dialog.findViewById(R.id.galleryN);
					cameran.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							oncamera2();
						}
					});
					galleryn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ongallery2();
						}
					});
					dialogButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog.cancel();
						}
					});
					dialog.show();
				}else{
					freeMemory();
					deleteCache( Frame1.this );
					Intent intent = new Intent(Frame1.this ,EraseActivity.class);
					startActivity(intent);
				}
			}
		});

		// Runs after all listeners are set. Because Const.bmp_view is static, a photo loaded
		// before this activity was created appears at once and the photo area becomes visible.
		if (Const.bmp_view != null){
			img.setImageBitmap(Const.bmp_view);
			campic.setVisibility(View.VISIBLE);
		}

		// The camera row on the main screen. It skips the dialog and needs both permissions
		// through checkPermission.
		camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (checkPermission()){
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(Frame1.this, Manifest.permission.CAMERA
					)!= PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(Frame1.this, readStorage()
					)!= PackageManager.PERMISSION_GRANTED){
						ActivityCompat.requestPermissions(Frame1.this, new String[]{readStorage(),Manifest.permission.CAMERA}, PERMISSION_REQUEST);
					}
					else{
						// Starts the capture. Its result arrives in onActivityResult, which opens
						// Crop.
						startActivityForResult(getPickImageChooserIntent(), REQUEST_TAKE_PHOTO);
					}}else{
					// If either permission is missing, both are requested, and the user has to tap
					// the row again afterwards.
					requestPermission();
				}
			}
		});

		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A gallery pick needs only storage-read permission; camera permission is not
				// checked before it.
				if (ContextCompat.checkSelfPermission(Frame1.this, readStorage()) == PackageManager.PERMISSION_GRANTED){

					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(Frame1.this, Manifest.permission.CAMERA
					)!= PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(Frame1.this, readStorage()
					)!= PackageManager.PERMISSION_GRANTED){
						ActivityCompat.requestPermissions(Frame1.this, new String[]{readStorage(),Manifest.permission.CAMERA}, PERMISSION_REQUEST);
					}else{
						// The picked image comes back through onActivityResult under the same
						// request code as a capture.
						startActivityForResult(getPickImageChooserIntentgallery(), REQUEST_TAKE_PHOTO);
					}}else{
					requestPermission();
				}
			}
		});
	}

	/**
	 * Called from the camera icon in the getphoto dialog. dialog1 must be non-null, which holds
	 * because only dialog1's own icon calls this method.
	 */
	public void oncamera1() {
		if (checkPermission()){
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(Frame1.this, Manifest.permission.CAMERA
			)!= PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(Frame1.this, readStorage()
			)!= PackageManager.PERMISSION_GRANTED){
				ActivityCompat.requestPermissions(Frame1.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
			}else{
				// The dialog is cancelled first, so it is no longer showing when the user returns
				// from the camera.
				dialog1.cancel();
				startActivityForResult(getPickImageChooserIntent(), REQUEST_TAKE_PHOTO);
			}

		}else{
			// Without both permissions the dialog stays open and both permissions are requested.
			requestPermission();
		}
	}

	/**
	 * The gallery counterpart of oncamera1 for the getphoto dialog, gated on storage-read
	 * permission only.
	 */
	public void ongallery1() {
		if (ContextCompat.checkSelfPermission(Frame1.this, readStorage()) == PackageManager.PERMISSION_GRANTED){

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(Frame1.this, Manifest.permission.CAMERA
			)!= PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(Frame1.this, readStorage()
			)!= PackageManager.PERMISSION_GRANTED){
				ActivityCompat.requestPermissions(Frame1.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
			}else{
				// Cancels dialog1 before the pick, for the same reason as oncamera1.
				dialog1.cancel();
				startActivityForResult(getPickImageChooserIntentgallery(), REQUEST_TAKE_PHOTO);
			}	}else{
			requestPermission();
		}
	}

	/**
	 * Only called from the popup2 dialog. It cancels the dialog field, not dialog1.
	 */
	public void oncamera2() {
		if (checkPermission()){
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(Frame1.this, Manifest.permission.CAMERA
			)!= PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(Frame1.this, readStorage()
			)!= PackageManager.PERMISSION_GRANTED){
				ActivityCompat.requestPermissions(Frame1.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
			}else{
				// Cancels popup2 before the capture, so it is gone when the camera returns.
				dialog.cancel();
				startActivityForResult(getPickImageChooserIntent(), REQUEST_TAKE_PHOTO);
			}
		}else{
			requestPermission();
		}
	}

	/**
	 * The gallery counterpart of oncamera2. It closes the popup2 dialog held in the dialog field.
	 */
	public void ongallery2() {
		if (ContextCompat.checkSelfPermission(Frame1.this, readStorage()) == PackageManager.PERMISSION_GRANTED){
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(Frame1.this, Manifest.permission.CAMERA
			)!= PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(Frame1.this, readStorage()
			)!= PackageManager.PERMISSION_GRANTED){
				ActivityCompat.requestPermissions(Frame1.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
			}else{
				// The dialog field must be non-null here, which holds because only popup2's
				// gallery row calls this method.
				dialog.cancel();
				startActivityForResult(getPickImageChooserIntentgallery(), REQUEST_TAKE_PHOTO);
			}}else{
			requestPermission();
		}
	}

	/**
	 * Returns a plain ACTION_IMAGE_CAPTURE intent, not a chooser. EXTRA_OUTPUT tells the camera
	 * app to write the full-size picture to the img.jpg Uri, so the result intent usually carries
	 * no data Uri.
	 */
	public Intent getPickImageChooserIntent() {
		Uri outputFileUri = getCaptureImageOutputUri();
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
		return cameraIntent;
	}

	public Intent getPickImageChooserIntentgallery() {
		// ACTION_PICK over external images. The data of the returned intent is the content Uri of
		// the picked image, which getPickImageResultUri passes on.
		Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		return galleryIntent;
	}

	/**
	 * Builds the Uri of external_files/img.jpg under getFilesDir. It is called once to start the
	 * capture and again in getPickImageResultUri; both calls name the same file, so the second
	 * call returns the Uri the camera wrote to.
	 */
	private Uri getCaptureImageOutputUri() {
		File imagePath = new File(getFilesDir(), "external_files");
		imagePath.mkdir();
		// The name is fixed, so each capture overwrites the previous one.
		File newFile = new File(imagePath.getPath(), "img" + ".jpg");
		// The authority must match the FileProvider declared for the app, the same one the share
		// handler uses.
		return FileProvider.getUriForFile(this, "com.quasaria.friendship.Photoeditor.provider", newFile);
	}

	/**
	 * Asks for storage and camera together under PERMISSION_REQUEST. No onRequestPermissionsResult is
	 * handled here, so the user has to tap again after granting.
	 */
	private void requestPermission(){
		ActivityCompat.requestPermissions(this, new String[]{readStorage(),Manifest.permission.CAMERA}, PERMISSION_REQUEST);}

	/** The storage-read permission: from Android 13 on it is READ_MEDIA_IMAGES, as the old one is never granted. */
	private static String readStorage() {
		// TIRAMISU is API 33, and below it READ_EXTERNAL_STORAGE is returned. For example, on API
		// 34 this returns READ_MEDIA_IMAGES, and on API 30 it returns READ_EXTERNAL_STORAGE.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
	}

	/**
	 * True only when both storage-read and camera permission are granted. Missing either one sends
	 * the camera buttons to requestPermission; the gallery buttons need storage-read only.
	 */
	private boolean checkPermission(){
		return ((ContextCompat.checkSelfPermission(this, readStorage()) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED));}

	/**
	 * Builds sticker entries from parallel arrays indexed by position in mStickerList. The
	 * name comes from list, the drawable from mStickerList and the id from mStickerNumList, so
	 * entry i in each array describes the same sticker.
	 */
	private void loadstickers() {
		// The list is cleared only once it holds at least mStickerList.length (three) items. A
		// second call that finds three items clears them and adds three again, so the list ends at
		// three. If some other code left two items in the list, they are kept and the list ends
		// with five.
		if (mRecyclerViewItems.size() >= mStickerList.length)
			mRecyclerViewItems.clear();

		// The loop indexes list and mStickerNumList by i up to mStickerList.length. Both arrays
		// hold six entries, more than the three the loop needs.
		for (int i = 0; i < mStickerList.length; i++) {
			String name=list[i];
			int k=mStickerList[i];
			int stickid=mStickerNumList[i];

			// A debug log line for each sticker, showing its index and drawable id.
			Log.d("contdada " + i, "k:asasas " + k);

			// Built from the index, the name, the drawable and the sticker id. The menustck field
			// is then overwritten on the next pass.
			menustck= new newstickr(i,name,k,stickid);
			mRecyclerViewItems.add(menustck);
		}

	}

	private void loadMenu()
	{
		// Reads moflineItems through its getter and stores it back, so the field keeps the same
		// list object it had at construction.
		moflineItems= getoflineItems();
	}

	public List<Object> getoflineItems(){ return moflineItems; }
	/**
	 * Declared after the methods, but its initializer still runs at construction, so the list is
	 * non-null when onCreate calls loadMenu.
	 */
	private List<Object> moflineItems=new ArrayList<>();

	/**
	 * Both getters return the live lists, not copies, so any changes a caller makes appear in
	 * place.
	 */
	public List<Object> getRecyclerViewItems() { return mRecyclerViewItems; }
	public List<Object> getRecyclerViewItems1() { return mRecyclerViewItems1; }

	/**
	 * Every successful result from this activity's requests lands here, whatever the requestCode.
	 * A cancelled capture or pick (RESULT_CANCELED) does nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		if (resultCode == RESULT_OK) {
			// The Uri reaches Crop only through Const.imguri; Crop is started with no extras.
			Const.imguri = getPickImageResultUri(result);
			freeMemory();
			deleteCache( Frame1.this );
			// imgsts is reset to 0 before each new image reaches Crop.
			Const.imgsts=0;
			Intent intent = new Intent(Frame1.this ,Crop.class);
			startActivity(intent);
		}
	}

	/**
	 * Starts by assuming a camera result. For example, a gallery pick returns an intent whose data
	 * is a content Uri and whose action is null, so isCamera becomes false and that Uri is
	 * returned.
	 */
	public Uri getPickImageResultUri(Intent data) {
		boolean isCamera = true;
		// A result with a data Uri counts as a camera result only if its action is
		// ACTION_IMAGE_CAPTURE. A null intent or null data leaves isCamera true.
		if (data != null && data.getData() != null) {
			String action = data.getAction();
			isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
		}
		// When isCamera is true the capture Uri is rebuilt, and data is never read. Only the false
		// branch uses data, which the check above has shown to be non-null.
		return isCamera ? getCaptureImageOutputUri() : data.getData();
	}

	/**
	 * A static nested helper with no link to the activity instance; any caller with a Context can
	 * use it.
	 */
	public static class InternetConnection {
		public static boolean checkConnection(Context context) {
			final ConnectivityManager connMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when there is no default network, and that case
			// falls through to false.
			final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

			if (activeNetwork != null) { // connected to the internet
				// Only Wi-Fi and mobile networks count, so an active network of any other type,
				// such as Ethernet, also gives false. An active network does not prove that the
				// internet can be reached.
				if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
					// connected to wifi
					return true;
				} else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
					// connected to mobile data
					return true;
				}
			}
			return false;
		}
	}


	/**
	 * Runs pending finalizers, then asks for garbage collection twice. Both gc calls are hints
	 * that the runtime may ignore, so no amount of freed memory is promised.
	 */
	public void freeMemory() {
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

	/**
	 * Deletes the whole cache directory tree returned by getCacheDir, the directory itself
	 * included. Any exception is printed and swallowed, so callers carry on as if the deletion
	 * worked.
	 */
	public static void deleteCache(Context context) {
		try {
			File dir = context.getCacheDir();
			deleteDir(dir);
		} catch (Exception e) {
			e.printStackTrace();}
	}
	/**
	 * Works depth-first: children are deleted before their directory, because File.delete fails on
	 * a non-empty directory. The first failure stops the walk and returns false, leaving later
	 * entries in place. A null path or one that does not exist returns false.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			// Example: a cache holding a.txt and sub/b.txt. a.txt is deleted, then the call for
			// sub deletes b.txt and then sub, and finally cache itself is deleted; the result is
			// true.
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) return false;}
			return dir.delete();
		} else if(dir!= null && dir.isFile()) return dir.delete();
		else return false;
	}

	/**
	 * Overrides back without calling super, so back never closes the screen directly; it only
	 * opens the exit dialog.
	 */
	@Override
	public void onBackPressed() {
		// A local final Dialog, separate from the dialog field, so the exit dialog and the tool
		// dialogs never overwrite each other.
		final Dialog dialog = new Dialog(Frame1.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.exit2);
		TextView text = (TextView) dialog.findViewById(R.id.textView);
		text.setText("Do you want to exit app ?");
		text.setGravity(17);
		// A transparent window background, as in the getphoto dialog, so the exit2 layout shows
		// its own shape.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCancelable(true);
		Button yesbt = (Button) dialog.findViewById(R.id.button);
		// Only the yes button gets its label here; the no button keeps the text from the exit2
		// layout.
		yesbt.setText("Yes");
		Button nobt = (Button) dialog.findViewById(R.id.button2);
		yesbt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// finishAffinity closes this activity and every activity below it in the task that
				// shares its affinity, so the whole editor stack ends, not just this screen.
				Frame1.this.finishAffinity();
			}
		});
		nobt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// cancel only dismisses the dialog, and the activity stays open.
				dialog.cancel();
			}
		});
		dialog.show();
	}
}
