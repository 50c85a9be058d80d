/*
 * Maps FacesStatus to and from a JSON object with the keys Status and PassengerID, using one
 * string adapter for both. fromJson clears a mask bit for each known key, skips any other key, and
 * then picks a constructor. Both keys present means a direct constructor call. Otherwise the
 * defaults constructor is fetched reflectively, cached and given the mask so absent fields
 * default. toJson writes both keys in order.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import t5.HashCombiner
import java.lang.reflect.Constructor

class FacesStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacesStatus>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Status",
            "PassengerID"
        )
    private val stringAdapter: JsonAdapter<String?> =
        HashCombiner.adapterFor(
            moshi,
            String::class.java,
            "status",
            "adapter(...)"
        )
    /**
     * Looked up only when an object lacks a key, then reused. The volatile field lets every thread
     * see the stored constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<FacesStatus>? = null

    override fun fromJson(reader: JsonReader): FacesStatus {
        var status0: String? = null
        var passengerID0: String? = null
        // Bit 0 stands for Status and bit 1 for PassengerID; a bit left set asks the defaults
        // constructor for that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status0 = stringAdapter.fromJson(reader)
                    // The bit clears even if the value read is null, so an explicit null is kept
                    // rather than defaulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    passengerID0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys clear bits 0 and 1 and leave 0xfffffffc. For example, Status alone leaves
        // 0xfffffffe, so passengerID takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters present, call the primary constructor.
            FacesStatus(
                status0,
                passengerID0
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<FacesStatus> = this.cachedConstructor ?:
            FacesStatus::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it } // Invoke the synthetic constructor.
            localConstructor.newInstance(
                status0,
                passengerID0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FacesStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("PassengerID")
        stringAdapter.toJson(writer, value_.passengerID)
        writer.endObject()
    }

    /**
     * 33 matches the length of the label string.
     */
    override fun toString(): String =
        HashCombiner.sizedString(33, "GeneratedJsonAdapter(FacesStatus)", "toString(...)")
}
