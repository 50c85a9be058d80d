package com.lannotix.postbooking.checkin

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.applicationContext
import com.lannotix.postbooking.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * InitOrdersForFlightsExceptionHandler: CoroutineExceptionHandler; logs via Timber + [CrashlyticsHolder], then posts an error to [CheckInViewModel.flightStatusSource] (message from resources).
 */
internal class InitOrdersForFlightsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    /** Owning view model. */
    outer: CheckInViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    private val model: CheckInViewModel = outer

    /**
     * Logs the failure, then posts an error resource with the localized "something went wrong" text.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Something Went Wrong in initOrdersForFlightsData")
        // Data is null in the error resource, so observers should read only the message.
        CrashlyticsHolder.logException(exception)

        // postValue lets the handler run off the main thread; observers get the value later on the
        // main thread, and rapid posts may keep only the last.
        model.flightStatusSource.postValue(
            Resource(Resource.Status.ERROR, null, model.applicationContext.getString(R.string.something_went_wrong))
        )
    }
}
