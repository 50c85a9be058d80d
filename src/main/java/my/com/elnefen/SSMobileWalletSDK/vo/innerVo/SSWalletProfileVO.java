/*
 * Holds the details of one wallet profile, built either empty or from a WalletProfileDAO. The DAO
 * constructor copies id, name and email, converts the profile type id to a ProfileType through
 * fromId, and wraps the DAO's address in a new SSAddressVO only when one is present.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO;

/**
 * Contain all the details of a profile.
 * 
 */

public class SSWalletProfileVO implements Serializable {

	private String profileId;
	private String profileName;
	/**
	 * profileMaxBalance is not assigned by either constructor and has no getter or setter here.
	 */
	private String profileMaxBalance;
	private ProfileType profileType;
	private String email;
	private SSAddressVO address;

	/**
	 * Unlike the card object, the DAO is not null-checked, so passing null throws a
	 * NullPointerException on the first getter call.
	 */
	public SSWalletProfileVO(WalletProfileDAO inWalletProfileDAO) {
		this.profileId = inWalletProfileDAO.getProfileId();
		this.profileName = inWalletProfileDAO.getProfileName();
		this.profileType = ProfileType.fromId(inWalletProfileDAO.getProfileTypeId());
		this.email = inWalletProfileDAO.getEmail();
		// A missing address leaves the field null rather than holding an empty SSAddressVO, so
		// callers of getAddress must handle null.
		if (inWalletProfileDAO.getAddress() != null) {
			this.address = new SSAddressVO(inWalletProfileDAO.getAddress());
		}
	}

	public SSWalletProfileVO() {

	}

	public SSAddressVO getAddress() {
		return address;
	}

	public String getEmail() {
		return email;
	}

	public String getProfileId() {
		return profileId;
	}

	public String getProfileName() {
		return profileName;
	}

	public ProfileType getProfileType() {
		return profileType;
	}

	public void setAddress(SSAddressVO address) {
		this.address = address;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public void setProfileType(ProfileType profileType) {
		this.profileType = profileType;
	}
	
}
