/*
 * Holds one withdrawal exchange: the withdrawal detail, the list of banks to choose from,
 * transaction and request ids, the selected wallet card and a status. The constructor calls
 * initDefaults once; all other values arrive through setters that store them unchanged and getters
 * that return them as stored, so the object is filled and read in whatever order its callers need.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWithdrawalDetailVO;

public class SSWithdrawalModelVO extends SSResponseVO {

    private SSWithdrawalDetailVO withdrawalDetail;
    private List<SSParameterVO> withdrawalBankList;
    /**
     * transactionId and transactionRequestId are separate fields with separate setters; setting
     * one leaves the other as it was.
     */
    private String transactionId;
    private String transactionRequestId;
    private SSWalletCardVO selectedWalletCard;
    private SSStatusVO status;

    public SSWithdrawalModelVO() {
        initDefaults();
    }

    /**
     * Sets the bank list and request id to null, their defaults anyway, so a new object has no
     * bank list. A caller must check getWithdrawalBankList for null before iterating, because
     * iterating a null list throws NullPointerException.
     */
    private void initDefaults() {
        this.withdrawalBankList = null;
        this.transactionRequestId = null;
    }

    public SSWalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public SSStatusVO getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionRequestId() {
        return transactionRequestId;
    }

    public List<SSParameterVO> getWithdrawalBankList() {
        return withdrawalBankList;
    }

    public SSWithdrawalDetailVO getWithdrawalDetail() {
        return withdrawalDetail;
    }

    public void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setStatus(SSStatusVO status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionRequestId(String transactionRequestId) {
        this.transactionRequestId = transactionRequestId;
    }

    public void setWithdrawalBankList(List<SSParameterVO> withdrawalBankList) {
        this.withdrawalBankList = withdrawalBankList;
    }

    public void setWithdrawalDetail(SSWithdrawalDetailVO withdrawalDetail) {
        this.withdrawalDetail = withdrawalDetail;
    }
}
