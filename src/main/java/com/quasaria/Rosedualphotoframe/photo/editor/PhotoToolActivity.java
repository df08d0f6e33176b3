/*
 * Runs one tool screen as a template: a subclass supplies its layout, its starting photo and its
 * exit work, and fills the strip through addChoice, whose taps call show to replace the pending
 * result. Done copies that result to Const.bmp_view and then, after the interstitial if one has
 * loaded, calls goHome, which runs leave, brings Frame1 back and shows the photo there. Back skips
 * the copy and only runs leave and finishes.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The shape that the effect and overlay screens share with LoadFilters: the photo, a strip of
 * choices, the banner, Done (the result goes to Const.bmp_view and home, after the interstitial if
 * one loaded) and Close/Back (nothing changes).
 */
public abstract class PhotoToolActivity extends AppCompatActivity {
    /**
     * source is the starting photo; result is what Done hands on, equal to source until a choice
     * is shown.
     */
    protected Bitmap source, result;
    protected ImageView photo;
    protected LinearLayout strip;
    /**
     * Set by the first Done, so further taps are ignored.
     */
    private boolean save_select;
    private TextView adtext;
    private InterstitialAd mInterstitialAd;

    protected abstract int layout();

    /** The photo that the screen starts from. */
    protected abstract Bitmap source();

    /** Runs on every way out: clears the screen's launch flag and, after the editor, restores it. */
    protected abstract void leave();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById, here or in a subclass's onCreate.
        setContentView(layout());
        source = source();
        // A Done with no choice tapped passes the starting photo on unchanged.
        result = source;
        photo = findViewById(R.id.imgEffView);
        photo.setImageBitmap(source);
        strip = findViewById(R.id.effStrip);

        adtext = findViewById(R.id.adtextEfF);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        ((FrameLayout) findViewById(R.id.adView_container_effF)).addView(adView);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adtext.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        // mInterstitialAd stays null until this load succeeds, and a Done without it goes home at
        // once.
        InterstitialAd.load(this, getString(R.string.interstial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        findViewById(R.id.eDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done();
            }
        });
        findViewById(R.id.eClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /** Adds a choice to the strip: its picture and what a tap on it does. */
    protected void addChoice(Bitmap picture, View.OnClickListener onTap) {
        // The item layout's root must be an ImageView; inflating with attachToRoot false gives it
        // the strip's layout params, and addView then attaches it.
        ImageView item = (ImageView) getLayoutInflater().inflate(R.layout.item_filter, strip, false);
        item.setImageBitmap(picture);
        item.setOnClickListener(onTap);
        strip.addView(item);
    }

    protected void show(Bitmap bitmap) {
        result = bitmap;
        photo.setImageBitmap(bitmap);
    }

    /** Runs once, even if Done is tapped again while the ad is showing. */
    private void done() {
        if (save_select) {
            return;
        }
        save_select = true;
        // Set before the ad is shown, so goHome finds the result in Const.bmp_view however the ad
        // ends.
        Const.bmp_view = result;
        if (mInterstitialAd != null) {
            // Dismissal and a failure to show both go home, so the screen is left either way; the
            // used ad is dropped.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    goHome();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    mInterstitialAd = null;
                    goHome();
                }
            });
            mInterstitialAd.show(this);
        } else {
            goHome();
        }
    }

    private void goHome() {
        leave();
        Intent intent = new Intent(this, Frame1.class);
        // CLEAR_TOP brings back an existing Frame1 and closes the screens above it instead of
        // stacking a new home.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Frame1.img is reached statically and set directly, so home shows the result.
        Frame1.img.setImageBitmap(Const.bmp_view);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back leaves Const.bmp_view as it was; leave still clears the launch flag.
        leave();
        finish();
    }
}
