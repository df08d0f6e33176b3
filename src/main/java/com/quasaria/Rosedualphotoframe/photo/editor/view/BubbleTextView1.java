package com.quasaria.Rosedualphotoframe.photo.editor.view;

import android.content.Context;
import android.view.View;

// SKELETON: to be written.
public class BubbleTextView1 extends View {
    public BubbleTextView1(Context context) {
        super(context);
    }

    public void setInEdit(boolean isInEdit) {
    }
}
