/*
 * Reads and writes UserSubscriptionResponse as a JSON object through Moshi, with one boxed Boolean
 * adapter shared by both fields. fromJson clears one mask bit per recognised key and discards
 * unknown keys. If both keys appeared, it builds the object directly; otherwise it goes through
 * the defaults constructor, which is found by reflection once and then cached.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [UserSubscriptionResponse].
 */
class UserSubscriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserSubscriptionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "success", 
      "has_subscriptions"
  )

  /**
   * javaObjectType requests the boxed Boolean adapter, matching the nullable Boolean fields rather
   * than a primitive.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  @Volatile
  private var cachedConstructor: Constructor<UserSubscriptionResponse>? = null

  override fun fromJson(reader: JsonReader): UserSubscriptionResponse {
    var success: Boolean? = null
    var hasSubscriptions: Boolean? = null
    // Bit 1 tracks success and bit 2 tracks has_subscriptions; a bit that stays set means its
    // default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            success = booleanAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv() 
        }
        1 -> {
            hasSubscriptions = booleanAdapter.fromJson(reader)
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
    // 0xfffffffc is -1 with the low two bits cleared, meaning both keys were seen. If only success
    // appears, the mask is 0xfffffffe and hasSubscriptions keeps its null default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters are present.
      return UserSubscriptionResponse(
          success = success,
          hasSubscriptions = hasSubscriptions
      )
    } else {
      // Load the defaults constructor if it is not cached yet.
      val localConstructor = this.cachedConstructor ?: UserSubscriptionResponse::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType, 
          Boolean::class.javaObjectType, 
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          success, 
          hasSubscriptions, 
          mask0, 
          /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserSubscriptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("has_subscriptions")
    booleanAdapter.toJson(writer, value_.hasSubscriptions)
    writer.endObject()
  }

  /**
   * 46 is the exact length: 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserSubscriptionResponse").append(')')
    }
}
