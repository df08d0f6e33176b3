/*
 * Previews each colour matrix from effects() on a 64 by 64 thumbnail of the starting photo. A tap
 * renders that matrix on the full photo and shows it as the result that Done passes on. Subclasses
 * change only the starting photo and what leaving restores.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.View;

/** Effects from home: the photo in Const.bmp_view and a strip of colour effects (grey, sepia, invert). */
public class EffectActivity3 extends PhotoToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // source is set by super.onCreate, so that call must come first; the small thumbnail keeps
        // building the previews cheap.
        Bitmap thumb = ThumbnailUtils.extractThumbnail(source, 64, 64);
        for (final ColorMatrix effect : effects()) {
            addChoice(apply(thumb, effect), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(apply(source, effect));
                }
            });
        }
    }

    @Override
    protected int layout() {
        return R.layout.activity_effect;
    }

    @Override
    protected Bitmap source() {
        return Const.bmp_view;
    }

    @Override
    protected void leave() {
        Const.effect_select = false;
    }

    static ColorMatrix[] effects() {
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0f);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0f);
        ColorMatrix tone = new ColorMatrix();
        // Applied after greying, so a grey of 128 becomes red 128, green about 114 and blue about
        // 91.
        tone.setScale(1f, 0.89f, 0.71f, 1f);
        sepia.postConcat(tone);
        // Each colour channel c becomes 255 - c, so 200 gives 55; alpha passes through unchanged.
        ColorMatrix invert = new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
        return new ColorMatrix[]{grey, sepia, invert};
    }

    static Bitmap apply(Bitmap bitmap, ColorMatrix effect) {
        // Draws into a new bitmap of the same size, so the input bitmap is left untouched.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(effect));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
