/*
 * Holds the styling a caller supplies for an on-screen button: text colors by state, a background
 * drawable, a typeface, a text size and an alignment. Values are only stored and returned, and
 * nothing here applies them to a view or checks them, so null references and a zero size pass
 * through unchanged to whoever reads them.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public class SSButtonVO {

    /**
     * A ColorStateList maps view states such as pressed or disabled to colors, so this one field
     * covers the button text in every state.
     */
    private ColorStateList textColorStateList;
    private Drawable backgroundDrawable;
    private Typeface textTypeface;
    private float textSize;
    private SSMobileWalletCoreEnumType.ComponentAlignmentType buttonAlignmentType;

    /**
     * Leaves every reference null and textSize at 0.0f until the setters are called.
     */
    public SSButtonVO(){

    }
    /**
     * Each argument is assigned as given, with no copying or validation.
     */
    public SSButtonVO(ColorStateList textColorStateList, Drawable backgroundDrawable, Typeface textTypeface, float textSize, SSMobileWalletCoreEnumType.ComponentAlignmentType buttonAlignmentType) {
        this.textColorStateList = textColorStateList;
        this.backgroundDrawable = backgroundDrawable;
        this.textTypeface = textTypeface;
        this.textSize = textSize;
        this.buttonAlignmentType = buttonAlignmentType;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public SSMobileWalletCoreEnumType.ComponentAlignmentType getButtonAlignmentType() {
        return buttonAlignmentType;
    }

    public ColorStateList getTextColorStateList() {
        return textColorStateList;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTextTypeface() {
        return textTypeface;
    }

    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    public void setButtonAlignmentType(SSMobileWalletCoreEnumType.ComponentAlignmentType buttonAlignmentType) {
        this.buttonAlignmentType = buttonAlignmentType;
    }

    public void setTextColorStateList(ColorStateList textColorStateList) {
        this.textColorStateList = textColorStateList;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextTypeface(Typeface textTypeface) {
        this.textTypeface = textTypeface;
    }
}
