/*
 * Converts RecipientInfo to and from a JSON object with the keys email, fullName, phoneCountryCode
 * and phoneNo, all read and written through one nullable string adapter. fromJson notes each key
 * it sees in a bit mask. It builds the object directly when all four keys appeared, and through
 * the cached Kotlin default-argument constructor otherwise. toJson writes the four keys in the
 * same fixed order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecipientInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecipientInfo>() {
  /**
   * The position of each name in this list is the index selectName returns, and the when branches
   * in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "fullName",
      "phoneCountryCode", "phoneNo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<RecipientInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RecipientInfo)"

  override fun fromJson(reader: JsonReader): RecipientInfo {
    var email: String? = null
    var fullName: String? = null
    var phoneCountryCode: String? = null
    var phoneNo: String? = null
    // Bits 0 to 3 stand for the four keys in options order. Reading a key clears its bit, even
    // when its value is null, and a repeated key keeps the last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { 
            email = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> { 
            fullName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> { 
            phoneCountryCode = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> { 
            phoneNo = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only email and phoneNo present, the mask is 0xfffffff6 with bits 1 and 2 still set, so
    // the reflective path lets fullName and phoneCountryCode use their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return RecipientInfo(
          email = email,
          fullName = fullName,
          phoneCountryCode = phoneCountryCode,
          phoneNo = phoneNo
      )
    } else {
      @Suppress("UNCHECKED_CAST") 
      val localConstructor: Constructor<RecipientInfo> = this.constructorRef ?:
          RecipientInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          email,
          fullName,
          phoneCountryCode,
          phoneNo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecipientInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("fullName")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("phoneCountryCode")
    nullableStringAdapter.toJson(writer, value_.phoneCountryCode)
    writer.name("phoneNo")
    nullableStringAdapter.toJson(writer, value_.phoneNo)
    writer.endObject()
  }
}
