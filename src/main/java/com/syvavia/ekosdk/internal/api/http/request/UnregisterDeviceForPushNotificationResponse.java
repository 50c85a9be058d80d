/*
 * Response to unregistering a device from push notifications, written and read as one JSON object.
 * It reuses the inherited status field and its read and write logic.
 */
package com.syvavia.ekosdk.internal.api.http.request;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import impl.FieldIdReader;
import impl.FieldNameWriter;

public class UnregisterDeviceForPushNotificationResponse extends PushNotificationResponse {

    public final void write(Gson gson, JsonWriter out, FieldNameWriter adapter) throws IOException {
        out.beginObject();
        this.writeFields(gson, out, adapter);
        out.endObject();
    }

    /**
     * Reads field ids until the object ends and delegates each value to readFields, which either
     * stores or skips it.
     */
    public final void read(Gson gson, JsonReader in, FieldIdReader adapter) throws IOException {
        in.beginObject();

        while(in.hasNext()) {
            int id = adapter.readFieldId(in);
            this.readFields(gson, in, id);
        }

        in.endObject();
    }
}
