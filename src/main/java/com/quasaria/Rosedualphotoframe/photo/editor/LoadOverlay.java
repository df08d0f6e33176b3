/*
 * Draws one of the OVERLAYS gradients over a copy of the starting photo and shows it. Both a tap
 * on the strip and a SeekBar change call blend(), which always starts again from the untouched
 * source, so overlays never stack. leave() restores the editor's buttons only when visible_icon
 * marks an editor launch.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

/**
 * Overlays from home or the editor: colours drawn over the canvas snapshot (Const.eff_bmp_view)
 * at the SeekBar's strength, 0..100 %.
 */
public class LoadOverlay extends PhotoToolActivity {
    // Start and end colour of each overlay's diagonal gradient; equal colours make a plain one.
    private static final int[][] OVERLAYS = {
            {0xFFD81B60, 0xFFD81B60},
            {0xFF1E88E5, 0xFF1E88E5},
            {0xFFFFC107, 0xFFFFC107},
            {0xFFD81B60, 0xFF1E88E5},
    };
    private SeekBar strength;
    /**
     * Index into OVERLAYS of the picked overlay; -1 until the first tap, so moving the SeekBar
     * before that draws nothing.
     */
    private int chosen = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, which has already set the content view.
        strength = findViewById(R.id.overlayStrength);
        for (int i = 0; i < OVERLAYS.length; i++) {
            final int overlay = i;
            Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            // Previews use alpha 255, so they show each overlay at full strength whatever the
            // SeekBar says.
            draw(new Canvas(picture), overlay, 64, 64, 255);
            addChoice(picture, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosen = overlay;
                    blend();
                }
            });
        }
        strength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                blend();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected int layout() {
        return R.layout.activity_overlay;
    }

    @Override
    protected Bitmap source() {
        return Const.eff_bmp_view;
    }

    @Override
    protected void leave() {
        Const.overlay_select = false;
        // visible_icon is 1 only when the editor opened this screen.
        if (Const.visible_icon == 1) {
            // Cleared here, so a later leave() restores the editor's controls only if visible_icon
            // is set to 1 again.
            Const.visible_icon = 0;
            ColorsView1.own1.setVisibility(View.VISIBLE);
            ColorsView1.own2.setVisibility(View.VISIBLE);
            ColorsView1.fOverlayIv.setImageDrawable(getResources().getDrawable(R.drawable.overlayng));
            ColorsView1.fOverlayTv.setTextColor(getResources().getColor(R.color.graytextcolor));
        }
    }

    /** Shows the photo with the chosen overlay drawn over it at alpha strength * 255 / 100. */
    private void blend() {
        if (chosen < 0) {
            return;
        }
        // A fresh mutable copy each time, so moving the SeekBar replaces the last blend instead of
        // painting over it.
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        // Integer maths: progress 50 gives 50 * 255 / 100 = 127 and progress 100 gives 255;
        // multiplying first keeps the precision.
        draw(new Canvas(out), chosen, out.getWidth(), out.getHeight(), strength.getProgress() * 255 / 100);
        show(out);
    }

    private static void draw(Canvas canvas, int overlay, int width, int height, int alpha) {
        Paint paint = new Paint();
        // The gradient runs from the top-left corner to the bottom-right one and the paint's alpha
        // scales it, so at alpha 0 the photo shows unchanged.
        paint.setShader(new LinearGradient(0, 0, width, height, OVERLAYS[overlay][0], OVERLAYS[overlay][1], Shader.TileMode.CLAMP));
        paint.setAlpha(alpha);
        canvas.drawRect(0, 0, width, height, paint);
    }
}
