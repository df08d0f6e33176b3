package com.quasaria.Rosedualphotoframe.photo.editor;

import android.graphics.Bitmap;

/**
 * The editor's grid: backgrounds when Const.bgs1val is 1, frames otherwise. A tap changes the
 * frame of the open editor and goes back to it.
 */
public class inneroffbgActivity extends offbgActivity {

    @Override
    protected int[] pictures() {
        return Const.bgs1val == 1 ? BACKGROUNDS : FRAMES;
    }

    @Override
    protected void onPick(Bitmap picture) {
        Const.frames_view = picture;
        ColorsView1.mVoolImage.setImageBitmap(picture);
        // Leaving by a tap or by Back lets the editor's Frames button open the grid again.
        Const.bg_select = false;
        finish();
    }

    @Override
    public void onBackPressed() {
        Const.bg_select = false;
        super.onBackPressed();
    }
}
