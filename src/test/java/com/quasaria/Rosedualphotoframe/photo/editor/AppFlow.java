package com.quasaria.Rosedualphotoframe.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/** Drives the app from its start as a user would, for the tests of every screen. */
final class AppFlow {
    private AppFlow() {
    }

    /** Clears the state that screens leave in Const, and grants the permissions that the app asks for. */
    static void reset() throws ReflectiveOperationException {
        for (Field field : Const.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                Class<?> type = field.getType();
                field.set(null, type == boolean.class ? false : type == int.class ? 0 : null);
            }
        }
        // FileProvider keeps its roots across tests, while each test has its own files folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A photo whose pixels differ from column to column and from row to row. */
    static Bitmap photo(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.rgb(x % 256, y % 256, (x + y) % 256));
            }
        }
        return bitmap;
    }

    /** Home, started as the launcher starts it. */
    static Frame1 home() {
        return Robolectric.buildActivity(Frame1.class).setup().get();
    }

    /** Home with a photo already taken and cropped. */
    static Frame1 homeWithPhoto(Bitmap photo) {
        Const.bmp_view = photo;
        return home();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with the given id on the activity. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The bitmap that the ImageView with the given id shows. */
    static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Starts the activity that `from` asked for last, after checking that it is of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The editor, opened from home by the first frame tile with the given photo. */
    static ColorsView1 editor(Bitmap photo) {
        Frame1 home = homeWithPhoto(photo);
        tap(home, R.id.f1);
        return next(home, ColorsView1.class);
    }

    /** The editor's canvas as it is drawn: photos, frame or background, stickers. */
    static Bitmap drawn(ColorsView1 editor) {
        View canvas = editor.findViewById(R.id.vg_canvas);
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Checks that an image of the canvas shows the picture's colour at its left edge and photo 1's own
     * pixels in the middle of the left window that the backgrounds have (inside the frames' window too).
     */
    static void assertPhotoSeenThrough(Bitmap image, ColorsView1 editor, Bitmap picture, Bitmap photo) {
        int middle = image.getHeight() / 2;
        assertEquals(picture.getPixel(0, 0), image.getPixel(1, middle));
        float[] point = {image.getWidth() * 64f / 240, middle};
        Matrix toPhoto = new Matrix();
        ((ImageView) editor.findViewById(R.id.iv_back_img1)).getImageMatrix().invert(toPhoto);
        toPhoto.mapPoints(point);
        int expected = photo.getPixel((int) point[0], (int) point[1]);
        int actual = image.getPixel((int) (image.getWidth() * 64f / 240), middle);
        for (int shift = 0; shift <= 24; shift += 8) {
            assertTrue(Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 4);
        }
    }
}
