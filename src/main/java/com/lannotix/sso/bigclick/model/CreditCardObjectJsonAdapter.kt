/*
 * Turns JSON into CreditCardObject and back with Moshi's streaming reader and writer. fromJson
 * matches keys against a fixed name list and clears one mask bit per string field seen. That mask
 * then selects either the primary constructor or a reflective defaults constructor, which is
 * cached after its first lookup. id lies outside the constructor, so it is set on the built
 * instance afterwards.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditCardObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditCardObject>() {
    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardBrand",
        "customerID", "embossName", "expiryDate", "lastUpdateTMS", "maskPan", "pan", "virtualNo",
        "id")

    /**
     * One nullable adapter serves all eight string fields; an explicit JSON null yields a null
     * property and still counts as present.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "cardBrand")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Volatile so a cached constructor is visible across threads; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<CreditCardObject>? = null

    override fun fromJson(reader: JsonReader): CreditCardObject {
        var id_: Int? = null
        var cardBrand: String? = null
        var customerID: String? = null
        var embossName: String? = null
        var expiryDate: String? = null
        var lastUpdateTMS: String? = null
        var maskPan: String? = null
        var pan: String? = null
        var virtualNo: String? = null
        // All bits start set; each string key found clears its bit, from bit 0 for cardBrand
        // through bit 7 for virtualNo.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardBrand = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    customerID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    embossName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    expiryDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    lastUpdateTMS = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    maskPan = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    pan = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    virtualNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                // id is not a constructor parameter and has no mask bit; its value is held here
                // and assigned after construction.
                8 -> id_ = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Keys not in options give -1; their name and whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all eight string keys appeared (bits 0 to 7 cleared), so the primary
        // constructor receives every value as read.
        val instance = if (mask0 == 0xFFFFFF00.toInt()) {
            CreditCardObject(cardBrand, customerID,
                embossName, expiryDate, lastUpdateTMS, maskPan, pan, virtualNo)
        } else {
            // Some fields were absent: let the synthetic defaults constructor fill them in
            val localConstructor = constructorCache
                ?: CreditCardObject::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorCache = it
                }
            // Set bits in mask0 tell the defaults constructor which arguments to replace with
            // their defaults. For example, if only cardBrand and pan arrive, bits 0 and 6 are
            // clear, mask0 is 0xFFFFFFBE, and the other six fields take null. The trailing null
            // fills the marker parameter.
            localConstructor.newInstance(cardBrand, customerID,
                embossName, expiryDate, lastUpdateTMS, maskPan, pan, virtualNo, mask0, null)
        }
        instance.apply {
        // Keeps the class's default of 1 when the JSON had no id key.
        id = id_ ?: id
        }
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: CreditCardObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardBrand")
        stringAdapter.toJson(writer, value_.cardBrand)
        writer.name("customerID")
        stringAdapter.toJson(writer, value_.customerID)
        writer.name("embossName")
        stringAdapter.toJson(writer, value_.embossName)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value_.expiryDate)
        writer.name("lastUpdateTMS")
        stringAdapter.toJson(writer, value_.lastUpdateTMS)
        writer.name("maskPan")
        stringAdapter.toJson(writer, value_.maskPan)
        writer.name("pan")
        stringAdapter.toJson(writer, value_.pan)
        writer.name("virtualNo")
        stringAdapter.toJson(writer, value_.virtualNo)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the result: 21 characters of prefix, 16 of class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CreditCardObject")
        append(')')
    }
}
