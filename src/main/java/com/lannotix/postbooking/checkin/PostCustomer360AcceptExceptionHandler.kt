package com.lannotix.postbooking.checkin

import androidx.lifecycle.viewModelScope
import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * PostCustomer360AcceptExceptionHandler: logs the failure and reports it to the callback on the main dispatcher.
 */
internal class PostCustomer360AcceptExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    /** Owning view model. */
    model: CheckInViewModel,
    /** Result callback of postCustomer360Accept. */
    callback: Function1<String?, Unit>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /** Enclosing [CheckInViewModel]; its scope runs the callback. */
    private val model: CheckInViewModel = model

    /** Receives null when the request fails. */
    private val callback: Function1<String?, Unit> = callback

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Something Went Wrong in postCustomer360Accept: exception: ${exception.message}")
        CrashlyticsHolder
            .logException(exception)

        // The callback runs on the main thread via viewModelScope; if that scope is already
        // cancelled, it is never called.
        model.viewModelScope.launch(Dispatchers.Main) {
            // Null signals failure, the same value the clear and reset blocks pass, so callers
            // cannot tell these apart.
            callback.invoke(null)
        }
    }
}
