/*
 * Carries the state of a card-binding flow: the outcome status, the bind details and transaction
 * request id, the wallet card chosen for display, and the gateway URLs and async-check flag. Each
 * field is set and read only through its plain getter and setter, with no checks or derived
 * values.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

/**
 * Has no declared constructor, so the implicit one leaves every reference null and isAsyncCheck
 * false until a setter runs.
 */
public class SSBindCardModelVO extends SSResponseVO {

	// RESULT
	private SSStatusVO			status;
	private SSBindCardDetailVO	bindCardDetail;
	private String				transactionRequestId;

	// SHOW DATA FIELDS
	private SSWalletCardVO		selectedWalletCard;

	// OTHER PROPERTIES
	private String				gatewayBaseUrl;
	private String				gatewayRequestUrl;
	private boolean				isAsyncCheck;

	public SSBindCardDetailVO getBindCardDetail() {
		return bindCardDetail;
	}

	public String getGatewayBaseUrl() {
		return gatewayBaseUrl;
	}

	public String getGatewayRequestUrl() {
		return gatewayRequestUrl;
	}

	public SSWalletCardVO getSelectedWalletCard() {
		return selectedWalletCard;
	}

	public SSStatusVO getStatus() {
		return status;
	}

	public String getTransactionRequestId() {
		return transactionRequestId;
	}

	/**
	 * Together with setAsyncCheck, this exposes the bean property as asyncCheck rather than
	 * isAsyncCheck.
	 */
	public boolean isAsyncCheck() {
		return isAsyncCheck;
	}

	public void setAsyncCheck(boolean isAsyncCheck) {
		this.isAsyncCheck = isAsyncCheck;
	}

	public void setBindCardDetail(SSBindCardDetailVO bindCardDetail) {
		this.bindCardDetail = bindCardDetail;
	}

	public void setGatewayBaseUrl(String gatewayBaseUrl) {
		this.gatewayBaseUrl = gatewayBaseUrl;
	}

	public void setGatewayRequestUrl(String gatewayRequestUrl) {
		this.gatewayRequestUrl = gatewayRequestUrl;
	}

	public void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
		this.selectedWalletCard = selectedWalletCard;
	}

	public void setStatus(SSStatusVO status) {
		this.status = status;
	}

	public void setTransactionRequestId(String transactionRequestId) {
		this.transactionRequestId = transactionRequestId;
	}
	
}
