/*
 * Two static entry points that pass an IdCallback to a provider from SensorFactory: queueEvent
 * uses the fallback provider, sendEvent the main one. Any failure, including getting the provider,
 * is logged and swallowed.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.util.LogUtil;

public abstract class EventRelay {
    public static void queueEvent(Context ctx, IdCallback callback) {
        try {
            SensorFactory.getFallbackProvider(ctx).request(callback);
        } catch (Throwable e) {
            LogUtil.error(e);
        }
    }
    public static void sendEvent(Context ctx, IdCallback callback) {
        try {
            SensorFactory.getProvider(ctx).request(callback);
        } catch (Throwable e) {
            LogUtil.error(e);
        }

    }
}
