/*
 * Reads and writes CurrencyResponseModel as a JSON object with the keys id, currency and default
 * through Moshi. fromJson notes in a bit mask which keys it saw. When all three arrived it calls
 * the primary constructor; otherwise it calls the Kotlin defaults constructor, found by reflection
 * and cached in a field shared across calls. One map adapter serves both currency and default.
 */
package com.lannotix.account.currency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CurrencyResponseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CurrencyResponseModel>() {
  /**
   * Key order here fixes the indexes selectName returns in fromJson: 0 for id, 1 for currency, 2
   * for default.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "currency", "default")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val currencyAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "currency")

  @Volatile
  private var cachedConstructor: Constructor<CurrencyResponseModel>? = null

  override fun fromJson(reader: JsonReader): CurrencyResponseModel {
    var id: Int? = 0
    var currency: Map<String, String>? = null
    var `default`: Map<String, String>? = null
    // Each low bit starts set and is cleared when its key is read: bit 0 for id, bit 1 for
    // currency, bit 2 for default. A body holding only id leaves 0xffff_fffe, so the defaults
    // constructor fills currency and default from their defaults.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id is rejected with an exception, while null currency or default
          // values are accepted.
          val _temp = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          id = _temp
          mask0 = mask0 and 0xffff_fffe.toInt()
        }
        1 -> {
          currency = currencyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff_fffd.toInt()
        }
        2 -> {
          `default` = currencyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff_fffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Three cleared low bits out of -1 give 0xffff_fff8, meaning every key was present.
    return if (mask0 == 0xffff_fff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      CurrencyResponseModel(
        id = id as Int,
        currency = currency,
        `default` = `default`
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CurrencyResponseModel> = this.cachedConstructor ?: CurrencyResponseModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Map::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
       this.cachedConstructor = it
      }
      localConstructor.newInstance(
        id,
        currency,
        `default`,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CurrencyResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written in a fixed order on every call, whether or not a value is null.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("default")
    currencyAdapter.toJson(writer, value_.`default` as Map<String, String>?)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("CurrencyResponseModel").append(')')
  }
}
