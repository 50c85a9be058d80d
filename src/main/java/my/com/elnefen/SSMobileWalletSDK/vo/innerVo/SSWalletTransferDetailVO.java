/*
 * Holds the details of a wallet transfer on top of the transaction fields inherited from
 * SSTransactionDetailVO. It only stores values: the nested request detail, user profile and status
 * objects are kept by reference and stay null until set, and the three flags start false. Three
 * boolean setters use a setIs prefix while setFixAmount does not, so callers must use the names
 * exactly as written.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferInputType;

/**
 * Contain all the details of a wallet transfer.
 * 
 */

public class SSWalletTransferDetailVO extends SSTransactionDetailVO {
	
	private String transactionId;
	private TransferInputType transferInputType;
	/**
	 * Shared by reference with whoever passed it in; changes made through either holder are seen
	 * by both.
	 */
	private SSWalletTransferRequestDetailVO transferRequestDetail;
	private SSUserProfileVO userProfile;
	private String transferDesc;
	private SSStatusVO status;
	/**
	 * Three flags that all default to false; isAddContacts and isChangedAmount are written through
	 * setIsAddContacts and setIsChangedAmount.
	 */
	private boolean isAddContacts;
	private boolean isFixAmount;
	private boolean isChangedAmount;

	/**
	 * Leaves every field at its default; nothing is copied from a DAO here.
	 */
	public SSWalletTransferDetailVO() {
	}

	public SSStatusVO getStatus() {
		return status;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getTransferDesc() {
		return transferDesc;
	}

	public TransferInputType getTransferInputType() {
		return transferInputType;
	}

	public SSWalletTransferRequestDetailVO getTransferRequestDetail() {
		return transferRequestDetail;
	}

	public SSUserProfileVO getUserProfile() {
		return userProfile;
	}

	public boolean isAddContacts() {
		return isAddContacts;
	}

	public boolean isChangedAmount() {
		return isChangedAmount;
	}

	public boolean isFixAmount() {
		return isFixAmount;
	}

	public void setFixAmount(boolean isFixAmount) {
		this.isFixAmount = isFixAmount;
	}
	
	/**
	 * Named with an "Is" prefix, unlike setFixAmount, so the pair is getter isAddContacts and
	 * setter setIsAddContacts.
	 */
	public void setIsAddContacts(boolean isAddContacts) {
		this.isAddContacts = isAddContacts;
	}
	
	public void setIsChangedAmount(boolean isChangedAmount) {
		this.isChangedAmount = isChangedAmount;
	}

	public void setStatus(SSStatusVO status) {
		this.status = status;
	}
	
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	public void setTransferDesc(String transferDesc) {
		this.transferDesc = transferDesc;
	}

	public void setTransferInputType(TransferInputType transferInputType) {
		this.transferInputType = transferInputType;
	}

	public void setTransferRequestDetail(SSWalletTransferRequestDetailVO transferRequestDetail) {
		this.transferRequestDetail = transferRequestDetail;
	}
	
	public void setUserProfile(SSUserProfileVO userProfile) {
		this.userProfile = userProfile;
	}

}
