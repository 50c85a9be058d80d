/*
 * Collects the styling for a card detail view: a title font and a value font for each of card
 * number, expiry date and CVV, plus a description font, a card image and a background color. Every
 * member is an independent slot with a plain getter and setter. Nothing fills defaults, so unset
 * fonts and the image stay null and the background color stays 0.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

public class SSVisaCardDetailDesignVO {

    /**
     * Each of the seven fonts and the image below is package-private, so code in this package can
     * set them without the setters.
     */
    SSFontVO cardPanTitle;
    SSFontVO cardExpiryDateTitle;
    SSFontVO cardCvvTitle;
    SSFontVO cardPanFont;
    SSFontVO cardExpiryFont;
    SSFontVO cardCvvFont;
    SSFontVO cardDescriptionFont;

    SSImageVO visaCardImage;

    /**
     * Stored as a plain int color and, unlike the other members, private.
     */
    private int backgroundColor;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public SSFontVO getCardCvvFont() {
        return cardCvvFont;
    }

    public SSFontVO getCardCvvTitle() {
        return cardCvvTitle;
    }

    public SSFontVO getCardDescriptionFont() {
        return cardDescriptionFont;
    }

    public SSFontVO getCardExpiryDateTitle() {
        return cardExpiryDateTitle;
    }

    public SSFontVO getCardExpiryFont() {
        return cardExpiryFont;
    }

    public SSFontVO getCardPanFont() {
        return cardPanFont;
    }

    public SSFontVO getCardPanTitle() {
        return cardPanTitle;
    }

    public SSImageVO getVisaCardImage() {
        return visaCardImage;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCardCvvFont(SSFontVO cardCvvFont) {
        this.cardCvvFont = cardCvvFont;
    }

    public void setCardCvvTitle(SSFontVO cardCvvTitle) {
        this.cardCvvTitle = cardCvvTitle;
    }

    public void setCardDescriptionFont(SSFontVO cardDescriptionFont) {
        this.cardDescriptionFont = cardDescriptionFont;
    }

    public void setCardExpiryDateTitle(SSFontVO cardExpiryDateTitle) {
        this.cardExpiryDateTitle = cardExpiryDateTitle;
    }

    public void setCardExpiryFont(SSFontVO cardExpiryFont) {
        this.cardExpiryFont = cardExpiryFont;
    }

    public void setCardPanFont(SSFontVO cardPanFont) {
        this.cardPanFont = cardPanFont;
    }

    public void setCardPanTitle(SSFontVO cardPanTitle) {
        this.cardPanTitle = cardPanTitle;
    }

    public void setVisaCardImage(SSImageVO visaCardImage) {
        this.visaCardImage = visaCardImage;
    }
}
