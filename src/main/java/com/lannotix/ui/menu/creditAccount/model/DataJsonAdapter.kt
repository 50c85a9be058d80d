/*
 * Converts Data to and from a JSON object with the keys available_credits, currency_code and
 * big_member_id, all read and written through one shared Moshi string adapter. fromJson records in
 * a bit mask which keys appeared. The mask then picks between the plain constructor and a
 * reflectively found default-arguments constructor, which is cached in constructorRef after first
 * use. toJson writes the three keys in a fixed order and rejects a null value.
 */
package com.lannotix.ui.menu.creditAccount.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * selectName returns an index into this list, so the order here must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("available_credits",
        "currency_code", "big_member_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "availableCredits")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; two threads racing
     * may each do the lookup, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Data)"

    override fun fromJson(reader: JsonReader): Data {
        var availableCredits: String? = null
        var currencyCode: String? = null
        var bigMemberId: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, so the later value wins and its bit is
            // simply cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    availableCredits = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    bigMemberId = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 leaves 7.inv(), which is -8, so the plain constructor
        // is used only when all three keys were present.
        if (mask == -8) {
            return Data(
                availableCredits = availableCredits,
                currencyCode = currencyCode,
                bigMemberId = bigMemberId
            )
        }
        // Missing properties take their defaults through the synthetic default-arguments constructor.
        val constructor = this.constructorRef ?: Data::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments were supplied, and the trailing null
        // fills the marker parameter; for example, a missing currency_code leaves only bit 2 set,
        // giving -1 and 5.inv() = -6.
        return constructor.newInstance(availableCredits, currencyCode, bigMemberId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available_credits")
        stringAdapter.toJson(writer, value_.availableCredits)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("big_member_id")
        stringAdapter.toJson(writer, value_.bigMemberId)
        writer.endObject()
    }
}
