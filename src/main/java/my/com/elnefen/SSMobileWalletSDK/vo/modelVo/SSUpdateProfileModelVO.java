/*
 * Groups a user profile, the selected wallet card, a refresh-all flag, upgrade progress and an
 * integer OCR value in one mutable object; the constructor applies initDefaults and the accessors
 * store and return values unchanged.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUpgradeProgressVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

public class SSUpdateProfileModelVO extends SSResponseVO {

    private SSUserProfileVO userProfile;
    private SSWalletCardVO selectedWalletCard;
    private boolean isRefreshAll;
    private SSUpgradeProgressVO upgradeProgress;
    /**
     * Not touched by initDefaults, so it reads 0 until setOcrValue is called.
     */
    private int ocrValue;

    public SSUpdateProfileModelVO() {
        initDefaults();
    }

    /**
     * Sets the flag to false, the same as the boolean default. As with the other is-prefixed
     * fields, the accessors expose it as the bean property refreshAll.
     */
    private void initDefaults() {
        this.isRefreshAll = false;
    }

    public int getOcrValue() {
        return ocrValue;
    }

    public SSWalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public SSUpgradeProgressVO getUpgradeProgress() {
        return upgradeProgress;
    }

    public SSUserProfileVO getUserProfile() {
        return userProfile;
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

    public void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setUpgradeProgress(SSUpgradeProgressVO upgradeProgress) {
        this.upgradeProgress = upgradeProgress;
    }

    public void setUserProfile(SSUserProfileVO userProfile) {
        this.userProfile = userProfile;
    }
}
