/*
 * Builds the active cards of My orders from a flight order and a hotel order parsed from JSON,
 * then checks the date text each card shows. Koin is started in the constructor with a preference
 * helper and stopped after each test.
 */
package com.lannotix.postbooking.myorders

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.fromJson
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.postbooking.myorders.model.OrderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My orders' active cards: the date each card shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    // The cards read the user's language from the preference helper, as at the app's start.
    init {
        val preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        startKoin { modules(module { single<IPreferenceHelper> { PreferenceHelper(preferences) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun cardsOfLateDecemberShowTheirCalendarYear() {
        // One journey with one segment gives exactly one segmented order; single() fails the test
        // otherwise.
        val flight = Order.fromJson(
            """{"bookingId":"F1","type":"flights","data":{"journeys":[{"segments":[{"origin":"KUL","destination":"PEN",
               "departureDateLocal":"2025-12-29T08:00:00","arrivalDateLocal":"2025-12-29T09:00:00"}]}]}}"""
        ).segmentedOrders.single()
        // A hotel order carries only a check-in date, with no time.
        val hotel = Order.fromJson(
            """{"bookingId":"H1","type":"hotel","data":{"orderItems":[{"name":"Seaview","checkInDate":"2025-12-30"}]}}"""
        )

        // Cards are keyed by order id, so the flight card and the hotel card can be read
        // separately.
        val cards = OrdersViewModel(context).generateOrderData2(listOf(flight, hotel), OrderType.ACTIVE, context).orders!!
            .associate { it.orderId to it.orderDate }

        // 29 and 30 December 2025 fall in the first week of 2026; the cards show the date's own year.
        assertEquals("Mon, 29 Dec 2025", cards["F1"])
        // Unlike the flight card, the hotel card shows no weekday. A formatter using the
        // week-based year would print 2026 for both dates.
        assertEquals("30 Dec 2025", cards["H1"])
    }
}
