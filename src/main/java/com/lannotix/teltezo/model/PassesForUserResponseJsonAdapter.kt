/*
 * Converts PassesForUserResponse objects to and from a JSON object with fourteen snake_case keys.
 * fromJson reads the object once, keeping each known key's value in a local and clearing that
 * key's bit in mask0. It then picks a constructor: the plain one when every key appeared, or else
 * a Kotlin default-argument constructor, found by reflection, that fills the missing fields with
 * their declared defaults. Child adapters come from the Moshi instance at construction, and fields
 * of the same type share one adapter.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassesForUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PassesForUserResponse>() {
    /**
     * Order matters: selectName returns a key's position in this list, and that position picks the
     * case in fromJson and the bit in mask0, so "id" is 0 with bit 0x1 and "selected" is 13 with
     * bit 0x2000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pass_id", "pass_title",
        "pass_slug", "has_name_changed", "pass_subtitle", "pass_valid_until", "expiry_date",
        "has_flight_redemption", "status", "pass_image", "pass_offers", "referral_coupons",
        "selected")

    /**
     * Serves both id and pass_id as nullable boxed integers.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "id")

    /**
     * Shared by every String field: title, slug, subtitle, valid-until, expiry date and status.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "passTitle")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasNameChanged")

    private val passImageAdapter: JsonAdapter<PassImage?> = moshi.adapter(PassImage::class.java,
        emptySet(), "passImage")

    private val passOffersAdapter: JsonAdapter<List<PassOffer>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PassOffer::class.java),
        emptySet(), "passOffers")

    private val referralCouponsAdapter: JsonAdapter<List<ReferralCoupons>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ReferralCoupons::class.java), emptySet(), "referralCoupons")

    /**
     * Declared non-null, so fromJson rejects a JSON null for "selected" instead of storing it.
     */
    private val selectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "selected")

    /**
     * Looked up on the first object that lacks a key, then reused; volatile so other threads see
     * the stored constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<PassesForUserResponse>? = null

    override fun fromJson(reader: JsonReader): PassesForUserResponse {
        var id: Int? = null
        var passId: Int? = null
        var passTitle: String? = null
        var slug: String? = null
        var hasNameChanged: Boolean? = null
        var passSubtitle: String? = null
        var passValidUntil: String? = null
        var expiryDate: String? = null
        var hasFlightRedemption: Boolean? = null
        var status: String? = null
        var passImage: PassImage? = null
        var passOffers: List<PassOffer>? = null
        var referralCoupons: List<ReferralCoupons>? = null
        // Starts at false so it holds a value when the key is absent; bit 13 stays set in that
        // case, so the constructor uses the declared default instead.
        var selected: Boolean? = false
        // All bits start set; a set bit among the low 14 means that key was not seen. A duplicate
        // key overwrites the earlier value, and its bit stays cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any key not in options.
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }

                1 -> {
                    passId = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }

                2 -> {
                    passTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }

                3 -> {
                    slug = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000008.inv()
                }

                4 -> {
                    hasNameChanged = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000010.inv()
                }

                5 -> {
                    passSubtitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000020.inv()
                }

                6 -> {
                    passValidUntil = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000040.inv()
                }

                7 -> {
                    expiryDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000080.inv()
                }

                8 -> {
                    hasFlightRedemption = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000100.inv()
                }

                9 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000200.inv()
                }

                10 -> {
                    passImage = passImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000400.inv()
                }

                11 -> {
                    passOffers = passOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000800.inv()
                }

                12 -> {
                    referralCoupons = referralCouponsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001000.inv()
                }

                13 -> {
                    selected = selectedAdapter.fromJson(reader)
                    // fromJson can still return null for a JSON null, so this check enforces the
                    // non-null field.
                    if (selected == null) {
                        throw Util.unexpectedNull("selected", "selected", reader)
                    }
                    mask0 = mask0 and 0x0002000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 is -1 with the low 14 bits cleared, so this holds only when all fourteen keys
        // appeared; selected!! cannot fail because case 13 rejected null.
        if (mask0 == 0xffffc000.toInt()) {
            return PassesForUserResponse(
                id = id,
                passId = passId,
                passTitle = passTitle,
                slug = slug,
                hasNameChanged = hasNameChanged,
                passSubtitle = passSubtitle,
                passValidUntil = passValidUntil,
                expiryDate = expiryDate,
                hasFlightRedemption = hasFlightRedemption,
                status = status,
                passImage = passImage,
                passOffers = passOffers,
                referralCoupons = referralCoupons,
                selected = selected!!
            )
        } else {
            // The parameters are the fourteen field types, then an Int mask and a marker. Example:
            // {"id":5,"selected":true} leaves mask0 = 0xffffdffe, so bits 1 to 12 make the
            // constructor use defaults for pass_id through referral_coupons.
            val localConstructor: Constructor<PassesForUserResponse> = this.cachedConstructor ?:
            PassesForUserResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java,
                PassImage::class.java, List::class.java, List::class.java,
                Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                id,
                passId,
                passTitle,
                slug,
                hasNameChanged,
                passSubtitle,
                passValidUntil,
                expiryDate,
                hasFlightRedemption,
                status,
                passImage,
                passOffers,
                referralCoupons,
                selected,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; callers wrap the adapter with nullSafe
     * for that.
     */
    override fun toJson(writer: JsonWriter, value: PassesForUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are written in options order; whether a null field's name and value
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("pass_id")
        idAdapter.toJson(writer, value.passId)
        writer.name("pass_title")
        stringAdapter.toJson(writer, value.passTitle)
        writer.name("pass_slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("has_name_changed")
        booleanAdapter.toJson(writer, value.hasNameChanged)
        writer.name("pass_subtitle")
        stringAdapter.toJson(writer, value.passSubtitle)
        writer.name("pass_valid_until")
        stringAdapter.toJson(writer, value.passValidUntil)
        writer.name("expiry_date")
        stringAdapter.toJson(writer, value.expiryDate)
        writer.name("has_flight_redemption")
        booleanAdapter.toJson(writer, value.hasFlightRedemption)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("pass_image")
        passImageAdapter.toJson(writer, value.passImage)
        writer.name("pass_offers")
        passOffersAdapter.toJson(writer, value.passOffers)
        writer.name("referral_coupons")
        referralCouponsAdapter.toJson(writer, value.referralCoupons)
        writer.name("selected")
        selectedAdapter.toJson(writer, value.selected)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PassesForUserResponse)"
    }
}
