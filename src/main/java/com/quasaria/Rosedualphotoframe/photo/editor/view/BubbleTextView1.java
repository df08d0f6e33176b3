package com.quasaria.Rosedualphotoframe.photo.editor.view;

import android.content.Context;
import android.view.View;

/**
 * A bubble text, only as far as the editor uses it: the editor never creates one and only takes
 * the current one (always null) out of edit mode.
 */
public class BubbleTextView1 extends View {
    public BubbleTextView1(Context context) {
        super(context);
    }

    /** It draws nothing, so there is nothing to show or hide. */
    public void setInEdit(boolean isInEdit) {
    }
}
