/*
 * Converts AvatarConnection to and from a JSON object whose only known key is edges, and hands the
 * list itself to an adapter obtained from Moshi. While reading, fromJson records in a bit mask
 * whether edges appeared. Afterwards it calls the plain constructor if edges appeared, or a
 * constructor found by reflection that fills in defaults if it did not. That constructor lookup is
 * cached in a field and reused on later reads.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AvatarConnectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvatarConnection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  private val edgesAdapter: JsonAdapter<List<EdgeV3>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      EdgeV3::class.java), emptySet(), "edges")

  /**
   * Volatile makes a constructor stored by one thread visible to others; if two threads race, both
   * look up and store the same constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<AvatarConnection>? = null

  /**
   * The capacity 38 is the exact length of the built text: 21 prefix characters, 16 for the class
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AvatarConnection").append(')') }

  override fun fromJson(reader: JsonReader): AvatarConnection {
    var edges: List<EdgeV3>? = null
    // All bits start set, and a set bit means that parameter was not read, so an empty object
    // leaves the mask at -1.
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
          edges = edgesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when bit 0 was cleared, which happens when edges was present
    // even with a JSON null value.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AvatarConnection(
        edges = edges
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSamConstructor")
      val localConstructor = cachedConstructor ?: AvatarConnection::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { cachedConstructor = it }
      return localConstructor.newInstance(
          edges,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AvatarConnection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    edgesAdapter.toJson(writer, value_.edges)
    writer.endObject()
  }
}
