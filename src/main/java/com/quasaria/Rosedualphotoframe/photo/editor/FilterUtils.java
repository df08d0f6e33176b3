package com.quasaria.Rosedualphotoframe.photo.editor;

import android.graphics.Bitmap;

import org.wysaid.nativePort.CGENativeLibrary;

import java.util.ArrayList;
import java.util.List;

/** The filters of the Filters screen, written in the filter engine's "@adjust" language. */
public class FilterUtils {
    public static final String[] EFFECT_CONFIGS = {
            "@adjust brightness 0.15 @adjust contrast 1.1",
            "@adjust contrast 1.5",
            "@adjust saturation 0",
            "@adjust saturation 1.7",
            "@adjust hsl 0.02 -0.31 -0.17",
            "@adjust hsl -0.08 0.2 0.05 @adjust brightness -0.05",
            "@adjust hsl 0.5 0 0",
    };

    /** One filtered copy of bitmap per config, in the order of EFFECT_CONFIGS. */
    public static List<Bitmap> getLstBitmapWithFilter(Bitmap bitmap) {
        List<Bitmap> list = new ArrayList<>();
        for (String config : EFFECT_CONFIGS) {
            list.add(CGENativeLibrary.filterImage_MultipleEffects(bitmap, config, 1.0f));
        }
        return list;
    }
}
