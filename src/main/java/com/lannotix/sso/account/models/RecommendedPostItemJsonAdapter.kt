/*
 * Converts RecommendedPostItem to and from a JSON object keyed id, title, category, author,
 * redirectLink and heroImage. fromJson reads the keys in any order into locals, skips unknown
 * ones, and records in a bitmask which keys appeared. When all six appeared it calls the plain
 * constructor; otherwise it passes the mask to a cached reflective constructor that fills the rest
 * with defaults. toJson writes all six keys in a fixed order through one shared string adapter.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class RecommendedPostItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendedPostItem>() {
    /**
     * selectName returns an index into this list, so this order must match the when branches and
     * the bit positions in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "category",
        "author", "redirectLink", "heroImage")

    /**
     * This one adapter serves all six string fields, for reading and for writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * fromJson sets this on first use; it is volatile so other threads see it, and a race only
     * repeats the same lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<RecommendedPostItem>? = null

    override fun fromJson(reader: JsonReader): RecommendedPostItem {
        var id: String? = null
        var title: String? = null
        var category: String? = null
        var author: String? = null
        var redirectLink: String? = null
        var heroImage: String? = null
        // Every bit starts set, and reading key n clears bit n, so any bit still set marks a
        // parameter that should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values; a known key that
                    // appears twice keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    category = this.stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    author = this.stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    redirectLink = this.stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    heroImage = this.stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // This is -1 with the low six bits cleared, so it matches only when every key was read,
        // even one that held JSON null.
        return if (mask == 0xFFFFFFC0.toInt()) {
            RecommendedPostItem(
                id = id,
                title = title,
                category = category,
                author = author,
                redirectLink = redirectLink,
                heroImage = heroImage,
            )
        } else {
            // For example, JSON with only id and title leaves mask 0xFFFFFFFC, and bits 2 to 5
            // make the constructor default category through heroImage.
            val localConstructor: Constructor<RecommendedPostItem>? = this.cachedConstructor
            val constructor: Constructor<RecommendedPostItem> = localConstructor
                ?: RecommendedPostItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            constructor.newInstance(id, title, category, author, redirectLink, heroImage, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RecommendedPostItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("category")
        this.stringAdapter.toJson(writer, value.category)
        writer.name("author")
        this.stringAdapter.toJson(writer, value.author)
        writer.name("redirectLink")
        this.stringAdapter.toJson(writer, value.redirectLink)
        writer.name("heroImage")
        this.stringAdapter.toJson(writer, value.heroImage)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RecommendedPostItem").append(')')
    }
}
