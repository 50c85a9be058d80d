/*
 * Records an unsuccessful face attempt for one passenger through the view model's check-in
 * repository.
 */
package com.lannotix.faces

import timber.log.Timber

internal class CheckInFacesUnsuccessfulAttempts(
    private val model: FacesViewModel,
    private val pnr: String,
    private val surname: String,
    private val givenName: String
) {

    suspend fun run() {
        try {
            model.checkInRepository.checkInFacesUnsuccessfulAttempts(
                pnr, surname, givenName
            )
        } catch (ex: Exception) {
            // Failures are logged and swallowed, never rethrown.
            Timber.e(ex)
        }
    }
}
