/*
 * Pairs a wallet card with geolocation info for binding a card. Both references stay null until
 * their setters are called.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class BindCardDetailDAO
{

	/**
	 * Neither setter checks for null, so a caller may leave out the card or the location.
	 */
	private WalletCardDAO	   creditDebitCard;
	private GeoLocationInfoDAO	geoLocationInfo;

	public WalletCardDAO getCreditDebitCard()
	{
		return creditDebitCard;
	}

	public GeoLocationInfoDAO getGeoLocationInfo()
	{
		return geoLocationInfo;
	}

	public void setCreditDebitCard(WalletCardDAO creditDebitCard)
	{
		this.creditDebitCard = creditDebitCard;
	}

	public void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo)
	{
		this.geoLocationInfo = geoLocationInfo;
	}

}
