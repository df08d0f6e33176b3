/*
 * Checks LoadFilters opened from home and from the editor. Its RecyclerView rvFilterView has one
 * item for each FilterUtils.EFFECT_CONFIGS entry. Tapping an item shows that filter in
 * LoadFilters.effImg, and holding noneFlipLV shows the unfiltered image until release. Done must
 * make one PNG insert into MediaStore, start Frame1 with FLAG_ACTIVITY_CLEAR_TOP, and put the
 * filtered bitmap in Const.bmp_view and Frame1.img. One test swaps the private mInterstitialAd by
 * reflection for an ad that fails to show, and done must still go home.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static void tapFilter(LoadFilters filters, int position) {
        RecyclerView strip = filters.findViewById(R.id.rvFilterView);
        // findViewHolderForAdapterPosition returns null for an item not laid out, so only
        // positions shown after setup can be tapped.
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppFlow.idle();
    }

    static void press(View view, int action) {
        // A single touch event at (1, 1), enough to drive the flip button's down and up handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    static List<ShadowContentResolver.InsertStatement> inserts(LoadFilters filters) {
        return shadowOf(filters.getContentResolver()).getInsertStatements();
    }

    /** Done takes the last filter tapped, applied to the original, and brings it home. */
    static void doneGoesHome(LoadFilters filters, Bitmap original) {
        tapFilter(filters, 1);
        // Tapping 1 and then 4 checks that the last tap wins. The strip needs items up to position
        // 4.
        tapFilter(filters, 4);
        Bitmap filtered = (Bitmap) filters.lstBitmapWithFilter1.get(4);
        assertFalse(filtered.sameAs(original));
        // Result 4 must equal filter 4 applied afresh to the original, not to the result of filter
        // 1.
        assertTrue(filtered.sameAs(FilterUtils.getLstBitmapWithFilter(original).get(4)));
        AppFlow.tap(filters, R.id.eDone);
        assertEquals(1, inserts(filters).size());
        assertEquals("image/png", inserts(filters).get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts(filters).get(0).getUri());
        Intent home = shadowOf(filters).getNextStartedActivity();
        assertEquals(Frame1.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(filters.isFinishing());
        // Home gets the very bitmap held in lstBitmapWithFilter1, not a copy.
        assertSame(filtered, shown(Frame1.img));
        assertSame(filtered, Const.bmp_view);
    }

    @Test
    public void filtersFromHomeShowFlipAndSaveTheChosenFilter() {
        Bitmap photo = AppFlow.photo(60, 40);
        Frame1 home = AppFlow.homeWithPhoto(photo);
        AppFlow.tap(home, R.id.filterL);
        LoadFilters filters = AppFlow.next(home, LoadFilters.class);
        RecyclerView strip = filters.findViewById(R.id.rvFilterView);
        assertEquals(FilterUtils.EFFECT_CONFIGS.length, strip.getAdapter().getItemCount());
        // The test taps position 2, so at least three filters are needed.
        assertTrue(FilterUtils.EFFECT_CONFIGS.length >= 3);

        tapFilter(filters, 2);
        Bitmap filtered = shown(LoadFilters.effImg);
        assertFalse(filtered.sameAs(photo));
        View flip = filters.findViewById(R.id.noneFlipLV);
        press(flip, MotionEvent.ACTION_DOWN);
        // While the flip button is held, the unfiltered photo's pixels are shown; release must
        // bring back the same filtered object.
        assertTrue(shown(LoadFilters.effImg).sameAs(photo));
        press(flip, MotionEvent.ACTION_UP);
        assertSame(filtered, shown(LoadFilters.effImg));

        doneGoesHome(filters, photo);
    }

    @Test
    public void doneGoesHomeWhenALoadedAdFailsToShow() throws Exception {
        Bitmap photo = AppFlow.photo(60, 40);
        Frame1 home = AppFlow.homeWithPhoto(photo);
        AppFlow.tap(home, R.id.filterL);
        LoadFilters filters = AppFlow.next(home, LoadFilters.class);
        Field ad = LoadFilters.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        ad.set(filters, new InterstitialAd() {
            @Override
            public void show(Activity activity) {
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
            }
        });
        doneGoesHome(filters, photo);
    }

    @Test
    public void closeAndBackFromHomeChangeNothing() {
        Bitmap photo = AppFlow.photo(60, 40);
        Bitmap original = photo.copy(Bitmap.Config.ARGB_8888, false);
        Frame1 home = AppFlow.homeWithPhoto(photo);
        for (int way = 0; way < 2; way++) {
            AppFlow.tap(home, R.id.filterL);
            LoadFilters filters = AppFlow.next(home, LoadFilters.class);
            // A filter is chosen first, so leaving must drop a real result: no insert, and the
            // photo keeps its object and pixels.
            tapFilter(filters, 2);
            if (way == 0) {
                AppFlow.tap(filters, R.id.eClose);
            } else {
                filters.onBackPressed();
            }
            assertTrue(filters.isFinishing());
            assertTrue(inserts(filters).isEmpty());
            assertSame(photo, Const.bmp_view);
            assertTrue(photo.sameAs(original));
        }
    }

    @Test
    public void filtersFromTheEditorWorkOnItsSnapshot() {
        ColorsView1 editor = AppFlow.editor(AppFlow.photo(60, 40));
        Bitmap photo = Const.bmp_view;
        AppFlow.tap(editor, R.id.filters);
        // own1 must be hidden as soon as filters is tapped, before the filters screen is built.
        assertEquals(View.GONE, ColorsView1.own1.getVisibility());
        LoadFilters filters = AppFlow.next(editor, LoadFilters.class);
        tapFilter(filters, 2);
        AppFlow.tap(filters, R.id.eClose);
        assertEquals(View.VISIBLE, ColorsView1.own1.getVisibility());
        assertEquals(View.VISIBLE, ColorsView1.own2.getVisibility());
        assertTrue(inserts(filters).isEmpty());
        assertSame(photo, Const.bmp_view);

        AppFlow.tap(editor, R.id.filters);
        // The second opening takes a fresh snapshot from Const.eff_bmp_view, and the screen must
        // show that snapshot.
        Bitmap snapshot = Const.eff_bmp_view;
        filters = AppFlow.next(editor, LoadFilters.class);
        assertSame(snapshot, shown(LoadFilters.effImg));
        // Before any choice, releasing the flip button shows the snapshot again, not photo 1.
        press(filters.findViewById(R.id.noneFlipLV), MotionEvent.ACTION_DOWN);
        press(filters.findViewById(R.id.noneFlipLV), MotionEvent.ACTION_UP);
        assertSame(snapshot, shown(LoadFilters.effImg));
        // The snapshot, not photo 1, is the original that the filters are checked against.
        doneGoesHome(filters, snapshot);
    }
}
