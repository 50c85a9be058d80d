/*
 * Holds hotel offer details, such as name, images, ratings, booking link, room type and two prices
 * in one currency. The price getters do not return the stored text. They pass it through
 * getFormattedPrice, which builds a currency-prefixed string with CurrencyFormat, so the currency
 * should be set before either price is read.
 */
package com.lannotix.model;

import android.text.TextUtils;

import com.lannotix.mobile.GlobalApplication;

public class HotelModel {


    private String hotelName;

    private String hotelImage;

    private String roomImage;

    private String guestRating;

    private String airAttachedPrice = "";

    private String bookingUrl;

    private String starRating;
    private String standAlonePrice = "";
    private String roomType;
    private String currency;

    public HotelModel() {
    }

    public String getAirAttachedPrice() {
        // An empty or null price comes back as is, without formatting.
        return (TextUtils.isEmpty(airAttachedPrice)) ? airAttachedPrice : getFormattedPrice(airAttachedPrice);
    }

    private String getFormattedPrice(String price) {

        // The formatted amount has no symbol; the currency code is put in front of it instead.
        String numberWithCurrencySymbol = CurrencyFormat.getCurrencyFormat(GlobalApplication.ı(), currency, price, CurrencyFormat.FORMAT_TYPE.LONG_NO_SYMBOL);

        // When formatting returns empty, the fallback is the currency code plus the raw price.
        String numberWithoutCurrencySymbol = currency + " " + price;
        if (!TextUtils.isEmpty(numberWithCurrencySymbol))
            numberWithoutCurrencySymbol = currency + " " + numberWithCurrencySymbol;


        // A price shaped "amount code", such as "1200 USD", overrides the results above: it
        // becomes "USD " followed by the formatted 1200, using that trailing code in place of the
        // field.
        String[] splitedPrice = price.split(" ");
        if (splitedPrice.length == 2) {
            numberWithoutCurrencySymbol = splitedPrice[1] + " " + CurrencyFormat.getCurrencyFormat(GlobalApplication.ı(), currency, splitedPrice[0], CurrencyFormat.FORMAT_TYPE.LONG_NO_SYMBOL);
        }


        return numberWithoutCurrencySymbol;
    }

    public void setAirAttachedPrice(String airAttachedPrice) {
        this.airAttachedPrice = airAttachedPrice;
    }

    public String getBookingUrl() {
        return bookingUrl;
    }

    public void setBookingUrl(String bookingUrl) {
        this.bookingUrl = bookingUrl;
    }


    public String getHotelImage() {
        return hotelImage;
    }

    public void setHotelImage(String hotelImage) {
        this.hotelImage = hotelImage;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }


    public String getGuestRating() {
        return guestRating;
    }

    public void setGuestRating(String guestRating) {
        this.guestRating = guestRating;
    }


    public String getStandAlonePrice() {
        // Only null is checked here, so "" still passes through getFormattedPrice, unlike the
        // air-attached price.
        return (standAlonePrice == null) ? null : getFormattedPrice(standAlonePrice);
    }

    public void setStandAlonePrice(String standAlonePrice) {
        this.standAlonePrice = standAlonePrice;
    }

    public String getStarRating() {
        return starRating;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }


    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
