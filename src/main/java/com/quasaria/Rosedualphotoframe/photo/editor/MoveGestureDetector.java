package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows the focus of the fingers (their mean position) and reports how far it moved since the
 * last event. A finger that goes down or up starts again from the new focus, so the focus never jumps.
 */
public class MoveGestureDetector {
    private final OnMoveGestureListener listener;
    private final PointF focus = new PointF();
    private final PointF focusDelta = new PointF();
    private boolean inProgress;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                focusOf(event, focus);
                focusDelta.set(0, 0);
                inProgress = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    float x = focus.x, y = focus.y;
                    focusOf(event, focus);
                    focusDelta.set(focus.x - x, focus.y - y);
                    listener.onMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                return true;
        }
        return inProgress;
    }

    /** How far the focus moved with the last event, in pixels. */
    public PointF getFocusDelta() {
        return focusDelta;
    }

    /** The mean position of the fingers that stay down (a finger going up is left out). */
    private static void focusOf(MotionEvent event, PointF out) {
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        out.set(x / count, y / count);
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
