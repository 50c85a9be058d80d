/*
 * Coroutine exception handler for the guest travel-document update: logs the failure to crash
 * reporting and posts an error, built by toError from currentGuestFacesProfile's current value,
 * using "ERROR" when the exception carries no message.
 */
package com.lannotix.faces

import com.lannotix.core.mvvm.toError
import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SetGuestTravelDocumentDataExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: FacesViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)
        model.currentGuestFacesProfile.postValue(
            model.currentGuestFacesProfile.value.toError(
                message = exception.message ?: "ERROR"
            )
        )
    }
}
