/*
 * Converts Product objects to and from JSON objects with snake_case keys using Moshi. fromJson
 * matches each key against a fixed option table and reads its value with a shared String adapter
 * or an AvatarUrlConnection adapter. For each property it reads, it clears one bit of a mask.
 * toJson writes all eight keys back in the same order. When some key was absent, Product is built
 * through the reflective defaults constructor, which is looked up once and cached in a volatile
 * field shared by all calls on this adapter.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Product>() {
  /**
   * The index order here fixes the when-branch numbers in fromJson and the mask bit each branch
   * clears, so reordering the names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cta_url", "alert_message",
      "avatar_urlConnection", "description", "distance", "label_message", "time", "title")

  /**
   * One String adapter serves all seven String properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ctaUrl")

  private val avatarUrlConnectionAdapter: JsonAdapter<AvatarUrlConnection?> =
      moshi.adapter(AvatarUrlConnection::class.java, emptySet(), "avatarUrlConnection")

  /**
   * Concurrent first calls may each look up the constructor and store it; they all store the same
   * constructor, so the last write does not change behaviour.
   */
  @Volatile
  private var constructorCache: Constructor<Product>? = null

  public override fun fromJson(reader: JsonReader): Product {
    var ctaUrl: String? = null
    var alertMessage: String? = null
    var avatarUrlConnection: AvatarUrlConnection? = null
    var description: String? = null
    var distance: String? = null
    var labelMessage: String? = null
    var time: String? = null
    var title: String? = null
    // Starts with all 32 bits set; bit i is cleared when property i (option index i) is read, even
    // if its value is JSON null. A repeated key overwrites the value and clears a bit that is
    // already clear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ctaUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          alertMessage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          avatarUrlConnection = avatarUrlConnectionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          distance = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          labelMessage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          time = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown keys (selectName returns -1) are dropped together with their whole value,
          // nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All bits cleared means every property was read; otherwise the synthetic
    // constructor fills the missing ones with their defaults.
    if (mask0 == 0xffffff00.toInt()) {
      return Product(
        ctaUrl, alertMessage, avatarUrlConnection, description, distance, labelMessage,
        time, title)
    } else {
      // Example: a JSON object without "title" leaves bit 7 set, so mask0 is 0xffffff80 and the
      // constructor takes title's declared default instead of the null in the local.
      val localConstructor: Constructor<Product> = this.constructorCache ?:
          Product::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          AvatarUrlConnection::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      return localConstructor.newInstance(
          ctaUrl,
          alertMessage,
          avatarUrlConnection,
          description,
          distance,
          labelMessage,
          time,
          title,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cta_url")
    stringAdapter.toJson(writer, value_.ctaUrl)
    writer.name("alert_message")
    stringAdapter.toJson(writer, value_.alertMessage)
    writer.name("avatar_urlConnection")
    avatarUrlConnectionAdapter.toJson(writer, value_.avatarUrlConnection)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("distance")
    stringAdapter.toJson(writer, value_.distance)
    writer.name("label_message")
    stringAdapter.toJson(writer, value_.labelMessage)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * Capacity 29 equals the length of the produced text: 21 + 7 + 1.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Product").append(')') }
}
