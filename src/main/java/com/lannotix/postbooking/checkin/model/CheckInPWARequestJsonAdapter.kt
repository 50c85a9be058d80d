/*
 * Converts CheckInPWARequest to and from a JSON object with seven keys. fromJson looks each key up
 * in the options table, decodes it with one of three delegate adapters, and tracks in a bit mask
 * which keys appeared. It then picks the plain constructor or a cached defaults constructor based
 * on that mask. toJson writes the same keys in the same order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Constructor

class CheckInPWARequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInPWARequest>() {
    /**
     * Position in this list is the index selectName returns, so the order must stay in step with
     * the when branches in fromJson and with the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "culture_code",
        "currency",
        "pnr",
        "lastname",
        "bookingdata",
        "countryCode",
        "params"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cultureCode")

    private val nullableJSONObjectAdapter: JsonAdapter<JSONObject?> =
        moshi.adapter(JSONObject::class.java, emptySet(), "bookingdata")

    private val nullableCheckInPWAParamsRequestAdapter: JsonAdapter<CheckInPWAParamsRequest?> =
        moshi.adapter(CheckInPWAParamsRequest::class.java, emptySet(), "params")

    /**
     * Filled on the first fromJson call that lacks a key and reused afterwards; concurrent first
     * calls may each look it up, and whichever write lands last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CheckInPWARequest>? = null

    override fun fromJson(reader: JsonReader): CheckInPWARequest {
        var cultureCode: String? = null
        var currency: String? = null
        var pnr: String? = null
        var lastname: String? = null
        var bookingdata: JSONObject? = null
        var countryCode: String? = null
        var params: CheckInPWAParamsRequest? = null
        // Starts with every bit set; bit n is cleared when the key at options index n is read, so
        // a set bit marks a property to leave at its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped together with their values rather than
                    // failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null
                    // clears the bit just as a real value does.
                    cultureCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    pnr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    bookingdata = nullableJSONObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    params = nullableCheckInPWAParamsRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Only the low seven bits change. Example: a body with just pnr and lastname clears 0x4
        // and 0x8, giving 0xfffffff3, so this test fails and the other five properties take their
        // defaults.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CheckInPWARequest(
                cultureCode,
                currency,
                pnr,
                lastname,
                bookingdata,
                countryCode,
                params
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CheckInPWARequest> = constructorRef ?:
                CheckInPWARequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    JSONObject::class.java,
                    String::class.java,
                    CheckInPWAParamsRequest::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask follows the seven values, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                cultureCode,
                currency,
                pnr,
                lastname,
                bookingdata,
                countryCode,
                params,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckInPWARequest?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in declaration order, even for null properties.
        writer.beginObject()
        writer.name("culture_code")
        nullableStringAdapter.toJson(writer, value_.cultureCode)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("pnr")
        nullableStringAdapter.toJson(writer, value_.pnr)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value_.lastname)
        writer.name("bookingdata")
        nullableJSONObjectAdapter.toJson(writer, value_.bookingdata)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("params")
        nullableCheckInPWAParamsRequestAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CheckInPWARequest").append(')')
    }
}
