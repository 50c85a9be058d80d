/*
 * Converts StreamData to and from a JSON object with the keys statusCode, statusMessage and data,
 * passing each value to an adapter obtained from the Moshi instance given to the constructor. The
 * data value goes to whatever adapter Moshi supplies for StreamDetails. fromJson records in a bit
 * mask which keys appeared. It builds the object directly when all three did, and otherwise
 * through a Kotlin defaults constructor that is looked up reflectively and then cached. toJson
 * writes the three names in a fixed order.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamDataJsonAdapter(moshi: Moshi) : JsonAdapter<StreamData>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("statusCode", "statusMessage", "data")

    private val statusCodeAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "statusCode")

    private val statusMessageAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "statusMessage")

    private val dataAdapter: JsonAdapter<StreamDetails> =
            moshi.adapter(StreamDetails::class.java, emptySet(), "data")

    @Volatile
    private var constructorCache: Constructor<StreamData>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StreamData").append(')')
    }

    override fun fromJson(reader: JsonReader): StreamData {
        reader.beginObject()
        var statusCode: Long? = null
        var statusMessage: String? = null
        var data: StreamDetails? = null
        // Every bit starts set, and reading a key clears its bit whatever value the adapter
        // returns, including null, so bits still set later mark properties that must take their
        // declared defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = statusCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    statusMessage = statusMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff8 only when bits 0 to 2 are all cleared; JSON holding just
        // statusCode and data leaves bit 1 set, giving 0xfffffffa, so the else branch runs and
        // statusMessage takes its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            StreamData(
                    statusCode = statusCode,
                    statusMessage = statusMessage,
                    data = data
            )
        } else {
            // The constructor ending in an Int mask and a marker parameter is looked up once;
            // threads racing here may each look it up, and whichever stores last is kept.
            val localConstructor: Constructor<StreamData> =
                    this.constructorCache ?: StreamData::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                            String::class.java,
                            StreamDetails::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            localConstructor.newInstance(
                    statusCode,
                    statusMessage,
                    data,
                    mask0,
                    null
            )
        } 
    }

    override fun toJson(writer: JsonWriter, value_: StreamData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        statusCodeAdapter.toJson(writer, value_.statusCode)
        writer.name("statusMessage")
        statusMessageAdapter.toJson(writer, value_.statusMessage)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
