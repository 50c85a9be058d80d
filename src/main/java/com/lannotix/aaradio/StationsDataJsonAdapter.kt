/*
 * Reads and writes StationsData as a JSON object with six properties, each decoded by a
 * type-specific Moshi adapter that is built once in the constructor. fromJson tracks the names it
 * has seen in a bit mask. When all six appear, it calls the primary constructor. Otherwise it
 * calls a cached reflective constructor that applies the declared defaults for the missing
 * properties. toJson emits the six names in a fixed order.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StationsDataJsonAdapter(moshi: Moshi) : JsonAdapter<StationsData>() {
  @Volatile
  private var cachedConstructor: Constructor<StationsData>? = null

  /**
   * The order here drives the when branches 0 to 5 in fromJson, so these names and the cases must
   * stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "statusMessage",
      "data", "total", "nextPage", "hasMoreItems")

  /**
   * Requested as the boxed Long type to match the nullable properties; statusCode and total both
   * use it.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "statusCode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "statusMessage")

  /**
   * Built for the parameterized List<StationList>, so Moshi supplies the element adapter for
   * StationList from its own registry.
   */
  private val stationListsAdapter: JsonAdapter<List<StationList?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StationList::class.java),
      emptySet(), "data")

  /**
   * nextPage has no fixed type, so this adapter returns whatever JSON shape arrives, such as a
   * map, list, string or number.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "nextPage")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMoreItems")

  /**
   * 34 is 21 for the prefix, 12 for StationsData and 1 for the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(34) { append("GeneratedJsonAdapter(").append("StationsData").append(')') }

  public override fun fromJson(reader: JsonReader): StationsData {
    var statusCode: Long? = null
    var statusMessage: String? = null
    var data: List<StationList?>? = null
    var total: Long? = null
    var nextPage: Any? = null
    var hasMoreItems: Boolean? = null
    // Each of the low six bits stays set until its name is read, so any bit left set marks an
    // absent property.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statusCode = longAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          statusMessage = stringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          data = stationListsAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          total = longAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          nextPage = anyAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          hasMoreItems = booleanAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties present: call the primary constructor; otherwise let the
    // synthetic defaults constructor fill in the missing ones from the mask.
    return if (mask == 0xffffffc0.toInt()) {
      // 0xffffffc0 is -1 with its low six bits cleared.
      StationsData(
        statusCode = statusCode,
        statusMessage = statusMessage,
        data = data,
        total = total,
        nextPage = nextPage,
        hasMoreItems = hasMoreItems
      )
    } else {
      // Example: {"statusCode":200,"data":[]} clears bits 0 and 2, leaving 0xfffffffa, so bits 1,
      // 3, 4 and 5 make the constructor use the defaults for the other four properties.
      // List::class.java is the erased parameter type.
      val localConstructor: Constructor<StationsData> = this.cachedConstructor ?:
          StationsData::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, List::class.java, Long::class.javaObjectType, Any::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter that the lookup above
      // asked for.
      localConstructor.newInstance(
          statusCode,
          statusMessage,
          data,
          total,
          nextPage,
          hasMoreItems,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StationsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six properties are written, nulls included, and the writer's serializeNulls setting
    // decides whether the null entries appear.
    writer.beginObject()
    writer.name("statusCode")
    longAdapter.toJson(writer, value_.statusCode)
    writer.name("statusMessage")
    stringAdapter.toJson(writer, value_.statusMessage)
    writer.name("data")
    stationListsAdapter.toJson(writer, value_.data)
    writer.name("total")
    longAdapter.toJson(writer, value_.total)
    writer.name("nextPage")
    anyAdapter.toJson(writer, value_.nextPage)
    writer.name("hasMoreItems")
    booleanAdapter.toJson(writer, value_.hasMoreItems)
    writer.endObject()
  }
}
