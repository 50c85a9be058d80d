/*
 * Turns a failure in a user-info update coroutine into an error state on the owning
 * ProfileInfoViewModel. Installed as the coroutine's exception handler, it first reports
 * edit-limit client errors to analytics. It then replaces the state held in _updateUserInfoState
 * with a generic error that carries a message id and, for HTTP failures, the status code.
 */
package com.lannotix.sso.account.viewmodel

import com.lannotix.sso.SsoStateHelper
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import com.lannotix.sso.userInfo.model.UserInfoData
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

class ProfileInfoViewModelUpdateUserInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: ProfileInfoViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only a Retrofit HttpException carries a status code, so a 409 response gives details =
        // 409, and any other failure leaves details null.
        val statusCode = if (exception is HttpException) exception.code() else null

        // Track error for limit-exceeded scenarios
        if (exception is ClientException) {
            val errorCode = exception.errorBody?.code
            if (errorCode != null) {
                // Only these three limit codes are tracked; other codes or a missing code skip
                // analytics but still reach the state update below.
                when (errorCode) {
                    "USER_NAMES_LIMIT_EXCEEDED",
                    "UPDATE_USERNAME_LIMIT_EXCEEDED",
                    "UPDATE_MOBILE_PHONE_LIMIT_EXCEEDED" -> {
                        model.analyticsWrapper.trackEditLimitError(
                            exception.message,
                            errorCode
                        )
                    }
                }
            }
        }

        // update copies the current value, so when the state is null it stays null and no error
        // state is set.
        model._updateUserInfoState.update { it?.copy(
            state = State.Error(
                error = ErrorDetails(
                    type = ErrorDetails.ErrorType.GENERIC_ERROR,
                    messageId = SsoStateHelper.convertToCause(exception).errorCause,
                    details = statusCode,
                ),
            ),
        ) }
    }
}
