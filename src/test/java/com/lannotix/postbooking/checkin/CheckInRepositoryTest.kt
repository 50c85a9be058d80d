/*
 * Exercises the check-in repository's memory of recent searches, kept in real shared preferences
 * under Robolectric, and the pending auto check-in rule of the booking data. Koin is started in
 * the constructor and stopped after each test, so each test instance gets its own Koin context.
 * That context holds the same preference helper that the repository writes to. The API is a proxy
 * that throws on any call, so a test passes only if the repository stays on preferences.
 */
package com.lannotix.postbooking.checkin

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.postbooking.checkin.model.CheckinBookingData
import com.lannotix.postbooking.checkin.model.CheckinJourney
import com.lannotix.postbooking.checkin.model.CheckinPassenger
import com.lannotix.postbooking.checkin.model.CheckinSegment
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckInRepositoryTest {

    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("prefs", Context.MODE_PRIVATE)

    private val preferenceHelper = PreferenceHelper(preferences)

    // The service's base URLs read the preference helper from Koin, as at the app's start.
    init {
        // Runs after the two preference fields above and before the api and repository fields
        // below, because Kotlin runs initializers and init blocks in the order they are written.
        startKoin { modules(module { single { preferenceHelper } }) }
    }

    @After
    fun tearDown() {
        // Koin keeps one global context; if it were not stopped here, the next test's startKoin
        // would fail because a context already exists.
        stopKoin()
    }

    // The recent-search rules read and write preferences only; no check-in call is made.
    private val api = Proxy.newProxyInstance(
        CheckInApiService::class.java.classLoader, arrayOf(CheckInApiService::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as CheckInApiService

    private val repository = CheckInRepository(api, preferenceHelper)

    @Test
    fun recentSearchesKeepTheNewestFiveBookingsAndTheLastNameOfEach() {
        // Six bookings go in, oldest first, so with five kept AAA111 is the one that falls off.
        listOf("AAA111" to "Lee", "BBB222" to "Tan", "CCC333" to "Ng", "DDD444" to "Lim", "EEE555" to "Wong", "FFF666" to "Ali")
            .forEach { (pnr, name) -> repository.updateRecentBookingSearched(pnr, name) }
        // A PNR searched again (spaces aside) keeps its place and takes the new name.
        repository.updateRecentBookingSearched("CCC 333", " Chan ")

        assertEquals(listOf("FFF666", "EEE555", "DDD444", "CCC333", "BBB222"), repository.getRecentPnrSearchedList())
        // The name list is its own newest-first list of five: the trimmed Chan goes to its front,
        // and Tan, its oldest entry, falls off.
        assertEquals(listOf("Chan", "Ali", "Wong", "Lim", "Ng"), repository.getRecentNameSearchedList())
        // The lookup also ignores spaces in the PNR it is given.
        assertEquals("Chan", repository.getRecentNameSearched("CC C333"))
        assertNull(repository.getRecentNameSearched("AAA111"))
    }

    @Test
    fun autoCheckInIsPendingWhenALaterPassengerIsPending() {
        // The first passenger is not pending; the second one is.
        val journey = CheckinJourney().apply {
            segments = listOf(CheckinSegment(passengers = listOf(
                CheckinPassenger().apply { id = "1" },
                CheckinPassenger().apply { id = "2"; pendingAutoCheckin = true }
            )))
        }
        // True although the first passenger is not pending, so the check has to look past the
        // first passenger.
        assertTrue(CheckinBookingData(journeys = listOf(journey)).anyMembersPendingAutoCheckin(0))
    }
}
