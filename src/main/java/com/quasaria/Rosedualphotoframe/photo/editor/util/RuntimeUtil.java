/*
 * Checks permission request results: true only when every entry is PERMISSION_GRANTED, so an empty
 * array passes.
 */
package com.quasaria.Rosedualphotoframe.photo.editor.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

public class RuntimeUtil {
    /** True when every result of a permission request is PERMISSION_GRANTED. */
    public static boolean verifyPermissions(Context context, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes a View as well but uses neither it nor the context; it only delegates.
     */
    public static boolean verifyPermissions(Context context, View view, int[] grantResults) {
        return verifyPermissions(context, grantResults);
    }
}
