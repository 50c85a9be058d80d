/*
 * Holds the details of a withdrawal on top of the transaction fields inherited from
 * SSTransactionDetailVO. The amounts and charges are strings with no parsing, the bank and account
 * fields describe the destination, and geoLocationInfo is kept by reference. The one value not
 * left at its Java default is bankId, which the constructor sets to -1 so an unset id differs from
 * a real id of 0.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * Contain all the details about a withdrawal.
 */

public class SSWithdrawalDetailVO extends SSTransactionDetailVO {
	
	/**
	 * Net amount, maximum amount and charges are independent strings; no code here derives one
	 * from the others.
	 */
	private String withdrawalNetAmount;
	private String withdrawalMaxAmount;
	private String withdrawalCharges;
	private String bankName;
	private String accountName;
	private String accountNo;
	private String identificationImage;
	private GeoLocationInfoVO geoLocationInfo;
	/**
	 * Starts at -1 rather than the int default of 0; it keeps -1 until setBankId is called.
	 */
	private int bankId;

	/**
	 * Default constructor
	 */
	public SSWithdrawalDetailVO() {
		this.initBankId();
	}
	
	private void initBankId() {
		// Separating this from the constructor keeps the -1 start value in one place.
		this.bankId = -1;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getAccountNo() {
		return accountNo;
	}
	
	public int getBankId() {
		return bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public GeoLocationInfoVO getGeoLocationInfo() {
		return geoLocationInfo;
	}

	public String getIdentificationImage() {
		return identificationImage;
	}
	
	public String getWithdrawalCharges() {
		return withdrawalCharges;
	}
	
	public String getWithdrawalMaxAmount() {
		return withdrawalMaxAmount;
	}
	
	public String getWithdrawalNetAmount() {
		return withdrawalNetAmount;
	}
	
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	
	/**
	 * Accepts any int, including -1 or negative values, without checking it against bankName.
	 */
	public void setBankId(int bankId) {
		this.bankId = bankId;
	}
	
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setGeoLocationInfo(GeoLocationInfoVO geoLocationInfo) {
		this.geoLocationInfo = geoLocationInfo;
	}
	
	public void setIdentificationImage(String identificationImage) {
		this.identificationImage = identificationImage;
	}
	
	public void setWithdrawalCharges(String withdrawalCharges) {
		this.withdrawalCharges = withdrawalCharges;
	}
	
	public void setWithdrawalMaxAmount(String withdrawalMaxAmount) {
		this.withdrawalMaxAmount = withdrawalMaxAmount;
	}
	
	public void setWithdrawalNetAmount(String withdrawalNetAmount) {
		this.withdrawalNetAmount = withdrawalNetAmount;
	}

}
