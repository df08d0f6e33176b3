package com.quasaria.Rosedualphotoframe.photo.editor;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Takes the place of Robolectric 4.18.1's own WallpaperManager shadow, whose class names an API 36
 * type that SDK 35 lacks, so that WallpaperManager cannot even load. Keeps what is set as wallpaper.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    static Bitmap wallpaper;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        wallpaper = fullImage.copy(Bitmap.Config.ARGB_8888, false);
        return 1;
    }
}
