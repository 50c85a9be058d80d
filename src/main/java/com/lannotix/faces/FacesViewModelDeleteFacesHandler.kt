/*
 * Coroutine exception handler for deleting faces: it reports the failure to analytics and
 * Crashlytics, then turns the current step into an error on currentStepLiveData.
 */
package com.lannotix.faces

import com.lannotix.core.mvvm.toError
import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FacesViewModelDeleteFacesHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: FacesViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = model.run {
        analyticsWrapper.trackDeleteFacesFailed(exception.message)
        CrashlyticsHolder.logException(exception)
        val eventModel = currentStepLiveData.value
        // postValue lets this run from a background thread; a null exception message becomes
        // "ERROR".
        currentStepLiveData.postValue(eventModel.toError(message = exception.message ?: "ERROR"))
    }
}
