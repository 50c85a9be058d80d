/*
 * Converts between JSON and Message.FileData, reading and writing five keys: url, name, type, size
 * and data. fromJson records which keys arrived in a bit mask. With all five present it calls the
 * constructor directly; otherwise it invokes the cached defaults constructor by reflection, so
 * missing fields keep their declared defaults. toJson writes the five fields in the same order.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class Message_FileDataJsonAdapter(moshi: Moshi) : JsonAdapter<Message.FileData>() {
    /**
     * A key's index here fixes both its when branch and its mask bit: url is bit 0 and data is bit
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "name", "type", "size",
            "data")

    /**
     * Shared by url, name, type and data, all of them nullable Strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    private val sizeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "size")

    /**
     * Filled on the first partial decode and reused after that; volatile so other threads see it.
     * Two racing threads may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var recreatedConstructor: Constructor<Message.FileData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "Message.FileData" + ")"

    /**
     * A key present with JSON null still clears its bit, so the null replaces the default. A
     * repeated key keeps the last value, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): Message.FileData {
        var size: Int? = null
        var localVarConstructorMarker: DefaultConstructorMarker? = null
        // Each cleared bit marks a parameter that was present in the JSON.
        var localVarConstructorMask = -1

        reader.beginObject()
        var type: String? = null
        var name: String? = null
        var url: String? = null
        var data: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffffffd.toInt()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffffffb.toInt()
                }
                3 -> {
                    size = sizeAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffffff7u.toInt()
                }
                4 -> {
                    data = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffffffefu.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits clear, so this test holds only when every key appeared.
        // Example: JSON with just url and size clears bits 0 and 3, giving 0xfffffff6. That fails
        // the test, so the reflective path runs and name, type and data take their defaults.
        return if (localVarConstructorMask == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            Message.FileData(url, name, type, size, data)
        } else {
            // The types must follow FileData's constructor order, with a boxed Integer for the
            // nullable size, then the int mask and the marker class.
            val localVarResultInstance = recreatedConstructor ?: Message.FileData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { recreatedConstructor = it }

            // Invoke the defaults constructor so that missing values take their default.
            localVarResultInstance.newInstance(url,
                    name,
                    type,
                    size,
                    data, localVarConstructorMask, localVarConstructorMarker)
        }
    }

    /**
     * Null fields go to the writer as nulls, and a null FileData throws.
     */
    override fun toJson(writer: JsonWriter, value_: Message.FileData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("size")
        sizeAdapter.toJson(writer, value_.size)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
