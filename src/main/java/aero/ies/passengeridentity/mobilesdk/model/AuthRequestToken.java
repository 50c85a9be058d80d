package aero.ies.passengeridentity.mobilesdk.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Authorization request sent to the identity server: the build the SDK runs as and the device's
 * details.
 */
@SuppressWarnings("all")
public class AuthRequestToken {
    @Expose
    public String buildType;
    @Expose
    public List<KeyValuePair> deviceDetails;

    public AuthRequestToken(String buildType, List<KeyValuePair> deviceDetails) {
        this.buildType = buildType;
        this.deviceDetails = deviceDetails;
    }
}
