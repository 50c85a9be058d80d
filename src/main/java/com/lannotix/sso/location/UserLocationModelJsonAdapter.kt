/*
 * Moshi adapter that reads and writes UserLocationModel as a JSON object with the keys country,
 * airport, latlong and city. fromJson records which keys were present in a bitmask. When all four
 * keys appear, it calls the constructor directly; otherwise it looks up the default-argument
 * constructor by reflection, so absent fields take their declared defaults. The reflected
 * constructor is cached in a volatile field that all calls share.
 */
package com.lannotix.sso.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserLocationModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserLocationModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("country", "airport", "latlong",
      "city")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "country")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "airport")

  /**
   * Volatile, so a constructor cached by one thread is visible to other threads that read it
   * later.
   */
  @Volatile
  private var constructorRef: Constructor<UserLocationModel>? = null

  override fun fromJson(reader: JsonReader): UserLocationModel {
    var country: String? = null
    var airport: List<String>? = null
    var latlong: String? = null
    var city: String? = null
    // Bit i is cleared when key i is read, starting from all ones; for example, reading only
    // country and city leaves 0xFFFFFFF6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the field stays null rather than taking
          // its default.
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          airport = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          latlong = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown keys are skipped without failing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four low bits cleared means every key was seen, so no defaults are needed.
    return if (mask0 == 0xfffffff0.toInt()) {
      UserLocationModel(
          country = country,
          airport = airport,
          latlong = latlong,
          city = city
      )
    } else {
      val localConstructor: Constructor<UserLocationModel>? = constructorRef
      val constructor: Constructor<UserLocationModel> = localConstructor ?:
          UserLocationModel::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The set bits in mask0 tell the constructor which parameters to replace with defaults, and
      // the trailing null fills the marker parameter.
      constructor.newInstance(
          country,
          airport,
          latlong,
          city,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserLocationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("airport")
    nullableListOfStringAdapter.toJson(writer, value_.airport)
    writer.name("latlong")
    nullableStringAdapter.toJson(writer, value_.latlong)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserLocationModel").append(')') }
}
