/*
 * Declares the one setup call that prepares runtime string localisation.
 */
package com.tallenix.mobileid.sdk.enrolment.data.localisation

interface ILocalisationManager {
    fun setupLocalisations()
}
