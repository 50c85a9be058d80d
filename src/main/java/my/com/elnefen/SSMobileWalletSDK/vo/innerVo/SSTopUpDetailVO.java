/*
 * Carries top-up details (card type, the card used, location and the top-up method) in addition to
 * the inherited amount and currency fields. All of them start null and are set and read through
 * plain accessors.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TopUpMethodType;

public class SSTopUpDetailVO extends SSTransactionDetailVO
{
	/**
	 * Kept separate from creditDebitCard; neither setter touches the other field.
	 */
	private CardType						cardType;
	private SSWalletCardVO					creditDebitCard;
	private GeoLocationInfoVO				geoLocationInfo;
	/**
	 * Enum constant chosen by the caller; nothing here checks that it agrees with cardType or the
	 * card.
	 */
	private TopUpMethodType					topUpMethod;
	
	public SSTopUpDetailVO()
	{	
		
	}
	
	public CardType getCardType()
	{
		return cardType;
	}
	public SSWalletCardVO getCreditDebitCard()
	{
		return creditDebitCard;
	}
	public GeoLocationInfoVO getGeoLocationInfo()
	{
		return geoLocationInfo;
	}
	public TopUpMethodType getTopUpMethod()
	{
		return topUpMethod;
	}
	public void setCardType(CardType cardType)
	{
		this.cardType = cardType;
	}
	public void setCreditDebitCard(SSWalletCardVO creditDebitCard)
	{
		this.creditDebitCard = creditDebitCard;
	}
	public void setGeoLocationInfo(GeoLocationInfoVO geoLocationInfo)
	{
		this.geoLocationInfo = geoLocationInfo;
	}
	public void setTopUpMethod(TopUpMethodType topUpMethod)
	{
		this.topUpMethod = topUpMethod;
	}
	
}
