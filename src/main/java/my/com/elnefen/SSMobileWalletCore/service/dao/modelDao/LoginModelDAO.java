/*
 * Holds login fields: country code, login id and type, password, biometric flag and hash, an OTP
 * secret key, session data, login mode, an OTP object, a CDCVM flag and PIN hash, and a transient
 * wallet id. Both constructors run resetDefaults, so loginTypeId and loginMode start at -1 rather
 * than 0, and the String constructor lets subclasses such as ChangeMobileNumberModelDAO and
 * ChangePasswordModelDAO pass their own model name. The country code, password, biometric hash,
 * OTP secret key and PIN hash carry GsonExclusionSerializer, while session data, login mode, OTP
 * and the CDCVM flag carry GsonExclusionDeserializer.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.common.constants.ServiceConstants;
import my.com.elnefen.SSMobileWalletCore.service.dao.OtpDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.UserSessionCreatedDataDAO;

public class LoginModelDAO extends BaseModelDAO {

	@GsonExclusionSerializer
	private String mobileNoCountryCode;
	
	private String loginId;
	private int loginTypeId;

	@GsonExclusionSerializer
	private String loginPassword;
	
	private boolean isBiometricEnabled; 

    @GsonExclusionSerializer
    private String loginBiometricHash;
    
    @GsonExclusionSerializer
    private String otpSecKey;
	
    @GsonExclusionDeserializer
    private UserSessionCreatedDataDAO userSessionCreatedData;
    /**
     * loginMode is an int tagged GsonExclusionDeserializer; after construction it holds -1, so a
     * caller reading it before anything assigns it gets -1, not 0.
     */
    @GsonExclusionDeserializer
    private int loginMode;
    @GsonExclusionDeserializer
    private OtpDAO otp;
    
    @GsonExclusionDeserializer
    private boolean isCdcvmUpdated;
    
    @GsonExclusionSerializer
    private String cdcvmPinHash;
    
	//Non Json Object
	private transient String walletId;

    /**
     * Used by subclasses; it calls resetDefaults just as the no-argument constructor does, so the
     * -1 defaults hold for every subclass that goes through it.
     */
    public LoginModelDAO(String name) {
        super(name);
        resetDefaults();
    }

    public LoginModelDAO() {
        super( ServiceConstants.ModelName.LoginModel.toString() );
        resetDefaults();
    }

    /**
     * Runs after super(...) in both constructors; a fresh LoginModelDAO returns -1 from both
     * getLoginTypeId and getLoginMode, until for example setLoginTypeId(2) replaces that value.
     */
    private void resetDefaults() {
        loginTypeId = -1;
        loginMode = -1;
    }

    public boolean getBiometricEnabled() {
        return isBiometricEnabled;
    }
    
    public String getCdcvmPinHash() {
        return cdcvmPinHash;
    }

    public boolean getCdcvmUpdated() {
        return isCdcvmUpdated;
    }
    
    public String getLoginBiometricHash() {
        return loginBiometricHash;
    }

	public String getLoginId() {
		return loginId;
	}
	
	public int getLoginMode() {
		return loginMode;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	public int getLoginTypeId() {
		return loginTypeId;
	}

	public String getMobileNoCountryCode() {
		return mobileNoCountryCode;
	}
	
	public OtpDAO getOtp() {
		return otp;
	}

	public String getOtpSecKey() {
		return otpSecKey;
	}

	public UserSessionCreatedDataDAO getUserSessionCreatedData() {
		return userSessionCreatedData;
	}

	/**
	 * Being transient, walletId gets its value only through setWalletId and is skipped by Java
	 * serialization and by Gson's default settings.
	 */
	public String getWalletId() {
		return walletId;
	}

	public void setBiometricEnabled(boolean isBiometricEnabled) {
        this.isBiometricEnabled = isBiometricEnabled;
    }

    public void setCdcvmPinHash(String cdcvmPinHash) {
        this.cdcvmPinHash = cdcvmPinHash;
    }

    public void setCdcvmUpdated(boolean isCdcvmUpdated) {
        this.isCdcvmUpdated = isCdcvmUpdated;
    }

    public void setLoginBiometricHash(String loginBiometricHash) {
        this.loginBiometricHash = loginBiometricHash;
    }

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public void setLoginMode(int loginMode) {
		this.loginMode = loginMode;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public void setLoginTypeId(int loginTypeId) {
		this.loginTypeId = loginTypeId;
	}

	public void setMobileNoCountryCode(String mobileNoCountryCode) {
		this.mobileNoCountryCode = mobileNoCountryCode;
	}

	public void setOtp(OtpDAO otp) {
		this.otp = otp;
	}

	public void setOtpSecKey(String otpSecKey) {
		this.otpSecKey = otpSecKey;
	}

	public void setUserSessionCreatedData(
			UserSessionCreatedDataDAO userSessionCreatedData) {
		this.userSessionCreatedData = userSessionCreatedData;
	}

	public void setWalletId(String walletId) {
		this.walletId = walletId;
	}
}
