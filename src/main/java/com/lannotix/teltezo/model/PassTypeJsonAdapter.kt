/*
 * Turns JSON objects into PassType and back, reading only the "name" key and skipping every other
 * key along with its value. fromJson uses a bit mask to record whether "name" appeared. If it did,
 * fromJson calls the one-argument constructor directly; if not, it uses reflection to call the
 * constructor that also takes the mask and a marker, and keeps that constructor in a field shared
 * by all later calls.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassTypeJsonAdapter(moshi: Moshi) : JsonAdapter<PassType>() {

    /**
     * selectName returns this table's index, so 0 stands for "name" and -1 for any key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var cachedConstructor: Constructor<PassType>? = null

    override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(PassType)")
        .toString()

    override fun fromJson(reader: JsonReader): PassType {
        var name: String? = null
        // -1 has every bit set, and a set bit 0 tells the mask-taking constructor to use the
        // parameter's default. For {} the mask stays -1, while for {"name":"x"} it becomes -2.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null gives name null but still clears the bit. If the key is
                    // repeated, the last value is kept.
                    name = stringAdapter.fromJson(reader)
                    // Bit 0 cleared: "name" was present in the json
                    _mask0 = -2
                }
            }
        }
        reader.endObject()
        if (_mask0 == -2) {
            return PassType(
                name
            )
        }
        // Some parameters were missing: let the synthetic defaults constructor fill them in
        val constructor = this.cachedConstructor ?: PassType::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.cachedConstructor = it }
        return constructor.newInstance(name, _mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PassType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
