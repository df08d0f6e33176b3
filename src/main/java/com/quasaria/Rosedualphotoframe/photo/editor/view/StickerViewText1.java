package com.quasaria.Rosedualphotoframe.photo.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A movable sticker laid over the whole canvas; subclasses draw its content. In edit mode it shows
 * a border, and with the controls visible also a delete control at the border's top-left corner.
 * Touches that hit neither the content nor a control are not taken.
 */
public abstract class StickerViewText1 extends View {
    private static final int NONE = 0, DRAG = 1, DELETE = 2;

    // Where the content's top-left corner is; set on the first draw with content, then dragged.
    private float left, top;
    private boolean placed;
    private boolean isInEdit, controlsVisible;
    private OperationListener operationListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, padding;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerViewText1(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        padding = 6 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xFFD81B60);
        controlPaint.setColor(0xFFD81B60);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(0xFFFFFFFF);
    }

    /** The content's size; 0 wide while there is nothing to show. */
    protected abstract float contentWidth();

    protected abstract float contentHeight();

    /** Draws the content with its top-left corner at (0, 0). */
    protected abstract void drawContent(Canvas canvas);

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setControlsVisibility(boolean isVisible) {
        controlsVisible = isVisible;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Centres the content once there is a size and something to show. */
    private boolean place() {
        if (!placed && getWidth() > 0 && contentWidth() > 0) {
            left = (getWidth() - contentWidth()) / 2;
            top = (getHeight() - contentHeight()) / 2;
            placed = true;
        }
        return placed && contentWidth() > 0;
    }

    private RectF box() {
        return new RectF(left - padding, top - padding, left + contentWidth() + padding, top + contentHeight() + padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!place()) {
            return;
        }
        canvas.save();
        canvas.translate(left, top);
        drawContent(canvas);
        canvas.restore();
        if (isInEdit) {
            RectF box = box();
            canvas.drawRect(box, borderPaint);
            if (controlsVisible) {
                float m = radius / 2;
                canvas.drawCircle(box.left, box.top, radius, controlPaint);
                canvas.drawLine(box.left - m, box.top - m, box.left + m, box.top + m, markPaint);
                canvas.drawLine(box.left - m, box.top + m, box.left + m, box.top - m, markPaint);
            }
        }
    }

    private boolean onDelete(float x, float y) {
        RectF box = box();
        return isInEdit && controlsVisible
                && Math.abs(x - box.left) <= radius * 1.5f && Math.abs(y - box.top) <= radius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!place()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onDelete(x, y)) {
                    mode = DELETE;
                } else if (box().contains(x, y)) {
                    mode = DRAG;
                    if (!isInEdit && operationListener != null) {
                        operationListener.onEdit(this);
                    }
                } else {
                    // Neither content nor control: leave the touch to the views beneath.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    left += x - lastX;
                    top += y - lastY;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == DELETE && onDelete(x, y) && operationListener != null) {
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

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerViewText1 stickerView);

        void onTop(StickerViewText1 stickerView);
    }
}
