/*
 * Reads and writes UserData as a JSON object through Moshi, using one String adapter for all three
 * fields. fromJson clears a mask bit for each recognised key and skips unknown ones. When every
 * key is present, it calls the primary constructor. When any key is absent, it uses the cached
 * reflective defaults constructor, so absent fields keep their null defaults.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [UserData].
 */
class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "first_name", 
      "last_name", 
      "country_code"
  )

  /**
   * A single adapter serves all three fields because each one is a nullable String.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  @Volatile
  private var cachedConstructor: Constructor<UserData>? = null

  override fun fromJson(reader: JsonReader): UserData {
    var firstName: String? = null
    var lastName: String? = null
    var countryCode: String? = null
    // Bits 1, 2 and 4 stand for first_name, last_name and country_code. Each stays set until its
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            firstName = stringAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv() 
        }
        1 -> {
            lastName = stringAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv() 
        }
        2 -> {
            countryCode = stringAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv() 
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits were cleared. With only last_name present, the mask is
    // 0xfffffffd, so firstName and countryCode come out as their null defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters are present.
      return UserData(
          firstName = firstName,
          lastName = lastName,
          countryCode = countryCode
      )
    } else {
      // Load the defaults constructor if it is not cached yet.
      val localConstructor = this.cachedConstructor ?: UserData::class.java.getDeclaredConstructor(
          String::class.java, 
          String::class.java, 
          String::class.java, 
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          firstName, 
          lastName, 
          countryCode, 
          mask0, 
          /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.endObject()
  }

  /**
   * 30 is the exact length: 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserData").append(')')
    }
}
