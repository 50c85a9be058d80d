/*
 * Carries a withdrawal as a model: the withdrawal detail, the selected wallet card, a transaction
 * request id, a transaction id and a status. The constructor tags the base model with the
 * WithdrawalModel type name and leaves the request id null. transactionId and status carry
 * GsonExclusionDeserializer, while the detail, the card and the request id carry no annotation.
 * Accessors store and return values unchanged.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.common.enums.WalletEnums;
import my.com.elnefen.SSMobileWalletCore.service.dao.StatusDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WithdrawalDetailDAO;

public class WithdrawalModelDAO extends BaseModelDAO {

    private WithdrawalDetailDAO withdrawalDetail;

    private WalletCardDAO selectedWalletCard;

    private String transactionRequestId;

    @GsonExclusionDeserializer
    private String transactionId;

    @GsonExclusionDeserializer
    private StatusDAO status;

    public WithdrawalModelDAO() {
        super(WalletEnums.ModelType.WithdrawalModel.toString());

        // Called after the base constructor, so each new model ends construction with a null
        // request id; the reset method is private, so setTransactionRequestId(null) is the only
        // way to clear the id later.
        this.resetTransactionRequestId();
    }

    private void resetTransactionRequestId() {
        this.transactionRequestId = null;
    }

    public WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public StatusDAO getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionRequestId() {
        return transactionRequestId;
    }

    public WithdrawalDetailDAO getWithdrawalDetail() {
        return withdrawalDetail;
    }

    public void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setStatus(StatusDAO status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionRequestId(String transactionRequestId) {
        this.transactionRequestId = transactionRequestId;
    }

    public void setWithdrawalDetail(WithdrawalDetailDAO withdrawalDetail) {
        this.withdrawalDetail = withdrawalDetail;
    }
}
