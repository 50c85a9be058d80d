/*
 * Opens a deals deep link carrying an encoded page address and title, then waits for the web view
 * destination and its title. It then fakes a QR scan: it asks the page fragment to start the scan,
 * answers the recorded request with a code, and checks that the page was sent JavaScript carrying
 * the result.
 */
package com.lannotix.mobile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.lannotix.ui.webview.WebViewFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A deals link opens the page in the app's web view, under the title the link gives; a code scanned for the page's QR request is handed to the page. */
@RunWith(RobolectricTestRunner::class)
class WebViewJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun dealsLinkOpensThePageInTheWebView() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val page = "https://www.example.com/deals/week"
        // Both values are URI-encoded, so slashes, colons and spaces stay inside their own query
        // parameters.
        StartWalk.deepLink(activity, "airasia://deals?url=" + Uri.encode(page) + "&title=" + Uri.encode("Deals of the week"))
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.webViewFragment })
        assertTrue(StartWalk.until { "Deals of the week" in StartWalk.texts(activity) })

        // The web page is the nav host's current child fragment, reached through the host's child
        // fragment manager.
        val webPage = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as WebViewFragment
        webPage.handleQRScanResponse()
        val scan = shadowOf(activity).nextStartedActivityForResult
        // No scanner runs under Robolectric, so the result is delivered by hand to the started
        // intent, with the code under the QRCode extra.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("QRCode", "HTP-1"))
        // Robolectric's web view runs no script. It only keeps the last one evaluated, and that is
        // what is checked.
        assertTrue(StartWalk.until { shadowOf(webPage.webView).lastEvaluatedJavascript.orEmpty().contains("setHTPQRContent") })
    }
}
