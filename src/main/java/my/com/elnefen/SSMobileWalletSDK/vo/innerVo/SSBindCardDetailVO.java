/*
 * Adds one wallet card field, with a plain getter and setter, to the fields inherited from the
 * transaction detail.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSBindCardDetailVO extends SSTransactionDetailVO{

    private SSWalletCardVO creditDebitCard;

    public SSWalletCardVO getCreditDebitCard() {
        return creditDebitCard;
    }

    public void setCreditDebitCard(SSWalletCardVO creditDebitCard) {
        this.creditDebitCard = creditDebitCard;
    }
}
