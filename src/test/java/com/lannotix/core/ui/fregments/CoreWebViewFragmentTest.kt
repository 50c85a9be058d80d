/*
 * Tests that the web view fragment's JavaScript bridge and its sign-in URL handling act only for
 * pages on the app's own hosts. PageFragment subclasses CoreWebViewFragment with no view and inert
 * overrides, and records just the two effects under test: boarding pass fetches and the user ids
 * passed to saveTokens. Each test builds the fragment's client with createWebClient. It feeds that
 * client first an outside host and then a carrier host, and counts how many effects got through.
 */
package com.lannotix.core.ui.fregments

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.lannotix.core.utils.SsoBridge
import com.lannotix.core.utils.TestSsoBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreWebViewFragmentTest {

    /** A web page screen, without a view, that counts the boarding passes its pages ask for and the logins it saves. */
    class PageFragment : CoreWebViewFragment() {
        /**
         * Raised by each fetchBoardingPass call; the bridge test expects exactly one.
         */
        var boardingPassFetches = 0
        /**
         * Keeps the userId of every saveTokens call in order, so the test can check both which
         * calls arrived and how many.
         */
        val savedUserIds = mutableListOf<String>()
        /**
         * Returns no view, so the fragment can be built and driven without a layout.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null
        override fun saveTokens(accessToken: String, refreshToken: String, userId: String) {
            savedUserIds += userId
        }
        /**
         * These remaining overrides do nothing or return false or an empty string. As a result, no
         * navigation, dialog or download starts while the tests drive the client.
         */
        override fun loginThenRefresh() {}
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
        // This fragment is never attached to an activity; the bridge test needs only its client
        // and its JavaScript interface.
        val fragment = PageFragment()
        val client = fragment.createWebClient()
        // A null view is enough for the client to take the started address. The boarding pass call
        // that follows comes while an outside host is current.
        client.onPageStarted(null, "https://www.example.org/", null)
        // A new inner interface object is made for each call, so the two calls share no interface
        // state of their own.
        fragment.WebViewJavascriptInterface().boardingPass(null)
        client.onPageStarted(null, "https://www.carrier.example/check-in", null)
        fragment.WebViewJavascriptInterface().boardingPass(null)
        // Idles the main looper in case the fetch is posted there rather than run inline; the
        // count is read only after queued work has run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, fragment.boardingPassFetches)
    }

    /** The social login takes the tokens that the app's own sign-in page passes, not those of a link on another site. */
    @Test
    fun socialLoginTakesTokensOnlyFromTheAppsOwnPages() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // initializeApp throws if a default app already exists, so it runs only when getApps is
        // empty. The options are fixed test values.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build()
        )
        // The login path gets SsoBridge from Koin. A null accessToken makes
        // TestSsoBridge.isLoggedIn false, so the session starts signed out.
        startKoin { modules(module { single<SsoBridge> { TestSsoBridge(accessToken = null) } }) }
        // stopKoin and deleting the Firebase apps sit in finally, so a failed assertion does not
        // leave global state for the next test.
        try {
            val fragment = PageFragment()
            // Unlike the bridge test, this fragment is added to a real activity with commitNow, so
            // it is attached before the client handles any URL.
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                .supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
            val client = fragment.createWebClient()
            // An outside host carrying the token parameters; it must not reach saveTokens.
            client.shouldOverrideUrlLoading(null, request("https://www.example.org/done?accessToken=a2&refreshToken=r2&userId=u2"))
            // The same parameters on a carrier sign-on host. Only this call should save, with user
            // id u3.
            client.shouldOverrideUrlLoading(null, request("https://sso.carrier.example/done?accessToken=a3&refreshToken=r3&userId=u3"))

            assertEquals(listOf("u3"), fragment.savedUserIds)
        } finally {
            stopKoin()
            FirebaseApp.getApps(context).forEach { it.delete() }
        }
    }

    /**
     * A minimal main-frame, user-gesture GET with no headers, so the address is the only thing
     * that differs between the two loads.
     */
    private fun request(address: String): WebResourceRequest = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(address)
        override fun isForMainFrame(): Boolean = true
        override fun isRedirect(): Boolean = false
        override fun hasGesture(): Boolean = true
        override fun getMethod(): String = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
