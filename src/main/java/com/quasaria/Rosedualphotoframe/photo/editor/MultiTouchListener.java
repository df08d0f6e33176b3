package com.quasaria.Rosedualphotoframe.photo.editor;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Lets the user place a photo view: one finger drags it, two fingers pinch-scale and rotate it about
 * the point between them. A tap clicks it. A touch that starts beside the drawn picture is left to
 * the views beneath.
 */
public class MultiTouchListener implements View.OnTouchListener {
    // Focus (mean of the fingers), span and angle of the first two fingers at the last event, in the
    // parent's coordinates, which do not change as the view moves.
    private float focusX, focusY, span, angle;
    // Where the finger went down, and whether the gesture is still a tap.
    private float downX, downY;
    private boolean tap;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && !onPicture((ImageView) view, event.getX(), event.getY())) {
            return false;
        }
        float[] points = inParent(view, event);
        int count = points.length / 2;
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            x += points[2 * i] / count;
            y += points[2 * i + 1] / count;
        }
        float newSpan = 0, newAngle = 0;
        if (count >= 2) {
            float dx = points[2] - points[0], dy = points[3] - points[1];
            newSpan = (float) Math.hypot(dx, dy);
            newAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
            tap = true;
        } else if (action == MotionEvent.ACTION_POINTER_DOWN
                || Math.hypot(x - downX, y - downY) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
            tap = false;
        } else if (action == MotionEvent.ACTION_UP && tap) {
            view.performClick();
        }
        if (action == MotionEvent.ACTION_MOVE) {
            float dx = x - focusX, dy = y - focusY;
            if (count >= 2 && span > 0) {
                float scale = newSpan / span;
                // The short way round, from 179 to -179 degrees is 2.
                float turn = (newAngle - angle + 540) % 360 - 180;
                // Scale and turn about the pivot, then shift so that the point that was under the
                // old focus lands under the new one.
                float vx = focusX - (view.getLeft() + view.getPivotX() + view.getTranslationX());
                float vy = focusY - (view.getTop() + view.getPivotY() + view.getTranslationY());
                double r = Math.toRadians(turn);
                dx += vx - scale * (float) (vx * Math.cos(r) - vy * Math.sin(r));
                dy += vy - scale * (float) (vx * Math.sin(r) + vy * Math.cos(r));
                view.setScaleX(view.getScaleX() * scale);
                view.setScaleY(view.getScaleY() * scale);
                view.setRotation(view.getRotation() + turn);
            }
            view.setTranslationX(view.getTranslationX() + dx);
            view.setTranslationY(view.getTranslationY() + dy);
        }
        // Down, a finger more or less, or a move: measure from here on.
        focusX = x;
        focusY = y;
        span = newSpan;
        angle = newAngle;
        return true;
    }

    /** Whether (x, y), in the view's own coordinates, falls on the picture that it draws. */
    private static boolean onPicture(ImageView view, float x, float y) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return false;
        }
        RectF picture = new RectF(drawable.getBounds());
        view.getImageMatrix().mapRect(picture);
        picture.offset(view.getPaddingLeft(), view.getPaddingTop());
        return picture.contains(x, y);
    }

    /** The fingers that stay down (a finger going up is left out), as x, y pairs in the parent. */
    private static float[] inParent(View view, MotionEvent event) {
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int count = event.getPointerCount() - (skip < 0 ? 0 : 1);
        float[] points = new float[2 * count];
        for (int i = 0, j = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                points[j++] = event.getX(i);
                points[j++] = event.getY(i);
            }
        }
        // The event is in the view's moved, scaled and turned coordinates; its matrix undoes that.
        view.getMatrix().mapPoints(points);
        for (int i = 0; i < points.length; i += 2) {
            points[i] += view.getLeft();
            points[i + 1] += view.getTop();
        }
        return points;
    }
}
