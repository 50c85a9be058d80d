/*
 * Carries a spending transaction as a model: the selected wallet card, the spending and coupon
 * details, a transaction request id, a transaction id and a status. The constructor tags the base
 * model with the SpendingModel type name, and each getter and setter moves one field with no
 * validation. The request id and the transaction id are separate plain strings, and setting one
 * never touches the other.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.common.enums.WalletEnums;
import my.com.elnefen.SSMobileWalletCore.service.dao.CouponDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.StatusDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;

public class SpendingModelDAO extends BaseModelDAO {

    private WalletCardDAO selectedWalletCard;

    private SpendingDetailDAO spendingDetail;

    /**
     * Status is the only field in this class with GsonExclusionDeserializer, so it is the one
     * field that parsing treats apart from the rest.
     */
    @GsonExclusionDeserializer
    private StatusDAO status;

    private String transactionRequestId;

    private String transactionId;

    private CouponDetailDAO couponDetail;

    /**
     * All six fields are references, so each getter returns null until its setter has run.
     */
    public SpendingModelDAO() {
        super(WalletEnums.ModelType.SpendingModel.toString());
    }

    public CouponDetailDAO getCouponDetail() {
        return couponDetail;
    }

    public WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public SpendingDetailDAO getSpendingDetail() {
        return spendingDetail;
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

    public void setCouponDetail(CouponDetailDAO couponDetail) {
        this.couponDetail = couponDetail;
    }

    public void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setSpendingDetail(SpendingDetailDAO spendingDetail) {
        this.spendingDetail = spendingDetail;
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
}
