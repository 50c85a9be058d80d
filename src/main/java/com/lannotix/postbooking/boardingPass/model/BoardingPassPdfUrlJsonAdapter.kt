/*
 * Converts BoardingPassPdfUrl to and from a JSON object with keys PassengerID and URL, reading
 * both through one shared String adapter. fromJson records in a bitmask which keys it saw. When
 * both arrived it calls the constructor directly; otherwise it calls the Kotlin synthetic defaults
 * constructor reflectively, so missing properties take their declared defaults. toJson always
 * writes both keys in the same order.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BoardingPassPdfUrlJsonAdapter(moshi: Moshi) : JsonAdapter<BoardingPassPdfUrl>() {

    /**
     * The order of these names fixes the indices selectName returns below: 0 for PassengerID and 1
     * for URL.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PassengerID", "URL")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "passengerID")

    /**
     * Looked up on first need and then reused; a race between threads only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<BoardingPassPdfUrl>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BoardingPassPdfUrl").append(')')
    }

    override fun fromJson(reader: JsonReader): BoardingPassPdfUrl {
        var passengerID: String? = null
        var uRL: String? = null
        // Every bit starts set, and a bit is cleared once its key is read, even when the value is
        // JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // PassengerID
                    passengerID = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // URL
                    uRL = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 has bits 0 and 1 clear, so both keys were present. Example: reading only PassengerID
        // gives -1 and ~1 = -2, which takes the reflective path and leaves URL to its default.
        if (mask == -4) {
            return BoardingPassPdfUrl(
                passengerID = passengerID,
                uRL = uRL,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<BoardingPassPdfUrl>? = cachedConstructor
            if (localConstructor == null) {
                localConstructor =
                    BoardingPassPdfUrl::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.cachedConstructor = localConstructor
            }
            val result = localConstructor.newInstance(
                passengerID, // 0
                uRL, // 1
                mask, // 2
                null // 3
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: BoardingPassPdfUrl?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("PassengerID")
        stringAdapter.toJson(writer, value_.passengerID)

        writer.name("URL")
        stringAdapter.toJson(writer, value_.uRL)

        writer.endObject()
    }
}
