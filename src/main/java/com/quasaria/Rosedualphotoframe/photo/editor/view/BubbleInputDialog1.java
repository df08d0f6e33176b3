package com.quasaria.Rosedualphotoframe.photo.editor.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

// SKELETON: to be written.
public class BubbleInputDialog1 extends Dialog {
    public static int length;

    public BubbleInputDialog1(Context context) {
        super(context);
    }

    public void setBubbleTextView1(StickerTextView1 bubbleTextView) {
    }

    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
    }

    public static String getText() {
        return "";
    }

    public static int getTextColor() {
        return 0;
    }

    public static int getTextShadow() {
        return 0;
    }

    public static float getTextShadowsize() {
        return 0;
    }

    public static float getShadowX() {
        return 0;
    }

    public static float getShadowY() {
        return 0;
    }

    public static Typeface getTextfont() {
        return null;
    }

    public static Shader getTextShader() {
        return null;
    }

    public static float getTextSize() {
        return 0;
    }

    public interface CompleteCallBack {
        void onComplete(View bubbleTextView, String str);
    }
}
