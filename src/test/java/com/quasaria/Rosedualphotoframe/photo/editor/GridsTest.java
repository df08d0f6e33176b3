/*
 * Opens the background and frame grids from the home screen and from the editor, taps one cell
 * through tapCell, and checks the editor that follows. The checks cover the drawable it shows, the
 * photo it keeps and the Const fields set on the way. Bitmaps are compared pixel for pixel with
 * decoded resources using Bitmap.sameAs. setUp resets AppFlow before every test.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The grids of more backgrounds and frames, from home and from the editor. */
@RunWith(RobolectricTestRunner.class)
public class GridsTest {
    private final Bitmap photo = AppFlow.photo(60, 80);

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    @Test
    public void moreFramesF15OpensEditorWithF15AndPhoto() {
        Frame1 home = AppFlow.homeWithPhoto(photo);
        AppFlow.tap(home, R.id.fmore);
        offbgActivity grid = AppFlow.next(home, offbgActivity.class);
        // Index 14 is the fifteenth of the 20 cells, and the editor then shows f15.
        assertEquals(20, tapCell(grid, 14));
        assertTrue(grid.isFinishing());
        // Both flags read 1 after a frame is chosen from home.
        assertEquals(1, Const.bglock);
        assertEquals(1, Const.frval);
        ColorsView1 editor = AppFlow.next(grid, ColorsView1.class);
        assertTrue(AppFlow.shown(editor, R.id.iv_effect_img).sameAs(drawable(R.drawable.f15)));
        assertTrue(AppFlow.shown(editor, R.id.iv_back_img1).sameAs(photo));
    }

    @Test
    public void moreBackgroundsV3OpensEditorWithV3() {
        Frame1 home = AppFlow.homeWithPhoto(photo);
        AppFlow.tap(home, R.id.bgsmore);
        offbgActivitySingle grid = AppFlow.next(home, offbgActivitySingle.class);
        // Index 2, the third of 10 background cells, gives v3.
        assertEquals(10, tapCell(grid, 2));
        ColorsView1 editor = AppFlow.next(grid, ColorsView1.class);
        assertTrue(AppFlow.shown(editor, R.id.iv_effect_img).sameAs(drawable(R.drawable.v3)));
    }

    @Test
    public void editorBackgroundV8ShowsThePhotoKeepsStickersAndFramesButtonOpensAgain() {
        ColorsView1 editor = AppFlow.editor(photo);
        editor.addStickerbitmsp(drawable(R.drawable.stick1));
        // The sticker just added, taken as the first entry of the editor's view list, so the test
        // can later check that a background change leaves it on the canvas.
        View sticker = ColorsView1.mViews.get(0);

        AppFlow.tap(editor, R.id.backgroundsOwn1);
        inneroffbgActivity grid = AppFlow.next(editor, inneroffbgActivity.class);
        assertEquals(10, tapCell(grid, 7));
        assertTrue(grid.isFinishing());
        assertTrue(AppFlow.shown(editor, R.id.iv_effect_img).sameAs(drawable(R.drawable.v8)));
        assertTrue(Const.frames_view.sameAs(drawable(R.drawable.v8)));
        // Checks through AppFlow that the photo can be seen through v8 in the drawn editor.
        AppFlow.assertPhotoSeenThrough(AppFlow.drawn(editor), editor, drawable(R.drawable.v8), photo);
        assertSame(editor.findViewById(R.id.vg_canvas), sticker.getParent());

        // The Frames button shows the frames, and after a tap it opens the grid again.
        AppFlow.tap(editor, R.id.backgroundsOwn);
        grid = AppFlow.next(editor, inneroffbgActivity.class);
        assertEquals(20, tapCell(grid, 14));
        assertTrue(AppFlow.shown(editor, R.id.iv_effect_img).sameAs(drawable(R.drawable.f15)));
        // A tap after a frame was chosen still opens the grid.
        AppFlow.tap(editor, R.id.backgroundsOwn);
        AppFlow.next(editor, inneroffbgActivity.class);
    }

    @Test
    public void backFromEditorGridChangesNothing() {
        ColorsView1 editor = AppFlow.editor(photo);
        Bitmap frame = Const.frames_view;
        Bitmap before = AppFlow.shown(editor, R.id.iv_effect_img);
        AppFlow.tap(editor, R.id.backgroundsOwn);
        inneroffbgActivity grid = AppFlow.next(editor, inneroffbgActivity.class);
        grid.onBackPressed();
        AppFlow.idle();
        assertTrue(grid.isFinishing());
        // Back keeps the very same frame and shown bitmaps, and leaves bg_select false.
        assertSame(frame, Const.frames_view);
        assertSame(before, AppFlow.shown(editor, R.id.iv_effect_img));
        assertFalse(Const.bg_select);
        AppFlow.tap(editor, R.id.backgroundsOwn);
        AppFlow.next(editor, inneroffbgActivity.class);
    }

    /** Scrolls the grid to the cell, taps it and returns the number of cells. */
    private static int tapCell(Activity grid, int index) {
        // Scrolling and then idling lets the list bind a holder for the cell; without that, the
        // holder lookup returns null. The second idle lets the click's effects run before the
        // count is read.
        RecyclerView list = grid.findViewById(R.id.grid);
        list.scrollToPosition(index);
        AppFlow.idle();
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        AppFlow.idle();
        return list.getAdapter().getItemCount();
    }

    /**
     * Reference bitmap for sameAs, which needs equal size, config and pixels.
     */
    private static Bitmap drawable(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }
}
