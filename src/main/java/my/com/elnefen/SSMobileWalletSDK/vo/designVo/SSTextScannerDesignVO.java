/*
 * Bundles the partner image, title and instruction fonts and capture button used to style a text
 * scanning screen. It matches the face validation design object except that it has no ring color.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

public class SSTextScannerDesignVO {
    /**
     * Package-private like the other three, so same-package code can bypass the accessors.
     */
    SSImageVO imagePartner;
    SSFontVO titleFont;
    SSFontVO instructionFont;
    SSButtonVO captureButton;

    public SSButtonVO getCaptureButton() {
        return captureButton;
    }

    public SSImageVO getImagePartner() {
        return imagePartner;
    }

    public SSFontVO getInstructionFont() {
        return instructionFont;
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

    public void setTitleFont(SSFontVO titleFont) {
        this.titleFont = titleFont;
    }
}
