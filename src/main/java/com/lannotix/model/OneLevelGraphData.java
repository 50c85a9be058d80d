/*
 * Holds one point of a fare graph: a month-year label, a date, a price and five display flags. It
 * implements Parcelable so that a point can travel in Android Parcels. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order through
 * CREATOR.
 */
package com.lannotix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OneLevelGraphData implements Parcelable {
    private String monthYear, date;
    private double price;


    private boolean isExists = false;
    /**
     * Unlike the other flags, this one defaults to true, so a new point counts as a date in its
     * month until it is set otherwise.
     */
    private boolean isDateExistsForThisMonth = true;
    private boolean isLowestFare = false;
    private boolean isSatorSun = false;
    private boolean isHoliday = false;

    public OneLevelGraphData() {
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }

    public boolean isDateExistsForThisMonth() {
        return isDateExistsForThisMonth;
    }

    public void setDateExistsForThisMonth(boolean dateExistsForThisMonth) {
        isDateExistsForThisMonth = dateExistsForThisMonth;
    }

    public boolean isLowestFare() {
        return isLowestFare;
    }

    public void setLowestFare(boolean lowestFare) {
        isLowestFare = lowestFare;
    }

    public boolean isSatorSun() {
        return isSatorSun;
    }

    public void setSatorSun(boolean satorSun) {
        isSatorSun = satorSun;
    }

    public boolean isHoliday() {
        return isHoliday;
    }

    public void setHoliday(boolean holiday) {
        isHoliday = holiday;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly; reordering
        // either side shifts every later value.
        dest.writeString(this.monthYear);
        dest.writeString(this.date);
        dest.writeDouble(this.price);
        // Each boolean is written as a byte 1 or 0, and the reader turns any non-zero byte back
        // into true.
        dest.writeByte(this.isExists ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDateExistsForThisMonth ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLowestFare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSatorSun ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHoliday ? (byte) 1 : (byte) 0);
    }

    protected OneLevelGraphData(Parcel in) {
        this.monthYear = in.readString();
        this.date = in.readString();
        this.price = in.readDouble();
        this.isExists = in.readByte() != 0;
        this.isDateExistsForThisMonth = in.readByte() != 0;
        this.isLowestFare = in.readByte() != 0;
        this.isSatorSun = in.readByte() != 0;
        this.isHoliday = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild single points and arrays of points from a
     * Parcel.
     */
    public static final Creator<OneLevelGraphData> CREATOR = new Creator<OneLevelGraphData>() {
        @Override
        public OneLevelGraphData createFromParcel(Parcel source) {
            return new OneLevelGraphData(source);
        }

        @Override
        public OneLevelGraphData[] newArray(int size) {
            return new OneLevelGraphData[size];
        }
    };
}
