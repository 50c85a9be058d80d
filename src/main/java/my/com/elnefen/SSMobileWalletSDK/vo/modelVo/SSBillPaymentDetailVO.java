/*
 * Carries one biller's bill-payment settings from the core layer's BillPaymentDetailDAO into a
 * response object the SDK hands on. The DAO constructor copies the plain values across, turns the
 * DAO's numeric type ids into the three enums through their fromId lookups, and wraps each
 * input-field DAO in an SSBillPaymentInputFieldVO. The no-argument constructor plus the setters
 * let the same object be filled field by field instead.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.ArrayList;
import java.util.List;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentAmountType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentTransactionType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillerPlatformType;
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentInputFieldDAO;

public class SSBillPaymentDetailVO extends SSResponseVO {

	private BillerPlatformType		billerPlatformType;
	private String					billerName;
	private BillPaymentAmountType	billAmountType;
	private String				 	requiredAmount;
	private String					productCode;
	private BillPaymentTransactionType billTransactionType;
	private String					billPaymentRemark;
	private String					billerSubCategory;
	/**
	 * Read through getFavouriteBiller and written through setFavouriteBiller, so the bean property
	 * name differs from the field name; false until set.
	 */
	private boolean					isFavouriteBiller;
	private String					logoURL;
	/**
	 * Stays null, never an empty list, when the source DAO has no input fields, so callers must
	 * null-check it before iterating.
	 */
	private List<SSBillPaymentInputFieldVO>	billPaymentInputFieldList;
	
	public SSBillPaymentDetailVO() {
		super();
	}
	
	/**
	 * A null dao is accepted and leaves every field at its Java default: null references and false
	 * for the favourite flag.
	 */
	public SSBillPaymentDetailVO(BillPaymentDetailDAO dao) {
		super();
		
		if (null != dao) {
			this.billerPlatformType		= BillerPlatformType.fromId(dao.getBillerPlatformTypeId());
			this.billerName				= dao.getBillerName();
			this.billAmountType			= BillPaymentAmountType.fromId(dao.getBillAmountTypeId());
			this.requiredAmount			= dao.getRequiredAmount();
			this.productCode			= dao.getProductCode();
			this.billTransactionType	= BillPaymentTransactionType.fromId(dao.getBillTransactionTypeId());
			this.billPaymentRemark		= dao.getBillPaymentRemark();
			this.billerSubCategory		= dao.getBillerSubCategory();
			this.isFavouriteBiller		= dao.getFavouriteBiller();
			this.logoURL				= dao.getLogoURL();
			
			// Both tests are needed: the null check guards the size call, and the size check keeps
			// an empty source from producing an empty list. For example, a DAO with two fields
			// yields a two-element list in the same order, while a DAO with zero fields leaves the
			// list null.
			if ((null != dao.getBillPaymentInputFieldList()) && (dao.getBillPaymentInputFieldList().size() > 0)) {
				this.billPaymentInputFieldList = new ArrayList<SSBillPaymentInputFieldVO>();
				for (BillPaymentInputFieldDAO inputFieldDAO : dao.getBillPaymentInputFieldList()) {
					this.billPaymentInputFieldList.add(new SSBillPaymentInputFieldVO(inputFieldDAO));
				}
			}
		}
	}

	public BillPaymentAmountType getBillAmountType() {
		return billAmountType;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
	 * this object.
	 */
	public List<SSBillPaymentInputFieldVO> getBillPaymentInputFieldList() {
		return billPaymentInputFieldList;
	}

	public String getBillPaymentRemark() {
		return billPaymentRemark;
	}

	public BillPaymentTransactionType getBillTransactionType() {
		return billTransactionType;
	}

	public String getBillerName() {
		return billerName;
	}

	public BillerPlatformType getBillerPlatformType() {
		return billerPlatformType;
	}

	public String getBillerSubCategory() {
		return billerSubCategory;
	}

	public boolean getFavouriteBiller() {
		return isFavouriteBiller;
	}

	public String getLogoURL() {
		return logoURL;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getRequiredAmount() {
		return requiredAmount;
	}

	public void setBillAmountType(BillPaymentAmountType billAmountType) {
		this.billAmountType = billAmountType;
	}

	public void setBillPaymentInputFieldList(List<SSBillPaymentInputFieldVO> billPaymentInputFieldList) {
		this.billPaymentInputFieldList = billPaymentInputFieldList;
	}

	public void setBillPaymentRemark(String billPaymentRemark) {
		this.billPaymentRemark = billPaymentRemark;
	}

	public void setBillTransactionType(BillPaymentTransactionType billTransactionType) {
		this.billTransactionType = billTransactionType;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public void setBillerPlatformType(BillerPlatformType billerPlatformType) {
		this.billerPlatformType = billerPlatformType;
	}

	public void setBillerSubCategory(String billerSubCategory) {
		this.billerSubCategory = billerSubCategory;
	}

	public void setFavouriteBiller(boolean isFavouriteBiller) {
		this.isFavouriteBiller = isFavouriteBiller;
	}

	public void setLogoURL(String logoURL) {
		this.logoURL = logoURL;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setRequiredAmount(String requiredAmount) {
		this.requiredAmount = requiredAmount;
	}

}
