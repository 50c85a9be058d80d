/*
 * Converts RGB objects to and from JSON objects with the keys b, r and g, each read and written
 * through one Long adapter. fromJson clears a bit in a mask for each key it sees and skips unknown
 * keys. If all three keys are present, it calls the RGB constructor directly; otherwise it calls
 * the default-arguments constructor, which is looked up by reflection and cached in a volatile
 * field. toJson writes all three keys, nulls included, and throws on a null RGB.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RGBJsonAdapter(moshi: Moshi) : JsonAdapter<RGB>() {
  /**
   * selectName returns each key's index in this list, so 0 is b, 1 is r and 2 is g.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("b", "r", "g")

  private val longAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "b")

  @Volatile
  private var cachedConstructor: Constructor<RGB>? = null

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("RGB").append(')') }

  override fun fromJson(reader: JsonReader): RGB {
    var b: Long? = null
    var r: Long? = null
    var g: Long? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // b
          b = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // r
          r = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // g
          g = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared. JSON holding only r and g leaves bit 0 set,
    // giving 0xfffffff9, so b gets its default through the reflective constructor.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are provided, we're good to go
      return RGB(
          b = b,
          r = r,
          g = g
      )
    }
    val localConstructor: Constructor<RGB> = this.cachedConstructor
        ?: RGB::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
    // Call the synthetic constructor with the default arguments and mask and marker
    return localConstructor.newInstance(
        b,
        r,
        g,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RGB?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("b")
    longAdapter.toJson(writer, value_.b)

    writer.name("r")
    longAdapter.toJson(writer, value_.r)

    writer.name("g")
    longAdapter.toJson(writer, value_.g)

    writer.endObject()
  }
}
