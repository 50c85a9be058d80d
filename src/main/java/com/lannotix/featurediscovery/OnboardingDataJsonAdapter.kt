/*
 * Converts OnboardingData to and from JSON, reading and writing its single property under the key
 * nrs_v3 through a delegate adapter for OnboardingDetails. fromJson records in a bitmask whether
 * the key appeared and picks the constructor from it; toJson always writes the key.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnboardingDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardingData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nrs_v3")

    private val nrsAdapter: JsonAdapter<OnboardingDetails?> =
        moshi.adapter(OnboardingDetails::class.java, emptySet(), "nrs")

    @Volatile
    private var constructorRef : Constructor<OnboardingData>? = null

    override fun fromJson(reader: JsonReader): OnboardingData {
        reader.beginObject()
        // Bit 0 stays set while nrs is absent, marking it for its default.
        var mask0 = -1
        var nrs: OnboardingDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nrs = nrsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only 0xfffffffe means the key was read; a missing key leaves the mask at -1 and goes to
        // the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OnboardingData(
                nrs
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OnboardingData> = this.constructorRef ?:
                OnboardingData::class.java.getDeclaredConstructor(OnboardingDetails::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The Kotlin defaults constructor takes the value, the mask and a null marker, and
            // applies the declared default of null to nrs when its bit is set.
            return localConstructor.newInstance(
            nrs,
            mask0,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OnboardingData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nrs_v3")
        nrsAdapter.toJson(writer, value.nrs)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("OnboardingData").append(')') }
}
