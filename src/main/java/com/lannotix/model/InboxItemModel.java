/*
 * Holds one inbox entry: title, message, header, date and time text, status, priority, category
 * and read flags, two display strings, and promotion fields such as route, dates, code and image.
 * The getters for title, message, header and date turn a missing value or the literal text "null"
 * into an empty string. The other getters return what was set. Date and time strings are parsed
 * with the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.lannotix.model;

import android.content.Context;

import com.lannotix.util.LogHelper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InboxItemModel  implements Serializable{
    String titleText;
    String messageText;
    String convertedText;

    String subtitle;
    String linkUrl;
    String detailText;
    String headerText;
    String dateTime;
    String timeText;

    /**
     * status and priority start at 0 and rowIndex at -1 until their setters run.
     */
    int status = 0;
    int priority = 0;
    int category;
    boolean read;
    int rowIndex = -1;

    /**
     * These are public and read directly by getDisplayText; both start empty.
     */
    public String headline = "";
    public String subline = "";

    /**
     * Null, empty and any casing of "null" all come back as "".
     */
    public String getMessageText() {
        if (messageText == null || messageText.length() == 0 || messageText.equalsIgnoreCase("null"))
            return "";
        return messageText;
    }
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }


    /**
     * Logs the stored value and returns it unchanged, null included, unlike the title and message
     * getters.
     */
    public String getConvertedText() {
        String result = convertedText;
        LogHelper.log("[Notification] converted = "+ convertedText);
        return result;
    }

    public void setConvertedText(String convertedText) {
        this.convertedText = convertedText;
    }

    public String getTitleText() {
        if (titleText == null || titleText.length() == 0 || titleText.equalsIgnoreCase("null"))
            return "";
        return titleText;
    }
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getSubtitle() {
        return subtitle;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getRowIndex() {
        return rowIndex;
    }
    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getCategory() {
        return category;
    }
    public void setCategory(int category) {
        this.category = category;
    }

    public String getDetailText() {
        return detailText;
    }
    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    /**
     * Null and any casing of "null" give ""; an empty value is returned as stored.
     */
    public String getDateTime() {
        if (dateTime == null || dateTime.equalsIgnoreCase("null"))
            return "";
        return dateTime;
    }

    /**
     * Returns false when dateTime is missing or "null", cannot be parsed, or is not before date.
     * Any exception, including the one a null date raises in before, is caught and also gives
     * false. So false does not prove the entry is later.
     */
    public boolean isDateBefore(Date date){
        try {
            if (dateTime == null || dateTime.length() == 0 || dateTime.equalsIgnoreCase("null"))
                return false;

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dTime = dateFormat.parse(dateTime);
            if (dTime.before(date)){
               return true;
            }
            else
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getHeaderText() {
        if (headerText == null || headerText.equalsIgnoreCase("null"))
            return "";
        return headerText;
    }
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }

    public int getPriority() {
        return priority;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getTimeText() {
        return timeText;
    }

    /**
     * On any parse failure this logs and returns the current time instead of null, so callers
     * always get a Date.
     */
    public Date parseTime() {
        Date result = null;

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = dateFormat.parse(timeText);
            result = date;
        } catch (Exception ex) {
            result = new Date();
            LogHelper.logError("[InboxItemModel] Error convert Time");
        }

        return result;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }


    /**
     * Adds the header, then " - " and the date, each only when non-empty. For example, header
     * "Offer" with no date gives "Offer", while no header with date d gives " - d", keeping the
     * separator.
     */
    public String getFullTitle() {
        String headerStr = getHeaderText();
        String dateStr = getDateTime();
        String result = "";

        StringBuilder textBuilder = new StringBuilder();

        if (headerStr != null && headerStr.length() > 0)
            textBuilder.append(headerStr);
        if (dateStr != null && dateStr.length() > 0)
            textBuilder.append(" - " + dateStr);

        result = textBuilder == null ? "" : textBuilder.toString();

        return result;
    }

    /**
     * Appends " - " and subline only when subline is non-empty. Headline "A" with subline "B"
     * gives "A - B", and with an empty subline gives "A".
     */
    public String getDisplayText(Context context) {
        String result = "";

        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append(headline);

        if (subline != null && subline.length() > 0)
            textBuilder.append(" - " + subline);

        result = textBuilder == null ? "" : textBuilder.toString();

        return result;
    }

    // A promotion's id, route, dates, code, picture and go-live date, as the inbox and banner tables keep them.
    int id;
    String departStation;
    String arrivalStation;
    String startDate;
    String endDate;
    String promoCode;
    String imageUrl;
    String liveDate;
    /**
     * This is false until setHasDetails(true) is called.
     */
    boolean hasDetails;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepartStation() {
        return departStation;
    }

    public void setDepartStation(String departStation) {
        this.departStation = departStation;
    }

    public String getArrivalStation() {
        return arrivalStation;
    }

    public void setArrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public boolean hasDetails() {
        return hasDetails;
    }

    public void setHasDetails(boolean hasDetails) {
        this.hasDetails = hasDetails;
    }
}
