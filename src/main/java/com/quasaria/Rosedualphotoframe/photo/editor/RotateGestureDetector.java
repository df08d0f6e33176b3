package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

// SKELETON: to be written.
public class RotateGestureDetector {
    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public float getRotationDegreesDelta() {
        return 0;
    }

    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);
    }

    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }
}
