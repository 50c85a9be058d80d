/*
 * Extends TransactionDetailDAO with a withdrawal's bank account name and number, bank id and name,
 * charge, maximum and net amounts, an identification image and geolocation info.
 * identificationImage and geoLocationInfo carry GsonExclusionSerializer; the three amount fields
 * and bankName carry GsonExclusionDeserializer; accountName, accountNo and bankId carry neither.
 * The constructor runs the parent constructor first, then sets bankId to -1.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;

public class WithdrawalDetailDAO extends TransactionDetailDAO
{
	private String accountName;
	private String accountNo;
	
	@GsonExclusionSerializer
	private String identificationImage;
	
	/**
	 * Charges, maximum and net amount are independent Strings; nothing here computes the net
	 * amount from the others or checks that any of them is numeric, so the three can disagree.
	 */
	@GsonExclusionDeserializer
	private String withdrawalCharges;
	
	@GsonExclusionDeserializer
	private String withdrawalMaxAmount;
	
	@GsonExclusionDeserializer
	private String withdrawalNetAmount;
	
	/**
	 * bankId and bankName are set separately, so a value read from one does not ensure the other
	 * matches it.
	 */
	private int bankId;
	
	@GsonExclusionDeserializer
	private String bankName;
	
	@GsonExclusionSerializer
	private GeoLocationInfoDAO geoLocationInfo;
	
	public WithdrawalDetailDAO()
	{
		super();
		
		this.initDefaults();
	}
	
	/**
	 * Marks the bank as not set (-1).
	 */
	private void initDefaults()
	{
		this.bankId = -1;
	}
	
	public String getAccountName()
	{
		return accountName;
	}
	
	public String getAccountNo()
	{
		return accountNo;
	}
	
	public int getBankId()
	{
		return bankId;
	}
	
	public String getBankName()
	{
		return bankName;
	}
	
	public GeoLocationInfoDAO getGeoLocationInfo()
	{
		return geoLocationInfo;
	}
	
	public String getIdentificationImage()
	{
		return identificationImage;
	}
	
	public String getWithdrawalCharges()
	{
		return withdrawalCharges;
	}
	
	public String getWithdrawalMaxAmount()
	{
		return withdrawalMaxAmount;
	}
	
	public String getWithdrawalNetAmount()
	{
		return withdrawalNetAmount;
	}
	
	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}
	
	public void setAccountNo(String accountNo)
	{
		this.accountNo = accountNo;
	}
	
	public void setBankId(int bankId)
	{
		this.bankId = bankId;
	}
	
	public void setBankName(String bankName)
	{
		this.bankName = bankName;
	}
	
	public void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo)
	{
		this.geoLocationInfo = geoLocationInfo;
	}
	
	public void setIdentificationImage(String identificationImage)
	{
		this.identificationImage = identificationImage;
	}
	
	public void setWithdrawalCharges(String withdrawalCharges)
	{
		this.withdrawalCharges = withdrawalCharges;
	}
	
	public void setWithdrawalMaxAmount(String withdrawalMaxAmount)
	{
		this.withdrawalMaxAmount = withdrawalMaxAmount;
	}
	
	public void setWithdrawalNetAmount(String withdrawalNetAmount)
	{
		this.withdrawalNetAmount = withdrawalNetAmount;
	}
}
