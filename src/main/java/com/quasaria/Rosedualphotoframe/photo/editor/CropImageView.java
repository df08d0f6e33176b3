package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a photo (fitCenter) with a crop rectangle over it. Dragging inside the rectangle moves it,
 * dragging a corner resizes it. The rectangle is kept in the photo's own pixels, within the photo.
 */
public class CropImageView extends ImageView {
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    private Bitmap bitmap;
    private final RectF cropRect = new RectF();
    private final Paint shade = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Corners answer within this distance, in view pixels.
    private final float touchRadius;
    private int mode = NONE;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        touchRadius = 24 * getResources().getDisplayMetrics().density;
        shade.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Shows the photo with the default rectangle: the middle of it, a tenth in from each side. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        float dx = bm.getWidth() / 10f, dy = bm.getHeight() / 10f;
        cropRect.set(dx, dy, bm.getWidth() - dx, bm.getHeight() - dy);
        invalidate();
    }

    /** The part of the photo inside the rectangle, at the photo's own resolution. */
    public Bitmap getCroppedBitmap() {
        int left = Math.round(cropRect.left), top = Math.round(cropRect.top);
        int width = Math.min(Math.round(cropRect.right), bitmap.getWidth()) - left;
        int height = Math.min(Math.round(cropRect.bottom), bitmap.getHeight()) - top;
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF image = toView(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        RectF crop = toView(new RectF(cropRect));
        // Shade the photo outside the rectangle, then outline it.
        canvas.drawRect(image.left, image.top, image.right, crop.top, shade);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, shade);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, shade);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, shade);
        canvas.drawRect(crop, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] p = toImage(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = grab(event.getX(), event.getY());
                lastX = p[0];
                lastY = p[1];
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    move(p[0] - lastX, p[1] - lastY);
                } else if (mode != NONE) {
                    resize(p[0], p[1]);
                }
                lastX = p[0];
                lastY = p[1];
                invalidate();
                return mode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mode != NONE;
                mode = NONE;
                return handled;
            default:
                return mode != NONE;
        }
    }

    /** What a touch at this view point takes hold of: a corner, the inside, or nothing. */
    private int grab(float x, float y) {
        RectF crop = toView(new RectF(cropRect));
        if (near(x, y, crop.left, crop.top)) {
            return LEFT_TOP;
        } else if (near(x, y, crop.right, crop.top)) {
            return RIGHT_TOP;
        } else if (near(x, y, crop.left, crop.bottom)) {
            return LEFT_BOTTOM;
        } else if (near(x, y, crop.right, crop.bottom)) {
            return RIGHT_BOTTOM;
        }
        return crop.contains(x, y) ? MOVE : NONE;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= touchRadius && Math.abs(y - cornerY) <= touchRadius;
    }

    /** Shifts the rectangle, stopping it at the photo's edges. */
    private void move(float dx, float dy) {
        dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
        dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /** Puts the held corner at (x, y) in photo pixels, inside the photo and no nearer the opposite corner than min. */
    private void resize(float x, float y) {
        // Twice the corner radius in photo pixels, so the corners stay apart.
        float min = Math.min(2 * touchRadius / imageScale(), Math.min(bitmap.getWidth(), bitmap.getHeight()));
        if (mode == LEFT_TOP || mode == LEFT_BOTTOM) {
            cropRect.left = Math.max(0, Math.min(x, cropRect.right - min));
        } else {
            cropRect.right = Math.min(bitmap.getWidth(), Math.max(x, cropRect.left + min));
        }
        if (mode == LEFT_TOP || mode == RIGHT_TOP) {
            cropRect.top = Math.max(0, Math.min(y, cropRect.bottom - min));
        } else {
            cropRect.bottom = Math.min(bitmap.getHeight(), Math.max(y, cropRect.top + min));
        }
    }

    /** View pixels per photo pixel. */
    private float imageScale() {
        return getImageMatrix().mapRadius(1);
    }

    private RectF toView(RectF rect) {
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    private float[] toImage(float x, float y) {
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = {x - getPaddingLeft(), y - getPaddingTop()};
        inverse.mapPoints(p);
        return p;
    }
}
