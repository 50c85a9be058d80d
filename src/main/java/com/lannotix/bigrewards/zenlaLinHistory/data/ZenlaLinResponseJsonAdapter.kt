/*
 * Converts a ZenlaLinResponse to and from a JSON object with four fields: an Int adapter handles
 * both code and totalPoints, a String adapter handles message, and a list adapter built from the
 * Data type handles data. fromJson tracks which names appeared in a bitmask; when all four
 * appeared, it uses the primary constructor, and otherwise it uses a reflectively found
 * defaults-aware constructor, cached in a volatile field. Every default in ZenlaLinResponse is
 * null, so a missing field comes out as null on both paths. toJson writes the four fields back in
 * the same order.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ZenlaLinResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ZenlaLinResponse>() {
    /**
     * The index of each name must match its branch in the when inside fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data",
            "totalPoints")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * Building a parameterized List<Data> type lets Moshi find the adapter for the elements as
     * well as for the list itself.
     */
    private val listOfDataAdapter: JsonAdapter<List<Data>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Data::class.java), emptySet(), "data")

    @Volatile
    private var cachedConstructor: Constructor<ZenlaLinResponse>? = null

    override fun fromJson(reader: JsonReader): ZenlaLinResponse {
        var code: Int? = null
        var message: String? = null
        var data: List<Data>? = null
        var totalPoints: Int? = null
        // The low four bits stand for code, message, data and totalPoints, in that order; a set
        // bit means the field was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    data = listOfDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    totalPoints = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means all four bits were cleared. Example: a body without totalPoints leaves
        // the mask at 0xFFFFFFF8, so the default constructor runs and totalPoints gets its null
        // default.
        if (mask0 == 0xfffffff0.toInt()) {
            return ZenlaLinResponse(
                    code,
                    message,
                    data,
                    totalPoints
            )
        } else {
            // List is looked up by its raw class because generic parameters are erased from the
            // constructor signature; the Int and marker parameters after the four fields carry the
            // mask and the null marker.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ZenlaLinResponse>? =
                    cachedConstructor
                            ?: ZenlaLinResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, List::class.java, Int::class.javaObjectType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                                    .also { cachedConstructor = it }
            return localConstructor!!.newInstance(
                    code,
                    message,
                    data,
                    totalPoints,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null response is rejected; wrapping the adapter with nullSafe is the way to write null.
     */
    override fun toJson(writer: JsonWriter, value: ZenlaLinResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)
        writer.name("totalPoints")
        intAdapter.toJson(writer, value.totalPoints)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ZenlaLinResponse)"
    }
}
