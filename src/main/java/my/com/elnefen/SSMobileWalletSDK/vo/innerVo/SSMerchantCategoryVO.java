/*
 * Carries one merchant category (its id, name and two spending limits) copied out of a core-layer
 * MerchantCategoryDAO, so SDK callers receive it as a response object. SSProfileSettingsVO builds
 * one of these for each entry in its supported category list.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletCore.service.dao.MerchantCategoryDAO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO;

public class SSMerchantCategoryVO extends SSResponseVO{

    private String merchantCategoryId;
    private String merchantCategoryName;
    private String maxTxnLimit; // Maximum single transaction amount
    private String maxDailyLimit; // Maximum daily transaction limit

    public SSMerchantCategoryVO() {

    }

    /**
     * Copies the four values field by field; a null DAO is accepted and yields an object whose
     * fields are all null, rather than throwing.
     */
    public SSMerchantCategoryVO(MerchantCategoryDAO merchantCategoryDAO) {
        if (null != merchantCategoryDAO) {
            this.merchantCategoryId = merchantCategoryDAO.getMerchantCategoryId();
            this.merchantCategoryName = merchantCategoryDAO.getMerchantCategoryName();
            // The limits stay strings exactly as the DAO holds them; nothing here parses them, so
            // a caller comparing amounts must convert them itself.
            this.maxTxnLimit = merchantCategoryDAO.getMaxTxnLimit();
            this.maxDailyLimit = merchantCategoryDAO.getMaxDailyLimit();
        }
    }

    public String getMaxDailyLimit() {
        return maxDailyLimit;
    }

    public String getMaxTxnLimit() {
        return maxTxnLimit;
    }

    public String getMerchantCategoryId() {
        return merchantCategoryId;
    }

    public String getMerchantCategoryName() {
        return merchantCategoryName;
    }

    public void setMaxDailyLimit(String maxDailyLimit) {
        this.maxDailyLimit = maxDailyLimit;
    }

    public void setMaxTxnLimit(String maxTxnLimit) {
        this.maxTxnLimit = maxTxnLimit;
    }

    public void setMerchantCategoryId(String merchantCategoryId) {
        this.merchantCategoryId = merchantCategoryId;
    }

    public void setMerchantCategoryName(String merchantCategoryName) {
        this.merchantCategoryName = merchantCategoryName;
    }
}
