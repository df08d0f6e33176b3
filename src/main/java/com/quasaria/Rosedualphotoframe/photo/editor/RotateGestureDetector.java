package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows the angle of the line between the first two fingers and reports how much it turned since
 * the last event: positive when the fingers turn anticlockwise on the screen.
 */
public class RotateGestureDetector {
    private final OnRotateGestureListener listener;
    // Angle of the line from the first finger to the second, in degrees (y grows downwards).
    private float angle;
    private float delta;
    private boolean inProgress;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The fingers changed: measure again from the two that are down now, if two are.
                inProgress = measure(event);
                delta = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    float previous = angle;
                    measure(event);
                    delta = previous - angle;
                    // The short way round: from 179 to -179 degrees is a turn of 2, not 358.
                    if (delta > 180) {
                        delta -= 360;
                    } else if (delta < -180) {
                        delta += 360;
                    }
                    listener.onRotate(this);
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
        }
        return inProgress;
    }

    /** Degrees the fingers turned with the last event, anticlockwise positive. */
    public float getRotationDegreesDelta() {
        return delta;
    }

    /** Reads the angle of the first two fingers that stay down; false when fewer than two do. */
    private boolean measure(MotionEvent event) {
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int first = -1, second = -1;
        for (int i = 0; i < event.getPointerCount() && second < 0; i++) {
            if (i == skip) {
                continue;
            }
            if (first < 0) {
                first = i;
            } else {
                second = i;
            }
        }
        if (second < 0) {
            return false;
        }
        angle = (float) Math.toDegrees(Math.atan2(event.getY(second) - event.getY(first),
                event.getX(second) - event.getX(first)));
        return true;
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
