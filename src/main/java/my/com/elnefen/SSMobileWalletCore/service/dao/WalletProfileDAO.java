/*
 * Holds one wallet profile's id, name, email, address and type code; the constructor sets the type
 * code to -1, and accessors store and return values unchanged.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class WalletProfileDAO
{
	private String profileId;
	private String profileName;
	private String email;
	private String profileMaxBalance;
	/**
	 * The address reference is stored exactly as passed, so one AddressDAO may be shared with
	 * other objects, and it may be null.
	 */
	private AddressDAO address;
	private int profileTypeId;
	
	public WalletProfileDAO()
	{
		this.initDefaults();
	}
	
	/**
	 * Marks the profile type as not set (-1).
	 */
	private void initDefaults()
	{
		this.profileTypeId = -1;
	}
	
	public AddressDAO getAddress()
	{
		return address;
	}
	
	public String getEmail()
	{
		return email;
	}
	
	public String getProfileId()
	{
		return profileId;
	}
	
	public String getProfileName()
	{
		return profileName;
	}
	
	public int getProfileTypeId()
	{
		return profileTypeId;
	}
	
	public void setAddress(AddressDAO address)
	{
		this.address = address;
	}
	
	public void setEmail(String email)
	{
		this.email = email;
	}
	
	public void setProfileId(String profileId)
	{
		this.profileId = profileId;
	}
	
	public void setProfileName(String profileName)
	{
		this.profileName = profileName;
	}
	
	public void setProfileTypeId(int profileTypeId)
	{
		this.profileTypeId = profileTypeId;
	}	
}
