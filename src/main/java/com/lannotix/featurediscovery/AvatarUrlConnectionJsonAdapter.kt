/*
 * Converts AvatarUrlConnection to and from a JSON object with the keys edges and totalCount,
 * handing each value to its own adapter obtained from Moshi. fromJson skips unknown keys and
 * tracks each known key in its own mask bit. It uses the plain constructor only when both keys
 * appeared; otherwise it passes the mask to a defaults constructor found by reflection and cached.
 * toJson always writes both names in a fixed order.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AvatarUrlConnectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvatarUrlConnection>() {
  /**
   * Index 0 selects edges and index 1 selects totalCount, and these indices match the when
   * branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("edges", "totalCount")

  private val edgesAdapter: JsonAdapter<List<EdgeV3>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      EdgeV3::class.java), emptySet(), "edges")

  /**
   * The boxed Integer type is requested so that a JSON null can become a null totalCount.
   */
  private val totalCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  @Volatile
  private var cachedConstructor: Constructor<AvatarUrlConnection>? = null

  /**
   * The capacity 41 comes from 21 prefix characters, 19 for the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AvatarUrlConnection").append(')') }

  override fun fromJson(reader: JsonReader): AvatarUrlConnection {
    var edges: List<EdgeV3>? = null
    var totalCount: Int? = null
    // Bit 0 stands for edges and bit 1 for totalCount, and a bit still set at the end means that
    // key was absent.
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
        1 -> {
          totalCount = totalCountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both low bits must be cleared. For input with only totalCount the mask is 0xfffffffd, so the
    // reflective path runs and bit 0 makes edges take its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AvatarUrlConnection(
        edges = edges,
        totalCount = totalCount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSamConstructor")
      val localConstructor = cachedConstructor ?: AvatarUrlConnection::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { cachedConstructor = it }
      return localConstructor.newInstance(
          edges,
          totalCount,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AvatarUrlConnection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    edgesAdapter.toJson(writer, value_.edges)
    writer.name("totalCount")
    totalCountAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
