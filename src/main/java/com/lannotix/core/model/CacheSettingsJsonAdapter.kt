/*
 * Converts CacheSettings to and from a JSON object with a single settingsList key, passing the
 * list itself to a Moshi adapter for List<SettingsModel>. While reading, a bitmask records whether
 * the key appeared. That mask decides between the plain constructor and a reflective one that lets
 * the property take its default.
 */
package com.lannotix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CacheSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CacheSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("settingsList")

  private val settingsListAdapter: JsonAdapter<List<SettingsModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SettingsModel::class.java), emptySet(),
      "settingsList")

  @Volatile
  private var constructorRef: Constructor<CacheSettings>? = null

  override fun fromJson(reader: JsonReader): CacheSettings {
    var settingsList: List<SettingsModel>? = null
    // All bits start set; clearing bit 0 marks settingsList as read, even when its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          settingsList = settingsListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with settingsList present the mask is 0xfffffffe and the constructor runs directly.
    // For an empty object the mask stays -1, and the reflective path below applies the default
    // instead.
    if (mask0 == 0xfffffffe.toInt()) {
      return CacheSettings(
          settingsList = settingsList,
      )
    }
    // The looked-up constructor is cached in the volatile field, so the reflection lookup normally
    // happens once per adapter.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      constructorRef = CacheSettings::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType, // mask0
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    }
    return constructorRef.newInstance(
        settingsList,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CacheSettings?) {
    if (value_ == null) {
      // A null value throws instead of writing JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written every time, and a null list is passed on to the list adapter as it is.
    writer.name("settingsList")
    settingsListAdapter.toJson(writer, value_.settingsList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CacheSettings)"
}
