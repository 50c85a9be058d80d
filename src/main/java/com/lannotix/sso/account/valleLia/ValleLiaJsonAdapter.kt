/*
 * Reads and writes ValleLia objects as JSON objects with fifteen named properties: fourteen
 * strings and the int seq. fromJson matches each name against options and keeps each value in a
 * local. It also records in a bit mask which properties appeared, then builds the object with the
 * primary constructor if all of them did. Otherwise it uses the defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes all fifteen names, and both directions
 * use the same two delegate adapters taken from Moshi at construction.
 */
package com.lannotix.sso.account.valleLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValleLiaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValleLia>() {
  /**
   * A name's position in this list is the index selectName returns, so it must stay aligned with
   * the when branches in fromJson; for example, "seq" is index 12 and uses bit 0x1000.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth","docNo",
      "expirationDate","firstName","gender","id","issuingCountry","lastName","loyaltyId",
      "nationality","navitaireCustomerNumber","title","seq","countryCode","username")

  /**
   * One adapter is shared by all fourteen string properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "dateOfBirth")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "seq")

  @Volatile
  private var constructorRef: Constructor<ValleLia>? = null

  override fun fromJson(reader: JsonReader): ValleLia {
    var dateOfBirth: String? = null
    var docNo: String? = null
    var expirationDate: String? = null
    var firstName: String? = null
    var gender: String? = null
    var id: String? = null
    var issuingCountry: String? = null
    var lastName: String? = null
    var loyaltyId: String? = null
    var nationality: String? = null
    var navitaireCustomerNumber: String? = null
    var title: String? = null
    var seq: Int? = null
    var countryCode: String? = null
    var username: String? = null
    // Starts with every bit set, and each property read clears its own bit (bit n for option n). A
    // low bit still set therefore means that property was absent from the JSON.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key clears its bit even when its value is JSON null, so the constructor then
          // gets null rather than the property's default.
          dateOfBirth = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000001.inv()
        }
        1 -> {
          docNo = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000002.inv()
        }
        2 -> {
          expirationDate = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000004.inv()
        }
        3 -> {
          firstName = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000008.inv()
        }
        4 -> {
          gender = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000010.inv()
        }
        5 -> {
          id = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000020.inv()
        }
        6 -> {
          issuingCountry = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000040.inv()
        }
        7 -> {
          lastName = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000080.inv()
        }
        8 -> {
          loyaltyId = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000100.inv()
        }
        9 -> {
          nationality = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000200.inv()
        }
        10 -> {
          navitaireCustomerNumber = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000400.inv()
        }
        11 -> {
          title = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000800.inv()
        }
        12 -> {
          seq = intAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00001000.inv()
        }
        13 -> {
          countryCode = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00002000.inv()
        }
        14 -> {
          username = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00004000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key, then skipValue drops its whole value, nested objects
          // or arrays included, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read; otherwise the defaults constructor fills in the missing ones.
    return if (_mask0 == 0xffff8000.toInt()) {
      // Example: with all fifteen keys present, -1 with bits 0 through 14 cleared is 0xffff8000,
      // so this call runs. With only seq missing, bit 0x1000 stays set and the else branch runs.
      ValleLia(
          dateOfBirth,
          docNo,
          expirationDate,
          firstName,
          gender,
          id,
          issuingCountry,
          lastName,
          loyaltyId,
          nationality,
          navitaireCustomerNumber,
          title,
          seq,
          countryCode,
          username
      )
    } else {
      // Parameter types must match ValleLia's declared properties in order, then the int mask and
      // the marker; a mismatch throws NoSuchMethodException at the first partial read.
      @Suppress("UNCHECKED_CAST", "USELESS_CAST") 
      val localConstructor: Constructor<ValleLia> =
          this.constructorRef ?: ValleLia::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The cache is written only after a successful lookup; a lookup that throws leaves
              // it empty, so the next partial read tries again.
              this.constructorRef = it }
      // The mask tells the defaults constructor which parameters take ValleLia's declared
      // defaults: a set bit means the default is used and the value passed in that slot is
      // ignored. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          dateOfBirth,
          docNo,
          expirationDate,
          firstName,
          gender,
          id,
          issuingCountry,
          lastName,
          loyaltyId,
          nationality,
          navitaireCustomerNumber,
          title,
          seq,
          countryCode,
          username,
          _mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected before anything is written. Null properties of a non-null value still
   * go to the delegate adapters.
   */
  override fun toJson(writer: JsonWriter, value_: ValleLia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options, though fromJson matches by name and accepts
    // any order.
    writer.beginObject()
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("docNo")
    stringAdapter.toJson(writer, value_.docNo)
    writer.name("expirationDate")
    stringAdapter.toJson(writer, value_.expirationDate)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("issuingCountry")
    stringAdapter.toJson(writer, value_.issuingCountry)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("loyaltyId")
    stringAdapter.toJson(writer, value_.loyaltyId)
    writer.name("nationality")
    stringAdapter.toJson(writer, value_.nationality)
    writer.name("navitaireCustomerNumber")
    stringAdapter.toJson(writer, value_.navitaireCustomerNumber)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }

  /**
   * 31 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ValleLia").append(')') }
}
