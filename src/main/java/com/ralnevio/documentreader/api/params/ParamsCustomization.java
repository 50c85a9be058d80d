package com.ralnevio.documentreader.api.params;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * UI customization for the camera screen. Most values are boxed and left null by the constructor;
 * null means no value was set. Changes made through edit() reach this object only on apply().
 */
public class ParamsCustomization {
    public String status;
    public String resultStatus;

    public String statusTextColor;
    public String cameraFrameDefaultColor;
    public String cameraFrameActiveColor;

    public Integer cameraFrameBorderWidth;
    public Integer cameraFrameLineLength;
    public Integer cameraFrameShapeType;
    public Integer activityIndicatorSize;
    public Integer resultStatusTextSize;
    public Integer statusTextSize;
    public String activityIndicatorColor;

    public String statusBackgroundColor;
    public String resultStatusBackgroundColor;

    public String resultStatusTextColor;

    public SpannableString customLabelStatus;

    public Typeface statusTextFont;
    public Typeface resultStatusTextFont;

    public boolean showStatusMessages;
    public boolean showResultStatusMessages;

    public boolean showBackgroundMask;
    public boolean showHelpAnimation;
    public boolean showNextPageAnimation;

    public Paint.Cap cameraFrameLineCap;
    public Integer cameraFrameOffsetWidth;

    public Float customStatusPositionMultiplier;

    public Float statusPositionMultiplier;
    public Float resultStatusPositionMultiplier;
    public Float cameraFramePortraitAspectRatio;
    public Float cameraFrameLandscapeAspectRatio;
    public Float cameraFrameVerticalPositionMultiplier;

    public Float backgroundMaskAlpha;
    public Drawable borderBackgroundImage;
    /**
     * Read and written through getCameraFrameCornerRadius and setCameraFrameCornerRadius despite
     * the Default suffix. Renaming it means updating copyFields and both accessors.
     */
    public Float cameraFrameCornerRadiusDefault;
    public Drawable helpAnimationImageDrawable;
    public Matrix helpAnimationImageMatrix;
    public android.widget.ImageView.ScaleType helpAnimationImageScaleType;
    public Drawable multipageAnimationBackImage;
    public Matrix multipageAnimationBackImageMatrix;
    public android.widget.ImageView.ScaleType multipageAnimationBackImageScaleType;
    public Drawable multipageAnimationFrontImage;
    public Matrix multipageAnimationFrontImageMatrix;
    public android.widget.ImageView.ScaleType multipageAnimationFrontImageScaleType;
    public String multipageButtonBackgroundColor;
    /**
     * The editor has no setters for the hologram fields; they are set on the object or on edited
     * directly.
     */
    public Drawable hologramAnimationImage;
    public Float hologramAnimationPositionMultiplier;
    public Matrix hologramAnimationImageMatrix;
    public android.widget.ImageView.ScaleType hologramAnimationImageScaleType;
    public Drawable torchImageOnDrawable;
    public Drawable torchImageOffDrawable;
    public Drawable closeButtonDrawable;
    public Drawable captureButtonDrawable;
    public Drawable changeFrameCollapseButtonDrawable;
    public Drawable changeFrameExpandButtonDrawable;
    public Drawable cameraSwitchButtonDrawable;

    public Float toolbarSize;

    public String tintColor;

    @Nullable
    public JSONObject uiCustomizationLayer;
    @Nullable
    public String cameraPreviewBackgroundColor;

    /**
     * Only these fields get defaults; every other boxed or object field starts null and every
     * other boolean false.
     */
    public ParamsCustomization() {
        this.backgroundMaskAlpha = 0.3f;
        this.cameraFrameLineCap = Paint.Cap.ROUND;
        this.cameraFrameLineLength = 25;
        this.cameraFrameShapeType = 0;
        this.cameraFrameCornerRadiusDefault = 10.f;
        this.customStatusPositionMultiplier = 1.f;
        this.hologramAnimationPositionMultiplier = 1.f;

        this.showStatusMessages = true;
        this.showResultStatusMessages = true;

        this.showBackgroundMask = true;
        this.showHelpAnimation = false;
        this.showNextPageAnimation = true;
    }

    /**
     *  Allows to set UI elements to be customized at runtime
     *  @return Instance of {@link CustomizationEditor} to set UI params
     */
    public CustomizationEditor edit(){
        // The editor works on a fresh instance that starts from constructor defaults and then
        // takes every field from this. This object changes only when apply() runs.
        CustomizationEditor customizationEditor = new CustomizationEditor();
        customizationEditor.original = this;
        customizationEditor.edited = new ParamsCustomization();
        // copyFields is static; calling it through the instance is the same as
        // CustomizationEditor.copyFields.
        customizationEditor.copyFields(customizationEditor.edited, this);
        return customizationEditor;
    }

    public String getActivityIndicatorColor() {
        return activityIndicatorColor;
    }

    public Integer getActivityIndicatorSize() {
        return activityIndicatorSize;
    }
    /**
     * Opacity for background mask over the camera preview
     * Default: 0.3.
     */
    public Float getBackgroundMaskAlpha() {
        return backgroundMaskAlpha;
    }
    /**
     * Border drawable for the border of scanning area
     */
    public Drawable getBorderBackgroundImage() {
        return borderBackgroundImage;
    }
    /**
     * Color for the active state of the guiding border
     */
    public String getCameraFrameActiveColor() {
        return cameraFrameActiveColor;
    }
    /**
     * Width of the guiding border
     */
    public Integer getCameraFrameBorderWidth() {
        return cameraFrameBorderWidth;
    }
    /**
     * Radius coefficient of the guiding border
     * Default: 10.
     */
    public Float getCameraFrameCornerRadius() {
        return cameraFrameCornerRadiusDefault;
    }
    /**
     * Color for the default state of the guiding border
     */
    public String getCameraFrameDefaultColor() {
        return cameraFrameDefaultColor;
    }
    /**
     * Aspect ratio of the camera frame in landscape
     */
    public Float getCameraFrameLandscapeAspectRatio() {
        return cameraFrameLandscapeAspectRatio;
    }
    /**
     * Line cap type of the guiding border
     * Default Paint.Cap.ROUND.
     */
    public Paint.Cap getCameraFrameLineCap() {
        return cameraFrameLineCap;
    }
    /**
     * Line length coefficient of the guiding border
     * Default: 25.
     */
    public Integer getCameraFrameLineLength() {
        return cameraFrameLineLength;
    }
    /**
     * Broadening of guiding borders in px
     */
    public Integer getCameraFrameOffsetWidth() {
        return cameraFrameOffsetWidth;
    }
    /**
     * Aspect ratio of the camera frame in portrait
     */
    public Float getCameraFramePortraitAspectRatio() {
        return cameraFramePortraitAspectRatio;
    }
    /**
     * Type of border: rectangle or L-shaped
     * Default 0.
     */
    public Integer getCameraFrameShapeType() {
        return cameraFrameShapeType;
    }
    /**
     * Vertical position for the border of scanning area, ranges from 0.0 to 1.0 (central position)
     */
    public Float getCameraFrameVerticalPositionMultiplier() {
        return cameraFrameVerticalPositionMultiplier;
    }
    /**
     * Background color of the camera preview
     */
    @Nullable
    public String getCameraPreviewBackgroundColor() {
        return cameraPreviewBackgroundColor;
    }
    /**
     * Drawable for the camera switch button
     */
    public Drawable getCameraSwitchButtonDrawable() {
        return cameraSwitchButtonDrawable;
    }
    /**
     * Drawable for Capture button
     */
    public Drawable getCaptureButtonDrawable() {
        return captureButtonDrawable;
    }

    public Drawable getChangeFrameCollapseButtonDrawable() {
        return changeFrameCollapseButtonDrawable;
    }

    public Drawable getChangeFrameExpandButtonDrawable() {
        return changeFrameExpandButtonDrawable;
    }
    /**
     * Drawable for the Close button
     */
    public Drawable getCloseButtonDrawable() {
        return closeButtonDrawable;
    }
    /**
     * Text of image status label
     */
    public SpannableString getCustomLabelStatus() {
        return customLabelStatus;
    }
    /**
     * Custom status position (vertical) on the screen
     * Default 1.0.
     */
    public Float getCustomStatusPositionMultiplier() {
        return customStatusPositionMultiplier;
    }
    /**
     * Image for document animation
     */
    public Drawable getHelpAnimationImageDrawable() {
        return helpAnimationImageDrawable;
    }
    /**
     * Matrix for the image used after selecting the document type
     */
    public Matrix getHelpAnimationImageMatrix() {
        return helpAnimationImageMatrix;
    }
    /**
     * Image scale type used for the image
     */
    public android.widget.ImageView.ScaleType getHelpAnimationImageScaleType() {
        return helpAnimationImageScaleType;
    }

    public Drawable getHologramAnimationImage() {
        return hologramAnimationImage;
    }

    public Matrix getHologramAnimationImageMatrix() {
        return hologramAnimationImageMatrix;
    }

    public android.widget.ImageView.ScaleType getHologramAnimationImageScaleType() {
        return hologramAnimationImageScaleType;
    }

    public Float getHologramAnimationPositionMultiplier() {
        return hologramAnimationPositionMultiplier;
    }
    /**
     * Image for multipage animation (back side of the previous document)
     */
    public Drawable getMultipageAnimationBackImage() {
        return multipageAnimationBackImage;
    }
    /**
     * Matrix for animation for multipage mode
     */
    public Matrix getMultipageAnimationBackImageMatrix() {
        return multipageAnimationBackImageMatrix;
    }
    /**
     * Image scale type used for animation in multipage mode
     */
    public android.widget.ImageView.ScaleType getMultipageAnimationBackImageScaleType() {
        return multipageAnimationBackImageScaleType;
    }
    /**
     * Image for multipage animation for multipage mode (front side of the next document)
     */
    public Drawable getMultipageAnimationFrontImage() {
        return multipageAnimationFrontImage;
    }
    /**
     * Matrix for next page animation for multipage mode
     */
    public Matrix getMultipageAnimationFrontImageMatrix() {
        return multipageAnimationFrontImageMatrix;
    }
    /**
     * Image scale type used for next page animation in multipage mode
     */
    public android.widget.ImageView.ScaleType getMultipageAnimationFrontImageScaleType() {
        return multipageAnimationFrontImageScaleType;
    }
    /**
     * Background color of multipage button
     */
    public String getMultipageButtonBackgroundColor() {
        return multipageButtonBackgroundColor;
    }

    public String getResultStatus() {
        return resultStatus;
    }
    /**
     * Background color for image result status label
     */
    public String getResultStatusBackgroundColor() {
        return resultStatusBackgroundColor;
    }
    /**
     * Vertical position of result status relative to the screen size.
     */
    public Float getResultStatusPositionMultiplier() {
        return resultStatusPositionMultiplier;
    }
    /**
     * Text color for image result status label
     */
    public String getResultStatusTextColor() {
        return resultStatusTextColor;
    }
    /**
     * Font for image result status label
     */
    public Typeface getResultStatusTextFont() {
        return resultStatusTextFont;
    }
    /**
     * Text size for image result status label
     */
    public Integer getResultStatusTextSize() {
        return resultStatusTextSize;
    }

    public String getStatus() {
        return status;
    }
    /**
     * Background color for image status label
     */
    public String getStatusBackgroundColor() {
        return statusBackgroundColor;
    }
    /**
     * Vertical position of status relative to the screen size.
     */
    public Float getStatusPositionMultiplier() {
        return statusPositionMultiplier;
    }
    /**
     * Text color for image status label
     */
    public String getStatusTextColor() {
        return statusTextColor;
    }
    /**
     * Font for image status label
     */
    public Typeface getStatusTextFont() {
        return statusTextFont;
    }
    /**
     * Text size for image status label
     */
    public Integer getStatusTextSize() {
        return statusTextSize;
    }

    public String getTintColor() {
        return tintColor;
    }
    /**
     * Size of the toolbar
     */
    public Float getToolbarSize() {
        return toolbarSize;
    }
    /**
     * Drawable for the torch button in the off state
     */
    public Drawable getTorchImageOffDrawable() {
        return torchImageOffDrawable;
    }
    /**
     * Drawable for the torch button in the on state
     */
    public Drawable getTorchImageOnDrawable() {
        return torchImageOnDrawable;
    }

    /**
     * @return JSON description of custom layer
     */
    @Nullable
    public JSONObject getUiCustomizationLayer() {
        return uiCustomizationLayer;
    }

    /**
     * Whether background mask visibility /document frame is shown
     */
    public boolean isShowBackgroundMask() {
        return showBackgroundMask;
    }

    /**
     * Determines if the document example images are shown while capturing
     */
    public boolean isShowHelpAnimation() {
        return showHelpAnimation;
    }
    /**
     * Determines if the animation of the turning the document should be shown after each page in multipage mode
     */
    public boolean isShowNextPageAnimation() {
        return showNextPageAnimation;
    }

    public boolean isShowResultStatusMessages() {
        return showResultStatusMessages;
    }

    public boolean isShowStatusMessages() {
        return showStatusMessages;
    }

    /**
     * No constructor sets original or edited; only edit() fills them. An editor created with new
     * has both null, so its setters and apply() throw NullPointerException.
     */
    public static class CustomizationEditor {
        public ParamsCustomization original, edited;

        /**
         * Shallow copy: Drawable, Matrix, Typeface, SpannableString and JSONObject values are
         * shared, so mutating one through edited also changes original before apply(). A field
         * left out here is lost on apply(). Arguments are (target, source).
         */
        public static void copyFields(ParamsCustomization edited, ParamsCustomization original) {
            edited.customLabelStatus = original.getCustomLabelStatus();
            edited.activityIndicatorColor = original.getActivityIndicatorColor();
            edited.activityIndicatorSize = original.getActivityIndicatorSize();
            edited.backgroundMaskAlpha = original.getBackgroundMaskAlpha();
            edited.borderBackgroundImage = original.getBorderBackgroundImage();
            edited.cameraFrameActiveColor = original.getCameraFrameActiveColor();
            edited.cameraFrameBorderWidth = original.getCameraFrameBorderWidth();
            // Field and getter names differ; both hold the corner radius.
            edited.cameraFrameCornerRadiusDefault = original.getCameraFrameCornerRadius();
            edited.cameraFrameDefaultColor = original.getCameraFrameDefaultColor();
            edited.cameraFrameLandscapeAspectRatio = original.getCameraFrameLandscapeAspectRatio();
            edited.cameraFrameLineCap = original.getCameraFrameLineCap();
            edited.cameraFrameLineLength = original.getCameraFrameLineLength();
            edited.cameraFramePortraitAspectRatio = original.getCameraFramePortraitAspectRatio();
            edited.cameraFrameShapeType = original.getCameraFrameShapeType();
            edited.cameraFrameVerticalPositionMultiplier = original.getCameraFrameVerticalPositionMultiplier();
            edited.cameraFrameOffsetWidth = original.getCameraFrameOffsetWidth();
            edited.customStatusPositionMultiplier = original.getCustomStatusPositionMultiplier();
            edited.helpAnimationImageDrawable = original.getHelpAnimationImageDrawable();
            edited.helpAnimationImageMatrix = original.getHelpAnimationImageMatrix();
            edited.helpAnimationImageScaleType = original.getHelpAnimationImageScaleType();
            edited.multipageAnimationBackImage = original.getMultipageAnimationBackImage();
            edited.multipageAnimationBackImageMatrix = original.getMultipageAnimationBackImageMatrix();
            edited.multipageAnimationBackImageScaleType = original.getMultipageAnimationBackImageScaleType();
            edited.multipageAnimationFrontImage = original.getMultipageAnimationFrontImage();
            edited.multipageAnimationFrontImageMatrix = original.getMultipageAnimationFrontImageMatrix();
            edited.multipageAnimationFrontImageScaleType = original.getMultipageAnimationFrontImageScaleType();
            edited.multipageButtonBackgroundColor = original.getMultipageButtonBackgroundColor();
            edited.resultStatus = original.getResultStatus();
            edited.resultStatusBackgroundColor = original.getResultStatusBackgroundColor();
            edited.showResultStatusMessages = original.isShowResultStatusMessages();
            edited.resultStatusPositionMultiplier = original.getResultStatusPositionMultiplier();
            edited.resultStatusTextColor = original.getResultStatusTextColor();
            edited.resultStatusTextFont = original.getResultStatusTextFont();
            edited.resultStatusTextSize = original.getResultStatusTextSize();
            edited.status = original.getStatus();
            edited.showBackgroundMask = original.isShowBackgroundMask();
            edited.showHelpAnimation = original.isShowHelpAnimation();
            edited.showNextPageAnimation = original.isShowNextPageAnimation();
            edited.showStatusMessages = original.isShowStatusMessages();
            edited.statusPositionMultiplier = original.getStatusPositionMultiplier();
            edited.statusTextColor = original.getStatusTextColor();
            edited.statusBackgroundColor = original.getStatusBackgroundColor();
            edited.statusTextFont = original.getStatusTextFont();
            edited.statusTextSize = original.getStatusTextSize();
            edited.tintColor = original.getTintColor();
            edited.hologramAnimationImage = original.getHologramAnimationImage();
            edited.hologramAnimationPositionMultiplier = original.getHologramAnimationPositionMultiplier();
            edited.hologramAnimationImageScaleType = original.getHologramAnimationImageScaleType();
            edited.hologramAnimationImageMatrix = original.getHologramAnimationImageMatrix();
            edited.torchImageOnDrawable = original.getTorchImageOnDrawable();
            edited.torchImageOffDrawable = original.getTorchImageOffDrawable();
            edited.closeButtonDrawable = original.getCloseButtonDrawable();
            edited.captureButtonDrawable = original.getCaptureButtonDrawable();
            edited.changeFrameCollapseButtonDrawable = original.getChangeFrameCollapseButtonDrawable();
            edited.changeFrameExpandButtonDrawable = original.getChangeFrameExpandButtonDrawable();
            edited.cameraSwitchButtonDrawable = original.getCameraSwitchButtonDrawable();
            edited.toolbarSize = original.getToolbarSize();

            // The JSONObject is shared, not copied.
            edited.uiCustomizationLayer = original.getUiCustomizationLayer();
            edited.cameraPreviewBackgroundColor = original.getCameraPreviewBackgroundColor();
        }

        /**
         * Saves changes to Customization
         */
        public void apply() {
            // Overwrites every field of original, including ones changed directly on original
            // after edit().
            copyFields(original, edited);
        }

        /**
         * Sets opacity for background mask over the camera preview
         * @param backgroundMaskAlpha opacity value
         * @return Instance of editor
         */
        public CustomizationEditor setBackgroundMaskAlpha(Float backgroundMaskAlpha) {
            // Null is stored as is, replacing the 0.3 default. No range check is made.
            edited.backgroundMaskAlpha = backgroundMaskAlpha;
            return this;
        }

        public CustomizationEditor setCameraFrameActiveColor(String cameraFrameActiveColor) {
            edited.cameraFrameActiveColor = cameraFrameActiveColor;
            return this;
        }

        public CustomizationEditor setCameraFrameBorderWidth(Integer cameraFrameBorderWidth) {
            edited.cameraFrameBorderWidth = cameraFrameBorderWidth;
            return this;
        }

        public CustomizationEditor setCameraFrameCornerRadius(Float cameraFrameCornerRadius) {
            // Writes the field behind getCameraFrameCornerRadius.
            edited.cameraFrameCornerRadiusDefault = cameraFrameCornerRadius;
            return this;
        }

        public CustomizationEditor setCameraFrameDefaultColor(String cameraFrameDefaultColor) {
            edited.cameraFrameDefaultColor = cameraFrameDefaultColor;
            return this;
        }

        public CustomizationEditor setCameraFrameLineCap(Paint.Cap cameraFrameLineCap) {
            edited.cameraFrameLineCap = cameraFrameLineCap;
            return this;
        }

        public CustomizationEditor setCameraFrameLineLength(Integer cameraFrameLineLength) {
            edited.cameraFrameLineLength = cameraFrameLineLength;
            return this;
        }

        public CustomizationEditor setCameraFrameOffsetWidth(Integer cameraFrameOffsetWidth) {
            edited.cameraFrameOffsetWidth = cameraFrameOffsetWidth;
            return this;
        }

        public CustomizationEditor setCameraFrameShapeType(Integer cameraFrameShapeType) {
            edited.cameraFrameShapeType = cameraFrameShapeType;
            return this;
        }

        /**
         * Set result status label background color
         * @param resultStatusBackgroundColor string color in format #AARRGGBB
         * @return Instance of editor
         */
        public CustomizationEditor setResultStatusBackgroundColor(String resultStatusBackgroundColor) {
            // The string is stored without parsing or validation.
            edited.resultStatusBackgroundColor = resultStatusBackgroundColor;
            return this;
        }

        /**
         * Set result status label multiplier ratio
         * @param resultStatusPositionMultiplier float value between 0 and 1.0. 0 is top position of the screen, 1.0 is bottom.
         * @return Instance of editor
         */
        public CustomizationEditor setResultStatusPositionMultiplier(Float resultStatusPositionMultiplier) {
            // No range check; values outside 0 to 1.0 are stored as given.
            edited.resultStatusPositionMultiplier = resultStatusPositionMultiplier;
            return this;
        }
        /**
         * Set result status label text color
         * @param resultStatusTextColor string color in format #AARRGGBB
         * @return Instance of editor
         */
        public CustomizationEditor setResultStatusTextColor(String resultStatusTextColor) {
            edited.resultStatusTextColor = resultStatusTextColor;
            return this;
        }

        /**
         * Set result status label font
         * @param resultStatusTextFont Typeface
         * @return Instance of editor
         */
        public CustomizationEditor setResultStatusTextFont(Typeface resultStatusTextFont) {
            edited.resultStatusTextFont = resultStatusTextFont;
            return this;
        }

        /**
         * Set result status label text size
         * @param resultStatusTextSize integer value
         * @return Instance of editor
         */
        public CustomizationEditor setResultStatusTextSize(Integer resultStatusTextSize) {
            edited.resultStatusTextSize = resultStatusTextSize;
            return this;
        }
        /**
         * @return Instance of editor
         */
        public CustomizationEditor setShowBackgroundMask(boolean showBackgroundMask) {
            // Only the editor copy changes until apply().
            edited.showBackgroundMask = showBackgroundMask;
            return this;
        }
        /**
         * Set should we show help animation
         * @param showHelpAnimation boolean value
         * @return Instance of editor
         */
        public CustomizationEditor setShowHelpAnimation(boolean showHelpAnimation) {
            edited.showHelpAnimation = showHelpAnimation;
            return this;
        }
        /**
         * Set should we show result status label
         * @param showResultStatusMessages boolean value
         * @return Instance of editor
         */
        public CustomizationEditor setShowResultStatusMessages(boolean showResultStatusMessages) {
            edited.showResultStatusMessages = showResultStatusMessages;
            return this;
        }
        /**
         * Set should we show status label
         * @param showStatusMessages boolean value
         * @return Instance of editor
         */
        public CustomizationEditor setShowStatusMessages(boolean showStatusMessages) {
            edited.showStatusMessages = showStatusMessages;
            return this;
        }

        public CustomizationEditor setStatusBackgroundColor(String statusBackgroundColor) {
            edited.statusBackgroundColor = statusBackgroundColor;
            return this;
        }
        /**
         * Set status label top position ratio
         * @param statusPositionMultiplier float value between 0 and 1.0. 0 is top position of the screen, 1.0 is bottom.
         * @return Instance of editor
         */
        public CustomizationEditor setStatusPositionMultiplier(Float statusPositionMultiplier) {
            // No range check; values outside 0 to 1.0 are stored as given.
            edited.statusPositionMultiplier = statusPositionMultiplier;
            return this;
        }
        /**
         * Set status label text color
         * @param statusTextColor string color in format #AARRGGBB
         * @return Instance of editor
         */
        public CustomizationEditor setStatusTextColor(String statusTextColor) {
            // The string is stored without parsing or validation.
            edited.statusTextColor = statusTextColor;
            return this;
        }

        /**
         * Set status label font
         * @param statusTextFont Typeface
         * @return Instance of editor
         */
        public CustomizationEditor setStatusTextFont(Typeface statusTextFont) {
            edited.statusTextFont = statusTextFont;
            return this;
        }
        /**
         * Set status label text size
         * @param statusTextSize integer value
         * @return Instance of editor
         */
        public CustomizationEditor setStatusTextSize(Integer statusTextSize) {
            edited.statusTextSize = statusTextSize;
            return this;
        }

        /**
         * Set toolbar size
         * @param toolbarSize float value
         * @return Instance of editor
         */
        public CustomizationEditor setToolbarSize(Float toolbarSize) {
            // Null is accepted, after which getToolbarSize returns null.
            edited.toolbarSize = toolbarSize;
            return this;
        }
    }
}
