/*
 * Abstract base for collectors that build basic and extended device information as JSON objects,
 * carrying a public status byte.
 */
package com.selnera;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public abstract class DeviceInfoBase {

    public byte status = 0;

    static {
        new AtomicInteger(0);
    }

    public abstract JSONObject buildBasicInfo();

    public abstract JSONObject buildExtendedInfo();
}
