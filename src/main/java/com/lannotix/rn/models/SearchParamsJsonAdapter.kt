/*
 * Converts SearchParams to and from JSON with Moshi, accepting keys in any order and skipping
 * unknown ones. fromJson records in a bitmask which of the eleven keys it saw. If it saw all of
 * them, it calls the primary constructor. Otherwise it reflectively calls the Kotlin defaults
 * constructor, so missing properties take their declared defaults. toJson writes a name for each
 * of the eleven properties in a fixed order, using the same names fromJson accepts.
 */
package com.lannotix.rn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchParams>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tripType",
            "promocode", "from", "to", "departDate", "adult", "infant", "returnDate", "child",
            "youngAdult", "isBigLoyaltyRedemptionEnabled")

    /**
     * One nullable String adapter is shared by all six string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "tripType")

    /**
     * Shared by the four count properties; fromJson treats a null result from it as an error
     * rather than falling back to 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "adult")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isBigLoyaltyRedemptionEnabled")

    @Volatile
    private var constructorRef: Constructor<SearchParams>? = null

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter").append('(').append("SearchParams").append(')')
    }

    /**
     * Reads one JSON object. Properties absent from the JSON keep their declared defaults, while a
     * present property overwrites its local variable and clears its bit in mask0.
     */
    public override fun fromJson(reader: JsonReader): SearchParams {
        var tripType: String? = null
        // All 32 bits start set, and bit n is cleared when the property at options index n is
        // read; a bit still set later tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1
        var promocode: String? = null
        var from: String? = null
        var to: String? = null
        var departDate: String? = null
        var adult: Int = 0
        var infant: Int = 0
        var returnDate: String? = null
        var child: Int = 0
        var youngAdult: Int = 0
        var isBigLoyaltyRedemptionEnabled: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options, so both the name and its
                    // whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tripType = stringAdapter.fromJson(reader)
                    // Each branch clears one bit; reading only tripType and adult leaves mask0 at
                    // 0xffffffde.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    promocode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    from = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    to = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    departDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null is not accepted for a count; the property name and the reader's
                    // path go into the thrown exception.
                    adult = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adult", "adult", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    infant = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infant", "infant", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    returnDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    child = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("child", "child", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    youngAdult = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youngAdult", "youngAdult",
                            reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isBigLoyaltyRedemptionEnabled =
                            booleanAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("isBigLoyaltyRedemptionEnabled",
                                            "isBigLoyaltyRedemptionEnabled", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 means bits 0 through 10 are all clear, so each of the eleven keys was read
        // and no default is needed.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchParams(
                    tripType = tripType,
                    promocode = promocode,
                    from = from,
                    to = to,
                    departDate = departDate,
                    adult = adult,
                    infant = infant,
                    returnDate = returnDate,
                    child = child,
                    youngAdult = youngAdult,
                    isBigLoyaltyRedemptionEnabled = isBigLoyaltyRedemptionEnabled
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchParams> = this.constructorRef ?:
            SearchParams::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the synthetic constructor's layout: the eleven values, then mask0
            // whose set bits select defaults, then null for the marker parameter. For example,
            // with mask0 at 0xffffffde, tripType and adult come from the JSON and the other nine
            // properties use their defaults.
            return localConstructor.newInstance(tripType, promocode, from, to, departDate, adult, infant,
                    returnDate, child, youngAdult, isBigLoyaltyRedemptionEnabled, mask0, null)
        }
    }

    /**
     * Writes the properties in declaration order under the names in options, so departDate and
     * returnDate come out under the names that fromJson reads back.
     */
    public override fun toJson(writer: JsonWriter, value_: SearchParams?) {
        if (value_ == null) {
            // A null value is refused here; a nullable value needs the nullSafe wrapper that the
            // message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tripType")
        stringAdapter.toJson(writer, value_.tripType)
        writer.name("promocode")
        stringAdapter.toJson(writer, value_.promocode)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("departDate")
        stringAdapter.toJson(writer, value_.departDate)
        writer.name("adult")
        intAdapter.toJson(writer, value_.adult)
        writer.name("infant")
        intAdapter.toJson(writer, value_.infant)
        writer.name("returnDate")
        stringAdapter.toJson(writer, value_.returnDate)
        writer.name("child")
        intAdapter.toJson(writer, value_.child)
        writer.name("youngAdult")
        intAdapter.toJson(writer, value_.youngAdult)
        writer.name("isBigLoyaltyRedemptionEnabled")
        booleanAdapter.toJson(writer, value_.isBigLoyaltyRedemptionEnabled)
        writer.endObject()
    }
}
