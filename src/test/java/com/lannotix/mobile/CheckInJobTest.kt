package com.lannotix.mobile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.checkin.CheckInServer

/**
 * Online check-in: opened, it shows the Check-in item in Home's place in the bottom bar; the Check-in tab finds the user's booking by its number and last name and offers to check in, and the
 * booking sheet's Check in opens the check-in page at the link the check-in service gives.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            CheckInServer.register()
        }

        fun editTexts(view: View): List<EditText> = when (view) {
            is EditText -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun dialog(activity: Activity, tag: String): DialogFragment? {
            fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
            return all((activity as FragmentActivity).supportFragmentManager.fragments)
                .filterIsInstance<DialogFragment>().firstOrNull { it.tag == tag }
        }

        /** The texts of a dialog of its own (the booking's action sheet, the add-ons dialog). */
        fun dialogTexts(activity: Activity, tag: String): List<String> =
            dialog(activity, tag)?.dialog?.window?.decorView?.let { StartWalk.texts(it) } ?: emptyList()
    }

    @Test
    fun checkInTabFindsTheBookingAndChecksIn() {
        val day = LocalDate.now().plusDays(1)
        CheckInServer.addBooking("Lim", Json.parseToJsonElement("""{"bookingId":"O1","pnr":"XK7PQR","currencyCode":"MYR",
            "journeys":[{"departureAirportCode":"KUL","arrivalAirportCode":"PEN","type":"depart","actualDepartureTime":"${day}T08:00:00",
            "journeyCheckinStatus":{"flightFlown":false,"isCanceled":false,"status":true,"upcoming":true,"timeLeft":20},
            "segments":[{"passengers":[{"id":"0","hasBlockedSSR":false,"checkinStatus":"NotCheckedIn"}]}]}]}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.step(activity, "action_global_nav_bottom_check_in_v2")
        assertEquals(R.id.checkInFragmentV2, StartWalk.navController(activity)!!.currentDestination!!.id)
        // While the check-in is open, its item takes Home's place in the bottom bar.
        assertTrue(StartWalk.until { StartWalk.texts(activity).let { "Check-in" in it && "Home" !in it } })
        val fields = editTexts(activity.window.decorView)
        fields[0].setText("XK7PQR")
        fields[1].setText("Lim")
        StartWalk.step(activity, "Start check in")
        assertTrue(StartWalk.until { dialogTexts(activity, "CheckInBottomSheet").containsAll(listOf("Check in", "Add-ons")) })
        StartWalk.tap(StartWalk.find(dialog(activity, "CheckInBottomSheet")!!.dialog!!.window!!.decorView, "Check in")!!)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.webViewFragment })
        val link = StartWalk.navController(activity)!!.currentBackStackEntry!!.arguments!!.getString("extra_url")
        assertTrue(link, link!!.startsWith("${LocalServer.url}/check-in/guest/XK7PQR?journey=0&culture="))
    }
}
