/*
 * Holds one upsell purchase shown on an e-receipt: PNR, purchase date and time, depart and return
 * values, the upsell date, a person count, total cost, currency code and exchange rate. It also
 * holds three lists of SSR names, prices and codes. Each list can be flattened to a pipe-delimited
 * byte array by its get...Bytes method and rebuilt by the matching byte-array setter. Each setter
 * drops empty segments when it rebuilds a list.
 */
package com.lannotix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EReceiptUpsellModel implements Serializable{

    String upsellPnr;
    String upsellPurchaseDate;
    String upsellPurchaseTime;
    String upsellReturn;
    String upsellDepart;
    String upsellDate;
    String upsellPerson;
    double upsellTotalCost;
    String upsellCurrencyCode;
    double upsellExchangeRate;
    /**
     * The three SSR lists are encoded and decoded separately. Nothing in this class keeps their
     * lengths equal, so a caller that reads them position by position must keep them aligned
     * itself.
     */
    public List<String> ssrName = new ArrayList<String>();
    public List<Double> ssrPrice = new ArrayList<Double>();
    public List<String> ssrCode = new ArrayList<String>();

    /**
     * Puts "|" only between entries, so ["A","B"] gives "A|B" and an empty list gives a
     * zero-length array. Null is returned only if the public field has been set to null. The bytes
     * use the platform default charset.
     */
    public byte[] getSsrCodeBytes() {

        if( null != ssrCode ) {
            StringBuilder ssrString = new StringBuilder();
            for( int i = 0; i < ssrCode.size(); i++ ) {
                ssrString.append(ssrCode.get(i));
                if( i != ssrCode.size() - 1 ) {
                    ssrString.append("|");
                }
            }
            return ssrString.toString().getBytes();
        }

        return null;
    }

    public byte[] getSsrNameBytes() {

        if( null != ssrName ) {
            StringBuilder ssrString = new StringBuilder();
            for( int i = 0; i < ssrName.size(); i++ ) {
                ssrString.append(ssrName.get(i));
                if( i != ssrName.size() - 1 ) {
                    ssrString.append("|");
                }
            }
            return ssrString.toString().getBytes();
        }

        return null;
    }

    public byte[] getSsrPriceBytes() {

        if( null != ssrPrice ) {
            StringBuilder ssrString = new StringBuilder();
            for( int i = 0; i < ssrPrice.size(); i++ ) {
                // Appends the Double.toString form, so 10 becomes "10.0" and 12.5 becomes "12.5".
                // A null element throws a NullPointerException here.
                ssrString.append(ssrPrice.get(i).doubleValue());
                if( i != ssrPrice.size() - 1 ) {
                    ssrString.append("|");
                }
            }
            return ssrString.toString().getBytes();
        }

        return null;
    }

    /**
     * Autoboxes the primitive field, so the result is never null and is 0.0 until a rate is set.
     */
    public Double getUpsellExchangeRate(){
        return this.upsellExchangeRate;
    }

    public void setSsrCode(byte[] ssrCodeBytes) {
        String ssrCodes = new String(ssrCodeBytes);
        ArrayList<String> tempSSRcode  = new ArrayList<>();
        // String.split takes a regex, so the pipe must be escaped; an unescaped "|" would split
        // between every character.
        String[] ssrCodeArr = ssrCodes.split("\\|");
        for(int i = 0; i< ssrCodeArr.length ; i++){
            String string = ssrCodeArr[i];
            // Skips empty segments, so "A||B" gives [A, B] and an empty array gives an empty list
            // rather than [""].
            if( null != string && string.length() > 0 ) {
                tempSSRcode.add( string );
            }
        }
        this.ssrCode = tempSSRcode;
    }

    public void setSsrName(byte[] ssrNameBytes) {
        String ssrNames = new String(ssrNameBytes);
        ArrayList<String> tempSSrName = new ArrayList<>();
        String[] ssrNameArr = ssrNames.split("\\|");
        for(int i = 0; i< ssrNameArr.length ; i++){
            String string = ssrNameArr[i];
            if( null != string && string.length() > 0 ) {
                tempSSrName.add(string);
            }
        }
        this.ssrName = tempSSrName;
    }

    public void setSsrPrice(byte[] ssrPriceBytes) {
        String ssrPrices = new String(ssrPriceBytes);
        ArrayList<Double> tempSSRprice = new ArrayList<>();
        String[] ssrPriceArr = ssrPrices.split("\\|");
        for(int i = 0; i< ssrPriceArr.length ; i++){
            String string = ssrPriceArr[i];
            if( null != string && string.length() > 0 ) {
                // Double.valueOf throws NumberFormatException on a non-numeric segment. Because
                // the field is assigned only after the loop, ssrPrice then keeps its previous
                // list.
                tempSSRprice.add( Double.valueOf( string ) );
            }
        }
        this.ssrPrice = tempSSRprice;
    }

    public String getUpsellCurrencyCode(){
        return this.upsellCurrencyCode;
    }

    public String getUpsellDate(){
        return this.upsellDate;
    }

    public String getUpsellDepart(){
        return this.upsellDepart;
    }

    public String getUpsellPerson(){
        return this.upsellPerson;
    }

    public String getUpsellPnr(){
        return this.upsellPnr;
    }

    public String getUpsellPurchaseDate(){
        return this.upsellPurchaseDate;
    }

    public String getUpsellPurchaseTime(){
        return this.upsellPurchaseTime;
    }

    public String getUpsellReturn(){
        return this.upsellReturn;
    }

    public double getUpsellTotalCost(){
        return this.upsellTotalCost;
    }

    public void setUpsellCurrencyCode(String currencyCode){
        this.upsellCurrencyCode = currencyCode;
    }

    public void setUpsellDate(String upsellDate){
        this.upsellDate = upsellDate;
    }

    public void setUpsellDepart(String departTime){
        this.upsellDepart = departTime;
    }

    public void setUpsellExchangeRate(double upsellExchangeRate){
        this.upsellExchangeRate = upsellExchangeRate;
    }

    public void setUpsellPerson(String numOfPerson){
        this.upsellPerson = numOfPerson;
    }

    public void setUpsellPnr(String upsellPnr){
        this.upsellPnr = upsellPnr;
    }

    public void setUpsellPurchaseDate(String upsellPurchaseDate){
        this.upsellPurchaseDate = upsellPurchaseDate;
    }

    public void setUpsellPurchaseTime(String upsellPurchaseTime){
        this.upsellPurchaseTime = upsellPurchaseTime;
    }

    public void setUpsellReturn(String returnTime){
        this.upsellReturn = returnTime;
    }

    public void setUpsellTotalCost(double upsellTotalCost){
        this.upsellTotalCost = upsellTotalCost;
    }
}
