/*
 * Reads and writes KeyValue as a JSON object with "key" and "value" fields, and hands the value to
 * the Value adapter obtained from Moshi. While reading, a bitmask records which fields appeared.
 * If both did, the primary constructor is used; otherwise the defaults constructor receives the
 * mask, so missing fields take their declared defaults.
 */
package com.lannotix.cache.keyvalue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class KeyValueJsonAdapter(moshi: Moshi) : JsonAdapter<KeyValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val keyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  private val valueAdapter: JsonAdapter<KeyValue.Value?> =
      moshi.adapter(KeyValue.Value::class.java, emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<KeyValue>? = null

  override fun fromJson(reader: JsonReader): KeyValue {
    var key: String? = null
    var value: KeyValue.Value? = null
    // Starts with every bit set; reading key clears bit 0 and reading value clears bit 1, so
    // 0xfffffffc means both were seen.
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
          // An explicit JSON null for key is rejected rather than stored.
          val value_ = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
              reader)

          key = value_
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          value = valueAdapter.fromJson(reader)

          mask0 = mask0 and (0xfffffffd).toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == (0xfffffffc).toInt()) {
      // All parameters present, invoke the constructor.
      @Suppress("UNCHECKED_CAST")
      KeyValue(key as String, value)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<KeyValue> = this.constructorRef ?:
          KeyValue::class.java.getDeclaredConstructor(String::class.java, KeyValue.Value::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Example: with only "key" present, mask0 stays at -2 and bit 1 is still set, so value takes
      // its default null; with only "value" present, the key becomes the empty string.
      localConstructor.newInstance(key, value, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: KeyValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    keyAdapter.toJson(writer, value_.key)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("KeyValue").append(')') }
}
