/*
 * Tests how FacesViewModel applies a scanned travel document to the traveller's own face profile
 * and to a guest's. Each test starts Koin with a CountriesRepository and builds the model. It then
 * calls a setter that publishes a Resource on a LiveData, and uses settled to wait until that
 * Resource is SUCCESS or ERROR before asserting. Koin is stopped after every test, because
 * startKoin fails when a context is already running.
 */
package com.lannotix.faces

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.countrySearch.CountriesRepository
import com.lannotix.faces.helper.DocData
import com.lannotix.mobile.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FacesViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Passes StartWalk.until a condition that holds once the status is SUCCESS or ERROR. It then
     * returns the value with !!, which throws if the value is still null.
     */
    private fun <T> MutableLiveData<Resource<T>>.settled(): Resource<T> {
        StartWalk.until { value?.status == Resource.Status.SUCCESS || value?.status == Resource.Status.ERROR }
        return value!!
    }

    /**
     * A scanned document replaces the stored one's number, expiry and country codes (the scan's ICAO codes), and the
     * own profile's country names are looked up from those codes; both go on to the match step.
     */
    @Test
    fun scannedDocumentSetsTheTravelDocumentCountryCodes() {
        startKoin { modules(module { single { CountriesRepository() } }) }
        val model = FacesViewModel(ApplicationProvider.getApplicationContext())
        // The stored record has an old number, an old expiry and SGP codes for the scan to
        // replace. Type P and gender F are expected to survive.
        val stored = FacesProfile(
            solleBexInfo = TravelDocsInfo("A1234567", "P", expiryDate = "2024-01-31", issuingCountryCode = "SGP", gender = "F", nationalityCode = "SGP")
        )
        // getDate turns the form's date string into the Date the scan carries; the expected record
        // shows it written back in the same string form.
        val scan = DocData(
            dateOfExpiry = SolleBexForm.getDate("2031-05-04"), docNumber = "K7654321",
            issuingCountry = "Malaysia", issuingCountryCode = "MYS", nationality = "Indonesia", nationalityCode = "IDN"
        )

        // On the own-profile path the result also names the next step and resets the passport
        // status to UNVERIFIED.
        model.setTravelDocumentData(scan, currentFaceProfile = stored)
        val own = model.currentStepLiveData.settled()
        assertEquals(Resource.Status.SUCCESS, own.status)
        assertEquals(CurrentStep.step_removeBackground, own.data!!.step)
        assertEquals("UNVERIFIED", own.data!!.facesProfile.passportStatus)
        // Positional fields: number, type, a null third field, expiry, issuing code, gender,
        // nationality code. Only the own profile gets country names.
        assertEquals(
            TravelDocsInfo("K7654321", "P", null, "2031-05-04", "MYS", "F", "IDN", nationality = "Indonesia", issuingCountry = "Malaysia"),
            own.data!!.facesProfile.solleBexInfo
        )

        // Same scan and stored profile through the guest setter. It publishes on
        // currentGuestFacesProfile, and its record keeps the country names at their defaults.
        model.setGuestTravelDocumentData(scan, currentFaceProfile = stored)
        val guest = model.currentGuestFacesProfile.settled()
        assertEquals(
            TravelDocsInfo("K7654321", "P", null, "2031-05-04", "MYS", "F", "IDN"),
            guest.data!!.facesProfile.solleBexInfo
        )
    }

    /** A failed guest document update counts against the guest's errors and leaves the traveller's own count alone. */
    @Test
    fun failedGuestDocumentLeavesTheOwnErrorCount() {
        startKoin { modules(module { single { CountriesRepository() } }) }
        val model = FacesViewModel(ApplicationProvider.getApplicationContext())
        // Preset to a nonzero value so any change to the traveller's own counter would show.
        model.errorCount = 2
        // No guest profile is held, so the update fails.
        model.setGuestTravelDocumentData(DocData(docNumber = "K7654321"))
        assertEquals(Resource.Status.ERROR, model.currentGuestFacesProfile.settled().status)
        assertEquals(2, model.errorCount)
    }
}
