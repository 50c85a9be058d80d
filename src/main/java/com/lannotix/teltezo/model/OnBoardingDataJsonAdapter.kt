/*
 * Converts OnBoardingData to and from JSON with Moshi. The strings share one adapter, while each
 * list field has its own adapter built from a parameterized List type that hands items to adapters
 * for the element classes. fromJson records the keys present in a six-bit mask, which decides
 * whether to call the plain constructor or the Kotlin default-arguments constructor cached in
 * constructorRef. toJson writes every key in a fixed order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnBoardingDataJsonAdapter(moshi: Moshi) : JsonAdapter<OnBoardingData>() {
  /**
   * A key's position in this list is the index that selectName returns. It must match the when
   * branches and mask bits below, from 0x01 for index 0 up to 0x20 for index 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
      "unlimited_logo_url",
      "title",
      "description",
      "carousels",
      "passes",
      "subscription_countries"
  )

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(),
      "unlimitedLogoUrl")

  private val carouselsAdapter: JsonAdapter<List<OnBoardingCarousels>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OnBoardingCarousels::class.java), emptySet(), "carousels")

  private val passesAdapter: JsonAdapter<List<ActiveUnlimitedPasses>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          ActiveUnlimitedPasses::class.java), emptySet(), "passes")

  private val subscriptionCountriesAdapter: JsonAdapter<List<SubscriptionCountry>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          SubscriptionCountry::class.java), emptySet(), "subscriptionCountries")

  /**
   * Holds the defaults constructor after its first reflective lookup, and volatile publishes it to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<OnBoardingData>? = null

  override fun fromJson(reader: com.squareup.moshi.JsonReader): OnBoardingData {
    var unlimitedLogoUrl: String? = null
    var title: String? = null
    var description: String? = null
    var carousels: List<OnBoardingCarousels>? = null
    var passes: List<ActiveUnlimitedPasses>? = null
    var subscriptionCountries: List<SubscriptionCountry>? = null

    // All bits set means every parameter defaults, and each key read clears its bit. A JSON null
    // still clears the bit and stores null, and a repeated key keeps the last value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          unlimitedLogoUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x01.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0x02.inv()
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0x04.inv()
        }
        3 -> {
          carousels = carouselsAdapter.fromJson(reader)
          mask = mask and 0x08.inv()
        }
        4 -> {
          passes = passesAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          subscriptionCountries = subscriptionCountriesAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        -1 -> {
          // Keys not in options return -1 and are skipped along with their whole value, including
          // nested arrays or objects.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six fields were present, so no defaults are needed
    if (mask == 0xffffffc0.toInt()) {
      return OnBoardingData(
          unlimitedLogoUrl = unlimitedLogoUrl,
          title = title,
          description = description,
          carousels = carousels,
          passes = passes,
          subscriptionCountries = subscriptionCountries
      )
    } else {
      // This branch runs when any key was missing. Example: with only title and carousels present,
      // the mask is -1 and not 0x0A, which is 0xfffffff5. Bits 0, 2, 4 and 5 stay set, so
      // unlimitedLogoUrl, description, passes and subscriptionCountries take their null defaults.
      val localConstructor: Constructor<OnBoardingData> = this.constructorRef ?:
      OnBoardingData::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java, List::class.java,
          List::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          unlimitedLogoUrl,
          title,
          description,
          carousels,
          passes,
          subscriptionCountries,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: OnBoardingData?) {
    if (value_ == null) {
      // A null top-level value is rejected here, while wrapping the adapter with nullSafe handles
      // null before this method is called.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unlimited_logo_url")
    stringAdapter.toJson(writer, value_.unlimitedLogoUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("carousels")
    carouselsAdapter.toJson(writer, value_.carousels)
    writer.name("passes")
    passesAdapter.toJson(writer, value_.passes)
    writer.name("subscription_countries")
    subscriptionCountriesAdapter.toJson(writer, value_.subscriptionCountries)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(OnBoardingData)"
  }
}
