/*
 * Converts BannerImageConnection to and from a JSON object whose only known key is edges, with the
 * list handled by a Moshi adapter for Edge elements. fromJson skips unknown keys and clears mask
 * bit 0 when edges appears. It then chooses between the direct constructor and a cached reflective
 * defaults constructor. toJson rejects a null value and writes the edges key inside a single
 * object.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerImageConnectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerImageConnection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * The element type here is Edge, not EdgeV3, so each entry is read and written by Moshi's
   * adapter for Edge.
   */
  private val edgesAdapter: JsonAdapter<List<Edge>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Edge::class.java), emptySet(), "edges")

  @Volatile
  private var cachedConstructor: Constructor<BannerImageConnection>? = null

  /**
   * The capacity 43 is 21 prefix characters, 21 for the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BannerImageConnection").append(')') }

  override fun fromJson(reader: JsonReader): BannerImageConnection {
    var edges: List<Edge>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If edges repeats, the later value replaces the earlier one, and clearing an already
          // cleared bit changes nothing.
          edges = edgesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BannerImageConnection(
        edges = edges
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSamConstructor")
      val localConstructor = cachedConstructor ?: BannerImageConnection::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { cachedConstructor = it }
      // The mask passed here is -1, so bit 0 is set and edges takes its declared default.
      return localConstructor.newInstance(
          edges,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BannerImageConnection?) {
    // Callers needing null output must wrap this adapter with nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    edgesAdapter.toJson(writer, value_.edges)
    writer.endObject()
  }
}
