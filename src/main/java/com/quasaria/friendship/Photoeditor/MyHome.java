/*
 * Shows the image files kept in two external-storage folders, the photo directory named by
 * AppUtility.photodir and a favorites folder, in a two-column staggered grid, with a two-tab bar
 * to switch between them. onCreate sets up a fullscreen window and starts the ad loads. It then
 * binds an adapter to the still-empty photo list and scans the photo folder once; after that, each
 * tab selection rescans the folder for that tab. Every scan lists the folder, sorts it newest
 * first, wraps each file in a photoMovie and gives a new adapter that list plus the shared
 * native-ad list mNativeAds2. A second chain of native-ad requests (loadNativeAd4 and
 * loadNativeAd5) requests ads one after another and then splices them into the lists from position
 * 10 onward.
 */
package com.quasaria.friendship.Photoeditor;

import android.content.Context;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.tabs.TabLayout;
import com.quasaria.friendship.Photoeditor.util.AppUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MyHome extends AppCompatActivity {


    /**
     * Ad unit id read from the string resources in onCreate and given to the interstitial before
     * its first load.
     */
    private String interstiaid;

    /**
     * Created and loaded in onCreate with adRequest.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;

    AppUtility appUtility;

    RewardedVideoAd mRewardedVideoAd;

    /**
     * Result of the most recent folder scan. Both tabs and the first scan in onCreate overwrite
     * it, so it holds only the last folder listed, sorted newest first.
     */
    private File[] listFile;

    /**
     * Absolute paths of the last scan, at the same sorted index as listFile.
     */
    private String[] FilePathStrings;
    /**
     * Plain file names of the last scan, at the same sorted index as listFile and FilePathStrings.
     */
    private String[] FileNameStrings;
    String[] FileNameStringsnm1 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    String url = "https://studio.example/app_services/webservice/get_appimages.php";
    final Context context = this;

    private TabLayout tabLayout;
    private TextView photo1;
    private TextView photo2;

    String AD_UNIT_ID;
    String APP_ID;

    Button exit, cancel;

    private RecyclerView m_Recycler1;


    /**
     * Items for the Photos grid. It holds photoMovie entries and, after insertAdsInMenuItems4,
     * NativeAd objects between them, which is why its element type is Object.
     */
    private List<Object> movies3;

    /**
     * Set to 0 before the first scan.
     */
    private int tabposition;
    photo_ofline myPhotoAdapter4;

    AdLoader adLoader2;
    /**
     * The ads this screen has loaded. Every adapter in this class receives this list.
     */
    public List<UnifiedNativeAd> mNativeAds2 = new ArrayList<>();


    /**
     * Number of files found by the last connected scan of the photo folder; an offline scan leaves
     * it unchanged.
     */
    private int itemcount4;
    /**
     * Number of native ads to chain for the photo list, one per full ten files: 25 files give 2
     * and 9 files give 0.
     */
    private int count_ads4;
    /**
     * Height the toolbar container slides up by when hidden; set in initComponent.
     */
    private int mToolbarHeight;
    private LinearLayout mToolbarContainer;

    /**
     * Items for the Favorites grid, built the same way as movies3 and shown by the fav_ofline
     * adapter.
     */
    private List<Object> favmovies3;
    fav_ofline myfavPhotoAdapter;
    /**
     * File count of the last connected favorites scan.
     */
    private int itemcount5;
    /**
     * One ad per full ten favorites, computed the same way as count_ads4.
     */
    private int count_ads5;
    /**
     * Ads collected by the loadNativeAd4 chain and spliced into movies3.
     */
    private List<NativeAd> mNativeAds4 = new ArrayList<>();
    /**
     * Ads collected by the loadNativeAd5 chain and spliced into favmovies3; cleared on each
     * Favorites selection.
     */
    private List<NativeAd> mNativeAds5 = new ArrayList<>();

    /**
     * Starts at 0; favloadMenu4 sets it to 1 when it binds the favorites grid.
     */
    public int myphoto = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent pixel format for the window surface.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_photo);

        // Fade-in on entry; onBackPressed applies the same pair on exit.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


        // The same RecyclerView is also stored in m_Recycler1. The local final copy is used for
        // the padding, the first layout manager and the scroll listener; the field is used
        // whenever an adapter is bound.
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        m_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view);


        interstiaid = this.getString(R.string.interstial);
        // Initializes the Mobile Ads SDK before the interstitial and native loaders below send
        // requests.
        MobileAds.initialize(this);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        // Starts the interstitial load now, so the ad can be ready later without delaying the
        // screen.
        mInterstitialAd.loadAd(adRequest);

        mToolbarContainer = (LinearLayout) findViewById(R.id.toolbarContainer);
        // Must come before the tab listener and the scan at the end of onCreate, since both call
        // methods on appUtility, which is created here, and onHide reads mToolbarHeight, which is
        // also set here.
        initComponent();

        // Starts the unified native-ad request whose results fill mNativeAds2, the list every
        // adapter here receives; ads that arrive after an adapter is built are added to the same
        // list object.
        loadnativeAdnew();

        // Top padding is the toolbar height plus the tab height, so that the first grid rows start
        // below the toolbar container instead of under it.
        int space = Utils.getToolbarHeight(this);
        space += Utils.getTabsHeight(this);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), space,
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        // Temporary layout; loadMenu4 at the end of this setup swaps it for a two-column staggered
        // grid on the same view.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Ties the toolbar container's vertical offset to scrolling: it moves with the scroll
        // distance while dragging, then snaps fully shown or fully hidden.
        recyclerView.addOnScrollListener(new HidingScrollListener(this) {
            @Override
            public void onMoved(int distance) {
                // Negative distance moves the container up by as many pixels as the list has
                // scrolled.
                mToolbarContainer.setTranslationY(-distance);
            }

            @Override
            public void onShow() {
                // Slides back to offset 0, decelerating at the end.
                mToolbarContainer.animate().translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2)).start();
            }

            @Override
            public void onHide() {
                // Slides up by the full toolbar height so that it leaves the screen, accelerating
                // as it goes.
                mToolbarContainer.animate().translationY(-mToolbarHeight)
                        .setInterpolator(new AccelerateInterpolator(2)).start();
            }

        });

        // Reset to 0 each time the activity is created. Only the Favorites branch of the tab
        // listener sets it to 1, and selecting Photos does not set it back.
        Const.favval=0;
        movies3 = new ArrayList<>();
        favmovies3 = new ArrayList<>();


        tabLayout = (TabLayout) findViewById(R.id.tabLayout);


        tabLayout.addTab(tabLayout.newTab().setText("Photos"));
        tabLayout.addTab(tabLayout.newTab().setText("Favorites"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.black));
        tabLayout.setTabTextColors(getResources().getColor(R.color.graytextcolor), getResources().getColor(R.color.btntextcolor2));
        // The height is in pixels.
        tabLayout.setSelectedTabIndicatorHeight(8);

        // Binds a grid and adapter to movies3 while it is still empty; the scan at the end of
        // onCreate then fills that same list object.
        loadMenu4();

        //first time on my photo  loading
        tabposition =0;
        // The listener is attached only below, so this selection does not trigger a scan; the
        // first photo scan runs at the end of onCreate instead.
        tabLayout.getTabAt(0).select();


        // Each newly selected tab rescans its folder from disk and installs a fresh layout manager
        // and adapter. Reselecting the current tab does nothing, so it does not refresh the grid.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                switch (tab.getPosition()) {
                    case 0:

                        // Empties the list before the rescan so that files are not listed twice.
                        // If the storage check below fails, the list stays empty and the adapter
                        // that is already bound is left in place.
                        movies3.clear();

                        // Both branches scan the same way. Only the connected branch also updates
                        // itemcount4 and count_ads4.
                        if (InternetConnection.checkConnection(MyHome.this.context)) {

                            // The scan runs only when external storage is present and writable;
                            // otherwise nothing is rebound and the previous tab's grid stays on
                            // screen.
                            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {

                                String ExternalStorageDirectoryPath = Environment
                                        .getExternalStorageDirectory()
                                        .getAbsolutePath();

                                // Relative path joined onto the root of external storage.
                                String targetPath = AppUtility.photodir;

                                File targetDirectory = new File(ExternalStorageDirectoryPath, targetPath);

                                // Creates the folder when it is missing, so that a first run lists
                                // an empty directory. listFiles can still return null, for example
                                // when the path is not a directory, which the null check covers.
                                if (!targetDirectory.exists()) {
                                    targetDirectory.mkdirs();
                                }

                                listFile = targetDirectory.listFiles();


                                if (listFile != null) {

                                    // Sized to the file count and filled in sorted order below.
                                    FilePathStrings = new String[listFile.length];
                                    FileNameStrings = new String[listFile.length];

                                    Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);


                                    // Sort files according to date, newest first
                                    Arrays.sort(listFile, new Comparator() {
                                        // Orders by lastModified, newest first: times 100, 300 and
                                        // 200 sort to 300, 200, 100. Equal times compare as 0.
                                        // Comparing with > and < rather than subtracting keeps the
                                        // int result correct for any pair of long timestamps.
                                        public int compare(Object o1, Object o2) {

                                            if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                                                return -1;
                                            } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                                                return +1;
                                            } else {
                                                return 0;
                                            }
                                        }

                                    });

                                    // After the sort, index i is the newest-first position.
                                    // photoMovie receives that index as its first and last
                                    // arguments, with the file name and absolute path between
                                    // them.
                                    for (int i = 0; i < listFile.length; i++) {

                                        FilePathStrings[i] = listFile[i].getAbsolutePath();
                                        FileNameStrings[i] = listFile[i].getName();

                                        Log.d("FilePathStrings[i]: " + i, "i: " + i);


                                        // after sort


                                        Log.i("Pre sorted","File last modified @ : "
                                                + new Date(listFile[i].lastModified()).toString());

                                        photoMovie photomovies = new photoMovie(i, listFile[i].getName(), listFile[i].getAbsolutePath(), i);

                                        movies3.add(photomovies);

                                    }

                                }

                                // A null listing counts as zero files. count_ads4 is a
                                // whole-number division: 10 to 19 files give 1 ad.
                                itemcount4 = listFile != null ? listFile.length : 0;
                                count_ads4 = itemcount4 / 10;

                                // getRecyclerViewItems4 returns the movies3 field itself, so this
                                // assignment keeps the same list.
                                movies3 = getRecyclerViewItems4();

                                Log.d("movies1122: " + movies3.size(), "movies1212: " + movies3.size());

                                // Two columns laid out vertically; items in each column stack by
                                // their own heights.
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                                m_Recycler1.setLayoutManager(layoutManager);
                                // Lets RecyclerView skip a full layout pass when item contents
                                // change, since the view's own size does not depend on the
                                // adapter.
                                m_Recycler1.setHasFixedSize(true);
                                m_Recycler1.setAnimation(null);

                                // A new adapter each time, given the current items and whatever
                                // unified native ads have arrived in mNativeAds2 so far.
                                myPhotoAdapter4 = new photo_ofline(context, movies3, mNativeAds2);

                                System.out.println("movies3" + movies3);
                                m_Recycler1.setAdapter(myPhotoAdapter4);

                            }
                        }else{

                            // Same scan as the connected branch above, except that itemcount4 and
                            // count_ads4 keep their earlier values.
                            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {

                                String ExternalStorageDirectoryPath = Environment
                                        .getExternalStorageDirectory()
                                        .getAbsolutePath();

                                String targetPath = AppUtility.photodir;

                                File targetDirectory = new File(ExternalStorageDirectoryPath, targetPath);

                                if (!targetDirectory.exists()) {
                                    targetDirectory.mkdirs();
                                }

                                listFile = targetDirectory.listFiles();


                                if (listFile != null) {

                                    FilePathStrings = new String[listFile.length];
                                    FileNameStrings = new String[listFile.length];

                                    Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);


                                    // Sort files according to date, newest first
                                    Arrays.sort(listFile, new Comparator() {
                                        public int compare(Object o1, Object o2) {

                                            if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                                                return -1;
                                            } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                                                return +1;
                                            } else {
                                                return 0;
                                            }
                                        }

                                    });

                                    for (int i = 0; i < listFile.length; i++) {

                                        FilePathStrings[i] = listFile[i].getAbsolutePath();
                                        FileNameStrings[i] = listFile[i].getName();

                                        Log.d("FilePathStrings[i]: " + i, "i: " + i);


                                        // after sort


                                        Log.i("Pre sorted","File last modified @ : "
                                                + new Date(listFile[i].lastModified()).toString());

                                        photoMovie photomovies = new photoMovie(i, listFile[i].getName(), listFile[i].getAbsolutePath(), i);

                                        movies3.add(photomovies);

                                    }

                                }


                                movies3 = getRecyclerViewItems4();

                                Log.d("movies1122: " + movies3.size(), "movies1212: " + movies3.size());

                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                                m_Recycler1.setLayoutManager(layoutManager);
                                m_Recycler1.setHasFixedSize(true);
                                m_Recycler1.setAnimation(null);

                                myPhotoAdapter4 = new photo_ofline(context, movies3, mNativeAds2);

                                System.out.println("movies3" + movies3);
                                m_Recycler1.setAdapter(myPhotoAdapter4);

                            }

                        }

                        break;


                    case 1:

                        // Drops ads left from an earlier favorites load, so that the loadNativeAd5
                        // chain starts from an empty list.
                        mNativeAds5.clear();


                        favmovies3.clear();

                        // Stays 1 after this point, even if Photos is selected again, until the
                        // activity is recreated.
                        Const.favval=1;

                        if (InternetConnection.checkConnection(context)){

                            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {

                                String ExternalStorageDirectoryPath = Environment
                                        .getExternalStorageDirectory()
                                        .getAbsolutePath();

                                // The leading slash is resolved against the storage root by File's
                                // parent-child constructor, so this names a favorites folder
                                // directly under that root.
                                String targetPath = "/favorites";

                                File targetDirectory = new File(ExternalStorageDirectoryPath, targetPath);

                                if (!targetDirectory.exists()) {
                                    targetDirectory.mkdirs();
                                }

                                // Overwrites the listing shared with the Photos tab;
                                // FilePathStrings and FileNameStrings now describe favorites.
                                listFile = targetDirectory.listFiles();


                                if (listFile != null) {

                                    FilePathStrings = new String[listFile.length];
                                    FileNameStrings = new String[listFile.length];

                                    Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);

                                    // Sort files according to date, newest first
                                    Arrays.sort(listFile, new Comparator() {
                                        public int compare(Object o1, Object o2) {

                                            if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                                                return -1;
                                            } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                                                return +1;
                                            } else {
                                                return 0;
                                            }
                                        }

                                    });


                                    for (int i = 0; i < listFile.length; i++) {


                                        FilePathStrings[i] = listFile[i].getAbsolutePath();
                                        FileNameStrings[i] = listFile[i].getName();

                                        Log.d("FilePathStrings[i]: " + i, "i: " + i);

                                        // after sort
                                        Log.i("Pre sorted","File last modified @ : "
                                                + new Date(listFile[i].lastModified()).toString());

                                        photoMovie photomovies = new photoMovie(i, listFile[i].getName(), listFile[i].getAbsolutePath(), i);

                                        favmovies3.add(photomovies);

                                    }

                                }

                                // The favorites file count and the number of ads at one per ten
                                // files: 32 favorites give 3.
                                itemcount5 = listFile != null ? listFile.length : 0;
                                count_ads5 = itemcount5 / 10;

                                // favgetRecyclerViewItems4 returns the favmovies3 field itself, so
                                // the list object is unchanged.
                                favmovies3 = favgetRecyclerViewItems4();

                                Log.d("movies1122: " + favmovies3.size(), "movies1212: " + favmovies3.size());

                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                                m_Recycler1.setLayoutManager(layoutManager);
                                m_Recycler1.setHasFixedSize(true);
                                m_Recycler1.setAnimation(null);

                                // Favorites use the fav_ofline adapter but share the same unified
                                // ad list as the Photos grid.
                                myfavPhotoAdapter = new fav_ofline(context, favmovies3, mNativeAds2);

                                System.out.println("favmovies3" + favmovies3);
                                m_Recycler1.setAdapter(myfavPhotoAdapter);

                            }

                        }else {

                            // Offline favorites scan; it matches the connected one but leaves
                            // itemcount5 and count_ads5 unchanged.
                            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {

                                String ExternalStorageDirectoryPath = Environment
                                        .getExternalStorageDirectory()
                                        .getAbsolutePath();

                                String targetPath = "/favorites";

                                File targetDirectory = new File(ExternalStorageDirectoryPath, targetPath);

                                if (!targetDirectory.exists()) {
                                    targetDirectory.mkdirs();
                                }

                                listFile = targetDirectory.listFiles();


                                if (listFile != null) {

                                    FilePathStrings = new String[listFile.length];
                                    FileNameStrings = new String[listFile.length];

                                    Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);

                                    // Sort files according to date, newest first
                                    Arrays.sort(listFile, new Comparator() {
                                        public int compare(Object o1, Object o2) {

                                            if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                                                return -1;
                                            } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                                                return +1;
                                            } else {
                                                return 0;
                                            }
                                        }

                                    });


                                    for (int i = 0; i < listFile.length; i++) {


                                        FilePathStrings[i] = listFile[i].getAbsolutePath();
                                        FileNameStrings[i] = listFile[i].getName();

                                        Log.d("FilePathStrings[i]: " + i, "i: " + i);

                                        // after sort
                                        Log.i("Pre sorted","File last modified @ : "
                                                + new Date(listFile[i].lastModified()).toString());

                                        photoMovie photomovies = new photoMovie(i, listFile[i].getName(), listFile[i].getAbsolutePath(), i);

                                        favmovies3.add(photomovies);

                                    }

                                }


                                favmovies3 = favgetRecyclerViewItems4();

                                Log.d("movies1122: " + favmovies3.size(), "movies1212: " + favmovies3.size());

                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                                m_Recycler1.setLayoutManager(layoutManager);
                                m_Recycler1.setHasFixedSize(true);
                                m_Recycler1.setAnimation(null);

                                myfavPhotoAdapter = new fav_ofline(context, favmovies3, mNativeAds2);

                                System.out.println("favmovies3" + favmovies3);
                                m_Recycler1.setAdapter(myfavPhotoAdapter);

                            }
                        }

                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The first photo scan, mirroring tab 0. It fills movies3, which loadMenu4 has already
        // bound.
        if (InternetConnection.checkConnection(context)) {

            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {

                String ExternalStorageDirectoryPath = Environment
                        .getExternalStorageDirectory()
                        .getAbsolutePath();

                String targetPath = AppUtility.photodir;

                File targetDirectory = new File(ExternalStorageDirectoryPath, targetPath);

                if (!targetDirectory.exists()) {
                    targetDirectory.mkdirs();
                }

                listFile = targetDirectory.listFiles();


                if (listFile != null) {

                    FilePathStrings = new String[listFile.length];
                    FileNameStrings = new String[listFile.length];

                    Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);

                    // Sort files according to date, newest first
                    Arrays.sort(listFile, new Comparator() {
                        public int compare(Object o1, Object o2) {

                            if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                                return -1;
                            } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                                return +1;
                            } else {
                                return 0;
                            }
                        }

                    });


                    for (int i = 0; i < listFile.length; i++) {

                        FilePathStrings[i] = listFile[i].getAbsolutePath();
                        FileNameStrings[i] = listFile[i].getName();

                        Log.d("FilePathStrings[i]: " + i, "i: " + i);

                        // after sort
                        Log.i("Pre sorted","File last modified @ : "
                                + new Date(listFile[i].lastModified()).toString());

                        photoMovie photomovies = new photoMovie(i, listFile[i].getName(), listFile[i].getAbsolutePath(), i);

                        movies3.add(photomovies);

                    }

                }

                // The connected path records only the counts here. The adapter bound by loadMenu4
                // still points at movies3, which now holds the scanned files.
                itemcount4 = listFile != null ? listFile.length : 0;
                count_ads4 = itemcount4 / 10;

            }

        } else {

            // Offline path: same scan, then it rebuilds the grid and adapter explicitly, with
            // itemcount4 left at its default.
            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {

                String ExternalStorageDirectoryPath = Environment
                        .getExternalStorageDirectory()
                        .getAbsolutePath();

                String targetPath = AppUtility.photodir;

                File targetDirectory = new File(ExternalStorageDirectoryPath, targetPath);

                if (!targetDirectory.exists()) {
                    targetDirectory.mkdirs();
                }

                listFile = targetDirectory.listFiles();


                if (listFile != null) {

                    FilePathStrings = new String[listFile.length];


                    FileNameStrings = new String[listFile.length];

                    Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);

                    // Sort files according to date, newest first
                    Arrays.sort(listFile, new Comparator() {
                        public int compare(Object o1, Object o2) {

                            if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                                return -1;
                            } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                                return +1;
                            } else {
                                return 0;
                            }
                        }

                    });



                    for (int i = 0; i < listFile.length; i++) {

                        FilePathStrings[i] = listFile[i].getAbsolutePath();
                        FileNameStrings[i] = listFile[i].getName();

                        Log.d("FilePathStrings[i]: " + i, "i: " + i);

                        // after sort
                        Log.i("Pre sorted","File last modified @ : "
                                + new Date(listFile[i].lastModified()).toString());

                        photoMovie photomovies = new photoMovie(i, listFile[i].getName(), listFile[i].getAbsolutePath(), i);

                        movies3.add(photomovies);

                    }

                }



                // Same list object; the grid is rebuilt around the filled list.
                movies3 = getRecyclerViewItems4();

                Log.d("movies1122: " + movies3.size(), "movies1212: " + movies3.size());

                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                m_Recycler1.setLayoutManager(layoutManager);
                m_Recycler1.setHasFixedSize(true);
                m_Recycler1.setAnimation(null);

                myPhotoAdapter4 = new photo_ofline(context, movies3, mNativeAds2);

                System.out.println("movies3" + movies3);
                m_Recycler1.setAdapter(myPhotoAdapter4);

            }
        }


    }




    /**
     * Sets the toolbar as the action bar with a back arrow, places the title and records the
     * values that onCreate reads later: mToolbarHeight and appUtility.
     */
    void initComponent() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.backng);
        // The toolbar arrow goes through onBackPressed, so it gets the same finish and fade as the
        // system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle("Saved Photos");

        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        toolbar.setTitleTextColor(getResources().getColor(R.color.graytextcolor));
        // The title starts one sixth of the screen width in: a 1080-pixel-wide display gives a
        // 180-pixel margin.
        toolbar.setTitleMarginStart((width / 6));
        mToolbarHeight = Utils.getToolbarHeight(this);
        // Created here, so any use of appUtility in onCreate must come after initComponent.
        appUtility=new AppUtility(MyHome.this);

    }

    /**
     * Returns the live list, not a copy; callers that assign the result back to movies3 keep the
     * same object.
     */
    public List<Object> getRecyclerViewItems4() {
        return this.movies3;
    }

    /**
     * Spreads the ads in mNativeAds4 through movies3, starting at position 10 and spacing them by
     * offset = size / ads + 1. For example, 35 files and 3 ads give an offset of 12, so ads go in
     * at 10, 22 and 34 while the list grows to 38. With no ads it returns at once, and lists of 10
     * or fewer entries get no ads.
     */
    private void insertAdsInMenuItems4() {
        if (mNativeAds4.size() <= 0) {
            return;
        }

        int offset = (movies3.size() / mNativeAds4.size()) + 1;
        int index = 10;

        if (movies3.size() > 10) {

            Log.d("offset4: " + offset, "mNativeAds4: " + mNativeAds4.size());
            for (NativeAd ad : mNativeAds4) {
                {
                    // index starts at 10 and only grows, so every ad in mNativeAds4 is inserted
                    // once the size check passes.
                    if (index >= 10) {
                        // Each insertion shifts later files one place to the right, and the next
                        // index is counted in the list that already includes the earlier ads.
                        movies3.add(index, ad);
                        index = index + offset;

                    }

                }
                Log.d("movies1: " + movies3.size(), "movies1: " + movies3.size());
            }

        }
        Log.d("movies1: " + movies3.size(), "movies1: " + movies3.size());
    }

    /**
     * Binds a fresh staggered grid and a photo_ofline adapter to movies3 as it stands. The adapter
     * receives mNativeAds2, not the spliced-in mNativeAds4; those ads reach the grid only as
     * entries of movies3.
     */
    private void loadMenu4() {

        movies3 = getRecyclerViewItems4();


        Log.d("movies1122: " + movies3.size(), "movies1212: " + movies3.size());

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        m_Recycler1.setLayoutManager(layoutManager);
        m_Recycler1.setHasFixedSize(true);
        m_Recycler1.setAnimation(null);


        myPhotoAdapter4 = new photo_ofline(context, movies3, mNativeAds2);
        m_Recycler1.setAdapter(myPhotoAdapter4);

    }

    /**
     * Returns the live favorites list, which favloadMenu4 and the tab listener assign back to
     * favmovies3.
     */
    public List<Object> favgetRecyclerViewItems4() {
        return this.favmovies3;
    }

    /**
     * Same spreading rule as insertAdsInMenuItems4, applied to favmovies3 with mNativeAds5: offset
     * is size / ads + 1 and the first ad goes in at position 10.
     */
    private void favinsertAdsInMenuItems4() {
        if (mNativeAds5.size() <= 0) {
            return;
        }

        int offset = (favmovies3.size() / mNativeAds5.size()) + 1;
        int index = 10;

        if (favmovies3.size() > 10) {

            Log.d("offset4: " + offset, "mNativeAds5: " + mNativeAds5.size());
            for (NativeAd ad : mNativeAds5) {
                {
                    if (index >= 10) {
                        favmovies3.add(index, ad);
                        index = index + offset;

                    }

                }
                Log.d("favmovies3: " + favmovies3.size(), "index4: " + index);
            }

        }
        Log.d("movies1: " + favmovies3.size(), "movies1: " + favmovies3.size());
    }

    /**
     * Marks myphoto as 1 and then rebuilds the grid around favmovies3 with a fav_ofline adapter.
     */
    private void favloadMenu4() {
        myphoto = 1;

        favmovies3 = favgetRecyclerViewItems4();


        Log.d("movies1122: " + favmovies3.size(), "movies1212: " + favmovies3.size());

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        m_Recycler1.setLayoutManager(layoutManager);
        m_Recycler1.setHasFixedSize(true);
        m_Recycler1.setAnimation(null);


        myfavPhotoAdapter = new fav_ofline(context, favmovies3, mNativeAds2);
        m_Recycler1.setAdapter(myfavPhotoAdapter);

    }


    /**
     * Starts the photo-list ad chain at count 0.
     */
    private void loadNativeAd4() {
        loadNativeAd4(0);

    }

    /**
     * Starts the favorites ad chain at count 0.
     */
    private void loadNativeAd5() {
        loadNativeAd5(0);

    }



    /**
     * Requests one native ad per call and calls itself from the load and failure callbacks with
     * the count plus one. When the count reaches count_ads4, it inserts the collected ads into
     * favmovies3 and rebinds the favorites grid. For example, with count_ads4 at 2, requests go
     * out at counts 0 and 1 and the insert happens at count 2. With count_ads4 at 0, it inserts
     * nothing and rebinds at once.
     */
    private void loadNativeAd5(final int adLoadCount5) {

        Log.d("adLoadCount4: " + adLoadCount5, "count_ads4: " + count_ads4);

        // The limit compared here is count_ads4, the photo-folder ad count, not count_ads5.
        if (adLoadCount5 >= count_ads4) {

            Log.d("adLoadCount4: " + adLoadCount5, "adLoadCount4: " + adLoadCount5);
            // value4 is only logged.
            int value4 = count_ads4 + itemcount4;
            Log.d("value4: " + value4, "count_ads4: " + count_ads4);

            favinsertAdsInMenuItems4();
            favloadMenu4();

            Log.d("value:insert " + value4, "adLoadCount4:insert  " + adLoadCount5);

            return;

        } else {

            Log.d("adLoadCount4:114 " + adLoadCount5, "adLoadCount4:114 " + adLoadCount5);

            // One loader per step; it accepts either an app-install or a content ad from the ad
            // unit named by the nativeid resource.
            AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeid))
                    .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                        @Override
                        public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {


                            mNativeAds5.add(appInstallAd);
                            loadNativeAd5(adLoadCount5 + 1);

                        }
                    })
                    .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                        @Override
                        public void onContentAdLoaded(NativeContentAd contentAd) {
                            mNativeAds5.add(contentAd);
                            loadNativeAd5(adLoadCount5 + 1);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A failed request still advances the count, so each step ends in
                            // either an added ad or a skipped slot, and the chain reaches the
                            // insert step after count_ads4 steps.
                            loadNativeAd5(adLoadCount5 + 1);
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());


        }
    }


    /**
     * Chains native-ad requests for the photo list in the same way as loadNativeAd5, collecting
     * into mNativeAds4. When the count reaches count_ads4, it calls insertAdsInMenuItems4 and
     * loadMenu4.
     */
    private void loadNativeAd4(final int adLoadCount4) {

        Log.d("adLoadCount4: " + adLoadCount4, "count_ads4: " + count_ads4);

        if (adLoadCount4 >= count_ads4) {

            Log.d("adLoadCount4: " + adLoadCount4, "adLoadCount4: " + adLoadCount4);
            int value4 = count_ads4 + itemcount4;
            Log.d("value4: " + value4, "count_ads4: " + count_ads4);

            insertAdsInMenuItems4();
            loadMenu4();

            Log.d("value:insert " + value4, "adLoadCount4:insert  " + adLoadCount4);

            return;

        } else {

            Log.d("adLoadCount4:114 " + adLoadCount4, "adLoadCount4:114 " + adLoadCount4);

            AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeid))
                    .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                        @Override
                        public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {


                            mNativeAds4.add(appInstallAd);
                            // A successful load continues the chain only while adLoadCount4 is 17
                            // or less. At most 19 requests (counts 0 to 18) follow one another in
                            // this way, and the insert step runs only if count_ads4 is reached
                            // within that range.
                            if (adLoadCount4 <= 17) {
                                loadNativeAd4(adLoadCount4 + 1);
                            }
                        }
                    })
                    .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                        @Override
                        public void onContentAdLoaded(NativeContentAd contentAd) {
                            mNativeAds4.add(contentAd);
                            if (adLoadCount4 <= 17) {
                                loadNativeAd4(adLoadCount4 + 1);
                            }
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Inside this branch adLoadCount4 is already below count_ads4, so a
                            // failure moves on to the next count.
                            if (adLoadCount4 < count_ads4) {
                                loadNativeAd4(adLoadCount4 + 1);
                            }
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());


        }
    }

    @Override
    public void onBackPressed() {
        // Ends the activity instead of the default back handling, then applies the fade pair to
        // the closing transition.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * One request through the unified native-ad API. Each ad delivered is appended to mNativeAds2,
     * the list shared by every adapter built in this class; on failure it only logs and does not
     * retry.
     */
    private void loadnativeAdnew() {

        adLoader2 = new AdLoader.Builder(this, getString(R.string.nativeid))
                .forUnifiedNativeAd(
                        new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                Log.d("MainActivity00", "add10000000: " + mNativeAds2.size());
                                mNativeAds2.add(unifiedNativeAd);
                                // isLoading turns false once the loader has finished its request,
                                // at which point the current count is logged.
                                if (!adLoader2.isLoading()) {
                                    Log.d("loaded", "loaded1111: " + mNativeAds2.size());

                                }
                            }
                        }).withAdListener(
                        new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                Log.d("MainActivity", "add1error load another.");
                                adLoader2.isLoading();
                            }
                        })
                .build();

        adLoader2.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Reports whether the device is connected over Wi-Fi or mobile data.
     */
    public static class InternetConnection {

        /**
         * Returns true only when an active network exists and its type is Wi-Fi or mobile. No
         * active network, or any other network type, gives false. CONNECTIVITY_SERVICE is the
         * Context constant, visible here because the enclosing activity is a Context subclass.
         */
        public static boolean checkConnection(Context context) {

            final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);

            final android.net.NetworkInfo wifi = connMgr.getActiveNetworkInfo();

            if (wifi != null) {

                if (wifi.getType() == ConnectivityManager.TYPE_WIFI){
                    return true;
                } else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE){
                    return true;
                }

            }

            return false;

        }

    }

}
