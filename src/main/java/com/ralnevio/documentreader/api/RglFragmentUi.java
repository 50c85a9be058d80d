/*
 * Runs a camera-screen overlay fragment. It inflates one of three layouts by orientation, binds
 * its buttons and touch surface to the host activity through UICallbacks, and offers setters that
 * restyle status labels, buttons, indicators and frame geometry. onCreate reads the size and
 * margins from the arguments, onCreateView inflates and binds every view, and onViewCreated sets
 * isViewCreated and calls onUiReady; most setters that touch views return early until that flag is
 * set. The framing rectangle passes from overlayFrameView's layout into previewMaskView through
 * getClippedFrameRect, either on the first layout or after drawFrame. The assist and flip
 * animations report their start and end through onAnimationShowing, and the static flipLock guards
 * isFlipAnimating.
 */
package com.ralnevio.documentreader.api;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.ralnevio.common.customization.CustomUiUtil;
import com.ralnevio.common.enums.LayoutOrientation;
import com.ralnevio.documentreader.api.internal.core.CoreDetailedScenario;
import com.ralnevio.documentreader.api.internal.helpers.AnimationHelper;
import com.ralnevio.documentreader.api.internal.utils.DrawRectangleView;
import com.ralnevio.documentreader.api.internal.utils.LayoutUtil;
import com.ralnevio.documentreader.api.internal.utils.PreviewMaskView;

import org.json.JSONObject;

public class RglFragmentUi extends Fragment {
    /**
     * Full-size touch surface: it records each touch point and later draws the autofocus square
     * there through drawAutoFocusRect.
     */
    public DrawRectangleView overlayFocusView;
    public ImageView assistAnimationImage, flipOutAnimationImage, flipInAnimationImage, hologramAnimationImage,
            batteryImage, bleStateImage, customFrameImage;
    public ImageButton lightButton, exitButton, captureButton, changeFrameButton, swapCameraButton, skipPageButton;
    public ProgressBar loadingProgressBar;
    public TextView metaDataLabel, currentStatusText, mainStatusText, customStatusText;
    public View regulaLogoLayout;
    public PreviewMaskView previewMaskView;
    public Guideline uiGuideline;
    public ConstraintLayout uiAnimationView, uiCustomLayout, uiCustomBackLayout, previewLayout, overlayFrameView;

    /**
     * Contract the host activity must implement, because onAttach casts getActivity() to it; an
     * activity without it makes attach throw ClassCastException.
     */
    public interface UICallbacks {
        void onUiReady();

        void onButtonClicked(int id);

        void onFragmentTouchEvent(MotionEvent event);

        void onAnimationShowing(boolean status);
    }

    /**
     * Set in onAttach and cleared in onDetach; every call site checks for null, so events that
     * arrive after detach are dropped.
     */
    public UICallbacks callbacks;
    /**
     * Last touch position in overlayFocusView's own pixel coordinates, written by the touch
     * listener and read by drawAutoFocusRect.
     */
    public int touchX, touchY;
    /**
     * Size the assist image scales toward; while both stay 0 the computed scale is 0, which the
     * clamp in showAssistAnimation raises to 1.
     */
    public int targetWidth, targetHeight;
    /**
     * A value of -1 makes drawFrame derive the multiplier once from where the main status label is
     * actually laid out.
     */
    public double statusPositionMultiplier;
    public double resultStatusPositionMultiplier;
    public double customStatusPositionMultiplier;
    public CoreDetailedScenario selectedScenario;
    /**
     * Filled from the fragment arguments in onCreate; orientation 0 is the portrait layout, 2 and
     * 1 select the right and left landscape layouts.
     */
    public int width, height, bottomMargin, topMargin, orientation;

    public int multipageButtonBackgroundColor;
    public boolean isFullScreenPreview;
    /**
     * Set true in onViewCreated and never reset in this class; it guards most setters against
     * views that are not yet bound.
     */
    public boolean isViewCreated;
    public boolean doublePageSpread = false;

    /**
     * True from the start of showFlipAnimation until the flip-in set ends; while it is true
     * showAssistAnimation refuses to start. Writes go through flipLock.
     */
    public boolean isFlipAnimating;
    public int cameraFrameOffsetWidth;
    public int cameraFrameBorderWidth;
    /**
     * Defaults of 10 for the corner radius and 1 for the shape type hold until the matching
     * setters below replace them.
     */
    public float cameraFrameCornerRadiusDefault = 10;
    public float frameSpacing;
    public int cameraFrameLineLength;
    public double cameraFrameVerticalPositionMultiplier;
    public int cameraFrameOffsetHeight;
    public int cameraPreviewWidth;
    public int cameraPreviewHeight;
    public int cameraFrameShapeType = 1;
    public Paint.Cap cameraFrameLineCap;
    public Drawable borderBackgroundImage;


    /**
     * Shared by all six toolbar buttons and also reached through customUiClickListener via
     * callOnClick, so the host only ever sees the ids of the built-in buttons.
     */
    public final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (callbacks != null) {
                callbacks.onButtonClicked(view.getId());
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        callbacks = (UICallbacks) getActivity();
        // getDimension returns the dimension already converted to pixels for the current display.
        frameSpacing = getResources().getDimension(R.dimen.reg_frame_spacing);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every value stays 0, so the portrait layout is used and no rotated
        // layout params are applied.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            orientation = bundle.getInt("Orientation", 0);
            width = bundle.getInt("Width", 0);
            height = bundle.getInt("Height", 0);
            bottomMargin = bundle.getInt("Bottom", 0);
            bundle.getInt("Left", 0);
            bundle.getInt("Right", 0);
            topMargin = bundle.getInt("Top", 0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int layoutId = R.layout.ui_layout;

        // Chooses the layout by orientation: 2 gives the right-landscape file, 1 the left one, and
        // anything else keeps the portrait file.
        if (orientation == 2)
            layoutId = R.layout.ui_layout_land_right;
        else if (orientation == 1)
            layoutId = R.layout.ui_layout_land_left;

        View mainView = inflater.inflate(layoutId, container, false);
        // Rotates the whole inflated tree by the negated degree value that LayoutOrientation gives
        // for this orientation.
        mainView.setRotation(-LayoutOrientation.getDegreeValue(orientation));

        if (orientation != 0) {
            // For rotated layouts the params swap width and height. A root of 1920 by 1080 built
            // for a 1080 by 1920 area fills that area once it is turned about its centre, and
            // CENTER_IN_PARENT keeps that centre on the parent's centre. The top and bottom insets
            // go into the left and right slots because the axes are swapped.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(height, width);
            int delta = Math.abs(height - width) / 2;
            layoutParams.setMargins(topMargin, 0, bottomMargin, 0);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mainView.setLayoutParams(layoutParams);
        }


        // The listener setup below dereferences these views at once, so each of the three layouts
        // has to contain every id looked up here.
        uiAnimationView = mainView.findViewById(R.id.uiAnimationView);
        uiCustomLayout = mainView.findViewById(R.id.uiCustomLayout);
        uiCustomBackLayout = mainView.findViewById(R.id.uiCustomBackLayout);
        loadingProgressBar = mainView.findViewById(R.id.loadingPb);
        mainStatusText = mainView.findViewById(R.id.mainStatusTv);
        currentStatusText = mainView.findViewById(R.id.currentStatusTv);
        customStatusText = mainView.findViewById(R.id.customStatusTv);
        flipOutAnimationImage = mainView.findViewById(R.id.flipOutAnimation);
        flipInAnimationImage = mainView.findViewById(R.id.flipInAnimation);
        assistAnimationImage = mainView.findViewById(R.id.assistAnimationIv);
        customFrameImage = mainView.findViewById(R.id.customFrameDrawable);
        hologramAnimationImage = mainView.findViewById(R.id.hologramAnimationIv);
        lightButton = mainView.findViewById(R.id.lightBtn);
        exitButton = mainView.findViewById(R.id.exitBtn);
        captureButton = mainView.findViewById(R.id.captureBtn);
        changeFrameButton = mainView.findViewById(R.id.changeFrameBtn);
        swapCameraButton = mainView.findViewById(R.id.swapCameraBtn);
        skipPageButton = mainView.findViewById(R.id.skipPageBtn);
        ConstraintLayout backgroundLayout = mainView.findViewById(R.id.backgroundLayout);
        overlayFocusView = mainView.findViewById(R.id.overlayFocusView);
        overlayFrameView = mainView.findViewById(R.id.overlayFrameView);
        previewLayout = mainView.findViewById(R.id.previewLayout);
        previewMaskView = mainView.findViewById(R.id.previewMaskView);
        batteryImage = mainView.findViewById(R.id.batteryIv);
        bleStateImage = mainView.findViewById(R.id.bleStateIv);
        regulaLogoLayout = mainView.findViewById(R.id.regulaLogoLayout);
        metaDataLabel = mainView.findViewById(R.id.metaDataLabel);
        uiGuideline = mainView.findViewById(R.id.uiGuideLine);

        skipPageButton.setOnClickListener(buttonClickListener);
        lightButton.setOnClickListener(buttonClickListener);
        exitButton.setOnClickListener(buttonClickListener);
        captureButton.setOnClickListener(buttonClickListener);
        changeFrameButton.setOnClickListener(buttonClickListener);
        swapCameraButton.setOnClickListener(buttonClickListener);

        // The overlay draws nothing visible until drawAutoFocusRect gives it a real colour.
        overlayFocusView.setDrawingColor(Color.TRANSPARENT);
        // Stores the touch point before forwarding the event, so a host that reacts by calling
        // drawAutoFocusRect already has fresh coordinates.
        overlayFocusView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RglFragmentUi.this.touchX = (int) event.getX();
                RglFragmentUi.this.touchY = (int) event.getY();

                if (callbacks != null)
                    callbacks.onFragmentTouchEvent(event);

                // Returning true consumes the gesture, so this view keeps receiving the MOVE and
                // UP events that follow the DOWN.
                return true;
            }
        });

        // The helper is constructed with the hologram image view and not kept in a field.
        new AnimationHelper.Hologram(hologramAnimationImage);

        return mainView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference makes every later callback site skip its call, including
        // animation listeners that finish after detach.
        callbacks = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces the focus overlay to redraw when the fragment comes back to the foreground.
        overlayFocusView.invalidate();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting registers the one-shot layout listener after the current pass, so the mask is
        // set from the frame's next layout.
        view.post(new Runnable() {
            @Override
            public void run() {
                overlayFrameView.addOnLayoutChangeListener(layoutChangeListener);
            }
        });
        // The flag is set before onUiReady, so a host that calls setters from inside onUiReady
        // gets through their isViewCreated guard.
        isViewCreated = true;
        if (callbacks != null)
            callbacks.onUiReady();
    }

    /**
     * Runs once: it copies the frame bounds into the mask and then removes itself, so later
     * layouts only update the mask through drawFrame.
     */
    public final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
            previewMaskView.setRect(getClippedFrameRect());
            previewMaskView.invalidate();
            overlayFrameView.removeOnLayoutChangeListener(layoutChangeListener);
        }
    };

    /**
     * Views added by setUiCustomizationLayer carry Integer tags 1001 to 1006 that map to the
     * built-in buttons; callOnClick runs buttonClickListener on that real button, so the host
     * receives the built-in id. Views with other tags or with non-Integer tags do nothing.
     */
    public final View.OnClickListener customUiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            DocumentReader.Instance();
            if (view.getTag() instanceof Integer) {
                switch ((int) view.getTag()) {
                    case 1001:
                        exitButton.callOnClick();
                        break;
                    case 1002:
                        lightButton.callOnClick();
                        break;
                    case 1003:
                        captureButton.callOnClick();
                        break;
                    case 1004:
                        changeFrameButton.callOnClick();
                        break;
                    case 1006:
                        swapCameraButton.callOnClick();
                        break;
                    case 1005:
                        skipPageButton.callOnClick();
                        break;
                }
            }
        }
    };

    /**
     * Like most setters below, it does nothing before onViewCreated, so values sent earlier are
     * not kept for later.
     */
    public void setStatusText(String text) {
        if (!isViewCreated)
            return;

        mainStatusText.setText(text);
    }

    public void setResultStatusText(String statusText) {
        if (!isViewCreated)
            return;

        currentStatusText.setText(statusText);
    }

    public void setMetaDataText(String text) {
        if (!isViewCreated)
            return;

        // Setting the text also makes the label visible, so callers don't need a separate
        // setMetaDataVisibility call.
        metaDataLabel.setText(text);
        setMetaDataVisibility(true);
    }

    public void setMetaDataVisibility(boolean isVisible) {
        if (!isViewCreated)
            return;

        // INVISIBLE keeps the label's space in the layout, so hiding it doesn't move neighbouring
        // views.
        metaDataLabel.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBleUiVisible(boolean isVisible) {
        if (!isViewCreated)
            return;

        bleStateImage.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBatteryVisible(boolean isVisible) {
        if (!isViewCreated)
            return;

        batteryImage.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBackgroundMaskAlpha(float alpha) {
        if (!isViewCreated)
            return;

        // Maps a 0 to 1 fraction onto the 0 to 255 alpha range with truncation; for example 0.5
        // gives 127.
        previewMaskView.setBackgroundMaskAlpha((int) (255 * alpha));
    }

    public void setCloseButtonEnable(boolean isEnable) {
        if (!isViewCreated)
            return;

        exitButton.setEnabled(isEnable);
    }

    public void setLightButtonEnable(boolean isEnable) {
        if (!isViewCreated)
            return;

        lightButton.setEnabled(isEnable);
    }

    public void setCaptureBtnEnable(boolean isEnable) {
        if (!isViewCreated)
            return;

        captureButton.setEnabled(isEnable);
    }

    public void setSwapButtonEnable(boolean isEnabled) {
        if (!isViewCreated)
            return;

        swapCameraButton.setEnabled(isEnabled);
    }

    public void setBleStateColor(int color) {
        if (!isViewCreated)
            return;

        bleStateImage.setColorFilter(color);
    }

    public void setLightBtnVisible(boolean isVisible) {
        if (!isViewCreated)
            return;

        lightButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setFlipAnimationVisible(boolean isVisible) {
        if (!isViewCreated)
            return;

        // Stops any view Animation on the three images first, so a fill-after alpha from a flip
        // doesn't override the new visibility.
        flipOutAnimationImage.clearAnimation();
        flipInAnimationImage.clearAnimation();
        assistAnimationImage.clearAnimation();

        flipOutAnimationImage.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        flipInAnimationImage.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        assistAnimationImage.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCloseBtnVisible(boolean isVisible) {
        if (!isViewCreated)
            return;

        exitButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCaptureBtnVisible(boolean isVisible) {
        if (!isViewCreated)
            return;

        captureButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setChangeFrameBtnVisible(boolean isVisible) {
        if (!isViewCreated)
            return;

        changeFrameButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCameraSwapBtnVisible(boolean isVisible) {
        if (!isViewCreated)
            return;

        swapCameraButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSkipPageVisible(boolean isVisible) {
        if (!isViewCreated)
            return;

        skipPageButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void toggleLoadingInd(boolean isVisible) {
        if (!isViewCreated)
            return;

        // Unlike the other toggles, hiding uses GONE, so the progress bar gives up its layout
        // space.
        if (isVisible) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadingProgressBar.setVisibility(View.GONE);
        }
    }

    public void setCustomStatusText(SpannableString customStatusText) {
        if (!isViewCreated)
            return;

        // A null argument hides the label but leaves its previous text in place.
        if (customStatusText != null) {
            this.customStatusText.setText(customStatusText);
            this.customStatusText.setVisibility(View.VISIBLE);
        } else {
            this.customStatusText.setVisibility(View.INVISIBLE);
        }
    }

    public void setMessageVisibility(boolean isMain, int visibility) {
        if (!isViewCreated)
            return;

        // isMain chooses the main status label; false addresses the result status label.
        if (isMain) {
            mainStatusText.setVisibility(visibility);
        } else {
            //don't show when text is empty
            if (visibility == View.VISIBLE && (currentStatusText.getText().toString().isEmpty())) {

            } else {
                // Hiding always applies. Showing applies only when the label's text at call time
                // is not empty, so set the text with setResultStatusText before making it visible.
                currentStatusText.setVisibility(visibility);
            }
        }
    }

    public void setMessageSize(boolean isMain, int size) {
        if (!isViewCreated)
            return;

        if (isMain) {
            // The size is read in scaled pixels, so it follows the user's font-size setting.
            mainStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        } else
            currentStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setMessageColor(boolean isMain, int color) {
        if (!isViewCreated)
            return;

        if (isMain) {
            mainStatusText.setTextColor(color);
        } else
            currentStatusText.setTextColor(color);
    }

    public void setMessageBackColor(boolean isMain, int color) {
        if (!isViewCreated)
            return;

        if (isMain) {
            // Needs the label to have a background drawable; SRC replaces that drawable's colour
            // with the given colour.
            mainStatusText.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
        } else
            currentStatusText.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
    }

    public void setMessageTypeface(boolean isMain, Typeface typeface) {
        if (!isViewCreated)
            return;

        if (isMain) {
            mainStatusText.setTypeface(typeface);
        } else
            currentStatusText.setTypeface(typeface);
    }

    public void setProgressBarSize(int size) {
        // Sizes of zero or less are ignored; a positive size sets width and height in pixels. The
        // cast requires a ConstraintLayout parent.
        if (!isViewCreated || size <= 0)
            return;

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) loadingProgressBar.getLayoutParams();
        params.width = size;
        params.height = size;
        loadingProgressBar.setLayoutParams(params);
    }

    public void setProgressBarColor(int color) {
        if (!isViewCreated)
            return;

        // SRC_ATOP tints only the pixels the spinner already draws, keeping its shape and
        // transparency.
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setToolbarHeight(int size) {
        if (!isViewCreated)
            return;

        // Sets the five toolbar buttons to a square of this many pixels by editing their existing
        // layout params; the skip-page button is not included.
        captureButton.getLayoutParams().width = size;
        captureButton.getLayoutParams().height = size;

        lightButton.getLayoutParams().width = size;
        lightButton.getLayoutParams().height = size;

        swapCameraButton.getLayoutParams().width = size;
        swapCameraButton.getLayoutParams().height = size;

        exitButton.getLayoutParams().width = size;
        exitButton.getLayoutParams().height = size;

        changeFrameButton.getLayoutParams().width = size;
        changeFrameButton.getLayoutParams().height = size;
    }

    public void setCloseBtnImageDrawable(Drawable image) {
        if (!isViewCreated)
            return;

        exitButton.setImageDrawable(image);
    }

    public void setLightBtnImageDrawable(Drawable image) {
        if (!isViewCreated)
            return;

        lightButton.setImageDrawable(image);
    }

    public void setCaptureBtnImageDrawable(Drawable image) {
        if (!isViewCreated)
            return;

        captureButton.setImageDrawable(image);
    }

    public void setChangeFrameBtnImageDrawable(Drawable image) {
        if (!isViewCreated)
            return;

        changeFrameButton.setImageDrawable(image);
    }

    public void setCameraSwapBtnImageDrawable(Drawable image) {
        if (!isViewCreated)
            return;

        swapCameraButton.setImageDrawable(image);
    }

    public void setUiCustomizationLayer(JSONObject jsonUI) {
        // This method checks the layouts for null instead of isViewCreated. Both layers are
        // cleared on every call, so passing null only removes previously added custom views.
        if (uiCustomLayout == null || uiCustomBackLayout == null)
            return;

        uiCustomLayout.removeAllViews();
        uiCustomBackLayout.removeAllViews();
        if (jsonUI != null) {
            CustomUiUtil.addViewObjects(uiCustomLayout, uiCustomBackLayout, jsonUI, customUiClickListener);
        }
        uiCustomLayout.requestLayout();
        uiCustomBackLayout.requestLayout();
    }

    public void updateBatteryLevel(int level) {
        if (!isViewCreated)
            return;

        // Picks one of four icons by threshold: 76 and above gives 4, 51 to 75 gives 3, 26 to 50
        // gives 2, and anything lower, including negative values, gives 1. The icon is always made
        // visible afterwards.
        if (level >= 76) {
            batteryImage.setImageResource(R.drawable.battery_4);
        } else if (level >= 51) {
            batteryImage.setImageResource(R.drawable.battery_3);
        } else if (level >= 26) {
            batteryImage.setImageResource(R.drawable.battery_2);
        } else {
            batteryImage.setImageResource(R.drawable.battery_1);
        }
        batteryImage.setVisibility(View.VISIBLE);
    }

    public void setCameraPreviewSize(int degree, int w, int h) {
        // Any degree other than the one for orientation 0 swaps the axes; a 1920 by 1080 preview
        // at a rotated degree is stored as width 1080 and height 1920.
        if (degree != LayoutOrientation.getDegreeValue(0)) {
            cameraPreviewWidth = h;
            cameraPreviewHeight = w;
        } else {
            cameraPreviewWidth = w;
            cameraPreviewHeight = h;
        }
    }

    public void setIsFullScreenPreview(boolean isFullScreenPreview) {
        this.isFullScreenPreview = isFullScreenPreview;
    }

    public void setDoublePageSpread(Boolean doublePageSpread) {
        // A null Boolean is stored as false, which avoids an unboxing NullPointerException.
        this.doublePageSpread = doublePageSpread == null ? false : doublePageSpread;
    }

    public void setSelectedScenario(CoreDetailedScenario currentScenario) {
        this.selectedScenario = currentScenario;
    }

    public void setBorderBackgroundImage(Drawable borderBackgroundImage) {
        this.borderBackgroundImage = borderBackgroundImage;
    }

    public void setCameraFrameBorderWidth(int cameraFrameBorderWidth) {
        this.cameraFrameBorderWidth = cameraFrameBorderWidth;
    }

    public void setCameraFrameOffsetWidth(int cameraFrameOffsetWidth) {
        this.cameraFrameOffsetWidth = cameraFrameOffsetWidth;
    }

    public void setCameraFrameCornerRadius(float cameraFrameCornerRadiusDefault) {
        this.cameraFrameCornerRadiusDefault = cameraFrameCornerRadiusDefault;
    }

    public void setCameraFrameVerticalPositionMultiplier(double cameraFrameVerticalPositionMultiplier) {
        this.cameraFrameVerticalPositionMultiplier = cameraFrameVerticalPositionMultiplier;
    }

    public void setCameraFrameLineLength(int cameraFrameLineLength) {
        this.cameraFrameLineLength = cameraFrameLineLength;
    }

    public void setCameraFrameShapeType(int cameraFrameShapeType) {
        this.cameraFrameShapeType = cameraFrameShapeType;
    }

    public void setCameraFrameLineCap(Paint.Cap cameraFrameLineCap) {
        this.cameraFrameLineCap = cameraFrameLineCap;
    }

    public void setStatusPositionMultiplier(double statusPositionMultiplier) {
        this.statusPositionMultiplier = statusPositionMultiplier;
    }

    public void setResultStatusPositionMultiplier(double resultStatusPositionMultiplier) {
        this.resultStatusPositionMultiplier = resultStatusPositionMultiplier;
    }

    public void setCustomStatusPositionMultiplier(double customStatusPositionMultiplier) {
        this.customStatusPositionMultiplier = customStatusPositionMultiplier;
    }

    public void setMultipageButtonBackgroundColor(int multipageButtonBackgroundColor) {
        this.multipageButtonBackgroundColor = multipageButtonBackgroundColor;
    }

    public void showSkipPageBtn() {
        if (!isViewCreated)
            return;

        // Applies the stored multipage colour to the background when the button is shown, so call
        // setMultipageButtonBackgroundColor first.
        skipPageButton.getBackground().setColorFilter(multipageButtonBackgroundColor, PorterDuff.Mode.SRC);
        skipPageButton.setVisibility(View.VISIBLE);
    }

    public void drawAutoFocusRect(int autoFocusColor, int rectHalfSize, boolean forceShow) {
        // This method checks the view for null instead of isViewCreated.
        if (overlayFocusView == null) return;

        overlayFocusView.setFadeAfter(1000);
        overlayFocusView.setStrokeWidth(4);
        overlayFocusView.setDrawingColor(autoFocusColor);
        // Draws a square centred on the last touch point, using the same half-size for both axes,
        // so its side is twice rectHalfSize.
        overlayFocusView.drawRect(
                touchX, touchY, rectHalfSize, rectHalfSize,
                forceShow);
    }

    public void drawFrame(String message, int resultStatus) {
        if (!isViewCreated)
            return;

        // Full-screen preview moves the status guideline; otherwise the mask is recomputed from
        // the frame's current bounds.
        if (isFullScreenPreview && uiGuideline != null) {
            switch (orientation) {
                case 0:
                    // A multiplier of -1 means "derive it from where the status label currently
                    // sits". The result is stored, so this runs only once. For example, with a
                    // preview 2000 high and the label's top at 700 with height 100, the label
                    // centre is 750 and the multiplier is (1000 - 750) / 2000 = 0.125.
                    if (statusPositionMultiplier == -1) {
                        mainStatusText.post(new Runnable() {
                            @Override
                            public void run() {

                                int[] location = new int[2];
                                mainStatusText.getLocationInWindow(location);

                                // Converts the label's top in window coordinates into its vertical
                                // centre before it is compared with the preview's mid-line.
                                location[1] += mainStatusText.getHeight() / 2;

                                int deviceHeight = previewLayout.getHeight();
                                int lineValue = deviceHeight / 2;

                                statusPositionMultiplier = (double) (lineValue - location[1]) / deviceHeight;
                                uiGuideline.setGuidelinePercent((float) statusPositionMultiplier);
                            }
                        });
                    }
                    break;
                // Orientation 2 pins the guideline to the start edge, and every other value,
                // including 1, pins it to the end.
                case 2:
                    uiGuideline.setGuidelineBegin(0);
                    break;
                default:
                    uiGuideline.setGuidelineEnd(0);
                    break;
            }

            // Both posts go to the main queue in order, so this relayout runs after the multiplier
            // runnable queued above has set the percent.
            uiGuideline.post(new Runnable() {
                @Override
                public void run() {
                    previewLayout.requestLayout();
                    uiGuideline.requestLayout();
                }
            });
        } else {
            // Posting lets overlayFrameView finish any pending layout before its bounds are read.
            overlayFrameView.post(new Runnable() {
                @Override
                public void run() {
                    previewMaskView.setRect(getClippedFrameRect());
                    previewMaskView.invalidate();
                }
            });
        }
    }

    /**
     * Returns null until the views exist. getDrawingRect gives the frame's bounds in its own
     * coordinates, including scroll, and the offset call converts them into previewLayout's
     * coordinates; overlayFrameView must be a descendant of previewLayout, or the call throws
     * IllegalArgumentException.
     */
    public Rect getClippedFrameRect() {
        if (!isViewCreated || overlayFrameView == null || previewLayout == null)
            return null;

        Rect bounds = new Rect();
        overlayFrameView.getDrawingRect(bounds);
        previewLayout.offsetDescendantRectToMyCoords(overlayFrameView, bounds);

        return bounds;
    }

    /**
     * Returns false if the view isn't ready or a flip is running. Otherwise it returns true at
     * once while the animation runs asynchronously, and it reports true to the host before
     * anything is drawn.
     */
    public boolean showAssistAnimation(final Drawable image, final ImageView.ScaleType scaleType, final Matrix matrix) {
        if (!isViewCreated)
            return false;

        if (isFlipAnimating) return false;

        if (callbacks != null)
            callbacks.onAnimationShowing(true);

        assistAnimationImage.setImageDrawable(image);

        // A null scaleType leaves the current scaling. MATRIX without a matrix falls through to
        // setScaleType(MATRIX) and keeps whatever image matrix is already set.
        if (scaleType != null) {
            if (scaleType == ImageView.ScaleType.MATRIX && matrix != null) {
                assistAnimationImage.setScaleType(ImageView.ScaleType.MATRIX);
                assistAnimationImage.setImageMatrix(matrix);
            } else {
                assistAnimationImage.setScaleType(scaleType);
            }
        }

        // Runs after layout so the measured size read below is the real one.
        assistAnimationImage.post(new Runnable() {
            @Override
            public void run() {
                assistAnimationImage.clearAnimation();
                LayoutUtil.centerInParent(assistAnimationImage);
                int w = assistAnimationImage.getMeasuredWidth();
                int h = assistAnimationImage.getMeasuredHeight();

                // Scales toward the target box, capped at 1.5 and then floored at 1, so the image
                // never shrinks. A 600 by 400 target on a 300 by 300 image gives min(2, 1.33),
                // which is 1.33; a 900 by 900 target gives 3, capped to 1.5; a 200 by 200 target
                // gives 0.67, raised to 1.
                float scale = Math.min(
                        Math.min(
                                (float) targetWidth / w,
                                (float) targetHeight / h
                        ),
                        1.5f
                );

                scale = Math.max(scale, 1.0f);

                PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, scale);
                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale);
                ObjectAnimator animatorScale = ObjectAnimator.ofPropertyValuesHolder(assistAnimationImage, pvhX, pvhY);
                ObjectAnimator animatorFade = ObjectAnimator.ofFloat(assistAnimationImage, View.ALPHA, 0f);

                // Slides in from two of its own widths to the left and ends at its laid-out
                // position.
                ObjectAnimator translation = ObjectAnimator.ofFloat(assistAnimationImage, View.TRANSLATION_X, -assistAnimationImage.getWidth() * 2, 0);
                translation.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));

                animatorScale.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));
                animatorFade.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));

                // Only the fade's end is handled, because the fade is the last step of the
                // sequence; it ends the showing state and hides the image.
                animatorFade.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (callbacks != null)
                            callbacks.onAnimationShowing(false);
                        assistAnimationImage.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                final AnimatorSet animatorSet = new AnimatorSet();
                // The three steps run in order: slide in, scale up, then fade to transparent. Each
                // step lasts reg_scale_anim_time.
                animatorSet.playSequentially(translation, animatorScale, animatorFade);

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Alpha is reset to 1 because a previous run ended faded to 0.
                        assistAnimationImage.setAlpha(1f);
                        assistAnimationImage.setVisibility(View.VISIBLE);
                        animatorSet.start();
                    }
                }, getResources().getInteger(R.integer.reg_scale_anim_time) / 2);

            }
        });

        return true;
    }

    /**
     * Cross-fades the assist image out, fades the old page image in, then plays the flip-out and
     * flip-in animator sets together on the old and new images. When flip-in ends the flag is
     * cleared and the new image fades out; onAnimationShowing(false) fires only after that fade.
     * The isAdded checks stop the chain once the fragment has been removed.
     */
    public void showFlipAnimation(final Drawable imageOld, final ImageView.ScaleType scaleTypeOld, final Matrix matrixOld,
                           final Drawable imageNew, final ImageView.ScaleType scaleTypeNew, final Matrix matrixNew) {
        if (!isViewCreated)
            return;

        if (callbacks != null)
            callbacks.onAnimationShowing(true);

        assistAnimationImage.clearAnimation();
        assistAnimationImage.animate().alpha(0).setDuration(300);

        flipOutAnimationImage.setImageDrawable(imageOld);
        flipInAnimationImage.setImageDrawable(imageNew);
        // The same scale-type rules as in showAssistAnimation apply, separately for the old and
        // new images.
        if (scaleTypeOld != null) {
            if (scaleTypeOld == ImageView.ScaleType.MATRIX && matrixOld != null) {
                flipOutAnimationImage.setScaleType(ImageView.ScaleType.MATRIX);
                flipOutAnimationImage.setImageMatrix(matrixOld);
            } else {
                flipOutAnimationImage.setScaleType(scaleTypeOld);
            }
        }
        if (scaleTypeNew != null) {
            if (scaleTypeNew == ImageView.ScaleType.MATRIX && matrixNew != null) {
                flipInAnimationImage.setScaleType(ImageView.ScaleType.MATRIX);
                flipInAnimationImage.setImageMatrix(matrixNew);
            } else {
                flipInAnimationImage.setScaleType(scaleTypeNew);
            }
        }

        // Set before any animation starts, so a showAssistAnimation call during the whole flip
        // sequence returns false.
        synchronized (flipLock) {
            isFlipAnimating = true;
        }

        // Fresh animator sets are inflated on each call, and their targets are attached only when
        // the fade-in ends.
        final AnimatorSet flipOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.reg_flip_out);
        final AnimatorSet flipInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.reg_flip_in);
        flipInAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fragment may have been removed while the flip ran; without this check
                // getResources below would throw IllegalStateException.
                if (!isAdded()) return;

                synchronized (flipLock) {
                    isFlipAnimating = false;
                }
                flipInAnimationImage.animate().alpha(0).setDuration(getResources().getInteger(R.integer.reg_card_flip_time_half)).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (callbacks != null)
                            callbacks.onAnimationShowing(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Multiplying by display density keeps the 3D perspective of the flip similar across
        // screens with different pixel densities.
        float scale = getResources().getDisplayMetrics().density * getResources().getInteger(R.integer.reg_camera_distance);
        flipOutAnimationImage.setCameraDistance(scale);
        flipInAnimationImage.setCameraDistance(scale);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // fillAfter keeps the old image fully opaque after the fade-in, until the flip takes over.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(getResources().getInteger(R.integer.reg_card_flip_time_half));
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isAdded()) return;

                flipOutAnim.setTarget(flipOutAnimationImage);
                flipInAnim.setTarget(flipInAnimationImage);
                flipOutAnim.start();
                flipInAnim.start();
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        // The image is made visible before the fade-in starts, so the AlphaAnimation begins from
        // 0.
        flipOutAnimationImage.setVisibility(View.VISIBLE);
        flipOutAnimationImage.startAnimation(alphaAnimation);
    }

    /**
     * Flashes the animation layer: it becomes fully opaque and then fades to 0 over 250 ms. It
     * stays VISIBLE at alpha 0 afterwards.
     */
    public void showBlinkAnimation() {
        uiAnimationView.setAlpha(1f);
        uiAnimationView.setVisibility(View.VISIBLE);
        uiAnimationView.animate().alpha(0).setDuration(250).start();
    }

    /**
     * Static, so one lock is shared by all instances of this fragment.
     */
    public static final Object flipLock = new Object();
}
