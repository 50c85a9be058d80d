/*
 * Reads and writes RedirectUrl JSON objects with Moshi, using one String adapter for both fields.
 * fromJson tracks which keys are present in a bitmask. It calls the plain constructor when both
 * keys appeared, and otherwise the cached default-argument constructor. toJson always writes href,
 * then title.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedirectUrlJsonAdapter(moshi: Moshi) : JsonAdapter<RedirectUrl>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "href", "title"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "href"
    )

    @Volatile
    private var constructor: Constructor<RedirectUrl>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RedirectUrl)"

    override fun fromJson(reader: JsonReader): RedirectUrl {
        var href: String? = null
        var title: String? = null
        // Bit 0 stands for href and bit 1 for title. Each bit is cleared when its key is read, and
        // unknown keys are skipped without touching the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is ~3, meaning both keys were present.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return RedirectUrl(
                href, title
            )
        } else {
            // For input {"title":"x"}, mask0 is -1 & ~2 = 0xFFFFFFFD. Bit 0 is still set, so href
            // takes its declared default of null.
            val localConstructor: Constructor<RedirectUrl>? = this.constructor
            val constructor: Constructor<RedirectUrl> = localConstructor ?: RedirectUrl::class.java
                .getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructor = it }
            return constructor.newInstance(
                href, title, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RedirectUrl?) {
        // A null value throws here; nullSafe() is the way to accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value_?.href)
        writer.name("title")
        stringAdapter.toJson(writer, value_?.title)
        writer.endObject()
    }

}
