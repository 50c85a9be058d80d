/*
 * Coroutine exception handler for Google login. Any uncaught failure is logged to Crashlytics and
 * mapped to a login error state. It is reported to analytics as a generic API error and as a
 * Google login error, then posted as an error Resource to the view model's Google login LiveData.
 */
package com.lannotix.sso

import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.sso.login.LoginResultViewState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util.CommonHelpers

class GoogleLoginExceptionHandler(
    private val viewModel: SSOViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        CrashlyticsHolder.logException(exception)

        viewModel.apply {
            // The error's type gives the analytics error name, and its cause string is reused for
            // the event name, the tracking call and the posted message.
            val error: LoginResultViewState.Error = loginErrorStateHelper.convertToCause(exception)
            // The reported URL is the fixed Google endpoint path joined to the SSO base URL, not
            // taken from the failed request.
            val urlName = CommonHelpers.concatPair(
                ConstantHolder.getSSOBaseURL(),
                "auth/v2/authorization/mobile/google",
            )
            val eventName = getApplicationContext().getString(error.type.errorCause)
            analyticsWrapper.pushEvent(
                "aa_all_app_errors",
                CleverTapHolderHelper.getAPIError(
                    error.type.name,
                    eventName,
                    urlName,
                    "Login",
                ) as HashMap<String, Any>,
            )
            analyticsWrapper.trackLoginErrorApiGoogleLogin(
                getApplicationContext().getString(error.type.errorCause),
            )

            // postValue lets the handler publish the error from whatever thread it runs on.
            _googleLoginLiveData.postValue(
                Resource.error(
                    error,
                    getApplicationContext().getString(error.type.errorCause),
                ),
            )
        }
    }
}
