/*
 * Carries styling for a PIN entry field: text size, text color and a state-dependent line color,
 * each stored as given with no checks.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import android.content.res.ColorStateList;

public class SSPinDesignVO {

    private float pinTextSize;
    private int pinTextColor;
    /**
     * Being a ColorStateList, the line color can differ by view state, unlike the single int text
     * color.
     */
    private ColorStateList pinLineColorStateList;

    public SSPinDesignVO() {

    }

    /**
     * The argument order (line colors, text color, text size) is the reverse of the field
     * declarations, so callers must follow this signature rather than the field order.
     */
    public SSPinDesignVO(ColorStateList pinLineColorStateList, int pinTextColor, float pinTextSize) {
        this.pinLineColorStateList = pinLineColorStateList;
        this.pinTextColor = pinTextColor;
        this.pinTextSize = pinTextSize;
    }

    public ColorStateList getPinLineColorStateList() {
        return pinLineColorStateList;
    }

    public int getPinTextColor() {
        return pinTextColor;
    }

    public float getPinTextSize() {
        return pinTextSize;
    }

    public void setPinLineColorStateList(ColorStateList pinLineColorStateList) {
        this.pinLineColorStateList = pinLineColorStateList;
    }

    public void setPinTextColor(int pinTextColor) {
        this.pinTextColor = pinTextColor;
    }

    public void setPinTextSize(float pinTextSize) {
        this.pinTextSize = pinTextSize;
    }
}
