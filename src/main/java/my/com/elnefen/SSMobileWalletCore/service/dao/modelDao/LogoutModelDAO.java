/*
 * Carries no fields of its own; it only passes the LogoutModel constant's string to BaseModelDAO.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.common.constants.ServiceConstants;

public class LogoutModelDAO extends BaseModelDAO {
	
    public LogoutModelDAO() {
        super( ServiceConstants.ModelName.LogoutModel.toString() );
    }

}
