package com.quasaria.Rosedualphotoframe.photo.editor;

import android.graphics.Bitmap;
import android.view.View;

/** Effects from the editor: starts from its canvas snapshot and shows own1/own2 again on leaving. */
public class EffectActivity2 extends EffectActivity3 {

    @Override
    protected Bitmap source() {
        return Const.eff_bmp_view;
    }

    @Override
    protected void leave() {
        super.leave();
        ColorsView1.own1.setVisibility(View.VISIBLE);
        ColorsView1.own2.setVisibility(View.VISIBLE);
        ColorsView1.fEffectsIv.setImageDrawable(getResources().getDrawable(R.drawable.effectsng));
        ColorsView1.fEffectsTv.setTextColor(getResources().getColor(R.color.graytextcolor));
    }
}
