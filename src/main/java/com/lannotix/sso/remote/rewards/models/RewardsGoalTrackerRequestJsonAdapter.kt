/*
 * Converts RewardsGoalTrackerRequest to and from JSON objects keyed locale, location, points and
 * userId. Each key read clears one bit of a mask. A complete object goes straight to the primary
 * constructor. A partial one goes to the synthetic default-argument constructor, found by
 * reflection once and then cached. toJson emits the four keys in a fixed order with nested
 * adapters for each value.
 */
package com.lannotix.sso.remote.rewards.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RewardsGoalTrackerRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RewardsGoalTrackerRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("locale", "location", "points", "userId")

  /**
   * Reused for both locale and userId.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "locale")

  private val locationAdapter: JsonAdapter<Location?> =
      moshi.adapter<Location?>(Location::class.java, emptySet(), "location")

  /**
   * Uses the boxed Integer type so a JSON null can be read into points.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "points")

  @Volatile
  private var cachedConstructor: Constructor<RewardsGoalTrackerRequest>? = null

  public override fun fromJson(reader: JsonReader): RewardsGoalTrackerRequest {
    var locale: String? = null
    var location: Location? = null
    var points: Int? = null
    var userId: String? = null
    // Bits 0 to 3 stand for locale, location, points and userId. If a key appears twice, the last
    // value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          locale = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          location = locationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          points = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          userId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unrecognised keys (-1) are consumed with their values so the loop can continue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Reached only when all four keys were read. With only userId present the mask is 0xfffffff7,
    // which goes to the else branch.
    if (mask0 == 0xfffffff0.toInt()) {
      return RewardsGoalTrackerRequest(
          locale = locale,
          location = location,
          points = points,
          userId = userId
      )
    } else {
      val localConstructor: Constructor<RewardsGoalTrackerRequest>? = cachedConstructor
      // points is declared with the boxed Integer class to match Int?. The mask uses primitive
      // int, followed by the marker class.
      val constructor: Constructor<RewardsGoalTrackerRequest> =
          localConstructor ?: RewardsGoalTrackerRequest::class.java.getDeclaredConstructor(
          String::class.java, Location::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          cachedConstructor = it }
      // Bits still set select the null defaults for missing fields; the final null fills the
      // marker slot.
      return constructor.newInstance(
          locale,
          location,
          points,
          userId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RewardsGoalTrackerRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("points")
    integerAdapter.toJson(writer, value_.points)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  /**
   * 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RewardsGoalTrackerRequest").append(')') }
}
