/*
 * Converts StationList to and from a JSON object through Moshi, reading all five string properties
 * with one shared string adapter. fromJson records in a bit mask which names it saw, then builds
 * the object with the primary constructor or with a reflective defaults constructor that it caches
 * after the first lookup. toJson writes the five names in a fixed order.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StationListJsonAdapter(moshi: Moshi) : JsonAdapter<StationList>() {
  @Volatile
  private var cachedConstructor: Constructor<StationList>? = null

  /**
   * selectName returns a matched name's index in this list, so the when branches 0 to 4 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stationCode", "name",
      "description", "logo", "language")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "stationCode")

  /**
   * 33 is the exact length of GeneratedJsonAdapter(StationList): 21 + 11 + 1.
   */
  public override fun toString(): String =
      buildString(33) { append("GeneratedJsonAdapter(").append("StationList").append(')') }

  public override fun fromJson(reader: JsonReader): StationList {
    var stationCode: String? = null
    var name: String? = null
    var description: String? = null
    var logo: String? = null
    var language: String? = null
    // Starts with every bit set, and reading a name clears its bit, so a bit still set marks an
    // absent property; a JSON null still clears it, and a repeated name overwrites the earlier
    // value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          stationCode = stringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          logo = stringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          language = stringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        -1 -> {
          // Index -1 means the name is not in options, so the name and its whole value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties present: call the primary constructor; otherwise let the
    // synthetic defaults constructor fill in the missing ones from the mask.
    return if (mask == 0xffffffe0.toInt()) {
      StationList(
        stationCode = stationCode,
        name = name,
        description = description,
        logo = logo,
        language = language
      )
    } else {
      // Example: JSON holding only stationCode and name leaves mask 0xfffffffc, so bits 2 to 4
      // tell this constructor to use the declared defaults for description, logo and language; the
      // trailing null fills the marker parameter.
      val localConstructor: Constructor<StationList> = this.cachedConstructor ?:
          StationList::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          stationCode,
          name,
          description,
          logo,
          language,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StationList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties also go through stringAdapter, and the writer's serializeNulls setting
    // decides whether they appear.
    writer.beginObject()
    writer.name("stationCode")
    stringAdapter.toJson(writer, value_.stationCode)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
