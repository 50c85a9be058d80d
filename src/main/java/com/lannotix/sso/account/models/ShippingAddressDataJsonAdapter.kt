/*
 * Reads and writes ShippingAddressData as a JSON object with the keys shippingAddress and state.
 * The list goes through an adapter for List of ShippingAddress, and state goes through a State
 * adapter, both from the given Moshi instance. fromJson tracks in a bit mask which keys appeared.
 * It calls the plain constructor when both keys were present. Otherwise it calls the cached
 * defaults constructor, so absent keys get their declared null defaults.
 */
package com.lannotix.sso.account.models

import com.lannotix.sso.userInfo.model.ShippingAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingAddressDataJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingAddressData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shippingAddress", "state")

  private val shippingAddressAdapter: JsonAdapter<List<ShippingAddress>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShippingAddress::class.java),
      emptySet(), "shippingAddress")

  private val stateAdapter: JsonAdapter<State?> = moshi.adapter(State::class.java, emptySet(),
      "state")

  @Volatile
  private var constructorCache: Constructor<ShippingAddressData>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(ShippingAddressData)"
  }

  override fun fromJson(reader: JsonReader): ShippingAddressData {
    // Bit 0 tracks shippingAddress and bit 1 tracks state. A cleared bit means the key was read,
    // even if its value was null.
    var mask = -1
    reader.beginObject()
    var shippingAddress: List<ShippingAddress>? = null
    var state: State? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          shippingAddress = shippingAddressAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          state = stateAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }

        else -> {}
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, so both keys were present. If only state is present,
    // the mask stays 0xfffffffe and the else branch runs.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ShippingAddressData(
          shippingAddress = shippingAddress
      ,
          state = state
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor as some argument(s) are absent
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?:
      ShippingAddressData::class.java.getDeclaredConstructor(
          List::class.java,
          State::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorCache = it } 
      // Set bits in the mask tell the constructor which parameters take their defaults; the last
      // argument fills the marker parameter.
      return localConstructor.newInstance(
          shippingAddress,
          state,
          mask,
          null
      )
    }
  }

  /**
   * Throws on a null value; otherwise it writes both names each time, passing nulls on to the
   * nested adapters.
   */
  override fun toJson(writer: JsonWriter, value_: ShippingAddressData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shippingAddress")
    shippingAddressAdapter.toJson(writer, value_.shippingAddress)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)

    writer.endObject()
  }
}
