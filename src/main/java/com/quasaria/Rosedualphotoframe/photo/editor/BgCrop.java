package com.quasaria.Rosedualphotoframe.photo.editor;

import android.graphics.Bitmap;

/**
 * The crop screen for the editor: the cropped photo goes into slot 1 (Const.imgsts 1) or slot 2,
 * and the editor that started it is shown again as it was.
 */
public class BgCrop extends Crop {
    @Override
    protected void useCropped(Bitmap cropped) {
        if (Const.imgsts == 1) {
            Const.bmp_view = cropped;
            ColorsView1.mVoolImg1.setImageBitmap(cropped);
        } else {
            ColorsView1.mVoolImg2.setImageBitmap(cropped);
        }
    }
}
