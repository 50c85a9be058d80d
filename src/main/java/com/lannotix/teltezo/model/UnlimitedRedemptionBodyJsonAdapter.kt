/*
 * Converts UnlimitedRedemptionBody to and from JSON with Moshi's streaming reader and writer,
 * handing the nested object to the adapter Moshi returns for UnlimitedRedemption. While reading, a
 * bit mask records whether the one known key appeared. If it did, the primary constructor runs
 * directly; otherwise a reflected constructor that takes the mask lets Kotlin fill in the declared
 * default. Writing always emits the single key and passes the user value, null included, to the
 * nested adapter.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnlimitedRedemptionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UnlimitedRedemptionBody>() {
  /**
   * selectName returns 0 for "offer_redemption", its index here, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer_redemption")

  private val userAdapter: JsonAdapter<UnlimitedRedemption?> =
    moshi.adapter(UnlimitedRedemption::class.java, emptySet(), "user")

  // Cached synthetic defaults constructor, used when a field is missing from the JSON
  @Volatile
  private var constructorRef: Constructor<UnlimitedRedemptionBody>? = null

  override fun fromJson(reader: JsonReader): UnlimitedRedemptionBody {
    var user: UnlimitedRedemption? = null
    // All 32 bits start set; a set bit tells the defaults constructor to use the declared default
    // for that parameter.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          user = userAdapter.fromJson(reader)
          // 0xfffffffe clears only bit 0, marking the user parameter as supplied.
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when the key was read, e.g. -1 and 0xfffffffe gives 0xfffffffe; a JSON object
    // without the key keeps -1 and takes the else path.
    if (mask == 0xfffffffe.toInt()) {
      return UnlimitedRedemptionBody(user)
    } else {
      // Looked up on first need and kept in constructorRef; if two threads race, both only repeat
      // the lookup.
      val localConstructor: Constructor<UnlimitedRedemptionBody> =
        constructorRef
          ?: UnlimitedRedemptionBody::class.java.getDeclaredConstructor(
            UnlimitedRedemption::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          )
            .also{ constructorRef = it }
      // The trailing null fills the marker parameter that sets this constructor's signature apart
      // from the primary one.
      return localConstructor.newInstance(
        user,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UnlimitedRedemptionBody?) {
    // A null value is rejected here; nullable values need the adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer_redemption")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("UnlimitedRedemptionBody").append(')')
  }
}
