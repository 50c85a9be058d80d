/*
 * Carries the fields of a direct spending transaction: gateway addresses, request and transaction
 * ids, the chosen wallet card, pass-through spending details, a status and two flags. It mirrors
 * BindCardModelDAO and PreAuthModelDAO but tags more fields, since status and transactionId carry
 * GsonExclusionDeserializer and isAsyncCheck carries GsonExclusionSerializer. The constructor
 * passes the DirectSpendingModel constant's string to BaseModelDAO, and all other methods get or
 * set a single field with no checks, so nulls pass straight through.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.common.constants.ServiceConstants;
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingPassthroughDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.StatusDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;

public class DirectSpendingModelDAO extends BaseModelDAO {

	@GsonExclusionDeserializer
	private String gatewayBaseUrl;
	
	@GsonExclusionDeserializer
	private String gatewayRequestUrl;
	
	private String transactionRequestId;
	
	/**
	 * Tagged GsonExclusionSerializer here, while BindCardModelDAO and PreAuthModelDAO leave the
	 * same field untagged; both flags in this class are primitives and read false until set.
	 */
	@GsonExclusionSerializer
	private boolean isAsyncCheck;
	
	private WalletCardDAO selectedWalletCard;
	
	private SpendingPassthroughDetailDAO spendingPassthroughDetail;
	
	/**
	 * Status and transactionId share GsonExclusionDeserializer here, whereas PreAuthModelDAO
	 * leaves both untagged.
	 */
	@GsonExclusionDeserializer
	private StatusDAO status;
	
	@GsonExclusionDeserializer
	private String transactionId;
	
	@GsonExclusionSerializer
	private boolean isTransactionBeginProcess;
	
	public DirectSpendingModelDAO() {
		super(ServiceConstants.ModelName.DirectSpendingModel.toString());
	}

	public String getGatewayBaseUrl() {
		return gatewayBaseUrl;
	}

	public String getGatewayRequestUrl() {
		return gatewayRequestUrl;
	}

	public WalletCardDAO getSelectedWalletCard() {
		return selectedWalletCard;
	}

	public SpendingPassthroughDetailDAO getSpendingPassthroughDetail() {
		return spendingPassthroughDetail;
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

	public void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
		this.selectedWalletCard = selectedWalletCard;
	}

	/**
	 * Stores the reference as given, so later changes to the passed object show through
	 * getSpendingPassthroughDetail.
	 */
	public void setSpendingPassthroughDetail(
			SpendingPassthroughDetailDAO spendingPassthroughDetail) {
		this.spendingPassthroughDetail = spendingPassthroughDetail;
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
}
