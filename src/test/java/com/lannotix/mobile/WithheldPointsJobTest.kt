/*
 * Seeds a rewards member and one points hold for the logged-in user, then opens the points history
 * by deep link. It clicks the View details link embedded in the notice text and checks that the
 * withheld points screen lists the held amount and the merchant.
 */
package com.lannotix.mobile

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lannotix.core.utils.SsoManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.bigrewards.BigRewardsServer

/** The points history tells of points on hold; its View details lists them with their merchant. */
@RunWith(RobolectricTestRunner::class)
class WithheldPointsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            BigRewardsServer.register()
        }
    }

    @Test fun viewDetailsListsThePointsOnHold() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        // Added after login and keyed by the id the SSO manager reports for the logged-in user.
        BigRewardsServer.addMember(SsoManager.getUserId(), 1250, 12.5)
        BigRewardsServer.addHold(SsoManager.getUserId(), 300, "Hotel Penang", "20991231000000")
        StartWalk.deepLink(activity, "airasia://pointshistory")
        // The whole notice is one text, so the link is found inside it rather than as a view of
        // its own.
        assertTrue(StartWalk.until { "300 points are on hold. View details" in StartWalk.texts(activity) })
        clickLink(activity.window.decorView, "View details")
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.withheldBigPointsFragment })
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("300 points", "Hotel Penang")) })
    }

    /** Clicks the link [text] inside a text view's text (a clickable span, which a click on the view doesn't reach). */
    private fun clickLink(view: View, text: String) {
        // Flattens the view tree depth first, each parent before its children. The first match is
        // therefore the earliest text view in that order.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Only shown views count, so a hidden view holding the same text is passed over.
        val textView = all(view).filterIsInstance<TextView>().first { it.isShown && text in it.text.toString() }
        val spanned = textView.text as Spanned
        // The span lookup needs the link's character range, and indexOf gives its first
        // occurrence. Example: in "300 points are on hold. View details" the range is 24 to 36.
        val start = textView.text.indexOf(text)
        spanned.getSpans(start, start + text.length, ClickableSpan::class.java).first().onClick(textView)
        // Lets the navigation started by the span run before the caller checks the destination.
        StartWalk.settle()
    }
}
