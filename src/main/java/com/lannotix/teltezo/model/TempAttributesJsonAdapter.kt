/*
 * Converts TempAttributes to and from a JSON object with the keys lob and env, both non-null
 * strings. fromJson rejects a JSON null for either key and tracks the keys it reads in mask0. It
 * calls the constructor directly only when both were read. Otherwise it passes the mask to a
 * reflective constructor cached in constructorRef, so missing keys take their defaults. toJson
 * writes both keys back in order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TempAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TempAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lob",
        "env"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "lob")

    @Volatile
    private var constructorRef: Constructor<TempAttributes>? = null

    override fun fromJson(reader: JsonReader): TempAttributes {
        var lob: String? = null
        var env: String? = null
        // Each field read clears its bit; remaining set bits mark fields that take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws through Util.unexpectedNull rather than falling back
                    // to the default; only an absent key gets the default.
                    lob = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lob", "lob",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    env = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("env", "env",
                        reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For {} nothing is read and mask0 stays -1, so the reflective constructor gets both bits
        // set and both properties take their defaults. With both keys present the mask is
        // 0xfffffffc and the !! calls cannot fail.
        return if (mask0 == 0xfffffffc.toInt()) {
            TempAttributes(lob!!, env!!)
        } else {
            // The lookup runs only when first needed. The String, String, Int and marker signature
            // must match the constructor Kotlin creates for a class with default arguments.
            val localConstructor: Constructor<TempAttributes>? = this.constructorRef
                ?: TempAttributes::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor!!.newInstance(lob, env, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TempAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lob")
        stringAdapter.toJson(writer, value.lob)
        writer.name("env")
        stringAdapter.toJson(writer, value.env)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TempAttributes" + ')'
    }
}
