/*
 * Singleton that sends a one-time device report when it is created, then builds EventRecord
 * objects stamped with session timing and a sequence number. The constructor reads a property and,
 * if it is non-empty, keeps a lowercase copy in global storage while it collects device info from
 * DeviceInfoCollector. It then serialises, encrypts, encodes and submits that info, and finally
 * clears the storage entry.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.bridge.crypto;
import com.datavisor.vangogh.bridge.storage;
import com.datavisor.vangogh.util.DataUtil;
import com.datavisor.vangogh.util.ExceptionLogger;
import com.datavisor.vangogh.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventReporter {
    public static EventReporter instance;

    /**
     * The context matters only on the first call. The constructor catches every error, so a failed
     * report never stops the instance from being created.
     */
    public static EventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }
        }
        return instance;
    }

    public EventReporter(Context context) {
        try {
            String value = PropertyReader.read(crypto.convert(""));
            if (StringUtil.isNotEmpty(value)) {
                String lowerCase = value.toLowerCase();
                storage.globalSet(crypto.convert(""), lowerCase, 0);
            }
            Map<String, String> deviceInfo = DeviceInfoCollector.getDeviceInfo(context);
            deviceInfo.put("", "4.0");
            // The steps run in this order: map to JSON, encrypt the text, encode it, then submit.
            DataUtil.submit(DataUtil.encode(crypto.encryptZDNoVV(DataUtil.toJson(deviceInfo).toString())));
        } catch (Throwable th) {
            new HashMap<>();
            ExceptionLogger.log(th);
        } finally {
            // The global entry is always reset, whether collection succeeded or not
            try {
                storage.globalSet(crypto.convert(""), "", 0);
            } catch (Throwable th) {
                ExceptionLogger.log(th);
            }
        }
    }

    /**
     * appDuration is milliseconds since PageSession.createdAt, cast to int; a session created 5000
     * ms earlier gives 5000. The sequence number is taken before the size check, so a dropped
     * event still uses one up.
     */
    public DeviceInfoBase buildEvent(boolean isSystemEvent, byte eventCode, byte eventSource, String eventName, JSONObject data, byte[] rawData) {
        int appDuration = (int) (System.currentTimeMillis() - PageSession.getInstance().createdAt);
        long eventTime = System.currentTimeMillis();
        int nextSequence = PageSession.getInstance().nextSequence();
        try {
            // Events whose payload exceeds 32 MiB are dropped
            boolean tooLarge = false;
            // Size is measured on the JSON text's bytes in the default charset. An oversized event
            // returns null rather than throwing.
            if ((data != null && data.toString().getBytes().length > 33554432) || (rawData != null && rawData.length > 33554432)) {
                tooLarge = true;
            }
            if (tooLarge) {
                return null;
            }
            return new EventRecord(isSystemEvent, eventCode, eventSource, eventName, appDuration, eventTime, nextSequence, data, rawData);
        } catch (Throwable th) {
            ExceptionLogger.log(th);
            return null;
        }
    }
}
