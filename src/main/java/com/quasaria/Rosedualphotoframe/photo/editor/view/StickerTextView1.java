package com.quasaria.Rosedualphotoframe.photo.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

/** A text sticker: one line of text in the colour, font, shader and shadow set on it. */
public class StickerTextView1 extends StickerViewText1 {
    private String text = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerTextView1(Context context) {
        super(context);
        textPaint.setTextSize(36 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.BLACK);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextFont(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    /** A shader (a gradient) paints the text instead of the colour; null goes back to the colour. */
    public void setShader(Shader shader) {
        textPaint.setShader(shader);
        invalidate();
    }

    /** A radius of 0 means no shadow. */
    public void setShadow(int color, float dx, float dy, float radius) {
        if (radius > 0) {
            textPaint.setShadowLayer(radius, dx, dy, color);
        } else {
            textPaint.clearShadowLayer();
        }
        invalidate();
    }

    @Override
    protected float contentWidth() {
        return text.isEmpty() ? 0 : textPaint.measureText(text);
    }

    @Override
    protected float contentHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawText(text, 0, -textPaint.getFontMetrics().ascent, textPaint);
    }
}
