/*
 * Converts OmsOrderBody to and from a JSON object with Moshi, mapping the eight snake_case keys to
 * the eight constructor parameters. Each property has its own delegate adapter, resolved once when
 * this adapter is built and reused for every read and write. Reading fills local variables and a
 * bitmask of the keys it has seen. It then calls either the plain constructor or Kotlin's
 * default-argument constructor, which is found by reflection the first time it is needed and then
 * cached. Writing emits every key in a fixed order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import t5.HashCombiner

public class OmsOrderBodyJsonAdapter(moshi: Moshi) : JsonAdapter<OmsOrderBody>() {
  /**
   * The position of each key here is the index selectName returns and fromJson's branches match,
   * so this order must stay aligned with the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pass_purchase", "amount",
      "promo_code", "customer_info", "sso_details", "mobile_details", "order_info",
      "temp_attributes")

  /**
   * Each delegate adapter is requested from the given Moshi through HashCombiner.adapterFor, using
   * the property's class.
   */
  private val passPurchaseAdapter: JsonAdapter<PassPurchase?> =
      HashCombiner.adapterFor(moshi, PassPurchase::class.java, "passPurchase", "adapter(...)")

  private val amountAdapter: JsonAdapter<PassAmount?> = HashCombiner.adapterFor(moshi,
      PassAmount::class.java, "amount", "adapter(...)")

  private val promoCodeAdapter: JsonAdapter<String?> = HashCombiner.adapterFor(moshi,
      String::class.java, "promoCode", "adapter(...)")

  private val customerInfoAdapter: JsonAdapter<CustomerInfo?> = HashCombiner.adapterFor(moshi,
      CustomerInfo::class.java, "customerInfo", "adapter(...)")

  private val ssoDetailsAdapter: JsonAdapter<SSODetails?> = HashCombiner.adapterFor(moshi,
      SSODetails::class.java, "ssoDetails", "adapter(...)")

  private val mobileDetailsAdapter: JsonAdapter<MobileDetails?> =
      HashCombiner.adapterFor(moshi, MobileDetails::class.java, "mobileDetails", "adapter(...)")

  private val orderInfoAdapter: JsonAdapter<OrderInfo?> = HashCombiner.adapterFor(moshi,
      OrderInfo::class.java, "orderInfo", "adapter(...)")

  private val tempAttributesAdapter: JsonAdapter<TempAttributes?> =
      HashCombiner.adapterFor(moshi, TempAttributes::class.java, "tempAttributes", "adapter(...)")

  /**
   * Volatile so that a constructor stored by one thread is seen by others; if two threads race,
   * each looks one up and stores an equivalent constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<OmsOrderBody>? = null

  public override fun fromJson(reader: JsonReader): OmsOrderBody {
    var passPurchase: PassPurchase? = null
    var amount: PassAmount? = null
    var promoCode: String? = null
    var customerInfo: CustomerInfo? = null
    var ssoDetails: SSODetails? = null
    var mobileDetails: MobileDetails? = null
    var orderInfo: OrderInfo? = null
    var tempAttributes: TempAttributes? = null
    // A set bit marks a parameter absent from the JSON, so its default value is used.
    var mask0 = -1
    // The mask starts at -1 with all 32 bits set, and each recognised key clears only its own bit,
    // so bits 0 to 7 stay set exactly for the keys that never appeared.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key given as JSON null still clears its bit, so the property becomes null rather than
        // its default; a repeated key overwrites the earlier value.
        0 -> {
          passPurchase = passPurchaseAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          amount = amountAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          promoCode = promoCodeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          customerInfo = customerInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          ssoDetails = ssoDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          mobileDetails = mobileDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          orderInfo = orderInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          tempAttributes = tempAttributesAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
      }
    }
    reader.endObject()
    // When all eight keys are present, only the upper 24 bits stay set (0xffffff00), so no default
    // is needed. With only amount and promo_code given, bits 1 and 2 are cleared, giving
    // 0xfffffff9, and the else branch fills the other six from their defaults.
    return if (mask0 == 0xffffff00.toInt()) {
      OmsOrderBody(
        passPurchase = passPurchase,
        amount = amount,
        promoCode = promoCode,
        customerInfo = customerInfo,
        ssoDetails = ssoDetails,
        mobileDetails = mobileDetails,
        orderInfo = orderInfo,
        tempAttributes = tempAttributes
      )
    } else {
      // This is the synthetic constructor Kotlin generates for default arguments: the eight
      // values, then the mask, then a marker parameter passed as null.
      val localConstructor: Constructor<OmsOrderBody> = this.cachedConstructor ?:
          OmsOrderBody::class.java.getDeclaredConstructor(PassPurchase::class.java,
          PassAmount::class.java, String::class.java, CustomerInfo::class.java,
          SSODetails::class.java, MobileDetails::class.java, OrderInfo::class.java,
          TempAttributes::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it
          }
      localConstructor.newInstance(
          passPurchase,
          amount,
          promoCode,
          customerInfo,
          ssoDetails,
          mobileDetails,
          orderInfo,
          tempAttributes,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OmsOrderBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; how a null value appears is left to each
    // delegate adapter and the writer.
    writer.beginObject()
    writer.name("pass_purchase")
    passPurchaseAdapter.toJson(writer, value_.passPurchase)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("promo_code")
    promoCodeAdapter.toJson(writer, value_.promoCode)
    writer.name("customer_info")
    customerInfoAdapter.toJson(writer, value_.customerInfo)
    writer.name("sso_details")
    ssoDetailsAdapter.toJson(writer, value_.ssoDetails)
    writer.name("mobile_details")
    mobileDetailsAdapter.toJson(writer, value_.mobileDetails)
    writer.name("order_info")
    orderInfoAdapter.toJson(writer, value_.orderInfo)
    writer.name("temp_attributes")
    tempAttributesAdapter.toJson(writer, value_.tempAttributes)
    writer.endObject()
  }

  public override fun toString(): String =
      HashCombiner.sizedString(34, "GeneratedJsonAdapter(OmsOrderBody)", "toString(...)")
}
