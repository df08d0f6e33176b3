package com.quasaria.Rosedualphotoframe.photo.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

// SKELETON: to be written.
public class StickerView1 extends View {
    public StickerView1(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
    }

    public void setBitmap(Bitmap bitmap) {
    }

    public void setInEdit(boolean isInEdit) {
    }

    public void setOperationListener(OperationListener operationListener) {
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView1 stickerView);

        void onTop(StickerView1 stickerView);
    }
}
