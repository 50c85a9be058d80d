/*
 * Holds a person's contact details: title and name parts, email, mobile and phone, relationship,
 * address, country, city and extra information. The six-argument constructor fills title, names,
 * email, mobile and relationship. Phone, address, country and city come only through their
 * setters, and additionalInfo only through direct field access.
 */
package com.lannotix.model;

import java.io.Serializable;

public class ContactInfoModel implements Serializable {

	public String title;
	String firstName;
	String lastName;
	String email;
	String mobile;
	String relationship;
	String phone;
	String address;
	String country;
	String city;
	/**
	 * Public with no accessor, so callers read and write it directly; neither constructor sets it,
	 * so it stays null until assigned.
	 */
	public String additionalInfo;

	/**
	 * Leaves every field null, for filling through the setters.
	 */
	public ContactInfoModel() {
	}

	/**
	 * Copies the arguments to the fields of the same names, in this order, and checks none of
	 * them, so any argument may be null.
	 */
	public ContactInfoModel(String title, String firstName, String lastName, String email, String mobile, String relationship) {
		this.title = title;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.mobile = mobile;
		this.relationship = relationship;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
