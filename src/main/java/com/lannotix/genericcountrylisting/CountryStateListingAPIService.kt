/*
 * Declares a Retrofit endpoint that loads a country's provinces or states for one locale from a
 * JSON file.
 */
package com.lannotix.genericcountrylisting

import com.lannotix.genericcountrylisting.data.model.CountryState
import retrofit2.http.GET
import retrofit2.http.Path

interface CountryStateListingAPIService {

    @GET("provincestate/{countryCode}/{locale}/file.json")
    suspend fun getCountryStates(@Path("countryCode") countryCode: String,
                                 @Path("locale") locale: String
    ): List<CountryState>?
}
