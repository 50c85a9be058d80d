/*
 * Reads and writes Fare as a JSON object with Moshi. fromJson tracks present keys in a bitmask; if
 * all three appeared it calls the plain constructor, otherwise it calls Kotlin's synthetic
 * default-argument constructor with the mask, found once by reflection and cached in a volatile
 * field. toJson always writes all three keys and rejects a null object.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FareJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Fare>() {
    /**
     * Positions here are the bit numbers and when-branch values used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fareClassOfService",
            "fareSellKey", "productClass")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fareClassOfService") 

    @Volatile
    private var cachedConstructor: Constructor<Fare>? = null

    override fun fromJson(reader: JsonReader): Fare {
        var fareClassOfService: String? = null
        var fareSellKey: String? = null
        var productClass: String? = null
        reader.beginObject()
        // Bit i is cleared when key i is read, even if its value is JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fareClassOfService = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    fareSellKey = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    productClass = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with the low three bits cleared. For {"fareSellKey":"x"} only bit 1
        // clears, mask becomes 0xFFFFFFFD, and the reflective path gives the other two fields
        // their null defaults.
        if (mask == 0xFFFFFFF8.toInt()) {
            return Fare(
                    fareClassOfService = fareClassOfService,
                    fareSellKey = fareSellKey,
                    productClass = productClass
            )
        } else {
            // A single read of the volatile cache; the lookup runs only on a miss.
            val localConstructor = cachedConstructor
            // The parameter list must match Fare's three Strings plus the int mask and marker that
            // Kotlin adds.
            val constructorToUse = localConstructor ?: Fare::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            return constructorToUse.newInstance(
                    fareClassOfService, 
                    fareSellKey, 
                    productClass, 
                    mask, 
                    null 
            )
        }
    }

    /**
     * Throws on a null object; use nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: Fare?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fareClassOfService")
        stringAdapter.toJson(writer, value_.fareClassOfService)
        writer.name("fareSellKey")
        stringAdapter.toJson(writer, value_.fareSellKey)
        writer.name("productClass")
        stringAdapter.toJson(writer, value_.productClass)
        writer.endObject()
    }

    /**
     * 26 is the length of "GeneratedJsonAdapter(Fare)": 21 + 4 + 1.
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Fare").append(')')
        }
}
