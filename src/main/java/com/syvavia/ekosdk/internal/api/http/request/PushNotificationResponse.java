/*
 * Base for push-notification responses that hold a single status string and serialize it by hand
 * through Gson's streaming API. Subclasses open and close the JSON object and call writeFields and
 * readFields, which handle the status value. Field names and ids come from the FieldNameWriter and
 * FieldIdReader helpers passed in.
 */
package com.syvavia.ekosdk.internal.api.http.request;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import impl.FieldNameWriter;

public abstract class PushNotificationResponse {
    String status;

    public String getStatus() {
        return status;
    }

    protected final void writeFields(Gson gson, JsonWriter out, FieldNameWriter adapter) throws IOException {
        // When the Gson excluder requires @Expose, status is not written at all.
        if (!gson.excluder.requireExpose) {
            adapter.writeFieldName(out, 105);
            out.value(status);
        }
    }

    protected final void readFields(Gson gson, JsonReader in, int id) throws IOException {
        // The null check is taken before any branch, because a null token must still be consumed
        // with nextNull.
        boolean isNotNull = in.peek() != JsonToken.NULL;
        if (!gson.excluder.requireExpose && id == 234) {
            if (isNotNull) {
                if (in.peek() != JsonToken.BOOLEAN) {
                    status = in.nextString();
                } else {
                    // A boolean token is kept as the text "true" or "false", so status is always a
                    // String.
                    status = Boolean.toString(in.nextBoolean());
                }
            } else {
                status = null;
                in.nextNull();
            }
        } else {
            // Any other id, or any id while @Expose is required, has its value skipped, so unknown
            // fields leave the reader positioned on the next name.
            in.skipValue();
        }
    }
}
