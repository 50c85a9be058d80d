package com.lannotix.util

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Installs the latest SSL security provider via GMS ProviderInstaller.
 * A repairable failure shows the Play services error notification on the main thread.
 */
internal suspend fun installProvider(context: Context) {
    // Neither failure is rethrown, so callers continue with whatever security provider is already
    // installed.
    try {
        ProviderInstaller.installIfNeeded(context)
    } catch (exception: GooglePlayServicesRepairableException) {
        // The error notification is UI work, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            GoogleApiAvailability.getInstance()
                .showErrorNotification(context, exception.connectionStatusCode)
        }
    } catch (exception: GooglePlayServicesNotAvailableException) {
    }
}
