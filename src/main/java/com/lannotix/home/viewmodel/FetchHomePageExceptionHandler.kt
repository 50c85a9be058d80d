/*
 * Acts as the coroutine exception handler for fetchHomePageData: an uncaught failure posts the
 * view model's current page run through handleResponse, or, when that gives nothing, the result of
 * handleFetchError.
 */
package com.lannotix.home.viewmodel

import com.lannotix.homepage.model.HomePageResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchHomePageExceptionHandler(private val model: HomePageViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val lastData: HomePageResponse? = model.currentData
        val lastResult = lastData?.let { model.handleResponse(it) }
        val result = lastResult ?: model.handleFetchError(exception)
        model.homePageResponseStatus.postValue(result)
    }
}
