package aero.ies.passengeridentity.mobilesdk.model;

import aero.ies.passengeridentity.mobilesdk.model.enums.AuthErrorCode;

import java.util.List;

/**
 * Authorization response of the identity server: on success the SDK's configuration as key-value
 * pairs, otherwise an error code and message.
 */
@SuppressWarnings("all")
public class AuthResponseToken {
    public boolean successful;
    public AuthErrorCode errorCode;
    public String message;
    public List<KeyValuePair> keyValuePairs;

    public final boolean isSuccessful() {
        return successful;
    }
}
