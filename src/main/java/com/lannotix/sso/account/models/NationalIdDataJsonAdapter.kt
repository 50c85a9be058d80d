/*
 * Converts NationalIdData to and from JSON using Moshi, with one String adapter for both
 * properties. fromJson clears one mask bit for each key it reads. If both keys appeared, it builds
 * the object directly. If either was missing, it uses the defaults constructor, which is cached
 * after its first lookup.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NationalIdDataJsonAdapter(moshi: Moshi) : JsonAdapter<NationalIdData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("issueCountry", "expiryDate")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "issueCountry")

  @Volatile
  private var constructorCache: Constructor<NationalIdData>? = null

  override fun fromJson(reader: JsonReader): NationalIdData {
    var mask0 = -1
    var issueCountry: String? = null
    var expiryDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // issueCountry
          issueCountry = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // expiryDate
          expiryDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Only bits 0 and 1 are ever cleared, so 0xfffffffc means both keys were read. JSON holding
    // just issueCountry leaves 0xfffffffe and takes the other branch, where expiryDate gets its
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every parameter was read, so the primary constructor can be called directly
      return NationalIdData(
          issueCountry = issueCountry,
          expiryDate = expiryDate
      )
    } else {
      // The parameter list is two Strings, one Int mask and the marker type, in constructor order;
      // it must follow any change to the NationalIdData properties or the lookup throws.
      val localConstructor = this.constructorCache ?:
          NationalIdData::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorCache = it }
      return localConstructor.newInstance(
          issueCountry,
          expiryDate,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NationalIdData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issueCountry")
    stringAdapter.toJson(writer, value_.issueCountry)
    writer.name("expiryDate")
    stringAdapter.toJson(writer, value_.expiryDate)
    writer.endObject()
  }

  /**
   * 36 is the exact length of GeneratedJsonAdapter(NationalIdData): 21 characters of prefix, 14
   * for the name and 1 parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NationalIdData").append(')')
  }
}
