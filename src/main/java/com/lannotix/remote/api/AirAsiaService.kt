/*
 * Declares the home layout GET request, whose parsed response is emitted once as an RxJava Single.
 */
package com.lannotix.remote.api

import com.lannotix.data.api.model.HomeWidgetsOrderResponse

import io.reactivex.Single

import retrofit2.http.GET

interface AirAsiaService {
    @GET("/home/v1/layout")

    fun getHomeWidgetsOrder() : Single<HomeWidgetsOrderResponse>
}
