/*
 * Groups the constant sets used by the document and face flows as members of source-retained
 * annotation types. It also holds a plain model of a user's face id, face status and document
 * type, country and expiry.
 */
package com.lannotix.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FacesModel {

    /**
     * With SOURCE retention the annotation is dropped from compiled classes; its string and int
     * members are compile-time constants that callers inline.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FacesTriggeredSource {
        String SIGN_UP = "Sign Up";
        String SIGN_UP_RETAKE = "Sign Up Retake";
        String MY_ACCOUNT = "My Account";
        String SOCIAL_SIGN_UP = "Social Sign Up";
        String SOCIAL_SIGN_UP_RETAKE = "Social Sign Up Retake";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FacesSolleBex {

        //Travel document type codes
        String NATIONAL_ID = "IC";
        String PASSPORT = "P";
        String DRIVING_LICENSE = "DL";
    }

    /**
     * Display labels for the three document types, kept apart from the type codes used in
     * comparisons.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FacesSolleBexDisplay {

        String NATIONAL_ID_DISPLAY = "National ID";
        String PASSPORT_DISPLAY = "Passport";
        String DRIVING_LICENSE_DISPLAY = "Driving License";
    }

    /**
     * Integer status codes spaced ten apart; the model field below stores one of them as a plain
     * int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SSOfacesStatus {
        int FACE_VERIFIED = 20;
        int NO_FACE = 10;
        int TRAVEL_DOC_VERIFIED_AIRPORT = 40;
        int TRAVEL_DOC_VERIFIED = 30;
    }


    private String userId = "";
    private String faceId = "";

    /**
     * The default 0 equals none of the SSOfacesStatus values.
     */
    private int faceStatus = 0;

    private String docType = "";
    private String country = "";
    private String expiry = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getFaceStatus() {
        return faceStatus;
    }

    public void setFaceStatus(int faceStatus) {
        this.faceStatus = faceStatus;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }
}
