/*
 * Converts Provider to and from a JSON object with the keys agent and name, using one nullable
 * string adapter for both. Reading tracks the keys it sees in a bit mask and picks the plain or
 * the default-argument constructor from it. Writing always emits both keys in order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProviderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Provider>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agent", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "agent")

  @Volatile
  private var constructorRef: Constructor<Provider>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Provider)"

  override fun fromJson(reader: JsonReader): Provider {
    var agent: String? = null
    var name: String? = null
    // Bit 0 clears when agent is read and bit 1 when name is. Unknown keys are skipped and leave
    // the mask alone.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { 
            agent = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> { 
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when both keys were read. If only agent came, the mask is 0xfffffffe and
    // name takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return Provider(
          agent = agent,
          name = name
      )
    } else {
      @Suppress("UNCHECKED_CAST") 
      val localConstructor: Constructor<Provider> = this.constructorRef ?:
          Provider::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The final null fills the constructor's marker parameter, which exists only to tell this
      // signature apart.
      return localConstructor.newInstance(
          agent,
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Provider?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agent")
    nullableStringAdapter.toJson(writer, value_.agent)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
