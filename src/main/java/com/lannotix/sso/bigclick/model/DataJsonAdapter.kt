package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * Order fixes each field's branch index and mask bit; keep it in step with the when branches,
   * the mask constant and the constructor arguments.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes", "cardSubmitted",
      "errorCode", "redirectUrl", "requestMethod", "type", "gatewayId")

  private val attributesAdapter: JsonAdapter<Attributes?> = moshi.adapter(Attributes::class.java,
      emptySet(), "attributes")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "cardSubmitted")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "errorCode")

  /**
   * This one adapter reads and writes all four string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "redirectUrl")

  @Volatile
  private var cachedConstructor: Constructor<Data>? = null

  override fun fromJson(reader: JsonReader): Data {
    var result0: Attributes? = null
    var result1: Boolean? = null
    var result2: Int? = null
    var result3: String? = null
    var result4: String? = null
    var result5: String? = null
    var result6: String? = null
    // All bits set; each field read clears its bit, so low bits still set mark fields left to
    // their defaults.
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
          result0 = attributesAdapter.fromJson(reader)

          // Clear the bit: this value was present, its default is not used.
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          result1 = booleanAdapter.fromJson(reader)

          // Clear the bit: this value was present, its default is not used.
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          result2 = integerAdapter.fromJson(reader)

          // Clear the bit: this value was present, its default is not used.
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          result3 = stringAdapter.fromJson(reader)

          // Clear the bit: this value was present, its default is not used.
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          result4 = stringAdapter.fromJson(reader)

          // Clear the bit: this value was present, its default is not used.
          mask0 = mask0 and 0x0000_0010.inv()
        }
        5 -> {
          result5 = stringAdapter.fromJson(reader)

          // Clear the bit: this value was present, its default is not used.
          mask0 = mask0 and 0x0000_0020.inv()
        }
        6 -> {
          result6 = stringAdapter.fromJson(reader)

          // Clear the bit: this value was present, its default is not used.
          mask0 = mask0 and 0x0000_0040.inv()
        }
      }
    }
    reader.endObject()
    // Seven fields, so all present leaves only the low seven bits cleared. Example: reading only
    // "redirectUrl" and "type" leaves 0xffffffd7, and cardSubmitted becomes false. An explicit
    // JSON null still clears its bit.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters were present, invoke the constructor directly.
      return Data(
        result0,
        result1,
        result2,
        result3,
        result4,
        result5,
        result6)
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<Data> = this.cachedConstructor ?:
        Data::class.java.getDeclaredConstructor(Attributes::class.java,
        Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    // Field values in declared order, then the mask, then null for the marker parameter.
    return localConstructor.newInstance(
      result0,
      result1,
      result2,
      result3,
      result4,
      result5,
      result6,
      mask0,
      null)
  }

  /**
   * Every name is written; whether null values appear depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.name("cardSubmitted")
    booleanAdapter.toJson(writer, value_.cardSubmitted)
    writer.name("errorCode")
    integerAdapter.toJson(writer, value_.errorCode)
    writer.name("redirectUrl")
    stringAdapter.toJson(writer, value_.redirectUrl)
    writer.name("requestMethod")
    stringAdapter.toJson(writer, value_.requestMethod)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("gatewayId")
    stringAdapter.toJson(writer, value_.gatewayId)
    writer.endObject()
  }

  /**
   * Capacity 26 = 21 for "GeneratedJsonAdapter(" + 4 for "Data" + 1.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }
}
