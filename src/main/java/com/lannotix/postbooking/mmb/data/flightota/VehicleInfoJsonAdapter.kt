/*
 * Reads and writes VehicleInfo as a JSON object of seven nullable string keys, sharing one Moshi
 * string adapter for all of them. fromJson keeps each value in a local and records which keys
 * appeared in a bit mask. It then calls the plain constructor if every key was seen, or a
 * reflected defaults constructor otherwise. toJson writes the seven names in declaration order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleInfo>() {
  /**
   * Selection indices 0 to 6 follow this order and must match the when branches and the mask bits
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bodyType", "color", "country",
      "manufactureYear", "manufacturer", "model", "registrationNo")

  /**
   * One String adapter is reused for all seven properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bodyType")

  /**
   * Caches the reflected constructor; concurrent first calls may each look it up, and the last
   * store wins.
   */
  @Volatile
  private var constructorRef: Constructor<VehicleInfo>? = null

  override fun fromJson(reader: JsonReader): VehicleInfo {
    var bodyType: String? = null
    var color: String? = null
    var country: String? = null
    var manufactureYear: String? = null
    var manufacturer: String? = null
    var model: String? = null
    var registrationNo: String? = null
    // All bits start set, and reading property n clears bit n, so a bit still set afterwards means
    // the constructor should use that property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values; a repeated known key overwrites the
          // earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          bodyType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          manufactureYear = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          manufacturer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          model = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          registrationNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing the seven low bits leaves 0xffffff80. For example, JSON with only "color" leaves
    // 0xfffffffd, so the defaults constructor fills the other six properties with null.
    if (mask0 == 0xffffff80.toInt()) {
      return VehicleInfo(
        bodyType = bodyType,
        color = color,
        country = country,
        manufactureYear = manufactureYear,
        manufacturer = manufacturer,
        model = model,
        registrationNo = registrationNo,
      )
    } else {
      // Fall back to the synthetic defaults constructor so missing properties get their default values
      val localConstructor: Constructor<VehicleInfo> = this.constructorRef ?:
          VehicleInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Argument order must match the getDeclaredConstructor parameter list: seven strings, then
      // the mask, then a null marker.
      return localConstructor.newInstance(
          bodyType, 
          color, 
          country, 
          manufactureYear, 
          manufacturer, 
          model, 
          registrationNo, 
          mask0, 
          null
      )
    }
  }

  /**
   * A null value throws; each property name is written even when its value is null, and the
   * JsonWriter's null handling decides what is emitted.
   */
  override fun toJson(writer: JsonWriter, value_: VehicleInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bodyType")
    nullableStringAdapter.toJson(writer, value_.bodyType)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("manufactureYear")
    nullableStringAdapter.toJson(writer, value_.manufactureYear)
    writer.name("manufacturer")
    nullableStringAdapter.toJson(writer, value_.manufacturer)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value_.model)
    writer.name("registrationNo")
    nullableStringAdapter.toJson(writer, value_.registrationNo)
    writer.endObject()
  }

  /**
   * 33 is 21 prefix characters, 11 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VehicleInfo").append(')')
  }
}
