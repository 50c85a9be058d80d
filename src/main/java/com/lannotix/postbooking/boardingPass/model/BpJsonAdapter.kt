/*
 * Converts Bp to and from a JSON object with keys bpData and pnr. bpData is optional and tracked
 * in mask0, while pnr has no default and is checked by hand. A JSON null for pnr fails during
 * reading, and a missing pnr key fails when the object is built. After the loop, the constructor
 * is called directly if bpData was read, and reflectively through the synthetic defaults
 * constructor if not.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BpJsonAdapter(moshi: Moshi) : JsonAdapter<Bp>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bpData", "pnr")

    private val bpDataAdapter: JsonAdapter<BoardingPassData?> =
        moshi.adapter(BoardingPassData::class.java, emptySet(), "bpData")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pnr")

    @Volatile
    private var cachedConstructor: Constructor<Bp>? = null

    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(").append("Bp").append(')')
    }

    override fun fromJson(reader: JsonReader): Bp {
        var bpData: BoardingPassData? = null
        var pnr: String? = null
        // Only bit 0, for bpData, is ever cleared; pnr has no default, so it gets no bit of its
        // own.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // bpData
                    bpData = bpDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // pnr
                    pnr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pnr",
                        "pnr",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so bpData was present, even if its value was JSON null.
        if (mask0 == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            return Bp(
                bpData = bpData,
                pnr = pnr ?: throw Util.missingProperty("pnr", "pnr", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Bp>? = cachedConstructor
            if (localConstructor == null) {
                localConstructor = Bp::class.java.getDeclaredConstructor(
                    BoardingPassData::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            // Example: {"pnr": "X"} keeps mask0 at -1, so bpData comes from its default of null.
            // Without pnr, the elvis throw fires before any constructor runs.
            val result = localConstructor.newInstance(
                bpData, // 0
                pnr ?: throw Util.missingProperty("pnr", "pnr", reader), // 1
                mask0, // 2
                null // 3
            )
            return result
        }
    }

    /**
     * Both keys are always written, with pnr going through the same adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value_: Bp?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("bpData")
        bpDataAdapter.toJson(writer, value_.bpData)

        writer.name("pnr")
        stringAdapter.toJson(writer, value_.pnr)

        writer.endObject()
    }
}
