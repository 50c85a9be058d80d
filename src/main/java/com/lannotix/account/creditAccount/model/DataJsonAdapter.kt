/*
 * Reads and writes Data as a JSON object with the keys collections and totalCredits through Moshi.
 * A parameterized List<Collections> adapter decodes the list and hands each element to the
 * Collections adapter. mask0 tracks which of the two keys appeared, so a cached defaults
 * constructor can fill in any key that did not.
 */
package com.lannotix.account.creditAccount.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("collections",
            "totalCredits")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter for
     * Collections rather than an untyped list.
     */
    private val nullableListOfCollectionsAdapter: JsonAdapter<List<Collections>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Collections::class.java),
            emptySet(), "collections")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "totalCredits")

    @Volatile
    private var cachedConstructor: Constructor<Data>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "Data" + ")"

    override fun fromJson(reader: JsonReader): Data {
        // Only bits 0 and 1 are used here, matching the two option indexes.
        var mask0 = -1
        var collections: List<Collections>? = null
        var totalCredits: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    collections = nullableListOfCollectionsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    totalCredits = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared, so both keys appeared; an empty object leaves
        // mask0 at -1, and both properties take their null defaults through the constructor below.
        if (mask0 == 0xfffffffc.toInt()) {
            return Data(
                collections = collections,
                totalCredits = totalCredits
            )
        } else {
            val localConstructor = cachedConstructor
            val result = if (localConstructor == null) {
                // The parameter types must match the defaults constructor: List, String, the int
                // mask, then the marker.
                val constructor =
                    Data::class.java.getDeclaredConstructor(
                            *arrayOf<Class<*>?>(List::class.java,
                                    String::class.java, Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER))
                this.cachedConstructor = constructor
                constructor
            } else {
                localConstructor
            }
            return result.newInstance(*arrayOf(collections, totalCredits, mask0,
                    /*DefaultConstructorMarker*/null))
        }
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collections")
        // A null list or string goes to the adapters, which write JSON null or drop the key
        // depending on the writer's serializeNulls setting.
        nullableListOfCollectionsAdapter.toJson(writer, value_.collections)
        writer.name("totalCredits")
        nullableStringAdapter.toJson(writer, value_.totalCredits)
        writer.endObject()
    }
}
