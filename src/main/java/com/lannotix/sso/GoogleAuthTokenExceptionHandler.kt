/*
 * Coroutine exception handler for the Google auth token step. It logs the failure to Crashlytics,
 * converts it into a login error state, and posts an error Resource with the localized cause to
 * the Google login LiveData.
 */
package com.lannotix.sso

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.sso.login.LoginResultViewState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GoogleAuthTokenExceptionHandler(
    private val viewModel: SSOViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        CrashlyticsHolder.logException(exception)

        viewModel.apply {
            val error: LoginResultViewState.Error = loginErrorStateHelper.convertToCause(exception)
            // Unlike GoogleLoginExceptionHandler, this handler pushes no analytics events, though
            // both post to the same LiveData.
            _googleLoginLiveData.postValue(
                Resource.error(
                    error,
                    getApplicationContext().getString(error.type.errorCause),
                ),
            )
        }
    }
}
