/*
 * Bundles the data delivered with a newly created session: the user's own profile, supplementary
 * profiles, a certificate, and lists of parameters and bill payment details. Each of the eight
 * fields carries GsonExclusionDeserializer, and with no constructor or defaults every field starts
 * null until its setter runs. Getters and setters pass references straight through without
 * copying.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import java.util.List;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public class UserSessionCreatedDataDAO
{	
	/**
	 * The marker is applied field by field, so a field added later gets it only if it is annotated
	 * too.
	 */
	@GsonExclusionDeserializer
	private List<BillPaymentDetailDAO> billPaymentList;
	
	/**
	 * parameterList, preAuthMethodList, topUpMethodList and withdrawalBankList all hold
	 * ParameterDAO, so the list a value sits in, not its type, tells which set it belongs to.
	 */
	@GsonExclusionDeserializer
	private List<ParameterDAO> parameterList;
	
	@GsonExclusionDeserializer
	private List<ParameterDAO> preAuthMethodList;
	
	@GsonExclusionDeserializer
	private List<UserProfileDAO> supplementaryProfileList;
	
	@GsonExclusionDeserializer
	private List<ParameterDAO> topUpMethodList;
	
	@GsonExclusionDeserializer
	private UserCertificateDAO userCertificate;
	
	@GsonExclusionDeserializer
	private UserProfileDAO userProfile;
	
	@GsonExclusionDeserializer
	private List<ParameterDAO> withdrawalBankList;

	public List<BillPaymentDetailDAO> getBillPaymentList()
	{
		return billPaymentList;
	}

	public List<ParameterDAO> getParameterList()
	{
		return parameterList;
	}

	public List<ParameterDAO> getPreAuthMethodList()
	{
		return preAuthMethodList;
	}

	public List<UserProfileDAO> getSupplementaryProfileList()
	{
		return supplementaryProfileList;
	}

	public List<ParameterDAO> getTopUpMethodList()
	{
		return topUpMethodList;
	}

	public UserCertificateDAO getUserCertificate()
	{
		return userCertificate;
	}

	public UserProfileDAO getUserProfile()
	{
		return userProfile;
	}

	public List<ParameterDAO> getWithdrawalBankList()
	{
		return withdrawalBankList;
	}

	public void setBillPaymentList(List<BillPaymentDetailDAO> billPaymentList)
	{
		this.billPaymentList = billPaymentList;
	}

	public void setParameterList(List<ParameterDAO> parameterList)
	{
		this.parameterList = parameterList;
	}

	public void setPreAuthMethodList(List<ParameterDAO> preAuthMethodList)
	{
		this.preAuthMethodList = preAuthMethodList;
	}

	public void setSupplementaryProfileList(
			List<UserProfileDAO> supplementaryProfileList)
	{
		this.supplementaryProfileList = supplementaryProfileList;
	}

	public void setTopUpMethodList(List<ParameterDAO> topUpMethodList)
	{
		this.topUpMethodList = topUpMethodList;
	}

	public void setUserCertificate(UserCertificateDAO userCertificate)
	{
		this.userCertificate = userCertificate;
	}

	public void setUserProfile(UserProfileDAO userProfile)
	{
		this.userProfile = userProfile;
	}

	public void setWithdrawalBankList(List<ParameterDAO> withdrawalBankList)
	{
		this.withdrawalBankList = withdrawalBankList;
	}
}
