/*
 * Carries a top-up transaction as a model: the top-up detail and selected wallet card as inputs, a
 * transaction request id, and result fields such as a payNowQR string, a transaction id, a status
 * and two gateway URLs. The constructor tags the base model with the TopUpModel type name and then
 * clears the request id. Five result fields carry GsonExclusionDeserializer,
 * isTransactionBeginProcess alone carries GsonExclusionSerializer, and the detail, card, request
 * id and isAsyncCheck carry neither, so the parser can treat the three groups differently.
 * Accessors store and return values as given.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.common.enums.WalletEnums;
import my.com.elnefen.SSMobileWalletCore.service.dao.StatusDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.TopUpDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;

public class TopUpModelDAO extends BaseModelDAO {

    private TopUpDetailDAO topUpDetail;

    private WalletCardDAO selectedWalletCard;

    private String transactionRequestId;

    @GsonExclusionDeserializer
    private String payNowQR;

    @GsonExclusionDeserializer
    private String transactionId;

    @GsonExclusionDeserializer
    private StatusDAO status;

    @GsonExclusionDeserializer
    private String gatewayRequestUrl;

    @GsonExclusionDeserializer
    private String gatewayBaseUrl;

    /**
     * The only field here marked with the serializer annotation rather than the deserializer one;
     * like isAsyncCheck it starts false.
     */
    @GsonExclusionSerializer
    private boolean isTransactionBeginProcess;

    private boolean isAsyncCheck;

    public TopUpModelDAO() {
        super(WalletEnums.ModelType.TopUpModel.toString());

        // Runs after the base constructor, so transactionRequestId is null when construction ends,
        // and any code that reads it must allow for null until setTransactionRequestId runs.
        this.resetTransactionRequestId();
    }

    /**
     * Private and called only from the constructor; to clear the id later a caller uses
     * setTransactionRequestId(null).
     */
    private void resetTransactionRequestId() {
        this.transactionRequestId = null;
    }

    public String getGatewayBaseUrl() {
        return gatewayBaseUrl;
    }

    public String getGatewayRequestUrl() {
        return gatewayRequestUrl;
    }

    public String getPayNowQR() {
        return payNowQR;
    }

    public WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public StatusDAO getStatus() {
        return status;
    }

    public TopUpDetailDAO getTopUpDetail() {
        return topUpDetail;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionRequestId() {
        return transactionRequestId;
    }

    public boolean isAsyncCheck() {
        return isAsyncCheck;
    }

    public boolean isTransactionBeginProcess() {
        return isTransactionBeginProcess;
    }

    public void setAsyncCheck(boolean asyncCheck) {
        isAsyncCheck = asyncCheck;
    }

    public void setGatewayBaseUrl(String gatewayBaseUrl) {
        this.gatewayBaseUrl = gatewayBaseUrl;
    }

    public void setGatewayRequestUrl(String gatewayRequestUrl) {
        this.gatewayRequestUrl = gatewayRequestUrl;
    }

    public void setPayNowQR(String payNowQR) {
        this.payNowQR = payNowQR;
    }

    public void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setStatus(StatusDAO status) {
        this.status = status;
    }

    public void setTopUpDetail(TopUpDetailDAO topUpDetail) {
        this.topUpDetail = topUpDetail;
    }

    public void setTransactionBeginProcess(boolean transactionBeginProcess) {
        this.isTransactionBeginProcess = transactionBeginProcess;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionRequestId(String transactionRequestId) {
        this.transactionRequestId = transactionRequestId;
    }
}
