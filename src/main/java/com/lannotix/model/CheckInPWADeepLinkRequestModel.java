/*
 * Carries the data for a check-in deep-link request: booking reference, last name, booking JSON
 * and optional culture, currency, face-check country, passport-scanner flag and parameter model.
 * Each of the four constructors fills a different subset and leaves the rest null or false, so
 * which fields can be relied on depends on the constructor used. The setters can fill the
 * remaining fields afterwards.
 */
package com.lannotix.model;

import com.lannotix.postbooking.checkin.model.CheckinBookingData;
import com.lannotix.postbooking.checkin.model.CheckInPWADeepLinkParamModel;
import com.lannotix.util.AppUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class CheckInPWADeepLinkRequestModel implements Serializable {

    private String depart;

    /**
     * Holds the booking JSON object exactly as it was passed in.
     */
    private JSONObject bookingdata;

    private String pnr;

    private String lastname;

    private CheckinBookingData checkinBookingData;

    private String facesCountry;

    private boolean isFaces;

    private String currency;

    private String cultureCode;

    private boolean isPassportScanner;

    public JSONObject getBookingdata() {
        return bookingdata;
    }

    public CheckinBookingData getCheckinBookingData() {
        return checkinBookingData;
    }

    public String getCultureCode() {
        return this.cultureCode;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDepart() {
        return depart;
    }

    public String getFacesCountry() {
        return facesCountry;
    }

    public String getLastname() {
        return lastname;
    }

    public CheckInPWADeepLinkParamModel getParams() {
        return params;
    }

    public String getPnr() {
        return pnr;
    }

    public boolean isFaces() {
        return isFaces;
    }

    public boolean isPassportScanner() {
        return isPassportScanner;
    }

    public void setBookingdata(JSONObject bookingdata) {
        this.bookingdata = bookingdata;
    }

    public void setCheckInBookingData(CheckinBookingData checkinBookingData) {
        this.checkinBookingData = checkinBookingData;
    }

    public void setCultureCode(String cultureCode) {
        this.cultureCode = cultureCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public void setFaces(boolean faces) {
        isFaces = faces;
    }

    public void setFacesCountry(String facesCountry) {
        this.facesCountry = facesCountry;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setParams(CheckInPWADeepLinkParamModel params) {
        this.params = params;
    }

    public void setPassportScanner(boolean passportScanner) {
        isPassportScanner = passportScanner;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    /**
     * Set only by the two long constructors and by setParams. Otherwise it stays null.
     */
    private CheckInPWADeepLinkParamModel params;

    /**
     * Sets only pnr and lastname. Every other field stays null or false until a setter fills it.
     */
    public CheckInPWADeepLinkRequestModel(String pnr, String lastname) {
        this.pnr = pnr;
        this.lastname = lastname;
    }

    public CheckInPWADeepLinkRequestModel(String cultureCode, String currency, String pnr, String lastname, JSONObject bookingdata, String facesCountry, boolean isFaces, CheckInPWADeepLinkParamModel params) {
        this.cultureCode = cultureCode;
        this.currency = currency;
        this.pnr = pnr;
        this.lastname = lastname;
        this.bookingdata = bookingdata;
        this.params = params;

        // facesCountry is stored only when isFaces is true and AppUtils accepts the value as set.
        // For example, passing a country with isFaces false leaves facesCountry null, while
        // isFaces itself is always stored.
        if (AppUtils.INSTANCE.isSet(facesCountry) && isFaces) {
            this.facesCountry = facesCountry;
        }
        this.isFaces = isFaces;
    }

    public CheckInPWADeepLinkRequestModel(String cultureCode, String currency, String pnr, String lastname, JSONObject bookingdata, CheckInPWADeepLinkParamModel params, boolean isPassportScanner) {
        this.cultureCode = cultureCode;
        this.currency = currency;
        this.pnr = pnr;
        this.lastname = lastname;
        this.bookingdata = bookingdata;
        this.params = params;
        // This constructor leaves isFaces false and facesCountry null.
        this.isPassportScanner = isPassportScanner;
    }

    /**
     * This is the only constructor that sets checkinBookingData. cultureCode, currency and params
     * stay null.
     */
    public CheckInPWADeepLinkRequestModel(CheckinBookingData checkinBookingData, String pnr, String lastname, JSONObject bookingdata) {
        this.pnr = pnr;
        this.lastname = lastname;
        this.bookingdata = bookingdata;
        this.checkinBookingData = checkinBookingData;
    }
}
