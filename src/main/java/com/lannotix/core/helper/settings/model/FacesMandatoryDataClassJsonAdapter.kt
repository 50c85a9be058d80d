/*
 * Reads and writes FacesMandatoryDataClass as a JSON object with five keys, using shared boolean,
 * string and integer adapters. fromJson records in a bit mask which keys appeared. When all five
 * are present, it calls the normal constructor. Otherwise it calls the Kotlin default-argument
 * constructor through reflection, so absent properties take their declared defaults. That
 * reflective constructor is looked up when first needed and cached in constructorRef.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacesMandatoryDataClassJsonAdapter(moshi: Moshi) : JsonAdapter<FacesMandatoryDataClass>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isDomestic",
            "isInternational", "stationCode", "excludeHourBeforeStd", "multipax")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isDomestic")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "stationCode")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "excludeHourBeforeStd")

    @Volatile
    private var constructorRef: Constructor<FacesMandatoryDataClass>? = null

    override fun fromJson(reader: JsonReader): FacesMandatoryDataClass {
        var localConstructorRef = constructorRef
        var isDomestic: Boolean? = null
        var isInternational: Boolean? = null
        var stationCode: String? = null
        var excludeHourBeforeStd: Int? = null
        var multipax: Boolean? = null
        // Every bit starts set, meaning "use the default", and reading key i clears bit i. With
        // only "stationCode" present, bit 2 is cleared and mask ends as 0xfffffffb, leaving bits
        // 0, 1, 3 and 4 set.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isDomestic = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    isInternational = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    stationCode = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    excludeHourBeforeStd = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    multipax = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has exactly bits 0 to 4 cleared, which happens only when all five keys were
        // read.
        if (mask == 0xffffffe0.toInt()) {
            return FacesMandatoryDataClass(isDomestic, isInternational, stationCode, excludeHourBeforeStd, multipax)
        } else {
            // The synthetic constructor takes the five properties, an Int mask of defaulted
            // parameters and a DefaultConstructorMarker, matching the arguments passed to
            // newInstance below.
            val constructor = localConstructorRef ?: FacesMandatoryDataClass::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                localConstructorRef = it
                constructorRef = it
            }
            // Set bits make the constructor ignore the passed value and use the default. Since
            // every default here is null, a missing key ends up null, just as an explicit JSON
            // null would.
            return constructor.newInstance(isDomestic, isInternational, stationCode, excludeHourBeforeStd, multipax, mask, null)
        }
    }

    /**
     * Throws on a null object rather than writing JSON null. All five keys are named on every
     * call, in declaration order.
     */
    override fun toJson(writer: JsonWriter, value: FacesMandatoryDataClass?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isDomestic")
        booleanAdapter.toJson(writer, value.isDomestic)

        writer.name("isInternational")
        booleanAdapter.toJson(writer, value.isInternational)

        writer.name("stationCode")
        stringAdapter.toJson(writer, value.stationCode)

        writer.name("excludeHourBeforeStd")
        integerAdapter.toJson(writer, value.excludeHourBeforeStd)

        writer.name("multipax")
        booleanAdapter.toJson(writer, value.multipax)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FacesMandatoryDataClass)"
    }
}
