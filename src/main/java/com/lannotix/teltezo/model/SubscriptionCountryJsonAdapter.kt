/*
 * Converts SubscriptionCountry to and from a JSON object with the keys name and country_code, both
 * nullable. fromJson records each key it meets in mask0. It builds the object directly when both
 * keys were present, or through a cached reflective constructor when either was missing. toJson
 * writes both keys back in the same order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionCountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionCountry>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "country_code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<SubscriptionCountry>? = null

    override fun fromJson(reader: JsonReader): SubscriptionCountry {
        var name: String? = null
        var countryCode: String? = null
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
                    // A JSON null is kept as null here, unlike in the adapters for non-null
                    // properties. The bit is still cleared because the key was present.
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both clear. For {"name":"X"} the mask ends at
        // 0xfffffffe, so the reflective path runs with bit 1 set and countryCode gets its declared
        // default of null.
        return if (mask0 == 0xfffffffc.toInt()) {
            SubscriptionCountry(name, countryCode)
        } else {
            val localConstructor: Constructor<SubscriptionCountry>? = this.constructorRef
                ?: SubscriptionCountry::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor!!.newInstance(name, countryCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionCountry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SubscriptionCountry" + ')'
    }
}
