/*
 * Checks the crop flow in Robolectric, from the picker or camera to the result on home or in the
 * editor. A home or editor button starts an intent for a result. The test answers it with a URI
 * whose bytes the shadow content resolver serves, then builds the Crop or BgCrop activity that was
 * asked for. It drags the crop rectangle with touch events, taps done, and reads Const.bmp_view
 * and the ImageViews. AppFlow.reset runs before each test, so statics left in Const by one test
 * cannot leak into the next.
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
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    /**
     * A 400×300 image, so the default rectangle is a tenth in from each side: (40, 30)-(360, 270),
     * which is 320×240.
     */
    private final Bitmap photo = AppFlow.photo(400, 300);

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    @Test
    public void galleryPhotoCroppedToTheDraggedRectangleComesHome() {
        Frame1 home = AppFlow.home();
        Crop crop = pick(home, R.id.gallery, serve(home, png(photo)));
        // The rectangle starts a tenth in from each side, (40, 30)-(360, 270); its middle is dragged by (-30, 20).
        drag(crop, 200, 150, 170, 170);
        AppFlow.tap(crop, R.id.crop_done);

        // The drag moves both corners by (-30, 20), to (10, 50)-(330, 290). The size stays
        // 320×240, and 290 is still within the 300 rows.
        assertTrue(Const.bmp_view.sameAs(Bitmap.createBitmap(photo, 10, 50, 320, 240)));
        assertSame(Const.bmp_view, shown(home, R.id.mainimg));
        assertEquals(View.VISIBLE, home.findViewById(R.id.campic).getVisibility());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cameraPhotoWithNoDataIsReadFromImgJpg() {
        Frame1 home = AppFlow.home();
        AppFlow.tap(home, R.id.camera);
        // Taking the intent from the list also removes it, so a later next() reads the Crop start
        // and not the camera request.
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.quasaria.Rosedualphotoframe.photo.editor.provider/external_files/img.jpg",
                output.toString());
        // The camera app has written the photo to that URI, and answers with no data.
        shadowOf(home.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(png(photo)));
        // A null data intent means Crop must read the photo from the FileProvider URI given as
        // EXTRA_OUTPUT; that is the stream registered just above.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        Crop crop = AppFlow.next(home, Crop.class);
        AppFlow.tap(crop, R.id.crop_done);

        // With no drag, the crop is the default rectangle: 400/10 = 40, 300/10 = 30, and 320×240.
        assertTrue(Const.bmp_view.sameAs(Bitmap.createBitmap(photo, 40, 30, 320, 240)));
        assertSame(Const.bmp_view, shown(home, R.id.mainimg));
    }

    @Test
    public void unreadablePhotoOrBackLeavesHomeAsItWas() {
        Frame1 home = AppFlow.homeWithPhoto(photo);
        // These bytes do not decode as an image, so Crop must finish itself at once and show the
        // toast, without ever reaching home.
        Crop crop = pick(home, R.id.gallery, serve(home, "not a photo".getBytes()));
        assertTrue(crop.isFinishing());
        assertEquals("Can't open this photo", ShadowToast.getTextOfLatestToast());

        // A second pick with a valid 40×30 photo, left with crop_back. Home must keep the very
        // same bitmap object, not a copy.
        crop = pick(home, R.id.gallery, serve(home, png(AppFlow.photo(40, 30))));
        AppFlow.tap(crop, R.id.crop_back);
        assertTrue(crop.isFinishing());
        assertSame(photo, Const.bmp_view);
        assertSame(photo, shown(home, R.id.mainimg));
    }

    @Test
    public void photoPickedInTheEditorFillsTheSlotOfItsButton() {
        ColorsView1 editor = AppFlow.editor(photo);
        Bitmap second = AppFlow.photo(300, 400), first = AppFlow.photo(200, 100);

        // Tapping the add button opens the getphoto dialog; pick(ColorsView1, Uri) then clicks
        // that dialog's gallery button.
        AppFlow.tap(editor, R.id.fAddPhotoIV2);
        AppFlow.tap(pick(editor, serve(editor, png(second))), R.id.crop_done);
        // For 300×400 the default rectangle starts at (30, 40) and is 240×320. Photo 2 goes to
        // iv_back_img, and photo 1 (iv_back_img1) stays untouched.
        assertTrue(shown(editor, R.id.iv_back_img).sameAs(Bitmap.createBitmap(second, 30, 40, 240, 320)));
        assertSame(photo, shown(editor, R.id.iv_back_img1));

        AppFlow.tap(editor, R.id.fAddPhotoIV1);
        AppFlow.tap(pick(editor, serve(editor, png(first))), R.id.crop_done);
        // For 200×100 the rectangle is (20, 10) and 160×80. Photo 1 also becomes Const.bmp_view,
        // while photo 2 keeps its earlier crop.
        assertTrue(shown(editor, R.id.iv_back_img1).sameAs(Bitmap.createBitmap(first, 20, 10, 160, 80)));
        assertSame(Const.bmp_view, shown(editor, R.id.iv_back_img1));
        assertTrue(shown(editor, R.id.iv_back_img).sameAs(Bitmap.createBitmap(second, 30, 40, 240, 320)));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void rectangleMovesAndResizesOnlyWithinThePhoto() {
        Frame1 home = AppFlow.home();
        Crop crop = pick(home, R.id.gallery, serve(home, png(photo)));
        // (200, 295) lies below the rectangle's bottom edge at 270, so this drag neither moves nor
        // resizes it.
        drag(crop, 200, 295, 100, 100);  // starts beside the rectangle: nothing moves
        drag(crop, 200, 150, 600, 500);  // middle past the corner: stops at (80, 60)-(400, 300)
        drag(crop, 80, 60, -50, -50);    // top-left corner past the photo's corner: (0, 0)
        drag(crop, 400, 300, 250, 200);  // bottom-right corner inwards
        AppFlow.tap(crop, R.id.crop_done);

        // After the four drags the rectangle is (0, 0)-(250, 200). Clamping at both edges of the
        // photo has kept it inside the 400×300 image.
        assertTrue(Const.bmp_view.sameAs(Bitmap.createBitmap(photo, 0, 0, 250, 200)));
    }

    /** Answers the picker started by the button with the photo at uri, and opens the crop screen. */
    private static Crop pick(Frame1 home, int button, Uri uri) {
        // Overload for screens that start the picker straight from a button; the caller's Frame1
        // starts the Crop screen.
        AppFlow.tap(home, button);
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return AppFlow.next(home, Crop.class);
    }

    /** Picks the photo at uri through the gallery button of the editor's open getphoto dialog. */
    private static BgCrop pick(ColorsView1 editor, Uri uri) {
        // The getphoto dialog must already be open, since ShadowDialog.getLatestDialog returns the
        // last dialog shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return AppFlow.next(editor, BgCrop.class);
    }

    /**
     * Static and never reset, so each URI served in the same run gets a distinct path. The shadow
     * resolver then never mixes up streams.
     */
    private static int served;

    /** A gallery URI whose content is the given bytes. */
    private static Uri serve(Activity activity, byte[] bytes) {
        // The prefix ++ increments before the concatenation, so the first URI ends in /1.
        Uri uri = Uri.parse("content://media/external/images/media/" + ++served);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return uri;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the crop screen decodes exactly these pixels. That is what lets the
        // sameAs checks compare them exactly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static Bitmap shown(Activity activity, int id) {
        // The casts throw ClassCastException if the view is not an ImageView or its drawable is
        // not a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Drags a finger on the crop view between two points given in the photo's pixels. */
    private static void drag(Crop crop, float fromX, float fromY, float toX, float toY) {
        CropImageView view = crop.findViewById(R.id.crop_view);
        float[] p = {fromX, fromY, toX, toY};
        // The view's image matrix turns photo pixels into view coordinates, so the test can name
        // points in photo pixels whatever the view's scale is.
        view.getImageMatrix().mapPoints(p);
        // Down, move and up with event times 0, 10 and 20 ms form one gesture. Its only move jumps
        // straight to the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, p[2], p[3], 0));
    }
}
