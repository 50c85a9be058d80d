/*
 * Checks that applying a date filter on My orders hides active flights outside it. Two flights for
 * the registered user depart 3 and 40 days ahead, and both cards' Departs labels must show first.
 * The test then opens the filter sheet from the header action, clicks the radio of the Within 1
 * week row, applies, and waits until only the near flight remains. clickRadioOf finds the radio by
 * its position in the semantics list, because every row's radio carries the same test tag.
 */
package com.lannotix.mobile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.avalon.AvalonServer

/** My orders filter: a date filter picked in the filter sheet and applied narrows the active list to the flights it covers. */
@RunWith(RobolectricTestRunner::class)
class OrdersFilterJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = StartWalk.server()
    }

    @Test
    fun dateFilterNarrowsTheActiveOrders() {
        val userId = StartWalk.register("")
        val near = LocalDate.now().plusDays(3)
        val far = LocalDate.now().plusDays(40)
        // Each order gets its own bookingId, and its refId is PNR plus that id, so O1 gives PNRO1.
        listOf("O1" to near, "O2" to far).forEach { (id, day) ->
            AvalonServer.addOrder(userId, Json.parseToJsonElement("""{"bookingId":"$id","refId":"PNR$id","type":"flights",
                "status":"Confirmed","customer":{"firstName":"Ana","lastName":"Lim"},"data":{"journeys":[{"journeyType":"depart",
                "journeyIndex":0,"passengers":[{"firstName":"Ana","lastName":"Lim","type":"ADT"}],"segments":[{"origin":"KUL",
                "destination":"PEN","departureDate":"${day}T08:00:00","departureDateLocal":"${day}T08:00:00",
                "arrivalDateLocal":"${day}T09:05:00","sortingTimestamp":"1","segmentStatus":"Confirmed"}]}]}}""").jsonObject)
        }
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.step(activity, "My orders")
        // This builds the card's label: Departs followed by the day as dd MMM yyyy, with English
        // month abbreviations.
        val departs = { day: LocalDate -> "Departs " + day.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)) }
        // Both cards must be present before filtering, so the far card's later absence can only
        // come from the filter.
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf(departs(near), departs(far))) })
        StartWalk.step(activity, "header_action") // the filter icon, the header's one action
        // 3 days falls within a week and 40 does not, so the filter should keep O1 and drop O2.
        assertTrue(StartWalk.until { clickRadioOf("Within 1 week") })
        assertTrue(StartWalk.until { ComposeWalk.click(null, "orders_filter_apply_button") })
        // The near card must still show, so an empty or reloading list cannot pass the check.
        assertTrue(StartWalk.until { StartWalk.texts(activity).let { departs(near) in it && departs(far) !in it } })
    }

    /** Clicks the radio button of the filter sheet's row that shows [text] (each row's radio follows its text). */
    private fun clickRadioOf(text: String): Boolean {
        // The search below depends on a row's radio coming after its text in this node order.
        val nodes = ComposeWalk.nodes(null)
        // indexOfFirst gives -1 while no node shows the text yet, for example while the sheet is
        // opening.
        val at = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // drop(at) keeps the text node itself, which is harmless because it lacks the radio tag.
        val radio = if (at < 0) null else nodes.drop(at).firstOrNull {
            it.config.getOrNull(SemanticsProperties.TestTag) == "orders_filter_date_list_item_radio_button"
        }
        // This returns the action's own result, or false when no radio or action is found, so
        // until keeps retrying.
        return radio?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }
}
