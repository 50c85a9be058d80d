/*
 * Defines the order request body as eight JSON-named sections. Each section is nullable and
 * defaults to a new no-argument instance, except the promo code, which defaults to an empty
 * string. Callers can build one through the primary constructor, which accepts nulls and omitted
 * arguments, or through the companion build method.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OmsOrderBody(
    @Json(name = "pass_purchase")
    val passPurchase: PassPurchase? = PassPurchase(),
    @Json(name = "amount")
    val amount: PassAmount? = PassAmount(),
    @Json(name = "promo_code")
    val promoCode: String? = "",
    @Json(name = "customer_info")
    val customerInfo: CustomerInfo? = CustomerInfo(),
    @Json(name = "sso_details")
    val ssoDetails: SSODetails? = SSODetails(),
    @Json(name = "mobile_details")
    val mobileDetails: MobileDetails? = MobileDetails(),
    @Json(name = "order_info")
    val orderInfo: OrderInfo? = OrderInfo(),
    @Json(name = "temp_attributes")
    val tempAttributes: TempAttributes? = TempAttributes()
){
    companion object{
        /**
         * Takes all eight parts as non-null and passes each one straight through, so a body made
         * here never holds a null section or relies on a default.
         */
        fun build(
            passPurchase: PassPurchase,
            amount: PassAmount,
            promoCode: String,
            customerInfo: CustomerInfo,
            ssoDetails: SSODetails,
            mobileDetails: MobileDetails,
            orderInfo: OrderInfo,
            tempAttributes: TempAttributes
        ): OmsOrderBody {
            return OmsOrderBody(
                passPurchase = passPurchase,
                amount = amount,
                promoCode = promoCode,
                customerInfo = customerInfo,
                ssoDetails = ssoDetails,
                mobileDetails = mobileDetails,
                orderInfo = orderInfo,
                tempAttributes = tempAttributes
            )
        }
    }
}
