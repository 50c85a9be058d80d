package com.lannotix.core.ui.fregments

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreWebViewFragmentTest {

    /** A web page screen that counts the boarding passes its pages ask for. */
    class PageFragment : CoreWebViewFragment() {
        var boardingPassFetches = 0
        override fun fetchBoardingPass(
            pnr: String, passengerLastName: String, selectedSegmentKey: String, selectedPassengerId: String,
            selectedPassengerType: String, popBackStack: Boolean, redirectToBagTag: Boolean
        ) {
            boardingPassFetches++
        }
        override fun getWhatsAppNotInstalledMessage(): String = ""
        override fun handlePAWRedirect(view: WebView?, request: WebResourceRequest?): Boolean = false
        override fun completeLogin() {}
        override fun notifyWebViewClosing() {}
        override fun finishPageRedirectOtp(
            email: String?, firstName: String?, lastName: String?, gender: String?, dialingCode: String?,
            mobilePhone: String?, state: String?
        ) {}
        override fun openRequestOtp(
            fragment: Fragment, platform: String?, requestCode: Int, email: String?, firstName: String?,
            lastName: String?, gender: String?, dialingCode: String?, mobilePhone: String?, state: String?
        ) {}
        override fun redirectToCard(fragment: Fragment, pennyDropRef: String?) {}
        override fun navigateCheckInMain() {}
        override fun navigateGalmeRo() {}
        override fun navigateObreLia() {}
        override fun handleFileDownload(url: String, fileName: String, forShare: Boolean) {}
        override fun handleShareText(message: String?, analyticsCategory: String?, analyticsScreenName: String?) {}
        override fun handleShowFileChooser(
            view: WebView?, filePath: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?
        ) {}
        override fun handleQRScanResponse() {}
        override fun openFacesEnrolment(
            pnr: String?, firstName: String?, lastName: String?, dob: String?, facesId: String?, errorCode: String?,
            selectedJourneyIdx: Int?, emailOfActor: String?
        ) {}
        override fun redirectToSuperPlus() {}
        override fun openLogin() {}
        override fun showChinaDisclaimerIfNeeded(title: String?, desc: String?) {}
    }

    /** A page's boarding pass call is carried out on the app's own page, not on another site's page a link led to. */
    @Test
    fun bridgeCallsActOnlyOnTheAppsOwnPages() {
        val fragment = PageFragment()
        val client = fragment.createWebClient()
        client.onPageStarted(null, "https://www.example.org/", null)
        fragment.WebViewJavascriptInterface().boardingPass(null)
        client.onPageStarted(null, "https://www.carrier.example/check-in", null)
        fragment.WebViewJavascriptInterface().boardingPass(null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, fragment.boardingPassFetches)
    }
}
