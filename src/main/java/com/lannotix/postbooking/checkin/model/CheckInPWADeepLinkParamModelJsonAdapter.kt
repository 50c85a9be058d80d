/*
 * Converts CheckInPWADeepLinkParamModel to and from a JSON object with Moshi. The constructor gets
 * one delegate adapter per field type from the Moshi instance. fromJson matches each key to its
 * position in the options table and fills local variables, then builds the model once the object
 * ends. toJson writes the nine keys in a fixed order through the same delegates.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInPWADeepLinkParamModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInPWADeepLinkParamModel>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches in
   * fromJson. Reordering the list would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "userId", "selectedJourneyIndex", "hasInitiatedEnrolment", "enrolFaces", "emailOfActor",
      "autoCheckinEnabled", "autoCheckinEnabledOn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "selectedJourneyIndex")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasInitiatedEnrolment")

  private val checkFacesAttemptsAdapter: JsonAdapter<CheckFacesAttempts?> = moshi.adapter(
      CheckFacesAttempts::class.java, emptySet(), "enrolFaces")

  /**
   * Shared by emailOfActor and autoCheckinEnabledOn, whose values may be null without raising an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "emailOfActor")

  override fun fromJson(reader: JsonReader): CheckInPWADeepLinkParamModel {
    // The required strings start as null so that an absent key can be detected after the loop. The
    // other locals start at the data class defaults, so JSON without selectedJourneyIndex, for
    // example, yields 0.
    var accessToken: String? = null
    var refreshToken: String? = null
    var userId: String? = null
    var selectedJourneyIndex: Int = 0
    var hasInitiatedEnrolment: Boolean = false
    var enrolFaces: CheckFacesAttempts? = null
    var emailOfActor: String? = null
    var autoCheckinEnabled: Boolean = false
    var autoCheckinEnabledOn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string, the int or either boolean throws through
        // Util.unexpectedNull. If a key appears twice, the later value overwrites the earlier one.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "refreshToken", "refreshToken", reader)
        2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        3 -> selectedJourneyIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "selectedJourneyIndex", "selectedJourneyIndex", reader)
        4 -> hasInitiatedEnrolment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "hasInitiatedEnrolment", "hasInitiatedEnrolment", reader)
        // For this field and the two nullable strings, a JSON null is accepted and stored as null.
        5 -> enrolFaces = checkFacesAttemptsAdapter.fromJson(reader)
        6 -> emailOfActor = nullableStringAdapter.fromJson(reader)
        7 -> autoCheckinEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoCheckinEnabled", "autoCheckinEnabled", reader)
        8 -> autoCheckinEnabledOn = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value lets objects with extra keys still parse, since
          // skipValue also consumes nested objects and arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws through Util.missingProperty. For example,
    // {"accessToken":"a","refreshToken":"b"} fails on userId.
    return CheckInPWADeepLinkParamModel(accessToken ?: throw Util.missingProperty("accessToken",
        "accessToken", reader), refreshToken ?: throw Util.missingProperty("refreshToken",
        "refreshToken", reader), userId ?: throw Util.missingProperty("userId", "userId",
        reader), selectedJourneyIndex, hasInitiatedEnrolment, enrolFaces, emailOfActor,autoCheckinEnabled,autoCheckinEnabledOn)
  }

  override fun toJson(writer: JsonWriter, value: CheckInPWADeepLinkParamModel?) {
    // A null model is rejected instead of being written as JSON null. Callers that need null
    // output must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("selectedJourneyIndex")
    intAdapter.toJson(writer, value.selectedJourneyIndex)
    writer.name("hasInitiatedEnrolment")
    booleanAdapter.toJson(writer, value.hasInitiatedEnrolment)
    writer.name("enrolFaces")
    checkFacesAttemptsAdapter.toJson(writer, value.enrolFaces)
    writer.name("emailOfActor")
    nullableStringAdapter.toJson(writer, value.emailOfActor)
    writer.name("autoCheckinEnabled")
    booleanAdapter.toJson(writer, value.autoCheckinEnabled)
    writer.name("autoCheckinEnabledOn")
    nullableStringAdapter.toJson(writer, value.autoCheckinEnabledOn)
    writer.endObject()
  }

  /**
   * Identifies the adapter by the model's name when it is printed.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(${"CheckInPWADeepLinkParamModel"})"
  }
}
