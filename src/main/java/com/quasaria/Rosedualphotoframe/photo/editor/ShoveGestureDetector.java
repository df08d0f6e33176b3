package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

// SKELETON: to be written.
public class ShoveGestureDetector {
    public ShoveGestureDetector(Context context, OnShoveGestureListener listener) {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public float getShovePixelsDelta() {
        return 0;
    }

    public interface OnShoveGestureListener {
        boolean onShove(ShoveGestureDetector detector);
    }

    public static class SimpleOnShoveGestureListener implements OnShoveGestureListener {
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }
    }
}
