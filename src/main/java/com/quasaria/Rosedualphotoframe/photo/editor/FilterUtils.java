package com.quasaria.Rosedualphotoframe.photo.editor;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

// SKELETON: to be written.
public class FilterUtils {
    public static final String[] EFFECT_CONFIGS = {};

    public static List<Bitmap> getLstBitmapWithFilter(Bitmap bitmap) {
        return new ArrayList<>();
    }
}
