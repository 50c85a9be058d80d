/*
 * Converts GroupInfo objects to and from JSON objects with the keys avatars, name, tagline and
 * type. fromJson reads the keys in any order, skips unknown ones, and sets a bit in a mask for
 * each known key it finds. It then builds the object either by direct construction or through a
 * cached reflective defaults constructor. toJson writes all four keys in a fixed order through the
 * same delegate adapters.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupInfo>() {
  /**
   * Index order sets the mask bits: avatars 1, name 2, tagline 4, type 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatars", "name", "tagline",
      "type")

  private val nullableAvatarAdapter: JsonAdapter<Avatar?> =
      moshi.adapter<Avatar?>(Avatar::class.java, emptySet(), "avatars")

  /**
   * Shared by name, tagline and type, which are all nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "name")

  /**
   * Cached after the first reflective lookup; volatile so other threads see the stored
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<GroupInfo>? = null

  override fun fromJson(reader: JsonReader): GroupInfo {
    val result: GroupInfo
    var constructor: Constructor<GroupInfo>? = constructorRef
    var avatars: Avatar? = null
    var `name`: String? = null
    var tagline: String? = null
    var type: String? = null
    // All bits start set; reading a key clears its bit, e.g. only avatars and type leaves
    // 0xfffffff6.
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
          avatars = nullableAvatarAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          `name` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          tagline = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
      }
    }
    reader.endObject()
    // Only when all four keys were read, so the mask is 0xfffffff0, is the plain constructor used.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = GroupInfo(
          avatars = avatars,
          `name` = `name`,
          tagline = tagline,
          type = type)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      if (constructor == null) {
        // Parameter types must match the field order exactly, followed by the int mask and the
        // marker type, or the lookup throws.
        constructor = GroupInfo::class.java.getDeclaredConstructor(Avatar::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }
      // Every default here is null, so passing nulls with the mask gives the same values as a
      // direct call; the marker argument is null.
      result  = constructor.newInstance(avatars,
          `name`,
          tagline,
          type,
          mask0,
          null)
    }

    return result
  }

  override fun toJson(writer: JsonWriter, value_: GroupInfo?) {
    if (value_ == null) {
      // Writing a null GroupInfo is not supported without a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatars")
    nullableAvatarAdapter.toJson(writer, value_.avatars)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("tagline")
    nullableStringAdapter.toJson(writer, value_.tagline)

    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)

    writer.endObject()
  }

  /**
   * 31 is the exact length of the result: 21 for the prefix, 9 for GroupInfo, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GroupInfo").append(')')
    }
}
