/*
 * Converts Node to and from a JSON object with a single "url" key, and skips any other key on
 * read. fromJson records in a mask whether "url" appeared. It then builds Node directly or through
 * the defaulting constructor. toJson requires a non-null Node and writes its url.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NodeJsonAdapter(moshi: Moshi) : JsonAdapter<Node>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * This field is filled on the first reflective lookup. If two threads race, both store an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Node>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Node)"

  override fun fromJson(reader: JsonReader): Node {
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
          urlValue = stringAdapter.fromJson(reader)
          maskInput = maskInput and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared, so "url" was present. An empty object {} leaves the mask at -1
    // and uses the defaulting constructor, which sets url to null.
    if (maskInput == -2) {
      return Node(urlValue)
    } else {
      val ctor = constructorRef ?: Node::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // For missing parameters, substitute the default values based on the mask.
      return ctor.newInstance(urlValue, maskInput, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Node?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
