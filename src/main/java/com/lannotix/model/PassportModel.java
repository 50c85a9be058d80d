/*
 * Holds passport details as strings: two number fields, nationality, expiry date, issuing country,
 * surname and given names. Nothing is parsed or checked, so the expiry date keeps whatever format
 * it was set with and cannot be compared as a date here.
 */
package com.lannotix.model;

import java.io.Serializable;

public class PassportModel implements Serializable {

	/**
	 * Kept apart from number below; each has its own getter and setter, and setting one leaves the
	 * other unchanged.
	 */
	String passportNumber;
	String number;
	String nationality;
	String expiryDate;
	String issuingCountry;
	String surname;
	String givenNames;

	public String getPassportNumber() {
		return passportNumber;
	}

	public void setPassportNumber(String passportNumber) {
		this.passportNumber = passportNumber;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getIssuingCountry() {
		return issuingCountry;
	}

	public void setIssuingCountry(String issuingCountry) {
		this.issuingCountry = issuingCountry;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getGivenNames() {
		return givenNames;
	}

	public void setGivenNames(String givenNames) {
		this.givenNames = givenNames;
	}
}
