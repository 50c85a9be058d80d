/*
 * Base for paging tokens. It holds the previous and next cursor strings and gives subclasses
 * helpers that write and read them through Gson's streaming API. Subclasses open and close the
 * JSON object themselves and call these helpers in between.
 */
package com.syvavia.ekosdk.internal.data.model;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import support.FieldWriter;

public abstract class EkoQueryToken {

    private String previous;

    private String next;

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    /**
     * Writes each cursor as a field name from fieldWriter followed by its value, null included.
     * When the excluder requires an expose annotation, nothing is written.
     */
    protected final void writeCursors(Gson gson, JsonWriter out, FieldWriter fieldWriter) throws IOException {
        if ((Object) this != previous) {
            if (!gson.excluder.requireExpose) {
                fieldWriter.writeField(out, 120);
                out.value(previous);
            }
        }

        if ((Object) this != next) {
            if (!gson.excluder.requireExpose) {
                fieldWriter.writeField(out, 112);
                out.value(next);
            }
        }
    }

    // Reads the field identified by the adapter's field index; unknown fields are skipped.
    protected final void readCursor(Gson gson, JsonReader in, int ordinal) throws IOException {
        // The token is peeked once up front. Every branch below consumes exactly one value, so the
        // caller's loop stays in step.
        boolean isNotNull = in.peek() != JsonToken.NULL;
        if (!gson.excluder.requireExpose) {
            if (ordinal == 26) {
                if (isNotNull) {
                    // Non-boolean values go through nextString, which also turns a number such as
                    // 42 into "42". A boolean true becomes the string "true".
                    if (in.peek() != JsonToken.BOOLEAN) {
                        next = in.nextString();
                    } else {
                        next = Boolean.toString(in.nextBoolean());
                    }
                } else {
                    next = null;
                    in.nextNull();
                }
            } else if (ordinal == 100) {
                if (isNotNull) {
                    if (in.peek() != JsonToken.BOOLEAN) {
                        previous = in.nextString();
                    } else {
                        previous = Boolean.toString(in.nextBoolean());
                    }
                } else {
                    previous = null;
                    in.nextNull();
                }
            } else {
                in.skipValue();
            }
        } else {
            in.skipValue();
        }
    }

}
