/*
 * Static session state, with every accessor synchronized on the class so threads see each other's
 * writes. Each value stays null until its setter runs. getBaseUrl returns the value from
 * setApiUrl, and getTokenUrl returns the value from setIdentityUrl.
 */
package aero.ies.passengeridentity.mobilesdk.model;

/**
 * App Data Class
 *      Holds the SDK's session data: the API and identity server URLs and the current access token
 */
@SuppressWarnings("all")
public class AppData {

    private static String apiUrl;
    private static String identityUrl;
    private static IdentityServerResponse tokenResponse;

    public static synchronized void setApiUrl(String url) {
        apiUrl = url;
    }

    public static synchronized String getBaseUrl() {
        return apiUrl;
    }

    public static synchronized void setIdentityUrl(String url) {
        identityUrl = url;
    }

    public static synchronized String getTokenUrl() {
        return identityUrl;
    }

    /**
     * This writes the same field as setTokenResponse, so whichever of the two runs last wins.
     */
    public static synchronized void setIdentityServerResponse(IdentityServerResponse response) {
        tokenResponse = response;
    }

    public static synchronized void setTokenResponse(IdentityServerResponse response) {
        tokenResponse = response;
    }

    public static synchronized IdentityServerResponse getTokenResponse() {
        return tokenResponse;
    }
}
