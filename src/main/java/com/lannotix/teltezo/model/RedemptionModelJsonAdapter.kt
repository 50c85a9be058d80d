/*
 * Converts RedemptionModel to and from a JSON object with one known key, "promoCode", whose value
 * is handled by the GetRedemptionResponse adapter from Moshi. fromJson clears bit 0 of a mask when
 * it reads the key. If the key is present it calls the constructor directly; if not, the cached
 * default-argument constructor supplies the declared default. Other keys are skipped.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedemptionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedemptionModel>() {
    /**
     * Matched exactly, so the camelCase spelling must agree with the JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promoCode")

    private val promoCodeAdapter: JsonAdapter<GetRedemptionResponse?> =
        moshi.adapter(GetRedemptionResponse::class.java, emptySet(), "promoCode")

    @Volatile
    private var cachedConstructor: Constructor<RedemptionModel>? = null

    override fun fromJson(reader: JsonReader): RedemptionModel {
        var promoCode: GetRedemptionResponse? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    promoCode = promoCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when "promoCode" was present; a null value still counts as present and is
        // passed through as null.
        if (mask0 == 0xfffffffe.toInt()) {
            return RedemptionModel(
                promoCode = promoCode
            )
        } else {
            val localConstructor: Constructor<RedemptionModel> = this.cachedConstructor ?:
            RedemptionModel::class.java.getDeclaredConstructor(GetRedemptionResponse::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Here mask0 is -1, which tells the constructor to default promoCode; the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                promoCode,
                mask0,
                null
            )
        }
    }

    /**
     * Throws for a null value; use nullSafe to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RedemptionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promoCode")
        promoCodeAdapter.toJson(writer, value.promoCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RedemptionModel)"
    }
}
