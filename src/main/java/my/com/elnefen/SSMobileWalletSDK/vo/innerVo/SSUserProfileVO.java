/*
 * Holds a user's profile: identity, contact, gender and profile type, addresses, occupation,
 * settings and wallet profiles. The DAO constructor copies scalar values directly and maps id
 * values to enum constants through each enum's fromId. It also wraps each nested DAO in the
 * matching VO through that VO's own DAO constructor. Fields it never touches, such as biometric
 * identification, the alternate identification image, recent transaction time and the checked
 * flag, keep their defaults until a setter fills them.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GenderType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType;
import my.com.elnefen.SSMobileWalletCore.service.dao.UserProfileDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO;

public class SSUserProfileVO implements Serializable
{
	/**
	 * General address, kept beside deliveryAddress and residentialAddress. Each of the three is
	 * built from its own DAO getter, so one can be null while another is set.
	 */
	private SSAddressVO            				address;
	/**
	 * Not filled by the DAO constructor, so it stays null until setBiometricIdentification is
	 * called.
	 */
	private SSBiometricIdentificationVO			biometricIdentification;
	/**
	 * Defaults to false. The DAO constructor never sets it; only setChecked does, and isChecked()
	 * is its getter.
	 */
	private boolean								isChecked;
	private String								dateOfBirth;
	private SSAddressVO							deliveryAddress;
	private String								email;
	private String								fullName;
	private GenderType							genderType;
	private String								identificationImage;
	/**
	 * Unlike identificationImage, the alternate image is not copied from the DAO; it is set only
	 * through its setter.
	 */
	private String								identificationImageAlt;
	private String								identificationNo;
	private IdentificationType					identificationType;
	private String              				mobileNo;
	private String								mobileNoCountryCode;
	private String								nationalityCountryCode;
	private String								nickName;
	private SSOccupationVO		 				occupation;
	private String								profilePicture;
	private SSProfileSettingsVO     			profileSettings;
	private ProfileType							profileType;
	/**
	 * Set only through its setter; the DAO constructor leaves it null.
	 */
	private String								recentTransactionDateTime;
	private String								referralCode;
	private SSAddressVO							residentialAddress;
	private String								superksId;
	/**
	 * Null, not an empty list, when the DAO had no wallet profiles, so callers must null-check
	 * before iterating.
	 */
	private List<SSWalletProfileVO>  			walletProfileList;

	
	/**
	 * A null DAO leaves every field at its default, the same as the no-argument constructor.
	 */
	public SSUserProfileVO(UserProfileDAO userProfileDao)
	{
		if(userProfileDao != null)
		{
			this.fullName = userProfileDao.getFullName();
			this.nickName = userProfileDao.getNickName();
			this.identificationNo = userProfileDao.getIdentificationNo();
			this.identificationImage = userProfileDao.getIdentificationImage();
			// The type id from the DAO is turned into an IdentificationType through fromId; the
			// profile type and gender lines below follow the same pattern.
			this.identificationType = IdentificationType.fromId(userProfileDao.getIdentificationTypeId());
			this.nationalityCountryCode = userProfileDao.getNationalityCountryCode();
			this.mobileNo = userProfileDao.getMobileNo();
			this.mobileNoCountryCode = userProfileDao.getMobileNoCountryCode();
			this.email = userProfileDao.getEmail();
			this.profilePicture = userProfileDao.getProfilePicture();
			this.referralCode = userProfileDao.getReferralCode();
			this.superksId = userProfileDao.getSuperksId();
			this.profileType = ProfileType.fromId(userProfileDao.getProfileTypeId());
			this.genderType = GenderType.fromId(userProfileDao.getGenderTypeId());
			
			// Each nested address is wrapped only when the DAO returns one, so a missing address
			// stays null and null never reaches the SSAddressVO constructor. The getter is called
			// twice, once to test and once to build.
			if(userProfileDao.getDeliveryAddress()!= null)
			{
				this.deliveryAddress = new SSAddressVO(userProfileDao.getDeliveryAddress());
			}
			
			if(userProfileDao.getResidentialAddress()!= null)
			{
				this.residentialAddress = new SSAddressVO(userProfileDao.getResidentialAddress());
			}
			
			if(userProfileDao.getAddress()!= null)
			{
				this.address = new SSAddressVO(userProfileDao.getAddress());
			}
			
			// The list is built only for a non-null, non-empty DAO list. For example, a DAO list
			// of three wallet profiles yields an ArrayList of three SSWalletProfileVO in the same
			// order, while zero profiles leave the field null.
			if((userProfileDao.getWalletProfileList()!= null) && (userProfileDao.getWalletProfileList().size() > 0))
			{
				this.walletProfileList = new ArrayList<SSWalletProfileVO>();
				
				for(WalletProfileDAO walletProfileDao: userProfileDao.getWalletProfileList())
				{
					// Each element is converted through SSWalletProfileVO's DAO constructor; the
					// DAO list itself is not kept.
					this.walletProfileList.add(new SSWalletProfileVO(walletProfileDao));
				}				
			}
			
			// Settings and occupation follow the address pattern: each is wrapped in its VO only
			// when the DAO value is non-null.
			if(userProfileDao.getProfileSettings()!= null)
			{
				this.profileSettings = new SSProfileSettingsVO(userProfileDao.getProfileSettings());
			}
			
			// The date of birth is copied as a string with no reformatting.
			if(userProfileDao.getDateOfBirth()!= null)
			{
				this.dateOfBirth = userProfileDao.getDateOfBirth();
			}
			
			if(userProfileDao.getOccupation()!= null)
			{
				this.occupation = new SSOccupationVO(userProfileDao.getOccupation());
			}			
		}		
	}	

	
	/**
	 * Leaves all references null and the checked flag false, for callers that fill the profile
	 * through setters.
	 */
	public SSUserProfileVO()
	{	
		
	}
	
	public SSAddressVO getAddress()
	{
		return address;
	}
	public SSBiometricIdentificationVO getBiometricIdentification()
	{
		return biometricIdentification;
	}
	public String getDateOfBirth()
	{
		return dateOfBirth;
	}
	public SSAddressVO getDeliveryAddress()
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
	public GenderType getGenderType()
	{
		return genderType;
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
	public IdentificationType getIdentificationType()
	{
		return identificationType;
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
	public SSOccupationVO getOccupation()
	{
		return occupation;
	}
	public String getProfilePicture()
	{
		return profilePicture;
	}
	public SSProfileSettingsVO getProfileSettings()
	{
		return profileSettings;
	}
	public ProfileType getProfileType()
	{
		return profileType;
	}
	public String getRecentTransactionDateTime()
	{
		return recentTransactionDateTime;
	}
	public String getReferralCode()
	{
		return referralCode;
	}
	public SSAddressVO getResidentialAddress()
	{
		return residentialAddress;
	}
	public String getSuperksId()
	{
		return superksId;
	}
	/**
	 * Returns the stored list itself, so this profile sees any changes the caller makes to it.
	 */
	public List<SSWalletProfileVO> getWalletProfileList()
	{
		return walletProfileList;
	}
	public boolean isChecked()
	{
		return isChecked;
	}
	public void setAddress(SSAddressVO address)
	{
		this.address = address;
	}
	public void setBiometricIdentification(SSBiometricIdentificationVO biometricIdentification)
	{
		this.biometricIdentification = biometricIdentification;
	}
	public void setChecked(boolean isChecked)
	{
		this.isChecked = isChecked;
	}
	public void setDateOfBirth(String dateOfBirth)
	{
		this.dateOfBirth = dateOfBirth;
	}
	public void setDeliveryAddress(SSAddressVO deliveryAddress)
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
	public void setGenderType(GenderType genderType)
	{
		this.genderType = genderType;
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
	public void setIdentificationType(IdentificationType identificationType)
	{
		this.identificationType = identificationType;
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
	public void setOccupation(SSOccupationVO occupation)
	{
		this.occupation = occupation;
	}
	public void setProfilePicture(String profilePicture)
	{
		this.profilePicture = profilePicture;
	}
	public void setProfileSettings(SSProfileSettingsVO profileSettings)
	{
		this.profileSettings = profileSettings;
	}
	public void setProfileType(ProfileType profileType)
	{
		this.profileType = profileType;
	}
	public void setRecentTransactionDateTime(String recentTransactionDateTime)
	{
		this.recentTransactionDateTime = recentTransactionDateTime;
	}
	public void setReferralCode(String referralCode)
	{
		this.referralCode = referralCode;
	}
	public void setResidentialAddress(SSAddressVO residentialAddress)
	{
		this.residentialAddress = residentialAddress;
	}
	public void setSuperksId(String superksId)
	{
		this.superksId = superksId;
	}
	/**
	 * Stores the given list reference without copying it.
	 */
	public void setWalletProfileList(List<SSWalletProfileVO> walletProfileList)
	{
		this.walletProfileList = walletProfileList;
	}

}
