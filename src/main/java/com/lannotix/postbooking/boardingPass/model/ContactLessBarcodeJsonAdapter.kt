/*
 * Converts ContactLessBarcode to and from a JSON object with the keys ImageBase64, PassengerID and
 * URL, reading and writing all three values through one string adapter. fromJson records in a bit
 * mask which keys arrived. If all three arrived it calls the plain constructor; otherwise it calls
 * Kotlin's defaults constructor, looked up by reflection once and cached, so the missing keys take
 * the class's declared defaults. toJson writes the same three keys that fromJson reads.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import t5.HashCombiner
import java.lang.reflect.Constructor

class ContactLessBarcodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactLessBarcode>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ImageBase64",
            "PassengerID",
            "URL"
        )
    private val stringAdapter: JsonAdapter<String?> =
        HashCombiner.adapterFor(
            moshi,
            String::class.java,
            "imageBase64",
            "adapter(...)"
        )
    /**
     * Filled on the first object that lacks a key. Volatile so other threads see the stored
     * reference; if two threads race, both just look up the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<ContactLessBarcode>? = null

    override fun fromJson(reader: JsonReader): ContactLessBarcode {
        var imageBase640: String? = null
        var passengerID0: String? = null
        var uRL0: String? = null
        // Each bit still set tells the defaults constructor to use that parameter's default: bit 0
        // is ImageBase64, bit 1 is PassengerID and bit 2 is URL. Starting at -1 sets them all.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageBase640 = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null is kept instead of the default. A repeated key overwrites the earlier
                    // value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    passengerID0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    uRL0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only all three keys together clear the low three bits and leave 0xfffffff8. For example,
        // with just PassengerID present the mask is 0xfffffffd, so imageBase64 and uRL fall back
        // to their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters present, call the primary constructor.
            ContactLessBarcode(
                imageBase640,
                passengerID0,
                uRL0
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ContactLessBarcode> = this.cachedConstructor ?:
            ContactLessBarcode::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it } // Invoke the synthetic constructor.
            // The mask fills the int slot and the trailing null fills the DefaultConstructorMarker
            // slot.
            localConstructor.newInstance(
                imageBase640,
                passengerID0,
                uRL0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactLessBarcode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ImageBase64")
        stringAdapter.toJson(writer, value_.imageBase64)
        writer.name("PassengerID")
        stringAdapter.toJson(writer, value_.passengerID)
        writer.name("URL")
        stringAdapter.toJson(writer, value_.uRL)
        writer.endObject()
    }

    /**
     * The 40 passed first equals the length of the label string.
     */
    override fun toString(): String =
        HashCombiner.sizedString(40, "GeneratedJsonAdapter(ContactLessBarcode)", "toString(...)")
}
