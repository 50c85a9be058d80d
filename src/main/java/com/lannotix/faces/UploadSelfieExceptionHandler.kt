/*
 * Reports a failed selfie upload to analytics and crash logging, then turns the current step into
 * an error so observers of the LiveData see the failure.
 */
package com.lannotix.faces

import com.lannotix.core.mvvm.toError
import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The handler for [FacesViewModel.uploadSelfiePhoto] will receive exceptions in its
 * [CoroutineExceptionHandler.handleException] method.
 */
class UploadSelfieExceptionHandler(private val model: FacesViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.analyticsWrapper.trackFacesUploadSelfieFailed(exception.message)
        CrashlyticsHolder.logException(exception)
        // toError is applied to the last step value, and "ERROR" is used when the exception has no
        // message.
        val status = model.currentStepLiveData.value.toError(message = exception.message ?: "ERROR")
        model.currentStepLiveData.postValue(status)
    }
}
