/*
 * Holds the details of one wallet card as a serializable value object, built either empty or from
 * a WalletCardDAO and then adjusted through setters. The DAO constructor copies most fields
 * directly, turns the three numeric type ids into enum values through fromId, and stamps
 * lastEditedDateTime with the current time. cardHolderName, isCardUpdating and isSaveAsFavourite
 * are never read from the DAO, so they keep their defaults (null and false) until their setters
 * are called. The getters and setters do no checking or conversion.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;
import java.util.Calendar;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardAccountType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;

/**
 * Contain all the details of a card.
 * 
 */

public class SSWalletCardVO implements Serializable {

	private String cardId;
	private String cardName;
	private String cardNumber;
	/**
	 * Balance and credit limit are kept as the strings the DAO gives; nothing here parses or
	 * validates them as numbers.
	 */
	private String cardBalance;
	private CardAccountType cardAccountType;
	private String cardImage;
	/**
	 * Boolean flags default to false both for the no-arg constructor and for fields the DAO
	 * constructor does not copy.
	 */
	private boolean isDefaultCard; 
	private String profileId;
	private CardType cardType;
	private CardStatusType cardStatusType;
	private String expiryDate;
	private String creditLimit;
	private String issuingBankName;
	private String cardSerialNo;
	private boolean isSharedBalance;
	private String cardHolderName;
	private boolean isCardUpdating;
	/**
	 * Copied as-is from the DAO with no masking; whatever the DAO holds is exposed by getCvv.
	 */
	private String cvv;
	private boolean isSaveAsFavourite;
	/**
	 * Epoch milliseconds; 0 until the DAO constructor or setLastEditedDateTime assigns it.
	 */
	private long lastEditedDateTime;
	
	/**
	 * A null DAO is tolerated: the object then matches one made by the no-arg constructor, with
	 * null references, false flags and a timestamp of 0.
	 */
	public SSWalletCardVO(WalletCardDAO inWalletCardDAO) {
		if (inWalletCardDAO != null) {
			this.cardId = inWalletCardDAO.getCardId(); 
			this.cardName = inWalletCardDAO.getCardName();
			this.cardNumber = inWalletCardDAO.getCardNumber();
			this.cardBalance = inWalletCardDAO.getCardBalance();
			// The DAO stores the account type as an id; fromId maps it to the enum, and what it
			// yields for an unknown id is decided inside that enum.
			this.cardAccountType = CardAccountType.fromId(inWalletCardDAO.getCardAccountTypeId());
			this.cardImage = inWalletCardDAO.getCardImage();
			this.isDefaultCard = inWalletCardDAO.isDefaultCard();
			this.profileId = inWalletCardDAO.getProfileId();
			this.cardType = CardType.fromId(inWalletCardDAO.getCardTypeId());
			this.cardStatusType = CardStatusType.fromId(inWalletCardDAO.getCardStatusTypeId());
			this.expiryDate = inWalletCardDAO.getExpiryDate();
			this.creditLimit = inWalletCardDAO.getCreditLimit();
			this.issuingBankName = inWalletCardDAO.getIssuingBankName();
			this.cardSerialNo = inWalletCardDAO.getCardSerialNo();
			this.isSharedBalance = inWalletCardDAO.isSharedBalance();
			this.cvv = inWalletCardDAO.getCvv();
			// The timestamp is when this object was built from the DAO, not a value stored in the
			// DAO, so two objects built from the same DAO at different times differ here.
			this.setLastEditedDateTime(Calendar.getInstance().getTimeInMillis());
		}
		
	}

	/**
	 * Leaves every field at its default so callers can fill the card through setters.
	 */
	public SSWalletCardVO() {

	}

	public CardAccountType getCardAccountType() {
		return cardAccountType;
	}

	public String getCardBalance() {
		return cardBalance;
	}

	public String getCardHolderName() {
		return cardHolderName;
	}

	public String getCardId() {
		return cardId;
	}

	public String getCardImage() {
		return cardImage;
	}

	public String getCardName() {
		return cardName;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getCardSerialNo() {
		return cardSerialNo;
	}

	public CardStatusType getCardStatusType() {
		return cardStatusType;
	}

	public CardType getCardType() {
		return cardType;
	}

	public String getCreditLimit() {
		return this.creditLimit;
	}

	public String getCvv() {
		return cvv;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getIssuingBankName() {
		return issuingBankName;
	}

	public long getLastEditedDateTime() {
		return lastEditedDateTime;
	}

	public String getProfileId() {
		return profileId;
	}

	public boolean isCardUpdating() {
		return isCardUpdating;
	}

	public boolean isDefaultCard() {
		return isDefaultCard;
	}

	public boolean isSaveAsFavourite() {
		return isSaveAsFavourite;
	}

	public boolean isSharedBalance() {
		return isSharedBalance;
	}

	public void setCardAccountType(CardAccountType cardAccountType) {
		this.cardAccountType = cardAccountType;
	}

	public void setCardBalance(String cardBalance) {
		this.cardBalance = cardBalance;
	}

	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setCardImage(String cardImage) {
		this.cardImage = cardImage;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCardSerialNo(String cardSerialNo) {
		this.cardSerialNo = cardSerialNo;
	}

	public void setCardStatusType(CardStatusType cardStatusType) {
		this.cardStatusType = cardStatusType;
	}

	public void setCardType(CardType cardType) {
		this.cardType = cardType;
	}

	public void setCardUpdating(boolean isCardUpdating) {
		this.isCardUpdating = isCardUpdating;
	}

	public void setCreditLimit(String creditLimit) {
		this.creditLimit = creditLimit;
	}

	public void setCvv(String cvv) {
		this.cvv = cvv;
	}

	public void setDefaultCard(boolean isDefaultCard) {
		this.isDefaultCard = isDefaultCard;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setIssuingBankName(String issuingBankName) {
		this.issuingBankName = issuingBankName;
	}

	/**
	 * The only way to change the timestamp after construction; none of the other setters refresh
	 * it.
	 */
	public void setLastEditedDateTime(long lastEditedDateTime) {
		this.lastEditedDateTime = lastEditedDateTime;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}	

	public void setSaveAsFavourite(boolean isSaveAsFavourite) {
		this.isSaveAsFavourite = isSaveAsFavourite;
	}

	public void setSharedBalance(boolean isSharedBalance) {
		this.isSharedBalance = isSharedBalance;
	}
	
}
