/*
 * Checks the effect screens (EffectActivity3 from home, EffectActivity2 from the editor) and the
 * overlay screen, LoadOverlay, from both. Items in the LinearLayout effStrip are tapped by
 * position. Done must start Frame1 with FLAG_ACTIVITY_CLEAR_TOP, finish the screen, and leave
 * Frame1.img showing Const.bmp_view. Close and back must leave Const.bmp_view the same object with
 * the same pixels, and in the editor must show own1 and own2 again. Each test starts from
 * AppFlow.reset.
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
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    static void pick(Activity screen, int position) {
        ((LinearLayout) screen.findViewById(R.id.effStrip)).getChildAt(position).performClick();
        AppFlow.idle();
    }

    /** Taps Done and checks that the screen went home and that home shows the result. */
    static Bitmap done(Activity screen) {
        AppFlow.tap(screen, R.id.eDone);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(Frame1.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
        // Frame1.img is a static view, so this reads home's image without rebuilding Frame1 from
        // the intent.
        assertSame(Const.bmp_view, FiltersTest.shown(Frame1.img));
        return Const.bmp_view;
    }

    static void assertGrey(Bitmap bitmap, Bitmap from) {
        assertEquals(from.getWidth(), bitmap.getWidth());
        assertEquals(from.getHeight(), bitmap.getHeight());
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Each pixel must have red = green = blue; the sizes were checked just above.
                int p = bitmap.getPixel(x, y);
                assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
            }
        }
    }

    /**
     * Close and Back leave Const.bmp_view as it was, show own1/own2 again after the editor and let
     * the screen open again; returns it opened once more.
     */
    static <T extends Activity> T closeAndBack(Activity from, int button, Class<T> type) {
        Bitmap photo = Const.bmp_view;
        // A pixel copy is needed because sameAs on the same object would always pass. It lets the
        // test catch the bitmap being changed in place.
        Bitmap original = photo.copy(Bitmap.Config.ARGB_8888, false);
        for (int way = 0; way < 2; way++) {
            AppFlow.tap(from, button);
            Activity screen = AppFlow.next(from, type);
            pick(screen, 0);
            // Round 0 leaves with eClose and round 1 with the back key; both rounds first tap
            // effect 0 so there is a result to throw away.
            if (way == 0) {
                AppFlow.tap(screen, R.id.eClose);
            } else {
                screen.onBackPressed();
            }
            assertTrue(screen.isFinishing());
            assertSame(photo, Const.bmp_view);
            assertTrue(photo.sameAs(original));
            // own1 and own2 are only checked when the screen was opened from the editor.
            if (from instanceof ColorsView1) {
                assertEquals(View.VISIBLE, ColorsView1.own1.getVisibility());
                assertEquals(View.VISIBLE, ColorsView1.own2.getVisibility());
            }
        }
        // After both rounds the screen opens a third time and is returned, so the caller can go on
        // to done.
        AppFlow.tap(from, button);
        return AppFlow.next(from, type);
    }

    @Test
    public void greyEffectFromHomeGoesHome() {
        Bitmap photo = AppFlow.photo(60, 40);
        Frame1 home = AppFlow.homeWithPhoto(photo);
        AppFlow.tap(home, R.id.effimg);
        EffectActivity3 effects = AppFlow.next(home, EffectActivity3.class);
        pick(effects, 0);
        assertGrey(done(effects), photo);
        // Done must clear Const.effect_select again.
        assertFalse(Const.effect_select);
    }

    @Test
    public void effectsCloseAndBackFromHomeChangeNothing() {
        Frame1 home = AppFlow.homeWithPhoto(AppFlow.photo(60, 40));
        closeAndBack(home, R.id.effimg, EffectActivity3.class);
    }

    @Test
    public void effectsFromTheEditorWorkOnItsSnapshot() {
        ColorsView1 editor = AppFlow.editor(AppFlow.photo(60, 40));
        EffectActivity2 effects = closeAndBack(editor, R.id.fEffects, EffectActivity2.class);
        // Opening from the editor must put a snapshot in Const.eff_bmp_view. The grey result is
        // checked against its size, not photo 1's 60×40.
        Bitmap snapshot = Const.eff_bmp_view;
        assertSame(snapshot, FiltersTest.shown((ImageView) effects.findViewById(R.id.imgEffView)));
        pick(effects, 0);
        assertGrey(done(effects), snapshot);
    }

    @Test
    public void overlayBlendsAtTheChosenStrength() {
        Bitmap photo = AppFlow.photo(60, 40);
        Frame1 home = AppFlow.homeWithPhoto(photo);
        AppFlow.tap(home, R.id.overlayout);
        LoadOverlay overlays = AppFlow.next(home, LoadOverlay.class);
        SeekBar strength = overlays.findViewById(R.id.overlayStrength);
        ImageView shownView = overlays.findViewById(R.id.imgEffView);
        // The strength alone draws nothing; after a pick, a new strength blends again.
        strength.setProgress(90);
        // Before any overlay is picked, the strength bar leaves the same photo object on screen.
        assertSame(photo, FiltersTest.shown(shownView));
        pick(overlays, 0);
        int colour = FiltersTest.shown(shownView).getPixel(0, 0);
        strength.setProgress(50);
        // After a pick, moving the bar to 50 must redraw, so the pixel at (0, 0) changes.
        assertFalse(colour == FiltersTest.shown(shownView).getPixel(0, 0));

        Bitmap blend = done(overlays);
        // The first overlay is a plain colour: the one that its preview shows.
        int overlay = FiltersTest.shown((ImageView) ((LinearLayout) overlays.findViewById(R.id.effStrip)).getChildAt(0)).getPixel(10, 50);
        for (int x = 0; x < photo.getWidth(); x++) {
            for (int y = 0; y < photo.getHeight(); y++) {
                int p = photo.getPixel(x, y), b = blend.getPixel(x, y);
                // At strength 50 each channel is the mean of photo and overlay, within 2. Example:
                // photo pixel (10, 5) has red 10, so with overlay red r the blend's red must be
                // (10 + r) / 2.
                assertEquals((Color.red(p) + Color.red(overlay)) / 2f, Color.red(b), 2);
                assertEquals((Color.green(p) + Color.green(overlay)) / 2f, Color.green(b), 2);
                assertEquals((Color.blue(p) + Color.blue(overlay)) / 2f, Color.blue(b), 2);
            }
        }
        // Done must clear Const.overlay_select again.
        assertFalse(Const.overlay_select);
    }

    @Test
    public void overlaysCloseAndBackChangeNothing() {
        Frame1 home = AppFlow.homeWithPhoto(AppFlow.photo(60, 40));
        closeAndBack(home, R.id.overlayout, LoadOverlay.class);

        // The same check from the editor, where the overlay screen is opened by R.id.overlays
        // instead of overlayout.
        ColorsView1 editor = AppFlow.editor(AppFlow.photo(60, 40));
        closeAndBack(editor, R.id.overlays, LoadOverlay.class);
    }
}
