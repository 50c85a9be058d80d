/*
 * Converts PassOffers to and from a JSON object with the keys id and offer. fromJson records which
 * keys were read in a mask. It uses the plain constructor when both keys appear, otherwise a
 * cached reflected constructor that fills the missing ones with their defaults. toJson writes both
 * keys in order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassOffersJsonAdapter(moshi: Moshi) : JsonAdapter<PassOffers>() {
    private val options = JsonReader.Options.of("id", "offer")
    private val idAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")
    private val offerAdapter = moshi.adapter<Offer?>(Offer::class.java, emptySet(), "offer")

    @Volatile
    private var constructorRef: Constructor<PassOffers>? = null

    public override fun fromJson(reader: JsonReader): PassOffers {
        var id: Int? = null
        var offerOffers: Offer? = null
        // Bit 0 is id and bit 1 is offer. Starting at -1 sets both, and each case clears one,
        // leaving -4 when both were read. A JSON null still counts as read.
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
                    mask = mask and -2
                }

                1 -> {
                    offerOffers = offerAdapter.fromJson(reader)
                    mask = mask and -3
                }

                else -> {}
            }
        }
        reader.endObject()
        // With only id present, mask is -2 and bit 1 is still set, so offer takes its default of
        // null.
        if (mask == -4) {
            // All parameters are present
            return PassOffers(id, offerOffers)
        } else {
            // Set bits in the mask select the parameters replaced by defaults; the marker argument
            // is passed as null.
            val localConstructor = constructorRef ?: PassOffers::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Offer::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(id, offerOffers, mask, null)
        }
    }

    @Suppress("UNREACHABLE_CODE")
    public override fun toJson(writer: JsonWriter, value_: PassOffers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.name("offer")
        offerAdapter.toJson(writer, value_.offer)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter")
            append('(')
            append("PassOffers")
            append(')')
        }
    }
}
