/*
 * Declares a Retrofit endpoint that posts an order-key request and suspends until the key response
 * is parsed.
 */
package com.lannotix.postbooking

import com.lannotix.postbooking.mmb.data.hotels.model.OrderKeyRequest
import com.lannotix.postbooking.mmb.data.hotels.model.OrderKeyResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderKeyApiService {

    @POST("gateway/api/order/getKey")
    suspend fun getOrdersKey(
        @Body orderId: OrderKeyRequest?
    ): OrderKeyResponse
}
