/*
 * Holds a pre-authorisation transaction: gateway addresses, request and transaction ids, a
 * transaction type id, the chosen wallet card, pre-auth details, a status and two flags. It
 * follows BindCardModelDAO and DirectSpendingModelDAO, but only the gateway addresses carry
 * GsonExclusionDeserializer and only isTransactionBeginProcess carries GsonExclusionSerializer.
 * The constructor passes the PreAuthModel constant's string to BaseModelDAO and then sets
 * transactionRequestId to null, and all other methods read or write a single field with no checks.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.common.constants.ServiceConstants;
import my.com.elnefen.SSMobileWalletCore.service.dao.PreAuthDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.StatusDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;

public class PreAuthModelDAO extends BaseModelDAO {

	@GsonExclusionDeserializer
	private String gatewayBaseUrl;
	
	@GsonExclusionDeserializer
	private String gatewayRequestUrl;
	
	private String transactionRequestId;
	
	private boolean isAsyncCheck;
	
	private WalletCardDAO selectedWalletCard;
	
	private PreAuthDetailDAO preAuthDetail;
	
	private StatusDAO status;
	
	private String transactionId;
	
	/**
	 * Boxed Integer rather than int, so it is null until set and getTransactionTypeId can return
	 * null; unboxing that result into an int throws NullPointerException.
	 */
	private Integer transactionTypeId;

	@GsonExclusionSerializer
	private boolean	isTransactionBeginProcess;
	
    public PreAuthModelDAO() {
        super( ServiceConstants.ModelName.PreAuthModel.toString() );
        resetTransactionRequestId();
    }

    /**
     * Sets the field to null, the value it already holds after field initialisation, so a new
     * object starts with no request id.
     */
    private void resetTransactionRequestId() {
        transactionRequestId = null;
    }
    
	public String getGatewayBaseUrl() {
		return gatewayBaseUrl;
	}

	public String getGatewayRequestUrl() {
		return gatewayRequestUrl;
	}

	public PreAuthDetailDAO getPreAuthDetail() {
		return preAuthDetail;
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

	/**
	 * Returns the stored Integer as is, null included; callers needing a number must check for
	 * null first.
	 */
	public Integer getTransactionTypeId() {
		return transactionTypeId;
	}

	public boolean isAsyncCheck() {
		return isAsyncCheck;
	}

	public boolean isTransactionBeginProcess() {
		return isTransactionBeginProcess;
	}

	public void setAsyncCheck(boolean isAsyncCheck) {
		this.isAsyncCheck = isAsyncCheck;
	}

	public void setGatewayBaseUrl(String gatewayBaseUrl) {
		this.gatewayBaseUrl = gatewayBaseUrl;
	}

	public void setGatewayRequestUrl(String gatewayRequestUrl) {
		this.gatewayRequestUrl = gatewayRequestUrl;
	}

	public void setPreAuthDetail(PreAuthDetailDAO preAuthDetail) {
		this.preAuthDetail = preAuthDetail;
	}

	public void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
		this.selectedWalletCard = selectedWalletCard;
	}

	public void setStatus(StatusDAO status) {
		this.status = status;
	}

	public void setTransactionBeginProcess(boolean isTransactionBeginProcess) {
		this.isTransactionBeginProcess = isTransactionBeginProcess;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setTransactionRequestId(String transactionRequestId) {
		this.transactionRequestId = transactionRequestId;
	}

	public void setTransactionTypeId(Integer transactionTypeId) {
		this.transactionTypeId = transactionTypeId;
	}	
}
