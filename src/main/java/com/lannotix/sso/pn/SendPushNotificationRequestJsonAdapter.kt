/*
 * Moshi adapter that converts SendPushNotificationRequest to and from a JSON object with six
 * string keys. The first three keys are required: a null value or a missing key throws. The other
 * three are optional, and the keys that arrive are recorded in a bit mask. If every optional key
 * appeared, fromJson calls the plain constructor. Otherwise it makes a cached reflective call to
 * Kotlin's synthetic default-argument constructor, so absent keys get their defaults.
 */
package com.lannotix.sso.pn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SendPushNotificationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendPushNotificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("projectId", "token",
      "providerName", "deviceId", "ctId", "tempSsoId")

  /**
   * The non-null adapter serves the three required keys; the nullable one below serves the
   * optional keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "projectId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "deviceId")

  /**
   * Holds the reflectively found constructor so the lookup runs once; volatile makes it visible
   * across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SendPushNotificationRequest>? = null

  override fun fromJson(reader: JsonReader): SendPushNotificationRequest {
    // Only the optional parameters at positions 3 to 5 clear bits (0x8, 0x10, 0x20). Bits 0 to 2
    // stay set, but the required parameters they match have no default to take.
    var mask0 = -1
    var projectId: String? = null
    var token: String? = null
    var providerName: String? = null
    var deviceId: String? = null
    var ctId: String? = null
    var tempSsoId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required key throws unexpectedNull at once, before the later
          // missing-key check.
          projectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId",
              "projectId", reader)
        }
        1 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        2 -> {
          providerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerName",
              "providerName", reader)
        }
        3 -> {
          deviceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          ctId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          tempSsoId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 0x38 cleared, which means all three optional keys were read. If
    // only deviceId came, the mask is 0xfffffff7 and the reflective path supplies null for ctId
    // and tempSsoId.
    if (mask0 == 0xffffffc7.toInt()) {
      return SendPushNotificationRequest(
        projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        providerName = providerName ?: throw Util.missingProperty("providerName", "providerName",
            reader),
        deviceId = deviceId,
        ctId = ctId,
        tempSsoId = tempSsoId
      )
    }
    val localConstructor: Constructor<SendPushNotificationRequest>? = constructorRef
    val constructor : Constructor<SendPushNotificationRequest> =
        localConstructor ?: SendPushNotificationRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
    // The required values are checked again because this path also runs when one of them is
    // absent; the trailing null fills the DefaultConstructorMarker slot.
    return constructor.newInstance(
        projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
        token ?: throw Util.missingProperty("token", "token", reader),
        providerName ?: throw Util.missingProperty("providerName", "providerName", reader),
        deviceId,
        ctId,
        tempSsoId,
        mask0,
        null
    )
  }

  /**
   * All six names are written; whether the optional null values appear in the output depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SendPushNotificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectId")
    stringAdapter.toJson(writer, value_.projectId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("providerName")
    stringAdapter.toJson(writer, value_.providerName)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("ctId")
    nullableStringAdapter.toJson(writer, value_.ctId)
    writer.name("tempSsoId")
    nullableStringAdapter.toJson(writer, value_.tempSsoId)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SendPushNotificationRequest").append(')')
    }
}
