/*
 * Converts CountryState to and from JSON objects keyed Name, ProvinceStateCode and Id, all through
 * one nullable string adapter. fromJson records which keys appeared in a bit mask. When all three
 * were read, it calls the primary constructor directly. Otherwise it calls a defaults constructor
 * found by reflection and cached. toJson emits the same three keys in fixed order.
 */
package com.lannotix.genericcountrylisting.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CountryStateJsonAdapter(moshi: Moshi) : JsonAdapter<CountryState>() {
    /**
     * Index order must match the when branches in fromJson: 0 is Name, 1 ProvinceStateCode, 2 Id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "ProvinceStateCode", "Id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<CountryState>? = null

    override fun fromJson(reader: JsonReader): CountryState {
        var name: String? = null
        var provinceStateCode: String? = null
        var id: String? = null
        reader.beginObject()
        // Starts with every bit set; reading key n clears bit n, so a bit still set marks a
        // parameter that needs its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    provinceStateCode = stringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the low three bits cleared, meaning all three keys were read. JSON
        // with only Name leaves mask -2 and takes the reflective branch.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults were set.
            return CountryState(
                name = name,
                provinceStateCode = provinceStateCode,
                id = id
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<CountryState> = this.constructorRef ?:
            CountryState::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // The mask tells the defaults constructor which parameters to default; the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                name,
                provinceStateCode,
                id,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CountryState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        // Null fields reach the string adapter as-is; whether JSON null appears depends on the
        // writer's null-serialization setting.
        stringAdapter.toJson(writer, value_.name)
        writer.name("ProvinceStateCode")
        stringAdapter.toJson(writer, value_.provinceStateCode)
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(CountryState)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CountryState").append(')')
    }
}
