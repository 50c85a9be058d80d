/*
 * Lazily created singleton holding the settings used to customize the capture screen. The
 * constructor sets defaults for flags, margins, ratios, alpha values, camera id and orientation.
 * After each default it calls notifyCustomizeChanged, which broadcasts a "customizeActivity"
 * intent through DocumentReader's context so listeners can pick up the change.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.widget.ImageView;

public class ParamsCustomization {
    private static ParamsCustomization instance = null;
    
    public static ParamsCustomization getInstance(){
        if (instance == null) instance = new ParamsCustomization();
        return instance;
    }

    /**
     * Each default is followed by its own broadcast, so creating the instance sends fifteen
     * broadcasts when DocumentReader has a context. The first call to getInstance therefore also
     * touches DocumentReader.getInstance.
     */
    private ParamsCustomization(){
        logoEnabled = true;
        notifyCustomizeChanged();

        flashEnabled = true;
        notifyCustomizeChanged();

        soundEnabled = false;
        notifyCustomizeChanged();

        cameraId = 0;
        notifyCustomizeChanged();

        orientation = 0;
        notifyCustomizeChanged();

        vibrationEnabled = true;
        notifyCustomizeChanged();

        tipsEnabled = true;
        notifyCustomizeChanged();

        // All four margins default to -1 and both ratios to 0.0. Those are the values code reading
        // these fields sees until something sets them.
        topMargin = -1;
        notifyCustomizeChanged();

        bottomMargin = -1;
        notifyCustomizeChanged();

        leftMargin = -1;
        notifyCustomizeChanged();

        rightMargin = -1;
        notifyCustomizeChanged();

        widthRatio = 0.0;
        notifyCustomizeChanged();

        heightRatio = 0.0;
        notifyCustomizeChanged();

        frameAlpha = 25;
        notifyCustomizeChanged();

        overlayAlpha = 0.3f;
        notifyCustomizeChanged();
    }
    
    public final boolean isLogoEnabled() {
        return logoEnabled;
    }

    public final boolean isFlashEnabled() {
        return flashEnabled;
    }

    public final boolean isSoundEnabled() {
        return soundEnabled;
    }

    public final boolean isVibrationEnabled() {
        return vibrationEnabled;
    }

    public final boolean isTipsEnabled() {
        return tipsEnabled;
    }

    /**
     * The change is announced only when DocumentReader holds a context; with a null context it is
     * silently dropped.
     */
    public static void notifyCustomizeChanged(){
        Intent intent = new Intent("customizeActivity");
        Context context = DocumentReader.getInstance().context;
        if (context != null)
            context.sendBroadcast(intent);
    }
    
    /**
     * logoEnabled and flashEnabled are public, so they can be assigned directly, but such writes
     * send no broadcast.
     */
    public boolean logoEnabled;

    public boolean flashEnabled;

    private boolean soundEnabled;

    private boolean vibrationEnabled;

    private boolean tipsEnabled;

    int topMargin;

    int bottomMargin;

    int rightMargin;

    int leftMargin;

    double widthRatio;

    double heightRatio;

    int frameAlpha;

    /**
     * overlayAlpha is a float defaulting to 0.3, while frameAlpha is an int defaulting to 25, so
     * the two use different scales.
     */
    float overlayAlpha;

    int cameraId;

    int orientation;

    /**
     * This field and the ones below are not set by the constructor, so they start as null, or as 0
     * for the two colors.
     */
    Matrix frameMatrix;

    Typeface titleTypeface;

    Typeface subtitleTypeface;

    Matrix logoMatrix;

    Matrix overlayMatrix;

    String cancelText;

    int titleColor;

    int backgroundColor;

    ImageView.ScaleType backgroundScaleType;

    String headerText;

    String footerText;

    String subtitleText;

    String messageText;

    String dialogText;

    String buttonText;

    String cancelBtnText;

    String actionLabel;

    String hintText;

    ImageView.ScaleType logoScaleType;

    ImageView.ScaleType frameScaleType;
}
