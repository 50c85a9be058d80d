/*
 * Holds the state of a card-binding exchange as plain fields with accessors: gateway addresses, a
 * transaction request id, an async-check flag, the chosen wallet card, bind details, a status and
 * a begin-process flag. The constructor's only logic is handing the BindCardModel constant's
 * string to the BaseModelDAO constructor, and every other method reads or writes exactly one
 * field. Fields are split between the GsonExclusionDeserializer and GsonExclusionSerializer tags,
 * so the parser's handling of those tags decides which JSON direction each one is left out of.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.common.constants.ServiceConstants;
import my.com.elnefen.SSMobileWalletCore.service.dao.BindCardDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.StatusDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;

public class BindCardModelDAO extends BaseModelDAO {

	/**
	 * Both gateway address fields carry GsonExclusionDeserializer, the same tag
	 * DirectSpendingModelDAO and PreAuthModelDAO put on theirs.
	 */
	@GsonExclusionDeserializer
	private String gatewayBaseUrl;
	
	@GsonExclusionDeserializer
	private String gatewayRequestUrl;
	
	private String transactionRequestId;
	
	/**
	 * Untagged here, unlike the field of the same name in DirectSpendingModelDAO, which carries
	 * GsonExclusionSerializer.
	 */
	private boolean isAsyncCheck;
	
	private WalletCardDAO selectedWalletCard;
	
	private BindCardDetailDAO bindCardDetail;
	
	private StatusDAO status;
	
	/**
	 * The only field in this class tagged GsonExclusionSerializer; as a primitive it reads false
	 * until setTransactionBeginProcess is called.
	 */
	@GsonExclusionSerializer
	private boolean	isTransactionBeginProcess;
	
    public BindCardModelDAO() {
        super( ServiceConstants.ModelName.BindCardModel.toString() );
    }

	public BindCardDetailDAO getBindCardDetail() {
		return bindCardDetail;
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

	public StatusDAO getStatus() {
		return status;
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

	public void setBindCardDetail(BindCardDetailDAO bindCardDetail) {
		this.bindCardDetail = bindCardDetail;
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

	public void setStatus(StatusDAO status) {
		this.status = status;
	}

	public void setTransactionBeginProcess(boolean isTransactionBeginProcess) {
		this.isTransactionBeginProcess = isTransactionBeginProcess;
	}

	public void setTransactionRequestId(String transactionRequestId) {
		this.transactionRequestId = transactionRequestId;
	}
}
