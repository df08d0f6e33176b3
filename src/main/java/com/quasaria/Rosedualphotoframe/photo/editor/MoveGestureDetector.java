package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

// SKELETON: to be written.
public class MoveGestureDetector {
    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public PointF getFocusDelta() {
        return new PointF();
    }

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }
}
