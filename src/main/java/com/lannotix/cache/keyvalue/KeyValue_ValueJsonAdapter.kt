/*
 * Reads and writes KeyValue.Value as a JSON object with data, type and value fields. data goes
 * through Moshi's adapter for Any, so JSON objects come back as maps rather than model classes. A
 * bitmask tracks which fields appeared. When all three did, the primary constructor runs;
 * otherwise the defaults constructor fills in the missing ones, and in both cases Value's init
 * block runs.
 */
package com.lannotix.cache.keyvalue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class KeyValue_ValueJsonAdapter(moshi: Moshi) : JsonAdapter<KeyValue.Value>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "type", "value")

  private val dataAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "data")

  private val typeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "type")

  private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<KeyValue.Value>? = null

  override fun fromJson(reader: JsonReader): KeyValue.Value {
    var data: Any? = null
    var type: Int? = null
    var value: String? = null
    // Bits 0, 1 and 2 are cleared as data, type and value are read; 0xfffffff8 means all three
    // were present.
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
          data = dataAdapter.fromJson(reader)

          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          // A type that is present but null still clears its bit, so null is passed and the init
          // block derives the type from data.
          type = typeAdapter.fromJson(reader)

          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          value = valueAdapter.fromJson(reader)

          mask0 = mask0 and (0xfffffffb).toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == (0xfffffff8).toInt()) {
      // All parameters present, invoke the constructor.
      @Suppress("UNCHECKED_CAST")
      KeyValue.Value(data, type, value)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<KeyValue.Value> = this.constructorRef ?:
          KeyValue.Value::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Example: data and value present but no type gives mask0 0xfffffffa with bit 1 still set,
      // so type defaults to null, and string data then yields type 0.
      localConstructor.newInstance(data, type, value, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: KeyValue.Value?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("KeyValue.Value").append(')') }
}
