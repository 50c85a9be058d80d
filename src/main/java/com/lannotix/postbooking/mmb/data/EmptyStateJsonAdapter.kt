/*
 * Converts EmptyState, a Bookings subtype, to and from a JSON object with one "stateType" key,
 * using a Moshi string adapter for the value. Unknown keys are skipped. A one-bit mask picks
 * either the plain constructor or a reflected default-argument constructor, which is cached after
 * its first lookup.
 */
package com.lannotix.postbooking.mmb.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class EmptyStateJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stateType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "stateType")

  @Volatile
  private var constructorRef: Constructor<EmptyState>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("EmptyState").append(')') }

  public override fun fromJson(reader: JsonReader): EmptyState {
    var stateType: String? = null
    // Bit 0 stays set until "stateType" is read; a set bit tells the default-argument constructor
    // to use the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          stateType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key is present, the mask is -1 with bit 0 cleared, so the value is passed in
    // directly.
    if (mask0 == 0xfffffffe.toInt()) {
      return EmptyState(
          stateType = stateType
      )
    }
    val localConstructor: Constructor<EmptyState> = constructorRef ?:
        EmptyState::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        stateType,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EmptyState?) {
    // A null value is rejected here. A null stateType field is still written under its name,
    // through the string adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stateType")
    stringAdapter.toJson(writer, value_.stateType)
    writer.endObject()
  }
}
