/*
 * Serializes a message paging token as a JSON object holding only the previous and next cursors,
 * using the helpers in EkoQueryToken.
 */
package com.syvavia.ekosdk.internal.data.model;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import support.FieldReader;
import support.FieldWriter;

public class EkoMessageQueryToken extends EkoQueryToken {

    public final void writeJson(Gson gson, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
        writer.beginObject();
        writeCursors(gson, writer, fieldWriter);
        writer.endObject();
    }

    public final void readJson(Gson gson, JsonReader reader, FieldReader fieldReader) throws IOException {
        reader.beginObject();
        // nextField supplies the field index, and readCursor consumes that field's value, so the
        // loop advances one field per pass.
        while (reader.hasNext()) {
            readCursor(gson, reader, fieldReader.nextField(reader));
        }
        reader.endObject();
    }
}
