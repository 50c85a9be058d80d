/*
 * Resolves the color, size and drawable settings of the shared customization into values the
 * camera UI can apply directly. Each setting falls back to a default when it is missing or cannot
 * be parsed. The activity indicator color falls back to the tint color, which in turn falls back
 * to the reg_purple resource.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.ralnevio.common.utils.RegulaLog;

abstract class ProxyParamsCustomization {

    public static int resolveCameraFrameDefaultColor() {
        String frameDefaultColor = DocumentReader.Instance().customization().getCameraFrameDefaultColor();
        // Null or empty strings and strings Color.parseColor rejects all give white; parseColor
        // accepts forms such as #RRGGBB and #AARRGGBB.
        if (frameDefaultColor == null || frameDefaultColor.isEmpty()) {
            return Color.WHITE;
        }

        try {
            return Color.parseColor(frameDefaultColor);
        } catch (Exception e) {
            RegulaLog.d(e);
            return Color.WHITE;
        }
    }

    public static int resolveActivityIndicatorColor(Context context) {
        // Starts from the tint color so a missing or invalid indicator color inherits it.
        int result = ProxyParamsCustomization.resolveTintColor(context);

        String color = DocumentReader.Instance().customization().getActivityIndicatorColor();
        if (color != null && !color.isEmpty()) {
            try {
                result = Color.parseColor(color);
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }

        return result;
    }

    public static int resolveActivityIndicatorSize(Context context) {
        Integer result = DocumentReader.Instance().customization().getActivityIndicatorSize();
        // The size is given in dp and converted to pixels, so 40 at density 2.0 gives 80; null or
        // non-positive sizes give 0.
        if (result != null && result > 0) {
            Resources r = context.getResources();
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, result, r.getDisplayMetrics());
        }
        return 0;
    }

    public static int resolveTintColor(Context context) {
        // The resource color is kept when no tint is set or it fails to parse.
        int result = context.getResources().getColor(R.color.reg_purple);

        String color = DocumentReader.Instance().customization().getTintColor();
        if (color != null && !color.isEmpty()) {
            try {
                result = Color.parseColor(color);
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }

        return result;
    }

    public static Drawable resolveTorchOnDrawable(Context context) {
        // The default drawable is loaded even when a custom one then replaces it.
        Drawable result = context.getResources().getDrawable(R.drawable.reg_flash_on);
        if (DocumentReader.Instance().customization().getTorchImageOnDrawable() != null) {
            result = DocumentReader.Instance().customization().getTorchImageOnDrawable();
        }
        return result;
    }

    public static Drawable resolveTorchOffDrawable(Context context) {
        // Same override rule as the torch-on drawable: a custom drawable, when set, replaces the
        // bundled one.
        Drawable result = context.getResources().getDrawable(R.drawable.reg_flash_off);
        if (DocumentReader.Instance().customization().getTorchImageOffDrawable() != null) {
            result = DocumentReader.Instance().customization().getTorchImageOffDrawable();
        }
        return result;
    }
}
