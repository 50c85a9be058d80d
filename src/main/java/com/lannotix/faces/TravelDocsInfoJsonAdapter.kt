/*
 * Converts TravelDocsInfo to and from JSON. One string adapter handles nine fields and a list
 * adapter handles modifiedFields. fromJson records which keys appeared in a bit mask. It then
 * calls the primary constructor when all keys are present, or otherwise a defaults constructor
 * that it finds by reflection and caches. toJson always writes all ten keys, using the same JSON
 * names that options lists.
 */
package com.lannotix.faces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TravelDocsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelDocsInfo>() {
  /**
   * Positions in this list are the indices selectName returns. Each entry must stay aligned with
   * its branch in fromJson and with the names toJson writes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "documentNo", "documentType", "rawDocType",
      "expiryDate", "issuingCountry", "gender", "nationalityCode",
      "nationalityName", "issuingCountryName", "modifiedFields")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "documentNo")

  private val stringListAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "modifiedFields")

  /**
   * Filled the first time it is needed. Concurrent first calls may each look up the constructor,
   * and whichever stores last leaves an equivalent result.
   */
  @Volatile
  private var constructorCache: Constructor<TravelDocsInfo>? = null

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(TravelDocsInfo)") }

  override fun fromJson(reader: JsonReader): TravelDocsInfo {
    var documentNo: String? = null
    var documentType: String? = null
    var rawDocType: String? = null
    var expiryDate: String? = null
    var issuingCountryCode: String? = null
    var gender: String? = null
    var nationalityCode: String? = null
    var nationality: String? = null
    var issuingCountry: String? = null
    var modifiedFields: List<String?>? = null
    // Starts with every bit set. Reading key i clears bit i, so a bit still set afterwards means
    // that parameter was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          documentNo = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          documentType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          rawDocType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          expiryDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          issuingCountryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          gender = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          nationalityCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          nationality = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          issuingCountry = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          modifiedFields = stringListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        -1 -> {
          // Keys not listed in options return -1 and are skipped together with their value, so
          // unknown fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all ten keys are present, bits 0 to 9 are cleared and the mask is 0xfffffc00, so the
    // plain constructor is enough. If only documentNo and gender are present, mask0 is 0xffffffde
    // and the reflective path runs instead.
    return if (mask0 ==  0xfffffc00.toInt()) {
      TravelDocsInfo(
          documentNo = documentNo,
          documentType = documentType,
          rawDocType = rawDocType,
          expiryDate = expiryDate,
          issuingCountryCode = issuingCountryCode,
          gender = gender,
          nationalityCode = nationalityCode,
          nationality = nationality,
          issuingCountry = issuingCountry,
          modifiedFields = modifiedFields
      )
    } else {
       // This constructor takes the ten values plus an Int mask and a marker. Kotlin substitutes
       // each parameter's default wherever that parameter's mask bit is set, and here every
       // default is null.
       val localConstructor: Constructor<TravelDocsInfo> = this.constructorCache ?:
          TravelDocsInfo::class.java.getDeclaredConstructor(
          java.lang.String::class.java, java.lang.String::class.java,
          java.lang.String::class.java, java.lang.String::class.java,
          java.lang.String::class.java, java.lang.String::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
          List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Passing mask0 unchanged lets absent keys take their defaults, while keys that were read
      // keep whatever value their adapter returned.
      localConstructor.newInstance(
        documentNo, documentType, rawDocType, expiryDate,
          issuingCountryCode, gender, nationalityCode, nationality, issuingCountry, modifiedFields,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: TravelDocsInfo?) {
    // A null value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentNo")
    this.stringAdapter.toJson(writer, value.documentNo)
    writer.name("documentType")
    this.stringAdapter.toJson(writer, value.documentType)
    writer.name("rawDocType")
    this.stringAdapter.toJson(writer, value.rawDocType)
    writer.name("expiryDate")
    this.stringAdapter.toJson(writer, value.expiryDate)
    // issuingCountryCode is written under issuingCountry, and the display names under
    // nationalityName and issuingCountryName, matching what fromJson reads.
    writer.name("issuingCountry")
    this.stringAdapter.toJson(writer, value.issuingCountryCode)
    writer.name("gender")
    this.stringAdapter.toJson(writer, value.gender)
    writer.name("nationalityCode")
    this.stringAdapter.toJson(writer, value.nationalityCode)
    writer.name("nationalityName")
    this.stringAdapter.toJson(writer, value.nationality)
    writer.name("issuingCountryName")
    this.stringAdapter.toJson(writer, value.issuingCountry)
    writer.name("modifiedFields")
    this.stringListAdapter.toJson(writer, value.modifiedFields)
    writer.endObject()
  }
}
