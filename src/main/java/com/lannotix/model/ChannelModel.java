/*
 * Models a chat channel tied to a flight: titles, icons, unread and participant counts, mute and
 * expiry state, announcements, and the flight's carrier, number, stations and departure time. The
 * setters for title, icon URL and description turn null or empty input into an empty string. The
 * station-name setters look names up from the depart and arrival codes, and
 * setDepartDateForDisplay reformats departDate, so those source fields must be set first.
 * isChannelEligibleToList and isFlightDeparted compare departDate with the current time, and the
 * first of them also updates isExpiry as a side effect. Every field is parcelled, in one fixed
 * order shared by writeToParcel and the Parcel constructor.
 */
package com.lannotix.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.LogHelper;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Seconds;

public class ChannelModel implements Parcelable {

    public String channelTitle;
    public String chatRoomTitle;
    public String chatRoomDesc;
    public String banner;
    @Nullable
    public String channelIconURL;
    public String appChannelType;
    public String ekoChannelDisplayName;
    public String channelGTMLabel;
    /**
     * Written by isChannelEligibleToList as well as by setExpiry.
     */
    public boolean isExpiry;
    public boolean isMuted = false;

    public String channelId;

    public String contentDescription;

    @Nullable
    public String channelDesc;
    public String totalUnreadMsg;
    public String totalParticipant;
    public String iconChannelUrl;

    public DateTime lastActivity;

    public String flightNumber;
    public String carrierCode;

    public String departDate;
    public String depart;
    public String arrival;

    public String departStationName;
    public String arrivalStationName;

    public String departDateForDisplay;

    public String ekoChannelStatus;

    public List<Announcements> chatAnnouncements;
    public boolean hasAnnouncements;

    /**
     * Must read fields in exactly the order and with the same types that writeToParcel writes
     * them; a new field has to be added at the same position on both sides.
     */
    protected ChannelModel(Parcel in) {

        channelId = in.readString();
        channelDesc = in.readString();
        totalUnreadMsg = in.readString();
        totalParticipant = in.readString();
        iconChannelUrl = in.readString();
        isExpiry = in.readByte() != 0;
        lastActivity = (DateTime) in.readSerializable();
        flightNumber = in.readString();
        carrierCode = in.readString();
        departDate = in.readString();
        depart = in.readString();
        arrival = in.readString();
        appChannelType = in.readString();
        departStationName = in.readString();
        arrivalStationName = in.readString();
        departDateForDisplay = in.readString();
        ekoChannelStatus = in.readString();
        channelTitle = in.readString();
        chatRoomTitle = in.readString();
        chatRoomDesc = in.readString();
        banner = in.readString();
        channelIconURL = in.readString();
        isMuted = in.readByte() != 0;
        // A fresh list is filled here, so after unparcelling chatAnnouncements is never null, even
        // if null was written.
        chatAnnouncements = new ArrayList<>();
        in.readList(chatAnnouncements, Announcements.class.getClassLoader());
        ekoChannelDisplayName = in.readString();
        channelGTMLabel = in.readString();
        // hasAnnouncements is written with writeInt rather than as a byte, so it is read back with
        // readInt and compared with 1.
        hasAnnouncements = (in.readInt() == 1);
        contentDescription = in.readString();

    }

    /**
     * Leaves every string null and every boolean false, so the fields are filled afterwards
     * through the setters.
     */
    public ChannelModel() {
    }

    public ChannelModel(String appChannelType, String channelId) {
        this.appChannelType = appChannelType;
        this.channelId = channelId;
    }

    public String getChannelIconURL() {
        return channelIconURL;
    }

    public void setChannelIconURL(String channelIconURL) {
        // Null and empty input both end up as "", so the getter returns null after this setter
        // only if the field is later assigned directly or restored from a parcel.
        this.channelIconURL = "";
        if(!TextUtils.isEmpty(channelIconURL)) {
            this.channelIconURL = channelIconURL;
        }
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        // Same rule as setChannelIconURL: null or empty input becomes "".
        this.channelTitle = "";
        if(!TextUtils.isEmpty(channelTitle)) {
            this.channelTitle = channelTitle;
        }
    }

    public String getChatRoomTitle() {
        return chatRoomTitle;
    }

    public void setChatRoomTitle(String chatRoomTitle) {
        this.chatRoomTitle = chatRoomTitle;
    }

    public String getChatRoomDesc() {
        return chatRoomDesc;
    }

    public void setChatRoomDesc(String chatRoomDesc) {
        this.chatRoomDesc = chatRoomDesc;
    }

    public String getAppChannelType() {
        return appChannelType;
    }

    public void setAppChannelType(String appChannelType) {
        this.appChannelType = appChannelType;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Stations
     */

    public String getDepartStationName() {
        return departStationName;
    }

    /**
     * depart must already hold the station code, because it is the key for the lookup.
     */
    public void setDepartStationName(Context context) {
        this.departStationName = getStationNameFromFirebase(depart, context);
    }

    // Falls back to the station code when the lookup yields no station name
    private String getStationNameFromFirebase(String stationCode, Context context) {
        // A one-element array lets the lambda write the name back, since a lambda may capture only
        // effectively final locals; it starts as the code so the code is what remains when no name
        // is found.
        String[] toRet = {stationCode};
        FirebaseHelper.getStationByCode(context, stationCode,
                (isSuccess, result) -> handleStationResult(toRet, isSuccess, result));
        // Returns whatever the array holds at this point, which includes the lookup's name only if
        // the callback has already run by the time getStationByCode returns.
        return toRet[0];
    }

    private static void handleStationResult(String[] stationName, boolean isSuccess, Object result) {
        // isSuccess is not checked; only a StationModel result with a non-null name replaces the
        // code, and any other result leaves it unchanged.
        if (result instanceof StationModel) {
            StationModel station = (StationModel) result;
            if (station.getStationName() != null) {
                stationName[0] = station.getStationName();
            }
        }
    }

    public String getArrivalStationName() {
        return arrivalStationName;
    }

    /**
     * Works like setDepartStationName but uses the arrival code, so arrival must be set first.
     */
    public void setArrivalStationName(Context context) {
        this.arrivalStationName = getStationNameFromFirebase(arrival, context);
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public String getChannelDesc() {
        return channelDesc;
    }

    public void setChannelDesc(String channelDesc) {
        this.channelDesc = "";
        if(!TextUtils.isEmpty(channelDesc)) {
            this.channelDesc = channelDesc;
        }
    }

    public String getTotalUnreadMsg() {
        // A missing count reads as "0" rather than null.
        return totalUnreadMsg == null ? "0" : totalUnreadMsg;
    }

    public Integer getUnreadMessages() {
        // Parses the string count, so null gives 0 while a non-numeric value such as "5+" throws
        // NumberFormatException.
        return Integer.parseInt(getTotalUnreadMsg());
    }

    public void setTotalUnreadMsg(String totalUnreadMsg) {
        this.totalUnreadMsg = totalUnreadMsg;
    }

    public String getTotalParticipant() {
        return totalParticipant;
    }

    public void setTotalParticipant(String totalParticipant) {
        this.totalParticipant = totalParticipant;
    }

    public String getIconChannelUrl() {
        return iconChannelUrl;
    }

    public void setIconChannelUrl(String iconChannelUrl) {
        this.iconChannelUrl = iconChannelUrl;
    }

    public boolean isExpiry() {
        return isExpiry;
    }

    public void setExpiry(boolean expiry) {
        isExpiry = expiry;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public DateTime getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(DateTime lastActivity) {
        this.lastActivity = lastActivity;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getChannelGTMLabel() {
        return channelGTMLabel;
    }

    public void setChannelGTMLabel(String channelGTMLabel) {
        this.channelGTMLabel = channelGTMLabel;
    }

    public String getEkoChannelDisplayName() {
        return ekoChannelDisplayName;
    }

    public void setEkoChannelDisplayName(String ekoChannelDisplayName) {
        this.ekoChannelDisplayName = ekoChannelDisplayName;
    }

    public String getDepartDateForDisplay() {
        return departDateForDisplay;
    }

    public void setDepartDateForDisplay() {
        // Expects departDate in yyyy-MM-dd'T'HH:mm:ss form; the T is replaced with a space to
        // match sdfDB, and departDate must not be null since replace is called on it.
        SimpleDateFormat sdfDB = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String departDateDB = departDate.replace("T", " ");

        long departDateMillisec = ConstantHelper.parseDateMillis(sdfDB, departDateDB);

        // Prints the day without zero padding, a three-letter English month name and a four-digit
        // year.
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
        this.departDateForDisplay = sdf.format(new Date(departDateMillisec));
    }

    public String getEkoChannelStatus() {
        return ekoChannelStatus;
    }

    public void setEkoChannelStatus(String ekoChannelStatus) {
        this.ekoChannelStatus = ekoChannelStatus;
    }

    /**
     * True only when all five flight fields are null or empty; a single non-empty field makes it
     * false.
     */
    public boolean isFlightDataEmpty() {
        return (TextUtils.isEmpty(depart) && TextUtils.isEmpty(arrival)
                && TextUtils.isEmpty(carrierCode) && TextUtils.isEmpty(flightNumber)
                && TextUtils.isEmpty(departDate));
    }

    public boolean isChannelEligibleToList() {
        // Both the parsed departure and the current time use the device's default time zone,
        // because neither the formatter nor the DateTime sets a zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();

        Date departDateFormat;
        DateTime curTimeJodaDt = new DateTime(currentTime);
        DateTime departDtJodaDt;
        try {
            departDateFormat = sdf.parse(departDate);
            departDtJodaDt = new DateTime(departDateFormat);

            // Whole hours elapsed since departure: positive after departure, negative before it.
            int hoursBetweenExpire = Hours.hoursBetween(departDtJodaDt, curTimeJodaDt).getHours();

            // The mirror of the previous value, positive before departure; when departure is less
            // than an hour away in either direction, both values are 0.
            int hoursBetweenDeparted = Hours.hoursBetween(curTimeJodaDt, departDtJodaDt).getHours();

            // Marks the channel expired once more than the configured expiry hours have passed
            // since departure, so every successful parse rewrites isExpiry.
            if ((hoursBetweenExpire > ConstantHolder.getChannelExpiryHours())) {
                setExpiry(true);
            } else {
                setExpiry(false);
            }

            // Listed while departure lies from 0 to the configured before-departure hours ahead,
            // or from 0 to the configured after-departure hours behind. For example, with a
            // 24-hour window before departure and departure 5 hours ahead, hoursBetweenDeparted is
            // 5 and the first clause holds; 30 hours ahead fails both clauses.
            if (((hoursBetweenDeparted >= 0) && (hoursBetweenDeparted <= ConstantHolder.getChannelListHoursBeforeDeparture()))
                    || (hoursBetweenExpire >= 0) && (hoursBetweenExpire <= ConstantHolder.getChannelListHoursAfterDeparture())) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            // A departDate in any other format is logged and the channel is treated as not
            // eligible, with isExpiry left as it was.
            LogHelper.log("ChannelModel, parsing Exception: " + e.getMessage());
        }
        return false;
    }

    public boolean isFlightDeparted() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();

        Date departDateFormat;
        DateTime curTimeJodaDt = new DateTime(currentTime);
        DateTime departDtJodaDt;
        try {
            departDateFormat = sdf.parse(departDate);
            departDtJodaDt = new DateTime(departDateFormat);

            // Counts seconds rather than hours, so a flight counts as departed one second after
            // its time instead of after a full hour.
            int secondsBetweenDeparted = Seconds.secondsBetween(departDtJodaDt, curTimeJodaDt).getSeconds();

            // At the exact departure second the difference is 0, which still returns false.
            if (secondsBetweenDeparted > 0) {
                return true;
            }
        } catch (ParseException e) {
            LogHelper.log("ChannelModel, parsing Exception: " + e.getMessage());
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order is the wire format read back by the Parcel constructor; changing one side
        // alone corrupts every later field.
        dest.writeString(channelId);
        dest.writeString(channelDesc);
        dest.writeString(totalUnreadMsg);
        dest.writeString(totalParticipant);
        dest.writeString(iconChannelUrl);
        dest.writeByte((byte) (isExpiry ? 1 : 0));
        // The Joda DateTime is Serializable, so it goes through Java serialization, and a null
        // value is preserved.
        dest.writeSerializable(lastActivity);
        dest.writeString(flightNumber);
        dest.writeString(carrierCode);
        dest.writeString(departDate);
        dest.writeString(depart);
        dest.writeString(arrival);
        dest.writeString(appChannelType);
        dest.writeString(departStationName);
        dest.writeString(arrivalStationName);
        dest.writeString(departDateForDisplay);
        dest.writeString(ekoChannelStatus);
        dest.writeString(channelTitle);
        dest.writeString(chatRoomTitle);
        dest.writeString(chatRoomDesc);
        dest.writeString(banner);
        dest.writeString(channelIconURL);
        dest.writeByte((byte) (isMuted ? 1 : 0));
        dest.writeList(chatAnnouncements);
        dest.writeString(ekoChannelDisplayName);
        dest.writeString(channelGTMLabel);
        dest.writeInt((hasAnnouncements ? 1 : 0));
        dest.writeString(contentDescription);
    }

    public static final Creator<ChannelModel> CREATOR = new Creator<ChannelModel>() {
        @Override
        public ChannelModel createFromParcel(Parcel in) {
            return new ChannelModel(in);
        }

        @Override
        public ChannelModel[] newArray(int size) {
            return new ChannelModel[size];
        }
    };

    @Override
    public String toString() {
        // Builds a new Gson on each call and serializes the fields by reflection, so the result is
        // a full JSON dump rather than a short label.
        return new Gson().toJson(this);
    }

    public List<Announcements> getChatAnnouncements() {
        return chatAnnouncements;
    }

    public void setChatAnnouncements(List<Announcements> chatAnnouncements) {
        this.chatAnnouncements = chatAnnouncements;
    }

    public boolean isHasAnnouncements() {
        return hasAnnouncements;
    }

    public void setHasAnnouncements(boolean hasAnnouncements) {
        this.hasAnnouncements = hasAnnouncements;
    }
}
