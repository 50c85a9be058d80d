/*
 * Reads and writes TokenRequest as a JSON object with "ssoId" and "appKey", both non-null strings.
 * fromJson tracks in mask0 whether the defaulted appKey arrived and picks the direct or the
 * reflective constructor from it. toJson writes both names every time.
 */
package com.lannotix.faces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ssoId", "appKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ssoId")

  @Volatile
  private var constructorCache: Constructor<TokenRequest>? = null

  override fun fromJson(reader: JsonReader): TokenRequest {
    var ssoId: String? = null
    var appKey: String? = null
    // Only bit 1, for appKey, is ever cleared; ssoId has no default and is checked separately.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent ssoId fails later
        // with missingProperty on either branch.
        0 -> ssoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoId", "ssoId",
            reader)
        1 -> {
          appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"ssoId":"a","appKey":"b"} clears bit 1, giving 0xfffffffd and a direct call,
    // so the cast of appKey holds.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return TokenRequest(
          ssoId = ssoId ?: throw Util.missingProperty("ssoId", "ssoId", reader),
          appKey = appKey as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TokenRequest> = this.constructorCache ?:
          TokenRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      // With {"ssoId":"a"} the mask stays -1 and appKey is passed as null, so the defaults
      // constructor substitutes ConstantHolder.getFacesMiddleWareAppKey().
      return localConstructor.newInstance(
          ssoId ?: throw Util.missingProperty("ssoId", "ssoId", reader),// param0
          appKey,// param1
          mask0,// mask0
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value_`: TokenRequest?) {
    // A null value is rejected here; callers that need to write null must wrap the adapter in
    // nullSafe().
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssoId")
    stringAdapter.toJson(writer, `value_`.ssoId)
    writer.name("appKey")
    stringAdapter.toJson(writer, `value_`.appKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TokenRequest").append(')') }
}
