/*
 * Describes a transfer, with a transfer input type id, a transfer name and location on top of the
 * inherited amount and currency fields. The constructor runs the base defaults and then sets
 * transferInputTypeId to -1. This gives two -1 ids on a new object.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;

public class TransferDetailDAO extends TransactionDetailDAO
{

	/**
	 * transferInputTypeId and transferName carry the GsonExclusionDeserializer marker.
	 */
	@GsonExclusionDeserializer
	private int		         transferInputTypeId;
	@GsonExclusionDeserializer
	private String	         transferName;
	/**
	 * geoLocationInfo carries the opposite marker, GsonExclusionSerializer.
	 */
	@GsonExclusionSerializer
	private GeoLocationInfoDAO	geoLocationInfo;

	/**
	 * super() sets channelTypeId to -1 before initDefaults sets transferInputTypeId to -1.
	 */
	public TransferDetailDAO()
	{
		super();
		initDefaults();
	}

	private void initDefaults()
	{
		transferInputTypeId = -1;
	}

	public GeoLocationInfoDAO getGeoLocationInfo()
	{
		return geoLocationInfo;
	}

	public int getTransferInputTypeId()
	{
		return transferInputTypeId;
	}

	public String getTransferName()
	{
		return transferName;
	}

	public void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo)
	{
		this.geoLocationInfo = geoLocationInfo;
	}

	public void setTransferInputTypeId(int transferInputTypeId)
	{
		this.transferInputTypeId = transferInputTypeId;
	}

	public void setTransferName(String transferName)
	{
		this.transferName = transferName;
	}

}
