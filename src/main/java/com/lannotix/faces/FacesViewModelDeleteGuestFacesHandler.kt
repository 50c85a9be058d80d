/*
 * Coroutine exception handler for deleting guest faces: unlike the main delete handler, it skips
 * analytics and Crashlytics and only turns currentGuestFacesProfile's value into an error, using
 * "ERROR" when the exception has no message.
 */
package com.lannotix.faces

import com.lannotix.core.mvvm.toError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FacesViewModelDeleteGuestFacesHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: FacesViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = model.run {
        val eventModel = currentGuestFacesProfile.value
        currentGuestFacesProfile.postValue(eventModel.toError(message = exception.message ?: "ERROR"))
    }
}
