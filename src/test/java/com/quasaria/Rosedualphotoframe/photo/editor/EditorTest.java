/*
 * Checks the editor, ColorsView1, opened from the home tiles. Each tile must show its drawable in
 * iv_effect_img and the photo in iv_back_img1. The drawn canvas must show the picture's colour at
 * its left edge and the photo through the picture's window. Flip, the opacity bar, the wallpaper
 * dialog, save, and the back and close dialogs are driven through their buttons. Saving must make
 * exactly one MediaStore PNG insert and put a snapshot, sized as the view R.id.first, into
 * Const.bmp_view and Frame1.img.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private final Bitmap photo = AppFlow.photo(200, 150);

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    @Test
    public void tilesOpenTheEditorWithTheirPictureAndThePhoto() {
        Frame1 home = AppFlow.homeWithPhoto(photo);
        // Pairs of a tile id and the drawable it must show. The same home starts a new editor for
        // each one.
        int[][] tiles = {{R.id.f4, R.drawable.f4}, {R.id.bg6, R.drawable.v6}, {R.id.bg7, R.drawable.v7},
                {R.id.bg9, R.drawable.v9}, {R.id.bg3, R.drawable.v3}};
        ColorsView1 editor = null;
        Bitmap picture = null;
        for (int[] tile : tiles) {
            AppFlow.tap(home, tile[0]);
            editor = AppFlow.next(home, ColorsView1.class);
            picture = BitmapFactory.decodeResource(editor.getResources(), tile[1]);
            assertTrue(AppFlow.shown(editor, R.id.iv_effect_img).sameAs(picture));
            assertSame(photo, AppFlow.shown(editor, R.id.iv_back_img1));
            AppFlow.assertPhotoSeenThrough(AppFlow.drawn(editor), editor, picture, photo);
        }
        // After the loop, editor and picture belong to the last tile. Save replaces Const.bmp_view
        // with the snapshot, which must show the same colours.
        AppFlow.tap(editor, R.id.save);
        AppFlow.assertPhotoSeenThrough(Const.bmp_view, editor, picture, photo);
    }

    @Test
    public void flipMirrorsPhotoOne() {
        ColorsView1 editor = AppFlow.editor(photo);
        AppFlow.tap(editor, R.id.flip);
        Bitmap flipped = AppFlow.shown(editor, R.id.iv_back_img1);
        assertSame(Const.bmp_view, flipped);
        // Columns 0, 13, … 195 of row 70. For a 200-wide photo the mirrored column is 199 - x, so
        // column 0 holds photo column 199.
        for (int x = 0; x < 200; x += 13) {
            assertEquals(photo.getPixel(199 - x, 70), flipped.getPixel(x, 70));
        }
    }

    @Test
    public void photoOpacityBarSetsBothPhotosAlpha() {
        ColorsView1 editor = AppFlow.editor(photo);
        AppFlow.tap(editor, R.id.adjust);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.seekbarlayout1).getVisibility());
        ((SeekBar) editor.findViewById(R.id.imgopacity)).setProgress(25);
        assertEquals(0.75f, editor.findViewById(R.id.iv_back_img1).getAlpha(), 1e-6);
        assertEquals(0.75f, editor.findViewById(R.id.iv_back_img).getAlpha(), 1e-6);
    }

    @Test
    public void wallpaperYesSetsTheCanvas() {
        ColorsView1 editor = AppFlow.editor(photo);
        AppFlow.tap(editor, R.id.setwal);
        // The positive button is the yes answer. idle then runs the work it posts, before the
        // toast and the wallpaper are read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertEquals("Setwall Done", ShadowToast.getTextOfLatestToast());
        // The wallpaper must have the size of the view R.id.first, so it is the whole canvas.
        Bitmap wallpaper = WallpaperShadow.wallpaper;
        View canvas = editor.findViewById(R.id.first);
        assertEquals(canvas.getWidth(), wallpaper.getWidth());
        assertEquals(canvas.getHeight(), wallpaper.getHeight());
    }

    @Test
    public void saveStoresPngAndHomeShowsTheSnapshot() {
        ColorsView1 editor = AppFlow.editor(photo);
        AppFlow.tap(editor, R.id.save);
        assertTrue(editor.isFinishing());
        assertSavedPng(editor);
        assertSnapshotOnHome(editor);
    }

    @Test
    public void backThenSaveStoresPngAndHomeShowsTheSnapshot() {
        ColorsView1 editor = AppFlow.editor(photo);
        editor.onBackPressed();
        // R.id.button in the dialog shown by onBackPressed is the choice that must save and
        // finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertTrue(editor.isFinishing());
        assertSavedPng(editor);
        assertSnapshotOnHome(editor);
    }

    @Test
    public void closeThenDiscardReturnsHomeWithThePhotoUnchanged() {
        ColorsView1 editor = AppFlow.editor(photo);
        AppFlow.tap(editor, R.id.close);
        // button1 discards: the editor finishes, Const.bmp_view and home keep the same photo
        // object, and nothing is inserted.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertTrue(editor.isFinishing());
        assertSame(photo, Const.bmp_view);
        assertSame(photo, ((BitmapDrawable) Frame1.img.getDrawable()).getBitmap());
        assertTrue(shadowOf(editor.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void closeThenStayKeepsTheEditorOpen() {
        ColorsView1 editor = AppFlow.editor(photo);
        AppFlow.tap(editor, R.id.close);
        Dialog exit = ShadowDialog.getLatestDialog();
        // button2 must only dismiss the dialog. A second tap on close must show a dialog again.
        exit.findViewById(R.id.button2).performClick();
        AppFlow.idle();
        assertFalse(editor.isFinishing());
        assertFalse(exit.isShowing());
        AppFlow.tap(editor, R.id.close);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void assertSavedPng(ColorsView1 editor) {
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(editor.getContentResolver()).getInsertStatements();
        // Exactly one insert, so a save that ran twice would fail here.
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals("image/png", inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    private static void assertSnapshotOnHome(ColorsView1 editor) {
        View canvas = editor.findViewById(R.id.first);
        // The snapshot has the canvas view's own size, not the photo's 200×150.
        assertEquals(canvas.getWidth(), Const.bmp_view.getWidth());
        assertEquals(canvas.getHeight(), Const.bmp_view.getHeight());
        assertSame(Const.bmp_view, ((BitmapDrawable) Frame1.img.getDrawable()).getBitmap());
    }
}
