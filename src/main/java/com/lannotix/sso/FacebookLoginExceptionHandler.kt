/*
 * Coroutine exception handler for Facebook login. Any uncaught failure is logged to Crashlytics
 * and mapped to a login error state. It is then reported to analytics both as a generic API error
 * and as a Facebook login error. Finally it is posted as an error Resource to the view model's
 * Facebook login LiveData.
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

class FacebookLoginExceptionHandler(private val viewModel: SSOViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)

        viewModel.apply {
            // The converted error's type supplies the analytics error name, and its cause supplies
            // the message string reused for every report below.
            val error: LoginResultViewState.Error = loginErrorStateHelper.convertToCause(exception)
            // The reported URL is a fixed endpoint path joined to the SSO base URL, not something
            // read from the failed request.
            val urlName = CommonHelpers.concatPair(
                ConstantHolder.getSSOBaseURL(),
                "auth/v2/authorization/mobile/facebook"
            )
            val eventName = getApplicationContext().getString(error.type.errorCause)
            analyticsWrapper.pushEvent(
                "aa_all_app_errors",
                CleverTapHolderHelper.getAPIError(
                    error.type.name,
                    eventName,
                    urlName,
                    "Login",
                ) as HashMap<String, Any>
            )
            analyticsWrapper.trackLoginErrorApiFacebookLogin(
                getApplicationContext().getString(error.type.errorCause)
            )

            // postValue is used so the update is delivered safely whatever thread the handler runs
            // on.
            _facebookLoginLiveData.postValue(
                Resource.error(
                    error,
                    getApplicationContext().getString(error.type.errorCause)
                )
            )
        }
    }
}
