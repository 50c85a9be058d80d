/*
 * Describes how a piece of text is drawn: color, typeface, size and alignment. The other design
 * objects in this package reuse it as their title, instruction and card-field font.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import android.graphics.Typeface;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public class SSFontVO {
    /**
     * Kept as an int color value, which is 0 when never set.
     */
    private int color;
    private Typeface fontTypeFace;
    private float size;
    private SSMobileWalletCoreEnumType.ComponentAlignmentType textAlignmentType;

    /**
     * Leaves color and size at 0 and the typeface and alignment null.
     */
    public SSFontVO(){

    }
    /**
     * Stores the four values as given, with no range check on size.
     */
    public SSFontVO(int color, Typeface fontTypeFace, float size, SSMobileWalletCoreEnumType.ComponentAlignmentType textAlignmentType) {
        this.color = color;
        this.fontTypeFace = fontTypeFace;
        this.size = size;
        this.textAlignmentType = textAlignmentType;
    }

    public int getColor() {
        return color;
    }

    public Typeface getFontTypeFace() {
        return fontTypeFace;
    }

    public float getSize() {
        return size;
    }

    public SSMobileWalletCoreEnumType.ComponentAlignmentType getTextAlignmentType() {
        return textAlignmentType;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFontTypeFace(Typeface fontTypeFace) {
        this.fontTypeFace = fontTypeFace;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setTextAlignmentType(SSMobileWalletCoreEnumType.ComponentAlignmentType textAlignmentType) {
        this.textAlignmentType = textAlignmentType;
    }
}
