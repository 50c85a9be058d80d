/*
 * Carries wallet-card state as a model. Its inputs are selected card ids, a selected card, a
 * delivery address and a refresh flag; its results are lists of wallet cards, top-up favourite
 * cards, bill-payment favourites and supplementary profiles, plus a total card count and a web
 * CDCVM blocked flag. The constructor tags the base model with the WalletCardModel type name and
 * sets the total count to -1. The result fields carry GsonExclusionDeserializer, while
 * unblockWebCdcvm alone carries GsonExclusionSerializer. Lists are kept and returned as the very
 * references passed in, so a caller that changes a returned list changes the list the model holds.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.common.enums.WalletEnums;
import my.com.elnefen.SSMobileWalletCore.service.dao.AddressDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.UserProfileDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;

public class WalletCardModelDAO extends BaseModelDAO {

    /**
     * The ids are plain strings with no link to selectedWalletCard, so setting one never updates
     * the other and the two can name different cards.
     */
    private List<String> selectedWalletCardIdList;

    private WalletCardDAO selectedWalletCard;

    private AddressDAO deliveryAddress;

    private boolean isRefreshAll;

    @GsonExclusionDeserializer
    private List<BillPaymentDetailDAO> billPaymentFavouriteList;

    @GsonExclusionDeserializer
    private List<WalletCardDAO> walletCardList;

    @GsonExclusionDeserializer
    private List<WalletCardDAO> topUpFavouriteCardList;

    @GsonExclusionDeserializer
    private List<UserProfileDAO> supplementaryProfileList;

    /**
     * Starts at -1 rather than 0, so a count that was never set reads as -1 while a result of zero
     * cards set by setTotalWalletCardCount(0) reads as 0.
     */
    @GsonExclusionDeserializer
    private int totalWalletCardCount;

    /**
     * isWebCdcvmBlocked and unblockWebCdcvm are separate fields with opposite parser annotations,
     * and setting one never changes the other.
     */
    @GsonExclusionDeserializer
    private boolean isWebCdcvmBlocked;

    @GsonExclusionSerializer
    private boolean unblockWebCdcvm;

    public WalletCardModelDAO() {
        super(WalletEnums.ModelType.WalletCardModel.toString());

        this.resetTotalWalletCardCount();
    }

    private void resetTotalWalletCardCount() {
        this.totalWalletCardCount = -1;
    }

    public List<BillPaymentDetailDAO> getBillPaymentFavouriteList() {
        return billPaymentFavouriteList;
    }

    public AddressDAO getDeliveryAddress() {
        return deliveryAddress;
    }

    public WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public List<String> getSelectedWalletCardIdList() {
        return selectedWalletCardIdList;
    }

    public List<UserProfileDAO> getSupplementaryProfileList() {
        return supplementaryProfileList;
    }

    public List<WalletCardDAO> getTopUpFavouriteCardList() {
        return topUpFavouriteCardList;
    }

    public int getTotalWalletCardCount() {
        return totalWalletCardCount;
    }
    /**
     * Uses a get prefix rather than is, as getWebCdcvmBlocked does, while isRefreshAll uses is;
     * code that finds accessors by name must follow each spelling.
     */
    public boolean getUnblockWebCdcvm() { return unblockWebCdcvm; }

    public List<WalletCardDAO> getWalletCardList() {
        return walletCardList;
    }

    public boolean getWebCdcvmBlocked() { return isWebCdcvmBlocked; }

    public boolean isRefreshAll() {
        return isRefreshAll;
    }

    public void setBillPaymentFavouriteList(List<BillPaymentDetailDAO> billPaymentFavouriteList) {
        this.billPaymentFavouriteList = billPaymentFavouriteList;
    }

    public void setDeliveryAddress(AddressDAO deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setRefreshAll(boolean refreshAll) {
        isRefreshAll = refreshAll;
    }

    public void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setSelectedWalletCardIdList(List<String> selectedWalletCardIdList) {
        this.selectedWalletCardIdList = selectedWalletCardIdList;
    }

    public void setSupplementaryProfileList(List<UserProfileDAO> supplementaryProfileList) {
        this.supplementaryProfileList = supplementaryProfileList;
    }

    public void setTopUpFavouriteCardList(List<WalletCardDAO> topUpFavouriteCardList) {
        this.topUpFavouriteCardList = topUpFavouriteCardList;
    }

    public void setTotalWalletCardCount(int totalWalletCardCount) {
        this.totalWalletCardCount = totalWalletCardCount;
    }

    public void setUnblockWebCdcvm(boolean unblockWebCdcvm) {
        this.unblockWebCdcvm = unblockWebCdcvm;
    }

    public void setWalletCardList(List<WalletCardDAO> walletCardList) {
        this.walletCardList = walletCardList;
    }

    public void setWebCdcvmBlocked(boolean walletCdcvmBlocked) {
        isWebCdcvmBlocked = walletCdcvmBlocked;
    }
}
