/*
 * Converts FamilyFriends to and from JSON objects through Moshi. fromJson matches each name
 * against a fixed options list and collects the fifteen values in locals. A bitmask records which
 * properties appeared, and it decides between the primary constructor and a default-argument
 * constructor found by reflection and cached in a shared field. toJson writes all fifteen names in
 * one fixed order. The string properties share one string adapter, and seq uses a separate
 * nullable Int adapter.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FamilyFriendsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FamilyFriends>() {
  /**
   * The order here must match the when branches in fromJson, because selectName returns a position
   * in this list: 0 is id and 14 is username.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "dateOfBirth", "docNo",
      "expirationDate", "firstName", "gender", "issuingCountry", "lastName", "loyaltyId",
      "nationality", "navitaireCustomerNumber", "title", "seq", "countryCode", "username")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Int::class.javaObjectType requests the boxed Integer type, which matches the nullable seq
   * property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "seq")

  @Volatile
  private var constructorRef: Constructor<FamilyFriends>? = null

  /**
   * The capacity of 35 is the exact length of the result, GeneratedJsonAdapter(FamilyFriends).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FamilyFriends").append(')')
    }

  /**
   * Names can arrive in any order, and a repeated name overwrites the earlier value. A JSON null
   * is stored as null but still counts as read.
   */
  override fun fromJson(reader: JsonReader): FamilyFriends {
    var id: String? = null
    var dateOfBirth: String? = null
    var docNo: String? = null
    var expirationDate: String? = null
    var firstName: String? = null
    var gender: String? = null
    var issuingCountry: String? = null
    var lastName: String? = null
    var loyaltyId: String? = null
    var nationality: String? = null
    var navitaireCustomerNumber: String? = null
    var title: String? = null
    var seq: Int? = null
    var countryCode: String? = null
    var username: String? = null
    // Each set bit marks a property that was not read and takes its default value.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          dateOfBirth = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          docNo = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          expirationDate = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          firstName = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          gender = stringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          issuingCountry = stringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          lastName = stringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          loyaltyId = stringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          nationality = stringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          navitaireCustomerNumber = stringAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          seq = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          countryCode = stringAdapter.fromJson(reader)
          mask = mask and 0x2000.inv()
        }
        14 -> {
          username = stringAdapter.fromJson(reader)
          mask = mask and 0x4000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unrecognised name and skipValue drops its whole value, including
          // any nested object or array, so the loop continues at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Clearing all fifteen bits 0 to 14 turns -1 into -32768 (0xFFFF8000). That means every
    // property appeared in the input, so the plain constructor can take all the values directly.
    if (mask == -32768) {
      return FamilyFriends(
         id = id, dateOfBirth = dateOfBirth, docNo = docNo, expirationDate = expirationDate,
          firstName = firstName, gender = gender, issuingCountry = issuingCountry,
          lastName = lastName, loyaltyId = loyaltyId, nationality = nationality,
          navitaireCustomerNumber = navitaireCustomerNumber, title = title, seq = seq,
          countryCode = countryCode, username = username)
    }
    else {
      // Otherwise the synthetic constructor is used; it takes the fifteen values, the int mask and
      // a DefaultConstructorMarker slot. Kotlin applies a parameter's default wherever its mask
      // bit is still set. For example, reading only id gives mask -2, and the other fourteen
      // properties take their defaults.
      val localConstructor: Constructor<FamilyFriends> = this.constructorRef
          ?: FamilyFriends::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only keeps this constructor signature
      // distinct from the primary one.
      return localConstructor.newInstance(id, dateOfBirth, docNo, expirationDate, firstName, gender,
          issuingCountry, lastName, loyaltyId, nationality, navitaireCustomerNumber, title, seq,
          countryCode, username, mask, null)
    }
  }

  /**
   * A null value throws here instead of being written. Every property name is written, including
   * those whose value is null, and the writer and stringAdapter decide how that null is emitted.
   */
  override fun toJson(writer: JsonWriter, value_: FamilyFriends?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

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
    nullableIntAdapter.toJson(writer, value_.seq)

    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)

    writer.name("username")
    stringAdapter.toJson(writer, value_.username)

    writer.endObject()
  }
}
