/*
 * Runs a full-screen filter picker for the bitmap held in Const.eff_bmp_view, which must be set
 * before onCreate runs because it is scaled at once. onCreate builds filtered previews through
 * FilterUtils, hands them to a FilterViewAdapter in a horizontal list, and starts loading a banner
 * and an interstitial ad. Done copies whatever effImg shows into Const.bmp_view, writes it to the
 * media store as a PNG, may show the interstitial, then returns to Frame1. Close and Back reset
 * the shared Const flags and clear Const.tImg without touching Const.bmp_view. State moves between
 * screens through static fields of Const, ColorsView1 and Frame1.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Every listener override shown below has an empty body; the work happens in the click and touch
 * handlers that onCreate installs and in the adapter's own use of effImg.
 */
public class LoadFilters extends AppCompatActivity implements OnPhotoEditorListener, View.OnClickListener, FilterTool.OnItemSelected, FilterListener {
    /**
     * Static, so the image view can be reached without an instance of this activity and stays
     * referenced after it finishes.
     */
    public static ImageView effImg;
    /**
     * Filtered thumbnails from a 55x50 copy of the source; lstBitmapWithFilter1 gets the same
     * filters applied to the full-size source, and the adapter receives both lists.
     */
    public ArrayList lstBitmapWithFilter = new ArrayList();
    public ArrayList lstBitmapWithFilter1 = new ArrayList();
    public RecyclerView mRvFilters;
    public SeekBar filterIntensity;
    public RelativeLayout filterLayout;
    Dialog dialog;
    private LinearLayout mDone, mFlip;
    /**
     * Set on the first Done tap so a second tap neither saves the photo again nor starts Frame1
     * twice.
     */
    private boolean save_select;
    private LinearLayout bm, mClose;
    private ImageView noneBiv;
    private AdRequest adRequest;
    private AdView adView;
    private FrameLayout adContainerView;
    private TextView adtextEf3;
    private InterstitialAd mInterstitialAd;
    private final String TAG = "Interstitial_ad";
    /**
     * The native filter library calls loadImage when it needs an image file by name; the name is
     * opened from the app's assets.
     */
    public CGENativeLibrary.LoadImageCallback mLoadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String file, Object arg) {
            Bitmap bmp = null;
            try (InputStream in = getAssets().open(file)) {
                bmp = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
            }
            // Null when the asset cannot be opened, since the IOException is swallowed, or when
            // decodeStream cannot decode it.
            return bmp;

        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_eff);
        // Keeps the unfiltered source so the flip control can still show it after effImg has been
        // replaced by a filtered image.
        Const.filterimg = Const.eff_bmp_view;
        bm = findViewById(R.id.bottomMenu);
        save_select = false;
        effImg = findViewById(R.id.imgEffView);
        mDone = findViewById(R.id.eDone);
        mClose = findViewById(R.id.eClose);
        mFlip = findViewById(R.id.noneFlipLV);
        noneBiv = findViewById(R.id.nonebIV);
        // A value of 1 puts ColorsView1's filter tab icon and text back to the gray look; this
        // needs those static views to exist already.
        if (Const.filter_icon == 1) {
            ColorsView1.fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
            ColorsView1.fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
        }

        filterLayout = findViewById(R.id.filterLayout);
        effImg.setImageBitmap(Const.eff_bmp_view);

        mRvFilters = findViewById(R.id.rvFilterView);
        mRvFilters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvFilters.setHasFixedSize(true);

        // Registered before the previews are built below, so any image file the native library
        // asks for while filtering is served by mLoadImageCallback.
        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null);

        adtextEf3 = findViewById(R.id.adtextEfF);
        adContainerView = findViewById(R.id.adView_container_effF);
        // The AdView is built in code; loadBanner gives it a size before loadAd, which the ads
        // library requires along with the unit id set here.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adContainerView.addView(adView);
        loadBanner();
        loadInterstitialAd();

        lstBitmapWithFilter.clear();
        // Filtering a 55x50 copy keeps the per-effect preview work small; the true flag asks for
        // filtered scaling so the thumbnail is smoothed.
        final Bitmap tp = Bitmap.createScaledBitmap(Const.eff_bmp_view, 55, 50, true);
        lstBitmapWithFilter.addAll(FilterUtils.getLstBitmapWithFilter(tp));
        // Built synchronously on the main thread, like the thumbnails, so the list is ready before
        // the adapter is created.
        lstBitmapWithFilter1.addAll(FilterUtils.getLstBitmapWithFilter(Const.eff_bmp_view));

        Log.d("XXXXXXXX", "LoadFilterBitmap " + lstBitmapWithFilter.size());
        // The adapter gets the thumbnails, this activity as listener, the effect configs and the
        // full-size results.
        mRvFilters.setAdapter(new FilterViewAdapter(lstBitmapWithFilter, this, getApplicationContext(), Arrays.asList(FilterUtils.EFFECT_CONFIGS), lstBitmapWithFilter1));

        bm.setVisibility(View.VISIBLE);
        slideUp(bm);

        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!save_select) {
                    save_select = true;
                    Const.filter_icon = 2;
                    // Takes whatever effImg shows right now, the filtered image or the original;
                    // the cast holds because effImg is only filled through setImageBitmap, which
                    // wraps the bitmap in a BitmapDrawable.
                    Const.bmp_view = ((BitmapDrawable) effImg.getDrawable()).getBitmap();
                    Const.filter_select = false;
                    // saveBitmap also clears Const.tImg before writing, so nothing pending is left
                    // for the next screen.
                    saveBitmap(Const.bmp_view);

                    // When an interstitial is loaded, leaving the screen waits for the ad to be
                    // dismissed or to fail to show; with no ad loaded it happens at once.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(LoadFilters.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");

                                Intent intent = new Intent(LoadFilters.this, Frame1.class);
                                // With CLEAR_TOP, if Frame1 is already on the back stack the
                                // activities above it are closed and it is brought forward instead
                                // of stacking a new copy.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                                // Frame1.img is static and must be non-null here; it receives the
                                // saved bitmap directly.
                                Frame1.img.setImageBitmap(Const.bmp_view);

                                finish();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                // Failure reuses the dismissed path so the user still leaves the
                                // screen with the photo applied.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    } else {

                        Intent intent = new Intent(LoadFilters.this, Frame1.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        Frame1.img.setImageBitmap(Const.bmp_view);

                        finish();
                    }
                }
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.filter_icon = 2;
                Const.filter_select = false;
                // When visible_icon1 is 1, ColorsView1's own1 and own2 views and its gray filter
                // tab are restored before finishing; both branches clear Const.tImg so no filtered
                // image carries over.
                if (Const.visible_icon1 == 1) {
                    ColorsView1.own2.setVisibility(View.VISIBLE);
                    ColorsView1.own1.setVisibility(View.VISIBLE);
                    ColorsView1.fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
                    ColorsView1.fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
                    Const.tImg = null;
                    finish();
                } else {
                    Const.tImg = null;
                    finish();
                }
            }
        });
        // Shows the original while pressed, then restores tImg if set, otherwise the original.
        // Returning true keeps the touch stream so ACTION_UP arrives.
        mFlip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        // Const.filterimg is the unfiltered source captured in onCreate.
                        effImg.setImageBitmap(Const.filterimg);
                        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipnc));
                        break;
                    case MotionEvent.ACTION_UP:
                        noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
                        if (Const.tImg == null) {
                            effImg.setImageBitmap(Const.filterimg);
                        } else {
                            effImg.setImageBitmap(Const.tImg);
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Shows the anchored banner; adtextEf3 is hidden only once an ad loads, so on failure it stays
     * visible in the container.
     */
    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adtextEf3.setVisibility(View.GONE);
            }
        });
    }

    private AdSize getAdSize() {
        // Adaptive anchored size computed for a width of 360 dp in the current orientation; the
        // library picks the height for that width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360);
    }

    /**
     * Loads asynchronously; mInterstitialAd becomes non-null only in onAdLoaded and is reset to
     * null on failure, and Done checks it to choose between the ad path and leaving at once.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());

                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches while visible is true; passing
     * false clears it, as onPostExecute does.
     */
    public void showLoading(boolean visible) {
        if (visible)
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onRemoveViewListener(int numberOfAddedViews) {
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onToolSelected(ToolType toolType) {
    }

    /**
     * Animates translationY from the view's current height back to 0; a 200 px tall view starts
     * 200 px lower and slides into place.
     */
    public void slideUp(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0);
        anim.start();

    }

    @Override
    public void onFilterSelected(String filterName) {
        // The adapter already shows the chosen filter in effImg and keeps it in Const.tImg; the
        // photo itself changes only on Done, so Close and Back leave it as it was.
    }

    /**
     * Does the same preview work as onCreate but off the main thread, using Const.bmp_view instead
     * of Const.eff_bmp_view as the source; onPostExecute runs on the main thread to install the
     * adapter, show the menu and re-enable touches.
     */
    class LoadFilterBitmap extends AsyncTask<Void, Void, Void> {

        public LoadFilterBitmap() {
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public Void doInBackground(Void... voids) {
            lstBitmapWithFilter.clear();
            // extractThumbnail scales and centre-crops to 60x60, so a 1200x800 source is scaled to
            // 90x60 and then cropped to its middle 60x60.
            lstBitmapWithFilter.addAll(FilterUtils.getLstBitmapWithFilter(ThumbnailUtils.extractThumbnail(Const.bmp_view, 60, 60)));
            lstBitmapWithFilter1.addAll(FilterUtils.getLstBitmapWithFilter(Const.bmp_view));
            Log.d("XXXXXXXX", "LoadFilterBitmap " + lstBitmapWithFilter.size());
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            mRvFilters.setAdapter(new FilterViewAdapter(lstBitmapWithFilter, LoadFilters.this, getApplicationContext(), Arrays.asList(FilterUtils.EFFECT_CONFIGS), lstBitmapWithFilter1));
            bm.setVisibility(View.VISIBLE);
            slideUp(bm);
            showLoading(false);
        }

    }

    /**
     * Mirrors the Close handler so the hardware back key leaves the same shared state.
     */
    @Override
    public void onBackPressed() {
        Const.filter_icon = 2;
        Const.filter_select = false;
        if (Const.visible_icon1 == 1) {
            ColorsView1.own2.setVisibility(View.VISIBLE);
            ColorsView1.own1.setVisibility(View.VISIBLE);
            ColorsView1.fFiltersIv.setImageDrawable(getResources().getDrawable(R.drawable.filterng));
            ColorsView1.fFiltersTv.setTextColor(getResources().getColor(R.color.graytextcolor));
            Const.tImg = null;
            finish();
        } else {
            Const.tImg = null;
            finish();
        }
    }

    /**
     * From Android Q the image is inserted through MediaStore under a relative Pictures folder,
     * with IS_PENDING set so other apps cannot see it until the write finishes. On older versions
     * a PNG is written under external storage and registered through the DATA column.
     */
    private void saveBitmap(Bitmap bitmap) {
        Const.tImg = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = contentValues();
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/PicturaLab");
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, true);

            // insert returns null when the provider refuses the row; then nothing is written.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try {
                    OutputStream outputStream = getContentResolver().openOutputStream(uri);
                    saveImageToStream(bitmap, outputStream);
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, false);
                    getContentResolver().update(uri, contentValues, null, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Deletes the row inserted above so no empty pending entry stays in the media
                    // store when the stream cannot be opened.
                    getContentResolver().delete(uri, null, null);
                }
            }

        } else {
            File path = new File(Environment.getExternalStorageDirectory().toString() + "/PicturaLab");

            if (!path.exists())
                path.mkdirs();

            // The name is the current time in milliseconds, so a save at 1234567890123 ms writes
            // 1234567890123.png.
            String filename = System.currentTimeMillis() + ".png";
            File file = new File(path, filename);
            try {
                OutputStream outputStream = new FileOutputStream(file);
                saveImageToStream(bitmap, outputStream);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    private ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_ADDED is in seconds, so the millisecond clock is divided by 1000: 1234567890123 ms
        // becomes 1234567890, while DATE_TAKEN below stays in milliseconds.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());

        }
        return values;
    }

    /**
     * A null stream is skipped, so nothing is written. PNG is lossless and ignores the quality
     * value of 100. The stream is closed inside the same try, after compress returns.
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

}
