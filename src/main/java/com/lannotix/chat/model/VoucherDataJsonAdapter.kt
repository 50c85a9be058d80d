/*
 * Reads and writes VoucherData as a JSON object with Moshi. fromJson matches each name against a
 * fixed options table and passes known values to one of three shared adapters. It also tracks in a
 * bit mask which of the seven fields appeared. If all seven appeared it calls the plain
 * constructor; otherwise it calls, through reflection, the constructor that also takes the mask,
 * caching it in constructorRef. toJson writes the same seven names back.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoucherDataJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherData>() {
    @Volatile
    private var constructorRef: Constructor<VoucherData>? = null

    /**
     * The position of each name is the index selectName returns, so reordering this list would
     * send values to the wrong branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("availableAmount", "currencyCode", "expiration", "reference", "status", "type", "voucherIssuanceKey")

    /**
     * Uses the boxed Float type, so a JSON null gives a null availableAmount instead of an error.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "availableAmount")

    /**
     * One String adapter serves all five string fields; currencyCode is only the field name passed
     * to the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currencyCode")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    override fun fromJson(reader: JsonReader): VoucherData {
        var availableAmount: Float? = null
        var currencyCode: String? = null
        var expiration: String? = null
        var reference: String? = null
        var status: Int? = null
        var type: String? = null
        var voucherIssuanceKey: String? = null
        // Starts with every bit set, and each branch clears one bit, from bit 0 for
        // availableAmount to bit 6 for voucherIssuanceKey. A set low bit therefore means that name
        // never appeared, while an explicit JSON null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    availableAmount = floatAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    expiration = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    reference = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    status = integerAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    voucherIssuanceKey = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has all seven low bits cleared, so every name was seen, even if some values
        // were null.
        if (mask == 0xffffff80.toInt()) {
            return VoucherData(
                availableAmount = availableAmount,
                currencyCode = currencyCode,
                expiration = expiration,
                reference = reference,
                status = status,
                type = type,
                voucherIssuanceKey = voucherIssuanceKey,
            )
        } else {
            // Some names were missing. For example, JSON with only availableAmount and status
            // leaves mask at 0xffffffee, with bits 1, 2, 3, 5 and 6 still set. Kotlin's defaults
            // constructor then uses the declared defaults for those five parameters.
            @Suppress("UNCHECKED_CAST")
            constructorRef =
                if (constructorRef == null) {
                    // The signature is the seven property types, then the Int mask and Moshi's
                    // marker type; the lookup throws if no such constructor exists.
                    VoucherData::class.java.getDeclaredConstructor(
                        Float::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                } else {
                    constructorRef!!
                }
            // Passing the mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker slot.
            return constructorRef!!.newInstance(
                availableAmount,
                currencyCode,
                expiration,
                reference,
                status,
                type,
                voucherIssuanceKey,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VoucherData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableAmount")
        floatAdapter.toJson(writer, value.availableAmount)
        writer.name("currencyCode")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("expiration")
        stringAdapter.toJson(writer, value.expiration)
        writer.name("reference")
        stringAdapter.toJson(writer, value.reference)
        writer.name("status")
        integerAdapter.toJson(writer, value.status)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("voucherIssuanceKey")
        stringAdapter.toJson(writer, value.voucherIssuanceKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoucherData)"
}
