/*
 * Checks three things on the home screen: a tile's photo picker dialog, back, and share. Share is
 * traced from the JPEG written under the app's files directory to the content URI in the chooser's
 * inner intent. setUp resets AppFlow first.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    @Test
    public void tileWithoutPhotoOpensPickerOnceAndAgainAfterDismiss() {
        Frame1 home = AppFlow.home();
        AppFlow.tap(home, R.id.bg3);
        // With no photo, tapping bg3 opens the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        AppFlow.tap(home, R.id.f2);
        // While the picker shows, another tile opens no second dialog.
        assertSame(picker, ShadowDialog.getLatestDialog());

        picker.dismiss();
        AppFlow.idle();
        // After a dismiss, the same tile opens a new dialog.
        AppFlow.tap(home, R.id.f2);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(picker, again);
        assertTrue(again.isShowing());
        // Picking only goes through dialogs; no activity is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backClearsThePhotoAndFinishes() {
        Frame1 home = AppFlow.homeWithPhoto(AppFlow.photo(40, 30));
        home.onBackPressed();
        // Back clears the shared photo before finishing.
        assertNull(Const.bmp_view);
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareWritesTheJpegAndOffersItAsContentUri() {
        Frame1 home = AppFlow.homeWithPhoto(AppFlow.photo(40, 30));
        AppFlow.tap(home, R.id.share);

        Bitmap written = BitmapFactory.decodeFile(new File(home.getFilesDir(), "external_files/SharedImage.jpg").getPath());
        // The written image keeps the photo's 40 px width.
        assertEquals(40, written.getWidth());
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's path, external_files/SharedImage.jpg, mirrors the file's path under
        // getFilesDir, and its authority ends in .provider.
        assertEquals("content://com.quasaria.Rosedualphotoframe.photo.editor.provider/external_files/SharedImage.jpg", stream.toString());
    }
}
