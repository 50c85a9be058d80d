/*
 * Carries a profile update as a model: the user profile, a wallet id, the selected wallet card, an
 * ocrValue integer, a refresh-all flag and a status. The constructor tags the base model with the
 * UpdateProfileModel type name, and each accessor stores or returns one field with no checks. Only
 * status carries GsonExclusionDeserializer.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.common.enums.WalletEnums;
import my.com.elnefen.SSMobileWalletCore.service.dao.StatusDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.UserProfileDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;

public class UpdateProfileModelDAO extends BaseModelDAO {

    private UserProfileDAO userProfile;

    private String walletId;

    private WalletCardDAO selectedWalletCard;

    private int ocrValue;

    private boolean isRefreshAll;

    @GsonExclusionDeserializer
    private StatusDAO status;

    /**
     * After construction every field keeps Java's default: ocrValue is 0, isRefreshAll is false
     * and the references are null, so an ocrValue of 0 reads the same whether it was set or never
     * touched.
     */
    public UpdateProfileModelDAO() {
        super(WalletEnums.ModelType.UpdateProfileModel.toString());

        this.initialize();
    }

    private void initialize() {}

    public int getOcrValue() {
        return ocrValue;
    }

    public WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public StatusDAO getStatus() {
        return status;
    }

    public UserProfileDAO getUserProfile() {
        return userProfile;
    }

    public String getWalletId() {
        return walletId;
    }

    public boolean isRefreshAll() {
        return isRefreshAll;
    }

    public void setOcrValue(int ocrValue) {
        this.ocrValue = ocrValue;
    }

    public void setRefreshAll(boolean refreshAll) {
        isRefreshAll = refreshAll;
    }

    public void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setStatus(StatusDAO status) {
        this.status = status;
    }

    public void setUserProfile(UserProfileDAO userProfile) {
        this.userProfile = userProfile;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }
}
