/*
 * Holds the state of a spending transaction: the status, the spending and coupon details, the
 * transaction time, the transaction id and request id, and the wallet card shown. Construction
 * only moves the transaction time off its default of 0, and the other fields stay null until their
 * setters run.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

public class SSSpendingModelVO extends SSResponseVO {
	
	//	RESULT
	private SSStatusVO				status;
	private SSSpendingDetailVO		spendingDetail;
	/**
	 * SSCouponDetailVO comes from this same package, which is why it needs no import.
	 */
	private SSCouponDetailVO		couponDetail;
	/**
	 * Set to -1 by the constructor, so a value of 0 or more can only have come from
	 * setTransactionDateTimeInMilis.
	 */
	private long					transactionDateTimeInMilis;
	private String					transactionId;
	private String					transactionRequestId;
	
	//	SHOW DATA FIELDS
	private SSWalletCardVO			selectedWalletCard;
	
	public SSSpendingModelVO() {
		super();
		
		initTransactionTimeDefault();
	}
	
	/**
	 * Private and called only from the constructor; any added constructor must call it too, or the
	 * time will start at 0 instead of -1.
	 */
	private void initTransactionTimeDefault() {
		transactionDateTimeInMilis = -1;
	}

	public SSCouponDetailVO getCouponDetail() {
		return couponDetail;
	}

	public SSWalletCardVO getSelectedWalletCard() {
		return selectedWalletCard;
	}

	public SSSpendingDetailVO getSpendingDetail() {
		return spendingDetail;
	}

	public SSStatusVO getStatus() {
		return status;
	}

	public long getTransactionDateTimeInMilis() {
		return transactionDateTimeInMilis;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getTransactionRequestId() {
		return transactionRequestId;
	}

	public void setCouponDetail(SSCouponDetailVO couponDetail) {
		this.couponDetail = couponDetail;
	}

	public void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
		this.selectedWalletCard = selectedWalletCard;
	}

	public void setSpendingDetail(SSSpendingDetailVO spendingDetail) {
		this.spendingDetail = spendingDetail;
	}

	public void setStatus(SSStatusVO status) {
		this.status = status;
	}

	public void setTransactionDateTimeInMilis(long transactionDateTimeInMilis) {
		this.transactionDateTimeInMilis = transactionDateTimeInMilis;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setTransactionRequestId(String transactionRequestId) {
		this.transactionRequestId = transactionRequestId;
	}
	
}
