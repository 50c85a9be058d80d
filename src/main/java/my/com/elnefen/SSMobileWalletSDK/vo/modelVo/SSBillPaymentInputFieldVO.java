/*
 * Holds one input field of a bill payment (its input type, name, length and value) copied from a
 * BillPaymentInputFieldDAO. SSBillPaymentDetailVO builds one of these for each DAO field when it
 * converts a bill-payment detail.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentFieldInputType;
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentInputFieldDAO;

public class SSBillPaymentInputFieldVO implements Serializable {
	
	private BillPaymentFieldInputType	billPaymentFieldInputType;
	private String						billPaymentFieldName;
	private int							billPaymentFieldLength;
	private String						billPaymentFieldValue;
	
	/**
	 * With a null dao nothing is copied: the input type, name and value stay null and the length
	 * stays 0.
	 */
	public SSBillPaymentInputFieldVO(BillPaymentInputFieldDAO dao) {
		super();
		
		if (null != dao) {
			// The DAO stores the input type as an id, and fromId turns it into the enum that the
			// getter exposes.
			this.billPaymentFieldInputType	= BillPaymentFieldInputType.fromId(dao.getBillPaymentFieldInputTypeId());
			this.billPaymentFieldName		= dao.getBillPaymentFieldName();
			this.billPaymentFieldLength		= dao.getBillPaymentFieldLength();
			this.billPaymentFieldValue		= dao.getBillPaymentFieldValue();
		}
	}
	
	/**
	 * Needed alongside the DAO constructor so the object can be created empty and then filled
	 * through the setters.
	 */
	public SSBillPaymentInputFieldVO() {
		super();
	}

	public BillPaymentFieldInputType getBillPaymentFieldInputType() {
		return billPaymentFieldInputType;
	}

	public int getBillPaymentFieldLength() {
		return billPaymentFieldLength;
	}

	public String getBillPaymentFieldName() {
		return billPaymentFieldName;
	}

	public String getBillPaymentFieldValue() {
		return billPaymentFieldValue;
	}

	public void setBillPaymentFieldInputType(BillPaymentFieldInputType billPaymentFieldInputType) {
		this.billPaymentFieldInputType = billPaymentFieldInputType;
	}

	public void setBillPaymentFieldLength(int billPaymentFieldLength) {
		this.billPaymentFieldLength = billPaymentFieldLength;
	}

	public void setBillPaymentFieldName(String billPaymentFieldName) {
		this.billPaymentFieldName = billPaymentFieldName;
	}

	public void setBillPaymentFieldValue(String billPaymentFieldValue) {
		this.billPaymentFieldValue = billPaymentFieldValue;
	}
}
