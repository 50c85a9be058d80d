/*
 * Reads and writes BigMemberSearchResponse with Moshi, matching the four field names through a
 * prepared Options table. fromJson records which fields appeared in a bit mask. When all four were
 * read, it calls the constructor directly; otherwise it reflectively calls the cached
 * default-arguments constructor. toJson writes all four names, nulls included.
 */
package com.lannotix.sso.account.valleLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BigMemberSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BigMemberSearchResponse>() {
    /**
     * The indices 0 to 3 are what selectName returns in fromJson, so this order must match the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "loyaltyId",
        "loyaltyTier",
        "navitaireCustomerNumber",
        "username"
    )

    /**
     * One nullable string adapter serves all four fields; the last argument only names a field for
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "loyaltyId"
    )

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorCache: Constructor<BigMemberSearchResponse>? = null

    override fun fromJson(reader: JsonReader): BigMemberSearchResponse {
        var loyaltyId: String? = null
        var loyaltyTier: String? = null
        var navitaireCustomerNumber: String? = null
        var username: String? = null

        // All bits start set, and each field read clears its bit (1, 2, 4, 8); reading all four
        // leaves -1 with its low four bits cleared, which is -16.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { loyaltyId = stringAdapter.fromJson(reader);mask0 = mask0 and 1.inv() }
                1 -> { loyaltyTier = stringAdapter.fromJson(reader);mask0 = mask0 and 2.inv() }
                2 -> {navitaireCustomerNumber = stringAdapter.fromJson(reader);mask0 = mask0 and 4.inv()}
                3 -> {username = stringAdapter.fromJson(reader);mask0 = mask0 and 8.inv()}
                -1 -> {// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only loyaltyId was read, mask0 is -2, so bits 2, 4 and 8 stay set and the
        // default-arguments constructor uses defaults for the other three fields.
        return if (mask0 == -16) {
            BigMemberSearchResponse(
                loyaltyId, loyaltyTier, navitaireCustomerNumber = navitaireCustomerNumber, username = username
            )
        } else {
            val localConstructor: Constructor<BigMemberSearchResponse> =
                constructorCache ?: BigMemberSearchResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
            // The trailing null fills the constructor's marker parameter.
            localConstructor.newInstance(
                loyaltyId,
                loyaltyTier,
                 navitaireCustomerNumber,
                username,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BigMemberSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("loyaltyId")
        stringAdapter.toJson(writer, value_.loyaltyId)
        writer.name("loyaltyTier")
        stringAdapter.toJson(writer, value_.loyaltyTier)
        writer.name("navitaireCustomerNumber")
        stringAdapter.toJson(writer, value_.navitaireCustomerNumber)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BigMemberSearchResponse)"
    }
}
