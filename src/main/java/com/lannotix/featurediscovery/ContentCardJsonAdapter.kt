/*
 * Streams ContentCard to and from a JSON object through Moshi. fromJson accepts keys in any order
 * and skips unknown ones. It records in a bit mask which of the five properties it saw, and that
 * mask decides between the plain constructor and the Kotlin defaults constructor. toJson always
 * writes the five keys in one fixed order.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * `JsonAdapter` for [ContentCard].
 */
class ContentCardJsonAdapter(moshi: Moshi) : JsonAdapter<ContentCard>() {

    /**
     * Positions here must match the when branches in fromJson, because selectName returns the
     * matched key's index, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content",
        "cta_text",
        "cta_type",
        "cta_url",
        "title",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "content",
    )

    /**
     * Filled by the first decode that misses a key and reused by every later one.
     */
    @Volatile
    private var constructorRef: Constructor<ContentCard>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ContentCard {
        var content: String? = null
        var ctaText: String? = null
        var ctaType: String? = null
        var ctaUrl: String? = null
        var title: String? = null
        // All bits start set, and each key read clears its bit, even when its value is JSON null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = stringAdapter.fromJson(reader); mask = mask and 1.inv()
                }
                1 -> {
                    ctaText = stringAdapter.fromJson(reader); mask = mask and 2.inv()
                }
                2 -> {
                    ctaType = stringAdapter.fromJson(reader); mask = mask and 4.inv()
                }
                3 -> {
                    ctaUrl = stringAdapter.fromJson(reader); mask = mask and 8.inv()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader); mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with the low five bits cleared, so every key was present. JSON holding only
        // title leaves -17 and takes the reflective path below.
        if (mask == -32) {
            return ContentCard(content, ctaText, ctaType, ctaUrl, title)
        }
        val ctor = constructorRef
            ?: ContentCard::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Each bit still set makes the synthetic constructor use that parameter's default of null,
        // and the trailing null fills the marker slot.
        return ctor.newInstance(
            content,
            ctaText,
            ctaType,
            ctaUrl,
            title,
            mask,
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ContentCard?) {
        // Null is rejected instead of written, so callers needing nullable output wrap the adapter
        // with nullSafe().
        val v = value_
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, v.content)
        writer.name("cta_text")
        stringAdapter.toJson(writer, v.ctaText)
        writer.name("cta_type")
        stringAdapter.toJson(writer, v.ctaType)
        writer.name("cta_url")
        stringAdapter.toJson(writer, v.ctaUrl)
        writer.name("title")
        stringAdapter.toJson(writer, v.title)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ContentCard)"
}
