/*
 * Holds an OTP exchange: login id and type, an OtpDAO, session data, a new mobile number and a
 * transient wallet id. The constructor passes the OtpModel constant's string to BaseModelDAO and
 * then sets loginTypeId to -1, while each other method reads or writes one field.
 * userSessionCreatedData and newMobileNo carry GsonExclusionDeserializer, and loginId, loginTypeId
 * and otp are untagged.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.common.constants.ServiceConstants;
import my.com.elnefen.SSMobileWalletCore.service.dao.OtpDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.UserSessionCreatedDataDAO;

public class OtpModelDAO extends BaseModelDAO {
	
	private String loginId;
	private int loginTypeId;
	private OtpDAO otp;
	
	@GsonExclusionDeserializer
	private UserSessionCreatedDataDAO userSessionCreatedData;
	
	/**
	 * ChangeMobileNumberModelDAO declares a field with the same name but tags it
	 * GsonExclusionSerializer instead.
	 */
	@GsonExclusionDeserializer
	private String newMobileNo; //Don't change this name since it is used for GSON
	
	//Non Json Object
	private transient String walletId;
	
	public OtpModelDAO() {
		super(ServiceConstants.ModelName.OtpModel.toString());
		resetDefaults();
	}
	
	/**
	 * Only loginTypeId is reset here, unlike LoginModelDAO, which also resets loginMode; this
	 * class has no loginMode field.
	 */
	private void resetDefaults() {
		loginTypeId = -1;
	}

	public String getLoginId() {
		return loginId;
	}

	public int getLoginTypeId() {
		return loginTypeId;
	}

	public String getNewMobileNo() {
		return newMobileNo;
	}

	public OtpDAO getOtp() {
		return otp;
	}

	public UserSessionCreatedDataDAO getUserSessionCreatedData() {
		return userSessionCreatedData;
	}

	public String getWalletId() {
		return walletId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public void setLoginTypeId(int loginTypeId) {
		this.loginTypeId = loginTypeId;
	}

	public void setNewMobileNo(String newMobileNo) {
		this.newMobileNo = newMobileNo;
	}

	public void setOtp(OtpDAO otp) {
		this.otp = otp;
	}

	public void setUserSessionCreatedData(
			UserSessionCreatedDataDAO userSessionCreatedData) {
		this.userSessionCreatedData = userSessionCreatedData;
	}

	public void setWalletId(String walletId) {
		this.walletId = walletId;
	}
}
