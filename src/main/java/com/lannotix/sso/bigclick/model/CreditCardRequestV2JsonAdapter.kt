/*
 * Converts CreditCardRequestV2 to and from JSON. Keys are matched by position in a name list, and
 * each of the three fields found clears its mask bit. The mask then decides between the primary
 * constructor and a cached reflective defaults constructor. The nested userDetails value is read
 * and written by whatever adapter Moshi supplies for UserDetails.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditCardRequestV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditCardRequestV2>() {
    /**
     * This order fixes the indices 0 to 2 used in the when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardInfo", "platform",
        "userDetails")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "cardInfo")

    /**
     * Nested object reading and writing go through the adapter Moshi resolves for UserDetails.
     */
    private val userDetailsAdapter: JsonAdapter<UserDetails?> =
        moshi.adapter<UserDetails?>(UserDetails::class.java, emptySet(), "userDetails")

    @Volatile
    private var constructorCache: Constructor<CreditCardRequestV2>? = null

    override fun fromJson(reader: JsonReader): CreditCardRequestV2 {
        var cardInfo: String? = null
        var platform: String? = null
        var userDetails: UserDetails? = null
        // Bits 0, 1 and 2 stand for cardInfo, platform and userDetails; each starts set and is
        // cleared when its key appears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    platform = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    userDetails = userDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with the low three bits cleared, meaning all three keys appeared, even
        // if some of them held JSON null.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return CreditCardRequestV2(cardInfo, platform, userDetails)
        }
        // Some fields were absent: let the synthetic defaults constructor fill them in
        val localConstructor: Constructor<CreditCardRequestV2> = constructorCache ?:
        CreditCardRequestV2::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            UserDetails::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorCache = it }
        // For example, with only platform present, mask0 is 0xFFFFFFFD, so cardInfo and
        // userDetails take their null defaults; the final null fills the marker slot.
        return localConstructor.newInstance(cardInfo, platform, userDetails, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CreditCardRequestV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardInfo")
        stringAdapter.toJson(writer, value_.cardInfo)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("userDetails")
        userDetailsAdapter.toJson(writer, value_.userDetails)
        writer.endObject()
    }

    /**
     * 41 is the exact result length: 21 for the prefix, 19 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CreditCardRequestV2")
        append(')')
    }
}
