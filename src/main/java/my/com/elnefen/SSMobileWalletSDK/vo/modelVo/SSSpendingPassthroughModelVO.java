/*
 * Holds the state of a passthrough spending flow in three groups. The result group has the status,
 * passthrough detail, transaction id and request id; the display group has the selected wallet
 * card, the method list, the favourite cards and the favourite bill payments; the last group has
 * the gateway URLs with an async-check flag. There is no declared constructor, so every list and
 * reference starts null and isAsyncCheck starts false, and each accessor just reads or writes its
 * field.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingPassthroughDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

public class SSSpendingPassthroughModelVO extends SSResponseVO {
	
	//	RESULT
	private SSStatusVO						status;
	private SSSpendingPassthroughDetailVO	spendingPassthroughDetail;
	private String							transactionId;
	private String							transactionRequestId;
	
	//	SHOW DATA FIELDS
	private SSWalletCardVO					selectedWalletCard;
	private List<SSParameterVO>				spendingPassthroughMethodList;
	private List<SSWalletCardVO>			favouriteSpendingPassthroughCardList;
	/**
	 * Each element is an SSBillPaymentDetailVO, whose own input field list may be null when it was
	 * built from a DAO with no fields, so code walking these favourites must check that inner list
	 * as well.
	 */
	private List<SSBillPaymentDetailVO>		billPaymentFavouriteList;
	
	//	OTHERS
	private String							gatewayBaseUrl;
	private String							gatewayRequestUrl;
	private boolean							isAsyncCheck;
	
	/**
	 * Like the other list getters here, returns the stored reference rather than a copy, and
	 * returns null if the setter was never called.
	 */
	public List<SSBillPaymentDetailVO> getBillPaymentFavouriteList() {
		return billPaymentFavouriteList;
	}

	public List<SSWalletCardVO> getFavouriteSpendingPassthroughCardList() {
		return favouriteSpendingPassthroughCardList;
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

	public SSSpendingPassthroughDetailVO getSpendingPassthroughDetail() {
		return spendingPassthroughDetail;
	}

	public List<SSParameterVO> getSpendingPassthroughMethodList() {
		return spendingPassthroughMethodList;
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
	 * Paired with setAsyncCheck, so the bean property is named asyncCheck.
	 */
	public boolean isAsyncCheck() {
		return isAsyncCheck;
	}

	public void setAsyncCheck(boolean isAsyncCheck) {
		this.isAsyncCheck = isAsyncCheck;
	}

	/**
	 * Stores the caller's list as is, so later changes the caller makes to that list are visible
	 * through the getter.
	 */
	public void setBillPaymentFavouriteList(List<SSBillPaymentDetailVO> billPaymentFavouriteList) {
		this.billPaymentFavouriteList = billPaymentFavouriteList;
	}

	public void setFavouriteSpendingPassthroughCardList(List<SSWalletCardVO> favouriteSpendingPassthroughCardList) {
		this.favouriteSpendingPassthroughCardList = favouriteSpendingPassthroughCardList;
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

	public void setSpendingPassthroughDetail(SSSpendingPassthroughDetailVO spendingPassthroughDetail) {
		this.spendingPassthroughDetail = spendingPassthroughDetail;
	}

	public void setSpendingPassthroughMethodList(List<SSParameterVO> spendingPassthroughMethodList) {
		this.spendingPassthroughMethodList = spendingPassthroughMethodList;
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
