/*
 * Converts FavouritedItem to and from JSON objects with Moshi. fromJson reads keys in any order
 * into locals and records which keys appeared in a bit mask. It then calls the plain constructor
 * when all eight keys were seen, or the Kotlin defaults constructor otherwise. toJson writes all
 * eight names in a fixed order through the per-type child adapters.
 */
package com.lannotix.favourites.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavouritedItemJsonAdapter(
  moshi: Moshi,
): JsonAdapter<FavouritedItem>() {
  /**
   * The position of each name is the index that selectName returns and also the mask bit that
   * field clears, so the three orders must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "data",
      "favouritedItemId", "lineOfBusiness", "lineOfBusinessItemId", "mobileLink", "userId",
      "webLink")

  /**
   * The boxed Long type lets a JSON null or a missing value become a null createdAt instead of
   * failing as a primitive would.
   */
  private val createdAtAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "createdAt")

  private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")

  /**
   * One String adapter serves all six string fields; only the value type matters for the lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "favouritedItemId")

  /**
   * Caches the reflective constructor; two threads racing at worst both look it up, and each
   * stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FavouritedItem>? = null

  override fun fromJson(reader: JsonReader): FavouritedItem {
    var createdAt: Long? = null
    var data: Data? = null
    var favouritedItemId: String? = null
    var lineOfBusiness: String? = null
    var lineOfBusinessItemId: String? = null
    var mobileLink: String? = null
    var userId: String? = null
    var webLink: String? = null
    // Each read property clears its bit; set bits mark parameters left to their defaults
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          createdAt = createdAtAdapter.fromJson(reader)
          // Clears bit 0; for example, reading only createdAt and data leaves mask at 0xfffffffc.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          data = dataAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          favouritedItemId = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          lineOfBusiness = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          lineOfBusinessItemId = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          mobileLink = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          userId = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          webLink = stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its whole value, nested objects included, are consumed so the
          // loop stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The top 24 bits are never cleared, so this value means all eight low bits were cleared, that
    // is, every key was present, even if some held null.
    return if (mask == 0xffffff00.toInt()) {
      // All parameters present, invoke the regular constructor.
      FavouritedItem(
          createdAt = createdAt,
          data = data,
          favouritedItemId = favouritedItemId,
          lineOfBusiness = lineOfBusiness,
          lineOfBusinessItemId = lineOfBusinessItemId,
          mobileLink = mobileLink,
          userId = userId,
          webLink = webLink
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: FavouritedItem::class.java.getDeclaredConstructor(Long::class.javaObjectType, Data::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Ten slots: eight properties, then the mask, then a null marker.
      val arguments = arrayOfNulls<Any?>(10)
      arguments[0] = createdAt
      arguments[1] = data
      arguments[2] = favouritedItemId
      arguments[3] = lineOfBusiness
      arguments[4] = lineOfBusinessItemId
      arguments[5] = mobileLink
      arguments[6] = userId
      arguments[7] = webLink
      // Set bits tell the constructor which parameters take their declared defaults; here every
      // default is null, so the result matches passing the read nulls.
      arguments[8] = mask
      arguments[9] = null
      localConstructor.newInstance(*arguments)
    }
  }

  override fun toJson(writer: JsonWriter, value: FavouritedItem?) {
    if (value == null) {
      // A null value throws rather than writing null; callers needing that wrap the adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is always emitted; whether a null value appears depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("createdAt")
    createdAtAdapter.toJson(writer, value.createdAt)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("favouritedItemId")
    stringAdapter.toJson(writer, value.favouritedItemId)
    writer.name("lineOfBusiness")
    stringAdapter.toJson(writer, value.lineOfBusiness)
    writer.name("lineOfBusinessItemId")
    stringAdapter.toJson(writer, value.lineOfBusinessItemId)
    writer.name("mobileLink")
    stringAdapter.toJson(writer, value.mobileLink)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("webLink")
    stringAdapter.toJson(writer, value.webLink)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FavouritedItem").append(')')
    }
}
