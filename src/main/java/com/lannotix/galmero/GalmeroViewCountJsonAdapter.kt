/*
 * Converts GalmeroViewCount to and from a JSON object with the keys contentId and views, both read
 * and written through one String adapter. fromJson records which keys it saw in a bit mask. When
 * both keys appeared it calls the plain constructor. Otherwise it calls the Kotlin defaults
 * constructor, found once by reflection and cached, so missing keys take their declared defaults.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GalmeroViewCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalmeroViewCount>() {
    /**
     * The index order here (0 for contentId, 1 for views) is what the when branches in fromJson
     * match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "views")

    private val contentIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "contentId")

    @Volatile
    private var cachedConstructor: Constructor<GalmeroViewCount>? = null

    override fun fromJson(reader: JsonReader): GalmeroViewCount {
        var contentId: String? = null
        var views: String? = null
        // All bits start set, and reading a key clears its own bit, so any bit still set means
        // that parameter should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentId = contentIdAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    views = contentIdAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a body with only contentId leaves mask at 0xfffffffe, so this test fails and
        // views gets its default through the reflective call.
        if (mask == 0xfffffffc.toInt()) {
            return GalmeroViewCount(
                contentId = contentId,
                views = views
            )
        } else {
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            var localConstructor: Constructor<GalmeroViewCount>? =
                this.cachedConstructor
            if (localConstructor == null) {
                localConstructor = GalmeroViewCount::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            // The mask tells the defaults constructor which arguments to replace, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                contentId,
                views,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GalmeroViewCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        contentIdAdapter.toJson(writer, value_.contentId)
        writer.name("views")
        contentIdAdapter.toJson(writer, value_.views)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GalmeroViewCount").append(')')
    }
}
