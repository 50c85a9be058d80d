/*
 * Reads and writes ValleLiaResponse as a JSON object whose single key, favoriteMembers, is handled
 * by a List<ValleLia> adapter obtained from Moshi. fromJson uses the same mask scheme as the
 * ValleLia adapter, with one bit. The primary constructor runs when the key was present; otherwise
 * the defaults constructor is fetched by reflection and cached in constructorRef.
 */
package com.lannotix.sso.account.valleLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValleLiaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValleLiaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favoriteMembers")

  private val listOfValleLiaAdapter: JsonAdapter<List<ValleLia>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ValleLia::class.java), emptySet(),
      "favoriteMembers")

  @Volatile
  private var constructorRef: Constructor<ValleLiaResponse>? = null

  override fun fromJson(reader: JsonReader): ValleLiaResponse {
    var favoriteMembers: List<ValleLia>? = null
    // Example: a present key clears bit 0, giving 0xfffffffe. An absent key leaves -1 and routes
    // to the defaults constructor, whose default is null, so a missing key and an explicit null
    // both give favoriteMembers == null.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          favoriteMembers = listOfValleLiaAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The property was read; otherwise the defaults constructor fills it in.
    return if (_mask0 == 0xfffffffe.toInt()) {
      ValleLiaResponse(
          favoriteMembers
      )
    } else {
      @Suppress("UNCHECKED_CAST", "USELESS_CAST") 
      val localConstructor: Constructor<ValleLiaResponse> =
          this.constructorRef ?: ValleLiaResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bit 0 makes the constructor ignore the null passed here and use the declared
      // default.
      localConstructor.newInstance(
          favoriteMembers,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ValleLiaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favoriteMembers")
    listOfValleLiaAdapter.toJson(writer, value_.favoriteMembers)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ValleLiaResponse").append(')') }
}
