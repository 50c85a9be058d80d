/*
 * Groups graph data under one month-year label: a highest price, a list of OneLevelGraphData
 * points and a flag. It is passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the fields in the same order: monthYear, highestPrice, the typed
 * list, then the flag as a byte. CREATOR routes unparceling through that constructor.
 */
package com.lannotix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TwoLevelGraphData implements Parcelable {
    public static final Creator<TwoLevelGraphData> CREATOR = new Creator<TwoLevelGraphData>() {
        @Override
        public TwoLevelGraphData createFromParcel(Parcel in) {
            return new TwoLevelGraphData(in);
        }

        @Override
        public TwoLevelGraphData[] newArray(int size) {
            return new TwoLevelGraphData[size];
        }
    };
    private double highestPrice;
    private String monthYear;
    private List<OneLevelGraphData> oneLevelGraphDataList = new ArrayList<>();
    private boolean isPriceDifferent = false;

    public TwoLevelGraphData() {

    }

    /**
     * Reads must follow the write order exactly. Parcel has no field names, so swapping two reads
     * would mix values or misread the stream.
     */
    protected TwoLevelGraphData(Parcel in) {
        monthYear = in.readString();
        highestPrice = in.readDouble();
        // A list written as null comes back null here, not empty, because createTypedArrayList
        // returns null for a null written list.
        oneLevelGraphDataList = in.createTypedArrayList(OneLevelGraphData.CREATOR);
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads as
        // true.
        isPriceDifferent = in.readByte() != 0;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public double getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(double highestPrice) {
        this.highestPrice = highestPrice;
    }

    public List<OneLevelGraphData> getOneLevelGraphDataList() {
        return oneLevelGraphDataList;
    }

    public void setOneLevelGraphDataList(List<OneLevelGraphData> oneLevelGraphDataList) {
        this.oneLevelGraphDataList = oneLevelGraphDataList;
    }

    public boolean isPriceDifferent() {
        return isPriceDifferent;
    }

    public void setPriceDifferent(boolean priceDifferent) {
        isPriceDifferent = priceDifferent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(monthYear);
        dest.writeDouble(highestPrice);
        dest.writeTypedList(oneLevelGraphDataList);
        dest.writeByte((byte) (isPriceDifferent ? 1 : 0));
    }
}
