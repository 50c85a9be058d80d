/*
 * Adapts the home layout call to RemoteDataStore and wraps each response in a
 * CachedHomeWidgetsOrderResponse. params is never read, so null or any value sends the same
 * request.
 */
package com.lannotix.remote.api

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.api.model.CachedHomeWidgetsOrderResponse

import io.reactivex.Single

class HomeWidgetsOrderApiImpl(private val service: AirAsiaService) : RemoteDataStore<CachedHomeWidgetsOrderResponse, Any> {
    override fun fetch(params: Any?): Single<CachedHomeWidgetsOrderResponse> = service.getHomeWidgetsOrder().map { CachedHomeWidgetsOrderResponse(it) }
}
