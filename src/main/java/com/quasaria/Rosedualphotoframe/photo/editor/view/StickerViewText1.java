package com.quasaria.Rosedualphotoframe.photo.editor.view;

import android.content.Context;
import android.view.View;

// SKELETON: to be written.
public class StickerViewText1 extends View {
    public StickerViewText1(Context context) {
        super(context);
    }

    public void setInEdit(boolean isInEdit) {
    }

    public void setControlsVisibility(boolean isVisible) {
    }

    public void setOperationListener(OperationListener operationListener) {
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerViewText1 stickerView);

        void onTop(StickerViewText1 stickerView);
    }
}
