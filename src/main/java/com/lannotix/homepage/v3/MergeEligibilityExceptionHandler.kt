/*
 * Handles uncaught coroutine failures of the merge eligibility work by setting the view model's
 * merge eligibility state to false, logging the exception and reporting it as an API error.
 */
package com.lannotix.homepage.v3

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

class MergeEligibilityExceptionHandler(private val model: HomePageViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.mergeEligibilityState.value = false
        CrashlyticsHolder.logException(exception)

        // The status code is sent only when the failure is a Retrofit HttpException, otherwise it
        // is null, and the exception message fills both the event action and the label.
        model.analyticsWrapper.trackApiErrors(
            eventAction = exception.message,
            eventLabel = exception.message,
            statusCode = (exception as? HttpException)?.code()?.toString(),
            page = "homepage",
            screenName = "",
            screenClass = "",
            event = "Merge Eligibility",
            source = "SSO"
        )
    }
}
