package com.lannotix.mobile

import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A deals link opens the page in the app's web view, under the title the link gives. */
@RunWith(RobolectricTestRunner::class)
class WebViewJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun dealsLinkOpensThePageInTheWebView() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val page = "https://www.example.com/deals/week"
        StartWalk.deepLink(activity, "airasia://deals?url=" + Uri.encode(page) + "&title=" + Uri.encode("Deals of the week"))
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.webViewFragment })
        assertTrue(StartWalk.until { "Deals of the week" in StartWalk.texts(activity) })
    }
}
