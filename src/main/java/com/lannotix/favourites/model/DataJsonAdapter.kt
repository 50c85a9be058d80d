/*
 * Reads and writes Data as JSON through Moshi. fromJson matches each name against options by
 * index, reads the value with one nullable String adapter, and clears that field's bit in a mask.
 * When all six fields were seen it calls the primary constructor. Otherwise it calls Data's
 * default-argument constructor through reflection, passing the mask so that absent fields take
 * their defaults. toJson always writes all six names in a fixed order.
 */
package com.lannotix.favourites.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

    /**
     * The position of each name here is the when-branch index in fromJson and the bit it clears (1
     * shl index).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "name", "uuid", "country", "guestRating", "location")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "image"
    )

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun fromJson(reader: JsonReader): Data {
        reader.beginObject()
        var image: String? = null
        var name: String? = null
        var uuid: String? = null
        var country: String? = null
        var guestRating: String? = null
        var location: String? = null
        // All bits start set, and a bit that stays set marks a field that never appeared in the
        // JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names have both the name and the value skipped, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    guestRating = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    location = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 5 removes 63, so -1 becomes -64 only when all six fields were read.
        // For example, reading just image and name leaves -1 and -4 (i.e. -1 with 3 cleared),
        // which is -4, and takes the reflective path.
        return if (mask0 == -64) {
            Data(image, name, uuid, country, guestRating, location)
        } else {
            // The signature is six Strings, an int mask and Moshi's constructor marker, matching
            // the Kotlin default-argument constructor of Data.
            val localConstructor = constructorRef ?:
            Data::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Set bits in mask0 tell the constructor which parameters get their default value, and
            // null fills the marker slot.
            localConstructor.newInstance(
                image, name, uuid, country, guestRating, location, mask0, null
            )
        }
    }

    override fun toString(): String {
        // The capacity of 26 equals the length of the fixed label.
        return buildString(26) { append("GeneratedJsonAdapter(Data)") }
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        // A null Data is rejected here, and callers that need null output wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Null field values go through stringAdapter, so whether they appear follows the writer's
        // null-serialisation setting.
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)

        writer.name("country")
        stringAdapter.toJson(writer, value_.country)

        writer.name("guestRating")
        stringAdapter.toJson(writer, value_.guestRating)

        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}
