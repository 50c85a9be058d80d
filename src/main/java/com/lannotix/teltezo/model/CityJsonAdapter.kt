/*
 * Converts between JSON and City with Moshi. fromJson reads the id and name keys, skips any others
 * and tracks in a bit mask which of the two appeared, while toJson always writes both keys. Only
 * when both keys are present does it call the primary constructor. Otherwise it uses a defaults
 * constructor that is found by reflection once and then cached.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<City>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<City>? = null

  override fun fromJson(reader: JsonReader): City {
    // Both low bits start set, and each key that is read clears its own bit.
    var result = -1

    reader.beginObject()
    var id: Int? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          result = result and 1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          result = result and 2.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, which means both keys were read.
    if (result == 0xfffffffc.toInt()) {
      return City(
          id = id,
          name = name
      )
    }
    val localConstructor: Constructor<City> = this.constructorRef ?:
        City::class.java.getDeclaredConstructor(
        Int::class.javaObjectType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: an object holding only name leaves result = 0xfffffffd. Bit 0 is still set, so the
    // constructor defaults id to null, and the trailing null fills the marker slot.
    return localConstructor.newInstance(
        id,
        name,
        result,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: City?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 26 is the exact length of GeneratedJsonAdapter(City): 21 + 4 + 1 characters.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("City").append(')') }
}
