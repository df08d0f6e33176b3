package com.quasaria.Rosedualphotoframe.photo.editor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.quasaria.Rosedualphotoframe.photo.editor.Const;
import com.quasaria.Rosedualphotoframe.photo.editor.R;

/**
 * The text dialog: a text field and choices of colour (the last one a gradient), font and shadow.
 * Done stores the choices for the static getters, calls the CompleteCallBack and closes.
 */
public class BubbleInputDialog1 extends Dialog {
    private static String text = "";
    private static int textColor = Color.BLACK, textShadow;
    private static float textShadowsize, shadowX, shadowY;
    private static Typeface textfont = Typeface.DEFAULT;
    private static Shader textShader;

    // The choices, in the order of the radio buttons in text_input.xml. The colour after the
    // last plain one is the gradient.
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.BLUE};
    private static final Typeface[] FONTS = {Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE, Typeface.DEFAULT_BOLD};
    private static final int[] SHADOWS = {Color.TRANSPARENT, 0xAA000000, 0xAAFFFFFF};

    private final EditText input;
    private final RadioGroup colors, fonts, shadows;
    private StickerTextView1 bubbleTextView;
    private CompleteCallBack completeCallBack;

    public BubbleInputDialog1(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.text_input);
        input = findViewById(R.id.text_input);
        colors = findViewById(R.id.text_colors);
        fonts = findViewById(R.id.text_fonts);
        shadows = findViewById(R.id.text_shadows);
        for (RadioGroup group : new RadioGroup[]{colors, fonts, shadows}) {
            group.check(group.getChildAt(0).getId());
        }
        findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        // The editor clears Const.text_select only in onCreate; clearing it here lets Text work again.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Const.text_select = false;
            }
        });
    }

    public void setBubbleTextView1(StickerTextView1 bubbleTextView) {
        this.bubbleTextView = bubbleTextView;
    }

    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        this.completeCallBack = completeCallBack;
    }

    private static int choice(RadioGroup group) {
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    }

    private void done() {
        float density = getContext().getResources().getDisplayMetrics().density;
        text = input.getText().toString();
        int color = choice(colors);
        if (color < COLORS.length) {
            textColor = COLORS[color];
            textShader = null;
        } else {
            // The shader paints the text; the colour only lends it full opacity.
            textColor = Color.BLACK;
            textShader = new LinearGradient(0, 0, 120 * density, 0, new int[]{Color.RED, Color.YELLOW, Color.BLUE},
                    null, Shader.TileMode.MIRROR);
        }
        textfont = FONTS[choice(fonts)];
        int shadow = choice(shadows);
        textShadow = SHADOWS[shadow];
        textShadowsize = shadow == 0 ? 0 : 4 * density;
        shadowX = shadow == 0 ? 0 : 2 * density;
        shadowY = shadowX;
        // The editor sets both 100 ms after showing this dialog, so an earlier Done only closes it.
        if (completeCallBack != null) {
            completeCallBack.onComplete(bubbleTextView, text);
        }
        dismiss();
    }

    public static String getText() {
        return text;
    }

    public static int getTextColor() {
        return textColor;
    }

    public static int getTextShadow() {
        return textShadow;
    }

    public static float getTextShadowsize() {
        return textShadowsize;
    }

    public static float getShadowX() {
        return shadowX;
    }

    public static float getShadowY() {
        return shadowY;
    }

    public static Typeface getTextfont() {
        return textfont;
    }

    public static Shader getTextShader() {
        return textShader;
    }

    public interface CompleteCallBack {
        void onComplete(View bubbleTextView, String str);
    }
}
