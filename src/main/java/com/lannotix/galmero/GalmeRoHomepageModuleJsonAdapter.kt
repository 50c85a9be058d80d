/*
 * Reads and writes GalmeRoHomepageModule as a JSON object with type and data keys, handing the
 * data value to Moshi's adapter for Data. Both properties are nullable, so an explicit JSON null
 * is accepted and stored as null. Each key that appears clears a mask bit, and the mask decides
 * between the direct constructor and the cached reflective default-argument one.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GalmeRoHomepageModuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GalmeRoHomepageModule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<GalmeRoHomepageModule>? = null

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(GalmeRoHomepageModule)") }

  override fun fromJson(reader: JsonReader): GalmeRoHomepageModule {
    var type: String? = null
    var data: Data? = null
    // Bit 0 tracks type and bit 1 tracks data; unknown keys leave the mask untouched.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          data = dataAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both keys appeared; an object with only type leaves 0xfffffffe, so
    // data gets its null default through the reflective constructor.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GalmeRoHomepageModule(
          type = type,
          data = data
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<GalmeRoHomepageModule> = this.constructorRef ?:
        GalmeRoHomepageModule::class.java.getDeclaredConstructor(String::class.java, Data::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        type,
        data,
        mask,
        null
    )
  }

  /**
   * Both keys are always written, each through its own adapter, even when the property is null.
   */
  override fun toJson(writer: JsonWriter, value: GalmeRoHomepageModule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
