/*
 * Converts PassOffer to and from a seven-key JSON object through Moshi adapters for the Int id,
 * the Offer value and the five strings. fromJson reads each known key into a local and clears that
 * key's bit in a mask. If every key was seen it calls the plain constructor; otherwise it calls a
 * reflected constructor that receives the mask, so absent keys take their defaults. toJson writes
 * all seven keys in a fixed order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassOfferJsonAdapter(moshi: Moshi) : JsonAdapter<PassOffer>() {
    /**
     * Indices 0 to 6 follow this order and are the cases in fromJson, so a new key needs a
     * matching case, mask bit and constructor argument.
     */
    private val options = JsonReader.Options.of(
        "id", "offer", "description", "travel_period_start_at", "travel_period_end_at",
        "booking_period_start_at",
        "category"
    )
    private val idAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")
    /**
     * The JSON key offer maps to the name property on both read and write.
     */
    private val offerAdapter = moshi.adapter<Offer?>(Offer::class.java, emptySet(), "name")
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "description"
    )

    /**
     * Looked up on the first fromJson that misses a key; racing first calls may each store one,
     * and either works.
     */
    @Volatile
    private var constructorRef: Constructor<PassOffer>? = null

    public override fun fromJson(reader: JsonReader): PassOffer {
        var id: Int? = null
        var name: Offer? = null
        var description: String? = null
        var travelPeriodStartAt: String? = null
        var travelPeriodEndAt: String? = null
        var bookingPeriodStartAt: String? = null
        var category: String? = null
        // Bit n stands for option n. Starting at -1 sets every bit and each case clears its own,
        // so bits left set mark absent keys. A repeated key overwrites the earlier value.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                    // -2 clears bit 0, and later cases clear bits 1 to 6 with -3 through -65. A
                    // JSON null still clears the bit, so null replaces the default.
                    mask = mask and -2
                }

                1 -> {
                    name = offerAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    travelPeriodStartAt = stringAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    travelPeriodEndAt = stringAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    bookingPeriodStartAt = stringAdapter.fromJson(reader)
                    mask = mask and -33
                }

                6 -> {
                    category = stringAdapter.fromJson(reader)
                    mask = mask and -65
                }

                else -> {}
            }
        }
        reader.endObject()
        // -128 means bits 0 to 6 are all clear. With only description missing, bit 2 stays set and
        // mask is -124, which takes the reflective path.
        if (mask == -128) {
            // All parameters are present
            return PassOffer(
                id,
                name,
                description,
                travelPeriodStartAt,
                travelPeriodEndAt,
                bookingPeriodStartAt,
                category
            )
        } else {
            // This is Kotlin's default-argument constructor form: set mask bits pick the
            // parameters that are replaced by defaults, and the marker argument is passed as null.
            val localConstructor = constructorRef ?: PassOffer::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Offer::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                id,
                name,
                description,
                travelPeriodStartAt,
                travelPeriodEndAt,
                bookingPeriodStartAt,
                category,
                mask,
                null
            )
        }
    }

    @Suppress("UNREACHABLE_CODE")
    public override fun toJson(writer: JsonWriter, value_: PassOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null values are still handed to the writer; whether their keys appear depends on its
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.name("offer")
        offerAdapter.toJson(writer, value_.name)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("travel_period_start_at")
        stringAdapter.toJson(writer, value_.travelPeriodStartAt)

        writer.name("travel_period_end_at")
        stringAdapter.toJson(writer, value_.travelPeriodEndAt)

        writer.name("booking_period_start_at")
        stringAdapter.toJson(writer, value_.bookingPeriodStartAt)

        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter")
            append('(')
            append("PassOffer")
            append(')')
        }
    }
}
