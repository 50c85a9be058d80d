/*
 * Holds the parameters of a deep link: culture code, departure and arrival, two dates, passenger
 * counts, currency, trip type, sort, promo code, page, and a nested PWADeepLinkParamModel with
 * session values. Dates and codes are kept as plain strings and counts as ints, with no parsing or
 * checks when they are set. The object is Serializable, which works because every field is a
 * String, an int or the nested model, and the nested model supplies its own serial form.
 */
package com.lannotix.model;

import java.io.Serializable;

public class PWADeepLinkRequestModel implements Serializable {
    private String cultureCode;
    private String depart;
    private String arrival;
    private String departdate;
    private String returndate;
    /**
     * Passenger counts are stored as given. The class does not reject negative values or check the
     * child and infant counts against the adult count.
     */
    private int totaladult;
    private int totalchild;
    private int totalinfant;
    private String currency;
    private String triptype;
    private String sort;
    private String promo;
    /**
     * page is the one field the constructor does not take, so it stays null until setPage is
     * called.
     */
    private String page;

    public PWADeepLinkParamModel getParams() {
        return params;
    }

    public void setParams(PWADeepLinkParamModel params) {
        this.params = params;
    }

    /**
     * Must stay Serializable for the enclosing object to serialize. A null params serializes as
     * null.
     */
    private PWADeepLinkParamModel params;

    /**
     * Stores each argument as passed, with no copying or validation. The nested params object is
     * shared with the caller, so later changes through either reference are seen by both.
     */
    public PWADeepLinkRequestModel(String cultureCode, String depart, String arrival, String departdate, String returndate, int totaladult, int totalchild, int totalinfant, String currency, String triptype, String sort, String promo, PWADeepLinkParamModel params) {
        this.cultureCode = cultureCode;
        this.depart = depart;
        this.arrival = arrival;
        this.departdate = departdate;
        this.returndate = returndate;
        this.totaladult = totaladult;
        this.totalchild = totalchild;
        this.totalinfant = totalinfant;
        this.currency = currency;
        this.triptype = triptype;
        this.sort = sort;
        this.promo = promo;
        this.params = params;
    }

    public String getCultureCode() {
        return cultureCode;
    }

    public void setCultureCode(String cultureCode) {
        this.cultureCode = cultureCode;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getDepartdate() {
        return departdate;
    }

    public void setDepartdate(String departdate) {
        this.departdate = departdate;
    }

    public String getReturndate() {
        return returndate;
    }

    public void setReturndate(String returndate) {
        this.returndate = returndate;
    }

    public int getTotaladult() {
        return totaladult;
    }

    public void setTotaladult(int totaladult) {
        this.totaladult = totaladult;
    }

    public int getTotalchild() {
        return totalchild;
    }

    public void setTotalchild(int totalchild) {
        this.totalchild = totalchild;
    }

    public int getTotalinfant() {
        return totalinfant;
    }

    public void setTotalinfant(int totalinfant) {
        this.totalinfant = totalinfant;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTriptype() {
        return triptype;
    }

    public void setTriptype(String triptype) {
        this.triptype = triptype;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
