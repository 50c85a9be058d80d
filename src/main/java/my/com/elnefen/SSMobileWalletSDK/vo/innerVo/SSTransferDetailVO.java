/*
 * Carries transfer details (location, input type and a name) on top of the inherited amount and
 * currency fields. All of them are set and read through plain accessors and start null.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferInputType;

public class SSTransferDetailVO extends SSTransactionDetailVO
{
	private GeoLocationInfoVO				geoLocationInfo;
	/**
	 * Stored as a TransferInputType enum constant; no lookup or validation happens in this class.
	 */
	private TransferInputType				transferInputType;
	private String							transferName;
	
	public SSTransferDetailVO()
	{	
		
	}
	
	public GeoLocationInfoVO getGeoLocationInfo()
	{
		return geoLocationInfo;
	}
	public TransferInputType getTransferInputType()
	{
		return transferInputType;
	}
	public String getTransferName()
	{
		return transferName;
	}
	public void setGeoLocationInfo(GeoLocationInfoVO geoLocationInfo)
	{
		this.geoLocationInfo = geoLocationInfo;
	}
	public void setTransferInputType(TransferInputType transferInputType)
	{
		this.transferInputType = transferInputType;
	}
	public void setTransferName(String transferName)
	{
		this.transferName = transferName;
	}
	
}
