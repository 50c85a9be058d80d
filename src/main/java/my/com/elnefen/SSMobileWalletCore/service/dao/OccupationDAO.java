/*
 * Holds an industry type id with its value text and an occupation type id.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class OccupationDAO
{

	/**
	 * There is no constructor, so unset ids read 0, not the -1 used by the transaction detail
	 * classes.
	 */
	private int		industryTypeId;
	private String	industryValue;
	private int		occupationTypeId;

	public int getIndustryTypeId()
	{
		return industryTypeId;
	}

	public String getIndustryValue()
	{
		return industryValue;
	}

	public int getOccupationTypeId()
	{
		return occupationTypeId;
	}

	public void setIndustryTypeId(int industryTypeId)
	{
		this.industryTypeId = industryTypeId;
	}

	public void setIndustryValue(String industryValue)
	{
		this.industryValue = industryValue;
	}

	public void setOccupationTypeId(int occupationTypeId)
	{
		this.occupationTypeId = occupationTypeId;
	}

}
