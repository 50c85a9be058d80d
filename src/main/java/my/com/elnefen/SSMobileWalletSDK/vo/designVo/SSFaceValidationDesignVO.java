/*
 * Groups the design settings for a face validation screen: a partner image, title and instruction
 * fonts, a capture button and a ring color. Each is set and read independently, with no defaults
 * beyond Java's null and zero.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

public class SSFaceValidationDesignVO {
    /**
     * These four fields are package-private, so other classes in this package can read or write
     * them without the accessors.
     */
    SSImageVO imagePartner;
    SSFontVO titleFont;
    SSFontVO instructionFont;
    SSButtonVO captureButton;

    private int ringColor;

    public SSButtonVO getCaptureButton() {
        return captureButton;
    }

    public SSImageVO getImagePartner() {
        return imagePartner;
    }

    public SSFontVO getInstructionFont() {
        return instructionFont;
    }

    public int getRingColor() {
        return ringColor;
    }

    public SSFontVO getTitleFont() {
        return titleFont;
    }

    public void setCaptureButton(SSButtonVO captureButton) {
        this.captureButton = captureButton;
    }

    public void setImagePartner(SSImageVO imagePartner) {
        this.imagePartner = imagePartner;
    }

    public void setInstructionFont(SSFontVO instructionFont) {
        this.instructionFont = instructionFont;
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
    }

    public void setTitleFont(SSFontVO titleFont) {
        this.titleFont = titleFont;
    }
}
