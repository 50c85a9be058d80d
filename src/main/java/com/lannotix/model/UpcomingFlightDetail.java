/*
 * Holds one upcoming flight's booking reference, cities, dates, carrier and flight number,
 * connecting details and member list, and answers two questions from them. allowForCheckIn builds
 * a window that opens a set number of hours before departure and closes another number of hours
 * before it, then tests the current time against that window. alreadyCheckedIn scans the members.
 * writeToParcel and the Parcel constructor carry the strings and the connecting flag in one fixed
 * order, and CREATOR routes unparceling through that constructor.
 */
package com.lannotix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannotix.util.LogHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UpcomingFlightDetail implements Parcelable {


    public String bookingId;
    public String recordLocator;
    public String fromCity;
    public String toCity;
    public Date departDate;
    public String carrierCode;
    public String flightNumber;
    public boolean isConnecting;
    public String intermediateStation;
    public Date arrivalDate;
    public String boardingTime;
    /**
     * Hours before departure at which check-in opens. For allowForCheckIn ever to return true,
     * this must be larger than checkinCutOffHour, which gives the hours before departure at which
     * check-in closes.
     */
    public int allowCheckInHour;
    public int checkinCutOffHour;
    /**
     * Not set by any constructor, so it stays false until setWifiAvailable is called.
     */
    private boolean isWifiAvailable = false;
    private List<MemberInfoModel> memberInfoModelList;

    public UpcomingFlightDetail() {
    }

    /**
     * Stores every argument unchanged. The member list is kept by reference, so changes the caller
     * makes to it show in alreadyCheckedIn.
     */
    public UpcomingFlightDetail(String bookingId, String recordLocator, String fromCity, String toCity, Date departDate, Date arrivalDate, String carrierCode, String flightNumber, boolean isConnecting, String intermediateStation, String boardingTime, int allowCheckInHour, int checkinCutOffHour, List<MemberInfoModel> memberInfoModelList) {
        this.bookingId = bookingId;
        this.recordLocator = recordLocator;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.departDate = departDate;
        this.arrivalDate = arrivalDate;
        this.carrierCode = carrierCode;
        this.flightNumber = flightNumber;
        this.isConnecting = isConnecting;
        this.intermediateStation = intermediateStation;
        this.boardingTime = boardingTime;
        this.allowCheckInHour = allowCheckInHour;
        this.checkinCutOffHour = checkinCutOffHour;
        this.memberInfoModelList = memberInfoModelList;
    }

    /**
     * Reads in the exact order writeToParcel writes: six strings, the connecting flag as a byte,
     * then two more strings.
     */
    protected UpcomingFlightDetail(Parcel in) {
        bookingId = in.readString();
        recordLocator = in.readString();
        fromCity = in.readString();
        toCity = in.readString();
        carrierCode = in.readString();
        flightNumber = in.readString();
        isConnecting = in.readByte() != 0;
        intermediateStation = in.readString();
        boardingTime = in.readString();
    }

    public boolean isWifiAvailable() {
        return isWifiAvailable;
    }

    public void setWifiAvailable(boolean wifiAvailable) {
        isWifiAvailable = wifiAvailable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookingId);
        dest.writeString(recordLocator);
        dest.writeString(fromCity);
        dest.writeString(toCity);
        dest.writeString(carrierCode);
        dest.writeString(flightNumber);
        dest.writeByte((byte) (isConnecting ? 1 : 0));
        dest.writeString(intermediateStation);
        dest.writeString(boardingTime);
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public String getFromCity() {
        return fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public String getIntermediateStation() {
        return intermediateStation;
    }

    public Date getDepartDate() {
        return departDate;
    }

    public void setDepartDate(Date departDate) {
        this.departDate = departDate;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    /**
     * Returns true only while the current time lies strictly between departDate minus
     * allowCheckInHour and departDate minus checkinCutOffHour. For a 10:00 departure with values
     * 48 and 1, the window runs from 10:00 two days earlier to 09:00 on the day. So 08:59 gives
     * true, and both 09:00 and 09:30 give false.
     */
    public boolean allowForCheckIn() {
        LogHelper.debug("cut off hours = " + checkinCutOffHour);
        LogHelper.debug("allow checkin hours = " + allowCheckInHour);

        Calendar calendarInstance = Calendar.getInstance();
        // The current time is taken once, before the bounds are built, and both comparisons use
        // this same instant.
        Date today = new Date();
        calendarInstance.setTime(departDate);
        // add with a negative count moves back in time and rolls over days, months and years as
        // needed.
        calendarInstance.add(Calendar.HOUR, -1 * (checkinCutOffHour));
        Date checkInCutOffDate = calendarInstance.getTime();
        // The calendar is reset to departDate before the second offset, so both bounds count back
        // from departure rather than from each other.
        calendarInstance.setTime(departDate);
        calendarInstance.add(Calendar.HOUR, -1 * (allowCheckInHour));
        Date checkinAllowDate = calendarInstance.getTime();

        LogHelper.debug("check in today " + today);
        LogHelper.debug("check in cut off date " + checkInCutOffDate);
        LogHelper.debug("check in allow date " + checkinAllowDate);

        // Strict after and before exclude both bounds. When the two hour values are equal or
        // reversed, no instant passes both tests.
        if (today.after(checkinAllowDate) && today.before(checkInCutOffDate)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as one member whose pax type is not 3, 4 or 5 reports checked in
     * through isCheckedIn(true). An empty list, or one holding only those types, gives false.
     */
    public boolean alreadyCheckedIn() {
        for (MemberInfoModel memberInfoModel : memberInfoModelList) {
            if (memberInfoModel.getPaxType() == 3 || memberInfoModel.getPaxType() == 4 || memberInfoModel.getPaxType() == 5 || !memberInfoModel.isCheckedIn(true)) {
                continue;
            }
            return true;
        }
        return false;

    }

    public List<MemberInfoModel> getMemberInfoModelList() {
        return memberInfoModelList;
    }

    public void setMemberInfoModelList(List<MemberInfoModel> memberInfoModelList) {
        this.memberInfoModelList = memberInfoModelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; newArray only allocates an array of nulls.
     */
    public static final Creator<UpcomingFlightDetail> CREATOR = new Creator<UpcomingFlightDetail>() {
        @Override
        public UpcomingFlightDetail createFromParcel(Parcel in) {
            return new UpcomingFlightDetail(in);
        }

        @Override
        public UpcomingFlightDetail[] newArray(int size) {
            return new UpcomingFlightDetail[size];
        }
    };
}
