/*
 * Reads and writes EpisodeData as a JSON object with seven keys. fromJson walks the object once
 * and clears one mask bit for each key it sees. The six string-valued keys go through one shared
 * nullable String adapter, and "images" goes through a list adapter. If every key appeared it
 * calls the primary constructor; otherwise it calls a cached reflective constructor with the mask.
 * toJson writes all seven keys in declaration order.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeDataJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeData>() {

    /**
     * Positions 0 to 6 are the when branch numbers below and map to mask bits 1 through 0x40. A
     * new key needs an entry here, a branch, a bit and an updated completion constant.
     */
    private val options = JsonReader.Options.of(
        "id", "title", "episodeIcon", "images", "totalLikes", "status", "createdAt"
    )
    /**
     * One adapter serves id, title, episodeIcon, totalLikes, status and createdAt; the "id"
     * argument is only the property name passed to the lookup.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val nullableListOfImageDataAdapter = moshi.adapter<List<ImageData>?>(Types.newParameterizedType(List::class.java, ImageData::class.java), emptySet(), "images")

    @Volatile
    private var constructorRef: Constructor<EpisodeData>? = null

    override fun fromJson(reader: JsonReader): EpisodeData {
        var id: String? = null
        var title: String? = null
        var episodeIcon: String? = null
        var images: List<ImageData>? = null
        var totalLikes: String? = null
        var status: String? = null
        var createdAt: String? = null
        // Each bit is cleared once its property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already clear, so the mask
            // stays the same.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    episodeIcon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    images = nullableListOfImageDataAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    totalLikes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, so this path needs every key present,
        // including those whose value is null.
        if (mask == -128) {
            return EpisodeData(id, title, episodeIcon, images, totalLikes, status, createdAt)
        }
        // The parameter types list the seven properties in order, then the Int mask and Moshi's
        // constructor marker, the signature Kotlin generates for a constructor with default
        // values.
        val constructor = constructorRef ?: EpisodeData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // For example, with only "id" and "title" present the mask is -4, and its remaining set
        // bits mark episodeIcon through createdAt to take their defaults.
        return constructor.newInstance(id, title, episodeIcon, images, totalLikes, status, createdAt, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EpisodeData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are still passed to the adapters, so the output key order stays the same
        // whatever order the input used.
        writer.run {
            beginObject()
            writer.name("id")
            nullableStringAdapter.toJson(this, value_.id)
            writer.name("title")
            nullableStringAdapter.toJson(this, value_.title)
            writer.name("episodeIcon")
            nullableStringAdapter.toJson(this, value_.episodeIcon)
            writer.name("images")
            nullableListOfImageDataAdapter.toJson(this, value_.images)
            writer.name("totalLikes")
            nullableStringAdapter.toJson(this, value_.totalLikes)
            writer.name("status")
            nullableStringAdapter.toJson(this, value_.status)
            writer.name("createdAt")
            nullableStringAdapter.toJson(this, value_.createdAt)

            endObject()
        }
    }

    override fun toString(): String {
        // 33 is the length of "GeneratedJsonAdapter(EpisodeData)".
        return buildString(33) {
            append("GeneratedJsonAdapter")
            append('(')
            append("EpisodeData")
            append(')')
        }
    }
}
