/*
 * Runs the main photo screen. The user brings in a picture by camera or gallery, and every tool
 * tile then works on that picture through static fields of Const rather than Intent extras. A
 * camera or gallery result is stored in Const.imguri and handed to the Crop screen. Once
 * Const.bmp_view holds a bitmap, the background and frame tiles decode a drawable into
 * Const.frames_view and open ColorsView1; the filter, overlay and effect tiles open their own
 * screens; and share writes the bitmap to a JPEG exposed through FileProvider. Without a bitmap, a
 * tile opens a camera-or-gallery dialog guarded by cam_select, and camera or gallery launches
 * first pass checkPermission.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Mixes per-instance views with static members. The static ones (img, campic, dialog1, dialog,
 * mRecyclerViewItems) keep pointing at whatever the most recent onCreate or tap assigned, even
 * after the Frame1 that assigned them has finished.
 */
public class Frame1 extends AppCompatActivity {

    /**
     * Ten drawable ids in the same order as the bg1 to bg10 tiles decode them. The tile handlers
     * name the R.drawable entries directly rather than indexing this array, so editing it does not
     * change what a tile loads.
     */
    static int[] mVoolbglist = new int[]{
            R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5,
            R.drawable.v6, R.drawable.v7, R.drawable.v8, R.drawable.v9, R.drawable.v10
    };

    private static int[] mVoolNumlist = new int[]{
            76
    };
    public static final int NUMBER_OF_ADS = 12;
    /**
     * Static, so its contents outlive any one Frame1 instance. loadstickers clears and refills it,
     * and getRecyclerViewItems hands out this same list object, so a change made through one
     * reference is seen by every later reader.
     */
    public static List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Per-instance counterpart returned by getRecyclerViewItems1; each new Frame1 starts with it
     * empty.
     */
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();

    private DisplayMetrics dm;
    private ScrollView scrollView;
    /**
     * Static reference to the photo container of the latest Frame1. It is reassigned on every
     * onCreate and is made visible there only when Const.bmp_view already holds a bitmap.
     */
    public static LinearLayout campic;
    private LinearLayout camera, gallery;
    /**
     * Static reference to the main ImageView of the latest Frame1. onCreate fills it from
     * Const.bmp_view when that bitmap exists.
     */
    public static ImageView img;
    private LinearLayout share, bg1, bg2, bg3, bg4, bg5, bg6, bg7, bg8, bg9, bg10, bgoffline;
    private LinearLayout stonline, stoffline, st1, st2, st3, st4, st5, st6, st7, st8, st9, st10, st11, st12, st13, st14;
    private LinearLayout f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, effect1, effect2, effect3, effect4, effect5, effect6, effect7, effect8;
    private LinearLayout morebgs, moreframes;
    private LinearLayout effects3, overLaylinear, filterLinear, textimg, cutimg, eraseimg, cropimg;
    /**
     * The single request code for both the camera and the gallery. onActivityResult does not read
     * the code; it tells the two sources apart from the returned Intent in getPickImageResultUri.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private LinearLayout folder;
    /**
     * dialog1 holds the latest photo-source dialog built by a tile, and oncamera1 and ongallery1
     * cancel it before they launch. dialog is cancelled by oncamera2 and ongallery2, so it must be
     * assigned before either of them reaches that call. Being static, each holds the newest dialog
     * whichever instance built it.
     */
    private static Dialog dialog, dialog1;

    String privacyurl = "https://studio.example/privacypolicy.html";

    /**
     * cam_select is true only while a photo-source dialog is open. Every tile checks it first, so
     * a second tap before the dialog closes does not stack another dialog. Both flags start false
     * in onCreate.
     */
    private boolean cam_select, share_select;
    /**
     * Every requestPermissions call in this file passes this one code, whichever set of
     * permissions it asks for.
     */
    private static final int REQUEST_PERMISSIONS = 112;

    private static String[] bglist = new String[]{"Village"};

    private LinearLayout bgonline;
    private newitem menuItem;


    /**
     * Read in loadstickers at the same index as mVoolstickerlist. It therefore needs at least as
     * many entries as that array has (three); entries past the third are not reached.
     */
    private static String[] list = {"Hair", "Birds", "Love", "Photo Booth", "Smiley", "Women Hair"};

    /**
     * Its length sets both the loop count in loadstickers and the size at which that method clears
     * mRecyclerViewItems.
     */
    private static int[] mVoolstickerlist = new int[]{
            R.drawable.stick1, R.drawable.stick11, R.drawable.stick21
    };

    /**
     * Read at the same index as mVoolstickerlist in loadstickers and passed as the fourth
     * newstickr argument. Only the first three values are reached, because the loop stops at the
     * sticker array's length.
     */
    private static int[] mVoolstNumlist = new int[]{
            71, 95, 91, 92, 93, 94
    };

    /**
     * Per-instance item list that loadMenu reassigns and getoflineItems returns.
     */
    private List<Object> moflineItems = new ArrayList<>();

    private final Boolean b = true;

    /**
     * Holds the newstickr most recently built by loadstickers. Every entry also goes into
     * mRecyclerViewItems, so after the loop this field keeps only the final one.
     */
    private newstickr menustck;




    private ImageView button1;





    /**
     * Connectivity check that needs no Frame1 instance. It reports true only for an active network
     * whose type is Wi-Fi or mobile.
     */
    public static class InternetConnection {
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when no default network is up. The return
            // expression tests for that before it calls getType.
            final android.net.NetworkInfo activeNetwork = connMgr
                    .getActiveNetworkInfo();

            // && binds tighter than ||, so this reads as (active and Wi-Fi) or (active and
            // mobile). With Wi-Fi up it returns true. With no network both null checks fail and it
            // returns false. An active network of any other type, such as Ethernet, also returns
            // false.
            return activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;

        }
    }

    /**
     * Order matters here. The shared Const flags are reset first and the background work is
     * queued; then every view is looked up before its listener is attached. The current bitmap is
     * applied only at the end, so img is already bound when Const.bmp_view is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame1);

        // Each tool tile sets its Const flag to true before launching its screen, and skips the
        // launch while the flag is set. In this file only these lines clear the flags, so a used
        // tool stays locked until onCreate runs again or other code resets its flag.
        cam_select = false;
        share_select = false;
        Const.effect_select = false;
        Const.overlay_select = false;
        Const.filter_select = false;
        Const.cut_select = false;
        Const.crop_select = false;
        Const.erase_select = false;

        // Asks Play services for the app set ID. On success the listener reads scope and id into
        // local variables only, so nothing from the task reaches the rest of the activity. No
        // failure listener is attached.
        final AppSetIdClient client = AppSet.getClient(getApplicationContext());
        Task<AppSetIdInfo> task = client.getAppSetIdInfo();
        task.addOnSuccessListener(new OnSuccessListener<AppSetIdInfo>() {
            @Override
            public void onSuccess(AppSetIdInfo info) {
                // Read the ID.
                int scope = info.getScope();
                String id = info.getId();
            }
        });

        // Runs on AsyncTask's shared serial executor, so onCreate goes on binding views without
        // waiting. The permission prompt is requested from that background thread, and the cache
        // wipe can overlap the view setup below.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (!checkPermission()) {
                    requestPermission();
                }
                // Asks the runtime to finalize and collect, then empties the app cache directory,
                // before any tile decodes a new bitmap.
                freeMemory();
                deleteCache(Frame1.this);
            }
        });

        dm = getResources().getDisplayMetrics();

        // Main scroll container for the tile rows; smooth scrolling animates scrolls started from
        // code.
        scrollView = findViewById(R.id.mainscroll);
        scrollView.setSmoothScrollingEnabled(true);

        // These four views must be bound here because the listeners and the closing bitmap check
        // below read them.
        campic = findViewById(R.id.campic);
        camera = findViewById(R.id.camera);
        gallery = findViewById(R.id.gallery);
        img = findViewById(R.id.mainimg);


        // Entries that open the larger background and frame lists. Like the tiles, they need a
        // photo first.
        morebgs = findViewById(R.id.bgsmore);
        moreframes = findViewById(R.id.fmore);


        share = findViewById(R.id.share);

        // Tool entries for effects, overlays and filters. Each launches its screen at most once
        // until its Const flag is cleared again.
        effects3 = findViewById(R.id.effimg);
        overLaylinear = findViewById(R.id.overlayout);
        filterLinear = findViewById(R.id.filterL);


        // Ten background tiles. Each receives a listener below that differs only in the drawable
        // it decodes and the value it writes to Const.frval.
        bg1 = findViewById(R.id.bg1);
        bg2 = findViewById(R.id.bg2);
        bg3 = findViewById(R.id.bg3);
        bg4 = findViewById(R.id.bg4);
        bg5 = findViewById(R.id.bg5);
        bg6 = findViewById(R.id.bg6);
        bg7 = findViewById(R.id.bg7);
        bg8 = findViewById(R.id.bg8);
        bg9 = findViewById(R.id.bg9);
        bg10 = findViewById(R.id.bg10);

        // Ten frame tiles with the same listener shape. f1 and f2 also accept Const.bmp_view1; f3
        // to f10 require Const.bmp_view.
        f1 = findViewById(R.id.f1);
        f2 = findViewById(R.id.f2);
        f3 = findViewById(R.id.f3);
        f4 = findViewById(R.id.f4);
        f5 = findViewById(R.id.f5);
        f6 = findViewById(R.id.f6);
        f7 = findViewById(R.id.f7);
        f8 = findViewById(R.id.f8);
        f9 = findViewById(R.id.f9);
        f10 = findViewById(R.id.f10);

        // Runs before any listener is attached; it leaves moflineItems as it found it (see
        // loadMenu).
        loadMenu();

        // Writes the current bitmap to a private JPEG and offers it to other apps through the
        // system chooser.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: the view ignores taps for 500 ms, so a quick double tap cannot write
                // the file twice or open two choosers. The Handler posts the re-enable to this
                // thread's Looper.
                share.setClickable(false);
                final Handler delay = new Handler();
                delay.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        share.setClickable(true);
                    }
                }, 500);

                // The folder is filesDir/external_files, the same one getCaptureImageOutputUri
                // uses. mkdir returns false when the folder already exists; that result is ignored
                // because only the folder's presence matters.
                File externalFilesDir = new File(getFilesDir(), "external_files");
                externalFilesDir.mkdir();
                File newFile = new File(externalFilesDir.getPath(), "SharedImage.jpg");
                // try-with-resources closes the stream even when compress fails. Every share
                // overwrites the same file at JPEG quality 100. If Const.bmp_view is null,
                // compress throws NullPointerException; the catch prints it and returns, so no
                // share sheet opens without a photo.
                try (FileOutputStream outputStream = new FileOutputStream(newFile)) {
                    Const.bmp_view.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                Context context_share = getApplicationContext();
                // FileProvider turns the private file into a content URI. The authority string
                // must match the provider the app declares, and getCaptureImageOutputUri uses the
                // same string.
                Uri bmpUri = FileProvider.getUriForFile(context_share, "com.quasaria.Rosedualphotoframe.photo.editor.provider", newFile);
                // EXTRA_TEXT carries a store listing link built from this app's package name.
                // EXTRA_STREAM and setDataAndType both carry the image URI.
                // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content URI without
                // holding any storage permission.
                final Intent intent = ShareCompat.IntentBuilder.from(Frame1.this).getIntent().setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName()).putExtra(Intent.EXTRA_STREAM, bmpUri).setDataAndType(bmpUri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // createChooser shows the app picker on every share instead of reusing a
                // remembered default app.
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        // bg1: with a photo loaded, it decodes R.drawable.v1 into Const.frames_view and opens
        // ColorsView1 with nav 0, bglock 1 and frval 0. With no photo, it opens the
        // camera-or-gallery dialog instead.
        bg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Const.bmp_view is tested here. The frame tiles f1 and f2 also accept
                // Const.bmp_view1, so the same state can open the editor from those tiles but show
                // the dialog from this one.
                if (Const.bmp_view != null) {
                    // Empties the cache directory before the new full-size decode.
                    deleteCache(Frame1.this);
                    // decodeResource may scale the drawable to the screen density. The decoded
                    // bitmap replaces whatever Const.frames_view held before.
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.v1);
                    Matrix matrix_value = new Matrix();
                    // With an identity Matrix and the full width and height, the result is the
                    // same size as the decoded image. The platform may return the source bitmap
                    // itself rather than a new one.
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    // These static values are set before startActivity so they are already
                    // assigned when ColorsView1 is created.
                    Const.nav = 0;
                    Const.bglock = 1;
                    // bg1 and bg2 write frval 0. bg3 to bg10 and all ten frame tiles write 1.
                    Const.frval = 0;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    // makeCustomAnimation needs API 16, hence the check. zoom_in is the enter
                    // animation for ColorsView1 and zoom_out the exit animation for this screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        // toBundle passes the animation pair with this one start request; later
                        // launches without options use the default transition.
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }
                } else {

                    // Skips the whole dialog build while another source dialog is open. The flag
                    // is set immediately, so the guard holds before show() is even reached.
                    if (!cam_select) {
                        cam_select = true;
                        // Builds a fresh Dialog each time and stores it in the static dialog1,
                        // replacing the previous reference. oncamera1 and ongallery1 cancel
                        // whatever dialog1 holds when they launch.
                        dialog1 = new Dialog(Frame1.this);
                        // requestWindowFeature has to come before setContentView; the platform
                        // throws if a feature is requested after content has been added.
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // A transparent window background lets the getphoto layout's own shape
                        // show instead of the default dialog frame.
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        // Clears cam_select before calling oncamera1, so a later tile can open a
                        // dialog even if the permission path leaves this one on screen. oncamera1
                        // cancels the dialog only when it goes on to launch the camera.
                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        // Same as the camera button, but goes through ongallery1 and the picker
                        // intent.
                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        // cancel() also ends in dismiss, so this listener clears cam_select
                        // however the dialog closes: back key, outside tap, or cancellation by
                        // oncamera1 or ongallery1.
                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        // show() comes last, so all three listeners are in place before the user
                        // can touch the dialog.
                        dialog1.show();
                    }
                }
            }
        });

        // bg2: same flow as bg1 with R.drawable.v2. It is the other background tile that writes
        // frval 0.
        bg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.v2);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 0;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();
                    }
                }
            }
        });

        // bg3: decodes R.drawable.v3. From this tile on, the background tiles write frval 1
        // instead of 0; the rest of the flow matches bg1.
        bg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.v3);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();
                    }
                }
            }
        });

        // bg4: R.drawable.v4 with frval 1; otherwise the same as bg3, including the
        // cam_select-guarded dialog when no photo is loaded.
        bg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.v4);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();
                    }
                }
            }
        });

        // bg5: R.drawable.v5 with frval 1; same two branches as the tiles above.
        bg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.v5);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();
                    }
                }
            }
        });

        // bg6: R.drawable.v6 with frval 1; same two branches as the tiles above.
        bg6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.v6);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();
                    }
                }
            }
        });

        // bg7: R.drawable.v7 with frval 1; same two branches as the tiles above.
        bg7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.v7);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();
                    }
                }
            }
        });

        // bg8: R.drawable.v8 with frval 1; same two branches as the tiles above.
        bg8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.v8);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();
                    }
                }
            }
        });

        // bg9: R.drawable.v9 with frval 1; same two branches as the tiles above.
        bg9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.v9);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();
                    }

                }
            }
        });

        // bg10: R.drawable.v10 with frval 1. It is the last background tile before the frame
        // tiles.
        bg10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.v10);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();
                    }
                }
            }
        });


        // f1: proceeds when either Const.bmp_view or Const.bmp_view1 is set. It then decodes
        // R.drawable.f1 into Const.frames_view and opens ColorsView1 with nav 0, bglock 1 and
        // frval 1.
        f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: with only bmp_view1 set, this tile opens the editor, while bg1 to bg10
                // and f3 to f10 show the source dialog.
                if (Const.bmp_view != null ||
                        Const.bmp_view1 != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f1);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    // Frame tiles f1 to f10 and background tiles bg1 to bg10 all open the editor,
                    // ColorsView1.
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    // Below API 16 the else branch hides ColorsView1.backgroundsOwn1 before
                    // starting the activity. That static view must already have been assigned by
                    // an earlier ColorsView1, or the call throws NullPointerException.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        ColorsView1.backgroundsOwn1.setVisibility(View.GONE);
                        startActivity(intent_cambg);
                    }
                } else {
                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();
                    }
                }
            }
        });

        // f2: same as f1 with R.drawable.f2, including the bmp_view1 alternative, but it does not
        // touch ColorsView1 on older devices.
        f2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null ||
                        Const.bmp_view1 != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f2);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }

                } else {
                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });
        // f3: requires Const.bmp_view alone, decodes R.drawable.f3 and writes frval 1. Frame tiles
        // f3 to f10 share this shape.
        f3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f3);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }

                } else {
                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });

        // f4: R.drawable.f4; requires Const.bmp_view and otherwise opens the source dialog.
        f4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f4);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }

                } else {
                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });
        // f5: R.drawable.f5; requires Const.bmp_view and otherwise opens the source dialog.
        f5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f5);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }

                } else {
                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });
        // f6: R.drawable.f6; requires Const.bmp_view and otherwise opens the source dialog.
        f6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f6);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }

                } else {
                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });
        // f7: R.drawable.f7; requires Const.bmp_view and otherwise opens the source dialog.
        f7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f7);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }

                } else {
                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });
        // f8: R.drawable.f8; requires Const.bmp_view and otherwise opens the source dialog.
        f8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f8);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }

                } else {
                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });
        // f9: R.drawable.f9; requires Const.bmp_view and otherwise opens the source dialog.
        f9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f9);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }

                } else {
                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });
        // f10: R.drawable.f10; it is the last frame tile and has the same shape as f3.
        f10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f10);
                    Matrix matrix_value = new Matrix();
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix_value, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Do something for jellybean and later.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(intent_cambg, options.toBundle());
                    } else {
                        // do something for phones running an SDK before jellybean
                        startActivity(intent_cambg);
                    }

                } else {
                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });


        // Filter tile: with a photo loaded, it passes the photo as Const.eff_bmp_view and opens
        // LoadFilters. filter_select then blocks further launches until it is cleared.
        filterLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Const.bmp_view != null) {
                    if (!Const.filter_select) {

                        // The flag is set before the launch, so a second tap during the screen
                        // transition does nothing.
                        Const.filter_select = true;
                        freeMemory();
                        deleteCache(Frame1.this);
                        // Plain reference assignment: eff_bmp_view and bmp_view now point at the
                        // same Bitmap object, so a change made through one is visible through the
                        // other.
                        Const.eff_bmp_view = Const.bmp_view;
                        Intent intent = new Intent(Frame1.this, LoadFilters.class);
                        startActivity(intent);

                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });
        // Overlay tile: same pattern as the filter tile, using overlay_select and LoadOverlay.
        overLaylinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Const.bmp_view != null) {

                    if (!Const.overlay_select) {
                        Const.overlay_select = true;
                        freeMemory();
                        deleteCache(Frame1.this);
                        Const.eff_bmp_view = Const.bmp_view;
                        Intent intent = new Intent(Frame1.this, LoadOverlay.class);
                        startActivity(intent);
                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });

        // More backgrounds: has no guard flag and no cache wipe. It sets Const.framesval to 0 and
        // opens offbgActivitySingle, so each tap while a photo exists starts that screen again.
        morebgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    Const.framesval = 0;
                    Intent intent_cambg = new Intent(Frame1.this, offbgActivitySingle.class);
                    startActivity(intent_cambg);
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });

        // More frames: like more backgrounds, but it sets framesval to 1 and opens offbgActivity.
        moreframes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    Const.framesval = 1;
                    Intent intent_cambg = new Intent(Frame1.this, offbgActivity.class);
                    startActivity(intent_cambg);
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });

        // Effects tile, guarded by effect_select. Unlike the filter and overlay tiles, it does not
        // set Const.eff_bmp_view before starting EffectActivity3.
        effects3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Const.bmp_view != null) {
                    if (!Const.effect_select) {
                        Const.effect_select = true;
                        freeMemory();
                        deleteCache(Frame1.this);
                        Intent intent = new Intent(Frame1.this, EffectActivity3.class);
                        startActivity(intent);
                    }
                } else {

                    if (!cam_select) {
                        cam_select = true;
                        dialog1 = new Dialog(Frame1.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setContentView(R.layout.getphoto);
                        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

                        ImageView cameraBtn = dialog1.findViewById(R.id.camera);
                        cameraBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                oncamera1();
                            }
                        });

                        ImageView galleryBtn = dialog1.findViewById(R.id.gallery);
                        galleryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cam_select = false;
                                ongallery1();
                            }
                        });

                        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {
                                cam_select = false;
                            }
                        });
                        dialog1.show();

                    }
                }
            }
        });

        // When Const.bmp_view is set before this onCreate runs, the photo and its container are
        // shown at once; otherwise campic keeps the visibility its layout gives it.
        if (Const.bmp_view != null) {
            img.setImageBitmap(Const.bmp_view);
            campic.setVisibility(View.VISIBLE);
        }


        // Camera button on the main screen. Unlike oncamera1, it has no dialog to cancel.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPermission needs both READ_EXTERNAL_STORAGE and CAMERA. If either is
                // missing, requestPermission asks for all three permissions and nothing launches
                // on this tap.
                if (checkPermission()) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // After checkPermission has passed, both checks here return GRANTED, so
                        // the && test is false and the capture intent launches.
                        if (ContextCompat.checkSelfPermission(Frame1.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(Frame1.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // This request lists READ_EXTERNAL_STORAGE and CAMERA only;
                            // WRITE_EXTERNAL_STORAGE, which requestPermission includes, is left
                            // out.
                            ActivityCompat.requestPermissions(Frame1.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
                        } else {
                            startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);
                        }
                    } else {
                        // Below API 23 permissions are granted at install time, so passing
                        // checkPermission is enough to launch.
                        startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);
                    }
                } else {
                    requestPermission();
                }

            }
        });


        // Gallery button: same permission path as the camera button, but it launches the image
        // picker.
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkPermission()) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(Frame1.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(Frame1.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(Frame1.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
                        } else {
                            startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);
                        }
                    } else {
                        startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);
                    }
                } else {
                    requestPermission();
                }

            }
        });

    }

    /**
     * Called from a dialog's camera button. When it launches, it first cancels dialog1, so dialog1
     * must be non-null by then. When it only requests permissions, the dialog stays on screen for
     * another tap.
     */
    public void oncamera1() {
        if (checkPermission()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
                } else {
                    // Cancelling before the launch means the dialog is gone when the user returns.
                    // The cancel also fires the dismiss listener, which clears cam_select again.
                    dialog1.cancel();
                    startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);
                }
            } else {
                dialog1.cancel();
                startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Gallery counterpart of oncamera1: same checks, the same dialog1 cancellation, and the picker
     * intent.
     */
    public void ongallery1() {
        if (checkPermission()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
                } else {
                    dialog1.cancel();
                    startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);
                }
            } else {
                dialog1.cancel();
                startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Same as oncamera1, but it cancels the static dialog field rather than dialog1.
     */
    public void oncamera2() {
        if (checkPermission()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
                } else {
                    dialog.cancel();
                    startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);
                }
            } else {
                dialog.cancel();
                startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Gallery counterpart of oncamera2; it also cancels dialog before launching the picker.
     */
    public void ongallery2() {
        if (checkPermission()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
                } else {
                    dialog.cancel();
                    startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);
                }
            } else {
                dialog.cancel();
                startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Returns without asking below Lollipop or when both storage permissions are already granted.
     * Otherwise it requests read and write storage under REQUEST_PERMISSIONS.
     */
    private void requestAppPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        if (hasReadPermissions() && hasWritePermissions()) {
            return;
        }

        // Unlike requestPermission, this list does not include CAMERA.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, REQUEST_PERMISSIONS);
    }

    private boolean hasReadPermissions() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasWritePermissions() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Creates a camera capture intent that writes the photo to the output URI
     * from {@link #getCaptureImageOutputUri()}.
     */
    public Intent getCaptureImageIntent() {

        // Determine Uri of camera image to  save.
        Uri outputFileUri = getCaptureImageOutputUri();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full image to this content URI. The returned Intent may then
        // be null or carry no data URI; getPickImageResultUri treats that as the camera case and
        // answers with this same URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        return intent;
    }

    /**
     * ACTION_PICK over the external images collection. The result Intent's getData() is the chosen
     * image's content URI.
     */
    public Intent getPickImageIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }


    /**
     * The path is fixed at filesDir/external_files/img.jpg, so every capture overwrites the last
     * one. Calling this again in onActivityResult gives the same URI that was handed to the
     * camera.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;

        File getImage = new File(getFilesDir(), "external_files");
        // The camera app writes to a file in this folder, so the folder must exist. A false return
        // for an existing folder is ignored.
        getImage.mkdir();

        outputFileUri = FileProvider.getUriForFile(Frame1.this, "com.quasaria.Rosedualphotoframe.photo.editor.provider", new File(getImage.getPath(), "img.jpg"));


        return outputFileUri;
    }

    /**
     * This always asks for READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE (which saving needs before
     * API 29) and CAMERA under request code REQUEST_PERMISSIONS (112). The system skips any permission
     * that is already granted.
     */
    private void requestPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);

    }

    /**
     * Covers READ_EXTERNAL_STORAGE and CAMERA only. WRITE_EXTERNAL_STORAGE is not part of the
     * result, so this can return true while write access is still denied.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Worked case: READ granted and CAMERA denied gives GRANTED and DENIED, so the && yields
        // false and callers fall through to requestPermission.
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Builds one newstickr per sticker drawable and adds each to the shared static list.
     */
    private void loadstickers() {
        // Clears only when the list already holds at least three items. Trace: an empty list ends
        // with three items. A second call sees size 3, clears and refills to three. A list holding
        // one or two items from elsewhere is kept and grows to four or five.
        if (mRecyclerViewItems.size() >= mVoolstickerlist.length) {
            mRecyclerViewItems.clear();
        }

        // i runs from 0 to 2, and the same i indexes list and mVoolstNumlist. That is why both
        // arrays must be at least as long as mVoolstickerlist.
        for (int i = 0; i < mVoolstickerlist.length; i++) {
            String name_value = list[i];
            int k = mVoolstickerlist[i];
            int l = mVoolstNumlist[i];
            // Logs each drawable id under a tag that carries the loop index, one debug line per
            // sticker.
            Log.d("contdada " + i, "k:asasas " + k);
            menustck = new newstickr(i, name_value, k, l);
            mRecyclerViewItems.add(menustck);
        }

    }

    /**
     * Assigns moflineItems the value returned by getoflineItems, which is that same field, so the
     * list keeps its contents and identity.
     */
    private void loadMenu() {
        moflineItems = getoflineItems();
    }

    /**
     * Returns the live list, not a copy; changes made by the caller show up here.
     */
    public List<Object> getoflineItems() {
        return moflineItems;
    }

    /**
     * Returns the static shared list itself, so callers see any later clear and refill done by
     * loadstickers.
     */
    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }

    /**
     * Returns this instance's own list, separate from the static one above.
     */
    public List<Object> getRecyclerViewItems1() {
        return mRecyclerViewItems1;
    }


    /**
     * Handles any RESULT_OK without looking at requestCode; REQUEST_TAKE_PHOTO is the only code
     * this class starts for a result. Cancelled or failed results are ignored and the screen stays
     * as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The URI goes into Const.imguri for the next screen. Memory and cache are cleared,
            // and imgsts is set to 0, before Crop is started.
            Uri imageUri = getPickImageResultUri(data);
            Const.imguri = imageUri;
            freeMemory();
            deleteCache(Frame1.this);
            Const.imgsts = 0;
            // Crop starts without extras; everything it needs from this step goes through Const.
            Intent crop = new Intent(Frame1.this, Crop.class);
            startActivity(crop);
        }
    }

    /**
     * Get the URI of the selected image from {@link #getCaptureImageIntent()}.<br/>
     * Will return the correct URI for camera and gallery image.
     *
     * @param data the returned data of the activity result
     */
    public Uri getPickImageResultUri(Intent data) {
        // Starts by assuming the camera; only a returned Intent that has a data URI can switch to
        // the gallery case.
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            // A result with a data URI and a null action, or any action other than
            // ACTION_IMAGE_CAPTURE, counts as the gallery. A data URI with ACTION_IMAGE_CAPTURE
            // stays on the camera path.
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // isCamera can become false only inside the branch above, where data and its URI were
        // already checked non-null, so data.getData() has a value here. Camera results get the
        // fixed output URI again.
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }


    /**
     * System.runFinalization and the gc calls are only requests, which the runtime may ignore.
     * Runtime.getRuntime().gc() and System.gc() have the same effect, so the collection is
     * requested twice.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Empties the app cache directory. An exception thrown along the way, such as a
     * NullPointerException from deleteDir, is printed and swallowed so the caller continues.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works depth-first: children are deleted before their directory, because File.delete fails on
     * a non-empty directory.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            // list() returns null on an I/O error. The loop then throws NullPointerException,
            // which deleteCache catches.
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // Stops at the first child that will not delete and returns false, leaving that
                // child's later siblings and the parent in place.
                if (!success) {
                    return false;
                }
            }
            // Deletes the directory itself as well, so deleteCache removes the cache folder, not
            // just its contents.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            // A null or nonexistent path returns false without touching the disk.
            return false;
        }
    }

    /**
     * Clears the shared bitmap before finishing, so the next Frame1 starts with no photo and every
     * tile goes back to the source dialog. super.onBackPressed is not called; finish() closes the
     * screen instead.
     */
    @Override
    public void onBackPressed() {
        Const.bmp_view = null;
        finish();
    }
}
