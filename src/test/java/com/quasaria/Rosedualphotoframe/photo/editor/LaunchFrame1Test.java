/*
 * Launches Frame1 through its full Robolectric lifecycle and draws its decor view into a bitmap
 * saved as a PNG. It then checks that the first tile is shown and that the file is not empty.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app at its launcher activity and writes a PNG of its window (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class LaunchFrame1Test {
    @Test
    public void startsAtFrame1AndWritesScreenshot() throws Exception {
        Frame1 activity = Robolectric.buildActivity(Frame1.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws if the laid-out window has zero width or height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative, so the file lands under the test's working directory.
        File out = new File("target/screens/frame1.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(activity.findViewById(R.id.bg1).isShown());
        assertTrue(out.length() > 0);
    }
}
