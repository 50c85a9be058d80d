/*
 * Moves EdgeV3 between Kotlin and a JSON object keyed by node, with the node value handled by
 * Moshi's NodeV3 adapter. Unknown keys are skipped, and a mask of seen keys decides whether
 * construction needs the reflective defaults constructor.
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
 * `JsonAdapter` for [EdgeV3].
 */
class EdgeV3JsonAdapter(moshi: Moshi) : JsonAdapter<EdgeV3>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "node",
    )

    /**
     * Resolved from the Moshi instance once, when the adapter is created, and reused for every
     * read and write.
     */
    private val nodeV3Adapter: JsonAdapter<NodeV3?> = moshi.adapter(
        NodeV3::class.java,
        emptySet(),
        "node",
    )

    @Volatile
    private var constructorRef: Constructor<EdgeV3>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EdgeV3 {
        var node: NodeV3? = null
        // Bit 0 is cleared when node is read, even if its value is null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    node = nodeV3Adapter.fromJson(reader); mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The direct constructor is used only when node was present.
        if (mask == -2) {
            return EdgeV3(node)
        }
        // The signature is NodeV3, the int mask and the marker type, and the constructor is cached
        // after the first lookup.
        val ctor = constructorRef
            ?: EdgeV3::class.java.getDeclaredConstructor(
                NodeV3::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return ctor.newInstance(
            node,
            mask,
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EdgeV3?) {
        val v = value_
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        writer.beginObject()
        writer.name("node")
        nodeV3Adapter.toJson(writer, v.node)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(EdgeV3)"
}
