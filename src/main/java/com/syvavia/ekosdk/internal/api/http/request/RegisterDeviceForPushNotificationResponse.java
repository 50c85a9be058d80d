/*
 * Response to device registration for push notifications, written and read as one JSON object. The
 * object body is handled by the status logic it inherits.
 */
package com.syvavia.ekosdk.internal.api.http.request;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import impl.FieldIdReader;
import impl.FieldNameWriter;

public class RegisterDeviceForPushNotificationResponse extends PushNotificationResponse {

    public final void write(Gson gson, JsonWriter out, FieldNameWriter adapter) throws IOException {
        out.beginObject();
        writeFields(gson, out, adapter);
        out.endObject();
    }

    /**
     * Each loop pass reads one field id and lets readFields consume or skip that field's value, so
     * the reader stays in step until hasNext returns false. An empty object leaves status unset.
     */
    public final void read(Gson gson, JsonReader in, FieldIdReader adapter) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            final int id = adapter.readFieldId(in);
            readFields(gson, in, id);
        }
        in.endObject();
    }
}
