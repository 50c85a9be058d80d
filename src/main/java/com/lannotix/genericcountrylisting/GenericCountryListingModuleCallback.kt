package com.lannotix.genericcountrylisting

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that countryListingModule hands to the country states service: passes each
 * request on as it is.
 */
class GenericCountryListingModuleCallback : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
