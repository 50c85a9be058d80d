/*
 * Converts PassengerCount to and from a JSON object of three integer counts: adult, kid and
 * infant. Unlike the nullable-field adapters, each count must be a number, so a JSON null makes
 * fromJson throw. A mask records which keys were present. With all three present, the primary
 * constructor runs; otherwise a cached reflective constructor applies the declared default of 0 to
 * each absent count. Writing always emits all three counts; the derived total and isMultiPax are
 * neither read nor written.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PassengerCount].
 */
class PassengerCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PassengerCount>() {

    /**
     * Caches the default-arguments constructor; it is volatile so the reference is seen by every
     * thread.
     */
    @Volatile
    private var constructorRef: Constructor<PassengerCount>? = null

    private val options = JsonReader.Options.of("adult", "kid", "infant")

    /**
     * A single non-null Int adapter is shared by all three counts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "adult")

    override fun fromJson(reader: JsonReader): PassengerCount {
        // These locals start at 0 only to fill argument slots. For an absent key, the set mask
        // bit, not this value, makes the constructor use the default.
        var adult: Int? = 0
        var kid: Int? = 0
        var infant: Int? = 0
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped.
                    reader.skipValue()
                }

                0 -> {
                    adult = intAdapter.fromJson(reader)
                    // The adapter yields null for a JSON null; this turns it into a
                    // JsonDataException that names the property and the reader's path.
                    if (adult == null) {
                        throw Util.unexpectedNull(
                            "adult", "adult", reader
                        )
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    kid = intAdapter.fromJson(reader)
                    if (kid == null) {
                        throw Util.unexpectedNull(
                            "kid", "kid", reader
                        )
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    infant = intAdapter.fromJson(reader)
                    if (infant == null) {
                        throw Util.unexpectedNull(
                            "infant", "infant", reader
                        )
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared. The !! cannot fail here, because each read already
        // rejected null.
        if (mask == -8) {
            return PassengerCount(
                adult = adult!!,
                kid = kid!!,
                infant = infant!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list is the three counts, the int mask and the marker, in that
                // order.
                localConstructor = PassengerCount::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // For example, a body with only adult leaves the mask at -1 and ~1 = -2, so kid and
            // infant take their defaults.
            return localConstructor.newInstance(
                adult,
                kid,
                infant,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PassengerCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adult")
        intAdapter.toJson(writer, value_.adult)

        writer.name("kid")
        intAdapter.toJson(writer, value_.kid)

        writer.name("infant")
        intAdapter.toJson(writer, value_.infant)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PassengerCount)"
}
