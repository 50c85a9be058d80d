/*
 * Converts InterestsResponse to and from a JSON object with status, message and data keys.
 * fromJson reads each known key through an adapter for its type and clears that key's bit in a
 * mask, so the mask records which keys were present. When all three keys appear, it calls the
 * primary constructor directly. Otherwise it reflectively calls the synthetic defaults
 * constructor, which takes the mask and gives absent fields their declared defaults. That
 * constructor is looked up once and cached in a volatile field shared across calls, and toJson
 * always writes all three keys in a fixed order.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InterestsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InterestsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val listOfStringAdapter: JsonAdapter<MutableList<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "data")

  /**
   * Concurrent first calls may each run the lookup, and each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<InterestsResponse>? = null

  public override fun fromJson(reader: JsonReader): InterestsResponse {
    var status: Boolean? = null
    var message: String? = null
    var data: MutableList<String>? = null

    reader.beginObject()
    // All bits start set; bits 0, 1 and 2 are cleared when status, message and data are read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // data is non-nullable, so an explicit JSON null throws, while an absent key falls back
          // to the empty-list default.
          data = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with its low three bits cleared, meaning every key was present. For example, if
    // data is missing, the mask ends at -4 and the reflective path runs.
    return if (mask0 == -8) {
      InterestsResponse(
        status = status,
        message = message,
        data = data!!
      )
    } else {
      val localConstructor: Constructor<InterestsResponse> = this.constructorRef ?:
          InterestsResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The mask's set bits tell the constructor which arguments to replace with defaults, and the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          status,
          message,
          data,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: InterestsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    booleanAdapter.toJson(writer, value.status)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    listOfStringAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InterestsResponse)"
}
