/*
 * Copies the trace id, ETag and Last-Modified headers of each response into preferences, where
 * ContentHeaderInterceptor reads them for the next request.
 */
package com.lannotix.sso.cms

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 *  Saves the X-CS-TRACE-ID response header
 *  and handles the etag and last modified headers
 **/
internal class ContentResponseHeaderInterceptor(private val iPreferenceHelper: IPreferenceHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val xcstraceId = response.header("X-CS-TRACE-ID")
        val eTag = response.header("etag")
        val lastModified = response.header("last-modified")
        // Each value is overwritten only when its header is present, so a response without it
        // keeps the earlier value; OkHttp matches header names case-insensitively.
        xcstraceId?.apply { iPreferenceHelper.xcstraceId = this }
        eTag?.apply { iPreferenceHelper.eTag = this }
        lastModified?.apply { iPreferenceHelper.lastModifiedDate = this }
        return response
    }
}
