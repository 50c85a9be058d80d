/*
 * Converts NRSComponent to and from a JSON object with the keys "type", "Component" and "title".
 * It reads string values with a String adapter and the "Component" value with a Component adapter,
 * both obtained from Moshi. fromJson reads the keys in any order, skips unknown keys, and clears
 * one mask bit for each key it sees. It then calls the plain constructor or the defaulting one.
 * toJson writes the three keys in a fixed order.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NRSComponentJsonAdapter(moshi: Moshi) : JsonAdapter<NRSComponent>() {
  /**
   * selectName returns 0, 1 or 2 in this order, and the when branches depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "Component", "title")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val componentAdapter: JsonAdapter<Component?> =
      moshi.adapter(Component::class.java, emptySet(), "Component")

  @Volatile
  private var constructorRef: Constructor<NRSComponent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NRSComponent)"

  override fun fromJson(reader: JsonReader): NRSComponent {
    var typeValue: String? = null
    var componentValue: Component? = null
    var titleValue: String? = null
    // Starts with all bits set. Bit 0, 1 or 2 is cleared when its key is read, and a bit left set
    // makes the defaulting constructor use that parameter's default.
    var maskInput = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          typeValue = stringAdapter.fromJson(reader)
          maskInput = maskInput and 0x00000001.inv()
        }
        1 -> {
          componentValue = componentAdapter.fromJson(reader)
          maskInput = maskInput and 0x00000002.inv()
        }
        2 -> {
          titleValue = stringAdapter.fromJson(reader)
          maskInput = maskInput and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, so every key was seen, even if its value was null. With
    // only "type" and "title" present the mask is -6, so the reflective path runs and Component
    // gets its default.
    if (maskInput == -8) {
      return NRSComponent(typeValue, componentValue, titleValue)
    } else {
      val ctor = constructorRef ?: NRSComponent::class.java.getDeclaredConstructor(String::class.java,
          Component::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // For missing parameters, substitute the default values based on the mask.
      return ctor.newInstance(typeValue, componentValue, titleValue, maskInput, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: NRSComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("Component")
    componentAdapter.toJson(writer, value.component)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
