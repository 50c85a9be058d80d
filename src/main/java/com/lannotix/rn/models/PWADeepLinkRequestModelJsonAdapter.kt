/*
 * Converts PWADeepLinkRequestModel to and from JSON for Moshi, tying each JSON key to one
 * constructor parameter. fromJson matches keys against a fixed options table and clears one bit in
 * a mask for each optional property it reads. It then builds the model either directly, when every
 * optional key was present, or reflectively through Kotlin's default-arguments constructor, so
 * absent properties get their declared defaults. toJson writes all sixteen properties back under
 * the same keys. The reflective constructor is looked up on first need and kept in a field shared
 * by later calls.
 */
package com.lannotix.rn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PWADeepLinkRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PWADeepLinkRequestModel>() {
    /**
     * The position of each key here is the index selectName returns, and the when branches in
     * fromJson depend on it, so reordering or inserting keys requires renumbering those branches
     * and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("culture_code",
        "depart", "arrival", "departdate", "returndate", "totaladult", "totalchild",
        "totalinfant", "totalyoungAdult", "currency", "triptype", "sort", "promo",
        "params", "page", "isBigLoyaltyRedemptionEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(),  "cultureCode")

    /**
     * One nullable adapter serves all nine optional String properties, so a JSON null simply
     * stores null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "depart")

    /**
     * This adapter is declared non-null, but fromJson still checks its result and rejects a JSON
     * null for any of the four counts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalAdult")

    private val paramsAdapter: JsonAdapter<PWADeepLinkParamModel?> =
        moshi.adapter(PWADeepLinkParamModel::class.java, emptySet(),
        "params")

    /**
     * javaObjectType asks for boxed Boolean, so a JSON null can be read and written for this
     * optional flag.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBigLoyaltyRedemptionEnabled")

    @Volatile
    private var constructor: Constructor<PWADeepLinkRequestModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PWADeepLinkRequestModel)"

    override fun fromJson(reader: JsonReader): PWADeepLinkRequestModel {
        var cultureCode: String? = null
        var depart: String? = null
        var arrival: String? = null
        var departDate: String? = null
        var returnDate: String? = null
        // The counts start at 0, and their branches throw on null, so the !! in the
        // direct-construction path cannot fail.
        var totalAdult: Int? = 0
        var totalChild: Int? = 0
        var totalInfant: Int? = 0
        var totalYoungAdult: Int? = 0
        var currency: String? = null
        var tripType: String? = null
        var sort: String? = null
        var promo: String? = null
        var params: PWADeepLinkParamModel? = null
        var page: String? = null
        var isBigLoyaltyRedemptionEnabled: Boolean? = null
        // All bits start set. Each optional property read clears bit n for parameter position n,
        // from bit 1 for depart up to bit 15 for isBigLoyaltyRedemptionEnabled, and a bit still
        // set later means "use the default".
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cultureCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while a missing culture_code key is
                    // caught only when the model is constructed.
                    if (cultureCode == null) {
                        throw Util.unexpectedNull("cultureCode", "culture_code", reader)
                    }
                }
                1 -> {
                    depart = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit happens even when the value read is null, so an explicit
                    // null overrides the default rather than falling back to it.
                    mask = mask and 2.inv()
                }
                2 -> {
                    arrival = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    departDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    returnDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    totalAdult = intAdapter.fromJson(reader)
                    if (totalAdult == null) {
                        throw Util.unexpectedNull("totalAdult", "totaladult", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    totalChild = intAdapter.fromJson(reader)
                    if (totalChild == null) {
                        throw Util.unexpectedNull("totalChild", "totalchild", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    totalInfant = intAdapter.fromJson(reader)
                    if (totalInfant == null) {
                        throw Util.unexpectedNull("totalInfant", "totalinfant", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    totalYoungAdult = intAdapter.fromJson(reader)
                    if (totalYoungAdult == null) {
                        throw Util.unexpectedNull("totalYoungAdult", "totalyoungAdult", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    tripType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    sort = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    promo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    params = paramsAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    page = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    isBigLoyaltyRedemptionEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 for names not in options, and the name and its whole
                    // value, including nested objects, must both be consumed to keep the reader
                    // aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were read, so the primary constructor can be used
        if (mask == -65535) {
            // Clearing bits 1 to 15 removes 65534 from -1, giving -65535, so this path runs only
            // when every optional key appeared. cultureCode can still be null here if its key was
            // absent, which raises a missing-property error.
            return PWADeepLinkRequestModel(cultureCode = cultureCode
                ?: throw Util.missingProperty("cultureCode", "culture_code", reader),
                depart, arrival, departDate, returnDate, totalAdult!!, totalChild!!, totalInfant!!, totalYoungAdult!!,
                currency, tripType, sort, promo, params, page, isBigLoyaltyRedemptionEnabled)
        } else {
            // For example, JSON with only culture_code and depart leaves mask at -3. Bits 2 to 15
            // stay set, so arrival through isBigLoyaltyRedemptionEnabled take their declared
            // defaults. The parameter list matches the synthetic constructor: the sixteen property
            // types, then the int mask and the DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PWADeepLinkRequestModel> =
                this.constructor ?: PWADeepLinkRequestModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PWADeepLinkParamModel::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            // Values passed for unread properties are placeholders that the constructor replaces
            // with defaults because their mask bits are set. The final null fills the marker
            // parameter.
            return localConstructor.newInstance(cultureCode
                ?: throw Util.missingProperty("cultureCode", "culture_code", reader), depart,
                arrival, departDate, returnDate, totalAdult, totalChild, totalInfant, totalYoungAdult,
                currency, tripType, sort, promo, params, page, isBigLoyaltyRedemptionEnabled, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PWADeepLinkRequestModel?) {
        // This adapter itself does not accept a null model. A nullable field of this type needs
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in declaration order, including properties whose value is null or
        // still at its default.
        writer.beginObject()
        writer.name("culture_code")
        stringAdapter.toJson(writer, value.cultureCode)
        writer.name("depart")
        nullableStringAdapter.toJson(writer, value.depart)
        writer.name("arrival")
        nullableStringAdapter.toJson(writer, value.arrival)
        writer.name("departdate")
        nullableStringAdapter.toJson(writer, value.departDate)
        writer.name("returndate")
        nullableStringAdapter.toJson(writer, value.returnDate)
        writer.name("totaladult")
        intAdapter.toJson(writer, value.totalAdult)
        writer.name("totalchild")
        intAdapter.toJson(writer, value.totalChild)
        writer.name("totalinfant")
        intAdapter.toJson(writer, value.totalInfant)
        writer.name("totalyoungAdult")
        intAdapter.toJson(writer, value.totalYoungAdult)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("triptype")
        nullableStringAdapter.toJson(writer, value.tripType)
        writer.name("sort")
        nullableStringAdapter.toJson(writer, value.sort)
        writer.name("promo")
        nullableStringAdapter.toJson(writer, value.promo)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.name("page")
        nullableStringAdapter.toJson(writer, value.page)
        writer.name("isBigLoyaltyRedemptionEnabled")
        booleanAdapter.toJson(writer, value.isBigLoyaltyRedemptionEnabled)
        writer.endObject()
    }

}
