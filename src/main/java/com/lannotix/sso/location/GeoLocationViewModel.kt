/*
 * Fetches the user's location from the repository on the IO dispatcher and saves it when a result
 * comes back. Failures are logged and reported instead of crashing, and the call returns at once.
 */
package com.lannotix.sso.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.sso.userLocation.UserLocationRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

public class GeoLocationViewModel : ViewModel(), KoinComponent {

    private val userLocationRepository : UserLocationRepository by inject()

    fun saveGeolocationResponse() {
        // Catches any throwable from the fetch or the save, logs it and reports it to Crashlytics.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Something Went Wrong getting location response")
            CrashlyticsHolder.logException(throwable)
        }
        // viewModelScope cancels this work when the ViewModel is cleared.
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
             // A null location means nothing is saved.
             userLocationRepository.getUserLocation()?.also { data ->
                 userLocationRepository.save(data)
             }
        }
    }
}
