package aero.ies.passengeridentity.mobilesdk.util;

import aero.ies.passengeridentity.mobilesdk.model.KeyValuePair;
import aero.ies.passengeridentity.mobilesdk.model.enums.DeviceDetailsKey;

import android.os.Build;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * This class contains utility method for obtaining device details
 */
public class DeviceDetailsUtil {

    //region Private Members
    private static String deviceId;
    //endregion

    /**
     * Returns a list of pairs the different details about the mobile device
     * @return a list of key value pairs of the mobile device details
     */
    public synchronized static List<KeyValuePair> getDeviceDetails() {

        List<KeyValuePair> details = new ArrayList<>();
        // Keys are enum constant names, so renaming a DeviceDetailsKey constant changes the key
        // that is sent.
        details.add(new KeyValuePair(DeviceDetailsKey.OS.name(), "1")); // android OS identifier
        details.add(new KeyValuePair(DeviceDetailsKey.Manufacturer.name(), Build.MANUFACTURER));
        details.add(new KeyValuePair(DeviceDetailsKey.Model.name(), Build.MODEL));
        details.add(new KeyValuePair(DeviceDetailsKey.API.name(), String.valueOf(Build.VERSION.SDK_INT)));
        // Reuses the cached or persisted id, so repeated calls send the same value.
        details.add(new KeyValuePair(DeviceDetailsKey.DeviceId.name(), getDeviceId()));
        details.add(new KeyValuePair(DeviceDetailsKey.SDKVersion.name(), "1.3.2"));

        return details;
    }

    /**
     * Gets a unique identifier for this particular device which is reset on reinstall
     * @return A unique identifier for this particular device
     */
    public synchronized static String getDeviceId() {

        // check if already loaded
        if (deviceId == null) {
            // The static cache means preferences are read at most once per process while an id
            // exists.
            deviceId = Prefs.getString("PREF_MOBILE_SDK_UNIQUE_ID", null);

            // Only when nothing is stored: a random UUID is created and persisted. It lasts until
            // the app's preferences are cleared, for example on reinstall. Because the method is
            // synchronized, only one id is generated per process.
            if (deviceId == null) {
                // create new identifier and persist
                deviceId = UUID.randomUUID().toString();
                Prefs.putString("PREF_MOBILE_SDK_UNIQUE_ID", deviceId);
            }
        }

        return deviceId;
    }
}
