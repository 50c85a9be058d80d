/*
 * Carries a status and a user profile for card maintenance, both set and read only through the
 * accessors.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;

public class SSCardMaintenanceModelVO extends SSResponseVO {
	private SSStatusVO		statusVO;
	private SSUserProfileVO	userProfile;
	
	public SSCardMaintenanceModelVO() {
		super();
		
		// initCardMaintenance has no body, so after construction both fields stay null until their
		// setters are called.
		initCardMaintenance();
	}

	/**
	 * Initialization for the defaults of Card Maintenance setup.
	 */
	private void initCardMaintenance() {
		//	Nothing to do.
	}

	public SSStatusVO getStatusVO() {
		return statusVO;
	}

	public SSUserProfileVO getUserProfile() {
		return userProfile;
	}

	public void setStatusVO(SSStatusVO statusVO) {
		this.statusVO = statusVO;
	}

	public void setUserProfile(SSUserProfileVO userProfile) {
		this.userProfile = userProfile;
	}
}
