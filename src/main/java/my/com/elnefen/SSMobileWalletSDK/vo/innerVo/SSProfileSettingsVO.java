/*
 * Builds the SDK's view of a wallet profile from a core-layer ProfileSettingsDAO: account type,
 * wallet id, full name, identification number, barcode and supplement QR data, money limits,
 * feature flags, an optional supplement card and the supported merchant categories. The
 * constructor maps the DAO's account type id to an enum, copies the strings and flags, and wraps
 * the nested card and category DAOs in their own SDK objects. After that, every field is open to
 * plain setters, and no setter checks or copies its input.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.service.dao.MerchantCategoryDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class shape, and adding
 * or changing fields alters it.
 */
public class SSProfileSettingsVO implements Serializable{

    private SSMobileWalletCoreEnumType.WalletAccountType walletAccountType;
    private String walletId;
    private String fullName;
    private String profileBarcodeData; // Barcode payload
    /**
     * Limits and amounts are stored as the DAO's strings and are never parsed into numbers here.
     */
    private String eMoneyMaxAmount; // Maximum e-Money amount allowed
    private String maxDailyLimit; // Maximum daily transaction limit
    private String maxMonthlyLimit; // Maximum monthly transaction limit
    private String maxTxnLimit; // Maximum single transaction amount
    /**
     * These are primitive booleans, so an object built from a null DAO or the no-arg constructor
     * reports false for all three flags.
     */
    private boolean isAgentTopUpEnable; // "true" = using agent top up function is allowed
    private boolean isP2pEnable; // "true" = using P2P function is allowed
    private boolean isTopUpEnable; // "true" = topup is allowed
    private String identificationNo;
    private String supplementQR;
    private SSWalletCardVO supplementCard;
    /**
     * Null rather than empty when the DAO has no categories, so readers must check for null before
     * iterating.
     */
    private List<SSMerchantCategoryVO> supportedMerchantCategoryList; // Supported merchant categories

    public SSProfileSettingsVO(ProfileSettingsDAO dao) {

        // A null DAO leaves every field at its Java default: references null and flags false.
        if(dao!=null){

            // The id goes through the enum's fromId, and its result is stored without a further
            // check.
            this.walletAccountType= SSMobileWalletCoreEnumType.WalletAccountType.fromId(dao.getWalletAccountTypeId());
            this.walletId= dao.getWalletId();
            this.fullName= dao.getFullName();
            this.profileBarcodeData= dao.getProfileBarcodeData();
            this.eMoneyMaxAmount= dao.getEmoneyMaxAmount();
            this.maxDailyLimit= dao.getMaxDailyLimit();
            this.maxMonthlyLimit= dao.getMaxMonthlyLimit();
            this.maxTxnLimit= dao.getMaxTxnLimit();
            this.isAgentTopUpEnable= dao.isAgentTopUpEnable();
            this.isP2pEnable= dao.isP2pEnable();
            this.isTopUpEnable= dao.isTopUpEnable();
            this.identificationNo= dao.getIdentificationNo();
            this.supplementQR= dao.getSupplementQR();

            // The card DAO is wrapped in a new SSWalletCardVO only when present; otherwise
            // supplementCard stays null.
            if(dao.getSupplementCard()!=null)
                this.supplementCard= new SSWalletCardVO(dao.getSupplementCard());

            // A null list and an empty one both leave the field null, so a DAO with zero
            // categories and a DAO with no list look the same afterwards.
            if(dao.getSupportedMerchantCategoryList()!=null && dao.getSupportedMerchantCategoryList().size()>0) {
                this.supportedMerchantCategoryList= new ArrayList<>();

                // Each category DAO becomes one SSMerchantCategoryVO, in the same order; a null
                // entry still adds an object, with all-null fields, because that constructor
                // tolerates null.
                for(MerchantCategoryDAO merchantCategoryDAO : dao.getSupportedMerchantCategoryList()) {
                    this.supportedMerchantCategoryList.add(new SSMerchantCategoryVO(merchantCategoryDAO));
                }
            }
        }
    }

    public SSProfileSettingsVO() {

    }

    public String getEmoneyMaxAmount() {
        return eMoneyMaxAmount;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIdentificationNo() {
        return identificationNo;
    }

    public String getMaxDailyLimit() {
        return maxDailyLimit;
    }

    public String getMaxMonthlyLimit() {
        return maxMonthlyLimit;
    }

    public String getMaxTxnLimit() {
        return maxTxnLimit;
    }

    public String getProfileBarcodeData() {
        return profileBarcodeData;
    }

    public SSWalletCardVO getSupplementCard() {
        return supplementCard;
    }

    public String getSupplementQR() {
        return supplementQR;
    }

    /**
     * Returns the list held by this object, not a copy, so edits made by the caller change this
     * profile.
     */
    public List<SSMerchantCategoryVO> getSupportedMerchantCategoryList() {
        return supportedMerchantCategoryList;
    }

    public SSMobileWalletCoreEnumType.WalletAccountType getWalletAccountType() {
        return walletAccountType;
    }

    public String getWalletId() {
        return walletId;
    }

    public boolean isAgentTopUpEnable() {
        return isAgentTopUpEnable;
    }

    public boolean isP2pEnable() {
        return isP2pEnable;
    }

    public boolean isTopUpEnable() {
        return isTopUpEnable;
    }

    public void setAgentTopUpEnable(boolean agentTopUpEnable) {
        isAgentTopUpEnable = agentTopUpEnable;
    }

    public void setEmoneyMaxAmount(String emoneyMaxAmount) {
        this.eMoneyMaxAmount = emoneyMaxAmount;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }

    public void setMaxDailyLimit(String maxDailyLimit) {
        this.maxDailyLimit = maxDailyLimit;
    }

    public void setMaxMonthlyLimit(String maxMonthlyLimit) {
        this.maxMonthlyLimit = maxMonthlyLimit;
    }

    public void setMaxTxnLimit(String maxTxnLimit) {
        this.maxTxnLimit = maxTxnLimit;
    }

    public void setP2pEnable(boolean p2pEnable) {
        isP2pEnable = p2pEnable;
    }

    public void setProfileBarcodeData(String profileBarcodeData) {
        this.profileBarcodeData = profileBarcodeData;
    }

    public void setSupplementCard(SSWalletCardVO supplementCard) {
        this.supplementCard = supplementCard;
    }

    public void setSupplementQR(String supplementQR) {
        this.supplementQR = supplementQR;
    }

    public void setSupportedMerchantCategoryList(List<SSMerchantCategoryVO> supportedMerchantCategoryList) {
        this.supportedMerchantCategoryList = supportedMerchantCategoryList;
    }

    public void setTopUpEnable(boolean topUpEnable) {
        isTopUpEnable = topUpEnable;
    }

    public void setWalletAccountType(SSMobileWalletCoreEnumType.WalletAccountType walletAccountType) {
        this.walletAccountType = walletAccountType;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }
}
