/*
 * Holds one country's name, codes, dialing code, culture code and default currency, mapped from
 * JSON by Gson. Each @SerializedName repeats its field name, so renaming a Java field leaves the
 * JSON key unchanged. @Expose marks every field, so Gson instances that skip unexposed fields
 * still read all of them.
 */
package com.lannotix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    /**
     * countryCode3C is read from its own JSON key and is separate from countryCode; no format is
     * checked for either string.
     */
    @SerializedName("countryCode3C")
    @Expose
    private String countryCode3C;

    @SerializedName("dialingCode")
    @Expose
    private String dialingCode;

    @SerializedName("cultureCode")
    @Expose
    private String cultureCode;

    @SerializedName("defaultCurrencyCode")
    @Expose
    private String defaultCurrencyCode;

    public String getCultureCode() {
        return cultureCode;
    }

    public void setCultureCode(String cultureCode) {
        this.cultureCode = cultureCode;
    }

    public String getCountryCode3C() {
        return countryCode3C;
    }

    public void setCountryCode3C(String countryCode3C) {
        this.countryCode3C = countryCode3C;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefaultCurrencyCode() {
        return defaultCurrencyCode;
    }

    public void setDefaultCurrencyCode(String defaultCurrencyCode) {
        this.defaultCurrencyCode = defaultCurrencyCode;
    }

}
