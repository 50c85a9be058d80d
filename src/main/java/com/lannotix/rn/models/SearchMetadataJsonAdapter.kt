/*
 * Converts SearchMetadata to and from a JSON object with six string keys, all handled by one Moshi
 * string adapter. fromJson clears one mask bit for each key it finds. It then calls the
 * all-arguments constructor when every key was present, and the Kotlin defaults constructor
 * otherwise. toJson emits the six names in the same fixed order.
 */
package com.lannotix.rn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchMetadata>() {
  /**
   * The position in this list is the index selectName returns, matching when branches 0 to 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("directDeeplink", "sortType",
      "currency", "locale", "flightProvider", "snapProvider")

  /**
   * One String adapter serves all six fields because they share a type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "directDeeplink")

  @Volatile
  private var constructorRef: Constructor<SearchMetadata>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SearchMetadata").append(')') }

  override fun fromJson(reader: JsonReader): SearchMetadata {
    var directDeeplink: String? = null
    var sortType: String? = null
    var currency: String? = null
    var locale: String? = null
    var flightProvider: String? = null
    var snapProvider: String? = null
    // Starts with every bit set. Bit n is cleared when the key at options index n is read, even if
    // its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          directDeeplink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sortType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          currency = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          locale = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          flightProvider = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          snapProvider = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped whole, name and value, so extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, so this holds only when all six keys
    // appeared.
    if (mask0 == 0xffffffc0.toInt()) {
      return SearchMetadata(
          directDeeplink = directDeeplink,
          sortType = sortType,
          currency = currency,
          locale = locale,
          flightProvider = flightProvider,
          snapProvider = snapProvider
      )
    }
    // Cached after the first reflective lookup; if two threads race, the lookup just runs twice.
    // For example, JSON with only currency and locale gives mask0 = 0xfffffff3, so the constructor
    // applies defaults for the other four fields.
    val localConstructor: Constructor<SearchMetadata> = this.constructorRef ?:
        SearchMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
        directDeeplink,
        sortType,
        currency,
        locale,
        flightProvider,
        snapProvider,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("directDeeplink")
    stringAdapter.toJson(writer, value.directDeeplink)
    writer.name("sortType")
    stringAdapter.toJson(writer, value.sortType)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.name("flightProvider")
    stringAdapter.toJson(writer, value.flightProvider)
    writer.name("snapProvider")
    stringAdapter.toJson(writer, value.snapProvider)
    writer.endObject()
  }
}
