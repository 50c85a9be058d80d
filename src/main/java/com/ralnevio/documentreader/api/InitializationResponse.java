/*
 * Holds the initialization outcome that InitTask fills in from the core's reply and reads back
 * when reporting completion; the field defaults remain until a reply is parsed.
 */
package com.ralnevio.documentreader.api;

class InitializationResponse {

    public int errorCode = -1;
    public boolean rfidAvailable;
    public boolean showLogo = false;
    public boolean status = false;
    public String message = "Not checked";

    public InitializationResponse() {}

    public boolean isShowLogo() {
        return showLogo;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRfidAvailable() {
        return rfidAvailable;
    }
}
