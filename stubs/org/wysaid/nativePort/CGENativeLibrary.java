package org.wysaid.nativePort;

import android.graphics.Bitmap;

// SKELETON: to be written.
public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
    }

    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        return bmp.copy(Bitmap.Config.ARGB_8888, false);
    }
}
