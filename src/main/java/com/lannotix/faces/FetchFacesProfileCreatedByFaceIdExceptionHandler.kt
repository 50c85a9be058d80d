/*
 * Coroutine exception handler that reports the failure to crash logging and turns
 * guestFacesProfile into an error state, which toError derives from the current value, so
 * observers see the failure.
 */
package com.lannotix.faces

import com.lannotix.core.mvvm.toError
import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchFacesProfileCreatedByFaceIdExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: FacesViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)
        // Falls back to "ERROR" when the exception has no message.
        model.guestFacesProfile.postValue(
            model.guestFacesProfile.value.toError(
                message = exception.message ?: "ERROR"
            )
        )
    }
}
