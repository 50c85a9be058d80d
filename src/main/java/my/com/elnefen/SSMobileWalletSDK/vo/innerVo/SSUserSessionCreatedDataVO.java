/*
 * Groups the data returned when a user session is created: the user profile plus three lists of
 * SSParameterVO for general parameters, top-up methods and withdrawal banks. Fields start null,
 * and the accessors store and return the list and profile references without copying.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.util.List;

public class SSUserSessionCreatedDataVO
{
	private List<SSParameterVO>				parameterList;
	private List<SSParameterVO>				topUpMethodList;
	/**
	 * Holds the profile object as given, so changes made to it after setting show up through the
	 * getter.
	 */
	private SSUserProfileVO					userProfile;
	private List<SSParameterVO>				withdrawalBankList;
	
	public SSUserSessionCreatedDataVO()
	{	
		
	}

	public List<SSParameterVO>getParameterList()
	{
		return parameterList;
	}

	public List<SSParameterVO> getTopUpMethodList()
	{
		return topUpMethodList;
	}

	public SSUserProfileVO getUserProfile()
	{
		return userProfile;
	}

	public List<SSParameterVO> getWithdrawalBankList()
	{
		return withdrawalBankList;
	}

	public void setParameterList(List<SSParameterVO> parameterList)
	{
		this.parameterList = parameterList;
	}

	public void setTopUpMethodList(List<SSParameterVO> topUpMethodList)
	{
		this.topUpMethodList = topUpMethodList;
	}
	
	public void setUserProfile(SSUserProfileVO userProfile)
	{
		this.userProfile = userProfile;
	}
	
	public void setWithdrawalBankList(List<SSParameterVO> withdrawalBankList)
	{
		this.withdrawalBankList = withdrawalBankList;
	}	
}
