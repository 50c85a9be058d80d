/*
 * Forwards an order-key request to OrderKeyApiService and returns its response unchanged, with no
 * caching, mapping or error handling.
 */
package com.lannotix.postbooking.mmb.data.hotels.repository

import com.lannotix.postbooking.OrderKeyApiService
import com.lannotix.postbooking.mmb.data.hotels.model.OrderKeyRequest
import com.lannotix.postbooking.mmb.data.hotels.model.OrderKeyResponse

class OrderKeyRepository(private val apiService: OrderKeyApiService) {

    suspend fun getOrderKey(parameters: OrderKeyRequest): OrderKeyResponse {
        return apiService.getOrdersKey(parameters)
    }
}
