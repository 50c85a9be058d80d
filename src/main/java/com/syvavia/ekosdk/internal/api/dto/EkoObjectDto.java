/*
 * Holds the createdAt and updatedAt timestamps that the DTO subclasses share, along with the
 * streaming pieces those subclasses reuse. writeFields emits the two keys into an object the
 * caller has already opened, and readField consumes exactly one value for a given key id.
 * writeJson and readFields wrap those two in a standalone object. Subclasses call writeFields just
 * before closing their own object and route unrecognised ids to readField, which is why readField
 * skips any id it does not know.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import jsonstream.FieldNameReader;
import jsonstream.FieldNameWriter;
import jsonstream.TypeAdapters;

import org.joda.time.DateTime;

public class EkoObjectDto {

    private DateTime createdAt;

    private DateTime updatedAt;

    @SuppressWarnings("WeakerAccess")
    public DateTime getCreatedAt() {
        return createdAt;
    }

    @SuppressWarnings("WeakerAccess")
    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public final void readFields(Gson gson, JsonReader in, FieldNameReader fieldNameReader) throws java.io.IOException {
        in.beginObject();
        {
            while (in.hasNext()) {
                // Each pass turns the key into an id first, so that readField peeks at that key's
                // value. readField consumes exactly one value, which keeps hasNext in step with
                // the keys.
                readField(gson, in, fieldNameReader.readFieldId(in));
            }
        }
        in.endObject();
    }

    // Field ids are indices into the shared generated field-name tables.
    protected final void writeFields(Gson gson, JsonWriter out, FieldNameWriter fieldNames) throws java.io.IOException {
        // This method opens no object itself, so it must be called between a beginObject and an
        // endObject. Its ids are writer-side numbers, separate from the 95 and 94 that readField
        // matches.
        if ((Object) this != this.createdAt && !gson.excluder.requireExpose) {
            fieldNames.writeFieldName(out, 183);
            TypeAdapters.adapterFor(gson, DateTime.class, this.createdAt).write(out, this.createdAt);
        }
        ;
        if ((Object) this != this.updatedAt && !gson.excluder.requireExpose) {
            fieldNames.writeFieldName(out, 158);
            TypeAdapters.adapterFor(gson, DateTime.class, this.updatedAt).write(out, this.updatedAt);
        }
        ;
    }

    public final void writeJson(Gson gson, JsonWriter out, FieldNameWriter fieldNames) throws java.io.IOException {
        out.beginObject();
        {
            writeFields(gson, out, fieldNames);
        }
        out.endObject();
    }

    protected final void readField(Gson gson, JsonReader in, int fieldId) throws java.io.IOException {
        // When requireExpose is set, or for any id other than the two timestamps, the whole value
        // is skipped, nested objects included. The reader stays positioned on the next key either
        // way.
        final boolean isNotNull = in.peek() != JsonToken.NULL;
        if (gson.excluder.requireExpose) {
            in.skipValue();
        } else {
            switch (fieldId) {
                case 95: {
                    if (isNotNull) {
                        this.createdAt = gson.getAdapter(DateTime.class).read(in);
                    } else {
                        this.createdAt = null;
                        in.nextNull();
                    }
                    break;
                }
                case 94: {
                    if (isNotNull) {
                        this.updatedAt = gson.getAdapter(DateTime.class).read(in);
                    } else {
                        this.updatedAt = null;
                        in.nextNull();
                    }
                    break;
                }
                default: {
                    in.skipValue();
                }
            }
        }
    }
}
