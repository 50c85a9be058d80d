/*
 * Converts ChangeFlightDeepLinkRequest to and from JSON for Moshi. fromJson reads known keys
 * through shared sub-adapters, skips unknown ones and records in a bitmask which fields appeared.
 * If all four appeared it calls the plain constructor; otherwise it uses a reflective constructor
 * that gives missing fields their declared defaults. toJson writes the four keys in a fixed order.
 */
package com.lannotix.postbooking.mmb.flights.model

import com.lannotix.postbooking.mmb.data.PostBookingSSOParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ChangeFlightDeepLinkRequestJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<ChangeFlightDeepLinkRequest>() {

    /**
     * Order matters here: selectName returns the index of the matched name, and the branches 0 to
     * 3 in fromJson depend on it.
     */
    private val _options: JsonReader.Options = JsonReader.Options.of("pnr", "culture_code", "lastname",
            "sso")


    /**
     * One nullable String adapter serves pnr, culture_code and lastname.
     */
    private val _nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "pnr")


    private val _nullablePostBookingSSOParamsAdapter: JsonAdapter<PostBookingSSOParams?> = moshi.adapter(
            PostBookingSSOParams::class.java, emptySet(), "sso")


    /**
     * Volatile so that a constructor cached by one thread is seen by others. Two racing threads
     * may both look it up, which only repeats work.
     */
    @Volatile
    private var _constructorRef: Constructor<ChangeFlightDeepLinkRequest>? = null


    override fun fromJson(reader: JsonReader): ChangeFlightDeepLinkRequest {
        var pnr: String? = null
        var culture_code: String? = null
        var lastname: String? = null
        var sso: PostBookingSSOParams? = null
        // All bits start set, and each field read clears its own bit, so a bit still set marks a
        // field that needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(_options)) {
                -1 -> {
                    /*
                     * Unknown name, skip it.
                     */
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pnr = _nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, and -3, -5 and -9 clear bits 1, 2 and 3. With all four fields
                    // read, -1 drops to -16.
                    mask0 = mask0 and (-2)
                }
                1 -> {
                    culture_code = _nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-3)
                }
                2 -> {
                    lastname = _nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-5)
                }
                3 -> {
                    sso = _nullablePostBookingSSOParamsAdapter.fromJson(reader)
                    mask0 = mask0 and (-9)
                }
            }
        }
        reader.endObject()
        // All four fields were present: no defaults are needed
        return if (mask0 == -16) {
            ChangeFlightDeepLinkRequest(
                    pnr = pnr,
                    culture_code = culture_code,
                    lastname = lastname,
                    sso = sso
            )
        } else {
            // Example: JSON holding only pnr leaves mask0 at -2, with bits 1 to 3 still set, so
            // culture_code, lastname and sso get their defaults.
            var localConstructorRef = _constructorRef
            if (localConstructorRef == null) {
                localConstructorRef =
                        ChangeFlightDeepLinkRequest::class.java.getDeclaredConstructor(String::class.java,
                                String::class.java, String::class.java, PostBookingSSOParams::class.java,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                _constructorRef = localConstructorRef
            }
            // Arguments follow the looked-up signature: the four values, then the mask, then null
            // in the marker slot.
            localConstructorRef.newInstance(
                    pnr,
                    culture_code,
                    lastname,
                    sso,
                    mask0,
                    null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: ChangeFlightDeepLinkRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its field is null. Whether a null pair actually appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pnr")
        _nullableStringAdapter.toJson(writer, value_.pnr)
        writer.name("culture_code")
        _nullableStringAdapter.toJson(writer, value_.culture_code)
        writer.name("lastname")
        _nullableStringAdapter.toJson(writer, value_.lastname)
        writer.name("sso")
        _nullablePostBookingSSOParamsAdapter.toJson(writer, value_.sso)
        writer.endObject()
    }


    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("ChangeFlightDeepLinkRequest")
        append(')')
    }
}
