/*
 * Runs a RecyclerView image grid in which most positions show a Movie's picture as a card and some
 * positions, chosen by getItemViewType from the position and BgsublistActivity.NUMBER_OF_ADS, show
 * a native ad that is requested again on every bind. Card images load through Picasso with a
 * random pastel placeholder. Tapping a card downloads the full bitmap into the shared
 * Const.background_view while a progress dialog shows, then opens bgpreview with a zoom animation.
 * On non-zero positions divisible by 5, an interstitial may be shown first, and the preview then
 * opens when the ad closes. The adapter-wide mInterstitialAd, adRequest and mProgressDialog fields
 * are shared by every holder, and each new MenuItemViewHolder replaces mInterstitialAd.
 */
package com.quasaria.friendship.Photoeditor;

import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

class BgsublistAdapter1  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type for ordinary image cards; onCreateViewHolder also falls back to it for any unknown
     * type.
     */
    private static final  int MENU_ITEM_VIEW_TYPE = 0;

    // The native ad view types.
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;


    /**
     * Interstitial ad unit id, read from resources each time a MenuItemViewHolder is built.
     */
    private String interstiaid;
    /**
     * Shared by all card holders; each holder constructor replaces it with a fresh instance, so
     * clicks use the ad of the most recently created holder.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private long timerMilliseconds1 = 4000;
    private CountDownTimer countDownTimer;
    private Animation animFadeIn;



    // Placeholder colors shown while an image is loading
    private ColorDrawable[] vibrantLightColorList ={
            new ColorDrawable(Color.parseColor("#9ACCCD")), // Sea Green
            new ColorDrawable(Color.parseColor("#8FD8A0")), // Soft Green
            new ColorDrawable(Color.parseColor("#CBD890")), // Melon Yellow
            new ColorDrawable(Color.parseColor("#DACC8F")), // Banana Yellow
            new ColorDrawable(Color.parseColor("#D9A790")), // Orange Cream
            new ColorDrawable(Color.parseColor("#D18FD9")), // Grape
            new ColorDrawable(Color.parseColor("#FF6772")), // Strawberry
            new ColorDrawable(Color.parseColor("#DDFB5C"))  // Pineapple
    };
    /**
     * Dialog for the current tap's full-image download; onPrepareLoad shows it, and load, failure,
     * the preview launch or the 20-second timer dismiss it.
     */
    private ProgressDialog mProgressDialog;
    private Bitmap dst;
    /**
     * Kept by reference, so getItemCount and the position lookups see later changes to the
     * caller's list; entries at card positions must be Movie objects.
     */
    private final List<Object> movies;
    public Context context;
    private ImageView menu_item_price;
    /**
     * Bitmap from the latest successful tap download; a non-null value is what lets the preview
     * open, and it is cleared just before launching.
     */
    Bitmap argConst;




    public BgsublistAdapter1(Context context, List<Object> movies) {
        super();
        this.context = context;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        // Ad slots count here too, because ad types are picked by position inside this same list.
        return movies.size();
    }

    // Determines the view type for the given position.
    @Override
    public int getItemViewType(int position) {
        Log.d("position: "+position, "BgsublistActivity.NUMBER_OF_ADS: "+BgsublistActivity.NUMBER_OF_ADS);
        // Moving 0 to 1 keeps 0 % N == 0 from turning the first slot into an ad; with N = 1 every
        // slot, including the first, is still an ad. With N = 5, positions 0 to 4 are cards and 5,
        // 10, 15 are ads.
        if (position == 0) {
            position++;
        }
        // NUMBER_OF_ADS must be non-zero, otherwise this modulus throws ArithmeticException.
        if (position % BgsublistActivity.NUMBER_OF_ADS == 0) {
            Log.d("position1: "+position, "BgsublistActivity.NUMBER_OF_ADS1: "+BgsublistActivity.NUMBER_OF_ADS);
            return NATIVE_CONTENT_AD_VIEW_TYPE;
        }
        if (position % BgsublistActivity.NUMBER_OF_ADS == 0) {
            Log.d("position1: "+position, "BgsublistActivity.NUMBER_OF_ADS1: "+BgsublistActivity.NUMBER_OF_ADS);
            return NATIVE_APP_INSTALL_AD_VIEW_TYPE;
        }

        return MENU_ITEM_VIEW_TYPE;
    }


    /**
     * Ad layouts are inflated without a parent, while the card layout uses the parent only for its
     * layout params and is not attached, because RecyclerView attaches the item view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE:
                view = View.inflate(parent.getContext(), R.layout.item_native_ad, null);
                return new AdViewHolder(view);

            case NATIVE_CONTENT_AD_VIEW_TYPE:
                view = View.inflate(parent.getContext(), R.layout.item_native_ad1, null);
                return new AdViewContent(view);

            case MENU_ITEM_VIEW_TYPE:
                // Fall through.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bgcard, parent, false);
                return  new MenuItemViewHolder(view);
        }
    }


    // Sets the view attributes based on the data in the list of items.
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the position by the same rule, so it matches the type the holder was
        // created for.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE:
                final AdViewHolder adViewHolder = (AdViewHolder) holder;

                // A new AdLoader is built on every bind, so scrolling an ad slot back into view
                // requests a fresh ad.
                AdLoader.Builder builder = new AdLoader.Builder(context, BgsublistActivity.ADMOB_AD_UNIT_ID);

                builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {

                        // Assign native ad object to the native view.
                        NativeAppInstallAdView appInstallView = adViewHolder.mNativeAppInstallAdView;

                        // Some assets are guaranteed to be in every NativeAppInstallAd.
                        appInstallView.setImageView(adViewHolder.mAdImage);
                        appInstallView.setHeadlineView(adViewHolder.mAdHeadline);
                        appInstallView.setBodyView(adViewHolder.mAdBody);
                        appInstallView.setCallToActionView(adViewHolder.mAdButton);

                        // For these assets, we should first check that they're not null before assigning them.
                        if (ad.getHeadline() != null) {
                            ((TextView) appInstallView.getHeadlineView()).setText(ad.getHeadline());
                        }
                        if (ad.getBody() != null) {
                            ((TextView) appInstallView.getBodyView()).setText(ad.getBody());
                        }
                        ((Button) appInstallView.getCallToActionView()).setText(ad.getCallToAction());

                        // These assets aren't guaranteed to be in every NativeAppInstallAd, so it's important to
                        // check before trying to display them.
                        List<NativeAd.Image> images = ad.getImages();
                        // An ad can come with an empty image list; the image view then keeps
                        // whatever it showed before.
                        if(images.size()>0) {
                            ((ImageView) appInstallView.getImageView()).setImageDrawable(images.get(0).getDrawable());
                        }

                        // Assign the native ad object to the native view.
                        appInstallView.setNativeAd(ad);

                        // Clearing the card first detaches the ad view if the card already holds
                        // it, so addView does not fail on a view that still has a parent, and the
                        // card ends up holding only the ad view.
                        adViewHolder.mAdParentView.removeAllViews();
                        adViewHolder.mAdParentView.addView(appInstallView);

                    }
                });

                // INVISIBLE keeps the slot's space while the ad loads; onAdLoaded makes it
                // visible.
                adViewHolder.mNativeAppInstallAdView.setVisibility(View.INVISIBLE);

                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.e("Ads", "loaded native ad");

                        // Every time a new ad is loaded, update the layout parameters on the holder.
                        StaggeredGridLayoutManager.LayoutParams layoutParams =
                                (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                        // Setting the full span to true ensures that the AdView will always span the entire
                        // width of the RecyclerView.
                        layoutParams.setFullSpan(true);

                        adViewHolder.mNativeAppInstallAdView.setVisibility(View.VISIBLE);
                    }

                    // On failure the ad view stays invisible and the slot stays blank.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                }).build().loadAd(new AdRequest.Builder().build());
                return;

            case NATIVE_CONTENT_AD_VIEW_TYPE:
                // Unlike the app-install path, the content ad slot gets full-span params right
                // away, before any ad arrives.
                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setFullSpan(true);
                holder.itemView.setLayoutParams(layoutParams);

                final AdViewContent adViewHolder1 = (AdViewContent) holder;

                AdLoader.Builder builder1 = new AdLoader.Builder(context, BgsublistActivity.ADMOB_AD_UNIT_ID);

                adViewHolder1.mNativeContentAd.setVisibility(View.INVISIBLE);

                builder1.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {

                        // Assign the asset views to the native view.
                        adViewHolder1.mNativeContentAd.setImageView(adViewHolder1.mAdImage1);
                        adViewHolder1.mNativeContentAd.setHeadlineView(adViewHolder1.mAdHeadline1);
                        adViewHolder1.mNativeContentAd.setBodyView(adViewHolder1.mAdBody1);
                        adViewHolder1.mNativeContentAd.setCallToActionView(adViewHolder1.mAdButton1);

                        ((TextView) adViewHolder1.mNativeContentAd.getHeadlineView()).setText(ad.getHeadline());
                        ((TextView) adViewHolder1.mNativeContentAd.getBodyView()).setText(ad.getBody());
                        ((TextView) adViewHolder1.mNativeContentAd.getCallToActionView()).setText(ad.getCallToAction());

                        // Images aren't guaranteed to be in every NativeContentAd, so it's important to
                        // check before trying to display them.
                        List<NativeAd.Image> images = ad.getImages();
                        if(images.size()>0) {
                            ((ImageView) adViewHolder1.mNativeContentAd.getImageView()).setImageDrawable(images.get(0).getDrawable());
                        }

                        // Assign the native ad object to the native view.
                        adViewHolder1.mNativeContentAd.setNativeAd(ad);

                        // Same detach-and-re-add step as the app-install path: the card ends up
                        // with the content ad view as its only child.
                        adViewHolder1.mAdParentView.removeAllViews();
                        adViewHolder1.mAdParentView.addView(adViewHolder1.mNativeContentAd);


                    }
                });

                builder1.withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.e("Ads", "loaded native ad");

                        adViewHolder1.mNativeContentAd.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                }).build().loadAd(new AdRequest.Builder().build());



                return;


            case MENU_ITEM_VIEW_TYPE:


                // fall through
            default:
                final MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
                // The slot at a card position must hold a Movie; any other object would throw
                // ClassCastException.
                final Movie movie = (Movie) movies.get(position);

                final String image = movie.getImageLink();

                // The placeholder colour is picked at random on each bind, so a rebound card may
                // flash a different colour; on error the placeholder simply stays.
                Picasso.get()
                        .load(image)
                        .placeholder(getRandomDrawbleColor())
                        .into(menuItemHolder.imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                menuItemHolder.imageView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
                break;
        }

    }

    /**
     * Picks an index from 0 to 7 with a new Random each call and returns the shared ColorDrawable,
     * so one drawable instance may serve as placeholder on several cards at once.
     */
    public  ColorDrawable getRandomDrawbleColor() {
        int ColorList   =  vibrantLightColorList.length;
        int idx = new Random().nextInt(ColorList);
        return vibrantLightColorList[idx];
    }

    //Class for the Content of the Menu Items

    public  class  MenuItemViewHolder extends  RecyclerView.ViewHolder  implements View.OnClickListener{
        public TextView movieGenre;
        public ImageView imageView;

        /**
         * Short fade from full to 80% opacity, played on the tapped image as feedback.
         */
        private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
        // Picasso holds a Target only weakly, so the holder keeps the last tap's target alive.
        private Target target;

        /**
         * Besides wiring the tap listener, each new holder builds a new InterstitialAd, stores it
         * in the adapter-wide field and starts loading it, replacing whatever ad the field held
         * before.
         */
        MenuItemViewHolder(View view){
            super(view);

            imageView = (ImageView) itemView.findViewById(R.id.image);

            interstiaid = context.getString(R.string.interstial);

            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(interstiaid);

            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

            imageView.setOnClickListener(this);

        }

        @Override
        public  void onClick(View view) {
            // The same position both fetches the Movie and decides the interstitial rule below; it
            // counts ad slots too.
            final int position = getAdapterPosition();

            imageView.startAnimation(buttonClick);
            final Movie movie = (Movie) movies.get(position);

            // A new dialog replaces the shared field on every click, so a later click's dismiss
            // calls act on the newest dialog only; the 20-second timer keeps its own tap's dialog.
            mProgressDialog = new ProgressDialog(context);

            target = new Target() {
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    // Picasso calls this only when the bitmap is not already in its memory cache;
                    // on a cache hit onBitmapLoaded runs at once and the dialog never appears.
                    mProgressDialog.show();
                    mProgressDialog.getProgress();
                    Log.d("First: .."+ mProgressDialog.getProgress(),"first prepare load.. "+ mProgressDialog.getProgress());
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Log.d("BitmapLoaded."+from,"BitmapLoadedload.. "+from);
                    // The bitmap is kept both in this adapter and in the shared
                    // Const.background_view; argConst also acts as the flag checked by each branch
                    // below.
                    argConst = bitmap;
                      Const.background_view = bitmap;

                    Log.d("items positionbg: "+ position,"items position: "+ position);

                    // Every fifth item (except the first) may show an interstitial before the preview.
                    if(position % 5 == 0 &&  position !=0){
                        // When offline, the ad is skipped and the preview opens straight away.
                        if(offStickActivity.InternetConnection.checkConnection(context)){
                            // When the ad is ready it is shown, and opening the preview waits for
                            // onAdClosed; a tap while the ad is not ready goes straight to the
                            // preview.
                            if(mInterstitialAd.isLoaded()){
                                displayInterstitial();
                                mInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        Log.i("Ads", "onAdLoaded");
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        Log.i("Ads", "onAdFailedToLoad");
                                    }

                                    @Override
                                    public void onAdOpened() {
                                        Log.i("Ads", "onAdOpened");
                                    }

                                    @Override
                                    public void onAdLeftApplication() {
                                        Log.i("Ads", "onAdLeftApplication");
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        // The preview opens only if argConst still holds a bitmap;
                                        // otherwise the dialog is just dismissed.
                                        if(argConst!= null){
                                            // Shared Const flags are set before bgpreview starts,
                                            // which can read them; the same three values are set
                                            // in every launch branch.
                                            Const.position=2;

                                            argConst = null;
                                            dst = null;

                                            Const.nav = 0;

                                            Const.bglock = 1;
                                            Intent intent = new Intent(context, bgpreview.class);
                                            mProgressDialog.dismiss();
                                            // ActivityOptions.makeCustomAnimation needs API 16
                                            // (Jelly Bean); older devices start the preview
                                            // without the zoom animation.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                            {
                                                ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.zoom_in, R.anim.zoom_out);
                                                context.startActivity(intent, options.toBundle());
                                            }
                                            else {
                                                context.startActivity(intent);
                                            }

                                        }else{
                                            Log.d("Bitmapnot loaded." + from,"BitmapnotLoad.. "+from);
                                            mProgressDialog.dismiss();
                                        }
                                        // An interstitial can be shown only once, so a new one is
                                        // requested after each close.
                                        loadIntAdd();
                                    }
                                });
                            }else{
                                // Online but no ad loaded yet: the same preview launch as the
                                // other branches, with no ad.
                                if(argConst!= null){
                                    Const.position=2;

                                    argConst = null;
                                    dst = null;

                                    Const.nav = 0;

                                    Const.bglock = 1;
                                    Intent intent = new Intent(context, bgpreview.class);
                                    mProgressDialog.dismiss();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                    {
                                        ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.zoom_in, R.anim.zoom_out);
                                        context.startActivity(intent, options.toBundle());
                                    }
                                    else {
                                        context.startActivity(intent);
                                    }

                                }
                                else{
                                    Log.d("Bitmapnot loaded." + from,"BitmapnotLoad.. "+from);
                                    mProgressDialog.dismiss();
                                }
                            }

                        }else{
                            // Offline branch: the same preview launch without an ad.
                            if(argConst!= null){
                                Const.position=2;

                                argConst = null;
                                dst = null;

                                Const.nav = 0;

                                Const.bglock = 1;
                                Intent intent = new Intent(context, bgpreview.class);
                                mProgressDialog.dismiss();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                {
                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.zoom_in, R.anim.zoom_out);
                                    context.startActivity(intent, options.toBundle());
                                }
                                else {
                                    context.startActivity(intent);
                                }
                            }else{
                                Log.d("Bitmapnot loaded." + from,"BitmapnotLoad.. "+from);
                                mProgressDialog.dismiss();
                            }
                        }

                    }else {

                        // Positions not divisible by 5, and position 0: the preview opens with no
                        // interstitial.
                        if(argConst!= null){
                            Const.position=2;
                            argConst = null;
                            dst = null;

                            Const.nav = 0;

                            Const.bglock = 1;
                            Intent intent = new Intent(context, bgpreview.class);
                            mProgressDialog.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            {
                                ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.zoom_in, R.anim.zoom_out);
                                context.startActivity(intent, options.toBundle());
                            }
                            else {
                                context.startActivity(intent);
                            }

                        }else{
                            Log.d("Bitmapnot loaded." + from,"BitmapnotLoad.. "+from);
                            mProgressDialog.dismiss();
                        }


                    }


                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // A failed download only closes the dialog; no preview opens and argConst
                    // keeps its previous value.
                    mProgressDialog.dismiss();
                }
            };

            // With a null link nothing loads, no timer starts and the dialog is never shown.
            if(movie.getImageLink()!=null) {
                Picasso.get().load(movie.getImageLink()).into(target);
                // Dismiss this tap's progress dialog after 20 seconds in any case, then end the
                // timer's thread.
                final ProgressDialog progressDialog = mProgressDialog;
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own thread; Dialog.dismiss hands the
                        // work to the dialog's handler when called from another thread, and
                        // dismissing an already closed dialog has no effect.
                        progressDialog.dismiss();
                        timer.cancel();
                    }
                }, 20000);
            }

            // Set progressdialog message
            mProgressDialog.setMessage("Downloading Please Wait...");
            mProgressDialog.setIndeterminate(false);
        }

    }


    /**
     * Holds the card container and the asset views from item_native_ad that the app-install ad
     * listener fills in.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder{

        NativeAppInstallAdView mNativeAppInstallAdView;
        CardView mAdParentView;
        ImageView mAdImage;
        TextView mAdHeadline;
        TextView mAdBody;
        Button mAdButton;

        NativeContentAd nativeContentAd;
        public AdViewHolder(View view) {
            super(view);

            mAdParentView = (CardView) view.findViewById(R.id.adCardView);
            mNativeAppInstallAdView = (NativeAppInstallAdView) view.findViewById(R.id.nativeAppInstallAdView);

            mAdImage = (ImageView) view.findViewById(R.id.appinstall_image);
            mAdHeadline = (TextView) view.findViewById(R.id.appinstall_headline);
            mAdBody = (TextView) view.findViewById(R.id.appinstall_body);
            mAdButton = (Button) view.findViewById(R.id.appinstall_call_to_action);

        }
    }

    /**
     * Holds the card container, the NativeContentAdView and the asset views from item_native_ad1
     * that the content ad listener fills in.
     */
    public class AdViewContent extends RecyclerView.ViewHolder{

        NativeContentAdView mNativeContentAd;
        CardView mAdParentView;
        ImageView mAdImage1;
        TextView mAdHeadline1;
        TextView mAdBody1;
        TextView mAdButton1;


        public AdViewContent(View view) {
            super(view);

            mAdParentView = (CardView) view.findViewById(R.id.adCardView);
            mNativeContentAd = (NativeContentAdView) view.findViewById(R.id.nativecontent1);

            mAdImage1 = (ImageView) view.findViewById(R.id.appinstall_image);
            mAdHeadline1 = (TextView) view.findViewById(R.id.contentad_headline);
            mAdBody1 = (TextView) view.findViewById(R.id.appinstall_body);
            mAdButton1 = (TextView) view.findViewById(R.id.appinstall_call_to_action);
        }
    }



    /**
     * Shows the shared interstitial when it is loaded; otherwise it starts a new load, but only if
     * no load is already running.
     */
    public void displayInterstitial() {
        // If the ad is loaded, show it; otherwise request a new one unless one is loading.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

        }
    }

    /**
     * Replaces the shared request and reloads the same InterstitialAd instance, so the next
     * qualifying tap can show an ad.
     */
    private void loadIntAdd() {
        // Request a new interstitial ad.

        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");


    }




}
