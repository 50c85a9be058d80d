/*
 * Holds the state of a pre-authorisation flow in three groups. The result group has the status,
 * transaction id and request id; the display group has the pre-auth detail, the selected wallet
 * card and the list of pre-auth methods; the last group has the gateway base and request URLs with
 * an async-check flag. Every field is set and read only through its plain accessor, with no
 * validation or derived values.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSPreAuthDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

public class SSPreAuthModelVO extends SSResponseVO {
	
	//	RESULT
	private SSStatusVO				status;
	private String					transactionId;
	private String					transactionRequestId;
	
	//	SHOW DATA FIELDS
	private SSPreAuthDetailVO		preAuthDetailVO;
	private SSWalletCardVO			selectedWalletCard;
	/**
	 * Holds whatever list reference setPreAuthMethodVOList receives, and the getter hands back
	 * that same reference, so edits on either side are shared.
	 */
	private List<SSParameterVO>		preAuthMethodVOList;
	
	//	OTHERS
	private String					gatewayBaseUrl;
	private String					gatewayRequestUrl;
	private boolean					isAsyncCheck;
	
	/**
	 * Does nothing beyond calling super, so all references start null and isAsyncCheck starts
	 * false.
	 */
	public SSPreAuthModelVO() {
		super();
	}

	public String getGatewayBaseUrl() {
		return gatewayBaseUrl;
	}

	public String getGatewayRequestUrl() {
		return gatewayRequestUrl;
	}

	public SSPreAuthDetailVO getPreAuthDetailVO() {
		return preAuthDetailVO;
	}

	public List<SSParameterVO> getPreAuthMethodVOList() {
		return preAuthMethodVOList;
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

	/**
	 * Paired with setAsyncCheck, which gives the bean property the name asyncCheck.
	 */
	public boolean isAsyncCheck() {
		return isAsyncCheck;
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

	public void setPreAuthDetailVO(SSPreAuthDetailVO preAuthDetailVO) {
		this.preAuthDetailVO = preAuthDetailVO;
	}

	public void setPreAuthMethodVOList(List<SSParameterVO> preAuthMethodVOList) {
		this.preAuthMethodVOList = preAuthMethodVOList;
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

}
