package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Context;
import android.view.MotionEvent;

/**
 * A shove is two fingers sliding up or down together. Reports how far, on average, the first two
 * fingers moved down since the last event (negative for up). Fingers that move apart or together
 * vertically (a pinch) are no shove.
 */
public class ShoveGestureDetector {
    private final OnShoveGestureListener listener;
    private float firstY, secondY;
    private float delta;
    private boolean inProgress;

    public ShoveGestureDetector(Context context, OnShoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The fingers changed: start again from the two that are down now, if two are.
                inProgress = measure(event);
                delta = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    float first = firstY, second = secondY;
                    measure(event);
                    float dFirst = firstY - first, dSecond = secondY - second;
                    if (dFirst * dSecond > 0) {
                        delta = (dFirst + dSecond) / 2;
                        listener.onShove(this);
                    }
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

    /** Pixels the two fingers moved down together with the last shove. */
    public float getShovePixelsDelta() {
        return delta;
    }

    /** Reads the heights of the first two fingers that stay down; false when fewer than two do. */
    private boolean measure(MotionEvent event) {
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int found = 0;
        for (int i = 0; i < event.getPointerCount() && found < 2; i++) {
            if (i != skip) {
                if (found++ == 0) {
                    firstY = event.getY(i);
                } else {
                    secondY = event.getY(i);
                }
            }
        }
        return found == 2;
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
