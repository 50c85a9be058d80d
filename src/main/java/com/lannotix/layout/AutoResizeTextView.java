package com.lannotix.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.lannotix.util.LogHelper;

/**
 * Text view that auto adjusts text size to fit within the view, down to the minimum text size.
 */
public abstract class AutoResizeTextView extends AppCompatTextView {

    /**
     * These limits are read only in the constructor. setTextMaxSize and setTextMinSize change the
     * limits together with maxTextSize and minTextSize, which refits start from and stop at.
     */
    public float maxTextSizeLimit = 35.0F;
    public float minTextSizeLimit = 20.0F;

    // Unit of size used for the text. Default is the pixel unit
    public int sizeUnit;

    // Maximum text size for this text view
    public float maxTextSize;

    // Minimum text size for this text view
    public float minTextSize;

    /**
     * Constructor
     *
     * @param context
     */
    public AutoResizeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        if (!isInEditMode()) {
            com.lannotix.core.ui.views.UiUtils.INSTANCE.setCustomFont(this, context, attributeSet,
                    com.lannotix.mobile.R.styleable.com_lannotix_mobile_FontableTextView,
                    com.lannotix.mobile.R.styleable.com_lannotix_mobile_FontableTextView_typeface);
        }

        // Sizes are in pixels unless setSizeUnit is called. getTextSize returns pixels, so
        // maxTextSize starts in the same unit.
        sizeUnit = TypedValue.COMPLEX_UNIT_PX;

        maxTextSize = getTextSize();

        // A layout size below 35 px is replaced by 30. For example, 24 px becomes 30 and 40 px
        // stays 40.
        if (maxTextSize < maxTextSizeLimit) {
            maxTextSize = 30.0F;
        }

        minTextSize = minTextSizeLimit;
    }

    /**
     * Method to convert DP to PX
     *
     * @param dp
     * @return
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * @return the maxSize
     */
    public float getMaxTextSize() {
        return maxTextSize;
    }

    /**
     * getMinTextSize, value default: 20
     *
     * @return the minSize
     */
    public float getMinTextSize() {
        return minTextSize;
    }

    public int getSizeUnit() {
        return sizeUnit;
    }

    /**
     * Text View internal resizing method.
     *
     * @param width The new width to re-constrain this text view's size to
     * @param text  The text associated with this text view.
     */
    public final void refitText2(int width, String text) {
        // Width is 0 before layout and text may be empty. In either case the current size is kept.
        if (width <= 0 || text == null || text.length() <= 0) {
            return;
        }

        // Only the measured string is reformatted, not the displayed text. For example, "1234.5"
        // is measured as "1234.50", and non-numeric text is measured as given.
        try {
            text = String.format("%.2f", Double.parseDouble(text));
        } catch (NumberFormatException ex) {
            LogHelper.error("AutoResizeTextView, refitText(String, int), NumberFormatException: "
                    + ex.getMessage());
        }
        // Determine width constraint.
        int availableWidth = width - this.getPaddingLeft() - this.getPaddingRight();
        float measureText;
        // Starts one above the maximum because the loop subtracts first, so the first size tried
        // is maxTextSize.
        float trySize = maxTextSize + 1;

        do {
            // Shrink text.
            trySize = trySize - 1;
            this.setTextSize(sizeUnit, trySize);
            // The paint size is converted to pixels so measureText compares with availableWidth,
            // which is in pixels.
            switch (sizeUnit) {
                case TypedValue.COMPLEX_UNIT_SP:
                    getPaint().setTextSize(spToPx(trySize));
                    break;
                case TypedValue.COMPLEX_UNIT_DIP:
                    getPaint().setTextSize(dpToPx(trySize));
                    break;
                default:
                    getPaint().setTextSize(trySize);
                    break;
            }
            measureText = getPaint().measureText(text);
            LogHelper.debug(
                    "trySize " + trySize + " vs minTextSize " + minTextSize
            );
            LogHelper.debug(
                    "availableWidth " + availableWidth + " vs measureText " + measureText
            );
            LogHelper.debug("trySizeUnit = " + sizeUnit);

            // At the floor the size is pinned to minTextSize even if the text still overflows.
            // From 30 down to 20 this takes at most 11 tries.
            if (trySize <= minTextSize) {
                LogHelper.debug("Reach minimum Size");
                this.setTextSize(sizeUnit, minTextSize);
                break;
            }
        } while (trySize > minTextSize && measureText > availableWidth);
    }

    /**
     * Focus loss is not passed to the superclass; only gaining focus is forwarded.
     */
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The refit runs after measuring, so a size change here applies from the next layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        refitText2(widthMeasureSpecSize, getText().toString());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Only width changes trigger a refit; height changes are ignored.
        if (w != oldW) {
            refitText2(w, getText().toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        String textStr = text.toString();
        // getWidth is 0 before layout, so the refit is skipped until a size is known.
        int width = getWidth();
        refitText2(width, textStr);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    /**
     * The refit below uses maxTextSize, which is set to this limit, as the starting size.
     */
    public void setTextMaxSize(int maxSize) {
        maxTextSizeLimit = maxSize;
        maxTextSize = maxSize;

        String textStr = getText().toString();
        int width = getWidth();
        refitText2(width, textStr);

    }

    public void setTextMinSize(int minSize) {
        minTextSizeLimit = minSize;
        minTextSize = minSize;

        String textStr = getText().toString();
        int width = getWidth();
        refitText2(width, textStr);
    }

    /**
     * Takes effect at the next refit; nothing is re-measured here.
     */
    public void setMaxTextSize(int maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setMinTextSize(int minTextSize) {
        this.minTextSize = minTextSize;
    }

    public void setSizeUnit(int sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    public int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
