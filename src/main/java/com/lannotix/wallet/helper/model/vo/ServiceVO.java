/*
 * Request and reply envelope for a service call: BaseServiceAdapter serializes it to JSON, posts
 * it, and parses the reply back into the same class.
 */
package com.lannotix.wallet.helper.model.vo;

import androidx.annotation.Keep;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.ErrorVO;

@Keep
public class ServiceVO {
    /**
     * Null in a successful reply; when a parsed reply carries one, processServiceRequest throws an
     * SSError built from its code and message.
     */
    private ErrorVO error;
    private String locale = null;
    private String merchantKey = null;
    private String partnerId = null;
    private String payload = null;

    public ServiceVO() {
        super();
    }

    public ErrorVO getError() {
        return error;
    }

    public String getLocale() {
        return locale;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPayload() {
        return payload;
    }

    public void setError(ErrorVO error) {
        this.error = error;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
