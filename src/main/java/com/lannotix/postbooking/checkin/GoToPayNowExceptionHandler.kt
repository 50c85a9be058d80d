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
 * GoToPayNowExceptionHandler: CoroutineExceptionHandler; logs via Timber + [CrashlyticsHolder] and posts generic error (`R.string.something_went_wrong`) to [CheckInViewModel.checkInLiveData].
 */
internal class GoToPayNowExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    /** Owning view model. */
    outer: CheckInViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    private val model: CheckInViewModel = outer

    /**
     * Logs the failure, then shows the error on the main dispatcher.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Something went wrong while trying to go to pay now deeplink!")
        CrashlyticsHolder.logException(exception)
        // handleException can run on any thread, so the UI update is relaunched on the main
        // dispatcher; if viewModelScope is already cancelled, no error is shown.
        model.viewModelScope.launch(Dispatchers.Main, block = GoToPayNowErrorBlock(model))
    }
}
