/*
 * Converts PickupInfo to and from a JSON object with four keys: address, arrived, name and
 * senderInfo. Reading walks the keys once and hands each value to a nullable adapter taken from
 * the Moshi instance. It records in a bit mask which keys were seen, and the mask decides whether
 * the plain constructor or the Kotlin default-argument constructor builds the result. Writing
 * emits all four keys in a fixed order. The only mutable state is a cached reflective constructor.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PickupInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickupInfo>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson match it: 0 is address, up to 3 for senderInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "arrived", "name",
      "senderInfo")

  /**
   * Serves both address and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "arrived")

  private val nullableSenderInfoAdapter: JsonAdapter<SenderInfo?> =
      moshi.adapter(SenderInfo::class.java, emptySet(), "senderInfo")

  /**
   * Filled on the first use of the default-argument path. Two threads may both look it up, and
   * either result works.
   */
  @Volatile
  private var constructorRef: Constructor<PickupInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PickupInfo)"

  override fun fromJson(reader: JsonReader): PickupInfo {
    var address: String? = null
    var arrived: Boolean? = null
    var name: String? = null
    var senderInfo: SenderInfo? = null
    // All bits start set. Reading a key clears its bit, from bit 0 for address up to bit 3 for
    // senderInfo, so a JSON null still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { 
            address = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> { 
            arrived = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> { 
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> { 
            senderInfo = nullableSenderInfoAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only address and name read, the mask is 0xfffffffa, so the else path lets
    // arrived and senderInfo take their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return PickupInfo(
          address = address,
          arrived = arrived,
          name = name,
          senderInfo = senderInfo
      )
    } else {
      @Suppress("UNCHECKED_CAST") 
      val localConstructor: Constructor<PickupInfo> = this.constructorRef ?:
          PickupInfo::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, String::class.java, SenderInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          address,
          arrived,
          name,
          senderInfo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PickupInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("arrived")
    nullableBooleanAdapter.toJson(writer, value_.arrived)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("senderInfo")
    nullableSenderInfoAdapter.toJson(writer, value_.senderInfo)
    writer.endObject()
  }
}
