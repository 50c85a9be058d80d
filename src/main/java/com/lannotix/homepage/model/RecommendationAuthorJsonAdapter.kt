/*
 * Converts RecommendationAuthor to and from a JSON object with keys image, name and deepLink.
 * fromJson tracks which keys appeared in a bitmask and picks between the plain constructor and the
 * cached Kotlin defaults constructor; toJson writes all three fields in fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendationAuthorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendationAuthor>() {

    /**
     * selectName returns indices in this order: 0 for image, 1 for name, 2 for deepLink.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "name",
            "deepLink")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "image")

    /**
     * Found by reflection on first need and reused afterwards; volatile so other threads see the
     * stored value.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendationAuthor>? = null

    override fun fromJson(reader: JsonReader): RecommendationAuthor {
        var image: String? = null
        var name: String? = null
        var deepLink: String? = null
        // Each bit starts set, meaning its field was absent; reading a key clears its bit, even
        // when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> { name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> { deepLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> { reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three low bits cleared means every key appeared, so the primary constructor needs no
        // defaults.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return RecommendationAuthor(image, name, deepLink)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RecommendationAuthor> = this.constructorRef ?:
                    RecommendationAuthor::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits mark parameters that take their defaults; with only name present, mask0 is
            // 0xFFFFFFFD, so image and deepLink default to null.
            return localConstructor.newInstance(
                image,
                name,
                deepLink,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationAuthor?) {
        // Null objects are rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RecommendationAuthor").append(')')
    }
}
