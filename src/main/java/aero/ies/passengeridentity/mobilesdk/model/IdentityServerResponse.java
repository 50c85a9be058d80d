package aero.ies.passengeridentity.mobilesdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * Identity Server Response Class
 *      Used for holding Identity Server Response data for de-serialization
 *
 * @hide
 * @internal
 */
@SuppressWarnings("all")
public class IdentityServerResponse {

    @SerializedName("access_token")
    public String accessToken;

    /**
     * expiresIn is relative to receipt, and stays 0 when the JSON lacks expires_in.
     */
    @SerializedName("expires_in")
    public int expiresIn;

    @SerializedName("token_type")
    public String tokenType;
    public Calendar receivedAt;
}
