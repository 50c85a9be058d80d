/*
 * Reads and writes CountrySelectionListItem as JSON with Moshi. fromJson matches each key against
 * a fixed name table, stores the value in a local, and clears one bit of a mask for each key it
 * finds. When all five keys were present it calls the constructor directly. Otherwise it passes
 * the mask to a reflected default-arguments constructor so that absent properties take their
 * declared defaults. toJson always writes all five keys, including null values.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountrySelectionListItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountrySelectionListItem>() {
  /**
   * The order of these names fixes the indexes that selectName returns, so it must match the when
   * branches in fromJson (0 = lob through 4 = unavailable_headline_text).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lob", "logo",
      "supported_countries", "supported_country_headline_text", "unavailable_headline_text")

  /**
   * One nullable String adapter serves all four string properties; the "lob" argument is only the
   * property name Moshi uses in error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lob")

  private val supportedCountriesAdapter: JsonAdapter<List<SupportedCountry>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SupportedCountry::class.java),
      emptySet(), "supportedCountries")

  @Volatile
  private var constructorRef: Constructor<CountrySelectionListItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CountrySelectionListItem)"

  override fun fromJson(reader: JsonReader): CountrySelectionListItem {
    var lob: String? = null
    var logo: String? = null
    var supportedCountries: List<SupportedCountry>? = null
    var supportedCountryHeadlineText: String? = null
    var unavailableHeadlineText: String? = null
    // All bits start at 1, and bit n is cleared once the key at option index n has been read. A
    // key present with a JSON null still clears its bit, which gives the same null value as the
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lob = stringAdapter.fromJson(reader)
          // 0xfffffffe is -2 as an Int, so this AND clears only bit 0; the following branches
          // clear bits 1 through 4 in the same way.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          logo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          supportedCountries = supportedCountriesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          supportedCountryHeadlineText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          unavailableHeadlineText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means the low five bits are all cleared, so every key was seen. If only lob and
    // logo were present, mask0 would be 0xfffffffc, and the reflective path would run with bits 2
    // to 4 still set.
    if (mask0 == 0xffffffe0.toInt()) {
      return CountrySelectionListItem(
          lob = lob,
          logo = logo,
          supportedCountries = supportedCountries,
          supportedCountryHeadlineText = supportedCountryHeadlineText,
          unavailableHeadlineText = unavailableHeadlineText
      )
    } else {
      // Looks up the constructor that takes the five values plus an int mask and a marker
      // argument, and caches it in the volatile field. A race between threads only repeats the
      // lookup. Set bits in the mask make those parameters fall back to their declared defaults,
      // and the marker is passed as null.
      val localConstructor: Constructor<CountrySelectionListItem> = this.constructorRef ?:
          CountrySelectionListItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(
          lob,
          logo,
          supportedCountries,
          supportedCountryHeadlineText,
          unavailableHeadlineText,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null, so callers that need to write nulls must
   * wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CountrySelectionListItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lob")
    stringAdapter.toJson(writer, value_.lob)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.name("supported_countries")
    supportedCountriesAdapter.toJson(writer, value_.supportedCountries)
    writer.name("supported_country_headline_text")
    stringAdapter.toJson(writer, value_.supportedCountryHeadlineText)
    writer.name("unavailable_headline_text")
    stringAdapter.toJson(writer, value_.unavailableHeadlineText)
    writer.endObject()
  }
}
