/*
 * Reports an initialize attempt as a success flag, an error code and a message.
 */
package aero.ies.passengeridentity.mobilesdk.model;

import aero.ies.passengeridentity.mobilesdk.model.enums.InitializeErrorCode;

/**
 * Initialize Token Class
 * Used by MobileSDK for storing results of Initialize process
 */
@SuppressWarnings("all")
public class InitializeToken {
    public boolean initialized;
    public InitializeErrorCode errorCode;
    public String message;

    public InitializeToken() {
        // This form leaves initialized false and message null, but sets errorCode to None rather
        // than null.
        errorCode = InitializeErrorCode.None;
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public InitializeToken(Boolean success, InitializeErrorCode errorCode, String message){
        this.initialized = success;
        this.errorCode=errorCode;
        this.message =message;
    }

    public final boolean isInitialized() {
        return initialized;
    }
}
