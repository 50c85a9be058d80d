/*
 * Converts AssignRedemptionModel to and from a JSON object with the keys "user" and "promoCode",
 * handing each nested value to an adapter from the supplied Moshi. fromJson tracks which keys
 * appeared in a bitmask, then builds the model directly or through a cached defaults constructor.
 * toJson writes both keys, including null values. The constructor cache is a volatile field shared
 * by all calls on this adapter.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AssignRedemptionModelJsonAdapter(moshi: Moshi) : JsonAdapter<AssignRedemptionModel>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("user", "promoCode")

  private val nullableAssignRedemptionResponseAdapter: JsonAdapter<AssignRedemptionResponse?> =
      moshi.adapter(AssignRedemptionResponse::class.java, emptySet(), "user")

  private val nullableGetRedemptionResponseAdapter: JsonAdapter<GetRedemptionResponse?> =
      moshi.adapter(GetRedemptionResponse::class.java, emptySet(), "promoCode")

  @Volatile
  private var constructorCache: Constructor<*>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(AssignRedemptionModel)"

  public override fun fromJson(reader: JsonReader): AssignRedemptionModel {
    var user: AssignRedemptionResponse? = null
    var promoCode: GetRedemptionResponse? = null
    // Bit 0 stands for "user" and bit 1 for "promoCode", and each is cleared when its key is read.
    // A bit that is still set means that parameter falls back to its null default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          user = nullableAssignRedemptionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          promoCode = nullableGetRedemptionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is reached only when both keys were seen. With only "user" present the mask is
    // 0xfffffffd, so promoCode is left to its default through the reflective constructor below.
    if (mask0 == 0xfffffffc.toInt()) {
      return AssignRedemptionModel(
        user = user,
        promoCode = promoCode
      )
    }

    // The field is read once into a local so the null check and the later call see the same value,
    // even if another thread writes the volatile field in between.
    val localConstructorCache = this.constructorCache
    return if (localConstructorCache == null) {
      // The lookup expects the two property types, then the Int mask, then the marker class,
      // matching the synthetic defaults constructor.
      val constructor = AssignRedemptionModel::class.java.getDeclaredConstructor(AssignRedemptionResponse::class.java,
          GetRedemptionResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      constructor.newInstance(
        user,
        promoCode,
        mask0,
        null)
    } else {
      localConstructorCache.newInstance(
        user,
        promoCode,
        mask0,
        null)
    } as AssignRedemptionModel
  }

  public override fun toJson(writer: JsonWriter, value_: AssignRedemptionModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written in this order. A null property becomes a JSON null only if the
    // nested adapter accepts null.
    writer.name("user")
    nullableAssignRedemptionResponseAdapter.toJson(writer, value_.user)
    writer.name("promoCode")
    nullableGetRedemptionResponseAdapter.toJson(writer, value_.promoCode)
    writer.endObject()
  }
}
