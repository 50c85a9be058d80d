/*
 * Describes a country by code, names and phone value, and carries a list of currencies, each a
 * code with a float amount. addCurrency appends to that list. serializeCurrencies flattens it to
 * bytes, and deserializeCurrencies rebuilds it from such bytes. getAllCurrencies puts a currency
 * made from the short name, with amount 1, in front of the list.
 */
package com.lannotix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountryModel  implements Serializable{

    private String code;

    private String shortName;

    private String fullName;

    private String name;

    private String phone;

    /**
     * Starts empty, and deserializeCurrencies always replaces it with a non-null list; addCurrency
     * still rebuilds it when it is null.
     */
    List<CurrencyModel> currencies = new ArrayList<>();

    public CountryModel() {

    }

    public CountryModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public CountryModel(String code, String shortName, String fullName,
                        String phone) {
        this.code = code;
        this.shortName = shortName;
        this.phone = phone;
        this.fullName = fullName;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Duplicates are not checked, so adding the same code twice stores two entries.
     */
    public void addCurrency(String name, float amount) {
        if(currencies==null) {
            currencies=new ArrayList<CurrencyModel>();
        }
        CurrencyModel cm=new CurrencyModel();
        cm.setCode(name);
        cm.setAmount(amount);
        currencies.add(cm);
    }

    public List<CurrencyModel> getCurrencies() {
        return currencies;
    }

    /**
     * Returns a new list each call. The first entry uses the short name as its code, with amount
     * 1, followed by the stored currencies in order. If the stored list is null, addAll throws
     * NullPointerException.
     */
    public List<CurrencyModel> getAllCurrencies() {
        List<CurrencyModel> all = new ArrayList<>();
        CurrencyModel local = new CurrencyModel();
        local.setCode(getShortName());
        local.setAmount(1);
        all.add(local);
        all.addAll(getCurrencies());
        return all;
    }

    // format: code&amount|code&amount|...
    public byte[] serializeCurrencies() {
        // For [USD 1.5, EUR 2.0] this builds "USD&1.5|EUR&2.0"; an empty list gives an empty array
        // and a null list gives null. getBytes and the matching new String in
        // deserializeCurrencies both use the platform default charset.
        if(currencies!=null) {
            String content="";

            for(int i=0;i<currencies.size();i++) {
                CurrencyModel cm=currencies.get(i);
                content+=cm.getCode()+"&"+cm.getAmount();
                if(i!=(currencies.size()-1)) {
                    content+="|";
                }
            }
            return content.getBytes();
        } else {
            return null;
        }

    }

    /**
     * Reverses serializeCurrencies, so codes must not contain '&' or '|'. An empty array yields
     * an empty list. A malformed
     * amount throws NumberFormatException. The list is assigned only after every entry parses, so
     * a failure leaves the old currencies in place.
     */
    public void deserializeCurrencies(byte[] b) {
        // A null array throws NullPointerException here, before anything is changed.
        String currency=new String(b);
        List<CurrencyModel> cu=new ArrayList<CurrencyModel>();

        String[] codes=currency.isEmpty() ? new String[0] : currency.split("\\|");
        for(int i=0;i<codes.length;i++) {
            // An entry with no '&' has only one part, so reading details[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] details=codes[i].split("\\&");

            CurrencyModel cm=new CurrencyModel();
            cm.setCode(details[0]);
            cm.setAmount(Float.valueOf(details[1]));
            cu.add(cm);

        }
        currencies=cu;
    }

}
