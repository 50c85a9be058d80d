/*
 * Holds one user's profile as plain mutable state: identity and contact strings, nested objects
 * for biometrics, settings, occupation, three separate addresses and a list of wallet profiles,
 * plus three integer type codes. Every getter returns the stored field and every setter replaces
 * it with no validation, conversion or copying, so nulls, empty strings and any int pass straight
 * through. The only logic runs in the constructor, which sets the identification type code to -1
 * while the gender and profile type codes keep Java's default of 0.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import java.util.List;

public class UserProfileDAO
{
	private String fullName;	
	/**
	 * Date of birth is kept as a String, and nothing here parses or checks its format, so whatever
	 * text the caller sets is returned unchanged.
	 */
	private String dateOfBirth;
	private String email;
    private String nationalityCountryCode;
	private String mobileNoCountryCode;
	private String mobileNo;
	private String nickName;
	private String superksId;
	private String identificationNo;
	private String referralCode;
	private String identificationImage;
	private String identificationImageAlt;
	
    private BiometricIdentificationDAO biometricIdentification;	
	private ProfileSettingsDAO profileSettings;
	private OccupationDAO occupation;
	/**
	 * The residential, general and delivery addresses are three independent fields; setting one
	 * never fills or changes the others, and any of them may be null.
	 */
	private AddressDAO residentialAddress;
	private AddressDAO address;
	private AddressDAO deliveryAddress;
	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show up here, and a null list stays null rather than becoming empty.
	 */
	private List<WalletProfileDAO> walletProfileList;
	private String profilePicture;
	private String recentTransactionDateTime;
	
	/**
	 * Unlike genderTypeId and profileTypeId, which start at 0, this code starts at -1, so a caller
	 * can tell "unset" from a real value only for this field by comparing against -1.
	 */
	private int identificationTypeId;
	private int genderTypeId;
	private int profileTypeId;
	
	/**
	 * Runs initDefaults so that a fresh instance reports getIdentificationTypeId() == -1 before
	 * any setter is called.
	 */
	public UserProfileDAO()
	{
		this.initDefaults();
	}
	
	/**
	 * Marks the identification type as not set (-1).
	 */
	private void initDefaults()
	{
		this.identificationTypeId = -1;
	}
	
	public AddressDAO getAddress()
	{
		return address;
	}
	
	public BiometricIdentificationDAO getBiometricIdentification()
	{
		return biometricIdentification;
	}
	
	public String getDateOfBirth()
	{
		return dateOfBirth;
	}
	
	public AddressDAO getDeliveryAddress()
	{
		return deliveryAddress;
	}
	
	public String getEmail()
	{
		return email;
	}
	
	public String getFullName()
	{
		return fullName;
	}
	
	public int getGenderTypeId()
	{
		return genderTypeId;
	}
	
	public String getIdentificationImage()
	{
		return identificationImage;
	}
	
	public String getIdentificationImageAlt()
	{
		return identificationImageAlt;
	}
	
	public String getIdentificationNo()
	{
		return identificationNo;
	}
	
	public int getIdentificationTypeId()
	{
		return identificationTypeId;
	}
	
	public String getMobileNo()
	{
		return mobileNo;
	}
	
	public String getMobileNoCountryCode()
	{
		return mobileNoCountryCode;
	}
	
	public String getNationalityCountryCode()
	{
		return nationalityCountryCode;
	}
	
	public String getNickName()
	{
		return nickName;
	}
	
	public OccupationDAO getOccupation()
	{
		return occupation;
	}
	
	public String getProfilePicture()
	{
		return profilePicture;
	}
	
	public ProfileSettingsDAO getProfileSettings()
	{
		return profileSettings;
	}
	
	public int getProfileTypeId()
	{
		return profileTypeId;
	}
	
	public String getRecentTransactionDateTime()
	{
		return recentTransactionDateTime;
	}
	
	public String getReferralCode()
	{
		return referralCode;
	}
	
	public AddressDAO getResidentialAddress()
	{
		return residentialAddress;
	}
	
	public String getSuperksId()
	{
		return superksId;
	}
	
	public List<WalletProfileDAO> getWalletProfileList()
	{
		return walletProfileList;
	}
	
	public void setAddress(AddressDAO address)
	{
		this.address = address;
	}
	
	public void setBiometricIdentification(
			BiometricIdentificationDAO biometricIdentification)
	{
		this.biometricIdentification = biometricIdentification;
	}
	
	public void setDateOfBirth(String dateOfBirth)
	{
		this.dateOfBirth = dateOfBirth;
	}
	
	public void setDeliveryAddress(AddressDAO deliveryAddress)
	{
		this.deliveryAddress = deliveryAddress;
	}
	
	public void setEmail(String email)
	{
		this.email = email;
	}
	
	public void setFullName(String fullName)
	{
		this.fullName = fullName;
	}
	
	public void setGenderTypeId(int genderTypeId)
	{
		this.genderTypeId = genderTypeId;
	}
	
	public void setIdentificationImage(String identificationImage)
	{
		this.identificationImage = identificationImage;
	}
	
	public void setIdentificationImageAlt(String identificationImageAlt)
	{
		this.identificationImageAlt = identificationImageAlt;
	}
	
	public void setIdentificationNo(String identificationNo)
	{
		this.identificationNo = identificationNo;
	}
	
	/**
	 * Accepts any int, including -1, so a caller can put the field back to its unset marker.
	 */
	public void setIdentificationTypeId(int identificationTypeId)
	{
		this.identificationTypeId = identificationTypeId;
	}
	
	public void setMobileNo(String mobileNo)
	{
		this.mobileNo = mobileNo;
	}
	
	public void setMobileNoCountryCode(String mobileNoCountryCode)
	{
		this.mobileNoCountryCode = mobileNoCountryCode;
	}
	
	public void setNationalityCountryCode(String nationalityCountryCode)
	{
		this.nationalityCountryCode = nationalityCountryCode;
	}
	
	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}
	
	public void setOccupation(OccupationDAO occupation)
	{
		this.occupation = occupation;
	}
	
	public void setProfilePicture(String profilePicture)
	{
		this.profilePicture = profilePicture;
	}
	
	public void setProfileSettings(ProfileSettingsDAO profileSettings)
	{
		this.profileSettings = profileSettings;
	}
	
	public void setProfileTypeId(int profileTypeId)
	{
		this.profileTypeId = profileTypeId;
	}
	
	public void setRecentTransactionDateTime(String recentTransactionDateTime)
	{
		this.recentTransactionDateTime = recentTransactionDateTime;
	}
	
	public void setReferralCode(String referralCode)
	{
		this.referralCode = referralCode;
	}
	
	public void setResidentialAddress(AddressDAO residentialAddress)
	{
		this.residentialAddress = residentialAddress;
	}
	
	public void setSuperksId(String superksId)
	{
		this.superksId = superksId;
	}
	
	public void setWalletProfileList(List<WalletProfileDAO> walletProfileList)
	{
		this.walletProfileList = walletProfileList;
	}
}
