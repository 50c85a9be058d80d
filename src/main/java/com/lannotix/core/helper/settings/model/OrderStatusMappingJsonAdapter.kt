/*
 * Reads and writes OrderStatusMapping as a JSON object with two list fields, handing each list to
 * a Moshi adapter for a List of its element type. fromJson records in a bit mask which keys
 * appeared. It calls the plain constructor when both keys appeared, and a cached reflected
 * default-aware constructor when either was missing. toJson always writes both names in a fixed
 * order.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderStatusMappingJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusMapping>() {
  private val options: JsonReader.Options = JsonReader.Options.of("generic_status", "lob_status")

  /**
   * Requested for the parameterized type List<Status>, so Moshi resolves a list adapter for that
   * element type.
   */
  private val genericStatusAdapter: JsonAdapter<List<Status>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Status::class.java), emptySet(),
      "genericStatus")

  private val lobStatusAdapter: JsonAdapter<List<LobStatus>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LobStatus::class.java), emptySet(),
      "lobStatus")

  @Volatile
  private var constructorRef: Constructor<OrderStatusMapping>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OrderStatusMapping").append(')') }

  override fun fromJson(reader: JsonReader): OrderStatusMapping {
    var genericStatus: List<Status>? = null
    var lobStatus: List<LobStatus>? = null
    // Bit 0 tracks generic_status and bit 1 tracks lob_status. Each bit is cleared when its key is
    // read, even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          genericStatus = genericStatusAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          lobStatus = lobStatusAdapter.fromJson(reader)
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
    // With both keys read, mask0 is -4 (3.inv()). With only generic_status it is -2, so bit 1
    // stays set and the constructor fills lobStatus with its default null.
    if (mask0 == 3.inv()) {
      return OrderStatusMapping(
          genericStatus = genericStatus,
          lobStatus = lobStatus
      )
    } else {
      // Missing fields take the constructor defaults through the synthetic constructor.
      val localConstructor: Constructor<OrderStatusMapping> = this.constructorRef
          ?: OrderStatusMapping::class.java.getDeclaredConstructor(List::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(genericStatus, lobStatus, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderStatusMapping?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("generic_status")
    genericStatusAdapter.toJson(writer, value_.genericStatus)
    writer.name("lob_status")
    lobStatusAdapter.toJson(writer, value_.lobStatus)
    writer.endObject()
  }
}
