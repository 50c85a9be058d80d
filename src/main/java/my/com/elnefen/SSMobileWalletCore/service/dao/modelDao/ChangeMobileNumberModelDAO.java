/*
 * Extends the login model with a new mobile number and its country code, both tagged
 * GsonExclusionSerializer, and through LoginModelDAO(String) it also gets that class's -1 defaults
 * for loginTypeId and loginMode.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.common.constants.ServiceConstants;

public class ChangeMobileNumberModelDAO extends LoginModelDAO {

	@GsonExclusionSerializer
	private String newMobileNo;
	
	@GsonExclusionSerializer
	private String newMobileNoCountryCode;
	
    public ChangeMobileNumberModelDAO() {
        // Going through LoginModelDAO(String) rather than the no-argument constructor sends this
        // model's own name to the base class while still running resetDefaults.
        super( ServiceConstants.ModelName.ChangeMobileNumberModel.toString() );
    }

    public String getNewMobileNo() {
        return newMobileNo;
    }

	public String getNewMobileNoCountryCode() {
		return newMobileNoCountryCode;
	}

	public void setNewMobileNo(String newMobileNo) {
		this.newMobileNo = newMobileNo;
	}

	public void setNewMobileNoCountryCode(String newMobileNoCountryCode) {
		this.newMobileNoCountryCode = newMobileNoCountryCode;
	}

}
