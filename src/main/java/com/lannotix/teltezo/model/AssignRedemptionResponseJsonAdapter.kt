/*
 * Converts between JSON and AssignRedemptionResponse with Moshi. fromJson walks the object's keys,
 * reads each known key through a shared Int or String adapter and records in a bit mask which keys
 * appeared. toJson writes all nine keys in a fixed order. The mask decides whether the plain
 * constructor or a cached reflective defaults constructor builds the result.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssignRedemptionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssignRedemptionResponse>() {
  /**
   * The order of this list fixes the indexes selectName returns, from 0 for user_id to 8 for
   * deleted_at. Reordering it means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "code", "id",
      "status", "pass_purchase_id", "offer_id", "created_at", "updated_at", "deleted_at")

  /**
   * One adapter serves all four integer fields, and the String adapter below likewise serves all
   * five string fields.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "userId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  @Volatile
  private var constructorRef: Constructor<AssignRedemptionResponse>? = null

  override fun fromJson(reader: JsonReader): AssignRedemptionResponse {
    // Every bit starts set. Reading a key clears its bit, so a bit still set at the end means that
    // parameter was absent and must take its default.
    var result = -1

    reader.beginObject()
    var userId: Int? = null
    var code: String? = null
    var id: Int? = null
    var status: String? = null
    var passPurchaseId: Int? = null
    var offerId: Int? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for an unknown key. A repeated key overwrites
      // the earlier value. A key given as JSON null still clears its bit and passes null.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          userId = intAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          result = result and 1.inv()
        }
        1 -> {
          code = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          result = result and 2.inv()
        }
        2 -> {
          id = intAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          result = result and 4.inv()
        }
        3 -> {
          status = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          result = result and 8.inv()
        }
        4 -> {
          passPurchaseId = intAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          result = result and 0x10.inv()
        }
        5 -> {
          offerId = intAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          result = result and 0x20.inv()
        }
        6 -> {
          createdAt = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          result = result and 0x40.inv()
        }
        7 -> {
          updatedAt = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7).inv()
          result = result and 0x80.inv()
        }
        8 -> {
          deletedAt = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 8).inv()
          result = result and 0x100.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // All nine low bits cleared (0xfffffe00) means every key was present, so the primary
    // constructor runs without reflection.
    if (result == 0xfffffe00.toInt()) {
      return AssignRedemptionResponse(
          userId = userId,
          code = code,
          id = id,
          status = status,
          passPurchaseId = passPurchaseId,
          offerId = offerId,
          createdAt = createdAt,
          updatedAt = updatedAt,
          deletedAt = deletedAt
      )
    }
    // Signature of the synthetic constructor: the nine fields, then an int mask and the marker
    // type that together let it apply defaults.
    val localConstructor: Constructor<AssignRedemptionResponse> = this.constructorRef ?:
        AssignRedemptionResponse::class.java.getDeclaredConstructor(
        Int::class.javaObjectType,
        String::class.java,
        Int::class.javaObjectType,
        String::class.java,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: JSON with only code and id leaves result = -1 and ~2 and ~4 = 0xfffffff9. Bits 0
    // and 3 through 8 stay set, so those seven fields take their null defaults, and the trailing
    // null fills the marker slot.
    return localConstructor.newInstance(
        userId,
        code,
        id,
        status,
        passPurchaseId,
        offerId,
        createdAt,
        updatedAt,
        deletedAt,
        result,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssignRedemptionResponse?) {
    if (value_ == null) {
      // A null top-level value is rejected here, so a null must be handled by a nullSafe() wrapper
      // before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All nine names are written every time. Whether a null value's name appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("pass_purchase_id")
    intAdapter.toJson(writer, value_.passPurchaseId)
    writer.name("offer_id")
    intAdapter.toJson(writer, value_.offerId)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("deleted_at")
    stringAdapter.toJson(writer, value_.deletedAt)
    writer.endObject()
  }

  /**
   * 46 is the exact length of GeneratedJsonAdapter(AssignRedemptionResponse): 21 + 24 + 1
   * characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AssignRedemptionResponse").append(')') }
}
