/*
 * Carries the data of one incoming notification as public fields and classifies it by its
 * notificationType string through a set of predicates, each a case-insensitive comparison against
 * one or more fixed values. Being Serializable, it can be passed whole between components.
 */
package com.lannotix.model;

import java.io.Serializable;
import java.util.HashMap;

public class NotificationModel implements Serializable {
    public String pnr;
    public String notificationType = "HomeScreen";
    public String liveDate;
    public String departureStation;
    public String arrivalStation;

    public String message;
    public String title;
    public String msg_id;
    public String topicName;
    public String bounceId;
    public String bounceLOBName;
    public String webUrl;
    public String webTitle;
    public String bounceSnapURL;



    public int isUpsellReturn = 0;

    public HashMap<String, String> customData;
    public boolean isAlertBox = false;



    public String image_link;
    public String promoStartDate;
    public String promoEndDate;

    String promoCode;

    public String getPromoCode() {
        // Never returns null: a missing promo code reads as an empty string.
        return promoCode == null ? "" : promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * A null or empty argument keeps the HomeScreen default, so the predicates below do not fail
     * on a null type unless the public field is later set to null directly.
     */
    public NotificationModel(String notificationType){
        if (notificationType != null && notificationType.length() > 0) {
            this.notificationType = notificationType;
        }
    }

    public boolean isNotification() {
        // The comparison ignores case, so NOTIFICATIONS or Notifications also match.
        if (this.notificationType.equalsIgnoreCase("notifications")) {
            return true;
        }
        return false;

    }

    public boolean isMMBList() {
        // True for any of three values; for example mmb-Hotels matches the second.
        return this.notificationType.equalsIgnoreCase("mmb-flights") ||
                this.notificationType.equalsIgnoreCase("mmb-hotels") ||
                this.notificationType.equalsIgnoreCase("mmb");

    }

    public boolean isSearchFlight() {
        if (this.notificationType.equalsIgnoreCase("flightsearch")) {
            return true;
        }
        return false;
    }

    public boolean isUpsell() {
        if (this.notificationType.equalsIgnoreCase("isUpsale")) {
            return true;
        }
        return false;
    }

    public boolean isCheckin() {
        if (this.notificationType.equalsIgnoreCase("checkin")) {
            return true;
        }
        return false;
    }
    
    public boolean isHome() {
        if (this.notificationType.equalsIgnoreCase("home")) {
            return true;
        }
        return false;
    }

    public boolean isBounce() {
        // From here on each predicate returns the comparison directly, and no two of them can be
        // true at once because each tests a different fixed value.
        return this.notificationType.equalsIgnoreCase("bounce");
    }

    public boolean isChat() {
        return this.notificationType.equalsIgnoreCase("chat");
    }

    public boolean isFaces() {
        return this.notificationType.equalsIgnoreCase("faces");
    }

    public boolean isTwoFAVerficationNeeded() {
        return this.notificationType.equalsIgnoreCase("mobileverification");

    }

    public boolean isInappbrowser() {
        return this.notificationType.equalsIgnoreCase("inappbrowser");
    }


}
