/*
 * Converts CreditCardRequest to and from JSON with Moshi. fromJson reads the known keys into
 * locals and records in a bitmask which keys it saw. When all seven keys were seen it calls the
 * primary constructor; otherwise it calls a cached synthetic defaults constructor. toJson writes
 * the seven properties in a fixed order and skips userId.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("LocalVariableName")
internal class CreditCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardRequest>() {

    /**
     * selectName returns the index of the matched name, and index i pairs with bit i of the mask,
     * so this order must match the when branches and masks in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionIndicator", "cardBrand", "embossName", "expiryDate", "lastUpdateTMS", "pan", "virtualNo")

    /**
     * One nullable String adapter serves all seven properties, since each is a String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionIndicator")

    /**
     * Volatile, so a constructor cached by one thread is visible to others; two concurrent first
     * calls may both look it up and both get the same constructor.
     */
    @Volatile
    private var constructor: Constructor<CreditCardRequest>? = null

    override fun fromJson(reader: JsonReader): CreditCardRequest {
        var actionIndicator: String? = null
        var cardBrand: String? = null
        var embossName: String? = null
        var expiryDate: String? = null
        var lastUpdateTMS: String? = null
        var pan: String? = null
        var virtualNo: String? = null
        // Bits still set in the mask mark properties left at their defaults; userId is never read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value and clears a bit that is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    actionIndicator = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so a key present with
                    // null and a missing key differ only in the mask.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cardBrand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    embossName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    expiryDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    lastUpdateTMS = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    pan = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    virtualNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has bits 0 to 6 cleared, meaning all seven keys were read; userId has no bit
        // cleared and takes its default through this call.
        if (mask0 == 0xffffff80.toInt()) {
            return CreditCardRequest(
                actionIndicator = actionIndicator,
                cardBrand = cardBrand,
                embossName = embossName,
                expiryDate = expiryDate,
                lastUpdateTMS = lastUpdateTMS,
                pan = pan,
                virtualNo = virtualNo
            )
        } else {
            // Example: JSON holding only pan clears bit 5, giving 0xffffffdf, so the six missing
            // properties and userId take their defaults. The signature looked up is eight Strings,
            // the int mask and the default marker.
            val localConstructor: Constructor<CreditCardRequest> = this.constructor
                ?: CreditCardRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // The null after virtualNo fills the userId slot, and the trailing null is the marker
            // argument.
            return localConstructor.newInstance(
                actionIndicator,
                cardBrand,
                embossName,
                expiryDate,
                lastUpdateTMS,
                pan,
                virtualNo,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreditCardRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; the writer's serializeNulls setting
        // decides whether a null pair appears.
        writer.beginObject()
        writer.name("actionIndicator")
        nullableStringAdapter.toJson(writer, value_.actionIndicator)
        writer.name("cardBrand")
        nullableStringAdapter.toJson(writer, value_.cardBrand)
        writer.name("embossName")
        nullableStringAdapter.toJson(writer, value_.embossName)
        writer.name("expiryDate")
        nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.name("lastUpdateTMS")
        nullableStringAdapter.toJson(writer, value_.lastUpdateTMS)
        writer.name("pan")
        nullableStringAdapter.toJson(writer, value_.pan)
        writer.name("virtualNo")
        nullableStringAdapter.toJson(writer, value_.virtualNo)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(CreditCardRequest)") }
}
