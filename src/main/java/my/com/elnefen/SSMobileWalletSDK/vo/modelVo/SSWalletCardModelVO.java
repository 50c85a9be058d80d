/*
 * Gathers wallet card state for one response: the card list and its total count, the selected card
 * and a list of selected card ids, the main and supplementary profiles, a CDCVM PIN status from
 * the core enum, bill payment lists, top-up favourites, a delivery address, a partner code,
 * amounts kept as text and two flags. Values go in only through setters and come out through
 * getters with no checks or copies, so one object can be filled piece by piece by different steps.
 * initDefaults, run once by the constructor, sets only the card count; the rest start as null or
 * false.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

public class SSWalletCardModelVO extends SSResponseVO {

    /**
     * Starts at -1 so an unset count differs from a real count of 0. It is stored apart from
     * walletCardList and nothing here keeps the two in step, so walletCardList.size() and this
     * value can differ.
     */
    private int totalWalletCardCount;
    private List<SSWalletCardVO> walletCardList;
    private SSWalletCardVO selectedWalletCard;
    /**
     * Holds ids as plain strings, separate from selectedWalletCard; setting one does not change
     * the other.
     */
    private List<String> selectedWalletCardIdList;
    private SSUserProfileVO userProfileVO;
    private List<SSUserProfileVO> supplementaryProfileList;
    /**
     * Null until set, since the constructor gives it no value; a switch on it must check for null
     * first, because switching on a null enum throws NullPointerException.
     */
    private SSMobileWalletCoreEnumType.CDCVMPinStatusType cdcvmPinStatus;
    private List<SSBillPaymentDetailVO> billPaymentList;
    private List<SSBillPaymentDetailVO> billPaymentFavouriteList;
    private List<SSWalletCardVO> topUpFavouriteCardList;
    /**
     * This flag and isWebCdcvmBlocked both start false, and their accessors follow the JavaBeans
     * form, so the bean properties are refreshAll and webCdcvmBlocked while the fields keep the is
     * prefix.
     */
    private boolean isRefreshAll;
    private SSAddressVO deliveryAddress;
    private String partnerCode;
    /**
     * The three amount fields are strings, so any sum or comparison needs parsing, and each may be
     * null.
     */
    private String emoneyMaxAmount;
    private String refereeRewardAmount;
    private String referrerRewardAmount;
    private boolean isWebCdcvmBlocked;

    public SSWalletCardModelVO() {
        initDefaults();
    }

    private void initDefaults() {
        this.totalWalletCardCount = -1;
    }

    public List<SSBillPaymentDetailVO> getBillPaymentFavouriteList() {
        return billPaymentFavouriteList;
    }

    public List<SSBillPaymentDetailVO> getBillPaymentList() {
        return billPaymentList;
    }

    public SSMobileWalletCoreEnumType.CDCVMPinStatusType getCdcvmPinStatus() {
        return cdcvmPinStatus;
    }

    public SSAddressVO getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getEmoneyMaxAmount() {
        return emoneyMaxAmount;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getRefereeRewardAmount() {
        return refereeRewardAmount;
    }

    public String getReferrerRewardAmount() {
        return referrerRewardAmount;
    }

    public SSWalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public List<String> getSelectedWalletCardIdList() {
        return selectedWalletCardIdList;
    }

    public List<SSUserProfileVO> getSupplementaryProfileList() {
        return supplementaryProfileList;
    }

    public List<SSWalletCardVO> getTopUpFavouriteCardList() {
        return topUpFavouriteCardList;
    }

    public int getTotalWalletCardCount() {
        return totalWalletCardCount;
    }

    public SSUserProfileVO getUserProfileVO() {
        return userProfileVO;
    }

    public List<SSWalletCardVO> getWalletCardList() {
        return walletCardList;
    }

    public boolean isRefreshAll() {
        return isRefreshAll;
    }

    public boolean isWebCdcvmBlocked() {
        return isWebCdcvmBlocked;
    }

    /**
     * Like every list setter in this class, stores the given list itself. The favourite list and
     * the full bill payment list are separate references, and adding to one does not add to the
     * other.
     */
    public void setBillPaymentFavouriteList(List<SSBillPaymentDetailVO> billPaymentFavouriteList) {
        this.billPaymentFavouriteList = billPaymentFavouriteList;
    }

    public void setBillPaymentList(List<SSBillPaymentDetailVO> billPaymentList) {
        this.billPaymentList = billPaymentList;
    }

    public void setCdcvmPinStatus(SSMobileWalletCoreEnumType.CDCVMPinStatusType cdcvmPinStatus) {
        this.cdcvmPinStatus = cdcvmPinStatus;
    }

    public void setDeliveryAddress(SSAddressVO deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setEmoneyMaxAmount(String emoneyMaxAmount) {
        this.emoneyMaxAmount = emoneyMaxAmount;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setRefereeRewardAmount(String refereeRewardAmount) {
        this.refereeRewardAmount = refereeRewardAmount;
    }

    public void setReferrerRewardAmount(String referrerRewardAmount) {
        this.referrerRewardAmount = referrerRewardAmount;
    }

    public void setRefreshAll(boolean refreshAll) {
        isRefreshAll = refreshAll;
    }

    public void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setSelectedWalletCardIdList(List<String> selectedWalletCardIdList) {
        this.selectedWalletCardIdList = selectedWalletCardIdList;
    }

    public void setSupplementaryProfileList(List<SSUserProfileVO> supplementaryProfileList) {
        this.supplementaryProfileList = supplementaryProfileList;
    }

    public void setTopUpFavouriteCardList(List<SSWalletCardVO> topUpFavouriteCardList) {
        this.topUpFavouriteCardList = topUpFavouriteCardList;
    }

    public void setTotalWalletCardCount(int totalWalletCardCount) {
        this.totalWalletCardCount = totalWalletCardCount;
    }

    public void setUserProfileVO(SSUserProfileVO userProfileVO) {
        this.userProfileVO = userProfileVO;
    }

    public void setWalletCardList(List<SSWalletCardVO> walletCardList) {
        this.walletCardList = walletCardList;
    }

    public void setWebCdcvmBlocked(boolean webCdcvmBlocked) {
        isWebCdcvmBlocked = webCdcvmBlocked;
    }
}
