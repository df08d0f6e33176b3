package com.quasaria.Rosedualphotoframe.photo.editor;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * State that the screens hand to each other: the photos, the chosen frame or background, and the
 * flags that keep a button from opening its screen twice.
 */
public class Const {
    public static Bitmap bmp_view, bmp_view1, eff_bmp_view, frames_view, filterimg, tImg, cropimg, stickerbmp;
    public static Uri imguri;
    public static boolean bg_select, effect_select, filter_select, overlay_select, text_select;
    public static boolean crop_select, cut_select, erase_select, bgtouch, stop, viewstop;
    public static int nav, bglock, stlock, frval, framesval, bgval, bgs1val, fr1val, position, tab1position;
    public static int imgsts, imgsts1, getpicsts, photobg, filter_icon, visible_icon, visible_icon1, textclose, textsticker;
}
