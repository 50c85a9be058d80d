/*
 * Converts NodeV3 to and from a JSON object keyed "description", "title" and "url", with one
 * String adapter shared by all three. fromJson skips unknown keys and keeps the last value when a
 * key repeats. It clears mask bit 0, 1 or 2 for each key it sees. If every bit is cleared it calls
 * the three-argument constructor. Otherwise it passes the mask to the defaulting constructor,
 * which it finds once by reflection and caches.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NodeV3JsonAdapter(moshi: Moshi) : JsonAdapter<NodeV3>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "title", "url")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<NodeV3>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NodeV3)"

  override fun fromJson(reader: JsonReader): NodeV3 {
    var descriptionValue: String? = null
    var titleValue: String? = null
    var urlValue: String? = null
    var maskInput = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          descriptionValue = stringAdapter.fromJson(reader)
          maskInput = maskInput and 0x00000001.inv()
        }
        1 -> {
          titleValue = stringAdapter.fromJson(reader)
          maskInput = maskInput and 0x00000002.inv()
        }
        2 -> {
          urlValue = stringAdapter.fromJson(reader)
          maskInput = maskInput and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // For example, {"url":"u"} clears only bit 2 and gives -5. So description and title take their
    // defaults instead of the nulls held in the locals.
    if (maskInput == -8) {
      return NodeV3(descriptionValue, titleValue, urlValue)
    } else {
      val ctor = constructorRef ?: NodeV3::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // For missing parameters, substitute the default values based on the mask.
      return ctor.newInstance(descriptionValue, titleValue, urlValue, maskInput, null)
    }
  }

  /**
   * Throws for a null NodeV3. Each property goes to the String adapter even when null, and the
   * writer's serializeNulls setting decides whether a null is written.
   */
  override fun toJson(writer: JsonWriter, value: NodeV3?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
