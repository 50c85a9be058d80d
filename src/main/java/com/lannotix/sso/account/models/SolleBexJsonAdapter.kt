/*
 * Converts SolleBex to and from a JSON object. A shared nullable String adapter handles the six
 * string fields, and a NationalIdData adapter from Moshi handles ic. fromJson reads keys in any
 * order into locals and records in a bitmask which of the seven properties appeared. It then
 * builds the object with the normal constructor when all seven arrived, or otherwise with Kotlin's
 * synthetic defaults constructor, which it finds by reflection and caches. toJson writes the seven
 * names in declaration order. The Moshi instance must supply both delegate adapters when this
 * class is constructed.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier",
          "DEPRECATION",
          "BooleanLiteralArgument",
          "NullableBooleanElvis",
          "DEPRECATION_ERROR",
          "UNCHECKED_CAST")
public class SolleBexJsonAdapter(moshi: Moshi) : JsonAdapter<SolleBex>() {
  /**
   * The indexes here match the branches in fromJson, because selectName returns a key's position
   * in this list, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expiryDate", "passportNumber", "mRZCode", "passportIssueCountry", "passportType", "icNumber", "ic")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expiryDate")

  private val nullableNationalIdDataAdapter: JsonAdapter<NationalIdData?> = moshi.adapter(NationalIdData::class.java, emptySet(), "ic")

  /**
   * This is looked up lazily on the first partial object. Volatile makes the stored reference
   * visible to other threads, and a race only means the lookup runs more than once.
   */
  @Volatile
  private var cachedConstructor: Constructor<SolleBex>? = null

  override fun fromJson(reader: JsonReader): SolleBex {
    var expiryDate: String? = null
    var passportNumber: String? = null
    var mRZCode: String? = null
    var passportIssueCountry: String? = null
    var passportType: String? = null
    var icNumber: String? = null
    var ic: NationalIdData? = null
    // Every bit starts set, and reading the property at options index n clears bit n, so a bit
    // still set means that parameter takes its default. A key present with JSON null still clears
    // its bit, and a repeated key leaves the last value in the local.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expiryDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          passportNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          mRZCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          passportIssueCountry = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          passportType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          icNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          ic = nullableNationalIdDataAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is the mask with exactly bits 0 to 6 cleared, meaning all seven keys were seen.
    // For example, an object with only passportNumber and ic gives -1 and ~2 and ~64 = 0xffffffbd,
    // so the reflective branch runs with bits 0, 2, 3, 4 and 5 still set.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SolleBex(
          expiryDate = expiryDate,
          passportNumber = passportNumber,
          mRZCode = mRZCode,
          passportIssueCountry = passportIssueCountry,
          passportType = passportType,
          icNumber = icNumber,
          ic = ic
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarkers)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?:
          SolleBex::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              NationalIdData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Argument types and order must match SolleBex's constructor: six Strings, the
      // NationalIdData, then the mask and a null marker.
      return localConstructor.newInstance(expiryDate,
          passportNumber,
          mRZCode,
          passportIssueCountry,
          passportType,
          icNumber,
          ic,
          mask0,
          null)
    }
  }

  /**
   * A null object is rejected instead of written as JSON null. Null properties inside a non-null
   * object are still handed to the delegate adapters.
   */
  override fun toJson(writer: JsonWriter, value_: SolleBex?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expiryDate")
    nullableStringAdapter.toJson(writer, value_.expiryDate)
    writer.name("passportNumber")
    nullableStringAdapter.toJson(writer, value_.passportNumber)
    writer.name("mRZCode")
    nullableStringAdapter.toJson(writer, value_.mRZCode)
    writer.name("passportIssueCountry")
    nullableStringAdapter.toJson(writer, value_.passportIssueCountry)
    writer.name("passportType")
    nullableStringAdapter.toJson(writer, value_.passportType)
    writer.name("icNumber")
    nullableStringAdapter.toJson(writer, value_.icNumber)
    writer.name("ic")
    nullableNationalIdDataAdapter.toJson(writer, value_.ic)
    writer.endObject()
  }

  /**
   * The capacity only presizes the builder for the fixed label text.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SolleBex").append(')')
  }
}
