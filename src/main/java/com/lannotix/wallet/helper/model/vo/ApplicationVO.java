/*
 * Holds one shared set of wallet session data: user and supplementary profiles, wallet cards, bill
 * payment and favourite lists, parameter method lists, wallet and transaction ids, and a weak
 * reference to the current Activity. getInstance creates the instance on first use and
 * resetInstance drops it, so the next call starts empty; the static logger sits outside the
 * instance and survives a reset. setWalletCardList reads the wallet profiles from the stored user
 * profile to build a per-profile card index, so setUserProfileVO must run first.
 * getWalletCardByProfileId serves from that index and falls back to the full list.
 */
package com.lannotix.wallet.helper.model.vo;

import android.app.Activity;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.com.elnefen.SSMobileUtilEngine.logging.Logger;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletProfileVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBillPaymentDetailVO;

@Keep
public class ApplicationVO {

    /**
     * Set lazily by getInstance and cleared by resetInstance; no other code assigns it.
     */
    private static ApplicationVO instance = null;
    private static Logger logger = null;
    /**
     * Starts as a reference to null, so getActivity returns null instead of failing before
     * setActivity runs; the Activity is only weakly held and may be collected.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    private List<SSParameterVO> preAuthMethodList = null;
    private List<SSParameterVO> spendingPassthroughMethodList = null;
    private List<SSParameterVO> topUpMethodList = null;
    private List<SSUserProfileVO> supplementaryProfileList = null;
    private List<SSWalletCardVO> favouriteTopupCardList = null;
    private List<SSWalletCardVO> walletCardList = null;
    /**
     * Maps each wallet profile id, in the case the profile reports it, to that profile's cards;
     * stays empty until setWalletCardList rebuilds it.
     */
    private Map<String, List<SSWalletCardVO>> walletProfileCardMap = new HashMap<>();
    private SSUserProfileVO userProfileVO;
    private SSUserProfileVO userProfileSettingVO;
    private String walletId = null;


    private List<SSBillPaymentDetailVO> billPaymentList;
    private List<SSBillPaymentDetailVO> favouriteBillerList;
    private String transactionRequestId = null;

    public static final ApplicationVO getInstance() {
        if (instance == null) {
            instance = new ApplicationVO();
        }
        return instance;
    }

    /**
     * Creates and keeps an empty list on first access, so the result is never null, even after
     * null is set through the setter; the next three getters follow the same rule.
     */
    public List<SSBillPaymentDetailVO> getBillpaymentList() {
        if (billPaymentList == null) {
            billPaymentList = new ArrayList<>();
        }
        return billPaymentList;
    }

    public List<SSBillPaymentDetailVO> getFavouriteBillerList() {
        if (favouriteBillerList == null) {
            favouriteBillerList = new ArrayList<>();
        }
        return favouriteBillerList;
    }

    public List<SSWalletCardVO> getFavouriteTopupCardList() {
        if (favouriteTopupCardList == null) {
            favouriteTopupCardList = new ArrayList<>();
        }
        return favouriteTopupCardList;
    }

    public List<SSUserProfileVO> getSupplementaryProfileList() {
        if (supplementaryProfileList == null) {
            supplementaryProfileList = new ArrayList<>();
        }
        return supplementaryProfileList;
    }

    /**
     * Returns the first card whose id equals cardId, or null when none does, including when cardId
     * is null; the card list must already be set because it is iterated without a null check.
     */
    public SSWalletCardVO getWalletCardById(String cardId) {
        for (SSWalletCardVO walletCardVO : this.getWalletCardList()) {
            if (walletCardVO.getCardId().equals(cardId)) {
                return walletCardVO;
            }
        }

        return null;
    }

    /**
     * A null or unindexed profileId yields the whole card list, while a known profile with no
     * cards yields its empty list; the lookup is case-sensitive, so with a profile stored as "B",
     * asking for "b" returns every card.
     */
    public List<SSWalletCardVO> getWalletCardByProfileId(String profileId) {
        List<SSWalletCardVO> walletCardList = null;
        if (profileId != null && walletProfileCardMap.containsKey(profileId)) {
            walletCardList = walletProfileCardMap.get(profileId);
        } else {
            walletCardList = this.getWalletCardList();
        }
        return walletCardList;
    }

    public void setWalletCardList(List<SSWalletCardVO> walletCardList) {
        walletProfileCardMap = new HashMap<>();

        // Requires userProfileVO and its wallet profile list to be set; the whole card list is
        // scanned once per profile.
        for (SSWalletProfileVO walletProfileVO : this.getUserProfileVO().getWalletProfileList()) {
            List<SSWalletCardVO> list = new ArrayList<>();
            for (SSWalletCardVO walletCardVO : walletCardList) {
                // Profile ids match ignoring case. Example: profiles A and B with cards c1 (A), c2
                // (b) and c3 (C) give A to [c1] and B to [c2], and c3 appears only in the full
                // list.
                if (walletCardVO.getProfileId().equalsIgnoreCase(walletProfileVO.getProfileId())) {
                    list.add(walletCardVO);
                }
            }
            walletProfileCardMap.put(walletProfileVO.getProfileId(), list);
        }
        // The caller's list is stored as given, and the index holds new lists that share the same
        // card objects.
        this.walletCardList = walletCardList;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static final void resetInstance() {
        instance = null;
    }

    public static void setLogger(Logger logger) {
        ApplicationVO.logger = logger;
    }

    public Activity getActivity() {
        return activity.get();
    }

    /**
     * Unlike the lazily created lists above, this getter and the next two return null until their
     * setters run.
     */
    public List<SSParameterVO> getPreAuthMethodList() {
        return preAuthMethodList;
    }

    public List<SSParameterVO> getSpendingPassthroughMethodList() {
        return spendingPassthroughMethodList;
    }

    public List<SSParameterVO> getTopUpMethodList() {
        return topUpMethodList;
    }

    public String getTransactionRequestId() {
        return transactionRequestId;
    }

    public SSUserProfileVO getUserProfileSettingVO() {
        return userProfileSettingVO;
    }

    public SSUserProfileVO getUserProfileVO() {
        return userProfileVO;
    }

    public List<SSWalletCardVO> getWalletCardList() {
        return walletCardList;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setBillPaymentList(List<SSBillPaymentDetailVO> billPaymentList) {
        this.billPaymentList = billPaymentList;
    }

    public void setFavouriteBillerList(List<SSBillPaymentDetailVO> favouriteBillerList) {
        this.favouriteBillerList = favouriteBillerList;
    }

    public void setFavouriteTopupCardList(List<SSWalletCardVO> favouriteTopupCardList) {
        this.favouriteTopupCardList = favouriteTopupCardList;
    }

    public void setPreAuthMethodList(List<SSParameterVO> preAuthMethodList) {
        this.preAuthMethodList = preAuthMethodList;
    }

    public void setSpendingPassthroughpMethodList(List<SSParameterVO> spendingPassthruMethodList) {
        this.spendingPassthroughMethodList = spendingPassthruMethodList;
    }

    public void setSupplementaryProfileList(List<SSUserProfileVO> supplementaryProfileList) {
        this.supplementaryProfileList = supplementaryProfileList;
    }

    public void setTopUpMethodList(List<SSParameterVO> topupMethodList) {
        this.topUpMethodList = topupMethodList;
    }

    public void setTransactionRequestId(String transactionRequestId) {
        this.transactionRequestId = transactionRequestId;
    }

    public void setUserProfileSettingVO(SSUserProfileVO userProfileSettingVO) {
        this.userProfileSettingVO = userProfileSettingVO;
    }

    public void setUserProfileVO(SSUserProfileVO userProfileVO) {
        this.userProfileVO = userProfileVO;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }
}
