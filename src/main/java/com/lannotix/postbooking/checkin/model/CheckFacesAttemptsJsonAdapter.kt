/*
 * Converts CheckFacesAttempts to and from a JSON object with firstName and lastName keys. fromJson
 * records which keys appeared in a bit mask. It then builds the object directly when both keys
 * appeared. Otherwise it calls the Kotlin defaults constructor, found by reflection and cached, so
 * that missing fields take their declared defaults.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckFacesAttemptsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckFacesAttempts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")
  @Volatile
  private var constructorCache: Constructor<CheckFacesAttempts>? = null
  override fun toString(): String= buildString(40) {
    append("GeneratedJsonAdapter(")
    append("CheckFacesAttempts")
    append(')')
  }
  override fun fromJson(reader:JsonReader): CheckFacesAttempts {
    var firstName: String? = null
    var lastName: String? = null

    reader.beginObject()
    // Starts with all bits set, and each known key clears its bit. If only firstName arrives, the
    // mask ends as 0xfffffffe, and bit 1 stays set so lastName falls back to its default. A
    // repeated key reads again and the last value wins.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()

    // All properties were present: no defaults to fill in
    if (mask0 == 0xfffffffc.toInt())
      return CheckFacesAttempts(firstName, lastName)
    // Looks up the synthetic constructor once and stores it in the volatile field. Two threads
    // racing here each do the lookup and store the same constructor.
    var constructorLocal: Constructor<CheckFacesAttempts>? = constructorCache
    if (constructorLocal == null) {
      constructorLocal = CheckFacesAttempts::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorCache = constructorLocal
    }
    return constructorLocal.newInstance(firstName, lastName, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CheckFacesAttempts?) {
    // This adapter rejects a null object, while null fields inside it are written through the
    // nullable string adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }


}
