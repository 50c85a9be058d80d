/*
 * Holds what one calendar day carries: holiday event text with start and end strings, a Date, and
 * the lowest departure and return fares with their currencies, plus flags telling which of these
 * apply. It is Parcelable, so it can travel in a Bundle or Intent. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types, or values shift
 * into the wrong fields when read back.
 */
package com.lannotix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class CalendarHolidayModel implements Parcelable {

    public String dateStart;
    public String dateEnd;
    public String event;
    public String strDate;
    public Date date;

    /**
     * The three flags are set independently and are not derived from event or the fare fields;
     * setting a fare does not set its flag.
     */
    public boolean hasHoliday = false;
    public boolean hasDepartureLowFare = false;
    public boolean hasReturnLowFare = false;

    /**
     * The currencies start as empty strings so they can be concatenated before any fare is known;
     * a null written to a parcel still comes back as null.
     */
    public String currencyDepart = "";
    public String currencyReturn = "";
    /**
     * Boxed Double so a day without a fare can hold null instead of zero.
     */
    public Double departureLowFare;
    public Double returnLowFare;

    public CalendarHolidayModel() {

    }

    /**
     * Only date is set; every other field keeps its default.
     */
    public CalendarHolidayModel(Date date) {
        this.date = date;
    }

    public Double getDepartureLowFare() {
        return departureLowFare;
    }

    public void setDepartureLowFare(Double departureLowFare) {
        this.departureLowFare = departureLowFare;
    }

    public Double getReturnLowFare() {
        return returnLowFare;
    }

    public void setReturnLowFare(Double returnLowFare) {
        this.returnLowFare = returnLowFare;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getCurrencyDepart() {
        return currencyDepart;
    }

    public void setCurrencyDepart(String currencyDepart) {
        this.currencyDepart = currencyDepart;
    }

    public String getCurrencyReturn() {
        return currencyReturn;
    }

    public void setCurrencyReturn(String currencyReturn) {
        this.currencyReturn = currencyReturn;
    }

    /**
     * Parcelling part
     **/
    protected CalendarHolidayModel(android.os.Parcel in) {
        // Reads mirror writeToParcel one for one: four strings, the serialized Date, three flag
        // bytes, two currency strings and two nullable Doubles.
        dateStart = in.readString();
        dateEnd = in.readString();
        event = in.readString();
        strDate = in.readString();
        date = (Date) in.readSerializable();
        // Any nonzero byte counts as true; writeToParcel only writes 0 or 1.
        hasHoliday = in.readByte() != 0;
        hasDepartureLowFare = in.readByte() != 0;
        hasReturnLowFare = in.readByte() != 0;
        currencyDepart = in.readString();
        currencyReturn = in.readString();
        // readValue pairs with writeValue and returns null when a null fare was written.
        departureLowFare = (Double) in.readValue(Double.class.getClassLoader());
        returnLowFare = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(dateStart);
        dest.writeString(dateEnd);
        dest.writeString(event);
        dest.writeString(strDate);
        // The Date goes through Java serialization, which also preserves a null date.
        dest.writeSerializable(date);
        dest.writeByte((byte) (hasHoliday ? 1 : 0));
        dest.writeByte((byte) (hasDepartureLowFare ? 1 : 0));
        dest.writeByte((byte) (hasReturnLowFare ? 1 : 0));
        dest.writeString(currencyDepart);
        dest.writeString(currencyReturn);
        // writeValue keeps a null fare, so a day without a fare can be parcelled.
        dest.writeValue(departureLowFare);
        dest.writeValue(returnLowFare);
    }

    public static final Creator<CalendarHolidayModel> CREATOR = new Creator<CalendarHolidayModel>() {
        @Override
        public CalendarHolidayModel createFromParcel(android.os.Parcel in) {
            return new CalendarHolidayModel(in);
        }

        @Override
        public CalendarHolidayModel[] newArray(int size) {
            // Used by the platform to size arrays of this type when unparcelling collections.
            return new CalendarHolidayModel[size];
        }
    };
}
