/*
 * Reads and writes ContactLessQRCode as a JSON object keyed ImageBase64, PassengerID and URL, with
 * one string adapter handling every value. While reading, it clears one mask bit per key seen. A
 * full set of keys goes straight to the primary constructor. A partial set goes through the
 * reflective defaults constructor, which is fetched once and reused, and any key never seen comes
 * out null. Writing always emits the three keys in the same order the reader expects.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import t5.HashCombiner
import java.lang.reflect.Constructor

class ContactLessQRCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactLessQRCode>() {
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
     * Stays null until an object arrives missing a key. Volatile makes the cached lookup visible
     * across threads, and a double lookup under contention gives an equal constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<ContactLessQRCode>? = null

    override fun fromJson(reader: JsonReader): ContactLessQRCode {
        var imageBase640: String? = null
        var passengerID0: String? = null
        var uRL0: String? = null
        // Set bits mean "use the default" to the synthetic constructor: bit 0 is imageBase64, bit
        // 1 is passengerID and bit 2 is uRL. All of them start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageBase640 = stringAdapter.fromJson(reader)
                    // Clearing happens whatever the adapter returned, so a JSON null counts as
                    // supplied. Unknown keys never touch the mask.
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
        // For example, an object with only ImageBase64 and URL leaves 0xfffffffd, not 0xfffffff8,
        // so passengerID is left at its null default by the reflective call.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters present, call the primary constructor.
            ContactLessQRCode(
                imageBase640,
                passengerID0,
                uRL0
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ContactLessQRCode> = this.cachedConstructor ?:
            ContactLessQRCode::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it } // Invoke the synthetic constructor.
            localConstructor.newInstance(
                imageBase640,
                passengerID0,
                uRL0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactLessQRCode?) {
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
     * 39 is the character count of the label that follows.
     */
    override fun toString(): String =
        HashCombiner.sizedString(39, "GeneratedJsonAdapter(ContactLessQRCode)", "toString(...)")
}
