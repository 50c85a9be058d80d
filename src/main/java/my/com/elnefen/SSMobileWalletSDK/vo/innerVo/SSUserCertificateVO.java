/*
 * Holds a user certificate's identifier, certificate text, public key parts, expiry and signature
 * as strings. They are either copied from a UserCertificateDAO or filled through setters. No value
 * is parsed, decoded or verified here.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.service.dao.UserCertificateDAO;

public class SSUserCertificateVO implements Serializable
{
	private String								certId;
	private String								certificate;
	/**
	 * Modulus and public exponent are kept as separate strings, exactly as the DAO or setter
	 * supplies them.
	 */
	private String								modulus;
	private String								publicExponent;
	/**
	 * The expiry date is a plain string, so no date comparison is made here.
	 */
	private String								expiryDate;
	private String								signature;
	
	/**
	 * Copies the six DAO fields one to one. A null DAO leaves every field null, the same result as
	 * the no-argument constructor.
	 */
	public SSUserCertificateVO(UserCertificateDAO userCertificateDao)
	{
		if(userCertificateDao != null)
		{
			this.certId = userCertificateDao.getCertId();
			this.certificate = userCertificateDao.getCertificate();
			this.modulus = userCertificateDao.getModulus();
			this.publicExponent = userCertificateDao.getPublicExponent();
			this.expiryDate = userCertificateDao.getExpiryDate();
			this.signature = userCertificateDao.getSignature();
		}		
	}
	
	public SSUserCertificateVO()
	{	
		
	}
	
	public String getCertId()
	{
		return certId;
	}
	public String getCertificate()
	{
		return certificate;
	}
	public String getExpiryDate()
	{
		return expiryDate;
	}
	public String getModulus()
	{
		return modulus;
	}
	public String getPublicExponent()
	{
		return publicExponent;
	}
	public String getSignature()
	{
		return signature;
	}
	public void setCertId(String certId)
	{
		this.certId = certId;
	}
	public void setCertificate(String certificate)
	{
		this.certificate = certificate;
	}
	public void setExpiryDate(String expiryDate)
	{
		this.expiryDate = expiryDate;
	}
	public void setModulus(String modulus)
	{
		this.modulus = modulus;
	}
	public void setPublicExponent(String publicExponent)
	{
		this.publicExponent = publicExponent;
	}
	public void setSignature(String signature)
	{
		this.signature = signature;
	}
}
