/*
 * Reads and writes Meta as a JSON object holding one optional Version integer. fromJson records in
 * a bit mask whether Version appeared. When Version is missing, it builds the object through a
 * reflected, default-aware constructor instead, which is looked up once and then cached.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Version")

  private val versionAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  /**
   * Filled lazily; two threads reading at once may both look it up, but both get the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Meta>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')') }

  override fun fromJson(reader: JsonReader): Meta {
    var version: Int? = null
    // Starts with all bits set; reading Version clears bit 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          version = versionAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If Version was seen, mask0 is -2 (1.inv()) and the plain constructor runs. Otherwise mask0
    // stays -1, and the set bit 0 makes the constructor use the default null for version.
    if (mask0 == 1.inv()) {
      return Meta(
          version = version
      )
    } else {
      // Missing fields take the constructor defaults through the synthetic constructor.
      val localConstructor: Constructor<Meta> = this.constructorRef
          ?: Meta::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(version, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Meta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Version")
    versionAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
