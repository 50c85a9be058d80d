/*
 * Holds a company's billing details: name, street address, town, postcode, state code and name,
 * country, and a VAT email and fax number. Each value is read and written through a plain getter
 * and setter that stores it as given, with no trimming, validation or null checks.
 */
package com.lannotix.model;

import java.io.Serializable;

public class CompanyDetails implements Serializable {

    /**
     * These fields are package-private, so code in com.lannotix.model can read and write them
     * without going through the setters.
     */
    String company_name;
    String company_address;
    String company_town;
    String company_postcode;
    String company_state;
    String company_stateName;
    String company_country;

    /**
     * vatEmail and vatFaxNumber are private, unlike the company_ fields, so code outside this
     * class reaches them only through their accessors.
     */
    private  String vatEmail;

    private  String vatFaxNumber;

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_country() {
        return company_country;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_postcode() {
        return company_postcode;
    }

    public String getCompany_state() {
        return company_state;
    }

    public String getCompany_stateName() {
        return company_stateName;
    }

    public String getCompany_town() {
        return company_town;
    }

    public String getVatEmail() {
        return vatEmail;
    }

    public String getVatFaxNumber() {
        return vatFaxNumber;
    }

    /**
     * Stores the value as given, so null or blank input passes through unchanged to every later
     * getter call.
     */
    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_country(String company_country) {
        this.company_country = company_country;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_postcode(String company_postcode) {
        this.company_postcode = company_postcode;
    }

    public void setCompany_state(String company_state) {
        this.company_state = company_state;
    }

    public void setCompany_stateName(String company_stateName) {
        this.company_stateName = company_stateName;
    }

    public void setCompany_town(String company_town) {
        this.company_town = company_town;
    }

    public void setVatEmail(String vatEmail) {
        this.vatEmail = vatEmail;
    }

    public void setVatFaxNumber(String vatFaxNumber) {
        this.vatFaxNumber = vatFaxNumber;
    }
}
