package aero.ies.passengeridentity.mobilesdk.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mobile SDK Configuration
 * Mobile SDK Configuration Class - Contains Configuration values
 *
 * @hide
 * @internal
 */
@SuppressWarnings("all")
public class MobileSDKConfiguration implements Serializable {

    public Map<String, String> properties = new HashMap<>();

    @Expose
    private List<KeyValuePair> keyValuePairs = new ArrayList<>();

    /**
     * Private, so code outside this class obtains instances only through fromKeyValuePairs.
     */
    private MobileSDKConfiguration(){}

    /**
     * Generates the {@link MobileSDKConfiguration} object/properties from the list of key value pairs
     *
     * @hide
     * @internal
     *
     * @param keyValuePairs A list of {@link KeyValuePair} objects to be processed to a {@link MobileSDKConfiguration}
     * @return The generated {@link MobileSDKConfiguration} from the list of {@link KeyValuePair} objects
     */
    public static synchronized MobileSDKConfiguration fromKeyValuePairs(List<KeyValuePair> keyValuePairs) {
        MobileSDKConfiguration config = new MobileSDKConfiguration();

        // Map all keys and Values
        for (KeyValuePair v : keyValuePairs) {
            // For duplicate keys the last pair wins, e.g. (a,1) then (a,2) leaves a=2. A null list
            // throws NullPointerException at the loop.
            config.properties.put(v.key, v.value);
        }
        return config;
    }
}
