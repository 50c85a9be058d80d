/*
 * Plain bean describing one payment method: identifiers and branding, billing address, fee and
 * discount, masked card data and expiry, BIN, min and max ranges, and a list of FPX banks. The
 * getters and setters only read and store fields; no value is derived from another. Each list
 * setter stores the caller's list reference itself, so later changes made through either reference
 * show up in both.
 */
package com.lannotix.model;

import java.util.ArrayList;
import java.util.List;

public class PayMethodModel {

	int cid;
	String paymentCode;
	String brandLogo;
	String brandName;
	String brand;
	String street1;
	String street2;
	String street3;
	String town;
	String state;
	String zipCode;
	String countryCode;
	/**
	 * Both amounts stay 0.00 unless set; nothing in this class computes them.
	 */
	double processFee = 0.00;
	double ancillaryDiscount = 0.00;
	String brandCurrency;
	String bankId;
	String billCountryCode;
	String gwID;
	String lastUpdateTMS;
	String maskPan;
	String virtualNo;
	String expiredMonth;
	String expiredYear;
	String expiryDate;
	public String bankStatus;//FPX bank status
	/**
	 * Read and written through getBinList and setBinList rather than under its own name. Nothing
	 * here links it to minRange or maxRange.
	 */
	List<String> binRange = new ArrayList<String>();
	
	List<String> minRange = new ArrayList<String>();
	List<String> maxRange = new ArrayList<String>();
	
	/**
	 * Set only through setIsExpired; it is never computed from expiredMonth, expiredYear or
	 * expiryDate.
	 */
	boolean isExpired = false;
	/**
	 * payType, kcpType, bannerLogo and isKCP are public fields with no accessors, so callers read
	 * and write them directly.
	 */
	public int payType = 0;
	public String kcpType;
	public int bannerLogo= 0;
	public boolean isKCP = false;
	/**
	 * Starts as an empty list, so getFpxBank returns null only after setFpxBank(null).
	 */
	private List<FPXBank> fpxBank = new ArrayList<FPXBank>();
	
	public PayMethodModel(){
	}
	
	public double getAncillaryDiscount(){
		return ancillaryDiscount;
	}
	
	public String getBankId(){
		return bankId;
	}
	
	public String getBankStatus(){
		return bankStatus;
	}
	
	public String getBillCountryCode(){
		return billCountryCode;
	}
	
	public List<String> getBinList(){
		return binRange;
	}
	
	public String getBrand(){
		return brand;
	}

	public String getBrandCurrency() {
		return brandCurrency;
	}
	
	public String getBrandLogo(){
		return brandLogo;
	}
	
	public String getBrandName(){
		return brandName;
	}
	
	public int getCid(){
		return cid;
	}
	
	public String getCountryCode() {
		return countryCode;
	}
	
	public String getExpiredMonth(){
		// Returns "" instead of null so callers can concatenate or compare without a null check.
		// expiryDate has no such default.
		return expiredMonth != null ? expiredMonth : "";
	}
	
	public String getExpiredYear(){
		return expiredYear != null ? expiredYear : "";
	}
	
	public String getExpiryDate(){
		return expiryDate;
	}
	
	public String getGwID(){
		return gwID;
	}
	
	public String getLastUpdateTMS(){
		return lastUpdateTMS;
	}
	
	public String getMaskPan(){
		return maskPan;
	}
	
	public List<String> getMaxRange(){
		return maxRange;
	}
	
	public List<String> getMinRange(){
		return minRange;
	}

	public String getPaymentCode() {
		return paymentCode;
	}
	
	public double getProcessFee(){
		return processFee;
	}
	
	public String getState() {
		return state;
	}
	
	public String getStreet1() {
		return street1;
	}
	
	public String getStreet2() {
		return street2;
	}
	
	public String getStreet3() {
		return street3;
	}
	
	public String getTown() {
		return town;
	}
	
	public String getVirtualNo(){
		return virtualNo;
	}
	
	public String getZipCode() {
		return zipCode;
	}
	
	public boolean isExpired(){
		return isExpired;
	}
	
	public void setAncillaryDiscount(double ancillaryDiscount){
		this.ancillaryDiscount = ancillaryDiscount;
	}
	
	public void setBankId(String bankId){
		this.bankId = bankId;
	}
	
	public void setBankStatus(String bankStatus){
		this.bankStatus = bankStatus;
	}
	
	public void setBillCountryCode(String billCountryCode){
		this.billCountryCode = billCountryCode;
	}
	
	/**
	 * Stores the given reference, so passing null makes getBinList return null.
	 */
	public void setBinList(List<String> binList){
		this.binRange = binList;
	}
	
	public void setBrand(String brand){
		this.brand = brand;
	}

	public void setBrandCurrency(String brandCurrency) {
		this.brandCurrency = brandCurrency;
	}
	
	public void setBrandLogo(String brandLogo){
		this.brandLogo = brandLogo;
	}
	
	public void setBrandName(String brandName){
		this.brandName = brandName;
	}
	
	public void setCid(int cid){
		this.cid = cid;
	}
	
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
	public void setExpiredMonth(String expiredMonth){
		this.expiredMonth = expiredMonth;
	}
	
	public void setExpiredYear(String expiredYear){
		this.expiredYear = expiredYear;
	}
	
	public void setExpiryDate(String expiryDate){
		this.expiryDate = expiryDate;
	}
	
	public void setGwID(String gwID){
		this.gwID = gwID;
	}
	
	public void setIsExpired(boolean isExpired){
		this.isExpired = isExpired;
	}
	
	public void setLastUpdateTMS(String lastUpdateTMS){
		this.lastUpdateTMS = lastUpdateTMS;
	}
	
	public void setMaskPan(String maskPan){
		this.maskPan = maskPan;
	}
	
	public void setMaxRange(List<String> maxRange){
		this.maxRange = maxRange;
	}
	
	public void setMinRange(List<String> minRange){
		this.minRange = minRange;
	}
	
	public void setPaymentCode(String paymentCode) {
		this.paymentCode = paymentCode;
	}
	
	public void setProcessFee(double fee){
		this.processFee = fee;
	}
	
	public void setState(String state) {
		this.state = state;
	}
	
	public void setStreet1(String street1) {
		this.street1 = street1;
	}
	
	public void setStreet2(String street2) {
		this.street2 = street2;
	}
	
	public void setStreet3(String street3) {
		this.street3 = street3;
	}
	
	public void setTown(String town) {
		this.town = town;
	}
	
	public void setVirtualNo(String virtualNo){
		this.virtualNo = virtualNo;
	}
	
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public List<FPXBank> getFpxBank() {
		return fpxBank;
	}
	public void setFpxBank(List<FPXBank> fpxBankList) {
		this.fpxBank = fpxBankList;
	}
}
