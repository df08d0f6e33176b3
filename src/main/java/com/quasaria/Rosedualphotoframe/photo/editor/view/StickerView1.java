package com.quasaria.Rosedualphotoframe.photo.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture sticker laid over the whole canvas. In edit mode it shows a border, a delete control at
 * the top-left corner and a scale/rotate handle at the bottom-right corner. Touches that hit neither
 * the picture nor a control are not taken, so they reach the views beneath.
 */
public class StickerView1 extends View {
    private static final int NONE = 0, DRAG = 1, HANDLE = 2, DELETE = 3;

    private Bitmap bitmap;
    // Maps the bitmap into the view; set on the first layout, then changed by the gestures.
    private final Matrix matrix = new Matrix();
    private boolean placed;
    private boolean isInEdit;
    private OperationListener operationListener;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerView1(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xFFD81B60);
        controlPaint.setColor(0xFFD81B60);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(0xFFFFFFFF);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Centres the picture once the view has a size, shrunk if it would not fit. */
    private boolean place() {
        if (!placed && bitmap != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(1f, 0.8f * Math.min((float) getWidth() / bitmap.getWidth(),
                    (float) getHeight() / bitmap.getHeight()));
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                    (getHeight() - bitmap.getHeight() * scale) / 2);
            placed = true;
        }
        return placed;
    }

    /** The picture's corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!place()) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (isInEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            float m = radius / 2;
            // Delete: a cross. Handle: a diagonal double arrow.
            canvas.drawCircle(c[0], c[1], radius, controlPaint);
            canvas.drawLine(c[0] - m, c[1] - m, c[0] + m, c[1] + m, markPaint);
            canvas.drawLine(c[0] - m, c[1] + m, c[0] + m, c[1] - m, markPaint);
            canvas.drawCircle(c[4], c[5], radius, controlPaint);
            canvas.drawLine(c[4] - m, c[5] - m, c[4] + m, c[5] + m, markPaint);
            canvas.drawLine(c[4] - m, c[5] - m, c[4], c[5] - m, markPaint);
            canvas.drawLine(c[4] + m, c[5] + m, c[4], c[5] + m, markPaint);
        }
    }

    private boolean near(float x, float y, float cx, float cy) {
        return Math.abs(x - cx) <= radius * 1.5f && Math.abs(y - cy) <= radius * 1.5f;
    }

    private boolean onPicture(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!place()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        float[] c = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isInEdit && near(x, y, c[0], c[1])) {
                    mode = DELETE;
                } else if (isInEdit && near(x, y, c[4], c[5])) {
                    mode = HANDLE;
                } else if (onPicture(x, y)) {
                    mode = DRAG;
                    if (operationListener != null) {
                        if (!isInEdit) {
                            operationListener.onEdit(this);
                        }
                        operationListener.onTop(this);
                    }
                } else {
                    // Neither picture nor control: leave the touch to the views beneath.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == HANDLE) {
                    scaleAndRotate(x, y, c);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (mode == DELETE && near(x, y, c[0], c[1]) && operationListener != null) {
                    operationListener.onDeleteClick();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Turns and scales about the picture's centre so that the handle follows the finger. */
    private void scaleAndRotate(float x, float y, float[] c) {
        float cx = (c[0] + c[4]) / 2;
        float cy = (c[1] + c[5]) / 2;
        float before = (float) Math.hypot(lastX - cx, lastY - cy);
        float after = (float) Math.hypot(x - cx, y - cy);
        // The picture's diagonal never gets shorter than the two controls side by side.
        if (before > 0 && after > 2 * radius) {
            matrix.postScale(after / before, after / before, cx, cy);
        }
        double turn = Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx);
        matrix.postRotate((float) Math.toDegrees(turn), cx, cy);
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView1 stickerView);

        void onTop(StickerView1 stickerView);
    }
}
