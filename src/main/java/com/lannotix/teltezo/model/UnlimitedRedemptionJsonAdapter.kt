/*
 * Converts UnlimitedRedemption to and from JSON field by field, matching the four snake_case keys
 * by their position in options and skipping any other key together with its value. Each key read
 * clears its own bit in a mask, so after the object ends the mask shows which constructor
 * parameters were absent. When all four keys appeared the primary constructor runs; otherwise a
 * reflected defaults constructor, cached after its first lookup, receives the mask and supplies
 * the defaults. A JSON null for locale is rejected while reading because that property is
 * non-null.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnlimitedRedemptionJsonAdapter(moshi: Moshi) : JsonAdapter<UnlimitedRedemption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offer_id", "pass_purchase_id", "country_code",
      "locale")

  /**
   * Shared by offerId and passPurchaseId; the boxed Integer type matches their nullable Int?
   * properties.
   */
  private val intAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "offerId")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "countryCode")

  /**
   * Same String type as nullableStringAdapter, but its result feeds the non-null locale and is
   * checked for null after reading.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "locale")

  // Cached synthetic defaults constructor, used when a field is missing from the JSON
  @Volatile
  private var constructorRef: Constructor<UnlimitedRedemption>? = null

  override fun fromJson(reader: JsonReader): UnlimitedRedemption {
    var offerId: Int? = null
    var passPurchaseId: Int? = null
    var countryCode: String? = null
    var locale: String? = null
    // Bits 0 to 3 stand for offerId, passPurchaseId, countryCode and locale, each cleared when its
    // key is read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          offerId = intAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          passPurchaseId = intAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          locale = stringAdapter.fromJson(reader)
          // An explicit JSON null for locale fails here with an error naming the property, instead
          // of reaching either constructor.
          if (locale == null) throw Util.unexpectedNull("locale", "locale", reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared, which also guarantees locale is non-null for
    // the !! below; missing only locale leaves 0xfffffff8 and goes to the else path.
    if (mask == 0xfffffff0.toInt()) {
      return UnlimitedRedemption(
        offerId,
        passPurchaseId,
        countryCode,
        locale!!
      )
    } else {
      // Parameter types mirror the four properties, followed by the Int mask and the marker; the
      // lookup result is stored in constructorRef.
      val localConstructor: Constructor<UnlimitedRedemption> =
        constructorRef
          ?: UnlimitedRedemption::class.java.getDeclaredConstructor(
            Integer::class.java,
            Integer::class.java,
            String::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also{ constructorRef = it }
      // locale can still be null here when its key was missing, and its set bit 3 makes the
      // constructor substitute the default instead.
      return localConstructor.newInstance(
        offerId,
        passPurchaseId,
        countryCode,
        locale,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UnlimitedRedemption?) {
    // A null value is rejected here; wrapping with nullSafe handles nulls before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all four keys in options order every time, passing null properties on to their
    // adapters.
    writer.beginObject()
    writer.name("offer_id")
    intAdapter.toJson(writer, value_.offerId)
    writer.name("pass_purchase_id")
    intAdapter.toJson(writer, value_.passPurchaseId)
    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("UnlimitedRedemption").append(')')
  }
}
