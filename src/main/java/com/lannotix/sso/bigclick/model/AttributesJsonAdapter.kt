/*
 * Reads and writes Attributes as JSON with Moshi. fromJson matches keys by their position in
 * options and records in a bit mask which fields appeared. It then calls the primary constructor
 * when all four were present. Otherwise it calls the defaults constructor, found by reflection and
 * cached. toJson writes the four keys in a fixed order.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "MD",
        "paRes",
        "PaReq",
        "TermUrl"
    )

    /**
     * One nullable String adapter serves all four fields, since each property is a String?.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "MD"
    )

    /**
     * Volatile, so a constructor looked up on one thread is seen by the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<Attributes>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(Attributes)")
    }

    override fun fromJson(reader: JsonReader): Attributes {
        var MD: String? = null
        var paRes: String? = null
        var PaReq: String? = null
        var TermUrl: String? = null
        // Starts with all bits set; each cleared bit marks a field that was read: bit 0 MD, bit 1
        // paRes, bit 2 PaReq, bit 3 TermUrl.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, which is
            // skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    MD = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    paRes = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    PaReq = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    TermUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so every key was present (an explicit JSON
        // null still counts). If only TermUrl is absent, mask0 is -8 and the fallback runs.
        if (mask0 == -16) {
            return Attributes(
                MD = MD,
                paRes = paRes,
                PaReq = PaReq,
                TermUrl = TermUrl
            )
        } else {
            // Fallback to the synthetic defaults constructor when some fields were absent
            val localConstructor: Constructor<Attributes> = this.constructorCache ?: Attributes::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // Set bits in the mask tell the synthetic constructor which arguments to replace with
            // defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                MD,
                paRes,
                PaReq,
                TermUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names go out in a fixed order, and null values pass through the nullable string adapter.
        writer.beginObject()
        writer.name("MD")
        stringAdapter.toJson(writer, value_.MD)
        writer.name("paRes")
        stringAdapter.toJson(writer, value_.paRes)
        writer.name("PaReq")
        stringAdapter.toJson(writer, value_.PaReq)
        writer.name("TermUrl")
        stringAdapter.toJson(writer, value_.TermUrl)
        writer.endObject()
    }
}
