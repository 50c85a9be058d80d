/*
 * Converts Edge to and from a JSON object whose only recognized key is node, and hands that value
 * to Moshi's Node adapter. fromJson ignores other keys and uses a bit mask to choose between the
 * direct constructor and the defaults constructor.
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
 * `JsonAdapter` for [Edge].
 */
class EdgeJsonAdapter(moshi: Moshi) : JsonAdapter<Edge>() {

    /**
     * This is the only key matched, so selectName yields 0 for it and -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "node",
    )

    private val nodeAdapter: JsonAdapter<Node?> = moshi.adapter(
        Node::class.java,
        emptySet(),
        "node",
    )

    @Volatile
    private var constructorRef: Constructor<Edge>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Edge {
        var node: Node? = null
        // Starts as all ones, and clearing bit 0 records that node was read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    node = nodeAdapter.fromJson(reader); mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equals -2 only when node appeared, so every argument is explicit.
        if (mask == -2) {
            return Edge(node)
        }
        val ctor = constructorRef
            ?: Edge::class.java.getDeclaredConstructor(
                Node::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // With mask -1 the defaults constructor substitutes null for node, and the final null is
        // the marker argument.
        return ctor.newInstance(
            node,
            mask,
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Edge?) {
        // Throws on a null Edge, so wrap the adapter with nullSafe() to allow one.
        val v = value_
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        writer.beginObject()
        writer.name("node")
        nodeAdapter.toJson(writer, v.node)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(Edge)"
}
