/*
 * Converts FavouritesFoodData to and from JSON, handing each of its three fields to a nested
 * adapter taken from Moshi at construction. fromJson matches keys by index against a fixed options
 * table and tracks the keys it has seen in a bitmask that decides which constructor builds the
 * result. toJson writes all three keys in a fixed order.
 */
package com.lannotix.favourites.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavouritesFoodDataJsonAdapter(moshi: Moshi) : JsonAdapter<FavouritesFoodData>() {
  /**
   * Order matters: selectName returns a key's index in this table, so the cases 0, 1 and 2 in
   * fromJson stand for code, data and message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "data", "message")

  private val codeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "code")

  private val dataAdapter: JsonAdapter<List<FoodData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FoodData::class.java), emptySet(),
      "data")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<FavouritesFoodData>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FavouritesFoodData").append(')') }

  public override fun fromJson(reader: JsonReader): FavouritesFoodData {
    var code: Int? = null
    var data: List<FoodData>? = null
    var message: String? = null
    // Starts with every bit set; bit 0, 1 or 2 is cleared when code, data or message is read, even
    // if its JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = codeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          message = messageAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits were cleared, so every key appeared and the plain
    // constructor suffices.
    if (mask0 == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return FavouritesFoodData(
          code = code,
          data = data,
          message = message
      )
    } else {
      // Example: if only code appears, mask0 ends as 0xfffffffe, so bits 1 and 2 stay set and the
      // defaults constructor gives data and message their declared defaults. The constructor found
      // here is stored in constructorRef for later calls.
      val localConstructor: Constructor<FavouritesFoodData> = this.constructorRef ?:
          FavouritesFoodData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          code,
          data,
          message,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FavouritesFoodData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
