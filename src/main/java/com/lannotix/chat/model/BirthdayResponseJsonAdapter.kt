/*
 * Reads and writes BirthdayResponse as a JSON object with five keys. One nullable String adapter
 * serves the three text fields, and one Boolean adapter serves the two flags. fromJson takes the
 * keys in any order, skips unknown keys and tracks the keys it read in a bit mask. It builds the
 * object directly when all five keys appeared, and otherwise through a cached reflective
 * constructor. The flags may be missing but may not be JSON null.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BirthdayResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BirthdayResponse>() {
  /**
   * A key's position in this list is the selectName index handled in fromJson, from loyaltyId at 0
   * to isBirthdayToday at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loyaltyId", "ssoId",
      "showBirthDate", "dateOfBirth", "isBirthdayToday")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "loyaltyId")

  /**
   * The type is non-null Boolean, but fromJson still returns null for a JSON null, and the
   * branches below turn that into an exception.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "showBirthDate")

  @Volatile
  private var constructorRef: Constructor<BirthdayResponse>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BirthdayResponse").append(')') 
    }

  public override fun fromJson(reader: JsonReader): BirthdayResponse {
    var loyaltyId: String? = null
    var ssoId: String? = null
    var showBirthDate = false
    var dateOfBirth: String? = null
    var isBirthdayToday = false
    // Each key read clears one bit, from bit 0 for loyaltyId up to bit 4 for isBirthdayToday. Keys
    // that were not read keep their bits set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          loyaltyId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ssoId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here throws the exception from Util.unexpectedNull instead of falling back
          // to false. Only a missing key gets the default.
          showBirthDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showBirthDate",
              "showBirthDate", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          dateOfBirth = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isBirthdayToday = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBirthdayToday",
              "isBirthdayToday", reader)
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
    // In 0xffffffe0 the low five bits are cleared, so every key was read. For example, JSON with
    // only loyaltyId and isBirthdayToday leaves 0xffffffee, with bits 1, 2 and 3 still set.
    if (mask0 == 0xffffffe0.toInt()) {
      return BirthdayResponse(
          loyaltyId = loyaltyId,
          ssoId = ssoId,
          showBirthDate = showBirthDate,
          dateOfBirth = dateOfBirth,
          isBirthdayToday = isBirthdayToday
      )
    } else {
      // Each set bit gives that parameter its default. In the example above, ssoId and dateOfBirth
      // become null and showBirthDate becomes false.
      val localConstructor: Constructor<BirthdayResponse> = this.constructorRef ?:
          BirthdayResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          loyaltyId,
          ssoId,
          showBirthDate,
          dateOfBirth,
          isBirthdayToday,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BirthdayResponse?): Unit {
    // Null input throws, and the message points to nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loyaltyId")
    stringAdapter.toJson(writer, value_.loyaltyId)
    writer.name("ssoId")
    stringAdapter.toJson(writer, value_.ssoId)
    writer.name("showBirthDate")
    booleanAdapter.toJson(writer, value_.showBirthDate)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("isBirthdayToday")
    booleanAdapter.toJson(writer, value_.isBirthdayToday)
    writer.endObject()
  }
}
