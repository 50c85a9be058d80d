/*
 * Converts UrlList to and from JSON for Moshi, reading the three known names as nullable strings
 * and skipping any other field. While reading, fromJson clears one mask bit per field seen. If all
 * three fields were present it calls the primary constructor. Otherwise it passes the mask to the
 * defaults constructor, looked up once by reflection and cached, so absent fields get their
 * declared defaults. toJson writes all three names, nulls included.
 */
package com.lannotix.model.newboardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UrlListJsonAdapter(moshi: Moshi): JsonAdapter<UrlList>() {
  /**
   * The index order here must match the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("URL", "PassengerID", "ImageBase64")

  private val nullableStringAdapter: JsonAdapter<String?>

  @Volatile
  private var constructorRef: Constructor<UrlList>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(UrlList)"
  }

  override public fun fromJson(reader: JsonReader): UrlList {
    reader.beginObject()
    var url: String? = null
    var passengerID: String? = null
    var imageBase64: String? = null
    // Each cleared bit marks a constructor parameter that was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          passengerID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          imageBase64 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with its low three bits cleared, meaning every field appeared; JSON holding
    // only URL leaves 0xfffffffe, so the defaults constructor fills passengerID and imageBase64.
    if (mask0 == 0xfffffff8.toInt()) {
      return UrlList(
      url = url,
      passengerID = passengerID,
      imageBase64 = imageBase64
      )
    }
    // Missing parameters are filled in by the synthetic defaults constructor.
    val localConstructor: Constructor<UrlList> = this.constructorRef ?: UrlList::class.java.getDeclaredConstructor(
      String::class.java,
      String::class.java,
      String::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    return localConstructor.newInstance(
    url,
    passengerID,
    imageBase64,
    mask0,
    null
    )
  }

  override public fun toJson(writer: JsonWriter, value_: UrlList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("URL")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("PassengerID")
    nullableStringAdapter.toJson(writer, value_.passengerID)
    writer.name("ImageBase64")
    nullableStringAdapter.toJson(writer, value_.imageBase64)
    writer.endObject()
  }

  init {
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "url")
  }
}
