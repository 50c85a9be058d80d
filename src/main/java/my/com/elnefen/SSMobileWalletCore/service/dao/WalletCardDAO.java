/*
 * Carries one wallet card's data: identifiers, names, number and PAN fields, expiry, CVV, PINs,
 * cipher key and cipher data, balance, image, issuing bank, three flags and three integer type
 * codes. cardHolderName and isSaveAsFavourite carry GsonExclusionSerializer; isSharedBalance,
 * cardBalance, cardImage, issuingBankName, isDefaultCard and the three type codes carry
 * GsonExclusionDeserializer; the rest carry neither. The constructor sets the account type and
 * card type codes to -1, while the status code stays 0 and every boolean starts false. Accessors
 * store and return values without checks or conversion.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;

public class WalletCardDAO
{
	private String cardId;
	
	@GsonExclusionSerializer
	private String cardHolderName;
	
	@GsonExclusionDeserializer
	private boolean isSharedBalance;
	
	@GsonExclusionSerializer
	private boolean isSaveAsFavourite;

	private String cardName;
	
	/**
	 * The credit limit is a String, so no numeric format or range is enforced; the same holds for
	 * cardBalance.
	 */
	private String creditLimit;

	/**
	 * cardNumber, cardPAN and pan are three separate fields with their own accessors; setting one
	 * leaves the other two untouched.
	 */
	private String cardNumber;
	
	private String expiryDate;
	private String cvv;
	private String certId;
	private String profileId;
	private String cipherKey;
	private String cipherCardData;
	
	/**
	 * oldCardPIN and cardPIN are independent fields; nothing here compares them or clears one when
	 * the other is set.
	 */
	private String oldCardPIN;

	private String cardPAN;
	
	private String cardPIN;
	
	private String pan;	
	
	@GsonExclusionDeserializer
	private String cardBalance;
	
	private String cardSerialNo;
	
	@GsonExclusionDeserializer
	private String cardImage;
	
	@GsonExclusionDeserializer
	private String issuingBankName;
	
	@GsonExclusionDeserializer
	private boolean isDefaultCard;
	
	@GsonExclusionDeserializer
	private int cardAccountTypeId;
	
	/**
	 * Has no -1 default, so an unset status reads as 0, unlike cardAccountTypeId and cardTypeId.
	 */
	@GsonExclusionDeserializer
	private int cardStatusTypeId;
	
	@GsonExclusionDeserializer
	private int cardTypeId;	

	/**
	 * Runs initDefaults so that a fresh card reports -1 for account type and card type before any
	 * setter is called.
	 */
	public WalletCardDAO()
	{
		this.initDefaults();
	}
	
	/**
	 * Marks the card account type and card type as not set (-1).
	 */
	private void initDefaults()
	{
		this.cardAccountTypeId = -1;
		this.cardTypeId = -1;
	}
	
	public int getCardAccountTypeId()
	{
		return cardAccountTypeId;
	}	
	
	public String getCardBalance()
	{
		return cardBalance;
	}	
	
	public String getCardHolderName()
	{
		return cardHolderName;
	}
	
	public String getCardId()
	{
		return cardId;
	}
	
	public String getCardImage()
	{
		return cardImage;
	}
	
	public String getCardName()
	{
		return cardName;
	}
	public String getCardNumber()
	{
		return cardNumber;
	}

	public String getCardPAN()
	{
		return cardPAN;
	}

	public String getCardPIN()
	{
		return cardPIN;
	}

	public String getCardSerialNo()
	{
		return cardSerialNo;
	}	
	
	public int getCardStatusTypeId()
	{
		return cardStatusTypeId;
	}

	public int getCardTypeId()
	{
		return cardTypeId;
	}

	public String getCertId()
	{
		return certId;
	}
	
	public String getCipherCardData()
	{
		return cipherCardData;
	}
	
	public String getCipherKey()
	{
		return cipherKey;
	}
	
	public String getCreditLimit()
	{
		return creditLimit;
	}
	
	public String getCvv()
	{
		return cvv;
	}

	public String getExpiryDate()
	{
		return expiryDate;
	}

	public String getIssuingBankName()
	{
		return issuingBankName;
	}
	
	public String getOldCardPIN()
	{
		return oldCardPIN;
	}

	public String getPan()
	{
		return pan;
	}

	public String getProfileId()
	{
		return profileId;
	}
	
	
	/**
	 * Getters and setters for the three flags drop the "is" of the field names (setDefaultCard,
	 * setSaveAsFavourite, setSharedBalance), so under JavaBeans rules the property names are
	 * defaultCard, saveAsFavourite and sharedBalance rather than the field names.
	 */
	public boolean isDefaultCard()
	{
		return isDefaultCard;
	}	
	
	public boolean isSaveAsFavourite()
	{
		return isSaveAsFavourite;
	}
	
	public boolean isSharedBalance()
	{
		return isSharedBalance;
	}
	
	public void setCardAccountTypeId(int cardAccountTypeId)
	{
		this.cardAccountTypeId = cardAccountTypeId;
	}	
	
	public void setCardBalance(String cardBalance)
	{
		this.cardBalance = cardBalance;
	}	
	
	public void setCardHolderName(String cardHolderName)
	{
		this.cardHolderName = cardHolderName;
	}
	
	public void setCardId(String cardId)
	{
		this.cardId = cardId;
	}
	
	public void setCardImage(String cardImage)
	{
		this.cardImage = cardImage;
	}
	
	public void setCardName(String cardName)
	{
		this.cardName = cardName;
	}
	
	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}

	public void setCardPAN(String cardPAN)
	{
		this.cardPAN = cardPAN;
	}

	public void setCardPIN(String cardPIN)
	{
		this.cardPIN = cardPIN;
	}

	public void setCardSerialNo(String cardSerialNo)
	{
		this.cardSerialNo = cardSerialNo;
	}	

	
	public void setCardStatusTypeId(int cardStatusTypeId)
	{
		this.cardStatusTypeId = cardStatusTypeId;
	}

	public void setCardTypeId(int cardTypeId)
	{
		this.cardTypeId = cardTypeId;
	}

	public void setCertId(String certId)
	{
		this.certId = certId;
	}
	
	public void setCipherCardData(String cipherCardData)
	{
		this.cipherCardData = cipherCardData;
	}
	
	public void setCipherKey(String cipherKey)
	{
		this.cipherKey = cipherKey;
	}
	
	public void setCreditLimit(String creditLimit)
	{
		this.creditLimit = creditLimit;
	}
	
	public void setCvv(String cvv)
	{
		this.cvv = cvv;
	}
	
	public void setDefaultCard(boolean isDefaultCard)
	{
		this.isDefaultCard = isDefaultCard;
	}	

	public void setExpiryDate(String expiryDate)
	{
		this.expiryDate = expiryDate;
	}	
	
	public void setIssuingBankName(String issuingBankName)
	{
		this.issuingBankName = issuingBankName;
	}	
	
	public void setOldCardPIN(String oldCardPIN)
	{
		this.oldCardPIN = oldCardPIN;
	}
	
	public void setPan(String pan)
	{
		this.pan = pan;
	}
	
	public void setProfileId(String profileId)
	{
		this.profileId = profileId;
	}
	
	public void setSaveAsFavourite(boolean isSaveAsFavourite)
	{
		this.isSaveAsFavourite = isSaveAsFavourite;
	}
	
	public void setSharedBalance(boolean isSharedBalance)
	{
		this.isSharedBalance = isSharedBalance;
	}
}
