/*
 * Converts Contacts to and from a JSON object with Moshi. fromJson reads each known key through
 * one nullable string adapter and clears that key's bit in a mask. The mask then chooses between
 * the primary constructor and the cached reflective default-arguments constructor. toJson writes
 * all nine keys in the same order as options and the constructor parameters.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContactsJsonAdapter(moshi: Moshi) : JsonAdapter<Contacts>() {
  /**
   * The index selectName returns is also the bit number used in fromJson, so adding or reordering
   * a name means updating the when branches and the full-mask constant together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "zipCode", "website",
      "city", "street", "fullAddress", "tel", "state", "email")

  /**
   * One adapter serves all nine fields; the "country" argument only names the property in Moshi's
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "country")

  /**
   * Filled on the first object that lacks some key; concurrent first calls may each do the lookup,
   * and the last write is kept.
   */
  @Volatile
  private var constructorCache: Constructor<Contacts>? = null

  /**
   * The capacity of 30 is exactly the length of GeneratedJsonAdapter(Contacts).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Contacts").append(')') }

  @Suppress("INT_LITERAL_OUT_OF_RANGE")
  override public fun fromJson(reader: JsonReader): Contacts {
    var country: String? = null
    var zipCode: String? = null
    var website: String? = null
    var city: String? = null
    var street: String? = null
    var fullAddress: String? = null
    var tel: String? = null
    var state: String? = null
    var email: String? = null
    // All bits start set, and each matched key clears its bit, so a bit still set means that
    // property was absent from the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed along with their values so the reader stays aligned on the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          country = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          zipCode = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          website = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          city = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          street = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          fullAddress = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          tel = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          state = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          email = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has only the low nine bits clear, meaning every key appeared; for example, with
    // only city and tel present the mask is 0xffffffb7 and the else branch runs.
    if (mask == 0xfffffe00.toInt()) {
      return Contacts(
          country = country,
          zipCode = zipCode,
          website = website,
          city = city,
          street = street,
          fullAddress = fullAddress,
          tel = tel,
          state = state,
          email = email
      )
    } else {
      // The Kotlin default-arguments constructor takes the nine values, the mask and a marker, and
      // uses the declared default for each parameter whose mask bit is still set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache
          ?: Contacts::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorCache = it }
      return localConstructor.newInstance(
          country,
          zipCode,
          website,
          city,
          street,
          fullAddress,
          tel,
          state,
          email,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Contacts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value_.zipCode)
    writer.name("website")
    stringAdapter.toJson(writer, value_.website)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("fullAddress")
    stringAdapter.toJson(writer, value_.fullAddress)
    writer.name("tel")
    stringAdapter.toJson(writer, value_.tel)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
