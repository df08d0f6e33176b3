// Stand-in for CGENativeLibrary of android-gpuimage-plus (org.wysaid), a native GPU filter engine
// that no registry here serves. It applies on the CPU the "@adjust" rules that FilterUtils uses.
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static LoadImageCallback loadImageCallback;

    /** Kept only: no rule that this stand-in runs names an image. */
    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
    }

    /**
     * A filtered copy of bmp: each "@adjust brightness|contrast|saturation|hsl ..." rule of config in
     * turn, mixed with the original at intensity (0..1). Other rules are skipped, so a config with
     * none of these gives an unchanged copy.
     */
    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        Bitmap out = bmp.copy(Bitmap.Config.ARGB_8888, true);
        List<String[]> rules = new ArrayList<>();
        for (String part : config.split("@")) {
            String[] words = part.trim().split("\\s+");
            if (words.length >= 3 && words[0].equals("adjust")) {
                rules.add(words);
            }
        }
        if (rules.isEmpty()) {
            return out;
        }
        int w = out.getWidth(), h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] c = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            c[0] = Color.red(p) / 255f;
            c[1] = Color.green(p) / 255f;
            c[2] = Color.blue(p) / 255f;
            for (String[] rule : rules) {
                adjust(rule, c);
            }
            pixels[i] = Color.argb(Color.alpha(p), mix(Color.red(p), c[0], intensity),
                    mix(Color.green(p), c[1], intensity), mix(Color.blue(p), c[2], intensity));
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int mix(int original, float filtered, float intensity) {
        float v = original + (clamp(filtered) * 255f - original) * intensity;
        return Math.round(Math.max(0f, Math.min(255f, v)));
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    /** Applies one "adjust NAME values..." rule to c (r, g, b in 0..1). */
    private static void adjust(String[] rule, float[] c) {
        float a = Float.parseFloat(rule[2]);
        switch (rule[1]) {
            case "brightness": // -1..1, added to each channel
                for (int k = 0; k < 3; k++) c[k] = clamp(c[k] + a);
                break;
            case "contrast": // 1 leaves the colour as it is
                for (int k = 0; k < 3; k++) c[k] = clamp((c[k] - 0.5f) * a + 0.5f);
                break;
            case "saturation": // 0 grey, 1 unchanged
                float lum = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
                for (int k = 0; k < 3; k++) c[k] = clamp(lum + (c[k] - lum) * a);
                break;
            case "hsl": // hue shift (turns), saturation and lightness changes, each -1..1
                if (rule.length >= 5) {
                    hsl(c, a, Float.parseFloat(rule[3]), Float.parseFloat(rule[4]));
                }
                break;
            default:
                break;
        }
    }

    private static void hsl(float[] c, float hue, float sat, float light) {
        float max = Math.max(c[0], Math.max(c[1], c[2])), min = Math.min(c[0], Math.min(c[1], c[2]));
        float l = (max + min) / 2f, s = 0f, h = 0f, d = max - min;
        if (d > 0f) {
            s = d / (1f - Math.abs(2f * l - 1f));
            if (max == c[0]) h = ((c[1] - c[2]) / d + 6f) % 6f;
            else if (max == c[1]) h = (c[2] - c[0]) / d + 2f;
            else h = (c[0] - c[1]) / d + 4f;
            h /= 6f;
        }
        h = ((h + hue) % 1f + 1f) % 1f;
        s = clamp(s * (1f + sat));
        l = clamp(light > 0f ? l + (1f - l) * light : l * (1f + light));
        float chroma = (1f - Math.abs(2f * l - 1f)) * s;
        float x = chroma * (1f - Math.abs((h * 6f) % 2f - 1f));
        float m = l - chroma / 2f;
        int sector = (int) (h * 6f) % 6;
        float r = sector == 0 || sector == 5 ? chroma : sector == 1 || sector == 4 ? x : 0f;
        float g = sector == 1 || sector == 2 ? chroma : sector == 0 || sector == 3 ? x : 0f;
        float b = sector == 3 || sector == 4 ? chroma : sector == 2 || sector == 5 ? x : 0f;
        c[0] = r + m;
        c[1] = g + m;
        c[2] = b + m;
    }
}
