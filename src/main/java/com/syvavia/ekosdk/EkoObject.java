/*
 * Base for server objects that carry creation and update timestamps, with hand-written Gson
 * helpers so subclass adapters can share the date handling. toString builds a MoreObjects helper
 * named after the runtime class and passes it to internalToString, where an override can add its
 * own fields. A subclass serializer calls writeDates and readField with the same Gson instance.
 * readField handles one field per call, chosen by its index.
 */
package com.syvavia.ekosdk;

import androidx.annotation.NonNull;

import com.google.common.base.MoreObjects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import serialization.FieldWriter;
import serialization.DateTimeAdapters;

import org.joda.time.DateTime;

public abstract class EkoObject {

    private DateTime createdAt;
    private DateTime updatedAt;

    /**
     * Get time when this object was created.
     *
     * @return created time
     */
    @NonNull
    public DateTime getCreatedAt() {
        return createdAt;
    }

    /**
     * Set time this object was created.
     *
     * @param createdAt the time when this object was created
     */
    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Get time when this object has been updated
     *
     * @return updated time
     */
    @NonNull
    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Set time this object was updated.
     *
     * @param updatedAt the time already updated
     */
    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return internalToString(MoreObjects.toStringHelper(this));
    }

    /**
     * The helper's toString is called here, so an override must add its fields to the helper
     * before delegating to this method.
     */
    protected String internalToString(MoreObjects.ToStringHelper helper) {
        return helper
                .add("createdAt", createdAt)
                .add("updatedAt", updatedAt)
                .toString();
    }

    @NonNull
    public abstract String getId();

    protected final void writeDates(Gson gson, JsonWriter out, FieldWriter schema) throws IOException {
        if ((Object) this != createdAt
                && !gson.excluder.requireExpose) {
            schema.writeField(out, 183);

            DateTime dateTime = createdAt;
            TypeAdapter<DateTime> delegate = DateTimeAdapters.dateTimeAdapter(gson, DateTime.class, dateTime);
            delegate.write(out, dateTime);
        }

        if ((Object) this != updatedAt
                && !gson.excluder.requireExpose) {
            schema.writeField(out, 158);

            DateTime dateTime = updatedAt;
            TypeAdapter<DateTime> delegate = DateTimeAdapters.dateTimeAdapter(gson, DateTime.class, dateTime);
            delegate.write(out, dateTime);
        }
    }

    /**
     * The caller must already have consumed the field name. The next value token is consumed here
     * in every case, either read, taken by nextNull or skipped, so the reader always ends on the
     * next name.
     */
    protected final void readField(Gson gson, JsonReader in, int index) throws IOException {
        JsonToken jsonToken = in.peek();

        boolean isNotNull = jsonToken != JsonToken.NULL;

        if (!gson.excluder.requireExpose) {
            if (index == 94) {
                if (isNotNull) {
                    TypeAdapter<DateTime> adapter = gson.getAdapter(DateTime.class);
                    updatedAt = adapter.read(in);
                } else {
                    updatedAt = null;
                    in.nextNull();
                }

                return;
            }

            if (index == 95) {
                if (isNotNull) {
                    TypeAdapter<DateTime> adapter = gson.getAdapter(DateTime.class);
                    createdAt = adapter.read(in);
                } else {
                    createdAt = null;
                    in.nextNull();
                }

                return;
            }
        }

        // Unknown indexes, and both dates when @Expose is required, are skipped rather than left
        // unread.
        in.skipValue();
    }
}
