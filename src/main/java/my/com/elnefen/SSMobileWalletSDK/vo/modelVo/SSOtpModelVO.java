/*
 * Holds the state of an otp step: the otp itself, the login type and login id, a new mobile
 * number, and whether CDCVM setup is required. Each field is reached only through its getter and
 * setter.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginType;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO;

public class SSOtpModelVO extends SSResponseVO {
	private SSOtpVO		otp;
	private LoginType	loginType;
	private String		loginId;
	
	//	NEW MOBILE NUMBER
	private String		newMobileNo;
	/**
	 * Exposed as the bean property CDCVMSetupRequired through isCDCVMSetupRequired and
	 * setCDCVMSetupRequired; false until set.
	 */
	private boolean		isCDCVMSetupRequired;
	
	public String getLoginId() {
		return loginId;
	}

	public LoginType getLoginType() {
		return loginType;
	}

	public String getNewMobileNo() {
		return newMobileNo;
	}

	public SSOtpVO getOtp() {
		return otp;
	}

	public boolean isCDCVMSetupRequired() {
		return isCDCVMSetupRequired;
	}

	public void setCDCVMSetupRequired(boolean isCDCVMSetupRequired) {
		this.isCDCVMSetupRequired = isCDCVMSetupRequired;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public void setLoginType(LoginType loginType) {
		this.loginType = loginType;
	}

	public void setNewMobileNo(String newMobileNo) {
		this.newMobileNo = newMobileNo;
	}

	public void setOtp(SSOtpVO otp) {
		this.otp = otp;
	}

}
