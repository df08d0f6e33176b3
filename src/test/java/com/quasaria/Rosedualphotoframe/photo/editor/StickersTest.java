/*
 * Tests the sticker picker opened by the editor's Stickers button and the stickers it puts on the
 * canvas. pick opens the dialog, taps a cell, presses Done and returns the canvas's last child.
 * shown gives the box of drawn pixels for comparing size and position, and touch and drag send
 * one-finger events. The static helpers draw, shown, touch and drag are used by TextTest too.
 * setUp builds a fresh editor with a 200 x 150 photo before each test.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.Rosedualphotoframe.photo.editor.view.StickerView1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The sticker picker and the sticker on the canvas, from the editor's Stickers button. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    private ColorsView1 editor;
    private ViewGroup canvas;

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        editor = AppFlow.editor(AppFlow.photo(200, 150));
        canvas = editor.findViewById(R.id.vg_canvas);
    }

    /** Stickers, a tap on the cell at the position (none if negative), Done; the sticker added. */
    private StickerView1 pick(int position) {
        AppFlow.tap(editor, R.id.stickers);
        Dialog picker = ShadowDialog.getLatestDialog();
        if (position >= 0) {
            RecyclerView list = picker.findViewById(R.id.recycler_view);
            // The dialog's list gets a 320 x 480 layout here so it binds holders; without one, the
            // holder lookup returns null.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 480);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        picker.findViewById(R.id.imgOk).performClick();
        AppFlow.idle();
        assertFalse(picker.isShowing());
        // The new sticker is taken as the canvas's last child.
        return (StickerView1) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    static Bitmap draw(View view) {
        // Zero width or height makes createBitmap throw, so the view must already be laid out.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /** The box of the pixels that the view draws: in edit mode the controls stick out of the picture. */
    static Rect shown(View view) {
        Bitmap shot = draw(view);
        // The box starts inverted, so the first drawn pixel sets left and top; with nothing drawn,
        // it stays inverted.
        Rect box = new Rect(shot.getWidth(), shot.getHeight(), -1, -1);
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                // Any non-zero alpha counts as drawn, and >>> keeps the alpha byte unsigned.
                if (shot.getPixel(x, y) >>> 24 != 0) {
                    box.union(x, y);
                }
            }
        }
        return box;
    }

    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean taken = view.dispatchTouchEvent(event);
        // The event is recycled once dispatch returns; the result says whether the view took it.
        event.recycle();
        return taken;
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // One move halfway and one at the end, so the target gets two move steps.
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    private int centre(StickerView1 sticker) {
        // The middle pixel, compared with centreOf, shows which picture a sticker draws.
        return draw(sticker).getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
    }

    private int centreOf(int drawable) {
        Bitmap picture = BitmapFactory.decodeResource(editor.getResources(), drawable);
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    @Test
    public void chosenStickerIsAddedInEditModeAndPickerCloses() {
        // Position 4 is the fifth cell, stick5.
        StickerView1 sticker = pick(4);
        assertSame(canvas, sticker.getParent());
        assertSame(sticker, ColorsView1.mCurrentView1);
        assertEquals(centreOf(R.drawable.stick5), centre(sticker));
        // The controls stick out of the 96 px picture.
        assertTrue(shown(sticker).width() > 96);
    }

    @Test
    public void secondStickerTakesEditMode() {
        StickerView1 first = pick(4);
        int editWidth = shown(first).width();
        StickerView1 second = pick(9);
        assertSame(second, ColorsView1.mCurrentView1);
        // The first sticker leaves edit mode and draws a smaller box. The second draws as wide as
        // the first did in edit mode.
        assertTrue(shown(first).width() < editWidth);
        assertEquals(editWidth, shown(second).width());
    }

    @Test
    public void dragMovesCurrentSticker() {
        StickerView1 sticker = pick(4);
        Rect before = shown(sticker);
        drag(canvas, before.centerX(), before.centerY(), before.centerX() + 30, before.centerY() + 20);
        Rect after = shown(sticker);
        // The whole drawn box moves by exactly the drag, (30, 20).
        before.offset(30, 20);
        assertEquals(before, after);
    }

    @Test
    public void deleteControlRemovesSticker() {
        StickerView1 sticker = pick(4);
        Rect box = shown(sticker);
        // The delete control is the top-left corner of the box.
        touch(canvas, MotionEvent.ACTION_DOWN, box.left + 3, box.top + 3);
        touch(canvas, MotionEvent.ACTION_UP, box.left + 3, box.top + 3);
        assertNull(sticker.getParent());
        assertFalse(ColorsView1.mViews.contains(sticker));
    }

    @Test
    public void doneWithoutChoiceAddsStick1() {
        // -1 skips the tap, so Done adds the default stick1.
        StickerView1 sticker = pick(-1);
        assertEquals(centreOf(R.drawable.stick1), centre(sticker));
    }

    @Test
    public void opacityBarSetsCurrentStickerAlphaAndSnapsBackWithoutStickers() {
        ColorsView1.barOpacity.setProgress(50);
        // With no sticker on the canvas, the bar goes back to 0.
        assertEquals(0, ColorsView1.barOpacity.getProgress());
        StickerView1 sticker = pick(4);
        ColorsView1.barOpacity.setProgress(50);
        // Progress 50 gives alpha 0.5.
        assertEquals(0.5f, sticker.getAlpha(), 0.001f);
    }

    @Test
    public void touchesMissingTheStickerPassThroughAndHandleScales() {
        StickerView1 first = pick(4);
        StickerView1 second = pick(9);
        // Both pictures sit at the centre; away from them a touch-down is not taken.
        assertFalse(touch(second, MotionEvent.ACTION_DOWN, 5, 5));
        Rect box = shown(second);
        // Moves the second sticker 110 px down, off the first.
        drag(canvas, box.centerX(), box.centerY(), box.centerX(), box.centerY() + 110);
        // Touching the first, out of edit mode, makes it current.
        touch(canvas, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY());
        touch(canvas, MotionEvent.ACTION_UP, box.centerX(), box.centerY());
        assertSame(first, ColorsView1.mCurrentView1);
        // Both pictures started at the same centre, so the first, now current, draws the box the
        // second drew.
        assertEquals(box, shown(first));
        // Its handle (the bottom-right corner) dragged outwards makes it bigger.
        drag(canvas, box.right - 3, box.bottom - 3, box.right + 27, box.bottom + 27);
        assertTrue(shown(first).width() > box.width() + 40);
    }
}
