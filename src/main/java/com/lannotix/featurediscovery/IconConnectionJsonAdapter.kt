/*
 * Converts between IconConnection and a JSON object whose only known key is edges, delegating the
 * list to the adapter Moshi supplies for List of Edge. fromJson tracks in one mask bit whether
 * edges was read. When it was not, fromJson calls a reflected constructor taking the mask, which
 * is looked up once and kept in constructorRef.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IconConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<IconConnection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("edges")
    private val edgesAdapter: JsonAdapter<List<Edge>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Edge::class.java),
        emptySet(),
        "edges"
    )

    @Volatile
    private var constructorRef: Constructor<IconConnection>? = null

    /**
     * 36 is the exact length: the 21-character prefix, 14 for IconConnection and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IconConnection").append(')')
    }

    override fun fromJson(reader: JsonReader): IconConnection {
        var edges: List<Edge>? = null
        // Bit 0 is cleared once edges is read, even when its value is JSON null, which then stays
        // null rather than taking the default.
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
        // Equal to 0xfffffffe only when edges was read; an object without it leaves -1, and the
        // set bit 0 makes the constructor use the default, null.
        if (mask0 == 0xfffffffe.toInt()) {
            return IconConnection(
                edges = edges
            )
        }
        // The field was absent: the synthetic constructor fills in its default from the mask.
        val localConstructor: Constructor<IconConnection> = constructorRef ?: IconConnection::class.java.getDeclaredConstructor(
            MutableList::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(edges, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: IconConnection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("edges")
        edgesAdapter.toJson(writer, value_.edges)
        writer.endObject()
    }
}
