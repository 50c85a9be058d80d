/*
 * Converts PersonalInfo to and from a JSON object with the four fields dob, firstName, lastName
 * and middleName, all passed through one shared nullable String adapter.
 */
package com.lannotix.faces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonalInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalInfo>() {

  /**
   * Key order here fixes the indices 0 to 3 that selectName returns in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("dob", "firstName", "lastName",
      "middleName")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "dob")

  override
      fun fromJson(reader: JsonReader): PersonalInfo {
    var dob: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys that are absent leave their field null; a repeated key overwrites the earlier value;
      // unknown keys return -1 and are skipped with their values.
      when (reader.selectName(options)) {
        0 -> dob = stringAdapter.fromJson(reader)
        1 -> firstName = stringAdapter.fromJson(reader)
        2 -> lastName = stringAdapter.fromJson(reader)
        3 -> middleName = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonalInfo(
        dob = dob,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: PersonalInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written on every call, in the same order as options, whatever their
    // values.
    writer.beginObject()
    writer.name("dob")
    stringAdapter.toJson(writer, value_.dob)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("middleName")
    stringAdapter.toJson(writer, value_.middleName)
    writer.endObject()
  }

  override
      fun toString(): String = "GeneratedJsonAdapter(PersonalInfo)"
}
