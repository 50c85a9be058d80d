/*
 * Reads and writes the homepage reply as a JSON object with the keys status, message and data,
 * each handled by its own Moshi adapter. Reading fills local variables and records in a bit mask
 * which keys appeared. If all three keys were seen, it builds the object directly. Otherwise it
 * uses a cached reflective constructor that applies defaults for the missing fields. Writing emits
 * all three keys in a fixed order.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GalmeRoHomepageResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<GalmeRoHomepageResponse>() {

  /**
   * Looked up on first need and shared across threads; two threads racing here at most repeat the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GalmeRoHomepageResponse>? = null

  /**
   * The order here fixes the indices matched in fromJson: 0 for status, 1 for message, 2 for data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

  private val statusAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  private val messageAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "message")

  private val dataAdapter: JsonAdapter<List<GalmeRoHomepageModule>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, GalmeRoHomepageModule::class.java),
      emptySet(),
      "data"
    )

  override fun fromJson(reader: JsonReader): GalmeRoHomepageResponse {
    var status: Int? = null
    var message: String? = null
    var data: List<GalmeRoHomepageModule>? = null
    // Bits stay set for fields absent from the JSON, so their defaults apply
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values; a repeated key overwrites
      // the value read earlier.
      when (reader.selectName(options)) {
        0 -> {
          status = statusAdapter.fromJson(reader)
          // Clears bit 0 for status; message and data clear bits 1 and 2 the same way.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = messageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The mask equals this only when all three keys were read; with only status present it is
    // 0xfffffffe, so the reflective path is taken.
    if (mask0 == 0xfffffff8.toInt()) {
      return GalmeRoHomepageResponse(
        status = status,
        message = message,
        data = data
      )
    }
    // The int parameter receives the mask and the marker type selects the defaults-aware
    // constructor; null is passed in the marker's place at the call below.
    val localConstructor: Constructor<GalmeRoHomepageResponse> = this.constructorRef
      ?: GalmeRoHomepageResponse::class.java.getDeclaredConstructor(
        Int::class.javaObjectType,
        String::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    return localConstructor.newInstance(status, message, data, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GalmeRoHomepageResponse?) {
    if (value_ == null) {
      // A null value is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GalmeRoHomepageResponse)"
}
