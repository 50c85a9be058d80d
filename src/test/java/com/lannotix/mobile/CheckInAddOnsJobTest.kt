/*
 * Opens a booking's check-in sheet and follows an add-on offer into the add-ons dialog. Setup
 * turns the customer360 offers on and seeds a booking for tomorrow, together with one seat
 * recommendation keyed by its booking number. The test searches by number and last name, waits for
 * the offer in the sheet, and taps it. The add-ons dialog must then show the passenger, the offer
 * and its price. The dialog helpers come from CheckInJobTest.
 */
package com.lannotix.mobile

import com.lannotix.mobile.CheckInJobTest.Companion.dialog
import com.lannotix.mobile.CheckInJobTest.Companion.dialogTexts
import com.lannotix.mobile.CheckInJobTest.Companion.editTexts
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.checkin.CheckInServer
import stubs.settings.SettingsServer

/** Check-in add-ons: the booking's sheet offers the check-in service's customer360 offers, and one opens the add-ons dialog. */
@RunWith(RobolectricTestRunner::class)
class CheckInAddOnsJobTest {
    companion object {
        /**
         * Runs once before the class's tests: the local server starts, then the settings and
         * check-in stubs register on it.
         */
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            CheckInServer.register()
        }
    }

    @Test
    fun bookingSheetOffersAddOnsThatOpenTheDialog() {
        // The sheet offers customer360 offers only when this setting is on.
        SettingsServer.put("enable_customer360", "1")
        // Tomorrow's date keeps the flight upcoming and not flown whenever the test runs.
        val day = LocalDate.now().plusDays(1)
        // The booking is filed under the last name "Lim". Its pnr "XK7PQR" is what the search
        // fields enter.
        CheckInServer.addBooking("Lim", Json.parseToJsonElement("""{"bookingId":"O1","pnr":"XK7PQR","currencyCode":"MYR",
            "journeys":[{"departureAirportCode":"KUL","arrivalAirportCode":"PEN","type":"depart","actualDepartureTime":"${day}T08:00:00",
            "journeyCheckinStatus":{"flightFlown":false,"isCanceled":false,"status":true,"upcoming":true,"timeLeft":20},
            "segments":[{"legs":[{"std":"${day}T08:00:00","sta":"${day}T09:05:00"}],
            "passengers":[{"id":"0","hasBlockedSSR":false,"checkinStatus":"NotCheckedIn"}]}]}]}""").jsonObject)
        // The recommendation is keyed by the same pnr. Its price of 25.0 is expected as "25.00" in
        // the dialog.
        CheckInServer.addRecommendation("XK7PQR", Json.parseToJsonElement("""{"type":"seat","title":"Window seat 12A",
            "marketingLine":"Sit by the <<window>>","price":25.0,"currencyCode":"MYR","passengerKey":"0","passengerName":"Ana Lim",
            "recommendationRef":"R1","priceText":"For"}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.step(activity, "action_global_nav_bottom_check_in_v2")
        // The fields follow view-tree order: the first takes the booking number and the second the
        // last name.
        val fields = editTexts(activity.window.decorView)
        fields[0].setText("XK7PQR")
        fields[1].setText("Lim")
        StartWalk.step(activity, "Start check in")
        assertTrue(StartWalk.until { "Window seat 12A" in dialogTexts(activity, "CheckInBottomSheet") })
        // The sheet draws in its own dialog window, so the offer is looked for under that window's
        // decor view and not under the activity's. Each `!!` fails the test if the sheet has gone.
        StartWalk.tap(StartWalk.find(dialog(activity, "CheckInBottomSheet")!!.dialog!!.window!!.decorView, "Window seat 12A")!!)
        StartWalk.settle()
        // On failure, the message lists the dialog's texts at that moment.
        assertTrue(dialogTexts(activity, "AddOnsDialogFragment").toString(), StartWalk.until {
            dialogTexts(activity, "AddOnsDialogFragment").containsAll(listOf("Ana Lim", "Window seat 12A", "25.00"))
        })
    }
}
