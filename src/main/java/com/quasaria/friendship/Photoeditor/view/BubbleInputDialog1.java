/*
 * Runs a full-screen dialog in which the user types sticker text and styles a live preview of it
 * with font, size, solid color, two-color gradient, bitmap texture and shadow. Two text watchers
 * copy each edit from the input field into the preview TextView and limit the input to five lines.
 * Each of the five style panes shows one of five right-hand menus and rebuilds that menu's
 * adapters and listeners. The style is kept on the preview's paint and in public static fields,
 * and the static getters read it back after the dialog closes, so they need a dialog whose
 * initView has run. The close, OK and back-key paths end in done(), which enforces a 300-character
 * limit, dismisses the dialog and passes the text to the CompleteCallBack.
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
import android.text.TextPaint;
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
import com.quasaria.friendship.Photoeditor.activities.ColorsView1;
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
 * 气泡文字输入对话框
 */

public class BubbleInputDialog1 extends Dialog {

    /**
     * The sticker view given by the caller, handed back unchanged as the first argument of
     * onComplete. The one-argument constructor leaves it null until setBubbleTextView is called.
     */
    private StickerViewText1 bubbleTextView;
    /**
     * Shared scratch string: swatch clicks store a hex color name here, while done(), the close
     * button and the OK button store the text to report.
     */
    public static String str;
    public static LinearLayout gl;
    public static LinearLayout srl;
    public static LinearLayout swl;
    public static LinearLayout cl;

    public static LinearLayout fl;
    /**
     * The LinearGradient built by the most recent gradient-list click.
     */
    public static Shader sh;
    /**
     * True while a gradient from the gradient list is on the preview; swatch, slider and texture
     * picks set it back to false and restore the gradient row icon.
     */
    public static Boolean g1 = false;
    public static int tcolor = Color.BLACK;
    /**
     * Preview text size in sp, built up from size-bar deltas; 0 means the bar has not moved yet,
     * and the font list then uses 50.
     */
    public static float textsize1;
    /**
     * Character count of the preview, refreshed on every edit of the input field.
     */
    public static int length;


    /**
     * Receives the text from done(); while it is null, done() neither dismisses the dialog nor
     * reports anything.
     */
    private CompleteCallBack mCompleteCallBack;
    private StickerTextView tv_sticker;
    /**
     * The styled preview; the static getters above the constructors read color, font, shader and
     * shadow from it.
     */
    public static TextView tv_text_view;
    /**
     * Plain input field; its paint has its shader cleared on color picks, but gradients and
     * textures are applied only to the preview.
     */
    public static EditText et_bubble_input;
    private Context mContext;
    private static final int MAX_COUNT = 33;
    /**
     * Always the empty string; setBubbleTextView compares the sticker's stored text against it to
     * decide whether to reset everything to defaults.
     */
    private final String defaultStr;
    private SeekBar seekBar;
    private SeekBar seekBar2;

    private SeekBar seekBar3;
    /**
     * Horizontal and vertical shadow offsets in pixels, built from the offset bars' deltas and
     * passed to every setShadowLayer call.
     */
    private int setx;
    private int sety;
    /**
     * Last progress seen from each offset bar, so the next change adds only the difference to setx
     * or sety.
     */
    private int setxprogress;
    private int setyProgress;
    /**
     * Last progress seen from the shadow radius bar, the baseline for the delta added to
     * shadowRadius.
     */
    private int saveprogres2;
    /**
     * Last progress seen from the text size bar; 0 means it has not moved yet.
     */
    private int saveProgress;

    private TextView tv_action_done;
    private TextView tv_show_count;

    private LinearLayout font;
    private LinearLayout gradient;
    private LinearLayout shaderpane;
    private LinearLayout shadowpane;

    private LinearLayout txtclr;
    private LinearLayout back;
    private LinearLayout ok;
    private FontProvider fontProvider;
    private int currentBackgroundColor = Color.WHITE;
    private SeekBar shadowseekbar;
    private Button txtcolor;
    private Animation rightin;
    private Animation explode;
    private Animation explode1;
    private Animation explode2;
    /**
     * Line cap used by both the line-count watcher and the Enter-key listener; the toast text
     * states the same 5.
     */
    private int numberOfLines = 5;

    /**
     * Color slider thumb and alpha positions recorded on each slider change.
     */
    private int colori=0;
    private int alphai=0;
    /**
     * Last color reported by the text color slider.
     */
    private int seekbarclr=0;
    /**
     * Shadow color slider position, restored into the bar each time the shadow pane opens.
     */
    private int colorshad=0;
    /**
     * Shadow blur radius in pixels; once a radius or offset bar has moved it replaces the color
     * position as the radius.
     */
    private int shadowRadius=0;
    /**
     * Last color chosen on the shadow color slider, reused by the radius and offset bars.
     */
    private int shadowclr=0;

    /**
     * Becomes true on the first swatch or slider color; after that, reopening the color pane
     * leaves the slider where it was instead of resetting it to 0.
     */
    private Boolean colorChanged = false;
    private Boolean shadowc = false;
    /**
     * Set by the radius and offset bars; until then the shadow color bar's position is used as the
     * blur radius.
     */
    private Boolean shadowsizec = false;
    private Button sizeinc;
    private Button sizedesc;
    private Boolean fontsize = false;
    private Boolean fontc = false;
    private ColorSeekBar colorSeekBar;
    private ColorSeekBar colorSeekBar2;
    public static ImageView tCloseIv;
    public static TextView tCloseTv;
    public static ImageView tFontIv;
    public static TextView tFontTv;
    public static ImageView tTextIv;
    public static TextView tTextTv;



    public static ArrayList<View> tViews;

    public Shader shader2;

    /**
     * One flag per pane, true when that pane's menu may slide in. Each pane click sets its own
     * flag false and the other four true, so a second click on the same pane does not replay the
     * animation. Pairing: 1 font with rm1, 2 color with rm2, 3 gradient with rm3, 4 shadow with
     * rm5, 5 texture with rm4.
     */
    private Boolean menuShown1 = true;
    private Boolean menuShown2 = true;
    private Boolean menuShown3 = true;
    private Boolean menuShown4 = true;
    private Boolean menuShown5 = true;

    /**
     * Position of the gradient-list item last clicked.
     */
    public static int change1;
    GridView colorList;
    GridView shaderGrid;
    GridView shaderGrid2;
    GridView shaderGrid3;
    /**
     * Swatch colors stored as hex strings, parsed by Color.parseColor when clicked.
     */
    ArrayList<Item> swatchList = new ArrayList<Item>();
    /**
     * Gradient presets, each holding a start and an end hex color.
     */
    ArrayList<Item2> gradList = new ArrayList<Item2>();
    /**
     * Texture drawables for the three texture grids, one list per grid.
     */
    ArrayList<ShaderItem> shaderList = new ArrayList<ShaderItem>();
    ArrayList<ShaderItem> shaderList2 = new ArrayList<ShaderItem>();
    ArrayList<ShaderItem> shaderList3 = new ArrayList<ShaderItem>();

    String interstiaid;

    /**
     * Must be assigned before loadIntAdd is called, which calls loadAd on it without a null check.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private static Typeface fonttype;

    private InterstitialAd interstitialAd;
    private BottomNavigationView bottomNavigationView;
    private SeekBar seekbarT;
    RelativeLayout rm;
    public RelativeLayout rm1;
    public RelativeLayout rm2;
    public RelativeLayout rm3;
    public RelativeLayout rm4;
    public RelativeLayout rm5;

    ListView gradListview;
    GradAdapter gradAdapter;
    int discrete = 0;
    int start_pos = 0;
 int start_position = 0;
    String hexStringStart = "00AA10";
    /**
     * Parsed in base 16, so "00AA10" becomes 43536.
     */
    int startHexValue = Integer.parseInt("00AA10",16);
    int start = 0;
    int end = 100;
    String hexStringEnd = "0FFF99";
    /**
     * Parsed in base 16, so "0FFF99" becomes 1048473.
     */
    int endHexValue = Integer.parseInt("0FFF99",16);
    /**
     * Hue, saturation and lightness triple: hue 0, saturation 0.65, lightness 0.5.
     */
    float[] hsl = {0f, 0.65f, 0.5f};
    int[] logos = {R.drawable.color, R.drawable.color, R.drawable.color, R.drawable.color, R.drawable.color,
            R.drawable.color, R.drawable.effectsnc, R.drawable.bgblue, R.drawable.bgownnc, R.drawable.stick01,
            R.drawable.stick02, R.drawable.stick04, R.drawable.stick05, R.drawable.stick01, R.drawable.stick02,
            R.drawable.stick04, R.drawable.stick05};
    int mDefaultColor = Color.RED;




    /**
     * Reads from the static preview, so it reflects the most recently built dialog and needs
     * initView to have run.
     */
    public static int getTextColor() {
        return tv_text_view.getCurrentTextColor();
    }
    public static Typeface getTextfont(){

        return tv_text_view.getTypeface();
    }
    /**
     * Returns the preview paint's current shader: a LinearGradient after a gradient pick, a
     * BitmapShader after a texture pick, or null after a solid color.
     */
    public static Shader getTextShader(){
        TextPaint t = tv_text_view.getPaint();
      Shader s = t.getShader();
        return s;
    }
    public static int getTextShadow(){
        return tv_text_view.getShadowColor();
    }
    /**
     * The offsets come from setx and sety through setShadowLayer.
     */
    public static float getShadowX(){
        return tv_text_view.getShadowDx();
    }
    public static float getShadowY(){
        return tv_text_view.getShadowDy();
    }
    /**
     * Before any radius or offset bar moves, this is the shadow color bar position; after that it
     * is shadowRadius.
     */
    public static float getTextShadowsize(){
        return tv_text_view.getShadowRadius();
    }


    /**
     * Returns the accumulated bar value rather than the view's size, so it is 0 until the size bar
     * moves, even while the preview is drawn at 50.
     */
    public static float getTextSize() {
        return textsize1;
    }

    /**
     * Text of the preview, which the first watcher keeps equal to the input field.
     */
    public static String getText() {
        return tv_text_view.getText().toString();
    }

    /**
     * The fullscreen theme makes the dialog cover the whole screen.
     */
    public BubbleInputDialog1(Context context, StickerViewText1 textView) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        rm = (RelativeLayout) findViewById(R.id.rightmenu);

        mContext = context;
        defaultStr = "";
        bubbleTextView = textView;
        // Runs last because initView uses mContext for the font provider and keyboard calls.
        initView();
    }

    /**
     * Leaves bubbleTextView null, so setBubbleTextView must run before done() if the callback
     * needs the view.
     */
    public BubbleInputDialog1(Context context) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        rm = (RelativeLayout) findViewById(R.id.rightmenu);
        mContext = context;
        defaultStr = "";

        initView();
    }

    /**
     * When the sticker's stored text equals defaultStr, both fields are reset to defaults: empty
     * text, input at 24sp, preview at 50sp in red with font12 and no shader or shadow. Otherwise
     * the text is kept, the input is set to 40sp black without shader or shadow, and the keyboard
     * is hidden.
     */
    public void setBubbleTextView(StickerViewText1 bubbleTextView) {
        this.bubbleTextView = bubbleTextView;
        // getmStr is static, so this reads the shared value, not a field of the view passed in.
        if (defaultStr.equals(StickerViewText1.getmStr())) {
            et_bubble_input.setText("");
            et_bubble_input.setTextSize(24);
            et_bubble_input.setTextColor(Color.BLACK);
            et_bubble_input.setHintTextColor(Color.BLACK);
            et_bubble_input.getPaint().setShader(null);
            tv_text_view.setText("");
            // The one-argument setTextSize uses sp units. textsize1 is left as it is.
            tv_text_view.setTextSize(50);
            tv_text_view.setShadowLayer(0, 0, 0, 0);
            tv_text_view.getPaint().setShader(null);
            tv_text_view.setTextColor(Color.RED);
            tv_text_view.setHintTextColor(Color.RED);
            // Loads the font file from assets on each call; the file must exist under fonts.
            tv_text_view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font12.ttf"));
        } else {
            // Only the input field is restyled here; the preview keeps its current style.
            et_bubble_input.setTextSize(40);
            et_bubble_input.setTextColor(Color.BLACK);
            et_bubble_input.setHintTextColor(Color.BLACK);
            et_bubble_input.getPaint().setShader(null);
            et_bubble_input.setShadowLayer(0, 0, 0, 0);
            // Hides the keyboard, since an edited sticker opens with its text already filled in.
            InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
        }
    }

    /**
     * Wires the whole dialog: window mode, the two fields and their watchers, every picker list,
     * the menus and the pane buttons. Layout lookups must follow setContentView.
     */
    private void initView() {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //dialog全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        tv_sticker = new StickerTextView(getContext());
        // findViewById returns nothing useful before this call, so each lookup below depends on
        // it.
        setContentView(R.layout.activity_text);

        et_bubble_input = findViewById(R.id.et_bubble_input);
        tv_text_view = (TextView) findViewById(R.id.tv_bubble_input);

        Const.bgfr = 0;
        // A new dialog has no gradient list and its size bar starts over, so the statics left by
        // an earlier dialog are cleared.
        g1 = false;
        textsize1 = 0;

        //EditText内容变化后，同步显示到预览TextView上
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 0) {
                    // Copies each edit into the preview. Only the text changes, so the preview
                    // keeps its typeface, color, shader and shadow.
                    tv_text_view.setText(s.toString());
                }
                // length is static and read outside this dialog.
                length = tv_text_view.getText().length();
            }
        };
        et_bubble_input.addTextChangedListener(watcher);

        // Added after the mirror watcher, so the preview is updated before this check. When a
        // restore happens, the setText call runs both watchers again with the old text, and the
        // preview follows.
        et_bubble_input.addTextChangedListener(new TextWatcher() {
            // Snapshot of the text before each change, used to undo a change that goes past the
            // line cap.
            private String text;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Save the original
                text = s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // If more than numberOfLines, replace by previous text since it exceeds the lines.
                if(et_bubble_input.getLineCount() > numberOfLines){
                    // Example: a paste that gives six lines restores the earlier text; that text
                    // has at most five lines, so the nested call does not restore again.
                    et_bubble_input.setText(text);
                }
            }
        });

        et_bubble_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key-down so that one press is handled once; the key-up event passes
                // through.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    EditText editText = (EditText) v;
                    int numLines = editText.getLineCount();
                    if(numLines >= numberOfLines){
                        Toast.makeText(mContext, "Maximum 5 Rows only", Toast.LENGTH_SHORT).show();
                    }
                    // Example: at 5 lines the result is true, so Enter adds no sixth line; at 4
                    // lines it is false and the new line goes in. Input that arrives without key
                    // events is still capped by the line-count watcher.
                    return (numLines >= numberOfLines); //Consume the event if EditText reached its maximum number of lines
                }
                return false; //Always return false for other key than ENTER
            }

        });


        // Focus is requested first, since the keyboard attaches to the focused view.
        et_bubble_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example path: a tap after the keyboard was hidden by a menu click brings it
                // back.
                et_bubble_input.requestFocus();
                InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_bubble_input,InputMethodManager.SHOW_IMPLICIT);
            }
        });



        gradListview = (ListView) findViewById(R.id.gradListView);

        // Sixteen presets; the drawable is the same for each row, so the rows differ only in their
        // colors.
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

        colorList = (GridView) findViewById(R.id.simpleGridView);

        // Twenty swatches; each string must be a format that Color.parseColor accepts.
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



        shaderGrid = (GridView) findViewById(R.id.shaderGridView);
        shaderGrid2 = (GridView) findViewById(R.id.shaderGridView2);
        shaderGrid3 = (GridView) findViewById(R.id.shaderGridView3);

        // First texture grid; every drawable here must be a bitmap, because the click handler
        // casts it to BitmapDrawable.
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


        // rightmenu is the font menu; pane clicks show one of these and hide the rest.
        rm1 = (RelativeLayout) findViewById(R.id.rightmenu);
        rm2 = (RelativeLayout) findViewById(R.id.rightmenu2);
        rm3 = (RelativeLayout) findViewById(R.id.rightmenu3);
        rm4 = (RelativeLayout) findViewById(R.id.rightmenu4);
        rm5 = (RelativeLayout) findViewById(R.id.rightmenu5);

        // The first slider colors the text, the second colors the shadow.
        colorSeekBar = (ColorSeekBar) findViewById(R.id.colorSlider);
        colorSeekBar2 = (ColorSeekBar) findViewById(R.id.colorSlider2);



        // Built before changeTextEntityFont runs below, which reads its font names.
        fontProvider = new FontProvider(mContext.getResources());

        back = (LinearLayout) findViewById(R.id.close);
        font = (LinearLayout) findViewById(R.id.fontpane);
        txtclr = (LinearLayout) findViewById(R.id.colorpane);
        gradient = (LinearLayout) findViewById(R.id.gradientpane);
        shadowpane = (LinearLayout) findViewById(R.id.shadowpane);
        shaderpane = (LinearLayout) findViewById(R.id.shaderpane);

        ok = (LinearLayout) findViewById(R.id.done);

        tTextIv = findViewById(R.id.tTextIV);
        tCloseIv = findViewById(R.id.tCloseIV);
        tFontIv = findViewById(R.id.tFontIV);

        tTextTv = findViewById(R.id.tTextTV);
        tCloseTv = findViewById(R.id.tCloseTV);
        tFontTv = findViewById(R.id.tFontTV);

        // ColorsView1's statics must already be set, so this dialog can only open from that
        // screen.
        ColorsView1.fTextIv.setImageResource(R.drawable.textng);
        ColorsView1.fStickersTv.setTextColor(Color.parseColor("#ffffff"));
        // Wires the size bar and font list at open, so they work before any pane is clicked.
        changeTextEntityFont();




        // Asks for the keyboard at once; show() later toggles it after a short delay.
        et_bubble_input.requestFocus();
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_bubble_input,InputMethodManager.SHOW_IMPLICIT);

        // Close: clears the text before done(), so the callback receives an empty string. A null
        // callback leaves the dialog open.
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ColorsView1.fTextIv.setImageResource(R.drawable.textng);
                ColorsView1.fTextTv.setTextColor(Color.parseColor("#ffffff"));
                // The empty string in str is replaced by done() from the preview, which is also
                // empty by then.
                str = "";
                tv_text_view.setText(str);

                // If the callback is null, done() returns without dismissing.
                done();


            }
        });

        // Font pane: highlights this tab, slides in the font menu unless it was the last one
        // opened, then rewires the font controls.
        font.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The chosen tab is white and the other four use the light gray color resource.
                font.setBackgroundColor(Color.WHITE);
                txtclr.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));

                // Hides the keyboard so the menu is not covered.
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);


                // Skipped when the font menu was the last one opened, so its animation does not
                // run again.
                if (menuShown1){
                    rm2.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm1.startAnimation(rightin);




                    rm1.setVisibility(View.VISIBLE);

                }

               // Marks this menu as open and lets any other pane animate next time.
               menuShown1 = false;
                menuShown2 = true;
                menuShown3 = true;
                menuShown4 = true;
                menuShown5 = true;

                // Each call creates a new adapter and sets new listeners; the set-style listener
                // calls replace the earlier ones instead of adding more.
                changeTextEntityFont();



            }
        });



        txtclr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                txtclr.setBackgroundColor(Color.WHITE);
                font.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                gradient.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shadowpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));
                shaderpane.setBackgroundColor(getContext().getResources().getColor(R.color.graylight));


                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);


                // Same pattern as the font pane, with menuShown2 and rm2.
                if (menuShown2) {

                    rm1.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm2.startAnimation(rightin);




                    rm2.setVisibility(View.VISIBLE);


                }
                menuShown2 = false;
                menuShown1 = true;
                menuShown3 = true;
                menuShown4 = true;
                menuShown5 = true;

               // Rebuilds the swatch adapter and the color listeners each time this pane is
               // clicked.
               changeTextEntityColor();

            }
        });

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


                // The shadow pane uses flag 4 and rm5.
                if (menuShown4){
                    rm1.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm2.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm5.startAnimation(rightin);


                    rm5.setVisibility(View.VISIBLE);

                }
                menuShown4 = false;
                menuShown2 = true;
                menuShown3 = true;
                menuShown1 = true;
                menuShown5 = true;

                // Also makes rm5 visible itself, so the shadow menu shows even when the animation
                // branch above is skipped.
                changeTextShadowColor();



            }
        });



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


                // The texture pane uses flag 5 and rm4.
                if (menuShown5){
                    rm1.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm2.setVisibility(View.INVISIBLE);
                    rm3.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm4.startAnimation(rightin);


                    rm4.setVisibility(View.VISIBLE);

                }
                menuShown5 = false;
                menuShown2 = true;
                menuShown3 = true;
                menuShown4 = true;
                menuShown1 = true;

                // Rebuilds all three texture grids and the three tab buttons.
                changeTextShader();


            }
        });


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


                // The gradient pane uses flag 3 and rm3.
                if (menuShown3){
                    rm2.setVisibility(View.INVISIBLE);
                    rm1.setVisibility(View.INVISIBLE);
                    rm4.setVisibility(View.INVISIBLE);
                    rm5.setVisibility(View.INVISIBLE);
                    rightin = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                    rm3.startAnimation(rightin);



                    rm3.setVisibility(View.VISIBLE);

                }
                menuShown3 = false;
                menuShown2 = true;
                menuShown1 = true;
                menuShown4 = true;
                menuShown5 = true;
               // Builds a new GradAdapter; swatch clicks use it later to refresh the list.
               changeTextGradient();


            }
        });

        // OK: reports the preview text through done(), or closes without a report when the text is
        // one space.
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ColorsView1.fTextIv.setImageResource(R.drawable.textng);
                ColorsView1.fTextTv.setTextColor(Color.parseColor("#ffffff"));

                // Read from the preview, which the mirror watcher keeps equal to the input.
                str = tv_text_view.getText().toString();


                    // Only a text of exactly one space takes this path; empty text still goes
                    // through done() and reports "".
                    if(" ".equals(str)) {
                        dismiss();
                    }else {
                        // Text over 300 characters keeps the dialog open with a toast.
                        done();
                    }

                }
            });


    }

    /**
     * Shows the dialog, then 100 ms later toggles the keyboard from the main thread's handler.
     */
    @Override
    public void show() {
        super.show();
        //延时切换软键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state, so the result depends on
                // whether the earlier showSoftInput in initView took effect.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden first, while the input field still has its window token, then
        // the dialog is dismissed. Text entry ends here, so the Text tab works again.
        InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
        super.dismiss();
        Const.text_select = false;
    }

    /**
     * Must be set before the user finishes; without it done() does nothing past the length check.
     */
    public void setCompleteCallBack(CompleteCallBack callBack) {
        mCompleteCallBack = callBack;
    }

    /**
     * 完成
     */
    private void done() {

        // Example: 301 characters shows the limit toast and returns with the dialog still open;
        // 300 goes on.
        if (Integer.valueOf(tv_text_view.getText().toString().length()) > 300) {
            Toast.makeText(mContext, mContext.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        // With no callback, the text is neither stored nor reported and the dialog stays open.
        if (mCompleteCallBack != null) {
            if (TextUtils.isEmpty(tv_text_view.getText())) {
                str = "";
            } else {
                str = tv_text_view.getText().toString();
            }
            // Dismisses before reporting, so the keyboard is hidden and Const.text_select is
            // cleared before the caller runs.
            dismiss();

            // The view is the one given by the caller, which is null if none was given.
            mCompleteCallBack.onComplete(bubbleTextView, str);
        }
    }


    /**
     * Called once per finish; str is the preview text, or "" after the close button or an empty
     * entry.
     */
    public interface CompleteCallBack {
        void onComplete(View v, String str);
    }

    /**
     * Records which control set the text color last: 1 for the source that did, 0 for the other.
     */
    private int swatchColorMode;
    private int seekBarColorMode;
    /**
     * Wires the swatch grid and the text color slider. Both picks clear any shader, so a solid
     * color replaces a gradient or texture.
     */
    private void changeTextEntityColor() {

    // Reset on each pane open, so the slider-restore branch below sees 0 here.
    seekBarColorMode = 0;
    if(colorChanged) {
        swatchColorMode = 1;
    }else {
        swatchColorMode = 0;
    }


        // A new adapter each time the pane opens, over the same swatch list.
        final MyAdapter myAdapter = new MyAdapter(getContext(), R.layout.grid_view_items, swatchList);
        colorList.setAdapter(myAdapter);



        // Swatch click: drops any shader, parses the stored hex into the preview color and hint,
        // and clears the gradient mark.
        colorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                             @Override
                                             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                                                 InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                 imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                                                 colorChanged = true;
                                                 swatchColorMode = 1;

                                                 // Shaders take precedence over the text color when
                                                 // drawing, so they are removed first.
                                                 tv_text_view.getPaint().setShader(null);
                                                 et_bubble_input.getPaint().setShader(null);

                                                 // Stores the hex string in the shared str field,
                                                 // which done() later overwrites with the text.
                                                 str = swatchList.get(position).getColorName();
                                                 // Re-sets the preview text from the input, even when
                                                 // it is unchanged.
                                                 tv_text_view.setText(et_bubble_input.getText().toString());
                                                 tv_text_view.setHintTextColor(Color.parseColor(str));
                                                 tv_text_view.setTextColor(Color.parseColor(str));
                                                 myAdapter.notifyDataSetChanged();
                                                 // g1 is reset in initView and set only by a gradient
                                                 // click, so when it is true the gradient pane has
                                                 // been opened and gradAdapter exists.
                                                 if(g1)
                                                 {
                                                     g1 = false;
                                                     GradAdapter.iv.setImageResource(R.drawable.okngg);
                                                     gradAdapter.notifyDataSetChanged();

                                                 }






                                             }
                                         });


        if(seekBarColorMode == 1 && swatchColorMode == 0)
        {

            colorSeekBar.setMaxPosition(100);
            colorSeekBar.setColorSeeds(R.array.material_colors);
            colorSeekBar.setColorBarPosition(colori);
            colorSeekBar.setAlphaBarPosition(alphai);
            colorSeekBar.setShowAlphaBar(true);
            colorSeekBar.setBarHeight(10);
            colorSeekBar.setThumbHeight(30);
            colorSeekBar.setBarMargin(10);
        }

            // Until the first color choice the slider is put back at position 0 with no alpha;
            // after that it keeps where the user left it.
            if(seekBarColorMode == 0 && swatchColorMode == 0)
            {

                colorSeekBar.setMaxPosition(100);
                colorSeekBar.setColorSeeds(R.array.material_colors);
                colorSeekBar.setColorBarPosition(0);
                colorSeekBar.setAlphaBarPosition(0);
                colorSeekBar.setShowAlphaBar(true);
                colorSeekBar.setBarHeight(10);
                colorSeekBar.setThumbHeight(30);
                colorSeekBar.setBarMargin(10);
            }




        // Slider change: both modes are set just above the inner check, so that branch runs on
        // each change, applying the color and saving the positions.
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener(){
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color){
                colorChanged = true;
                swatchColorMode = 0;
                seekBarColorMode =1;

                // The color from the slider already includes the alpha bar value.
                seekbarclr = color;
                tv_text_view.getPaint().setShader(null);
                et_bubble_input.getPaint().setShader(null);
                if(seekBarColorMode == 1 && swatchColorMode == 0)
                {
                    InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                    tv_text_view.setHintTextColor(seekbarclr);
                    tv_text_view.setTextColor(seekbarclr);

                    // Saved so the slider can be set back to the same positions.
                    colori = colorBarPosition;
                    alphai = alphaBarPosition;
                    myAdapter.notifyDataSetChanged();

                }

                // Unlike the swatch path, gradAdapter is not refreshed here; only the static row
                // icon is reset.
                if(g1)
                {
                    g1 = false;
                    GradAdapter.iv.setImageResource(R.drawable.okngg);

                }
                colorSeekBar.getAlphaValue();

            }
        });
    }



    /**
     * Shows the shadow menu and wires its four controls, which share the radius, offsets and color
     * so that each change redraws the full shadow.
     */
    private void changeTextShadowColor() {
        rm1.setVisibility(View.INVISIBLE);
        rm3.setVisibility(View.INVISIBLE);
        rm4.setVisibility(View.INVISIBLE);
        rm2.setVisibility(View.INVISIBLE);
        // Shown directly, besides the pane's animation branch.
        rm5.setVisibility(View.VISIBLE);

        shadowseekbar = (SeekBar) findViewById(R.id.seekBar3);

        seekBar2 = (SeekBar) findViewById(R.id.seekBar4);
        seekBar3 = (SeekBar) findViewById(R.id.seekBar5);




        // The thumb is restored from colorshad, so reopening the pane keeps the last shadow color
        // position.
        colorSeekBar2.setMaxPosition(100);
        colorSeekBar2.setColorSeeds(R.array.material_colors);
        colorSeekBar2.setColorBarPosition(colorshad);

        colorSeekBar2.setBarHeight(10);
        colorSeekBar2.setThumbHeight(30);
        colorSeekBar2.setBarMargin(10);

        // Color change: before any radius or offset bar moves, the bar position is the blur
        // radius; example: position 40 gives radius 40 with offsets setx and sety.
        colorSeekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener(){
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color){

                shadowc = true;
                shadowclr = color;

                // shadowc was set just above, so this check always passes.
                if(shadowc)
                {
                    if(!shadowsizec){
                        tv_text_view.setShadowLayer(colorBarPosition,setx,sety,shadowclr);
                    }
                    if(shadowsizec){

                        InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                        tv_text_view.setShadowLayer(shadowRadius,setx,sety,shadowclr);
                    }
                }



                // Saved so the thumb returns to the same spot next time the pane opens.
                colorshad = colorBarPosition;

            }
        });

        // Set before a new listener is attached; since both start at 0 and move by the same
        // deltas, shadowRadius equals the bar's progress, so this does not change it.
        shadowseekbar.setProgress(shadowRadius);
        shadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    shadowsizec = true;

                    InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                    // Example: last progress 10, new progress 25, radius grows by 15.
                    // onProgressChanged also fires for programmatic changes.
                    shadowRadius += (progress - saveprogres2);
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

        colorSeekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener(){
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color){
                shadowc = true;
                // The color is saved before the layer is applied, so this change draws with it;
                // the radius and offset bars reuse it.
                shadowclr = color;

                if(shadowc)
                {
                    if(!shadowsizec){
                        tv_text_view.setShadowLayer(colorBarPosition,setx,sety,shadowclr);
                    }
                    if(shadowsizec){
                        InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                        tv_text_view.setShadowLayer(shadowRadius,setx,sety,shadowclr);
                    }
                }


                colorshad = colorBarPosition;

            }
        });

        // Restores the offset bar; setx and its bar stay equal for the same reason as the radius.
        seekBar2.setProgress(setx);

        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    shadowsizec = true;

                    InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                    // Example: setxprogress 5 and progress 12 move the shadow 7 pixels further
                    // right.
                    setx += (progress - setxprogress);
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

        seekBar3.setProgress(sety);

        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    shadowsizec = true;
                    InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                    // Same delta scheme for the vertical offset; the shadow keeps the current
                    // radius and color.
                    sety += (progress - setyProgress);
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
     * Wires the gradient list: a click builds a vertical two-color gradient from the preset and
     * sets it on the preview paint only.
     */
    private void changeTextGradient() {

        // A new adapter on each pane click; the field is what the swatch handler refreshes later.
        gradAdapter = new GradAdapter(getContext(), R.layout.grad_list_items, gradList);

            gradListview.setAdapter(gradAdapter);


        gradListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // GradAdapter.iv is a static view held by the adapter; its image is cleared here
                // and replaced by the non-gradient pickers.
                GradAdapter.iv.setImageBitmap(null);
                g1 = true;

                // Stored in a static, so it stays readable after this click.
                change1 = position;

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
                String col1, col2;
                // Color strings must be formats that Color.parseColor accepts.
                col1 = gradList.get(position).getcolor1();
                col2 = gradList.get(position).getcolor2();

                // A vertical gradient one preview line tall, repeated. Each line of text runs from
                // the first color down to the second, and the pattern starts again on the next line.
                sh = new LinearGradient(0, 0, 0, tv_text_view.getLineHeight(), Color.parseColor(col1), Color.parseColor(col2),
                        Shader.TileMode.REPEAT);

                tv_text_view.setText(et_bubble_input.getText().toString());

                // Drawing happens on a later frame, so the shader set just after setText is in
                // effect when the preview draws.
                tv_text_view.getPaint().setShader(sh);
                gradAdapter.notifyDataSetChanged();
            }
        });
    }



    /**
     * Wires the three texture grids and the three tab buttons that switch which grid is shown. A
     * texture pick fills the preview text with a tiled bitmap.
     */
    private void changeTextShader() {

        final ShaderAdapter shaderAdapter = new ShaderAdapter(getContext(), R.layout.grid_view_items, shaderList);
        shaderGrid.setAdapter(shaderAdapter);

        shaderGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                int globalVariable = shaderList.get(position).getShadeImage();
                // Throws ClassCastException if the resource is not a bitmap drawable.
                Bitmap bitBird = ((BitmapDrawable)getContext().getResources().getDrawable(globalVariable)).getBitmap();
                // REPEAT on both axes tiles the image across the text, starting at the view's
                // origin.
                BitmapShader bitshadeBird =  new BitmapShader(bitBird, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                tv_text_view.setText(et_bubble_input.getText().toString());
                tv_text_view.getPaint().setShader(bitshadeBird);

                // Drops the gradient mark, since the texture replaces the gradient shader on the
                // paint.
                if(g1)
                {
                    g1 = false;
                    GradAdapter.iv.setImageResource(R.drawable.okngg);

                }

                shaderAdapter.notifyDataSetChanged();





            }
        });

        // Second grid, with the same click handling over the second list.
        final ShaderAdapter2 shaderAdapter2 = new ShaderAdapter2(getContext(), R.layout.grid_view_items, shaderList2);
        shaderGrid2.setAdapter(shaderAdapter2);

        shaderGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                int globalVariable = shaderList2.get(position).getShadeImage();
                Bitmap bitBird = ((BitmapDrawable)getContext().getResources().getDrawable(globalVariable)).getBitmap();
                BitmapShader bitshadeBird =  new BitmapShader(bitBird, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                tv_text_view.setText(et_bubble_input.getText().toString());
                tv_text_view.getPaint().setShader(bitshadeBird);

                if(g1)
                {
                    g1 = false;
                    GradAdapter.iv.setImageResource(R.drawable.okngg);

                }

                shaderAdapter2.notifyDataSetChanged();





            }
        });

    // The third grid also uses ShaderAdapter2, over the third list.
    final ShaderAdapter2 shaderAdapter3 = new ShaderAdapter2(getContext(), R.layout.grid_view_items, shaderList3);
        shaderGrid3.setAdapter(shaderAdapter3);

        shaderGrid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

            int globalVariable = shaderList3.get(position).getShadeImage();
            Bitmap bitBird = ((BitmapDrawable)getContext().getResources().getDrawable(globalVariable)).getBitmap();
            BitmapShader bitshadeBird =  new BitmapShader(bitBird, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            tv_text_view.setText(et_bubble_input.getText().toString());
            tv_text_view.getPaint().setShader(bitshadeBird);

            if(g1)
            {
                g1 = false;
                GradAdapter.iv.setImageResource(R.drawable.okngg);

            }

            shaderAdapter3.notifyDataSetChanged();





        }
    });


        // Three containers, one per texture grid; exactly one is shown after any tab click.
        final RelativeLayout firstshade = (RelativeLayout) findViewById(R.id.firstShade);
        final RelativeLayout secondshade = (RelativeLayout) findViewById(R.id.secondShade);
        final RelativeLayout thirdshade = (RelativeLayout) findViewById(R.id.thirdShade);

        final LinearLayout shader1 = (LinearLayout) findViewById(R.id.shader1);
        final LinearLayout shader2 = (LinearLayout) findViewById(R.id.shader2);

        final LinearLayout shader3 = (LinearLayout) findViewById(R.id.shader3);

        // First tab: marks itself with round_button, hides the other two containers and zooms the
        // first one in.
        shader1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);


                explode = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
                // Resource 0 removes the background, clearing the mark from the other tabs.
                shader3.setBackgroundResource(0);
                shader2.setBackgroundResource(0);
                shader1.setBackgroundResource(R.drawable.round_button);
                // Stops any running zoom before hiding, so a finished animation does not keep
                // drawing the hidden container.
                secondshade.clearAnimation();
                thirdshade.clearAnimation();
                secondshade.setVisibility(View.INVISIBLE);
                thirdshade.setVisibility(View.INVISIBLE);
                firstshade.getContext();
                firstshade.startAnimation(explode);

                firstshade.setVisibility(View.VISIBLE);
            }
        });

         shader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);


                explode1 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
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

        shader3.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);


                explode2 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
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



    /**
     * Sets only the input field's text color; the preview is left unchanged.
     */
    private void changeBackgroundColor(int color) {
     et_bubble_input.setTextColor(color);


    }


/**
 * Wires the text size bar and the font list. Size comes from bar deltas and the font from the
 * assets folder; both are applied to the preview only.
 */
private void changeTextEntityFont() {

    seekBar = (SeekBar) findViewById(R.id.seekBar1);

    // The bar starts at 50. Once it has moved it is left as it is, since setting the progress
    // would also run the listener attached by an earlier call of this method, which adds the
    // difference to textsize1.
    if (saveProgress == 0) {
        seekBar.setProgress(50);
    }
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

                // The bar starts at 50 but saveProgress is 0, so the first move sets the size to
                // the bar value: a drag to 60 gives 60sp, and a later drag to 55 gives 55sp.
                textsize1 += (progress - saveProgress);

                // Copied to a static on BubbleTextView so it can read the size.
                BubbleTextView.previewsize = textsize1;
                saveProgress = progress;
                // Sizes are in sp.
                tv_text_view.setTextSize(textsize1);


        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    });

    // Each font name maps to an asset file of the same name with a .ttf ending.
    List<String> fonts = fontProvider.getFontNames();
    ListView list = (ListView) findViewById(R.id.fontlist);

    final FontsAdapter fontsAdapter = new FontsAdapter(mContext, fonts, fontProvider);
    list.setAdapter(fontsAdapter);
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);

            // Throws if no asset matches the name; the typeface is stored in a static shared by
            // all dialogs.
            fonttype = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fonts.get(position) + ".ttf");

            fontsAdapter.notifyDataSetChanged();
            // The size bar has not moved yet, so the preview is drawn at the 50sp default.
            if(textsize1 == 0)
            {
                tv_text_view.setTextSize(50);

            }else{
                tv_text_view.setTextSize(textsize1);
            }
            tv_text_view.setTypeface(fonttype);
        }
    });

}


    /**
     * Back ends the entry like OK but without the one-space case, reporting the current text.
     */
    @Override
    public void onBackPressed() {
        done();
    }

    /**
     * Builds a fresh request and starts loading into mInterstitialAd.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Shows the ad if it is loaded, does nothing while it is loading or when there is no ad, and
     * otherwise requests a new one.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else if (mInterstitialAd == null || mInterstitialAd.isLoading() || mInterstitialAd.isLoaded()) {
            return;
        }
        else {
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

    }

    /**
     * Loads the zoom-in animation, keeps it in explode and returns it.
     */
    public Animation AnimationInitialization(Context context) {
        Animation animationClick;
        animationClick = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
        explode = animationClick;
        return animationClick;
    }

    /**
     * Loads the zoom-in animation into rightin, starts it on the given layout and returns it.
     */
    private Animation changeAnimatio(LinearLayout layout) {
         rightin = AnimationUtils.loadAnimation(getContext(),R.anim.zoom_in);
         layout.startAnimation(rightin);
         return rightin;

    }

    }
