/*
 * Retrofit endpoint that loads the promotions widget data for one language code.
 */
package com.lannotix.remote.promotions

import com.lannotix.data.promotions.model.PromotionsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PromotionsAPIService {
    /**
     * The language value is inserted as a single path segment after promowidget/v1.
     */
    @GET("promowidget/v1/{language}")
    fun getPromotions(@Path("language") language: String) : Single<PromotionsResponse>
}
