/*
 * Carries one sensor request's settings from FieldCollector to the point where its SensorSampler
 * delivers data. onResult does no work itself: it posts an ArrayUploadTask to the shared callback
 * executor, so the event and reply are built there rather than on the thread that called onResult.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.util.ThreadPoolUtil;

import org.json.JSONArray;

class SensorCallback implements SensorSampler.SensorDataCallback {
    public final SensorSampler sampler;
    public final Context context;
    public final String uuid;
    public final FieldCollector collector;
    public final int type;
    public final String fieldName;

    public SensorCallback(FieldCollector collector, int type, String fieldName, Context context, String uuid, SensorSampler sampler) {
        this.collector = collector;
        this.type = type;
        this.fieldName = fieldName;
        this.context = context;
        this.uuid = uuid;
        this.sampler = sampler;
    }

    @Override
    public void onResult(final JSONArray values) {
        // values may be null; ArrayUploadTask turns that into a 404 reply.
        ThreadPoolUtil.getInstance().callbackExecutor.execute(new ArrayUploadTask(this, values));
    }
}
