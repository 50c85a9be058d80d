/*
 * Converts between ImageConnectionV3 and a JSON object whose only known key is edges, handing the
 * list to the adapter Moshi supplies for List of EdgeV3. A single mask bit in fromJson records
 * whether edges was read. Without edges, fromJson uses a reflected constructor that takes the
 * mask, and constructorRef keeps that constructor after the first lookup.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageConnectionV3JsonAdapter(moshi: Moshi) : JsonAdapter<ImageConnectionV3>() {
    private val options: JsonReader.Options = JsonReader.Options.of("edges")
    private val edgesAdapter: JsonAdapter<List<EdgeV3>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EdgeV3::class.java),
        emptySet(),
        "edges"
    )

    @Volatile
    private var constructorRef: Constructor<ImageConnectionV3>? = null

    /**
     * 39 is the exact length: the 21-character prefix, 17 for ImageConnectionV3 and the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ImageConnectionV3").append(')')
    }

    override fun fromJson(reader: JsonReader): ImageConnectionV3 {
        var edges: List<EdgeV3>? = null
        // Starts at -1; reading edges clears bit 0, whatever value it holds.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    edges = edgesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Only a present edges key gives 0xfffffffe; an empty object keeps -1, and bit 0 tells the
        // constructor to substitute null.
        if (mask0 == 0xfffffffe.toInt()) {
            return ImageConnectionV3(
                edges = edges
            )
        }
        // The field was absent: the synthetic constructor fills in its default from the mask.
        val localConstructor: Constructor<ImageConnectionV3> = constructorRef
            ?: ImageConnectionV3::class.java.getDeclaredConstructor(
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask and a null marker follow the field values in the constructor's parameter order.
        return localConstructor.newInstance(edges, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ImageConnectionV3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("edges")
        edgesAdapter.toJson(writer, value_.edges)
        writer.endObject()
    }
}
