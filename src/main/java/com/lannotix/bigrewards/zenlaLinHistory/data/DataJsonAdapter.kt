/*
 * Converts Data to and from JSON with Moshi, using one shared nullable-string adapter for all
 * eight fields. fromJson matches each name against a prebuilt options list and records which
 * fields appeared in a bit mask. When every field is present it calls the constructor directly;
 * otherwise it calls the Kotlin defaults constructor through reflection and caches that
 * constructor. toJson writes all eight names in a fixed order.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * The position of each name here is what selectName returns, so the when branches 0 to 7 depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId", "expirationDate",
      "points", "transactionType", "description", "expiresAt", "holdId", "merchantInfo")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  /**
   * Volatile lets a constructor found on one thread be seen by others; if two threads race, the
   * lookup simply runs twice.
   */
  @Volatile
  private var cachedConstructor: Constructor<Data>? = null

  override fun fromJson(reader: JsonReader): Data {
    var memberId: String? = null
    var expirationDate: String? = null
    var points: String? = null
    var transactionType: String? = null
    var description: String? = null
    var expiresAt: String? = null
    var holdId: String? = null
    var merchantInfo: String? = null
    // The mask starts with all bits set, and reading field i clears bit 1 shl i. Any bit left set
    // tells the defaults constructor to use that parameter's default value.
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
          memberId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          expirationDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          points = stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          transactionType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          expiresAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          holdId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          merchantInfo = stringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
      }
    }
    reader.endObject()
    // Only the low eight bits are ever cleared, so 0xffffff00 means every field was present. For
    // example, if only points is missing, bit 2 stays set, mask0 is 0xffffff04, and the reflective
    // path is taken.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Data(
          memberId = memberId,
          expirationDate = expirationDate,
          points = points,
          transactionType = transactionType,
          description = description,
          expiresAt = expiresAt,
          holdId = holdId,
          merchantInfo = merchantInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor: Constructor<Data> = this.cachedConstructor ?:
          Data::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The mask selects defaults for absent fields, and the trailing null fills the marker
      // parameter. Every default in Data is null, so the result currently equals the direct call.
      return localConstructor.newInstance(
          memberId,
          expirationDate,
          points,
          transactionType,
          description,
          expiresAt,
          holdId,
          merchantInfo,
          mask0,
          null
      )
    }
  }

  /**
   * Names are written in the same order as the options list, although fromJson matches by name and
   * accepts any order.
   */
  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("expirationDate")
    stringAdapter.toJson(writer, value_.expirationDate)
    writer.name("points")
    stringAdapter.toJson(writer, value_.points)
    writer.name("transactionType")
    stringAdapter.toJson(writer, value_.transactionType)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("expiresAt")
    stringAdapter.toJson(writer, value_.expiresAt)
    writer.name("holdId")
    stringAdapter.toJson(writer, value_.holdId)
    writer.name("merchantInfo")
    stringAdapter.toJson(writer, value_.merchantInfo)
    writer.endObject()
  }

  /**
   * A capacity of 26 exactly fits the fixed text "GeneratedJsonAdapter(Data)".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }
}
