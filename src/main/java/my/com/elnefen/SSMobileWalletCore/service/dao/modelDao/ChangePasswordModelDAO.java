/*
 * Adds password-change inputs to the login model: a new password tagged GsonExclusionSerializer, a
 * switch-device flag tagged GsonExclusionDeserializer and an untagged reset flag, each a plain
 * field with a getter and setter.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.common.constants.ServiceConstants;

public class ChangePasswordModelDAO extends LoginModelDAO {

	@GsonExclusionDeserializer
	private boolean isSwitchDevice;
	
	@GsonExclusionSerializer
	private String loginPasswordNew;
	
	private boolean isResetPassword;
	
    public ChangePasswordModelDAO() {
        // Goes through LoginModelDAO(String), so loginTypeId and loginMode start at -1 here too
        // while the ChangePasswordModel name is passed up.
        super( ServiceConstants.ModelName.ChangePasswordModel.toString() );
    }

	public String getLoginPasswordNew() {
		return loginPasswordNew;
	}

	public boolean isResetPassword() {
		return isResetPassword;
	}

	public boolean isSwitchDevice() {
		return isSwitchDevice;
	}

	public void setLoginPasswordNew(String loginPasswordNew) {
		this.loginPasswordNew = loginPasswordNew;
	}

	public void setResetPassword(boolean isResetPassword) {
		this.isResetPassword = isResetPassword;
	}

	public void setSwitchDevice(boolean isSwitchDevice) {
		this.isSwitchDevice = isSwitchDevice;
	}
}
