/*
 * Converts Points to and from JSON objects keyed current, remaining, target and unformatted.
 * fromJson clears one mask bit per key it reads. With all four present it builds Points directly;
 * with any missing it goes through a reflective default-argument constructor, cached after the
 * first use. toJson always writes the four keys in the same order.
 */
package com.lannotix.sso.remote.rewards.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PointsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Points>() {
  /**
   * The positions here are the indexes selectName returns and must line up with the when branches
   * below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("current", "remaining", "target", "unformatted")

  /**
   * Shared by current, remaining and target, which are all String?.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "current")

  private val unformattedAdapter: JsonAdapter<Unformatted?> =
      moshi.adapter<Unformatted?>(Unformatted::class.java, emptySet(), "unformatted")

  @Volatile
  private var cachedConstructor: Constructor<Points>? = null

  public override fun fromJson(reader: JsonReader): Points {
    var current: String? = null
    var remaining: String? = null
    var target: String? = null
    var unformatted: Unformatted? = null
    // Bits 0 to 3 map to current, remaining, target and unformatted. A bit stays set while its key
    // is absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          current = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          remaining = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          target = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          unformatted = unformattedAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // An unknown key gives -1 and is skipped along with its value, so extra fields don't
          // fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Only the low four bits are cleared when all four keys were seen. For example, reading just
    // current and target gives 0xfffffffa and takes the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      return Points(
          current = current,
          remaining = remaining,
          target = target,
          unformatted = unformatted
      )
    } else {
      val localConstructor: Constructor<Points>? = cachedConstructor
      // Parameter types must match the synthetic constructor exactly: the four properties, then
      // the int mask, then the marker class.
      val constructor: Constructor<Points> =
          localConstructor ?: Points::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Unformatted::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          cachedConstructor = it }
      // Set bits make the constructor use the default null for absent fields; the trailing null is
      // the marker argument.
      return constructor.newInstance(
          current,
          remaining,
          target,
          unformatted,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Points?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    stringAdapter.toJson(writer, value_.current)
    writer.name("remaining")
    stringAdapter.toJson(writer, value_.remaining)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("unformatted")
    unformattedAdapter.toJson(writer, value_.unformatted)
    writer.endObject()
  }

  /**
   * Capacity 28 is 21 for the prefix, 6 for the name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Points").append(')') }
}
