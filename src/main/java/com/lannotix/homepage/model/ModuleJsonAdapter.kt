/*
 * Converts a JSON object with "data" and "type" keys into a Module and back, delegating each value
 * to a Moshi adapter for its type. fromJson records in a bitmask which keys appeared. When both
 * did, it calls the constructor directly; otherwise it hands the mask to Module's default-argument
 * constructor, which is looked up by reflection once and cached, so absent keys take Module's
 * defaults.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModuleJsonAdapter(moshi: Moshi) : JsonAdapter<Module>() {
  /**
   * Indices here must match the when branches and the mask bits in fromJson, so adding a key means
   * changing all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "type")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var cachedConstructor: Constructor<Module>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Module").append(')') }

  override fun fromJson(reader: JsonReader): Module {
    var data: Data? = null
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, so both keys were read; with only "type" present the
    // mask is 0xfffffffd and data takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      Module(
        data = data,
        type = type
      )
    } else {
      val localConstructor: Constructor<Module> = this.cachedConstructor
          ?: Module::class.java.getDeclaredConstructor(Data::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      localConstructor.newInstance(
          data,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Module?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
