/*
 * Reads and writes BoardingPass as a JSON object with a single "id" key. fromJson records whether
 * "id" was seen in an int mask. It then calls the plain constructor if the key was present, or
 * Kotlin's synthetic defaults constructor if it was not. The reflective constructor is looked up
 * once and cached for later reads.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BoardingPassJsonAdapter(moshi: Moshi) : JsonAdapter<BoardingPass>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  @Volatile
  private var constructorCache: Constructor<BoardingPass>? = null

  override fun fromJson(reader: JsonReader): BoardingPass {
    var id: Int? = null

    reader.beginObject()
    // All bits start set, and clearing bit 0 marks "id" as present: a JSON object containing "id"
    // ends with mask 0xfffffffe.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here leaves id null, which the nullable adapter allows.
          id = this.integerAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }

    reader.endObject()
    if (mask == 0xfffffffe.toInt()) {
      return BoardingPass(id)
    } else {
      // Reached only when "id" was absent (mask still -1), so the set bit 0 tells the constructor
      // to use the declared default for id.
      val localConstructor: Constructor<BoardingPass> = this.constructorCache ?: BoardingPass::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      return localConstructor.newInstance(id, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BoardingPass?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, value.id)

    writer.endObject()
  }

  override fun toString(): String {
    // The capacity of 34 equals the output length: 21 + 12 + 1.
    val sb = StringBuilder(34)
    sb.append("GeneratedJsonAdapter(").append("BoardingPass").append(')')
    return sb.toString()
  }
}
