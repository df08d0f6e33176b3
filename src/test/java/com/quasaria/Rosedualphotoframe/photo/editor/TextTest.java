/*
 * Tests the text dialog from the editor's Text button and the text sticker it edits. write opens
 * the dialog, which already has a new sticker on the canvas, then types text, taps the colour,
 * font and shadow choices and presses Done. The drawings are compared with a fresh sticker from
 * expected, or counted by colour with count. The tests reuse StickersTest's draw, shown, touch and
 * drag. setUp builds a fresh editor with a 200 x 150 photo before each test.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.quasaria.Rosedualphotoframe.photo.editor.view.StickerTextView1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The text dialog and the text sticker on the canvas, from the editor's Text button. */
@RunWith(RobolectricTestRunner.class)
public class TextTest {
    // Positions of the choices in the dialog's groups.
    private static final int RED = 2, GRADIENT = 4, SERIF = 1, DARK = 1;

    private ColorsView1 editor;
    private ViewGroup canvas;

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        editor = AppFlow.editor(AppFlow.photo(200, 150));
        canvas = editor.findViewById(R.id.vg_canvas);
    }

    /** Text, the text typed, the choices of colour, font and shadow tapped, Done; the text sticker. */
    private StickerTextView1 write(String text, int colour, int font, int shadow) {
        AppFlow.tap(editor, R.id.text);
        // Runs main-looper work due within 100 ms, so the dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The sticker is already on the canvas, as its last child, while the dialog is still open.
        StickerTextView1 sticker = (StickerTextView1) canvas.getChildAt(canvas.getChildCount() - 1);
        ((EditText) dialog.findViewById(R.id.text_input)).setText(text);
        ((RadioGroup) dialog.findViewById(R.id.text_colors)).getChildAt(colour).performClick();
        ((RadioGroup) dialog.findViewById(R.id.text_fonts)).getChildAt(font).performClick();
        ((RadioGroup) dialog.findViewById(R.id.text_shadows)).getChildAt(shadow).performClick();
        dialog.findViewById(R.id.text_done).performClick();
        AppFlow.idle();
        assertFalse(dialog.isShowing());
        // This is the same object taken before Done, so a test can see it removed.
        return sticker;
    }

    /** The current text sticker as it should look with the given text, colour and font. */
    private Bitmap expected(View like, String text, int colour, Typeface font) {
        // Builds a lone sticker with the same text, colour and font, in edit mode with controls,
        // laid out at like's size. It sets no shadow, so it is only compared with shadow choice 0.
        StickerTextView1 view = new StickerTextView1(editor);
        view.setText(text);
        view.setColor(colour);
        view.setTextFont(font);
        view.setInEdit(true);
        view.setControlsVisibility(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(like.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(like.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, like.getWidth(), like.getHeight());
        return StickersTest.draw(view);
    }

    /** The number of opaque pixels near the colour. */
    private static int count(Bitmap shot, int colour) {
        int found = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                int p = shot.getPixel(x, y);
                // A pixel counts if it is opaque and within 39 of the colour on each of red, green
                // and blue.
                if (Color.alpha(p) == 255 && Math.abs(Color.red(p) - Color.red(colour)) < 40
                        && Math.abs(Color.green(p) - Color.green(colour)) < 40
                        && Math.abs(Color.blue(p) - Color.blue(colour)) < 40) {
                    found++;
                }
            }
        }
        return found;
    }

    @Test
    public void typedTextIsAddedInChosenColourAndFont() {
        StickerTextView1 sticker = write("Hello", RED, SERIF, 0);
        assertSame(canvas, sticker.getParent());
        assertSame(sticker, ColorsView1.tCurrentTextView1);
        Bitmap shot = StickersTest.draw(sticker);
        // The drawing matches the serif one and differs from the default font's, so the font
        // choice reached the view.
        assertTrue(shot.sameAs(expected(sticker, "Hello", Color.RED, Typeface.SERIF)));
        assertFalse(shot.sameAs(expected(sticker, "Hello", Color.RED, Typeface.DEFAULT)));
        // More than 50 opaque pixels are near red.
        assertTrue(count(shot, Color.RED) > 50);
    }

    @Test
    public void emptyTextRemovesSticker() {
        // Done with empty text takes the sticker off the canvas.
        assertNull(write("", RED, SERIF, 0).getParent());
    }

    @Test
    public void textOpensAgainAndSecondTakesEditMode() {
        StickerTextView1 first = write("Hello", RED, 0, 0);
        int editWidth = StickersTest.shown(first).width();
        StickerTextView1 second = write("Hello", RED, 0, 0);
        // A second Text tap makes a new sticker rather than reopening the first.
        assertNotSame(first, second);
        assertSame(second, ColorsView1.tCurrentTextView1);
        // The first sticker leaves edit mode and draws a smaller box.
        assertTrue(StickersTest.shown(first).width() < editWidth);
    }

    @Test
    public void deleteControlRemovesText() {
        StickerTextView1 sticker = write("Hello", RED, 0, 0);
        Rect box = StickersTest.shown(sticker);
        // The delete control is the top-left corner of the box.
        StickersTest.touch(canvas, MotionEvent.ACTION_DOWN, box.left + 3, box.top + 3);
        // Down and up 3 px inside the box's top-left corner.
        StickersTest.touch(canvas, MotionEvent.ACTION_UP, box.left + 3, box.top + 3);
        assertNull(sticker.getParent());
    }

    @Test
    public void touchesMissingTheTextPassThroughAndTouchingItMakesItCurrent() {
        StickerTextView1 first = write("Hello", RED, 0, 0);
        StickerTextView1 second = write("Hello", RED, 0, 0);
        // (5, 5) in the second sticker's own coordinates misses its text, so the down is not
        // taken.
        assertFalse(StickersTest.touch(second, MotionEvent.ACTION_DOWN, 5, 5));
        Rect box = StickersTest.shown(second);
        StickersTest.drag(canvas, box.centerX(), box.centerY(), box.centerX(), box.centerY() + 100);
        // Moving by 100 shifts the drawn box by exactly 100.
        box.offset(0, 100);
        assertEquals(box, StickersTest.shown(second));
        // The old centre, now 100 above the moved box, lies on the first sticker.
        StickersTest.touch(canvas, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY() - 100);
        StickersTest.touch(canvas, MotionEvent.ACTION_UP, box.centerX(), box.centerY() - 100);
        assertSame(first, ColorsView1.tCurrentTextView1);
    }

    @Test
    public void gradientAndShadowChoicesReachTheText() {
        Bitmap shot = StickersTest.draw(write("Hello", GRADIENT, 0, 0));
        // The gradient choice gives many pixels near red and many near yellow.
        assertTrue(count(shot, Color.RED) > 20);
        assertTrue(count(shot, Color.YELLOW) > 20);
        // Red text casts a dark shadow.
        shot = StickersTest.draw(write("Hello", RED, 0, DARK));
        int dark = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                int p = shot.getPixel(x, y);
                // Counts visible pixels whose channels sum to under 60, which is the dark shadow
                // around the red text.
                dark += Color.alpha(p) > 0 && Color.red(p) + Color.green(p) + Color.blue(p) < 60 ? 1 : 0;
            }
        }
        assertTrue(dark > 50);
    }
}
