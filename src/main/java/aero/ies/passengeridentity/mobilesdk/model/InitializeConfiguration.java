package aero.ies.passengeridentity.mobilesdk.model;

/**
 * Initialize Configuration Class
 * Used by MobileSDK for storing and passing initialize credentials
 */
public class InitializeConfiguration {
    public String serverUrl;
    public String userName;
    public String licenseKey;
    public String password;

    /**
     * Stores all four values as given; no null, empty or URL checks happen here.
     */
    public InitializeConfiguration(String serverUrl, String userName, String licenseKey, String password) {
        this.serverUrl=serverUrl;
        this.userName = userName;
        this.licenseKey = licenseKey;
        this.password = password;
    }

}
