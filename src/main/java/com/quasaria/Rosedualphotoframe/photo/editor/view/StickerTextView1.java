package com.quasaria.Rosedualphotoframe.photo.editor.view;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.Typeface;

// SKELETON: to be written.
public class StickerTextView1 extends StickerViewText1 {
    public StickerTextView1(Context context) {
        super(context);
    }

    public void setText(String text) {
    }

    public void setColor(int color) {
    }

    public void setTextFont(Typeface typeface) {
    }

    public void setShader(Shader shader) {
    }

    public void setShadow(int color, float dx, float dy, float radius) {
    }
}
