/*
 * Serializes EpisodeDetails as a JSON object with "banner" and "episodes", using Moshi adapters
 * for ComicBannerData and List<EpisodeData>. Reading clears one mask bit for each key seen. A
 * complete object uses the plain constructor, and a partial one uses a cached reflective
 * constructor that fills in defaults.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeDetails>() {

    /**
     * Index 0 is banner and 1 is episodes, matching the when branches and the mask bits 1 and 2.
     */
    private val options = JsonReader.Options.of("banner", "episodes")
    private val nullableComicBannerDataAdapter = moshi.adapter<ComicBannerData?>(ComicBannerData::class.java, emptySet(), "banner")
    private val nullableListOfEpisodeDataAdapter = moshi.adapter<List<EpisodeData>?>(Types.newParameterizedType(List::class.java, EpisodeData::class.java), emptySet(), "episodes")

    @Volatile
    private var constructorRef: Constructor<EpisodeDetails>? = null

    override fun fromJson(reader: JsonReader): EpisodeDetails {
        var banner: ComicBannerData? = null
        var episodes: List<EpisodeData>? = null
        // Each bit is cleared once its property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any other key, which is then skipped together with its
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    banner = nullableComicBannerDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    episodes = nullableListOfEpisodeDataAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared: both keys appeared, even if their values were null.
        if (mask == -4) {
            return EpisodeDetails(banner, episodes)
        }
        val constructor = constructorRef ?: EpisodeDetails::class.java.getDeclaredConstructor(
            ComicBannerData::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // With only "episodes" present the mask is -2, so the remaining bit 1 tells the
        // constructor to default banner.
        return constructor.newInstance(banner, episodes, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EpisodeDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always passed to the writer, banner first, even when a value is null.
        writer.run {
            beginObject()
            writer.name("banner")
            nullableComicBannerDataAdapter.toJson(this, value_.banner)
            writer.name("episodes")
            nullableListOfEpisodeDataAdapter.toJson(this, value_.episodes)

            endObject()
        }
    }

    override fun toString(): String {
        // 36 is the length of "GeneratedJsonAdapter(EpisodeDetails)".
        return buildString(36) {
            append("GeneratedJsonAdapter")
            append('(')
            append("EpisodeDetails")
            append(')')
        }
    }
}
