/*
 * Holds the identity, type, time and status of one transfer request as a serializable value object
 * filled only through setters. The type and status are enum values, while the date and time is a
 * plain string that the class neither parses nor checks.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestType;

/**
 * Contain all the details related to transfer requests.
 * 
 */

public class SSWalletTransferRequestDetailVO implements Serializable {
	
	private String transferRequestId;
	private TransferRequestType transferRequestType;
	/**
	 * Stored as given; no format is enforced, so comparing or sorting these values depends on the
	 * format the caller supplies.
	 */
	private String transferRequestDateTime;
	private TransferRequestStatus transferRequestStatus;

	/**
	 * All four fields start null until their setters are called.
	 */
	public SSWalletTransferRequestDetailVO() {
	}

	public String getTransferRequestDateTime() {
		return transferRequestDateTime;
	}

	public String getTransferRequestId() {
		return transferRequestId;
	}

	public TransferRequestStatus getTransferRequestStatus() {
		return transferRequestStatus;
	}

	public TransferRequestType getTransferRequestType() {
		return transferRequestType;
	}

	public void setTransferRequestDateTime(String transferRequestDateTime) {
		this.transferRequestDateTime = transferRequestDateTime;
	}

	public void setTransferRequestId(String transferRequestId) {
		this.transferRequestId = transferRequestId;
	}
	
	public void setTransferRequestStatus(TransferRequestStatus transferRequestStatus) {
		this.transferRequestStatus = transferRequestStatus;
	}
	
	public void setTransferRequestType(TransferRequestType transferRequestType) {
		this.transferRequestType = transferRequestType;
	}

}
