/*
 * Converts MembershipTiers to and from JSON objects keyed memberId, overallTier and tiers.
 * fromJson tracks in a bitmask which keys arrived and calls the plain constructor only when all
 * three did. Otherwise it calls a cached reflective constructor that fills in defaults for the
 * rest. toJson writes the three keys in a fixed order.
 */
package com.lannotix.sso.remote.rewards.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MembershipTiersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MembershipTiers>() {
  /**
   * selectName returns the index in this list, so the order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId", "overallTier", "tiers")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "memberId")

  private val tiersAdapter: JsonAdapter<List<Tier>?> =
      moshi.adapter<List<Tier>?>(Types.newParameterizedType(List::class.java, Tier::class.java),
      emptySet(), "tiers")

  /**
   * Looked up on the first partial read and reused afterwards; volatile so other threads see the
   * stored value.
   */
  @Volatile
  private var cachedConstructor: Constructor<MembershipTiers>? = null

  public override fun fromJson(reader: JsonReader): MembershipTiers {
    var memberId: String? = null
    var overallTier: String? = null
    var tiers: List<Tier>? = null
    // Starts as all ones, and reading memberId, overallTier or tiers clears bit 0, 1 or 2. A
    // repeated key overwrites the value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          memberId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          overallTier = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tiers = tiersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Keys not in options yield -1 and are dropped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Equal only when all three bits were cleared. For example, an object holding only tiers
    // leaves 0xfffffffb and takes the else branch.
    if (mask0 == 0xfffffff8.toInt()) {
      return MembershipTiers(
          memberId = memberId,
          overallTier = overallTier,
          tiers = tiers
      )
    } else {
      val localConstructor: Constructor<MembershipTiers>? = cachedConstructor
      val constructor: Constructor<MembershipTiers> =
          localConstructor ?: MembershipTiers::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      // Each set bit tells the synthetic constructor to use that parameter's default; the trailing
      // null fills the marker parameter.
      return constructor.newInstance(
          memberId,
          overallTier,
          tiers,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MembershipTiers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("overallTier")
    stringAdapter.toJson(writer, value_.overallTier)
    writer.name("tiers")
    tiersAdapter.toJson(writer, value_.tiers)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 for the prefix, 15 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MembershipTiers").append(')') }
}
