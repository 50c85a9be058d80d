/*
 * Converts Mon to and from a JSON object with the keys close and open. fromJson ignores unknown
 * keys and reads both known keys through one nullable String adapter, clearing one mask bit per
 * key it sees. toJson writes both keys every time. Objects that lack a key are built through a
 * reflective constructor that is cached after its first lookup.
 */
package com.lannotix.favourites.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Mon>() {
    /**
     * selectName returns 0 for close and 1 for open, and the when branches rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("close", "open")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "close")!!

    /**
     * The text built here has exactly 25 characters.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter").append('(').append("Mon").append(')') }

    override fun fromJson(reader: JsonReader): Mon {
        // Each property read clears its bit; remaining set bits select constructor defaults.
        var mask0 = -1
        var close: String? = null
        var open: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    close = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    open = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // If only close appears, mask0 is -3 rather than -4, so the default-filling constructor
        // sets open to null.
        if (mask0 == (1.inv() and 2.inv())) {
            return Mon(close, open)
        } else {
            val localConstructor: Constructor<Mon> = this.constructorRef ?:
            Mon::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(close, open, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Mon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("close")
        stringAdapter.toJson(writer, value.close)
        writer.name("open")
        stringAdapter.toJson(writer, value.open)
        writer.endObject()
    }

    /**
     * The constructor is cached after the first partial read; it is volatile so every thread sees
     * a stored value.
     */
    @Volatile
    private var constructorRef: Constructor<Mon>? = null
}
