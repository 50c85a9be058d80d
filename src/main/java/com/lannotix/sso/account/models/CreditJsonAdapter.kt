/*
 * Reads and writes Credit objects as JSON with a single "id" integer, which may be absent or null.
 * fromJson records in a bit mask whether "id" appeared. If it did, it calls the constructor
 * directly; if not, it calls a reflected constructor that lets Credit apply its own default. That
 * reflected constructor is cached in a volatile field shared across calls.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditJsonAdapter(moshi: Moshi) : JsonAdapter<Credit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Credit>? = null

    override fun fromJson(reader: JsonReader): Credit {
        var id: Int? = null
        // All bits start set, and reading "id" clears bit 0. So -1 means the key was absent, and
        // 0xfffffffe means it was present, even if its value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            Credit(
                    id = id
            )
        } else {
            // Example: for {} the mask stays -1, so this branch passes -1 and a null id. The set
            // bit 0 tells the constructor to use its default for id rather than the null.
            @Suppress("DEPRECATION")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = Credit::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            localConstructor.newInstance(
                    id,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Credit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Credit)"
    }
}
