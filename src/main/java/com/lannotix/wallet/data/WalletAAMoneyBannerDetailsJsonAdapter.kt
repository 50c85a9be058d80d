/*
 * Moshi adapter that reads and writes WalletAAMoneyBannerDetails, mapping its one property to the
 * "data" key. Reading walks the object's names, fills the list when "data" appears, skips the
 * others, and records which fields were found in a bit mask. If "data" was present the normal
 * constructor runs. Otherwise the default-argument constructor is found once by reflection,
 * cached, and given the mask so the property takes its default.
 */
package com.lannotix.wallet.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletAAMoneyBannerDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<WalletAAMoneyBannerDetails>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val aaMoneyBannerDataAdapter: JsonAdapter<List<Data>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java),
      emptySet(), "aaMoneyBannerData")

  /**
   * Volatile so a constructor cached on one thread is visible to others.
   */
  @Volatile
  private var constructorCache: Constructor<WalletAAMoneyBannerDetails>? = null

  override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("WalletAAMoneyBannerDetails").append(')')
    }

  override fun fromJson(reader: JsonReader): WalletAAMoneyBannerDetails {
    reader.beginObject()
    var mask0 = -1
    var aaMoneyBannerData: List<Data>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          aaMoneyBannerData = aaMoneyBannerDataAdapter.fromJson(reader)
          // Clearing bit 0 marks "data" as read: -1 becomes -2.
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
    // Only -2 means every field was read. -1 means "data" never appeared, so the default comes
    // from the synthetic constructor.
    return if (mask0 == 1.inv()) {
      WalletAAMoneyBannerDetails(
          aaMoneyBannerData = aaMoneyBannerData
      )
    } else {
      val localConstructor: Constructor<WalletAAMoneyBannerDetails> = this.constructorCache ?:
          WalletAAMoneyBannerDetails::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it }
      localConstructor.newInstance(
          aaMoneyBannerData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WalletAAMoneyBannerDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    aaMoneyBannerDataAdapter.toJson(writer, value_.aaMoneyBannerData)
    writer.endObject()
  }
}
