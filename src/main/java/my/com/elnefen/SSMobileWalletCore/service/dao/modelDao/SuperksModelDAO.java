/*
 * Holds one string id and a flag named for whether that id was updated, and tags the base model
 * with the SuperksModel type name. The flag starts false, and setSuperksId never changes it, so
 * the id and the flag must each be set by their own call.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.common.enums.WalletEnums;

public class SuperksModelDAO extends BaseModelDAO {

    private String superksId;

    private boolean isSuperksIdUpdated;

    public SuperksModelDAO() {
        super(WalletEnums.ModelType.SuperksModel.toString());
    }

    public String getSuperksId() {
        return superksId;
    }

    public boolean isSuperksIdUpdated() {
        return isSuperksIdUpdated;
    }

    public void setSuperksId(String superksId) {
        this.superksId = superksId;
    }

    public void setSuperksIdUpdated(boolean superksIdUpdated) {
        isSuperksIdUpdated = superksIdUpdated;
    }
}
