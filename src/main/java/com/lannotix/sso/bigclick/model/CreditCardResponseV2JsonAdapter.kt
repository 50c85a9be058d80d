package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditCardResponseV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditCardResponseV2>() {
  /**
   * Each name's index here is its when branch below and its mask bit, so reordering one without
   * the others assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "status", "success",
      "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "success")

  private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")

  /**
   * Concurrent first calls may each look up the constructor; the results are equivalent, so the
   * cache only saves repeated reflection.
   */
  @Volatile
  private var cachedConstructor: Constructor<CreditCardResponseV2>? = null

  override fun fromJson(reader: JsonReader): CreditCardResponseV2 {
    var result0: String? = null
    var result1: String? = null
    var result2: Boolean? = null
    var result3: Data? = null
    // Starts with all bits set; each field read clears its bit, so the low bits still set mark
    // fields left to their defaults.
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
          result0 = stringAdapter.fromJson(reader)

          // Clear the bit: this value was present, its default is not used.
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          result1 = stringAdapter.fromJson(reader)

          // Clear the bit: this value was present, its default is not used.
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          result2 = booleanAdapter.fromJson(reader)

          // Clear the bit: this value was present, its default is not used.
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          result3 = dataAdapter.fromJson(reader)

          // Clear the bit: this value was present, its default is not used.
          mask0 = mask0 and 0x0000_0008.inv()
        }
      }
    }
    reader.endObject()
    // Example: reading only "message" and "data" leaves 0xfffffff6, so status stays null and
    // success defaults to false. An explicit JSON null still clears its bit and gives null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters were present, invoke the constructor directly.
      return CreditCardResponseV2(result0, result1, result2, result3)
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<CreditCardResponseV2> = this.cachedConstructor ?:
        CreditCardResponseV2::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Boolean::class.javaObjectType, Data::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    return localConstructor.newInstance(result0, result1, result2, result3, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CreditCardResponseV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 42 = 21 for "GeneratedJsonAdapter(" + 20 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreditCardResponseV2").append(')') }
}
