/*
 * Converts UserActivePassesWithWidgetResponse to and from a JSON object through Moshi, handing
 * each of its three list fields to its own nested list adapter. fromJson records the keys it sees
 * in a bitmask. If all three appear, it calls the primary constructor. If any is missing, it calls
 * the class's defaults constructor, looked up by reflection and cached. toJson names all three
 * keys in a fixed order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [UserActivePassesWithWidgetResponse].
 */
class UserActivePassesWithWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserActivePassesWithWidgetResponse>() {
  /**
   * The position in this table is what selectName returns below, so the order must match the when
   * branches. Note that index 0, pass_purchases, is read into activePass.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "pass_purchases", 
      "widgets", 
      "purchaseable_passes"
  )

  private val activePassAdapter: JsonAdapter<List<PassesForUserResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PassesForUserResponse::class.java), emptySet(), "activePass")

  private val widgetsAdapter: JsonAdapter<List<LobWidgetResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LobWidgetResponse::class.java),
      emptySet(), "widgets")

  /**
   * Volatile so that a constructor found by reflection on one thread is visible to the others.
   */
  @Volatile
  private var cachedConstructor: Constructor<UserActivePassesWithWidgetResponse>? = null

  private val purchaseablePassesAdapter: JsonAdapter<List<ActiveUnlimitedPasses>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ActiveUnlimitedPasses::class.java), emptySet(), "purchaseablePasses")

  override fun fromJson(reader: JsonReader): UserActivePassesWithWidgetResponse {
    var activePass: List<PassesForUserResponse>? = null
    var widgets: List<LobWidgetResponse>? = null
    var purchaseablePasses: List<ActiveUnlimitedPasses>? = null
    // Starts with every bit set, and each recognised key clears its own bit (1, 2 or 4) whatever
    // its value. A bit still set at the end means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            activePass = activePassAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv() 
        }
        1 -> {
            widgets = widgetsAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv() 
        }
        2 -> {
            purchaseablePasses = purchaseablePassesAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv() 
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, so it means all three keys were seen. For
    // example, with only widgets present the mask is -1 and 2.inv() = 0xfffffffd, which fails this
    // test and leaves bits 1 and 4 set.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters are present.
      return UserActivePassesWithWidgetResponse(
          activePass = activePass,
          widgets = widgets,
          purchaseablePasses = purchaseablePasses
      )
    } else {
      // Load the defaults constructor if it is not cached yet.
      val localConstructor = this.cachedConstructor ?: UserActivePassesWithWidgetResponse::class.java.getDeclaredConstructor(
          List::class.java, 
          List::class.java, 
          List::class.java, 
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.cachedConstructor = it }
      // The arguments follow the Kotlin defaults-constructor layout: fields, then mask, then a
      // null marker. Each field whose bit is set gets its declared default instead.
      return localConstructor.newInstance(
          activePass, 
          widgets, 
          purchaseablePasses, 
          mask0, 
          /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserActivePassesWithWidgetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pass_purchases")
    activePassAdapter.toJson(writer, value_.activePass)
    writer.name("widgets")
    widgetsAdapter.toJson(writer, value_.widgets)
    writer.name("purchaseable_passes")
    purchaseablePassesAdapter.toJson(writer, value_.purchaseablePasses)
    writer.endObject()
  }

  /**
   * 56 is the exact length of the result: 21 for the prefix, 34 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("UserActivePassesWithWidgetResponse").append(')')
    }
}
