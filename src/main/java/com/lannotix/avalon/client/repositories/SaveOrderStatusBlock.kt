/*
 * Parses order status JSON into an OrderStatusInfo, stores it as orderStatusInfoMapping, logs the
 * raw JSON and returns the parsed value to the caller. Unlike the filters block, it emits on no
 * flow.
 */
package com.lannotix.avalon.client.repositories

import com.lannotix.avalon.models.OrderStatusInfo
import com.lannotix.avalon.models.fromJson
import io.quateza.kmp.core.Log
import kotlinx.coroutines.CoroutineScope

internal class SaveOrderStatusBlock(
    private val json: String,
    private val repository: AvalonClientRepository
) :
    suspend (CoroutineScope) -> OrderStatusInfo {
    override suspend fun invoke(scope: CoroutineScope): OrderStatusInfo {
        val orderStatusInfoMapping = OrderStatusInfo.fromJson(json)
        repository.settingsManager.orderStatusInfoMapping = orderStatusInfoMapping
        Log.d("AvalonClientManager", "Saved OrderStatus $json")
        return orderStatusInfoMapping
    }
}
