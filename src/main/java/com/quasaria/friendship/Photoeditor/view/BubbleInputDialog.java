/*
 * A full-screen dialog where the user types sticker text into an input field. Every edit is copied
 * into a larger preview view, and five side panels restyle that preview: font and size, solid
 * colour, gradient, bitmap pattern and shadow. Each tab click hides the keyboard, highlights its
 * tab, slides in its panel and rebinds that panel's adapters and listeners, so the panel's state
 * lives in this object's fields between clicks. Static fields and getters expose the preview's
 * text, size, colour, shader and shadow to other classes. Done, Close and Back all go through
 * done(), which checks the length, stores the text in the static str, dismisses the dialog and
 * hands the sticker view and text to a CompleteCallBack. The static flag g records whether a
 * gradient is showing, and picking a solid colour or a pattern clears it.
 */
package com.quasaria.friendship.Photoeditor.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.quasaria.friendship.Photoeditor.activities.ColorsView;
import com.quasaria.friendship.Photoeditor.Const;
import com.quasaria.friendship.Photoeditor.Item;
import com.quasaria.friendship.Photoeditor.MyAdapter;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.adapter.FontsAdapter;
import com.quasaria.friendship.Photoeditor.adapter.GradAdapter;
import com.quasaria.friendship.Photoeditor.adapter.ShaderAdapter;
import com.quasaria.friendship.Photoeditor.adapter.ShaderAdapter2;
import com.quasaria.friendship.Photoeditor.model.Item2;
import com.quasaria.friendship.Photoeditor.model.ShaderItem;
import com.quasaria.friendship.Photoeditor.util.FontProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Most widget references are static, so only one dialog's views can be reached at a time; each new
 * dialog repoints them in initView.
 */
public class BubbleInputDialog extends Dialog {
    /**
     * Holds the list position of the last gradient picked in changeTextGradient, kept static so it
     * can be read without the dialog instance.
     */
    public static int change;


    public Shader shader2;
      ListView gradListview;
    private Animation rightin;
    int discrete;
    int start_pos;
    int start_position;
    int start;
    int end = 100;
    /**
     * Is 1 after the colour bar has moved and 0 otherwise; changeTextEntityColor resets it to 0 on
     * each entry.
     */
    private int seekColorMode;
    /**
     * The LinearGradient built for the last gradient pick; it is replaced on every pick and is not
     * cleared when a solid colour or pattern is chosen.
     */
    public static Shader sh;
    /**
     * Is 1 once a swatch or colour has been chosen, which stops changeTextEntityColor from
     * resetting the colour bar on entry.
     */
    private int swatchColorMode;



    private InterstitialAd mInterstitialAd;
    String interstiaid;
    private InterstitialAd interstitialAd;

     private AdRequest adRequest;
    /**
     * Integer.parseInt with radix 16 gives a value with no alpha byte: "00AA10" becomes 43536, and
     * "0FFF99" below becomes 1048473.
     */
    String hexStringStart = "00AA10";
    int startColor = Integer.parseInt(hexStringStart, 16);
    /**
     * The line limit enforced both by the second text watcher, which catches wrapped lines, and by
     * the Enter key listener.
     */
    private  int numberOfLines=5;
    String hexStringEnd = "0FFF99";
    int endColor = Integer.parseInt(hexStringEnd, 16);
    /**
     * True while the preview is painted with a gradient from the gradient list. Only a gradient
     * pick sets it, so gradAdapter always exists whenever it is true; the swatch, colour bar and
     * pattern pickers clear it and restore the marker image.
     */
    public static Boolean g= false;





    public static TextView tTextTv,tFontTv,tCloseTv;
    public static ImageView tTextIv,tFontIv,tCloseIv;
    private final String defaultStr;
    float[] hsl = {0f, 0.65f, 0.50f};
    private StickerTextView tv_sticker;
    private StickerViewText bubbleTextView;


    /**
     * These getters read tv_text_view, the preview of the most recently built dialog. They work
     * only after an initView has run, and they keep returning that dialog's styling after it is
     * dismissed.
     */
    public static int getTextColor() {
        return tv_text_view.getCurrentTextColor();
    }
    public static Typeface getTextfont(){
        return tv_text_view.getTypeface();
    }

    /**
     * Returns null after a swatch or colour bar pick, the gradient after a gradient pick, or a
     * BitmapShader after a pattern pick, because each picker replaces the paint's shader.
     */
    public static Shader getTextShader(){
        return tv_text_view.getPaint().getShader();
    }
    /**
     * The shadow getters return what the shadow panel last passed to setShadowLayer: colour, x and
     * y offsets, and blur radius.
     */
    public static int getTextShadow() {
        return tv_text_view.getShadowColor();
    }
    public static float getShadowX() {
        return tv_text_view.getShadowDx();
    }
    public static float getShadowY() {
        return tv_text_view.getShadowDy();
    }
    public static float getTextShadowsize() {
        return tv_text_view.getShadowRadius();
    }





    /**
     * Returns the slider-driven size, not the preview's real size, so it is 0 until the size bar
     * has moved even though the preview may be showing 50 sp after a font pick or
     * setBubbleTextView.
     */
    public static float getTextSize() {

        return textsize1;

    }

    /**
     * Returns the mirrored preview text, which the first text watcher keeps equal to the input
     * field's text.
     */
    public static String getText() {
        return tv_text_view.getText().toString();
    }


    /**
     * Swaps the sticker passed back through onComplete and restyles the fields. When defaultStr
     * matches the static StickerViewText.getmStr(), both views go back to a blank default: empty
     * text, black 24 sp input, red 50 sp preview in fonts/font12.ttf, and no shadow or shader.
     * Otherwise only the input is restyled, to black 40 sp with no shader or shadow, and the
     * keyboard is hidden; the preview keeps its text and styling.
     */
    public void setBubbleTextView(StickerViewText bubbleTextView) {
        this.bubbleTextView = bubbleTextView;
        if(defaultStr.equals(StickerViewText.getmStr()))   {
            et_bubble_input.setText("");
            et_bubble_input.setTextSize(24f);
            et_bubble_input.setTextColor(Color.BLACK);
            et_bubble_input.setHintTextColor(Color.BLACK);
            // A shader on a Paint takes the place of its colour, so it is removed here for the
            // black colour to show.
            et_bubble_input.getPaint().setShader(null);

            tv_text_view.setText("");
            tv_text_view.setTextSize(50f);
            tv_text_view.setShadowLayer(0, 0, 0, android.graphics.Color.TRANSPARENT);
            tv_text_view.getPaint().setShader(null);
            tv_text_view.setTextColor(Color.RED);
            tv_text_view.setHintTextColor(Color.RED);
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/font12.ttf");
            tv_text_view.setTypeface(typeface);
        } else {
            // This branch leaves the existing text in both fields, so an edited sticker reopens
            // with its words in place.
            et_bubble_input.setTextSize(40f);
            et_bubble_input.setTextColor(Color.BLACK);
            et_bubble_input.setHintTextColor(Color.BLACK);
            et_bubble_input.getPaint().setShader(null);
            et_bubble_input.setShadowLayer(0, 0, 0, android.graphics.Color.TRANSPARENT);
            InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
        }

    }

    public static EditText et_bubble_input;
    public static LinearLayout cl, fl, gl, srl, swl;
    /**
     * Holds the dialog's result text, but it is reused for a swatch's hex string when a colour is
     * picked. done() and the Close and Done handlers rewrite it before it is read as text.
     */
    public static  String str;
    public static TextView tv_text_view;
    /**
     * The preview size in sp taken from the size bar; 0 means the bar has not moved since this
     * dialog was built.
     */
    public static  float textsize1;
    /**
     * The size bar's last progress, so each move adds only its difference to textsize1.
     */
    private int saveProgress;
    /**
     * The shadow radius bar's last progress, used the same way as saveProgress.
     */
    private int saveprogres2;
    private SeekBar seekBar;
    private SeekBar seekBar2;
    private SeekBar seekBar3;
    private SeekBar seekbarT;


    GradAdapter gradAdapter;
    private FontProvider fontProvider;



    private LinearLayout back;
    private LinearLayout font;
    private LinearLayout txtclr;
    private  LinearLayout gradient;
    private LinearLayout shadowpane;
    private LinearLayout shaderpane;
    private LinearLayout ok;


    private ColorSeekBar colorSeekBar;
    private ColorSeekBar colorSeekBar2;

    private Context mContext;
    private SeekBar shadowseekbar;

    private static final int MAX_COUNT = 33;
    private TextView tv_show_count;
    private TextView tv_action_done;



    /**
     * The last typeface picked from the font list, kept static and applied to the preview.
     */
    private static Typeface fonttype;
    /**
     * When this is null, done() neither dismisses nor reports, so Done and Back leave the dialog
     * open.
     */
    private CompleteCallBack mCompleteCallBack;
    private int seekbarclr;
    private int currentBackgroundColor = Color.WHITE;
    /**
     * Becomes true on the first swatch or colour bar pick and stays true for this dialog; on entry
     * to the colour panel it sets swatchColorMode to 1.
     */
    private Boolean colorChanged = false;
    /**
     * The colour and alpha bar positions saved on each colour bar move.
     */
    private int colori;
    private int alphai;

    /**
     * Shadow state kept between openings of the shadow panel: the colour bar sets the colour and
     * its position, and the three sliders set the radius and x and y offsets.
     */
    private Boolean shadowc = false;
    private int shadowRadius;
    private int shadowclr;
    private int colorshad;
    /**
     * Becomes true once any of the three shadow sliders has moved; from then on the colour bar no
     * longer sets the radius.
     */
    private Boolean shadowsizec = false;
    private Boolean fontsize = false;
    private Boolean fontc = false;
    /**
     * setx and sety are the shadow offsets passed to setShadowLayer, and setxprogress and
     * setyProgress hold their sliders' last progress.
     */
    private int setx;
    private int setyProgress;
    private int setxprogress;
    private int sety;
    /**
     * The preview's character count, refreshed by the first text watcher after each edit.
     */
    public static int length;
    private BottomNavigationView bottomNavigationView;
     private Animation explode;
    private Animation explode1;
    private Animation explode2;

    /**
     * Each flag is true when its panel should slide in on the next tap of its tab. A tap sets its
     * own flag to false and the other four to true, so tapping the same tab again does not replay
     * the animation. Flags 1, 2 and 3 go with font, colour and gradient on rm1, rm2 and rm3, flag
     * 4 with the shadow tab on rm5, and flag 5 with the pattern tab on rm4.
     */
    private Boolean rightMenuVisible1=true;
    private Boolean rightMenuVisible2=true;
    private Boolean rightMenuVisible3=true;
    private Boolean rightMenuVisible4=true;
    private Boolean rightMenuVisible5=true;

    /**
     * The five right-hand panels; one is made visible at a time by the tab handlers.
     */
    public RelativeLayout rm1;
    public RelativeLayout rm2;
    public RelativeLayout rm3;
    public RelativeLayout rm4;
    public RelativeLayout rm5;
    RelativeLayout rightMenuLayout;

    public static ArrayList<View> tViews ;

    GridView colorList, shaderGrid, shaderGrid2, shaderGrid3;
    /**
     * The fixed colour, gradient and pattern choices, filled in initView and wrapped in a new
     * adapter each time their panel opens.
     */
    ArrayList<Item> swatchList = new ArrayList<Item>();
    ArrayList<Item2> gradList= new ArrayList<Item2>();
    ArrayList<ShaderItem> shaderList = new ArrayList<ShaderItem>();
    ArrayList<ShaderItem> shaderList2 = new ArrayList<ShaderItem>();
    ArrayList<ShaderItem> shaderList3 = new ArrayList<ShaderItem>();



    private Button txtcolor;

    private Button sizeinc;
    private Button sizedesc;

   public static int tcolor=Color.BLACK;


    int mDefaultColor = Color.RED;

    /**
     * Uses a full-screen theme and keeps the sticker view, which done() passes back unchanged to
     * onComplete.
     */
    public BubbleInputDialog(Context context, StickerViewText bubbleTextView) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
         rightMenuLayout =findViewById(R.id.rightmenu);
        this.mContext = context;
        this.defaultStr = "";
        this.bubbleTextView = bubbleTextView;
        initView();
    }


    int logos[]={
            R.drawable.color,
            R.drawable.color,
            R.drawable.color,
            R.drawable.color,
            R.drawable.color,
            R.drawable.color,
            R.drawable.effectsnc,
            R.drawable.bgblue,
            R.drawable.bgownnc,
            R.drawable.stick01,
            R.drawable.stick02,
            R.drawable.stick04,
            R.drawable.stick05,
            R.drawable.stick01,
            R.drawable.stick02,
            R.drawable.stick04,
            R.drawable.stick05,
    };

    /**
     * Without a sticker, bubbleTextView stays null until setBubbleTextView is called, and
     * onComplete receives null in that case.
     */
    public BubbleInputDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
         rightMenuLayout =findViewById(R.id.rightmenu);
        this.mContext = context;
        this.defaultStr = "";
        initView();
    }

    /**
     * Sets up the window, inflates the layout, fills the option lists, binds the tabs and the font
     * panel, and asks for the keyboard. The views must be found after setContentView, because
     * findViewById looks them up in the inflated layout.
     */
    private void initView() {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        tv_sticker = new StickerTextView(getContext());
        setContentView(R.layout.activity_text);
        // These assignments repoint the static fields at this dialog's views, which the static
        // getters then read.
        et_bubble_input = this.findViewById(R.id.et_bubble_input);
        tv_text_view = this.findViewById(R.id.tv_bubble_input);


        Const.bgfr=1;
        // A new dialog has no gradient list and its size bar starts over, so the statics left by
        // an earlier dialog are cleared.
        g=false;
        textsize1=0;

        // Copies the input into the preview after every edit, so the preview is what gets styled
        // and returned.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() >= 0) {
                    tv_text_view.setText(s.toString());
                }
                // Counted from the preview so that it matches the text done() will return.
                length=tv_text_view.getText().length();
            }
        };
        et_bubble_input.addTextChangedListener(textWatcher);

        // Reverts any edit that leaves more than five lines. For example, if typing wraps the text
        // onto a sixth line, getLineCount gives 6, and setText restores the text saved in
        // beforeTextChanged. That setText runs both watchers again, so the preview is mirrored
        // back to the restored text.
        et_bubble_input.addTextChangedListener(new TextWatcher() {
            private String text;

            // Need this to store the old text
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                text = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_bubble_input.getLineCount() > numberOfLines) {
                    et_bubble_input.setText(text);
                    Toast.makeText(mContext, "Maximum 5 Rows only",Toast.LENGTH_LONG).show();
                }
            }
        });
        // Stops Enter once the field already has five lines. With 5 lines, 5 >= 5, so the event is
        // consumed and no sixth line starts; with 4 lines, the key goes through.
        et_bubble_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This local count hides the field of the same name, so the limit is read through
                // BubbleInputDialog.this.numberOfLines.
                final int numberOfLines = ((EditText)v).getLineCount();

                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (numberOfLines >= BubbleInputDialog.this.numberOfLines) {
                        Toast.makeText(mContext, "Maximum 5 rows only", Toast.LENGTH_SHORT).show();
                    }
                    if (numberOfLines >= BubbleInputDialog.this.numberOfLines) {
                        return true;
                    }
                    else return false;
                }
                return false;
            }
        });

        // Each gradient is a start and end hex colour read through getcolor1 and getcolor2 when
        // picked; the drawable is the same for every row.
        gradListview=findViewById(R.id.gradListView);
        gradList.add(new Item2("#F97C3C","#11209F",R.drawable.stick01));
        gradList.add(new Item2("#FC575E","#F7B42C",R.drawable.stick01));
        gradList.add(new Item2("#2E3192","#1BFFFF",R.drawable.stick01));
        gradList.add(new Item2("#D4145A","#FBB03B",R.drawable.stick01));
        gradList.add(new Item2("#009B77","#DD4124",R.drawable.stick01));
        gradList.add(new Item2("#009245","#FCEE21",R.drawable.stick01));
        gradList.add(new Item2("#662D8C","#ED1E79",R.drawable.stick01));
        gradList.add(new Item2("#FF512F","#DD2476",R.drawable.stick01));
        gradList.add(new Item2("#11998E","#38EF7D",R.drawable.stick01));
        gradList.add(new Item2("#D8B5FF","#1EAE98",R.drawable.stick01));
        gradList.add(new Item2("#DE4DAA","#F6D327",R.drawable.stick01));
        gradList.add(new Item2("#4E65FF","#92EFFD",R.drawable.stick01));
        gradList.add(new Item2("#009B77","#DD4124",R.drawable.stick01));
        gradList.add(new Item2("#20BF55","#01BAEF",R.drawable.stick01));
        gradList.add(new Item2("#EC9F05","#FF4E00",R.drawable.stick01));
        gradList.add(new Item2("#37D5D6","#36096D",R.drawable.stick01));


        // Swatch names are "#RRGGBB" strings that Color.parseColor reads when a swatch is tapped,
        // so any new entry must be in a form it accepts.
        colorList = this.findViewById(R.id.simpleGridView);

        swatchList.add(new Item("#000080",R.drawable.stick02));
        swatchList.add(new Item("#ff4040",R.drawable.stick03));
        swatchList.add(new Item("#8a2be2",R.drawable.stick04));
        swatchList.add(new Item("#003366",R.drawable.stick05));
        swatchList.add(new Item("#800000",R.drawable.stick06));
        swatchList.add(new Item("#008080",R.drawable.stick01));
        swatchList.add(new Item("#000000",R.drawable.stick02));
        swatchList.add(new Item("#ccff00",R.drawable.stick03));
        swatchList.add(new Item("#daa520",R.drawable.stick04));
        swatchList.add(new Item("#00ffff",R.drawable.stick05));
        swatchList.add(new Item("#ff00ff",R.drawable.stick06));
        swatchList.add(new Item("#c39797",R.drawable.stick01));
        swatchList.add(new Item("#00FF00",R.drawable.stick02));
        swatchList.add(new Item("#0000FF",R.drawable.stick03));
        swatchList.add(new Item("#FFFFFF",R.drawable.stick04));
        swatchList.add(new Item("#5ac18e",R.drawable.stick05));
        swatchList.add(new Item("#808000",R.drawable.stick02));
        swatchList.add(new Item("#fafa00",R.drawable.stick03));
        swatchList.add(new Item("#d64161",R.drawable.stick04));
        swatchList.add(new Item("#87bdd8",R.drawable.stick05));

        // Three pattern grids, one per sub-tab of the pattern panel; each list item's drawable
        // becomes a repeating BitmapShader.
        shaderGrid = this.findViewById(R.id.shaderGridView);
        shaderGrid2 = this.findViewById(R.id.shaderGridView2);
        shaderGrid3 = this.findViewById(R.id.shaderGridView3);
        //img data populated


        shaderList.add(new ShaderItem(R.drawable.one));
        shaderList.add(new ShaderItem(R.drawable.two));
        shaderList.add(new ShaderItem(R.drawable.three));
        shaderList.add(new ShaderItem(R.drawable.four));
        shaderList.add(new ShaderItem(R.drawable.five));
        shaderList.add(new ShaderItem(R.drawable.six));
        shaderList.add(new ShaderItem(R.drawable.seven));
        shaderList.add(new ShaderItem(R.drawable.eight));
        shaderList.add(new ShaderItem(R.drawable.nine));
        shaderList.add(new ShaderItem(R.drawable.ten));
        shaderList.add(new ShaderItem(R.drawable.eleven));
        shaderList.add(new ShaderItem(R.drawable.thirteen));
        shaderList.add(new ShaderItem(R.drawable.fourteen));
        shaderList.add(new ShaderItem(R.drawable.fifteen));
        shaderList.add(new ShaderItem(R.drawable.twelve));
        shaderList.add(new ShaderItem(R.drawable.sixteen));
        shaderList.add(new ShaderItem(R.drawable.seventeen));
        shaderList.add(new ShaderItem(R.drawable.eighteen));

        shaderList2.add(new ShaderItem(R.drawable.wone));
        shaderList2.add(new ShaderItem(R.drawable.wtwo));
        shaderList2.add(new ShaderItem(R.drawable.wthree));
        shaderList2.add(new ShaderItem(R.drawable.wfour));
        shaderList2.add(new ShaderItem(R.drawable.wfive));
        shaderList2.add(new ShaderItem(R.drawable.wsix));
        shaderList2.add(new ShaderItem(R.drawable.wseven));
        shaderList2.add(new ShaderItem(R.drawable.weight));
        shaderList2.add(new ShaderItem(R.drawable.wnine));
        shaderList2.add(new ShaderItem(R.drawable.wten));
        shaderList2.add(new ShaderItem(R.drawable.weleven));
        shaderList2.add(new ShaderItem(R.drawable.wthirteen));
        shaderList2.add(new ShaderItem(R.drawable.wfourteen));
        shaderList2.add(new ShaderItem(R.drawable.wfifteen));
        shaderList2.add(new ShaderItem(R.drawable.wtwelve));
        shaderList2.add(new ShaderItem(R.drawable.wsixteen));
        shaderList2.add(new ShaderItem(R.drawable.wseventeen));
        shaderList2.add(new ShaderItem(R.drawable.weighteen));

        shaderList3.add(new ShaderItem(R.drawable.none));
        shaderList3.add(new ShaderItem(R.drawable.ntwo));
        shaderList3.add(new ShaderItem(R.drawable.nthree));
        shaderList3.add(new ShaderItem(R.drawable.nfour));
        shaderList3.add(new ShaderItem(R.drawable.nfive));
        shaderList3.add(new ShaderItem(R.drawable.nsix));
        shaderList3.add(new ShaderItem(R.drawable.nseven));
        shaderList3.add(new ShaderItem(R.drawable.neight));
        shaderList3.add(new ShaderItem(R.drawable.nnine));
        shaderList3.add(new ShaderItem(R.drawable.nten));
        shaderList3.add(new ShaderItem(R.drawable.neleven));
        shaderList3.add(new ShaderItem(R.drawable.nthirteen));
        shaderList3.add(new ShaderItem(R.drawable.nfourteen));
        shaderList3.add(new ShaderItem(R.drawable.nfifteen));
        shaderList3.add(new ShaderItem(R.drawable.ntwele));
        shaderList3.add(new ShaderItem(R.drawable.nsixteen));
        shaderList3.add(new ShaderItem(R.drawable.nseventeen));
        shaderList3.add(new ShaderItem(R.drawable.neighteen));



        rm1 = this.findViewById(R.id.rightmenu);
        rm2 = this.findViewById(R.id.rightmenu2);
        rm3 = this.findViewById(R.id.rightmenu3);
        rm4 = this.findViewById(R.id.rightmenu4);
        rm5 = this.findViewById(R.id.rightmenu5);
        colorSeekBar = this.findViewById(R.id.colorSlider);
        colorSeekBar2 = this.findViewById(R.id.colorSlider2);

        // Supplies the font names for the font list; each name is turned into an asset path when
        // picked.
        fontProvider = new FontProvider(mContext.getResources());
         back =  this.findViewById(R.id.close);
        font = this.findViewById(R.id.fontpane);
        txtclr = this.findViewById(R.id.colorpane);
        gradient = this.findViewById(R.id.gradientpane);
        shadowpane = this.findViewById(R.id.shadowpane);
        shaderpane = this.findViewById(R.id.shaderpane);
        ok = this.findViewById(R.id.done);
        tTextIv = findViewById(R.id.tTextIV);tCloseIv = findViewById(R.id.tCloseIV);tFontIv = findViewById(R.id.tFontIV);
        tTextTv = findViewById(R.id.tTextTV);tCloseTv = findViewById(R.id.tCloseTV);tFontTv = findViewById(R.id.tFontTV);
        // Writes to another screen's static views, so ColorsView.sTextIv and
        // ColorsView.sStickersTv must already be set when this dialog is built.
        ColorsView.sTextIv.setImageResource(R.drawable.textng);
         ColorsView.sStickersTv.setTextColor(Color.parseColor("#ffffff"));

         // Binds the size bar and font list at creation, so the font panel works before its tab is
         // tapped; this first call also puts the size bar at 50.
         changeTextEntityFont();

        // Focuses the input and asks for the keyboard, which show() later toggles after a short
        // delay.
        et_bubble_input.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_bubble_input, InputMethodManager.SHOW_IMPLICIT);

        et_bubble_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                et_bubble_input.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_bubble_input, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Close clears the preview text and str before done(), so the callback receives "" rather
        // than what was typed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorsView.sTextIv.setImageResource(R.drawable.textng);
                ColorsView.sTextTv.setTextColor(Color.parseColor("#ffffff"));
                str = "";
                tv_text_view.setText(str);
                done();
            }
        });

        // Highlights the font tab in white, greys the other four, hides the keyboard and slides in
        // rm1 if it is not already the current panel.
        font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                font.setBackgroundColor(Color.WHITE);
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                if(rightMenuVisible1==true) {

                    rm2.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm1.startAnimation(rightin);
                    rm1.setVisibility(View.VISIBLE);
                }
                // Marking this tab as current and the others as not current lets the next tap on
                // another tab animate its panel in.
                rightMenuVisible1=false;

                rightMenuVisible2=true;
                rightMenuVisible3=true;
                rightMenuVisible4=true;
                rightMenuVisible5=true;
                // Rebinding on every tap replaces the listeners, while saveProgress keeps the size
                // bar's delta math in line across reopenings.
                changeTextEntityFont();    }

        });

        // Same flow as the font tab, for the solid colour panel on rm2.
        txtclr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtclr.setBackgroundColor(Color.WHITE);
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                if(rightMenuVisible2==true) {

                    rm1.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm2.startAnimation(rightin);
                    rm2.setVisibility(View.VISIBLE);
                }

                rightMenuVisible2=false;

                rightMenuVisible1=true;
                rightMenuVisible3=true;
                rightMenuVisible4=true;
                rightMenuVisible5=true;
                changeTextEntityColor();
            }
        });

        // The shadow tab uses flag 4 and panel rm5. changeTextShadowColor then forces rm5 visible
        // again, so the panel shows even on a repeat tap, just without the slide.
        shadowpane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(Color.WHITE);

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                // Only on a first tap, rm5 slides in while the others are hidden.
                if(rightMenuVisible4==true) {

                    rm1.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm2.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm5.startAnimation(rightin);
                    rm5.setVisibility(View.VISIBLE);
                }

                rightMenuVisible4=false;

                rightMenuVisible2=true;
                rightMenuVisible3=true;
                rightMenuVisible1=true;
                rightMenuVisible5=true;

                changeTextShadowColor();
            }
        });

        // The pattern tab uses flag 5 and panel rm4, and then rebinds the three pattern grids and
        // their sub-tabs.
        shaderpane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shaderpane.setBackgroundColor(Color.WHITE);
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                if(rightMenuVisible5==true) {

                    rm1.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm2.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);

                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm4.startAnimation(rightin);
                    rm4.setVisibility(View.VISIBLE);
                }

                rightMenuVisible5=false;

                rightMenuVisible2=true;
                rightMenuVisible3=true;
                rightMenuVisible4=true;
                rightMenuVisible1=true;

                changeTextShader();
            }
        });

        // Same flow as the other tabs, for the gradient list on rm3.
        gradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(Color.WHITE);
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                if(rightMenuVisible3==true) {

                    rm2.setVisibility(View.INVISIBLE);
                    rm1.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);

                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm3.startAnimation(rightin);
                    rm3.setVisibility(View.VISIBLE);
                }

                rightMenuVisible3=false;

                rightMenuVisible2=true;
                rightMenuVisible1=true;
                rightMenuVisible4=true;
                rightMenuVisible5=true;

                changeTextGradient();
            }
        });




        // Done resets the Text icon on ColorsView and ends the dialog with the preview's text.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorsView.sTextIv.setImageResource(R.drawable.textng);
                ColorsView.sTextTv.setTextColor(Color.parseColor("#ffffff"));

                str = tv_text_view.getText().toString();
                // Only a text of exactly one space closes the dialog without calling back; ""
                // still goes through done() and reports an empty string.
                if(" ".equals(str)){
                    dismiss();
                } else {
                    done();
                }
            }

        });


    }

    public void setCompleteCallBack(CompleteCallBack mCompleteCallBack) {
        this.mCompleteCallBack = mCompleteCallBack;
    }
    /**
     * Ends text entry: it blocks text over 300 characters with a toast and leaves the dialog open,
     * then dismisses and reports when a callback is set.
     */
    private void done() {


        // A text of 301 characters is rejected; one of exactly 300 passes.
        if (Integer.valueOf(tv_text_view.getText().toString().length()) > 300) {
            Toast.makeText(mContext, mContext.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
            return;
        }

        // With no callback, the method returns without dismissing, so Back does nothing visible
        // either.
        if (mCompleteCallBack != null) {

            if (TextUtils.isEmpty(tv_text_view.getText())) {
                str = "";
            } else {
                str = tv_text_view.getText().toString();
            }

             // dismiss() runs first, so the keyboard is hidden and Const.text_select is false
             // before onComplete runs.
             dismiss();

            // Passes the sticker view given to the constructor or to setBubbleTextView, together
            // with the final text.
            mCompleteCallBack.onComplete(bubbleTextView, str);
        }
    }



    /**
     * Binds the swatch grid and the colour bar. Picking either one removes any shader, sets a
     * solid preview colour and clears the gradient marker. A new MyAdapter is built on each entry.
     */
    private void changeTextEntityColor() {
        seekColorMode = 0;


        // Once any colour has been chosen, swatchColorMode becomes 1 here and both colour bar
        // setups below are skipped, so the bar is left as the user last set it.
        if (colorChanged == true) {
            swatchColorMode = 1;
        } else {
            swatchColorMode = 0;
        }

        MyAdapter myAdapter=new MyAdapter(this.getContext(),R.layout.grid_view_items,swatchList);
        colorList.setAdapter(myAdapter);

        colorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                colorChanged = true;

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                swatchColorMode = 1;
                // Both paints drop their shader; otherwise a gradient or pattern would still cover
                // the solid colour.
                tv_text_view.getPaint().setShader(null);
                et_bubble_input.getPaint().setShader(null);
                // str holds the swatch's hex string only for the moment; done() sets it back to
                // text before the callback.
                str = swatchList.get(position).getColorName();
                tv_text_view.setText(et_bubble_input.getText().toString());
                // Color.parseColor gives an opaque colour: "#000080" becomes 0xFF000080.
                tv_text_view.setHintTextColor(Color.parseColor(str));
                tv_text_view.setTextColor(Color.parseColor(str));
                myAdapter.notifyDataSetChanged();


                // Leaving a gradient clears g and puts the okngg image back on gradAdapter.iv,
                // which the gradient pick had cleared.
                if(g==true){
                    g=false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                    gradAdapter.notifyDataSetChanged();
                }
            }
        });




        if (seekColorMode == 1 && swatchColorMode == 0) {
            colorSeekBar.setMaxPosition(100);
            colorSeekBar.setColorSeeds(R.array.material_colors);
            colorSeekBar.setColorBarPosition(colori);
            colorSeekBar.setAlphaBarPosition(alphai);
            colorSeekBar.setShowAlphaBar(true);
            colorSeekBar.setBarHeight(10);
            colorSeekBar.setThumbHeight(30);
            colorSeekBar.setBarMargin(10);
        }

        // Before any colour is chosen, the bar starts at position 0 on the material_colors seeds
        // with a 0 to 100 range and an alpha bar.
        if (seekColorMode == 0 && swatchColorMode == 0) {
            colorSeekBar.setMaxPosition(100);
            colorSeekBar.setColorSeeds(R.array.material_colors);
            colorSeekBar.setColorBarPosition(0);
            colorSeekBar.setAlphaBarPosition(0);
            colorSeekBar.setShowAlphaBar(true);
            colorSeekBar.setBarHeight(10);
            colorSeekBar.setThumbHeight(30);
            colorSeekBar.setBarMargin(10);
        }
        // Each bar move switches to colour bar mode, clears shaders, colours the preview text and
        // hint, and saves the bar positions.
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {

                colorChanged = true;
                swatchColorMode = 0;
                seekColorMode = 1;

                // The library passes the colour already worked out from the bar positions, so it
                // is used as it stands.
                seekbarclr = color;
                tv_text_view.getPaint().setShader(null);
                et_bubble_input.getPaint().setShader(null);
                if (seekColorMode == 1 && swatchColorMode == 0) {
                    InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                    tv_text_view.setHintTextColor(seekbarclr);
                    tv_text_view.setTextColor(seekbarclr);
                    colori=colorBarPosition;
                    alphai=alphaBarPosition;
                    myAdapter.notifyDataSetChanged();
                }
                if(g==true){
                    g=false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                }
                colorSeekBar.getAlphaValue();
            }
        });
    }



    /**
     * Shows rm5 and binds the shadow colour bar and the radius, x offset and y offset sliders.
     * Each handler calls setShadowLayer again with the current radius, offsets and colour, so a
     * change to one value keeps the others.
     */
    private void changeTextShadowColor() {
            rm1.setVisibility(View.INVISIBLE);
            rm3.setVisibility(View.INVISIBLE);
            rm4.setVisibility(View.INVISIBLE);
            rm2.setVisibility(View.INVISIBLE);
            rm5.setVisibility(View.VISIBLE);


           // The shadow panel's sliders are looked up again on each entry and get new listeners.
           shadowseekbar = (SeekBar) findViewById(R.id.seekBar3);
           seekBar2 = (SeekBar) findViewById(R.id.seekBar4);
           seekBar3 = (SeekBar) findViewById(R.id.seekBar5);



            colorSeekBar2.setMaxPosition(100);
            colorSeekBar2.setColorSeeds(R.array.material_colors);
            // Restores the colour bar to the last position used, so reopening the panel shows the
            // current shadow colour.
            colorSeekBar2.setColorBarPosition(colorshad);
            colorSeekBar2.setBarHeight(10);
            colorSeekBar2.setThumbHeight(30);
            colorSeekBar2.setBarMargin(10);

            // Sets the shadow colour, and also the blur radius until a slider has moved. For
            // example, with no slider moved and the bar at 40, the shadow uses radius 40 at
            // offsets (setx, sety).
            colorSeekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                @Override
                public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                    shadowc=true;
                    shadowclr=color;
                    if(shadowc==true){
                        if(shadowsizec==false) {
                            // Until a shadow slider has moved, the colour bar position is used as
                            // the blur radius.
                            tv_text_view.setShadowLayer(colorBarPosition, setx, sety, shadowclr);
                        }
                        if(shadowsizec==true) {
                            InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                            tv_text_view.setShadowLayer(shadowRadius, setx, sety, shadowclr);
                        }
                    }
                    // Saved so the bar can be restored when the panel is next opened.
                    colorshad=colorBarPosition;
                }
            });




        // Sets the bar to the stored radius before the listener is attached, so setting it does
        // not count as a move.
        shadowseekbar.setProgress(shadowRadius);
        shadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                shadowsizec=true;
                // Apply only the change since the last progress value
                shadowRadius = shadowRadius + (progress- saveprogres2);
                // Because only the difference is added, the radius follows the bar from a start of
                // 0: moving 0 to 12 gives 12, and then 12 to 8 gives 12 + (8 - 12) = 8.
                saveprogres2 = progress;
                tv_text_view.setShadowLayer(shadowRadius,setx,sety,shadowclr);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });





        // Same logic as the colour listener above; this one is attached last.
        colorSeekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                shadowc=true;
                shadowclr=color;
                if(shadowc==true){
                    if(shadowsizec==false) {
                        tv_text_view.setShadowLayer(colorBarPosition, setx, sety, shadowclr);
                    }
                    if(shadowsizec==true) {
                        InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                        tv_text_view.setShadowLayer(shadowRadius, setx, sety, shadowclr);
                    }
                }
                colorshad=colorBarPosition;
            }
        });


        // The x offset bar is set to the stored offset before its listener is attached, like the
        // radius bar.
        seekBar2.setProgress(setx);
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                shadowsizec=true;
                // The offset grows by the bar's change: moving 0 to 30 gives setx 30, and later 30
                // to 10 gives 10.
                setx = setx + (progress- setxprogress);
                setxprogress = progress;
                tv_text_view.setShadowLayer(shadowRadius,setx,sety,shadowclr);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });




        // Same as the x offset, for the shadow's y offset.
        seekBar3.setProgress(sety);
        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                shadowsizec=true;
                // A move of the bar from 5 to 15 adds 10 to sety.
                sety = sety+ (progress- setyProgress);
                setyProgress = progress;
                tv_text_view.setShadowLayer(shadowRadius,setx,sety,shadowclr);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });




        }

    /**
     * Binds the gradient list. A pick builds a vertical gradient from the row's two colours and
     * sets g, which tells the other pickers to restore the marker image when they replace it.
     */
    private void changeTextGradient() {

        // A new adapter is built on each entry and stored in the gradAdapter field, which the
        // colour and pattern pickers then use to reset its image.
        gradAdapter=new GradAdapter(getContext(),R.layout.grad_list_items,gradList);
        gradListview.setAdapter(gradAdapter);

        gradListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {




                // Removes the image on the adapter's iv; the other pickers put R.drawable.okngg
                // back when they clear g.
                gradAdapter.iv.setImageBitmap(null);

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                // Marks a gradient as active so the next solid colour or pattern pick undoes the
                // marker change.
                g = true;

                // Stores the picked row in the static change.
                change=position;


              // Both colours are hex strings that Color.parseColor must accept.
              String  color11 = gradList.get(position).getcolor1();
               String  color2 = gradList.get(position).getcolor2();



                // The gradient runs down one line height of the preview and then repeats, so each
                // line of text gets the same top-to-bottom blend. It is kept in the static sh so it
                // can be read from outside this dialog.
                sh = new LinearGradient(0, 0, 0, tv_text_view.getLineHeight(), Color.parseColor(color11), Color.parseColor(color2), Shader.TileMode.REPEAT);

                tv_text_view.setText(et_bubble_input.getText().toString());
                // The shader is set on the preview's paint only. With a line height of 60 px, y 0
                // is the first colour, y 60 starts over at the first colour, and y 90 shows the
                // same blend as y 30.
                tv_text_view.getPaint().setShader(sh);
                gradAdapter.notifyDataSetChanged();



            }
        });

    }





    /**
     * Binds the three pattern grids and their three sub-tabs. Each grid pick tiles its drawable as
     * a BitmapShader over the preview text and clears any gradient marker.
     */
    private void changeTextShader() {
        ShaderAdapter shaderAdapter = new ShaderAdapter(this.getContext(),R.layout.grid_view_items,shaderList);
        shaderGrid.setAdapter(shaderAdapter);

        shaderGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                // getShadeImage gives a drawable resource id, not a list position.
                int get_position = shaderList.get(position).getShadeImage();
                // The cast needs each pattern drawable to be a bitmap image; a drawable of another
                // type would throw a ClassCastException here.
                BitmapDrawable drawable = (BitmapDrawable) getContext().getResources().getDrawable(get_position);
                Bitmap bmp = drawable.getBitmap();
                // REPEAT on both axes tiles the image across the text, starting from the view's
                // origin.
                BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                tv_text_view.setText(et_bubble_input.getText().toString());
                tv_text_view.getPaint().setShader(shader);
                // Same gradient marker reset as the colour pickers.
                if(g==true){
                    g=false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                }




                shaderAdapter.notifyDataSetChanged();
            }
        });

        // The second and third grids use ShaderAdapter2 but otherwise behave like the first.
        ShaderAdapter2 shaderAdapter2 = new ShaderAdapter2(this.getContext(),R.layout.grid_view_items,shaderList2);
        shaderGrid2.setAdapter(shaderAdapter2);

        shaderGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                int get_position = shaderList2.get(position).getShadeImage();
                BitmapDrawable drawable = (BitmapDrawable) getContext().getResources().getDrawable(get_position);
                Bitmap bmp = drawable.getBitmap();
                BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                tv_text_view.setText(et_bubble_input.getText().toString());
                tv_text_view.getPaint().setShader(shader);
                if(g==true){
                    g=false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                }



                shaderAdapter2.notifyDataSetChanged();
            }
        });



        // Third pattern grid, bound to shaderList3.
        ShaderAdapter2 shaderAdapter3 = new ShaderAdapter2(this.getContext(),R.layout.grid_view_items,shaderList3);
        shaderGrid3.setAdapter(shaderAdapter3);

        shaderGrid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                int get_position = shaderList3.get(position).getShadeImage();
                BitmapDrawable drawable = (BitmapDrawable) getContext().getResources().getDrawable(get_position);
                Bitmap bmp = drawable.getBitmap();
                BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                tv_text_view.setText(et_bubble_input.getText().toString());
                tv_text_view.getPaint().setShader(shader);
                if(g==true){
                    g=false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                }



                shaderAdapter3.notifyDataSetChanged();
            }
        });






        // The three sub-tab buttons each show one grid container with a zoom_in animation and hide
        // the other two; the button carrying round_button marks the sub-tab that is selected.
        final RelativeLayout firstshade = (RelativeLayout) findViewById(R.id.firstShade);
       final  RelativeLayout secondshade = (RelativeLayout)findViewById(R.id.secondShade);
       final RelativeLayout thirdshade = (RelativeLayout)findViewById(R.id.thirdShade);

       final LinearLayout shader1 = (LinearLayout) findViewById(R.id.shader1);
       final LinearLayout shader2 = (LinearLayout) findViewById(R.id.shader2);
       final LinearLayout shader3 = (LinearLayout) findViewById(R.id.shader3);
        // Clearing the other containers' animations before hiding them stops a running zoom from
        // keeping them drawn.
        shader1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                explode=AnimationUtils.loadAnimation(getContext(),R.anim.zoom_in);
                // setBackgroundResource(0) removes the background, so only the tapped sub-tab
                // shows round_button.
                shader3.setBackgroundResource(0);
                shader2.setBackgroundResource(0);
                shader1.setBackgroundResource(R.drawable.round_button);
                secondshade.clearAnimation();
                thirdshade.clearAnimation();
                secondshade.setVisibility(View.INVISIBLE);
                thirdshade.setVisibility(View.INVISIBLE);
                firstshade.getContext();
                firstshade.startAnimation(explode);
                firstshade.setVisibility(View.VISIBLE);






            }
        });

        // Same toggle, for the second grid.
        shader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                 explode1=AnimationUtils.loadAnimation(getContext(),R.anim.zoom_in);
                shader1.setBackgroundResource(0);
                shader3.setBackgroundResource(0);
                shader2.setBackgroundResource(R.drawable.round_button);
                firstshade.clearAnimation();
                thirdshade.clearAnimation();
                firstshade.setVisibility(View.INVISIBLE);
                thirdshade.setVisibility(View.INVISIBLE);
                secondshade.getContext();
                secondshade.startAnimation(explode1);
                secondshade.setVisibility(View.VISIBLE);




            }
        });

        // Same toggle, for the third grid.
        shader3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                explode2=AnimationUtils.loadAnimation(getContext(),R.anim.zoom_in);
                shader1.setBackgroundResource(0);
                shader2.setBackgroundResource(0);
                shader3.setBackgroundResource(R.drawable.round_button);
                firstshade.setVisibility(View.INVISIBLE);
                secondshade.setVisibility(View.INVISIBLE);
                firstshade.clearAnimation();
                secondshade.clearAnimation();
                thirdshade.getContext();
                thirdshade.startAnimation(explode2);
                thirdshade.setVisibility(View.VISIBLE);





            }
        });

    }





    private void changeBackgroundColor(int color) {
        et_bubble_input.setTextColor(color);
    }


    /**
     * Binds the size bar and the font list. The bar changes the preview size by the difference in
     * progress, and a font pick loads fonts/<name>.ttf from assets onto the preview.
     */
    private void changeTextEntityFont() {




        // The same bar object is found again on each call, and the listener below replaces the
        // earlier one.
        seekBar = (SeekBar) findViewById(R.id.seekBar1);
        // The bar is set to 50 before the listener is attached, so that first move does not change
        // textsize1 or saveProgress. Once the bar has moved it is left as it is, since the listener
        // from an earlier call would take a new setProgress as a move: reopening this pane leaves
        // the bar and both values where they were.
        if (saveProgress == 0) {
            seekBar.setProgress(50);
        }
        // Once attached, any later setProgress on this bar would count as a user move and change
        // textsize1.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // After the bar is put at 50, the first drag to 60 gives 0 + (60 - 0) = 60 and a
                // later drag to 55 gives 60 + (55 - 60) = 55, so the size follows the bar's
                // progress in sp.
                textsize1 = textsize1 + (progress - saveProgress);
                // Copies the size into the static BubbleTextView.previewsize so it can be read
                // outside this dialog.
                BubbleTextView.previewsize = textsize1;
                saveProgress = progress;
                // TextView.setTextSize(float) uses sp units.
                tv_text_view.setTextSize(textsize1);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });





        // The names come from FontProvider; each must match an asset file under fonts/ with a .ttf
        // extension.
        List<String> fonts = fontProvider.getFontNames();

        // Create the adapter to supply views for the listview
        ListView fontList = (ListView) findViewById(R.id.fontlist);

        FontsAdapter fontAdapter = new FontsAdapter(mContext, fonts, fontProvider);
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                // The name is read from the same list the adapter was given, so the position lines
                // up with the row tapped.
                String fontname = fonts.get(position);

                // A font named "Sample" loads "fonts/Sample.ttf"; createFromAsset throws if the
                // file is missing.
                fonttype = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fontname + ".ttf");

                fontAdapter.notifyDataSetChanged();
                // Before the size bar has moved, a font pick also sets the preview to 50 sp; after
                // that, it keeps the slider's size.
                if (textsize1 == 0) {
                    tv_text_view.setTextSize(50f);

                } else {
                    tv_text_view.setTextSize(textsize1);
                }

                // Sets the typeface after the size, and leaves the text colour and shader as they
                // are.
                tv_text_view.setTypeface(fonttype);
            }
        });


    }

    /**
     * Receives the sticker view and the final text when done() completes with a callback set.
     */
    public static interface CompleteCallBack {
        public void onComplete(View view, String inputStr);
    }

    /**
     * Shows the dialog and then toggles the keyboard 100 ms later on the current thread's looper.
     */
    @Override
    public void show() {
        super.show();
        // The delay lets the dialog window appear before the keyboard call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown;
                // HIDE_NOT_ALWAYS applies to the hiding case.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    /**
     * Every way out ends here: through done(), through the single-space case of Done, or through a
     * direct call.
     */
    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss(), while the input view still has its
        // window token.
        InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
        super.dismiss();
        // Text entry ends here, so the Text tool works again.
        Const.text_select=false;

    }

    /**
     * Back goes through the same length check and callback as Done, so it can also be refused.
     */
    @Override
    public void onBackPressed() {
        done();
    }

    // Display an interstitial ad
    public void displayInterstitial() {
        // Show the ad if it is loaded, otherwise start loading one.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // A new load starts only when no ad is loaded or loading, so repeated calls do not
            // stack requests.
            if (mInterstitialAd != null && !mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }

        }
    }

    /**
     * Loads the zoom_in animation into explode and returns it without starting it.
     */
    public Animation AnimationInitialization(Context context){
        explode=AnimationUtils.loadAnimation(context,R.anim.zoom_in);

        return  explode;
    }

    /**
     * Starts zoom_in on the given pane and returns the animation it stored in rightin.
     */
    private Animation changeAnimatio(LinearLayout nextPane)
    {
        rightin = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        nextPane.startAnimation(rightin);

        return  rightin;

    }

    /**
     * Builds a fresh AdRequest and loads it; mInterstitialAd must be non-null when this is called.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

}
