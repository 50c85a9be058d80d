/*
 * Reads and writes SettingsResponse, whose two constructor parameters both have defaults. fromJson
 * records in a bit mask which of the keys Meta and settings were present. It then builds the
 * object directly when both were seen, or through the reflective defaults constructor otherwise,
 * so absent keys take the class defaults. toJson writes both keys every time, passing null fields
 * on to the nested adapters.
 */
package com.lannotix.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SettingsResponse>() {
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SettingsResponse").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("Meta", "settings")

  private val metaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "settings")

  @Volatile
  private var constructorRef: Constructor<SettingsResponse>? = null

  public override fun fromJson(reader: JsonReader): SettingsResponse {
    var meta: Meta? = null
    var settings: Map<String, Any?>? = null
    // All bits start set; bit 0 is cleared when Meta is read and bit 1 when settings is read, and
    // a set bit tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          meta = metaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          settings = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc; with only settings present the mask stays 0xfffffffd, so
    // bit 0 makes meta take its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SettingsResponse(
          meta = meta,
          settings = settings
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SettingsResponse> = this.constructorRef ?:
          SettingsResponse::class.java.getDeclaredConstructor(Meta::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          meta,
          settings,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SettingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("settings")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }
}
