/*
 * Describes a wallet top-up, with the card used, location, a top-up method code and a card type id
 * on top of the inherited amount and currency fields. After construction, channelTypeId,
 * cardTypeId and topUpMethod all read -1.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public class TopUpDetailDAO extends TransactionDetailDAO
{

	private WalletCardDAO	    creditDebitCard;
	private GeoLocationInfoDAO geoLocationInfo;
	private int	            topUpMethod;
	@GsonExclusionDeserializer
	private int		        cardTypeId;

	/**
	 * super() first sets channelTypeId to -1. initDefaults then sets this class's own two ids.
	 */
	public TopUpDetailDAO()
	{
		super();

		initDefaults();
	}

	/**
	 * It is private, so subclasses cannot replace it while the constructor runs.
	 */
	private void initDefaults()
	{
		cardTypeId = -1;
		topUpMethod = -1;
	}

	public int getCardTypeId()
	{
		return cardTypeId;
	}

	public WalletCardDAO getCreditDebitCard()
	{
		return creditDebitCard;
	}

	public GeoLocationInfoDAO getGeoLocationInfo()
	{
		return geoLocationInfo;
	}

	public int getTopUpMethod()
	{
		return topUpMethod;
	}

	public void setCardTypeId(int cardTypeId)
	{
		this.cardTypeId = cardTypeId;
	}

	public void setCreditDebitCard(WalletCardDAO creditDebitCard)
	{
		this.creditDebitCard = creditDebitCard;
	}

	public void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo)
	{
		this.geoLocationInfo = geoLocationInfo;
	}

	public void setTopUpMethod(int topUpMethod)
	{
		this.topUpMethod = topUpMethod;
	}

}
