/*
 * Converts Subscriptions to and from JSON. The data array goes to a List adapter that Moshi builds
 * for SubscriptionData elements, and the header object goes to a Header adapter. fromJson marks
 * each of the two keys it sees in a bitmask. It uses the plain constructor when both keys
 * appeared, and otherwise the cached reflective defaults constructor.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier",
          "DEPRECATION",
          "BooleanLiteralArgument",
          "NullableBooleanElvis",
          "DEPRECATION_ERROR",
          "UNCHECKED_CAST")
public class SubscriptionsJsonAdapter(moshi: Moshi) : JsonAdapter<Subscriptions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "header")

  /**
   * Types.newParameterizedType builds the List<SubscriptionData> type, so Moshi returns a
   * collection adapter that decodes each element with the adapter it resolves for
   * SubscriptionData.
   */
  private val nullableListOfNullableSubscriptionDataAdapter: JsonAdapter<List<SubscriptionData>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionData::class.java), emptySet(), "data")

  private val nullableHeaderAdapter: JsonAdapter<Header?> = moshi.adapter(Header::class.java, emptySet(), "header")

  @Volatile
  private var cachedConstructor: Constructor<Subscriptions>? = null

  override fun fromJson(reader: JsonReader): Subscriptions {
    var data: List<SubscriptionData>? = null
    var header: Header? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfNullableSubscriptionDataAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          header = nullableHeaderAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared. For example, JSON with only header gives mask0 =
    // 0xfffffffd, which leaves bit 0 set, so data falls back to its null default through the
    // reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Subscriptions(
          data = data,
          header = header
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarkers)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?:
          Subscriptions::class.java.getDeclaredConstructor(List::class.java,
              Header::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(data,
          header,
          mask0,
          null)
    }
  }

  /**
   * Both keys are written in fixed order, and a null data list or header is handed to its delegate
   * rather than skipped.
   */
  override fun toJson(writer: JsonWriter, value_: Subscriptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfNullableSubscriptionDataAdapter.toJson(writer, value_.data)
    writer.name("header")
    nullableHeaderAdapter.toJson(writer, value_.header)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Subscriptions").append(')')
  }
}
