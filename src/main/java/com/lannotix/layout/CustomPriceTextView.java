/*
 * Draws the text as a price instead of letting the parent class draw it. The text, with commas
 * removed, is converted to a number, formatted to two decimals and split at the dot. The integer
 * part is drawn at the full text size, and to its right the currency code sits above the decimal
 * part at a smaller size; the decimal part is left out for JPY. Resizing comes from
 * AutoResizeTextView. setCurrency and setPlusSign store the value and invalidate, so the next
 * onDraw uses it.
 */
package com.lannotix.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;

import com.lannotix.core.helper.CoreConstantHelper;

import java.util.regex.Pattern;

import timber.log.Timber;

public class CustomPriceTextView extends AutoResizeTextView {

    /**
     * A null or empty value is replaced by MYR at draw time, and this field is left unchanged.
     */
    public String currency = null;

    public CustomPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Empty text draws nothing at all, not even the currency.
            if (getText().toString().length() == 0) {
                return;
            }

            float priceValueSize = getTextSize();
            // For example, a text size of 40 gives a gap of 5. A size of 6 would give 0.75, so the
            // minimum below raises it to 1.
            float gap = priceValueSize / 8;

            if (gap < 1) {
                gap = 1;
            }

            // For example, a text size of 40 gives a currency size of (40 - 4) / 2 = 18.
            float currencySize = (priceValueSize - 4) / 2;

            ColorStateList colors = getTextColors();
            // Both colors are the default of the color list, so colors for states such as pressed
            // or disabled are not used.
            int priceValueColor = colors.getDefaultColor();
            int priceCurrencyColor = colors.getDefaultColor();

            int width = getWidth();

            Paint textPaint = getPaint();
            textPaint.setAntiAlias(true);

            String currency = this.currency;

            if (currency == null || currency.length() == 0) {
                currency = "MYR";
            }

            String decimal = CoreConstantHelper.getTwoDecimalFDouble(
                    CoreConstantHelper.convertStringToDouble(
                            getText().toString().replace(",", "")), null
            );

            String[] decimalPart = decimal.split(Pattern.quote("."));
            // For example, "12.50" splits into "12" and ".50". A string with no dot gets ".00" as
            // its decimal part.
            String decimalPrice = decimalPart.length >= 2 ? "." + decimalPart[1] : ".00";
            String integerPrice = decimalPart.length >= 1 ? decimalPart[0] : "0";
            if (plusSign) {
                integerPrice = "+" + integerPrice;
            }

            Rect rectGenericHeight = new Rect();
            Rect rectIntegerHeight = new Rect();
            Rect rectCurrencyHeight = new Rect();

            Timber.d("priceValueSize %s", priceValueSize);

            // JPY prices are drawn without the decimal part
            boolean removeDecimal = currency.equalsIgnoreCase("jpy");

            textPaint.setTextSize(currencySize);
            textPaint.getTextBounds("", 0, 0, rectGenericHeight);

            textPaint.setTextSize(priceValueSize);
            textPaint.getTextBounds(
                    integerPrice, 0, integerPrice.length(), rectIntegerHeight
            );

            textPaint.setTextSize(currencySize);
            textPaint.getTextBounds(
                    currency, 0, currency.length(), rectCurrencyHeight
            );

            // This is the baseline for the integer part. For example, a view height of 100 and
            // glyphs 30 high give (30 + 100) >> 1 = 65, which centers the glyphs vertically.
            int center = (rectIntegerHeight.height() + getHeight()) >> 1;
            int startx;
            // The decimal part is not counted, because it sits under the currency at the same x
            // and so adds no width.
            int actualWidth = rectIntegerHeight.width() + rectCurrencyHeight.width() + (int) gap;

            // Gravity is compared for exact equality, so any value not listed here starts at 0.
            // With a width of 300 and an actualWidth of 100, centered gives 100 and right-aligned
            // gives 198.
            if (getGravity() == Gravity.CENTER || getGravity() == Gravity.CENTER_HORIZONTAL) {
                startx = (width - actualWidth) / 2;
            } else if (getGravity() == (Gravity.RIGHT | Gravity.TOP)
                    || getGravity() == (Gravity.RIGHT | Gravity.CENTER_VERTICAL)) {
                startx = (width - actualWidth) - 2;
            } else {
                startx = 0;
            }

            textPaint.setColor(priceValueColor);
            textPaint.setTextSize(priceValueSize);

            canvas.drawText(
                    integerPrice, startx, center, textPaint
            );

            // Raising the baseline by half the integer height places the currency in the upper
            // half, and the decimal at center + 1 fills the lower half.
            int newcenter = center - (rectIntegerHeight.height() / 2);
            int x = (int) (rectIntegerHeight.width() + gap + startx);

            textPaint.setTextSize(currencySize);
            textPaint.setColor(priceCurrencyColor);

            canvas.drawText(
                    currency, x, newcenter - 1, textPaint
            );

            if (!removeDecimal) {
                canvas.drawText(
                        decimalPrice, x, center + 1, textPaint
                );
            }

            // set back to original value
            textPaint.setTextSize(priceValueSize);
            textPaint.setColor(priceValueColor);

        } catch (Exception ex) {
            // Any failure is logged and drawing stops, so only what was drawn before the failure
            // appears.
            Timber.e("CustomPriceTextView, onDraw(Canvas), Exception: %s", ex.getMessage());
        }
    }

    @Override
    public boolean isFocused() {
        // Reports focus at all times, whatever the view's real focus state is.
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Losing focus is not passed to the parent, so only gaining focus runs the parent's
        // handling.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Losing window focus is not passed on; only gaining it reaches the parent.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /** Whether the price is drawn with a leading "+", as the extra cost of an add-on. */
    private boolean plusSign = false;

    public void setPlusSign(boolean plusSign) {
        this.plusSign = plusSign;
        // Only a redraw is requested, not a new layout, so the "+" does not change the measured
        // size.
        invalidate();
    }

    public void setCurrency(String currency) {
        this.currency = currency;
        // Redraws so that the next onDraw uses the new currency and the JPY rule for the decimal
        // part.
        invalidate();
    }
}
