/*
 * Runs a booking search for a booking that belongs to someone else. The test signs Ben up on the
 * sign-in server and adds a flight order to his id. It then logs in as the StartWalk user, whose
 * My orders stays empty, taps the Find a booking link, and searches by booking reference and
 * family name. tapText places a real touch on part of a Compose text by scanning its text layout
 * for the pixel column of that part. CursorPaint makes that layout answer with real character
 * offsets.
 */
package com.lannotix.mobile

import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPaint
import stubs.avalon.AvalonServer
import stubs.sso.SsoServer

/** Search a booking: from an empty My orders, the user finds another's booking by its number and last name and sees it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SearchBookingJobTest.CursorPaint::class])
class SearchBookingJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = StartWalk.server()

        /** A finger's tap on [part] of a Compose text (a link inside a longer text, which has no click action of its own). */
        fun tapText(view: View, part: String) {
            // Takes the first Compose root that holds the text anywhere in its semantics tree, so
            // the touch goes to that root's view.
            val root = ComposeWalk.roots(view).first { r -> ComposeWalk.tree(r.semanticsOwner.rootSemanticsNode).any { text(it).contains(part) } }
            // Picks the last match in the tree's order, since a container can also report the text
            // of what it holds.
            val node = ComposeWalk.tree(root.semanticsOwner.rootSemanticsNode).last { text(it).contains(part) }
            val layouts = ArrayList<TextLayoutResult>()
            // The action fills the list with the node's current layout, and layouts[0] is that
            // layout.
            node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            val start = text(node).indexOf(part)
            val y = node.size.height / 2f
            // Walks pixel columns from the left and tests each at its middle, keeping the first
            // column whose character offset falls within part. For example, if part starts at 20
            // and is 14 long, the column must map to an offset from 20 to 33.
            val x = (0 until node.size.width).first { layouts[0].getOffsetForPosition(Offset(it + 0.5f, y)) in start until start + part.length } + 0.5f
            val time = SystemClock.uptimeMillis()
            // Both events use the node's root position plus the found point, so they land on the
            // link within the root view. The 50 ms gap makes them read as a tap rather than a long
            // press.
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, node.positionInRoot.x + x, node.positionInRoot.y + y, 0))
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, node.positionInRoot.x + x, node.positionInRoot.y + y, 0))
            StartWalk.settle()
        }

        /**
         * Joins every text piece of the node, and gives an empty string when the node has no Text
         * property, so contains works on any node.
         */
        private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("") { it.text }
    }

    @Test
    fun myOrdersSearchFindsTheBooking() {
        // Ben is signed up straight on the sign-in server. The id in its answer is the owner given
        // to the order below.
        val signUp = SsoServer.handle("POST", "users", emptyMap(), """{"username":"ben@example.com","password":"secret123",
            "firstName":"Ben","lastName":"Tan","mobilePhone":"+60198765432"}""")
        val userId = Json.parseToJsonElement(signUp.body).jsonObject["id"]!!.jsonPrimitive.content
        // The departure is set ten days from the test's run, so the order's date moves with the
        // clock.
        val day = LocalDate.now().plusDays(10)
        AvalonServer.addOrder(userId, Json.parseToJsonElement("""{"bookingId":"O1","refId":"XK7PQR","type":"flights",
            "status":"Confirmed","customer":{"firstName":"Ben","lastName":"Tan"},"data":{"journeys":[{"journeyType":"depart",
            "journeyIndex":0,"passengers":[{"firstName":"Ben","lastName":"Tan","type":"ADT"}],"segments":[{"origin":"KUL",
            "destination":"PEN","departureDate":"${day}T08:00:00","departureDateLocal":"${day}T08:00:00","sortingTimestamp":"1"}]}]}}""").jsonObject)
        val activity = StartWalk.start()
        // logIn signs up and logs in a different user, so Ben's order is not among this user's
        // orders and the page shows its empty view.
        StartWalk.logIn(activity)
        StartWalk.step(activity, "My orders")
        assertTrue(StartWalk.until { "active_empty_booking_view" in StartWalk.texts(activity) })
        tapText(activity.window.decorView, "Find a booking")
        assertTrue(StartWalk.until { "booking_search_screen" in StartWalk.texts(activity) })
        // A step with "=" types the text after it into the field labelled with the text before it.
        StartWalk.step(activity, "Booking number=XK7PQR")
        StartWalk.step(activity, "Family name=Tan")
        StartWalk.step(activity, "Search")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.webViewFragment })
        val args = StartWalk.navController(activity)!!.currentBackStackEntry!!.arguments!!
        // The booking opens as a web page: the local server's address followed by /itinerary/ and
        // the booking reference typed in.
        assertEquals("${LocalServer.url}/itinerary/XK7PQR", args.getString("extra_url"))
        // Back from the booking, the search page stays: the booking found opens once.
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(StartWalk.until { "booking_search_screen" in StartWalk.texts(activity) })
        // After the return to the search page, the app settles again. A search result handled a
        // second time would navigate back to the web view, which the next check rules out.
        StartWalk.settle()
        assertTrue(StartWalk.navController(activity)?.currentDestination?.id != R.id.webViewFragment)
    }

    /** Robolectric's Paint moves no text cursor (its stand-in answers 0), so no tap lands inside a text; this one steps a character. */
    @Implements(Paint::class)
    class CursorPaint : ShadowPaint() {
        @Implementation
        protected fun nGetTextRunCursor(paint: Long, text: CharArray, start: Int, length: Int, dir: Int, offset: Int, opt: Int) =
            cursor(start, start + length, offset, opt)

        /**
         * Same cursor rule for the overload that takes a String and an end index, where the other
         * takes a char array and a length.
         */
        @Implementation
        protected fun nGetTextRunCursor(paint: Long, text: String, start: Int, end: Int, dir: Int, offset: Int, opt: Int) =
            cursor(start, end, offset, opt)

        /**
         * Moves the offset one character and keeps it within the run. With start 0 and end 5,
         * CURSOR_AFTER from 5 stays at 5, and CURSOR_BEFORE from 0 stays at 0. Any other option
         * returns the offset unchanged.
         */
        private fun cursor(start: Int, end: Int, offset: Int, opt: Int) = when (opt) {
            Paint.CURSOR_AFTER -> minOf(offset + 1, end)
            Paint.CURSOR_BEFORE -> maxOf(offset - 1, start)
            else -> offset
        }
    }
}
