package com.lannotix.postbooking.checkin

import com.lannotix.core.mvvm.toError
import com.lannotix.core.utils.applicationContext
import com.lannotix.postbooking.R
import kotlinx.coroutines.CoroutineScope

/**
 * GoToPayNowErrorBlock: posts the generic error message to [CheckInViewModel.checkInLiveData].
 */
internal class GoToPayNowErrorBlock(
    /** View model whose check-in state receives the error. */
    private val model: CheckInViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Sets [CheckInViewModel.checkInLiveData] to an error with the localized "something went wrong" text.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Launched on Dispatchers.Main by GoToPayNowExceptionHandler, so the live data is updated
        // from the main thread rather than the failing coroutine's thread.
        model.checkInLiveData.toError(
            message = model.applicationContext.getString(R.string.something_went_wrong)
        )
    }
}
