/*
 * Converts between a JSON object with the keys "response" and "fromGet" and an UnlimitedUserData.
 * fromJson reads the object once and clears one bit in a mask for each key it recognises. When
 * both bits are cleared it calls the plain constructor; otherwise it uses a cached reflective
 * constructor that fills in defaults for the keys that were missing. toJson always writes both
 * keys, in a fixed order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UnlimitedUserDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnlimitedUserData>() {
  /**
   * selectName returns 0 for "response", 1 for "fromGet" and -1 for any other name, which matches
   * the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("response",
      "fromGet")

  private val responseAdapter: JsonAdapter<UnlimitedUserDataResponse?> =
      moshi.adapter(UnlimitedUserDataResponse::class.java, emptySet(), "response")

  private val fromGetAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "fromGet")

  /**
   * Looked up on the first read that lacks a key and reused after that; a race between threads can
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UnlimitedUserData>? = null

  override fun fromJson(reader: JsonReader): UnlimitedUserData {
    var response: UnlimitedUserDataResponse? = null
    var fromGet: Boolean? = false
    // Each bit still set marks a parameter left at its default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          response = responseAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null here throws instead of being stored, so fromGet is never null after a
          // read.
          fromGet = fromGetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromGet",
              "fromGet", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so this branch means both keys appeared; a duplicate key
    // simply overwrites the earlier value.
    if (mask0 == -4) {
      @Suppress("UNCHECKED_CAST")
      return UnlimitedUserData(
        response = response,
        fromGet = fromGet!!,
      )
    } else {
      // For {"response": {}} alone the mask ends at -2, with bit 1 still set, so this constructor
      // gives fromGet its default.
      val localConstructor: Constructor<UnlimitedUserData>? = constructorRef
          ?: UnlimitedUserData::class.java.getDeclaredConstructor(UnlimitedUserDataResponse::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor!!.newInstance(
          response,
          fromGet,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UnlimitedUserData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response")
    responseAdapter.toJson(writer, value_.response)
    writer.name("fromGet")
    fromGetAdapter.toJson(writer, value_.fromGet)
    writer.endObject()
  }

  /**
   * The capacity of 39 is 21 characters of prefix, 17 of class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UnlimitedUserData").append(')') }
}
