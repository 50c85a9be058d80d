/*
 * Converts Passes to and from a JSON object whose only known key is "passes", a list of
 * ActiveUnlimitedPasses. fromJson records in a one-bit mask whether the key appeared. When it did
 * not, it builds the object through the Kotlin default-argument constructor so the declared
 * default applies. toJson always writes the key.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Passes>() {
    /**
     * Index 0 here matches bit 0x1 in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passes")

    private val passesAdapter: JsonAdapter<List<ActiveUnlimitedPasses>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ActiveUnlimitedPasses::class.java), emptySet(), "passes")

    /**
     * Found on the first object that lacks "passes" and reused after that.
     */
    @Volatile
    private var cachedConstructor: Constructor<Passes>? = null

    override fun fromJson(reader: JsonReader): Passes {
        var passes: List<ActiveUnlimitedPasses>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    passes = passesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, meaning "passes" was read even if its value was
        // null; an empty object leaves mask0 at -1 and takes the reflective path, where that set
        // bit selects the default.
        if (mask0 == 0xfffffffe.toInt()) {
            return Passes(
                passes = passes
            )
        } else {
            val localConstructor: Constructor<Passes> = this.cachedConstructor ?:
            Passes::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                passes,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on null; wrap with nullSafe to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Passes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passes")
        passesAdapter.toJson(writer, value.passes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Passes)"
    }
}
