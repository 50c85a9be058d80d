package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 * Device Details Keys
 *      Used for setting and mapping the device detail keys
 *
 * @hide
 * @internal
 */
public enum DeviceDetailsKey {
    /**
     * name() yields these exact spellings, e.g. "SDKVersion", case included.
     */
    OS, Manufacturer, Model, API, DeviceId, SDKVersion
}
