/*
 * Runs the photo-frame editing screen: a frame image (mVoolImage) over two movable photos
 * (mVoolImg1, mVoolImg2) inside the layout 'first', with sticker and text views added into the
 * frame's parent (vg) or frametest. Each bottom-menu click handler restyles the icons, takes the
 * current sticker and text views out of edit mode, then opens a dialog, toggles a seek-bar panel,
 * or captures 'first' into a Const bitmap and starts another activity. Much of the state lives in
 * public static fields here and in Const, so it outlives this instance and is shared with other
 * screens. Saving captures 'first', writes a PNG through saveBitmap, puts the capture into
 * Frame1.img and finishes, after an interstitial ad when one is loaded. Picking a photo goes from
 * the add-photo dialog to the camera or gallery, then onActivityResult stores the URI in
 * Const.imguri and opens BgCrop.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.quasaria.Rosedualphotoframe.photo.editor.util.RuntimeUtil;
import com.quasaria.Rosedualphotoframe.photo.editor.view.BubbleInputDialog1;
import com.quasaria.Rosedualphotoframe.photo.editor.view.BubbleTextView1;
import com.quasaria.Rosedualphotoframe.photo.editor.view.StickerTextView1;
import com.quasaria.Rosedualphotoframe.photo.editor.view.StickerView1;
import com.quasaria.Rosedualphotoframe.photo.editor.view.StickerViewText1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity registers itself as a touch and click listener type, and keeps most of its views in
 * public static fields. Those fields stay reachable without an instance and keep their last values
 * after this activity finishes, until a new onCreate overwrites them.
 */
@SuppressWarnings("ALL")
public class ColorsView1 extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Set to false each time either background menu entry is opened.
     */
    public static boolean colorclick = false;
    public static boolean alreadyuse = true;
    /**
     * Request code passed to every ActivityCompat.requestPermissions call made in this class.
     */
    private static final int REQUEST_PERMISSIONS = 112;
    /**
     * Request code shared by the camera capture intent and the gallery pick intent.
     * onActivityResult does not look at the request code, so both results take the same path to
     * BgCrop.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    /**
     * The sticker, bubble-text and text-sticker views that are currently in edit mode. The
     * setCurrentEdit overloads and the onEdit callbacks replace them, and the menu handlers switch
     * each non-null one out of edit mode before acting.
     */
    public static BubbleTextView1 mCurrentEditTextView;
    public static StickerView1 mCurrentView1;
    public static StickerViewText1 tCurrentTextView1;
    /**
     * Native ads collected by loadnativeAdnew and handed to the sticker picker adapter. It is
     * static and nothing in this class clears it, so ads loaded by earlier instances of the
     * activity stay in the list.
     */
    public static List<NativeAd> mNativeAds2 = new ArrayList<>();
    public final static int StCat_OF_ADS = 6;
    private final String TAG = "MainActivity";
    private static final int mVoolInt1 = 1;
    /**
     * Ordered list of the sticker and text views added to the canvas. onTop moves a view to the
     * end, onDeleteClick removes it, and the sticker opacity bar checks its size to decide whether
     * any sticker exists. onCreate replaces it with a new empty list.
     */
    public static ArrayList<View> mViews;
    /**
     * mVoolImage shows the frame bitmap, and mVoolImg1 and mVoolImg2 are the two user photos. The
     * f…Iv icons switch between their "ng" and "nc" drawables to mark which menu entry is active.
     */
    public static ImageView mVoolImg2, own1, own2, mVoolImg1, mVoolImage2, mVoolImage1, mVoolImage, fEffectsIv, fFiltersIv, fFramesIv, fFlipIv, fStickersIv, fSetWallIv, fTextIv, fAdjustIv, fBackIv, fOverlayIv;
    public static ImageView AddphotoIv, fOverlayIvf;
    public static LinearLayout backgroundsOwn1, bgs1, seek;
    public static TextView fFramesTv, fFiltersTv, fEffectsTv, fFlipTv, fStickersTv, fSetWallTv, fTextTv, fAdjustTv, fAddphotoTv, fBackTv, fOverlayTv;


    /**
     * Pulse animation built in onCreate: it scales from 1 to 0.9 about the view's centre for 150
     * ms, repeats 3 times in reverse, and so plays 4 times in total for 4 × 150 = 600 ms.
     */
    private Animation mVoolAnim;
    /**
     * Twenty background drawables. loadImagesown turns each one into a newitem entry.
     */
    static int[] mVoolbglist1 = {
            R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6,
            R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12,
            R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16, R.drawable.f17, R.drawable.f18,
            R.drawable.f19, R.drawable.f20};
    /**
     * Screen width and height in pixels, read from DisplayMetrics in onCreate. The fields are
     * static, so the most recently created instance sets them.
     */
    static int mVoolwidth, mVoolheight;
    private WallpaperManager mVoolWManager;
    public static FrameLayout frametest;
    public static RelativeLayout seekbarlayout, seekbarlayout1;
    public static ScrollView mVoolfadebar, mVoolimgfadebar, mVoolblurbar;
    /**
     * Nothing in this class sets it to true, so both the close entry and the back key reach the
     * save prompt.
     */
    boolean imagesaved = false;
    private HorizontalScrollView startmenu;
    private FrameLayout adContainerView;
    private TextView adtextFr, adtextStart1;
    private AdRequest adRequest;
    int alpha, blurimg;
    private BubbleInputDialog1 mBubbleInputDialog;
    AdLoader adLoader2;
    AdLoader.Builder builder;
    private LinearLayout st1, st2, st3, st4, st5, st6;
    public static SeekBar blur, barOpacity, barimgOpacity;

    /**
     * Re-entry guards. A handler runs its body only while its flag is false, and sets the flag
     * before doing anything else, so a second tap does nothing until a dialog callback or dismiss
     * listener resets the flag.
     */
    private boolean save_select, close_select, colorbg_select, sticker_select, addphoto, addphoto1;
    public static HorizontalScrollView bglist;
    private ViewGroup vg;
    /**
     * Working bitmaps. setwall holds the drawing-cache capture that imgsetwall passes to
     * WallpaperManager, myBitmap holds the last bitmap Picasso delivered to getBitmapFromURL, and
     * mVoolsticker is Const.stickerbmp as read in onCreate.
     */
    private Bitmap mVool_fr, mVoolsticker, myBitmap, setwall, mVoolBmp1, mextrasticker, stickbitmap, blurred;
    private long timerMilliseconds1 = 4000;
    private newMovie1 menustck;
    private newstickrcat menustckcat;
    private AdView adView;
    private sts_ofline1 stadapter;
    private List<NativeAd> mNativeAds04 = new ArrayList<>();
    private List<NativeAd> mNativeStAds = new ArrayList<>();
    private CountDownTimer countDownTimer;
    private RecyclerView online_Recyclest;
    private InterstitialAd interstitialAd, interstitialAdS;
    int scrollX;
    private int stcat, mVoolmode = mVoolInt1;
    /**
     * Thirty labels paired by index with FileNameStick1 (the ten labels repeat three times). The
     * sticker loop reads this array using FileNameStick1's length, so this array must never be
     * shorter than FileNameStick1.
     */
    String[] FileNameStringsnames = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    /**
     * Thirty sticker drawables offered in the offline sticker picker. A tap there stores one of
     * these resource ids in item.
     */
    int[] FileNameStick1 = new int[]{R.drawable.stick1, R.drawable.stick2, R.drawable.stick3, R.drawable.stick4, R.drawable.stick5, R.drawable.stick6,
            R.drawable.stick7, R.drawable.stick8, R.drawable.stick9, R.drawable.stick10, R.drawable.stick11, R.drawable.stick12, R.drawable.stick13, R.drawable.stick14,
            R.drawable.stick15, R.drawable.stick16, R.drawable.stick17, R.drawable.stick18, R.drawable.stick19, R.drawable.stick20, R.drawable.stick21, R.drawable.stick22,
            R.drawable.stick23, R.drawable.stick24, R.drawable.stick25, R.drawable.stick26, R.drawable.stick27, R.drawable.stick28, R.drawable.stick29, R.drawable.stick30};

    private List<Object> mRecyclerViewownbg;
    private List<Object> moflineItems = new ArrayList<Object>();
    private List<Object> mownItems = new ArrayList<Object>();
    private Dialog mVooldialg1;
    Dialog dialog11;
    AlertDialog.Builder mVoolalert;
    private newitem menuItem;
    /**
     * item holds the drawable resource id of the last sticker tapped in the picker, set by
     * offllinevent. Done passes it to addStickerofline.
     */
    private int ColorAh1 = -1, item;
    int mVoolStatusBarHeight;
    private LinearLayout close, save, flip, text, setwal, stickers, adjust, bgs, fEffect, fFilters, fOverlays;

    private Dialog dialog1;
    int mNoOfColumns, mVoolBarHeight;
    ProgressDialog mVoolringPro;
    private RelativeLayout first, mVoolRelimg;
    private RadioButton radioButtonphoto, radioButtonsticker;
    private RadioGroup radioGroup;
    /**
     * Gesture state used to build mMatrix. The scale is clamped to 0.1–10, the rotation is in
     * degrees, the focus point is in pixels, and mAlpha is clamped to 0–255. Each listener class
     * below updates one of these fields, and the touch handler in onCreate rebuilds mMatrix from
     * all of them.
     */
    private Matrix mMatrix = new Matrix();
    private MoveGestureDetector mMoveDetector;
    private android.view.ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private ShoveGestureDetector mShoveDetector;
    private float mScaleFactor = 1.f;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private int mImageWidth;
    private int mImageHeight;
    /**
     * onActivityResult dismisses dialog1 and clears this flag only when it is true.
     */
    private boolean dialog;
    private int mAlpha = 0xFF;

    private List<NativeAd> mNativeOwnbg = new ArrayList<>();
    private List<NativeAd> mNativeAdsBg = new ArrayList<>();
    private List<Object> movies2;
    private List<Object> bgcatList;
    private List<Object> mRecyclerViewItems = new ArrayList<Object>();
    private List<Object> movies04 = new ArrayList<Object>();
    private List<Object> mRecyclerViewItemscat = new ArrayList<Object>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<Object>();

    private String ADMOB_AD_UNIT_ID, interstiaid;
    /**
     * onitem becomes true once a sticker in the picker has been tapped. offlinegallery1 resets it,
     * so pressing Done without a tap adds stick1.
     */
    private boolean onitem, stickuse = true;
    RecyclerView m_Recycler1;
    private int offlineadinner = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before any findViewById call below. Otherwise every lookup
        // would return null.
        setContentView(R.layout.start3);

        // Empties the app's cache directory and asks for a garbage collection before the screen is
        // built.
        freeMemory();
        this.deleteCache(ColorsView1.this);
        // Clears every menu guard flag, both the instance flags and the static Const ones. A Const
        // flag left set by an earlier screen would otherwise block that entry on this screen.
        addphoto = false;
        addphoto1 = false;
        Const.text_select = false;
        Const.bg_select = false;
        Const.effect_select = false;
        Const.filter_select = false;
        Const.overlay_select = false;
        sticker_select = false;
        save_select = false;
        close_select = false;
        adtextFr = findViewById(R.id.adtextFr);
        frametest = findViewById(R.id.vg_canvas);
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        // Fills mownItems with the twenty background entries.
        loadImagesown();
        // Starts the ad loads early. One interstitial is kept for saving (interstitialAd) and a
        // separate one for adding stickers (interstitialAdS), so showing one does not use up the
        // other.
        loadnativeAdnew();
        loadInterstitialAd();
        loadInterstitialAds();
        // The banner AdView is created in code and added to its container before loadBanner gives
        // it a size and requests an ad.
        adContainerView = findViewById(R.id.startbnrad1);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adContainerView.addView(adView);
        loadBanner();

        // Permissions are asked for on start on API 23 and later. The answer comes back with
        // REQUEST_PERMISSIONS (112), which onRequestPermissionsResult does not handle, so no
        // picker opens from it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkPermission()) {
                Log.d("Permision granted", "permissioon granted");
            } else {
                requestPermission();
            }
        }
        interstiaid = getString(R.string.interstial);

        // Status bar height in pixels, or 0 if the framework resource is missing.
        mVoolStatusBarHeight = getStatusBarHeight();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        mVoolwidth = mDisplayMetrics.widthPixels;
        mVoolheight = mDisplayMetrics.heightPixels;
        Log.d("mVoolwidth" + mVoolwidth, "mVoolheight" + mVoolheight);

        // These lists are created here rather than at the field declaration.
        movies2 = new ArrayList<Object>();
        bgcatList = new ArrayList<>();
        mRecyclerViewownbg = new ArrayList<>();

        // Starting focus point for the back-image matrix: half the screen width and the height
        // divided by 2.4. On a 1080 × 1920 screen this gives mFocusX = 540 and mFocusY = 1920 /
        // 2.4 = 800.
        this.mFocusX = mVoolwidth / 2.f;
        this.mFocusY = mVoolheight / 2.4f;
        Log.d("mFocusX:value: " + mFocusX, "mFocusX: mFocusY " + mFocusY);
        first = findViewById(R.id.first);
        seekbarlayout = findViewById(R.id.seekbarlayout);
        seekbarlayout1 = findViewById(R.id.seekbarlayout1);
        mVoolfadebar = findViewById(R.id.horizontalScrollView2);
        mVoolimgfadebar = findViewById(R.id.horizontalScrollView4);
        adjust = findViewById(R.id.adjust);
        startmenu = findViewById(R.id.startmenu);

        mVoolImage = findViewById(R.id.iv_effect_img);

        fEffect = findViewById(R.id.fEffects);
        fFilters = findViewById(R.id.filters);
        fOverlays = findViewById(R.id.overlays);

        fBackIv = findViewById(R.id.fBackIV);
        fFramesIv = findViewById(R.id.fFramesIV);
        fAdjustIv = findViewById(R.id.fAdjustIV);
        fFlipIv = findViewById(R.id.fFlipIV);
        fSetWallIv = findViewById(R.id.fsetwalIV);
        fStickersIv = findViewById(R.id.fStickersIV);
        fTextIv = findViewById(R.id.fTextIV);
        fEffectsIv = findViewById(R.id.fEffectsIV);
        fFiltersIv = findViewById(R.id.sFiltersIV);
        fOverlayIv = findViewById(R.id.sOverlayIV);

        fBackTv = findViewById(R.id.fBackTV);
        fFramesTv = findViewById(R.id.fFramesTV);
        fAdjustTv = findViewById(R.id.fAdjustTV);
        fFlipTv = findViewById(R.id.fFlipTV);
        fSetWallTv = findViewById(R.id.fsetwalTV);
        fStickersTv = findViewById(R.id.fStickersTV);
        fTextTv = findViewById(R.id.fTextTV);
        fEffectsTv = findViewById(R.id.fEffectsTV);
        fFiltersTv = findViewById(R.id.fFiltersTV);
        fOverlayTv = findViewById(R.id.sOverlayTV);

        // When Const.photobg is 1 on entry, the frame view shows Const.frames_view and the flag is
        // set back to 0, so a later entry does not repeat this step unless the flag is set again.
        if (Const.photobg == 1) {
            mVoolImage.setImageBitmap(Const.frames_view);
            Const.photobg = 0;
        }

        flip = findViewById(R.id.flip);
        save = findViewById(R.id.save);
        close = findViewById(R.id.close);
        own1 = findViewById(R.id.fAddPhotoIV1);
        own2 = findViewById(R.id.fAddPhotoIV2);
        text = findViewById(R.id.text);
        setwal = findViewById(R.id.setwal);
        stickers = findViewById(R.id.stickers);
        seek = findViewById(R.id.seek);
        bgs1 = findViewById(R.id.backgroundsOwn);
        backgroundsOwn1 = findViewById(R.id.backgroundsOwn1);
        bglist=findViewById(R.id.bglist);
        mVoolImg1 = findViewById(R.id.iv_back_img1);
        mVoolImg2 = findViewById(R.id.iv_back_img);

        // Tapping the canvas background takes every current sticker and text view out of edit
        // mode. For the text sticker it also hides its controls.
        first.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCurrentView1 != null) {
                    mCurrentView1.setInEdit(false);
                }
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (tCurrentTextView1 != null) {
                    tCurrentTextView1.setInEdit(false);
                    tCurrentTextView1.setControlsVisibility(false);
                }
            }
        });

        // Each photo gets its own MultiTouchListener. New listeners are attached again after each
        // photo pick and each sticker add.
        mVoolImg1.setOnTouchListener(new MultiTouchListener());
        mVoolImg2.setOnTouchListener(new MultiTouchListener());
        st1 = findViewById(R.id.st1);
        st2 = findViewById(R.id.st2);
        st3 = findViewById(R.id.st3);
        // Set-wallpaper entry. It has no guard flag, so each tap opens a new confirmation dialog.
        setwal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Centres the tapped entry in the menu strip: the entry's left edge, minus half
                // the strip width, plus half the entry width. With the entry at left 600, entry
                // width 120 and strip width 1080, the result is 600 − 540 + 60 = 120. The other
                // entries use the same formula.
                scrollX = setwal.getLeft() - (startmenu.getWidth() / 2) + (setwal.getWidth() / 2);
                startmenu.smoothScrollTo(scrollX, 0);

                // Marks this entry as active: its icon takes the "nc" drawable and its label takes
                // btntextcolor2, while every other icon takes its "ng" drawable and every other
                // label takes graytextcolor.
                fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalnc));
                fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));

                fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSetWallTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));


                if (mCurrentView1 != null) {
                    mCurrentView1.setInEdit(false);
                }
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (tCurrentTextView1 != null) {
                    tCurrentTextView1.setInEdit(false);
                    tCurrentTextView1.setControlsVisibility(false);
                }
                // Hides both opacity panels so that neither one stays open over the dialog.
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);


                final AlertDialog.Builder builder1 = new AlertDialog.Builder(ColorsView1.this);
                builder1.setMessage("Do you want to set this image as wallpaper");
                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // imgsetwall hides both add-photo buttons before capturing 'first'. The
                        // lines after it show the buttons again and put every icon, including this
                        // entry's, back to its "ng" state.
                        imgsetwall();

                        own2.setVisibility(View.VISIBLE);
                        own1.setVisibility(View.VISIBLE);
                        fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                        fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                        fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                        fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                        fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                        fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                        fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                        fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));

                        fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    }
                });
                // No: restores the icons and closes the dialog without touching the wallpaper.
                builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                        fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                        fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                        fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                        fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                        fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                        fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                        fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));

                        fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        dialog.dismiss();
                    }
                });
                AlertDialog alert1 = builder1.create();
                alert1.show();

            }
        });
        text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guarded by Const.text_select, which onCreate clears. The body highlights the
                // text entry, closes the opacity panels and opens the text input dialog.
                if (!Const.text_select) {
                    Const.text_select = true;
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));

                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    // Only the tapped entry's container gets the bgstickers background. Passing 0
                    // removes the background from the others.
                    close.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    text.setBackgroundResource(R.drawable.bgstickers);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);

                    deleteCache(ColorsView1.this);
                    freeMemory();

                    scrollX = text.getLeft() - (startmenu.getWidth() / 2) + (text.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);

                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    // Opens the bubble text dialog. The text sticker itself is created 100 ms
                    // later inside dailogart2.
                    dailogart2();

                }
            }
        });
        stickers.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guarded by sticker_select, which the picker dialog's Back button, its dismiss
                // listener and its Done button reset.
                if (!sticker_select) {
                    sticker_select = true;
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersnc));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));

                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    close.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(R.drawable.bgstickers);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);

                    deleteCache(ColorsView1.this);
                    freeMemory();
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);

                    // Hides the background list so that it does not stay visible behind the
                    // sticker picker.
                    bglist.setVisibility(View.GONE);

                    scrollX = stickers.getLeft() - (startmenu.getWidth() / 2) + (stickers.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);

                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }

                    Log.d("start: " + stickuse, "start:; " + movies2.size());
                    // Rebuilds the picker list on every opening. The list is cleared, then one
                    // newMovie1 is added for each FileNameStick1 entry, with the index, label, and
                    // the drawable id passed for both image arguments.
                    if (mRecyclerViewItems1 != null) {
                        mRecyclerViewItems1.clear();
                    }
                    for (int k = 0; k < FileNameStick1.length; k++) {

                        String FName = FileNameStringsnames[k];
                        int FNu = FileNameStick1[k];

                        Log.d("contdada " + k, "k:asasas " + FNu);
                        menustck = new newMovie1(k, FName, FNu, FNu);
                        mRecyclerViewItems1.add(menustck);

                    }
                    // Opens the picker dialog over the list built above.
                    offlinegallery1(mRecyclerViewItems1);

                }
            }
        });
        // Effects entry. Const.effect_select stays set here, and the add-photo buttons stay hidden
        // when EffectActivity2 starts.
        fEffect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!Const.effect_select) {
                    Const.effect_select = true;

                    own2.setVisibility(View.GONE);
                    own1.setVisibility(View.GONE);
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsnc));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));

                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.btntextcolor2));

                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);

                    // Builds the drawing cache of 'first' and passes it through createBitmap into
                    // Const.eff_bmp_view, where EffectActivity2 reads it. The cache is destroyed
                    // afterwards, so the stored bitmap is what later screens see.
                    first.setDrawingCacheEnabled(true);
                    first.buildDrawingCache();
                    Bitmap b = first.getDrawingCache();
                    Const.eff_bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                    freeMemory();
                    first.destroyDrawingCache();

                    Intent intent1 = new Intent(ColorsView1.this, EffectActivity2.class);
                    startActivity(intent1);
                }
            }
        });


        // Overlay entry. It works like effects, but also sets Const.visible_icon to 1 and opens
        // LoadOverlay.
        fOverlays.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!Const.overlay_select) {
                    Const.overlay_select = true;
                    scrollX = fOverlays.getLeft() - (startmenu.getWidth() / 2) + (fOverlays.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);
                    own2.setVisibility(View.GONE);
                    own1.setVisibility(View.GONE);
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlaync));

                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.btntextcolor2));

                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    // Set before LoadOverlay starts. This class never reads it.
                    Const.visible_icon = 1;
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);


                    first.setDrawingCacheEnabled(true);
                    first.buildDrawingCache();
                    Bitmap b = first.getDrawingCache();
                    Const.eff_bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                    freeMemory();
                    first.destroyDrawingCache();

                    Intent intent1 = new Intent(ColorsView1.this, LoadOverlay.class);
                    startActivity(intent1);
                }
            }
        });

        // Filter entry. It works like overlays, but sets Const.visible_icon1 instead and opens
        // LoadFilters.
        fFilters.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!Const.filter_select) {
                    Const.filter_select = true;
                    own2.setVisibility(View.GONE);
                    own1.setVisibility(View.GONE);

                    scrollX = fFilters.getLeft() - (startmenu.getWidth() / 2) + (fFilters.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);

                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    // Overrides the filter icon set a few lines above, so the filter entry ends up
                    // with its "nc" highlight.
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filternc));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));


                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    fFiltersTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);

                    Const.visible_icon1 = 1;
                    first.setDrawingCacheEnabled(true);
                    first.buildDrawingCache();
                    Bitmap b = first.getDrawingCache();
                    Const.eff_bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                    first.destroyDrawingCache();
                    own2.setVisibility(View.GONE);
                    own1.setVisibility(View.GONE);
                    Intent intent1 = new Intent(ColorsView1.this, LoadFilters.class);
                    startActivity(intent1);

                }
            }
        });
        // Adjust entry. It has no guard flag. Each tap hides the sticker panel and the background
        // list, then toggles the photo-opacity panel seekbarlayout1.
        adjust.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                scrollX = adjust.getLeft() - (startmenu.getWidth() / 2) + (adjust.getWidth() / 2);
                startmenu.smoothScrollTo(scrollX, 0);
                fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustnc));
                fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));

                fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAdjustTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                save.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(R.drawable.bgstickers);
                deleteCache(ColorsView1.this);
                freeMemory();
                if (mCurrentView1 != null) {
                    mCurrentView1.setInEdit(false);
                }
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (tCurrentTextView1 != null) {
                    tCurrentTextView1.setInEdit(false);
                    tCurrentTextView1.setControlsVisibility(false);
                }
                seekbarlayout.setVisibility(View.GONE);
                bglist.setVisibility(View.GONE);

                // Toggle: a visible panel is hidden and a hidden one is shown. Two taps in a row
                // leave the panel as it was.
                if (seekbarlayout1.getVisibility() == View.VISIBLE)
                    seekbarlayout1.setVisibility(View.GONE);
                else
                    seekbarlayout1.setVisibility(View.VISIBLE);

            }
        });

        // Second background entry. Unlike bgs1 it has no guard flag, sets Const.bgs1val to 1 and
        // leaves Const.fr1val unchanged before starting inneroffbgActivity.
        backgroundsOwn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                scrollX = backgroundsOwn1.getLeft() - (startmenu.getWidth() / 2) + (backgroundsOwn1.getWidth() / 2);
                startmenu.smoothScrollTo(scrollX, 0);
                fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));

                fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                flip.setBackgroundResource(0);
                save.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(R.drawable.bgstickers);
                adjust.setBackgroundResource(0);

                deleteCache(ColorsView1.this);
                freeMemory();
                colorclick = false;
                if (mCurrentView1 != null) {
                    mCurrentView1.setInEdit(false);
                }
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (tCurrentTextView1 != null) {
                    tCurrentTextView1.setInEdit(false);
                    tCurrentTextView1.setControlsVisibility(false);
                }
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);

                // Values read by inneroffbgActivity: bgs1val 1 here, and position and tab1position
                // both 2.
                Const.bgs1val = 1;
                Const.position = 2;
                Const.tab1position = 2;
                Intent intent1 = new Intent(ColorsView1.this, inneroffbgActivity.class);
                startActivity(intent1);


            }
        });


        bgs1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guarded by Const.bg_select, which onCreate clears.
                if (!Const.bg_select) {
                    Const.bg_select = true;

                    scrollX = bgs1.getLeft() - (startmenu.getWidth() / 2) + (bgs1.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));

                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    close.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(R.drawable.bgstickers);
                    adjust.setBackgroundResource(0);

                    deleteCache(ColorsView1.this);
                    freeMemory();
                    colorclick = false;
                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);

                    // Sets fr1val to 1 and bgs1val to 0, the reverse of the backgroundsOwn1 entry,
                    // before opening the same activity.
                    Const.fr1val = 1;
                    Const.bgs1val = 0;
                    Const.position = 2;
                    Const.tab1position = 2;
                    Intent intent1 = new Intent(ColorsView1.this, inneroffbgActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Close entry. It highlights close, sets Const.viewstop and Const.stop, and shows a
        // three-button save prompt. close_select blocks a second prompt until a button or a
        // dismiss resets it.
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!close_select) {
                    close_select = true;

                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backnc));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));

                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    close.setBackgroundResource(R.drawable.bgstickers);
                    flip.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    deleteCache(ColorsView1.this);
                    freeMemory();
                    Const.viewstop = true;

                    Const.stop = true;

                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    seekbarlayout1.setVisibility(View.GONE);
                    seekbarlayout.setVisibility(View.GONE);
                    // The prompt's button is save-and-exit, button1 exits without saving, and
                    // button2 returns to editing.
                    if (!imagesaved) {
                        Dialog dialog = new Dialog(ColorsView1.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.exit);
                        TextView txt = dialog.findViewById(R.id.textView);
                        txt.setText("Do you want to save this image ?");
                        txt.setGravity(Gravity.CENTER);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        final Button button = dialog.findViewById(R.id.button);
                        Button button2 = dialog.findViewById(R.id.button1);
                        Button button3 = dialog.findViewById(R.id.button2);


                        button.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Disabling the button first blocks a second tap from running
                                // another save. The dialog is cancelled and the add-photo buttons
                                // are hidden before 'first' is captured.
                                button.setClickable(false);
                                dialog.cancel();
                                close_select = false;

                                own2.setVisibility(View.GONE);
                                own1.setVisibility(View.GONE);

                                // Clears the pending sticker bitmap. onCreate adds
                                // Const.stickerbmp as a sticker whenever it is non-null, so
                                // without this the next editor would add it again.
                                Const.stickerbmp = null;
                                first.setDrawingCacheEnabled(true);
                                first.buildDrawingCache();
                                Bitmap b = first.getDrawingCache();
                                // The drawing cache bitmap goes through createBitmap into
                                // Const.bmp_view before destroyDrawingCache, and that stored
                                // bitmap is what gets saved and handed to Frame1.img.
                                Const.bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                                first.destroyDrawingCache();
                                saveBitmap(Const.bmp_view);

                                Frame1.img.setImageBitmap(Const.bmp_view);
                                finish();
                            }
                        });
                        button2.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // Exit without saving. No new capture is made, so Frame1.img
                                // receives Const.bmp_view as it stands: the photo set in onCreate,
                                // or its mirrored version after flip.
                                close_select = false;
                                dialog.cancel();
                                Frame1.img.setImageBitmap(Const.bmp_view);
                                finish();

                            }
                        });
                        button3.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Stay in the editor. It shows the add-photo buttons again and
                                // resets the icons. The dismiss listener below clears close_select
                                // too.
                                close_select = false;
                                own2.setVisibility(View.VISIBLE);
                                own1.setVisibility(View.VISIBLE);
                                fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                                fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                                fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                                fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                                fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));

                                fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                                fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                                dialog.cancel();

                            }
                        });
                        // Runs however the dialog closes, including cancel, the back key or a tap
                        // outside, so close_select is reset on every route.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                close_select = false;
                            }
                        });

                        dialog.show();

                    }
                }
            }
        });

        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // save_select is set but never reset, because showInterstitial finishes the
                // activity.
                if (!save_select) {
                    save_select = true;


                    // The add-photo buttons are hidden before 'first' is captured below.
                    own2.setVisibility(View.GONE);
                    own1.setVisibility(View.GONE);
                    scrollX = save.getLeft() - (startmenu.getWidth() / 2) + (save.getWidth() / 2);
                    startmenu.smoothScrollTo(scrollX, 0);
                    freeMemory();
                    deleteCache(ColorsView1.this);
                    close.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    save.setBackgroundResource(R.drawable.bgstickers);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);
                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    first.setDrawingCacheEnabled(true);
                    first.buildDrawingCache();
                    Bitmap b = first.getDrawingCache();
                    Const.bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                    first.destroyDrawingCache();
                    // Clearing the frame bitmap and Const.bgval means the next onCreate skips its
                    // frames_view branch and starts without this frame.
                    Const.frames_view = null;
                    Const.bgval = 0;
                    saveBitmap(Const.bmp_view);
                    // showInterstitial finishes the activity when the ad is dismissed or fails to
                    // show, or at once when none is loaded. save_select is not reset here.
                    showInterstitial();

                }
            }
        });
        // Add-photo button for the second slot. It records Const.photobg 0 and Const.imgsts 2,
        // while own1 records 1 and 1. The chooser dialog offers camera or gallery, and dismissing
        // it clears addphoto.
        own2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!addphoto) {
                    addphoto = true;
                    Const.photobg = 0;
                    Const.imgsts = 2;
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));

                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    close.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);

                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    // dialog1 is a field so that oncamera1 and ongallery1 can cancel it once their
                    // intent is about to start.
                    dialog1 = new Dialog(ColorsView1.this);

                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                    ImageView image_Camera = dialog1.findViewById(R.id.camera);

                    image_Camera.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // Each choice clears the guard and attaches new touch listeners to
                            // both photos before launching the picker.
                            addphoto = false;
                            mVoolImg1.setOnTouchListener(new MultiTouchListener());
                            mVoolImg2.setOnTouchListener(new MultiTouchListener());
                            oncamera1();
                        }
                    });

                    ImageView image_gallery = dialog1.findViewById(R.id.gallery);

                    image_gallery.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            addphoto = false;
                            mVoolImg1.setOnTouchListener(new MultiTouchListener());
                            mVoolImg2.setOnTouchListener(new MultiTouchListener());
                            ongallery1();

                        }
                    });
                    // Clears the guard when the chooser is closed without a choice.
                    dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            addphoto = false;
                        }
                    });
                    dialog1.show();


                }

            }
        });

        // Add-photo button for the first slot. It uses its own guard addphoto1, so both chooser
        // dialogs can be open at once and each resets only its own flag.
        own1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!addphoto1) {
                    addphoto1 = true;
                    Const.photobg = 1;
                    Const.imgsts = 1;
                    fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                    fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                    fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                    fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                    fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                    fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                    fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                    fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                    fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));

                    fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                    close.setBackgroundResource(0);
                    flip.setBackgroundResource(0);
                    save.setBackgroundResource(0);
                    text.setBackgroundResource(0);
                    setwal.setBackgroundResource(0);
                    stickers.setBackgroundResource(0);
                    bgs1.setBackgroundResource(0);
                    adjust.setBackgroundResource(0);

                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    dialog1 = new Dialog(ColorsView1.this);

                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                    ImageView image_Camera = dialog1.findViewById(R.id.camera);

                    image_Camera.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            addphoto1 = false;
                            mVoolImg1.setOnTouchListener(new MultiTouchListener());
                            mVoolImg2.setOnTouchListener(new MultiTouchListener());
                            oncamera1();

                        }
                    });

                    ImageView image_gallery = dialog1.findViewById(R.id.gallery);

                    image_gallery.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            addphoto1 = false;
                            mVoolImg1.setOnTouchListener(new MultiTouchListener());
                            mVoolImg2.setOnTouchListener(new MultiTouchListener());
                            ongallery1();

                        }
                    });
                    dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            addphoto1 = false;
                        }
                    });
                    dialog1.show();

                }

            }
        });
        // These click handlers only record which photo was touched last, in Const.photobg and
        // Const.imgsts1 or Const.imgsts.
        mVoolImg1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Const.photobg = 1;
                Const.imgsts1 = 1;

            }
        });
        mVoolImg2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Const.photobg = 0;
                Const.imgsts = 0;

            }
        });
        // MultiTouchListener clicks them on a tap; not clickable, a touch beside photo 1's picture
        // reaches photo 2 beneath it.
        mVoolImg1.setClickable(false);
        // Both photos are set non-clickable after their click listeners have been attached.
        mVoolImg2.setClickable(false);
        // Flip entry. It has no guard flag, so each tap mirrors photo 1 again: an even number of
        // taps restores the original orientation.
        flip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                scrollX = flip.getLeft() - (startmenu.getWidth() / 2) + (flip.getWidth() / 2);
                startmenu.smoothScrollTo(scrollX, 0);

                fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipnc));
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
                fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));

                fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fFlipTv.setTextColor(getResources().getColor(R.color.btntextcolor2));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                close.setBackgroundResource(0);
                flip.setBackgroundResource(R.drawable.bgstickers);
                save.setBackgroundResource(0);
                text.setBackgroundResource(0);
                setwal.setBackgroundResource(0);
                stickers.setBackgroundResource(0);
                bgs1.setBackgroundResource(0);
                adjust.setBackgroundResource(0);
                if (mCurrentView1 != null) {
                    mCurrentView1.setInEdit(false);
                }
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (tCurrentTextView1 != null) {
                    tCurrentTextView1.setInEdit(false);
                    tCurrentTextView1.setControlsVisibility(false);
                }
                seekbarlayout1.setVisibility(View.GONE);
                seekbarlayout.setVisibility(View.GONE);
                // Runs only when Const.bmp_view is set, but it mirrors whatever drawable mVoolImg1
                // currently shows. The cast requires that drawable to be a BitmapDrawable.
                if (Const.bmp_view != null) {
                    // Mirror the image horizontally
                    Matrix m = new Matrix();
                    // postScale(-1, 1) maps x to −x. createBitmap with this matrix builds the
                    // result from the transformed bounds, so the first pixel column ends up last
                    // and the size stays the same.
                    m.postScale(-1, 1);
                    Drawable d = mVoolImg1.getDrawable();
                    BitmapDrawable bmpd = (BitmapDrawable) d;
                    Bitmap b = bmpd.getBitmap();
                    // The mirrored bitmap replaces Const.bmp_view, which is what the no-save exit
                    // later hands to Frame1.img.
                    Const.bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
                    mVoolImg1.setImageBitmap(Const.bmp_view);
                }

            }
        });
        // 50 dp converted to pixels and truncated to an int. At a density of 3.0 this gives 150.
        mVoolBarHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50, getResources()
                        .getDisplayMetrics());

        // Number of 100 dp columns that fit across the screen.
        mNoOfColumns = Utility.calculateNoOfColumns(ColorsView1.this);


        // A frame left in Const.frames_view by another screen is shown here with its scale reset
        // to 1.
        if (Const.frames_view != null) {
            Log.d("Const.frames_view: " + Const.frames_view.getWidth(), "Const.frames_view: " + Const.frames_view.getHeight());
            mVoolImage.setScaleX(1);
            mVoolImage.setScaleY(1);
            mVoolImage.setImageBitmap(Const.frames_view);
        }
        // A blank StickerView1 is made current before any sticker exists, so code that calls
        // mCurrentView1 without a null check has an object to call. It is not added to any layout
        // here.
        mCurrentView1 = new StickerView1(this);
        // Replaces the static list, so sticker views from an earlier instance are no longer
        // tracked.
        mViews = new ArrayList<>();
        // vg is the frame's parent. Sticker views are added here, so they share the parent with
        // the frame image.
        vg = (ViewGroup) mVoolImage.getParent();

        // When another screen set Const.textsticker to 1, the text dialog opens straight away, and
        // the flag is cleared so that it opens only once.
        if (Const.textsticker == 1) {
            dailogart2();
            Const.textsticker = 0;
        }
        // A cropped image waiting in Const.cropimg becomes the frame, and showImage also stores it
        // in Const.frames_view.
        if (Const.cropimg != null) {
            showImage(Const.cropimg);
        }
        mVoolalert = new AlertDialog.Builder(this);
        // Photo 1 shows Const.bmp_view, the same bitmap that the flip entry mirrors and the exit
        // paths pass to Frame1.img.
        mVoolImg1.setImageBitmap(Const.bmp_view);
        mVoolImg1.setOnTouchListener(new MultiTouchListener());
        barOpacity = findViewById(R.id.opacity);
        barimgOpacity = findViewById(R.id.imgopacity);
        // alpha starts at the sticker bar's current progress. Both seek bar listeners write to it
        // later.
        alpha = barOpacity.getProgress();
        // A sticker bitmap left in Const.stickerbmp is added as a sticker view further down.
        mVoolsticker = Const.stickerbmp;
        // When Const.bgtouch is set, every current sticker and text view is taken out of edit
        // mode.
        if (Const.bgtouch) {
            if (mCurrentView1 != null) {
                mCurrentView1.setInEdit(false);
            }
            if (mCurrentEditTextView != null) {
                mCurrentEditTextView.setInEdit(false);
            }
            if (tCurrentTextView1 != null) {
                tCurrentTextView1.setInEdit(false);
                tCurrentTextView1.setControlsVisibility(false);
            }
        }
        if (mVoolsticker != null) {
            addStickerbitmsp(mVoolsticker);
        }
        barOpacity.setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);

        barimgOpacity.setOnSeekBarChangeListener(barimgOpacityOnSeekBarChangeListener);

        Drawable drawable = mVoolImg1.getDrawable();
        mImageWidth = drawable.getIntrinsicWidth();
        mImageHeight = drawable.getIntrinsicHeight();

        // Calculate the scaled dimensions
        float viewCenterX = mImageWidth * mScaleFactor / 2;
        float viewCenterY = mImageHeight * mScaleFactor / 2;
        // The first matrix setup uses scale 1, so the centre offsets are half the drawable size.
        // For a 600 × 400 drawable with focus (540, 800), the translation is (540 − 300, 800 −
        // 200) = (240, 600).
        mMatrix.postScale(mScaleFactor, mScaleFactor);

        // The translation takes the scaled bitmap center aligned with
        // the focus coordinates.
        mMatrix.postTranslate(mFocusX - viewCenterX, mFocusY - viewCenterY);

        // One detector per gesture. Each listener writes its own field: scale, rotation, focus or
        // alpha.
        mScaleDetector = new android.view.ScaleGestureDetector(this, new ScaleListener());
        mRotateDetector = new RotateGestureDetector(this, new RotateListener());
        mMoveDetector = new MoveGestureDetector(this, new MoveListener());
        mShoveDetector = new ShoveGestureDetector(this, new ShoveListener());

        // Gesture handler for the back image; it is built but never attached to a view.
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only for the view with id iv_back_img, which is photo 2.
                if (v.getId() == R.id.iv_back_img) {
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    if (mCurrentView1 != null) {
                        mCurrentView1.setInEdit(false);
                    }
                    if (tCurrentTextView1 != null) {
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                    }
                    // Handle all gestures received
                    mScaleDetector.onTouchEvent(event);
                    mRotateDetector.onTouchEvent(event);
                    mMoveDetector.onTouchEvent(event);
                    mShoveDetector.onTouchEvent(event);

                    // Rebuilt from scratch on every event: scale first, then rotate about the
                    // scaled centre, then translate that centre onto the focus point. Each post
                    // step applies after the one before it, so changing the order changes the
                    // result.
                    float viewCenterX = mImageWidth * mScaleFactor / 2;
                    float viewCenterY = mImageHeight * mScaleFactor / 2;
                    mMatrix.reset();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                    mMatrix.postRotate(mRotationDegrees, viewCenterX, viewCenterY);
                    mMatrix.postTranslate(mFocusX - viewCenterX, mFocusY - viewCenterY);

                }
                // Returns false, so the event is not consumed and the view's other handling still
                // receives it.
                return false;

            }
        };

        mVoolAnim = new ScaleAnimation(1f, .9f, 1f, .9f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        mVoolAnim.setDuration(150); // animation duration
        mVoolAnim.setInterpolator(new LinearInterpolator());
        mVoolAnim.setRepeatCount(3);
        mVoolAnim.setRepeatMode(Animation.REVERSE);

    }

    /**
     * Loads the interstitial used by save. The field stays null until onAdLoaded, so a save before
     * then finishes the activity without an ad.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * The callback is attached right after show(). On dismissal, the saved snapshot goes to
     * Frame1.img and the activity finishes. If the ad fails to show, the same happens.
     */
    private void showInterstitial() {
        // Show the ad if it's ready; otherwise close the editor right away.
        if (interstitialAd != null) {

            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            interstitialAd = null;
                            Log.d("TAG", "The ad was dismissed.");
                            Frame1.img.setImageBitmap(Const.bmp_view);
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            interstitialAd = null;
                            Log.d("TAG", "The ad failed to show.");
                            // A failed show goes through the dismissed path, so both outcomes hand
                            // the bitmap to Frame1.img and finish.
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
        } else {
            Frame1.img.setImageBitmap(Const.bmp_view);
            finish();
        }
    }

    /**
     * Back key behaves like the close entry: a guard, the close highlight, Const.viewstop and
     * Const.stop set, then the save prompt. super.onBackPressed is not called, so the activity
     * finishes only through one of the prompt's buttons.
     */
    @Override
    public void onBackPressed() {
        if (!close_select) {
            close_select = true;

            // Unlike the close entry, the back icon keeps its "ng" drawable here. Only the close
            // container gets the highlight background.
            fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
            fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
            fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
            fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
            fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
            fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
            fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
            fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));

            fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

            close.setBackgroundResource(R.drawable.bgstickers);
            flip.setBackgroundResource(0);
            save.setBackgroundResource(0);
            text.setBackgroundResource(0);
            setwal.setBackgroundResource(0);
            stickers.setBackgroundResource(0);
            bgs1.setBackgroundResource(0);
            adjust.setBackgroundResource(0);
            deleteCache(ColorsView1.this);
            freeMemory();
            Const.viewstop = true;

            Const.stop = true;

            if (mCurrentView1 != null) {
                mCurrentView1.setInEdit(false);
            }
            if (mCurrentEditTextView != null) {
                mCurrentEditTextView.setInEdit(false);
            }
            if (tCurrentTextView1 != null) {
                tCurrentTextView1.setInEdit(false);
                tCurrentTextView1.setControlsVisibility(false);
            }
            seekbarlayout1.setVisibility(View.GONE);
            seekbarlayout.setVisibility(View.GONE);
            if (!imagesaved) {
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.exit);
                TextView txt = dialog.findViewById(R.id.textView);
                txt.setText("Do you want to save this image ?");
                txt.setGravity(Gravity.CENTER);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final Button button = dialog.findViewById(R.id.button);
                Button button2 = dialog.findViewById(R.id.button1);
                Button button3 = dialog.findViewById(R.id.button2);

                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Same save-and-exit steps as the close entry: block a second tap, hide
                        // the add-photo buttons, clear the pending sticker, capture 'first', save
                        // it as PNG, pass it to Frame1.img and finish.
                        button.setClickable(false);
                        dialog.cancel();
                        close_select = false;
                        own2.setVisibility(View.GONE);
                        own1.setVisibility(View.GONE);

                        Const.stickerbmp = null;
                        first.setDrawingCacheEnabled(true);
                        first.buildDrawingCache();
                        Bitmap b = first.getDrawingCache();
                        Const.bmp_view = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());
                        first.destroyDrawingCache();
                        saveBitmap(Const.bmp_view);

                        Frame1.img.setImageBitmap(Const.bmp_view);
                        finish();
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Exit without a new capture, passing the existing Const.bmp_view on to
                        // Frame1.img.
                        close_select = false;
                        dialog.cancel();
                        Frame1.img.setImageBitmap(Const.bmp_view);
                        finish();

                    }
                });
                button3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Return to editing: shows the add-photo buttons again and restores the
                        // icons. close_select is cleared here and again by the dismiss listener.
                        close_select = false;

                        own2.setVisibility(View.VISIBLE);
                        own1.setVisibility(View.VISIBLE);
                        fBackIv.setImageDrawable(getResources().getDrawable(R.drawable.backng));
                        fFramesIv.setImageDrawable(getResources().getDrawable(R.drawable.framesng));
                        fFlipIv.setImageDrawable(getResources().getDrawable(R.drawable.flipng));
                        fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                        fSetWallIv.setImageDrawable(getResources().getDrawable(R.drawable.setwalng));
                        fTextIv.setImageDrawable(getResources().getDrawable(R.drawable.textng));
                        fAdjustIv.setImageDrawable(getResources().getDrawable(R.drawable.adjustng));
                        fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));

                        fBackTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFramesTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fFlipTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fSetWallTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fTextTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fAdjustTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                        fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));

                        dialog.cancel();

                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        close_select = false;
                    }
                });

                dialog.show();

            }
        }


    }


    /**
     * checkPermission tests storage read and camera access. When either is missing,
     * requestPermission asks for read, write and camera. Otherwise dialog1 is cancelled and the
     * capture intent starts with REQUEST_TAKE_PHOTO.
     */
    public void oncamera1() {
        if (checkPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(ColorsView1.this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(ColorsView1.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ColorsView1.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.CAMERA},
                        REQUEST_PERMISSIONS);
            } else {
                dialog1.cancel();
                startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Same permission path as oncamera1, but it launches the gallery pick intent. Both results
     * reach onActivityResult with the same request code.
     */
    public void ongallery1() {
        if (checkPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(ColorsView1.this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(ColorsView1.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ColorsView1.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.CAMERA},
                        REQUEST_PERMISSIONS);
            } else {
                dialog1.cancel();
                startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Spreads the native ads evenly through mRecyclerViewItemscat. The step is offset = items /
     * ads + 1, and each ad is inserted at 0, offset, 2 × offset and so on in the growing list.
     * With 10 items and 3 ads the offset is 10 / 3 + 1 = 4, so the ads land at 0, 4 and 8. With no
     * ads it returns at once.
     */
    private void insertStikCatAd() {


        if (mNativeStAds.size() <= 0) {
            return;
        }
        Log.d("sizedisplay: " + moflineItems.size(), "sizedisplay: " + mNativeStAds.size());
        int offset = (mRecyclerViewItemscat.size() / mNativeStAds.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeStAds) {
            mRecyclerViewItemscat.add(index, ad);
            index = index + offset;
        }
        Log.d("sizedisplay: " + moflineItems.size(), "sizedisplay: " + mNativeStAds.size());


    }


    /**
     * Adds one newitem per background drawable, each titled "Backgrounds", with the drawable id
     * and the index k as the last two arguments. mownItems is not cleared first, so calling this a
     * second time would duplicate the twenty entries.
     */
    private void loadImagesown() {
        for (int k = 0; k < mVoolbglist1.length; k++) {
            String FName = "Backgrounds";
            int FNu = mVoolbglist1[k];

            int FNu1 = k;
            Log.d("contdada " + k, "k:asasas " + FNu);
            menuItem = new newitem(k, FName, FNu, FNu1);
            mownItems.add(menuItem);

        }
    }

    public List<Object> getoflineownItems() {
        return mownItems;
    }

    public List<Object> getoflineItems() {
        return moflineItems;
    }

    /**
     * Builds the full-screen sticker picker. Back closes it, and Done adds the chosen sticker,
     * after the sticker interstitial when one is loaded. The dismiss listener resets
     * sticker_select and the sticker icon however the dialog closes.
     */
    private void offlinegallery1(List<Object> rec) {
        // Cleared on each opening, so a tap from an earlier picker does not carry over. Done
        // without a tap adds stick1.
        onitem = false;
        mVooldialg1 = new Dialog(this, R.style.dialog_style);
        mVooldialg1.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mVooldialg1.setContentView(R.layout.recycle);
        mVooldialg1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mVooldialg1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mVooldialg1.setCancelable(true);
        mVooldialg1.setCanceledOnTouchOutside(true);
        mVooldialg1.show();
        TextView txt_title = mVooldialg1.findViewById(R.id.txtTitle);
        LinearLayout txt_pause = mVooldialg1.findViewById(R.id.imgBack);
        LinearLayout txt_done = mVooldialg1.findViewById(R.id.imgOk);
        offlineadinner = 0;
        txt_title.setText("STICKERS");
        txt_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_select = false;
                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                mVooldialg1.cancel();
            }
        });
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sticker_select = false;
                // With an ad loaded, the sticker is added only after the ad is dismissed, and a
                // new sticker interstitial is requested then. If the ad fails to show, no sticker
                // is added and the picker stays open.
                if (interstitialAdS != null) {

                    interstitialAdS.show(ColorsView1.this);
                    interstitialAdS.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    interstitialAdS = null;
                                    Log.d("TAG", "The ad was dismissed.");
                                    loadInterstitialAds();
                                    addStickerofline(item);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    interstitialAdS = null;
                                    Log.d("TAG", "The ad failed to show.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                }else {
                    // No ad loaded: the sticker is added at once, and addStickerofline closes the
                    // picker.
                    addStickerofline(item);

                }

            }
        });
        mVooldialg1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sticker_select = false;

                fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
                fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            }
        });
        // The dialog layout has two grids. The offline one is shown, and the second stays
        // invisible but keeps its space.
        m_Recycler1 = mVooldialg1.findViewById(R.id.recycler_view);
        online_Recyclest = mVooldialg1.findViewById(R.id.recycler_view1);

        m_Recycler1.setVisibility(View.VISIBLE);
        online_Recyclest.setVisibility(View.INVISIBLE);

        // Two-column vertical staggered grid. setHasFixedSize is allowed because item changes do
        // not resize the RecyclerView itself.
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(staggeredGridLayoutManager1);
        m_Recycler1.setHasFixedSize(true);
        // The adapter gets the sticker entries together with the static native ad list.
        stadapter = new sts_ofline1(ColorsView1.this, rec,mNativeAds2);
        m_Recycler1.setAdapter(stadapter);
        // Must run after the adapter is created, because it registers the click listener on
        // stadapter.
        offllinevent();

        mVooldialg1.show();

    }

    /**
     * A tap only records the chosen sticker's id and sets onitem. The category argument is logged
     * and otherwise ignored, and nothing is added until Done.
     */
    private void offllinevent() {
        stadapter.setOnItemClickListener(new sts_ofline1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int ids, int category) {
                onitem = true;
                item = ids;
                Log.d("ImagesPng+ " + ids, "ids," + category);
            }
        });
    }


    /**
     * Loads the interstitial shown before a sticker is added. The Done handler calls this again
     * after each dismissed ad.
     */
    public void loadInterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAdS = ad;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        interstitialAdS = null;
                    }
                });
    }




    /**
     * Creates a sticker view from a drawable resource id and adds it to vg at full size. When no
     * sticker was tapped, stick1 is used instead of item.
     */
    private void addStickerofline(final int item) {

        fStickersIv.setImageDrawable(getResources().getDrawable(R.drawable.stickersng));
        fStickersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
        final StickerView1 stickeriView = new StickerView1(this);
        stickeriView.setOnTouchListener(null);
        if (!onitem) {
            stickeriView.setImageResource(R.drawable.stick1);
        } else {
            stickeriView.setImageResource(item);
        }
        Log.d("mViews: " + mViews, "mViews: " + mViews);
        stickeriView.setOperationListener(new StickerView1.OperationListener() {
            // Delete removes the view from mViews and from the frame's parent, which is vg.
            public void onDeleteClick() {

                mViews.remove(stickeriView);
                ((ViewGroup) mVoolImage.getParent()).removeView(stickeriView);
            }

            // Moves edit mode to the touched sticker. mCurrentView1 is called without a null
            // check, which relies on onCreate having assigned it.
            public void onEdit(StickerView1 stickerView) {
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (tCurrentTextView1 != null) {
                    tCurrentTextView1.setInEdit(false);
                    tCurrentTextView1.setControlsVisibility(false);
                }
                mCurrentView1.setInEdit(false);
                mCurrentView1 = stickerView;
                mCurrentView1.setInEdit(true);
            }

            // Moves the sticker to the end of mViews. For [A, B, C], onTop(A) removes A at index 0
            // and appends it, giving [B, C, A]. A sticker already last is left alone. Only the
            // list order changes here; the views in vg are not reordered.
            public void onTop(StickerView1 stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView1 stickerTextViewInOrder1 = (StickerView1) mViews.remove(position);
                mViews.add(mViews.size(), stickerTextViewInOrder1);
            }
        });
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        vg.addView(stickeriView, lp3);
        mViews.add(stickeriView);

        // The new sticker becomes the current one, and any earlier sticker or bubble text leaves
        // edit mode.
        setCurrentEdit(stickeriView);
        mVoolImg1.setOnTouchListener(new MultiTouchListener());
        mVoolImg2.setOnTouchListener(new MultiTouchListener());
        // Resets the sticker opacity bar. If the progress was not already 0, the listener runs and
        // applies alpha 1 − 0 / max = 1 to mCurrentView1, which is now the new sticker.
        barOpacity.setProgress(0);

        // Closes the picker. Its dismiss listener then resets sticker_select and the icon.
        mVooldialg1.cancel();

    }

    /**
     * Sets the current look of 'first' as the system wallpaper. It enables the drawing cache and
     * takes its bitmap, requests a single page with offset steps (1, 1) and a desired size equal
     * to the capture, then calls setBitmap. An IOException is swallowed: there is no toast and the
     * cache stays enabled.
     */
    private void imgsetwall() {
        own2.setVisibility(View.GONE);
        own1.setVisibility(View.GONE);
        if (setwall != null) {
            setwall = null;
        }
        first.setDrawingCacheEnabled(true);
        setwall = first.getDrawingCache();

        if (mVoolWManager != null) {
            mVoolWManager = null;
        }

        mVoolWManager = WallpaperManager.getInstance(this);
        mVoolWManager.setWallpaperOffsetSteps(1, 1);
        mVoolWManager.suggestDesiredDimensions(setwall.getWidth(), setwall.getHeight());

        try {
            mVoolWManager.setBitmap(setwall);
            first.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Setwall Done", Toast.LENGTH_SHORT).show();

        } catch (IOException ignored) {
        }
    }

    /**
     * Adds a sticker view from a bitmap, used in onCreate for Const.stickerbmp. It uses
     * wrap-content layout params, and the new sticker becomes the current edit view.
     */
    public void addStickerbitmsp(Bitmap drawable) {
        final StickerView1 stickeriView = new StickerView1(this);
        stickeriView.setOnTouchListener(null);
        stickeriView.setBitmap(drawable);
        Log.d("mViews: " + mViews, "mViews: " + mViews);
        stickeriView.setOperationListener(new StickerView1.OperationListener() {
            public void onDeleteClick() {

                // Delete tries to remove the view from the parents of both photos.
                mViews.remove(stickeriView);
                ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);
                ((ViewGroup) mVoolImg2.getParent()).removeView(stickeriView);

            }

            public void onEdit(StickerView1 stickerView) {
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                mCurrentView1.setInEdit(false);
                mCurrentView1 = stickerView;
                mCurrentView1.setInEdit(true);
            }

            public void onTop(StickerView1 stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView1 stickerTextViewInOrder1 = (StickerView1) mViews.remove(position);
                mViews.add(mViews.size(), stickerTextViewInOrder1);
            }
        });
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vg.addView(stickeriView, lp3);
        mViews.add(stickeriView);
        setCurrentEdit(stickeriView);
    }

    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }

    public List<Object> getRecyclerViewItems2() {
        return bgcatList;
    }

    public List<Object> getRecyclerViewItems4() {
        return movies04;
    }

    /**
     * Shows the bitmap as the frame and also stores it in Const.frames_view, so save and the next
     * onCreate see the same frame.
     */
    private void showImage(Bitmap imgUri) {

        BitmapDrawable ob = new BitmapDrawable(getResources(), imgUri);
        Const.frames_view = imgUri;
        mVoolImage.setImageDrawable(ob);


    }

    /**
     * Scales so that the longer side equals maxSize and keeps the aspect ratio, truncating the
     * other side. A 2000 × 1000 image with maxSize 500 has ratio 2 and becomes 500 × 250, and a
     * 1000 × 2000 image becomes 250 × 500. A square image takes the else branch.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * True when an active network is connected or connecting, and false when there is no active
     * network.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Returns true only for an active Wi-Fi or mobile network. Any other active network type, or
     * no network at all, gives false.
     */
    public static class InternetConnection {


        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();

            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Adds a sticker from a URL. Nothing happens unless getBitmapFromURL returns a non-null
     * bitmap. When it does, the sticker gets the same delete, edit and onTop callbacks as the
     * other stickers and the picker is closed.
     */
    private void addStickerItem(final String url) {

        final StickerView1 stickeriView = new StickerView1(this);
        stickeriView.setOnTouchListener(null);
        stickbitmap = getBitmapFromURL(url);

        Log.d("mViews1111: " + mViews, "mViews1111: " + mViews);
        if (stickbitmap != null) {
            stickeriView.setBitmap(stickbitmap);

            stickeriView.setOperationListener(new StickerView1.OperationListener() {
                public void onDeleteClick() {

                    mViews.remove(stickeriView);
                    ((ViewGroup) mVoolImg1.getParent()).removeView(stickeriView);
                    ((ViewGroup) mVoolImg2.getParent()).removeView(stickeriView);
                    vg.removeView(stickeriView);

                }

                public void onEdit(StickerView1 stickerView) {

                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    mCurrentView1.setInEdit(false);
                    mCurrentView1 = stickerView;
                    mCurrentView1.setInEdit(true);
                }

                public void onTop(StickerView1 stickerView) {
                    int position = mViews.indexOf(stickerView);
                    if (position == mViews.size() - 1) {
                        return;
                    }
                    StickerView1 stickerTextViewInOrder1 = (StickerView1) mViews.remove(position);
                    mViews.add(mViews.size(), stickerTextViewInOrder1);
                }
            });
            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ((ViewGroup) mVoolImg1.getParent()).addView(stickeriView, lp3);
            // CENTER_IN_PARENT is added to the same params object after the first addView and
            // before the vg.addView call.
            lp3.addRule(RelativeLayout.CENTER_IN_PARENT);
            vg.addView(stickeriView, lp3);
            mViews.add(stickeriView);

            setCurrentEdit(stickeriView);

            mVooldialg1.cancel();
        }


    }

    /**
     * Takes the current sticker and bubble text out of edit mode, then makes the given sticker
     * current. The text sticker tCurrentTextView1 is not changed here.
     */
    private void setCurrentEdit(StickerView1 stickerView) {
        if (mCurrentView1 != null) {
            mCurrentView1.setInEdit(false);

        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }

        mCurrentView1 = stickerView;
        mCurrentView1.setInEdit(true);
    }

    /**
     * Text-sticker version: clears the current sticker and bubble text, then makes the given view
     * current and shows its controls.
     */
    private void setCurrentEdit(StickerViewText1 stickerView) {
        if (mCurrentView1 != null) {
            mCurrentView1.setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        tCurrentTextView1 = stickerView;
        tCurrentTextView1.setInEdit(true);
        tCurrentTextView1.setControlsVisibility(true);
    }

    // Loads asynchronously, so this returns whatever bitmap an earlier load left behind.
    public Bitmap getBitmapFromURL(String url) {
        // Picasso loads asynchronously, and onBitmapLoaded runs later.
        Picasso.get().load(url).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Kept in the field for the next call to return. A failed load leaves the previous
                // bitmap in place.
                myBitmap = bitmap;
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });

        return myBitmap;

    }

    /**
     * Looks up the framework dimension status_bar_height by name. An identifier of 0 means it was
     * not found, and the method returns 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId =
                getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Pixels along the diagonal divided by inches along the diagonal. For 1080 × 1920 at xdpi =
     * ydpi = 440, the size is about 5.007 inches and the diagonal about 2202.9 pixels, giving
     * about 440. When xdpi equals ydpi the result equals that dpi.
     */
    private double getDPI(int width, int height) {

        double x = getScreenSizeInInches(width, height);
        double dpi = Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2)) / x;

        return dpi;
    }

    /**
     * Converts each side to inches with the horizontal and vertical dpi separately, then takes the
     * hypotenuse. For 1080 × 1920 at 440 dpi that is sqrt(2.455² + 4.364²) ≈ 5.007.
     */
    private double getScreenSizeInInches(int width, int height) {

        double screenInches;

        double x, y;

        DisplayMetrics dm = getResources().getDisplayMetrics();

        x = (double) width / (double) dm.xdpi;

        y = (double) height / (double) dm.ydpi;

        screenInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));

        return screenInches;
    }

    /**
     * Shows the text input dialog and, 100 ms later, creates a StickerTextView1, binds it to the
     * dialog, adds it to frametest and makes it the current text view. Its text, colour, font,
     * shader and shadow are applied only in the dialog's completion callback.
     */
    private void dailogart2() {
        System.out.println("textview sticker");

        final BubbleInputDialog1 mBubbleInputDialog = new BubbleInputDialog1(ColorsView1.this);
        mBubbleInputDialog.show();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                final StickerTextView1 tv_sticker = new StickerTextView1(ColorsView1.this);
                // Controls start hidden. The completion callback shows them, and setCurrentEdit
                // below shows them too.
                tv_sticker.setControlsVisibility(false);

                tv_sticker.setOperationListener(new StickerViewText1.OperationListener() {
                    public void onDeleteClick() {

                        mViews.remove(tv_sticker);
                        ((ViewGroup) mVoolImg1.getParent()).removeView(tv_sticker);
                        ((ViewGroup) mVoolImg2.getParent()).removeView(tv_sticker);

                    }

                    // By the time the user can touch the text to trigger onEdit, setCurrentEdit at
                    // the end of this runnable has set tCurrentTextView1, so it is not checked for
                    // null here.
                    public void onEdit(StickerViewText1 stickerView) {
                        if (mCurrentView1 != null) {
                            mCurrentView1.setInEdit(false);
                        }
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setInEdit(false);
                        }
                        tCurrentTextView1.setInEdit(false);
                        tCurrentTextView1.setControlsVisibility(false);
                        tCurrentTextView1 = stickerView;
                        tCurrentTextView1.setInEdit(true);
                        tCurrentTextView1.setControlsVisibility(true);
                    }

                    public void onTop(StickerViewText1 stickerView) {

                    }
                });
                mBubbleInputDialog.setBubbleTextView1(tv_sticker);
                mBubbleInputDialog.setCompleteCallBack(new BubbleInputDialog1.CompleteCallBack() {
                    @Override
                    public void onComplete(View mView, String mText) {
                        tv_sticker.setControlsVisibility(true);
                        // An empty entry removes the text view from its parent and sets
                        // Const.textclose to 0. Non-empty text is copied onto the view.
                        if (BubbleInputDialog1.getText().equals("")) {
                            ((ViewGroup) tv_sticker.getParent()).removeView(tv_sticker);
                            Const.textclose = 0;

                        } else {
                            ((StickerTextView1) mView).setText(mText);
                        }
                        // Style values come from static getters on BubbleInputDialog1 and are
                        // applied whether or not the view was removed above.
                        int pos = BubbleInputDialog1.getTextColor();
                        int posb = BubbleInputDialog1.getTextShadow();
                        float posbg = BubbleInputDialog1.getTextShadowsize();
                        float posbgx = BubbleInputDialog1.getShadowX();
                        float posbgy = BubbleInputDialog1.getShadowY();
                        Typeface posinfo = BubbleInputDialog1.getTextfont();
                        Shader posbmp = BubbleInputDialog1.getTextShader();

                        ((StickerTextView1) mView).setColor(pos);
                        ((StickerTextView1) mView).setTextFont(posinfo);
                        ((StickerTextView1) mView).setShader(posbmp);
                        ((StickerTextView1) mView).setShadow(posb, posbgx, posbgy, posbg);
                    }

                });
                frametest.addView(tv_sticker);
                setCurrentEdit(tv_sticker);
            }
        }, 100);
    }

    /**
     * Bubble-text version: takes the current sticker and bubble text out of edit mode, then makes
     * the given view current.
     */
    private void setCurrentEdit(BubbleTextView1 bubbleTextView) {
        if (mCurrentView1 != null) {
            mCurrentView1.setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }

        mCurrentEditTextView = bubbleTextView;
        mCurrentEditTextView.setInEdit(true);
    }

    /**
     * Saves the bitmap as PNG. On API 29 and later it goes through MediaStore into a fixed folder
     * under Pictures; earlier versions write a file directly. Write errors are only printed, and a
     * MediaStore entry whose stream cannot be opened is removed.
     */
    private void saveBitmap(Bitmap bmp1) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH and IS_PENDING are introduced in API 29.
            ContentValues values = contentValues();
            // The image appears under this folder inside Pictures.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/SampleStudios");
            // While IS_PENDING is true, MediaStore hides the entry from other apps. It is set to
            // false once the PNG has been written.
            values.put(MediaStore.Images.Media.IS_PENDING, true);

            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try {
                    saveImageToStream(bmp1, this.getContentResolver().openOutputStream(uri));
                    values.put(MediaStore.Images.Media.IS_PENDING, false);
                    this.getContentResolver().update(uri, values, null, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Removes the half-made MediaStore entry when its output stream cannot be
                    // opened.
                    this.getContentResolver().delete(uri, null, null);
                }
            }
        } else {
            // Before API 29 the image goes to a folder at the root of external storage, which is
            // created when missing. The mkdirs result is not checked.
            File file1dir = new File(Environment.getExternalStorageDirectory().toString() + "/SampleStudios");
            if (!file1dir.exists()) {
                file1dir.mkdirs();
            }
            //get a filename for the new file
            String fileName = System.currentTimeMillis() + ".png";
            // The file name is the current time in milliseconds plus ".png", so two saves within
            // the same millisecond would use the same name.
            File filename = new File(file1dir, fileName);

            try {
                saveImageToStream(bmp1, new FileOutputStream(filename));
                ContentValues values = new ContentValues();
                // Registers the written file with MediaStore by its absolute path, so that gallery
                // apps can list it.
                values.put(MediaStore.Images.Media.DATA, filename.getAbsolutePath());
                this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shared MediaStore fields. DATE_ADDED is in seconds, so 12,345 ms becomes 12. DATE_TAKEN,
     * added only on API 29 and later, stays in milliseconds.
     */
    private ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        }
        return values;
    }

    /**
     * Writes the bitmap as PNG, which is lossless, so the quality value 100 has no effect. The
     * stream is closed after compress. A null stream, which openOutputStream can return, writes
     * nothing, and any exception is only printed.
     */
    private void saveImageToStream(Bitmap bitmap, OutputStream outputStream) {
        if (outputStream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a JPEG at quality 100 into a "Sample" folder at the root of external storage,
     * deleting any file with the same name first. It returns the path even when the write failed.
     */
    private static String createDirectoryAndSaveFile(Bitmap imageToSave, String fileName) {
        File direct = new File(Environment.getExternalStorageDirectory() + File.separator + "Sample");
        if (!direct.exists()) {
            direct.mkdirs();
        }
        File file = new File(direct, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Captures 'first' and writes it twice: once through MediaStore.insertImage, and once as a
     * JPEG named IMG_ plus yyyyMMdd_HHmmss inside AppUtility.photodir. It returns null only when
     * the folder cannot be created. After an I/O error it still returns the intended path.
     */
    public String imgsave() {

        first.setDrawingCacheEnabled(true);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File myDir = new File(root, AppUtility.photodir);
        if (!myDir.exists() && !myDir.mkdirs()) {
            Log.d("MyCameraApp", "failed to create directory");
            return (null);
        }
        String dateString = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        File file = new File(myDir.getPath() + File.separator + "IMG_" + dateString + ".jpg");

        Log.e("PATH", file.getAbsolutePath());
        first.setDrawingCacheEnabled(true);

        mVoolBmp1 = first.getDrawingCache();
        try {

            MediaStore.Images.Media.insertImage(getContentResolver(), mVoolBmp1, "IMG_" + Calendar.getInstance().getTime(), null);

            FileOutputStream out = new FileOutputStream(file);
            mVoolBmp1.compress(Bitmap.CompressFormat.JPEG, 100, out);
            first.setDrawingCacheEnabled(false);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        return file.getAbsolutePath();

    }


    /**
     * Asks for storage read, storage write and camera in one request under REQUEST_PERMISSIONS.
     */
    private void requestPermission() {

        ActivityCompat.requestPermissions(ColorsView1.this, new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
    }

    /**
     * True only when both storage read and camera are granted. Storage write is not checked.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(ColorsView1.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(ColorsView1.this, android.Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * In landscape, the focus point is computed with the display's height for X and its width for
     * Y. A 1920 × 1080 landscape display gives X = 1080 / 2 = 540 and Y = 1920 / 2.4 = 800, the
     * same point as the portrait values. Portrait changes leave the focus unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Display display = this.getWindowManager().getDefaultDisplay();
            this.mFocusX = display.getHeight() / 2.f;
            this.mFocusY = display.getWidth() / 2.4f;
            Log.d("mFocusX:Landscape: " + mFocusX, "mFocusX: Landscape " + mFocusY);
        }
    }

    /**
     * Number of 100 dp columns across the screen, truncated. 1080 px at density 2.625 is about 411
     * dp, which gives 4 columns.
     */
    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int noOfColumns = (int) (dpWidth / 100);
            return noOfColumns;

        }
    }

    /**
     * Multiplies the running scale by the gesture's scale step and clamps the result. 9 × 1.5 =
     * 13.5 is clamped to 10, and 0.2 × 0.4 = 0.08 is clamped to 0.1.
     */
    private class ScaleListener extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(android.view.ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));

            return true;
        }
    }

    /**
     * Clearing after super drops everything the framework stored, including view state, so a
     * recreated activity rebuilds only from Const and static fields.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.clear();
    }

    /**
     * Moves the focus point by the gesture's focus delta.
     */
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;
            return true;
        }
    }

    /**
     * Accumulates the rotation angle from the gesture.
     */
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    /**
     * Adjusts the alpha value by the shove distance, clamped to 0..255.
     */
    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            // Adds the shove distance in pixels and clamps the result. 250 + 20 = 270 becomes 255,
            // and 10 − 30 = −20 becomes 0.
            mAlpha += detector.getShovePixelsDelta();
            if (mAlpha > 0xFF) {
                mAlpha = 0xFF;
            } else if (mAlpha < 0) {
                mAlpha = 0;
            }
            return true;
        }
    }

    /**
     * Sets both photos' opacity from the bar with alpha1 = 1 − progress / max. With max 100,
     * progress 30 gives 0.7. At full progress alpha1 is 0 and is skipped, so the photos keep the
     * last non-zero opacity instead of disappearing.
     */
    SeekBar.OnSeekBarChangeListener barimgOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            alpha = barimgOpacity.getProgress();
            float alpha1 = (1 - (float) alpha / barimgOpacity.getMax());
            System.out.println("alpha" + alpha1);
            if (alpha1 != 0) {
                mVoolImg1.setAlpha(alpha1);
                mVoolImg2.setAlpha(alpha1);
            }
            System.out.println("aaaimg" + mVoolImg1.getAlpha());
            System.out.println("aaaimg" + mVoolImg2.getAlpha());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Sets the current sticker's opacity with the same formula as the photo bar. With no sticker
     * in mViews the bar snaps back to 0, and the release handler shows a hint. At full progress
     * the alpha of 0 is skipped.
     */
    SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            alpha = barOpacity.getProgress();
            float alpha1 = (1 - (float) alpha / barOpacity.getMax());
            if (mViews.size() != 0) {
                if (alpha1 != 0) {
                    System.out.println("alpha" + alpha1);
                    mCurrentView1.setAlpha(alpha1);
                    System.out.println("aaa" + mCurrentView1.getAlpha());
                }
            } else {
                barOpacity.setProgress(0);

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // When released with no stickers, the bar goes back to 0 and a toast asks the user to
            // add stickers.
            if (mViews.size() == 0) {
                barOpacity.setProgress(0);
                Toast.makeText(ColorsView1.this, "Add Stickers", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request codes 1 and 2 are handled here. Requests made in this class use
        // REQUEST_PERMISSIONS (112).
        switch (requestCode) {
            case 1:
                if (RuntimeUtil.verifyPermissions(this, grantResults)) {
                    onCamera();
                }
                break;

            case 2:
                if (RuntimeUtil.verifyPermissions(this, getWindow().getDecorView(), grantResults)) {
                    onGallery();
                }
                break;
        }


    }

    /**
     * Launches the camera directly, without the permission checks or the dialog1 cancel that
     * oncamera1 performs.
     */
    public void onCamera() {

        startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);


    }

    /**
     * Launches the gallery picker directly, with the same request code as the camera.
     */
    public void onGallery() {

        startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);

    }

    /**
     * Creates a camera capture intent that writes the photo to the capture output URI.
     */
    public Intent getCaptureImageIntent() {


        // The camera app writes the full-size photo to this URI instead of returning it in the
        // result intent.
        Uri outputFileUri = getCaptureImageOutputUri();

        Intent target = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        target.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        return target;

    }

    /**
     * Get URI to image received from capture by camera.
     *
     * @return the file created to capture image according to options
     */
    private Uri getCaptureImageOutputUri() {
        // Always points at the same file, external_files/img.jpg under the app's private files
        // folder, so each capture overwrites the previous one. The mkdir result is ignored.
        // FileProvider.getUriForFile throws unless this authority and folder are declared for a
        // provider.
        Uri outputFileUri = null;
        File getImage = new File(getFilesDir(), "external_files");
        getImage.mkdir();
        if (getImage != null) {
            outputFileUri = FileProvider.getUriForFile(
                    ColorsView1.this,
                    "com.quasaria.Rosedualphotoframe.photo.editor.provider",
                    new File(getImage.getPath(), "img.jpg"));
        }
        return outputFileUri;
    }

    /**
     * Get the URI of the selected image from {@link #getCaptureImageIntent()}.<br/>
     * Will return the correct URI for camera and gallery image.
     *
     * @param data the returned data of the activity result
     */
    public Uri getPickImageResultUri(Intent data) {
        // Defaults to the camera. Only a result carrying a data URI, with an action that is
        // missing or not ACTION_IMAGE_CAPTURE, counts as a gallery pick. Null data, or data
        // without a URI, falls back to the fixed capture file.
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }

    /**
     * Gallery pick limited to images in external MediaStore storage. The chosen item comes back as
     * a content URI.
     */
    public Intent getPickImageIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

    }

    /**
     * Cancelled or failed results are ignored. Any successful result, from the camera or the
     * gallery, stores its URI in Const.imguri, sets Const.getpicsts to 1 and opens BgCrop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (resultCode == RESULT_OK) {
            Uri selectedImage = getPickImageResultUri(imageReturnedIntent);
            System.out.println("Croping");

            Const.imguri = selectedImage;
            Const.getpicsts = 1;
            startActivity(new Intent(ColorsView1.this, BgCrop.class));

            // dialog1 is dismissed here only when the dialog flag was set. oncamera1 and
            // ongallery1 already cancel it before launching.
            if (dialog) {
                dialog1.dismiss();
                dialog = false;
            }


        }
    }


    /**
     * Asks for a garbage collection after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Requests a single native ad. Each loaded ad is appended to the static mNativeAds2 list, and
     * isLoading turning false marks the end of the load. A failure is only logged.
     */
    private void loadnativeAdnew() {
        adLoader2 = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad2) {

                        Log.d("MainActivity00", "add10000000: " + mNativeAds2.size());
                        mNativeAds2.add(ad2);
                        if (!adLoader2.isLoading()) {
                            Log.d("NativeAd", "loaded1111: " + mNativeAds2.size());
                        }

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("NativeAd", "add1" + "error load another.");
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();


        adLoader2.loadAd(new AdRequest.Builder().build());

    }

    /**
     * The ad size is set before loadAd. The placeholder text adtextFr is hidden once a banner
     * arrives and stays visible if none loads.
     */
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adtextFr.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Anchored adaptive banner 360 dp wide, sized for the current orientation.
     */
    private AdSize getAdSize() {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360);
    }

    /**
     * Asks for finalization and garbage collection. These calls are requests that the runtime may
     * ignore, not a guaranteed release of memory.
     */
    public void freeMemory()
    {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    /**
     * Deletes the app cache folder and everything in it. Any exception is swallowed, so a failed
     * clean leaves the cache as it was without notice.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first: children first, then the folder itself. It stops and returns false at
     * the first child that cannot be deleted, so some files may already be gone. A null or missing
     * path returns false. If list() returns null, the exception is caught in deleteCache.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * Required by the click-listener interface the activity implements. This method does nothing.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * Required by the touch-listener interface. It returns false so the event is not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
