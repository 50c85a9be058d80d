package aero.ies.passengeridentity.mobilesdk.model;

/**
 * Key Value Pair Class
 * Contains a configuration key and its value
 *  @hide
 *  @internal
 */
@SuppressWarnings("all")
public class KeyValuePair {
    public KeyValuePair(String key, String value){
        this.key=key;
        this.value=value;
    }

    /**
     * Leaves key and value null; the HashMap in MobileSDKConfiguration accepts a null key.
     */
    public KeyValuePair() {
    }

    public String key;
    public String value;

}
