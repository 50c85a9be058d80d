/*
 * Converts ExternalLink to and from JSON with Moshi, using the same presence mask scheme as
 * ContactsJsonAdapter over four keys. width and height go through a boxed Long adapter, and key
 * and url go through a String adapter. fromJson tracks which keys appeared and picks either the
 * primary constructor or the cached default-arguments constructor. toJson writes all four keys in
 * order.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExternalLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "key", "url", "height")

  /**
   * javaObjectType requests java.lang.Long, the boxed type, so width and height can hold null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "width")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "key")

  @Volatile
  private var constructorCache: Constructor<ExternalLink>? = null

  /**
   * 34 is the length of GeneratedJsonAdapter(ExternalLink).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ExternalLink").append(')') }

  @Suppress("INT_LITERAL_OUT_OF_RANGE")
  override public fun fromJson(reader: JsonReader): ExternalLink {
    var width: Long? = null
    var key: String? = null
    var url: String? = null
    var height: Long? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          width = longAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          key = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          url = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          height = longAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 were all cleared; for example, JSON with only key and url
    // leaves the mask at 0xfffffff9 (bits 0 and 3 still set), so width and height take their
    // defaults.
    if (mask == 0xfffffff0.toInt()) {
      return ExternalLink(
          width = width,
          key = key,
          url = url,
          height = height
      )
    } else {
      // The parameter types are listed in declaration order, followed by the int mask and the
      // marker; if they stop matching ExternalLink's properties, getDeclaredConstructor throws
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache
          ?: ExternalLink::class.java.getDeclaredConstructor(
              Long::class.javaObjectType,
              String::class.java,
              String::class.java,
              Long::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorCache = it }
      return localConstructor.newInstance(
          width,
          key,
          url,
          height,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ExternalLink?) {
    // Writing null requires wrapping this adapter with nullSafe(); otherwise this throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    longAdapter.toJson(writer, value_.width)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("height")
    longAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
