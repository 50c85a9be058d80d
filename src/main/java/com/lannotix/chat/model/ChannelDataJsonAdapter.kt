/*
 * Maps ChannelData to and from a JSON object with the keys description, inputType and banner, all
 * handled by one shared nullable String adapter. fromJson marks each key it reads in a bit mask.
 * It uses the primary constructor only when all three keys appeared, and otherwise calls a cached
 * reflective constructor that fills in defaults. toJson writes the three keys in a fixed order.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChannelDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelData>() {
  /**
   * This order gives the selectName indexes 0, 1 and 2, which match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "inputType",
      "banner")

  /**
   * One adapter serves all three fields, since each of them is a nullable String.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  @Volatile
  private var constructorRef: Constructor<ChannelData>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChannelData").append(')') 
    }

  public override fun fromJson(reader: JsonReader): ChannelData {
    var description: String? = null
    var inputType: String? = null
    var banner: String? = null
    // Bits 0, 1 and 2 are cleared as description, inputType and banner are read. An unknown key
    // leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          inputType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          banner = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits are cleared. For example, {"banner":"x"} leaves 0xfffffffc,
    // so description and inputType take their defaults through the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      return ChannelData(
          description = description,
          inputType = inputType,
          banner = banner
      )
    } else {
      // Looked up once and stored in constructorRef. The mask argument marks which parameters get
      // defaults, and the marker argument is null.
      val localConstructor: Constructor<ChannelData> = this.constructorRef ?:
          ChannelData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          description,
          inputType,
          banner,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ChannelData?) {
    // Null input throws instead of producing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("inputType")
    stringAdapter.toJson(writer, value_.inputType)
    writer.name("banner")
    stringAdapter.toJson(writer, value_.banner)
    writer.endObject()
  }
}
