/*
 * Converts LobStatus to and from JSON, where both "lob" and "status" are optional. fromJson
 * records which keys appeared in a bit mask. If both appeared, it calls the normal constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor, which substitutes the declared
 * default for each parameter whose bit is still set. toJson always writes both names, passing
 * nulls through to the delegate adapters.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class LobStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LobStatus>() {

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LobStatus").append(')') }

  /**
   * Index 0 is "lob" and index 1 is "status"; these indices select the branches and mask bits in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lob", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "lob")

  private val statusListAdapter: JsonAdapter<List<Status>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Status::class.java), emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<LobStatus>? = null

  override fun fromJson(reader: JsonReader): LobStatus {
    var lob: String? = null
    var status: List<Status>? = null
    // Starts with every bit set; reading a key clears its bit (bit 0 for lob, bit 1 for status),
    // even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lob = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          status = statusListAdapter.fromJson(reader)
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
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present. For example,
    // JSON with only "lob" leaves the mask at 0xfffffffe, so the else branch runs and status gets
    // its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters
      LobStatus(
          lob = lob,
          status = status
      )
    } else {
      // Looks up the (String, List, int, marker) constructor once and caches it. Concurrent first
      // calls may each perform the lookup, which is harmless.
      val localConstructorRef = constructorRef
          ?: (LobStatus::class.java.getDeclaredConstructor(String::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          })
      // The trailing null fills the marker parameter; mask0 tells the constructor which arguments
      // to replace with defaults.
      localConstructorRef.newInstance(
          lob,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LobStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lob")
    stringAdapter.toJson(writer, value.lob)
    writer.name("status")
    statusListAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
