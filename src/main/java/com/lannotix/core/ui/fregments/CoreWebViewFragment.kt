/*
 * Hosts one WebView for the app's web flows and turns the pages' navigations and script calls into
 * native actions, which subclasses supply through abstract methods. Arguments arrive in a Bundle
 * that getBundle reads in onCreate. onViewCreated then checks the url, builds the WebView in
 * initWebView with the clients from createWebClient and createWebChromeClient, and chooses how to
 * load it. The WebViewClient returns true for every navigation: it opens other apps for custom
 * schemes and share hosts, takes social-login tokens from callback urls, and otherwise loads the
 * url into the same WebView itself. onPageStarted sets isTrustedPage, which every
 * WebViewJavascriptInterface method checks before acting. The WebView outlives the fragment's
 * view: onDestroyView only detaches it and onDestroy destroys it.
 */
package com.lannotix.core.ui.fregments

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.lannotix.analytics.AnalyticsWebInterface
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.R
import com.lannotix.core.databinding.FragmentWebviewBinding
import com.lannotix.core.helper.ChuckerWebViewHelper
import com.lannotix.core.helper.settings.model.ChuckerWebViewSettings
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.*
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.phoenix.widgets.ToolbarView
import com.datavisor.vangogh.face.DVTokenClient
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * The base owns the WebView, its two clients, the saved state and the JavaScript bridges.
 * Subclasses provide the native screens, such as boarding pass, OTP, faces enrolment, file
 * handling and navigation, by implementing the abstract methods.
 */
abstract class CoreWebViewFragment : BaseFragment<FragmentWebviewBinding>() {

    /**
     * runCatching records whether CookieManager.getInstance() succeeds when the fragment is
     * constructed. onViewCreated treats a failure as no WebView being available and leaves before
     * one is created.
     */
    private val webViewInstalled: Boolean = runCatching {
        CookieManager.getInstance()
    }.isSuccess

    /**
     * These are Koin lazy injections, resolved on first access. preferenceHelperLazy supplies the
     * stored language and country that replace the query values of points urls.
     */
    protected val preferenceHelperLazy = inject<IPreferenceHelper>()
    private val analyticsWrapperLazy = inject<AnalyticsWrapper>()

    val analyticsWrapper: AnalyticsWrapper
        get() = analyticsWrapperLazy.value

    /**
     * True only on non-production builds whose remote chucker_webview settings carry a positive
     * version that does not exceed this app's version code. It switches on request interception
     * and the Chucker JavaScript hooks.
     */
    var isChuckeWebViewEnalbed = false
        private set

    var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    var mCameraPhotoPath: Uri? = null
    /**
     * Holds the page's camera request while the system permission dialog is open, so that the
     * launcher callback below can answer it.
     */
    var webViewPermissionRequest: PermissionRequest? = null
    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires. The stored request is granted with all the resources it asked for only when
     * every requested permission came back granted; otherwise it is denied.
     */
    val requestCameraAccessPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        if (permissions?.values?.all { it } == true && webViewPermissionRequest != null) {
            webViewPermissionRequest?.grant(webViewPermissionRequest!!.resources)
        } else {
            // Handle permission denied
            Timber.d("Permissions not granted")
            webViewPermissionRequest?.deny()
        }
    }
    /**
     * Created in initWebView and kept across view recreation. onDestroyView only detaches it from
     * the container, and onDestroy destroys it and clears this field.
     */
    var webView: WebView? = null
        private set
    /**
     * The page to open, taken from the extra_url argument. When saveLastVisitedUrl is set, onStop
     * overwrites it with the current page, so a restored fragment reopens there.
     */
    var url = ""
        private set

    /**
     * The last url seen by closeWebViewIfNeeded. A change from a non-null value to a different url
     * counts as a redirect.
     */
    private var lastLoadedUrl: String? = null
    var title = ""
    /**
     * Raw HTML from the form_data argument. It is loaded in place of the url only when the url is
     * neither a PDF nor a points url.
     */
    var formData: String = ""
    var subtitle = ""
    private var accentColor = 0
    var isSocialLogin = true
    var isPWABooking = false
    var isContainAirasiaRedirection = false
    var cnDisclaimerTitle = ""
    var cnDisclaimerDesc = ""
    var extraString = ""
    private var allowCurrencyChange = false
    var isLogin = false
    var mSearchObj = ""
        private set
    var saveLastVisitedUrl = false
    /**
     * Null until the first page finishes. It is then latched to whether that first page was a
     * points url, and it drives the toolbar logic in onPageFinished.
     */
    var isXchange: Boolean? = null
    /**
     * Set when a PWA booking reaches a check-in url, so that onDestroy opens the check-in main
     * screen after the WebView is torn down.
     */
    private var navigateCheckInMainOnDestroy = false
    /**
     * Set when a points session launches an intent url in another app. The next non-points page
     * then consumes the flag and hides the toolbar instead of showing it.
     */
    var isXchangeIntent: Boolean? = null
    private var sourceScreen = ""
    protected var viewOnly:Boolean ?= false
    private var forChatBot: Boolean? = false
    /**
     * Holds defaults until onViewCreated reloads it for an enabled session. initWebView reads
     * hosts, extensions and flags from it, using empty lists and false where a value is absent.
     */
    private var chuckerSettings = ChuckerWebViewSettings()

    /**
     * Whether the page shown, as of its start, is one of the app's own ([isTrustedUrl]); the
     * javascript bridges carry out only such a page's calls.
     */
    @Volatile
    protected var isTrustedPage = false
        private set

    /**
     * Shared by all instances. webViewModulesBridge is null until assigned, and each use here goes
     * through a safe call, so with no bridge those actions are skipped.
     */
    companion object {
        var webViewModulesBridge: WebViewModulesBridge? = null

        /** Whether [url] is an https page of the app's own hosts, carrier.example and its subdomains. */
        fun isAppPage(url: String?): Boolean {
            val uri = Uri.parse(url ?: "")
            return uri.scheme == "https" &&
                uri.host?.let { it == "carrier.example" || it.endsWith(".carrier.example") } == true
        }

        /**
         * Parses the remote chucker_webview string with Moshi. A parse failure and a null result
         * both fall back to default settings, so callers never receive null.
         */
        fun loadChuckerSettings(): ChuckerWebViewSettings {
            val jsonAdapter: JsonAdapter<ChuckerWebViewSettings> = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(ChuckerWebViewSettings::class.java)
            val json = CoreManager.getString("chucker_webview")
            return runCatching { jsonAdapter.fromJson(json) }.getOrNull()
                ?: ChuckerWebViewSettings()
        }

        /**
         * Writes only the non-null arguments, so keys already in the bundle survive for any
         * parameter left null. It returns the same bundle, or null when given null. The keys must
         * match those getBundle reads.
         */
        fun putBundle(
            bundle: Bundle?,
            url: String? = null,
            title: String? = null,
            accentColor: Int? = null,
            isSocialLogin: Boolean? = null,
            isPWABooking: Boolean? = null,
            isContainAirasiaRedirection: Boolean? = null,
            cnDisclaimerTitle: String? = null,
            cnDisclaimerDesc: String? = null,
            extraString: String? = null,
            allowCurrencyChange: Boolean? = null,
            isLogin: Boolean? = null,
            isSaveLastVisitedUrl: Boolean? = null,
            sourceScreen: String? = null,
            isForChatBot: Boolean? = null
        ): Bundle? {
            bundle?.apply {
                url?.let { putString("extra_url", url) }
                title?.let { putString("extra_title", title) }
                accentColor?.let { putInt("extra_accent_color", accentColor) }
                isSocialLogin?.let { putBoolean("extra_is_social_login", it) }
                isLogin?.let { putBoolean("isLogin", it) }
                isPWABooking?.let { putBoolean("extra_is_pwa_booking", it) }
                isContainAirasiaRedirection?.let {
                    putBoolean(
                        "extra_is_contain_air_asia_redirection",
                        isContainAirasiaRedirection
                    )
                }
                cnDisclaimerTitle?.let { putString("extra_cn_disclaimer_title", it) }
                cnDisclaimerDesc?.let { putString("extra_cn_disclaimer_desc", it) }
                extraString?.let { putString("extra_string", it) }
                allowCurrencyChange?.let { putBoolean("allowCurrencyChange", it) }
                isSaveLastVisitedUrl?.let { putBoolean("isSaveLastVisitedUrl", it) }
                sourceScreen?.let { putString("sourceScreen", it) }
                isForChatBot?.let {putBoolean("isForChatBot", it)}
            }
            return bundle
        }

        val facesEnrolNowRegex =
            """^https://www\.(stg|dev)?carrier\.example/check-in/v2/faces/enrol-now/([a-z]{2})/([a-z]{2})$""".toRegex()
        /**
         * Matches the bare check-in page or any /check-in/v2/xx/yy page. The faces enrolment url
         * does not match, because after /v2/ the pattern needs exactly two letters followed by a
         * slash, and faces is longer.
         */
        val checkInRegex =
            """^https://www\.(stg|dev)?carrier\.example/check-in(?:/v2/([a-z]{2})/([a-z]{2}).*)?$""".toRegex()
    }

    override val layoutId: Int get() = R.layout.fragment_webview

    override val toolbarView: Toolbar? get() = binding?.toolbar

    /**
     * Arguments are read first and saved state second, so a restored value overrides the one the
     * fragment was opened with.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBundle(arguments)
        getBundle(savedInstanceState)
    }

    /**
     * Toast text shown when the whatsapp scheme finds no WhatsApp app to receive the share.
     */
    abstract fun getWhatsAppNotInstalledMessage(): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val crashlyticsHolder = CrashlyticsHolder
        super.onViewCreated(view, savedInstanceState)
        // The settings are loaded once for the version check and again to keep them. For example,
        // a settings version of 120 with app version code 118 leaves interception off.
        isChuckeWebViewEnalbed = !CoreManager.isProductionRelease && loadChuckerSettings().version?.let {
            it > 0 && ConstantHolder.getAppVersionCode(context) >= it
        } == true
        if (isChuckeWebViewEnalbed) chuckerSettings = loadChuckerSettings()

        // Rejects a url that has no scheme or no host, such as an empty string. The tracked event
        // joins the first 30 characters of the message with the url; for an empty url the
        // 22-character message is kept whole.
        runCatching {
            val uri = Uri.parse(url)
            if (uri.scheme == null || uri.host == null) {
                throw Throwable("url is corrupted url: $url")
            }
        }.onFailure {
            val errorSubstring =
                it.message?.substring(0, minOf(it.message?.length ?: 0, 30))
            analyticsWrapper.trackApiFailedToRedirect(errorSubstring + url)
            crashlyticsHolder.logException(it)
            // Posted rather than run at once, so the navigation happens after onViewCreated
            // returns. It uses the activity's back handling while the activity is active, and
            // navigateUp otherwise.
            view.post {
                if (coreActivity?.isActive == true) {
                    onBackPressed()
                } else {
                    navigateUp()
                }
            }
            return
        }
        // Leaves before initWebView, which would construct a WebView.
        if (!webViewInstalled) {
            crashlyticsHolder.logException(Throwable("Non Fatal - No WebView installed"))
            findNavController().navigateUp()
            return
        }
        // initWebView builds and configures the WebView, and addWebView places it in the
        // container. Both must run before anything is loaded below.
        initWebView()
        addWebView()
        binding?.apply {

            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.color_0D4A25))
            swipeRefreshLayout.setOnRefreshListener {
                webView?.reload()
            }
        }
        // On each scroll, pull-to-refresh is enabled only while the page is at the top and the url
        // is not an htp/qrcode page.
        webView?.setOnScrollChangeListener { _, _, _, _, _ ->
            binding?.swipeRefreshLayout?.isEnabled = webView?.scrollY == 0 && !url.contains("htp/qrcode")
        }
        // Refresh stays off until the first page finishes. onPageFinished turns it back on,
        // subject to the remote flag.
        enableDisableSwipeRefresh(false)
        showChinaDisclaimerIfNeeded(cnDisclaimerTitle, cnDisclaimerDesc)

        // The first matching branch wins. A .pdf url (any case) goes through the Google Docs
        // embedded viewer, a points url is rewritten with the user's settings, non-empty form data
        // is loaded as HTML, and anything else loads as given.
        when {
            url.lowercase(Locale.ROOT).endsWith(".pdf") ->
                loadPDF("https://docs.google.com/gview?embedded=true&url=$url")

            url.isXChangeUrl() -> {
                var infoUrl = url
                val matcher = Pattern.compile(
                    "^https://points.(stg|dev)?loyalty.example/.*$", Pattern.CASE_INSENSITIVE
                ).matcher(infoUrl)
                // Pages on the points host get hideShowAppBar=1 appended before the query is
                // rebuilt.
                if (matcher.find()) {
                    val builder = Uri.parse(infoUrl).buildUpon()
                    builder.appendQueryParameter("hideShowAppBar", "1")
                    infoUrl = builder.toString()
                    Timber.d("Info url : $infoUrl")
                }

                // Rebuilds the query so that langCode and country carry the stored language and
                // country. Example: ...home?langCode=th&x=1 becomes
                // ...home?langCode=<stored>&x=1&hideShowAppBar=1&country=<stored>. A key already
                // present is replaced inside the loop, and an absent one is appended after it.
                val uri = Uri.parse(infoUrl)
                val queryParameterNames = uri.queryParameterNames
                val newUrlBuilder = uri.buildUpon().clearQuery()
                for (paramName in queryParameterNames) {
                    val paramValue: String? = when (paramName) {
                        "langCode" -> preferenceHelperLazy.value.languageOrDefault
                        "country" -> preferenceHelperLazy.value.countryCode
                        else -> uri.getQueryParameter(paramName)
                    }
                    newUrlBuilder.appendQueryParameter(paramName, paramValue)
                }
                // getBooleanQueryParameter returns false only when the key is absent or its value
                // is false or 0. A present language code therefore counts as set and is not
                // appended a second time.
                if (!uri.getBooleanQueryParameter("langCode", false)) {
                    newUrlBuilder.appendQueryParameter(
                        "langCode", preferenceHelperLazy.value.languageOrDefault
                    )
                }
                if (!uri.getBooleanQueryParameter("country", false)) {
                    newUrlBuilder.appendQueryParameter(
                        "country", preferenceHelperLazy.value.countryCode
                    )
                }
                loadUrl(newUrlBuilder.build().toString())
            }

            formData.isNotEmpty() ->
                loadData(formData)

            else -> loadUrl(url, null, sourceScreen)
        }

    }

    private fun String.isXChangeUrl() =
        matches("""^https://points\.(stg|dev)?loyalty\.example/(.*)?$""".toRegex())

    /**
     * Saves the current fields under the argument keys, so onCreate can restore them through
     * getBundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        putBundle(outState)
    }

    /**
     * Each key falls back to a default when absent: isSocialLogin to true, every other flag to
     * false, and strings to empty.
     */
    override fun getBundle(bundle: Bundle?) {
        bundle?.apply {
            url = bundle.getString("extra_url", "")
            title = bundle.getString("extra_title", "")
            formData = bundle.getString("form_data", "")
            accentColor = bundle.getInt("extra_accent_color", 0)
            isSocialLogin = bundle.getBoolean("extra_is_social_login", true)
            isLogin = bundle.getBoolean("isLogin", false)
            isPWABooking = bundle.getBoolean("extra_is_pwa_booking", false)
            isContainAirasiaRedirection = bundle.getBoolean("extra_is_contain_air_asia_redirection", false)
            cnDisclaimerTitle = bundle.getString("extra_cn_disclaimer_title", "")
            cnDisclaimerDesc = bundle.getString("extra_cn_disclaimer_desc", "")
            extraString = bundle.getString("extra_string", "")
            allowCurrencyChange = bundle.getBoolean("allowCurrencyChange", false)
            mSearchObj = bundle.getString("searchFLightObj", "")
            saveLastVisitedUrl = bundle.getBoolean("isSaveLastVisitedUrl", false)
            sourceScreen = bundle.getString("sourceScreen", "")
            viewOnly = bundle.getBoolean("viewOnly", false)
            forChatBot = bundle.getBoolean("isForChatBot", false)
        }
    }

    /**
     * Delegates the shared keys to the companion writer, then adds form_data and viewOnly, which
     * that writer has no parameters for. A null viewOnly is stored as false.
     */
    override fun putBundle(bundle: Bundle?) {
        Companion.putBundle(
            bundle,
            url = url,
            title = title,
            accentColor = accentColor,
            isSocialLogin = isSocialLogin,
            isPWABooking = isPWABooking,
            isContainAirasiaRedirection = isContainAirasiaRedirection,
            cnDisclaimerTitle = cnDisclaimerTitle,
            cnDisclaimerDesc = cnDisclaimerDesc,
            extraString = extraString,
            allowCurrencyChange = allowCurrencyChange,
            isLogin = isLogin,
            isSaveLastVisitedUrl = saveLastVisitedUrl,
            sourceScreen = sourceScreen,
            isForChatBot = forChatBot
        )
        bundle?.putString("form_data", formData)
        bundle?.putBoolean("viewOnly", viewOnly == true)
    }

    /**
     * Captures the page the user reached before state is saved. A restore with saveLastVisitedUrl
     * then reopens that page rather than the first one.
     */
    override fun onStop() {
        if (saveLastVisitedUrl) {
            url = webView?.url ?: url
        }
        super.onStop()
    }

    /**
     * Detaches the WebView from the container as the view goes away. The WebView itself lives on
     * until onDestroy, and addWebView attaches it again.
     */
    override fun onDestroyView() {
        binding?.webViewContainer?.removeAllViews()
        super.onDestroyView()
    }

    /**
     * Destroys the WebView before any navigation. navigateCheckInMain runs only when
     * closeWebViewIfNeeded has flagged it, and the flag is then cleared so the call cannot repeat.
     */
    override fun onDestroy() {
        webView?.destroy()
        webView = null
        if (isChuckeWebViewEnalbed) ChuckerWebViewHelper.destroy()
        if (navigateCheckInMainOnDestroy) {
            navigateCheckInMain()
            navigateCheckInMainOnDestroy = false
        }
        super.onDestroy()
    }

    /**
     * Empties the container first, so the current WebView ends up as its only child.
     */
    open fun addWebView() {
        binding?.webViewContainer?.removeAllViews()
        binding?.webViewContainer?.addView(webView)
    }

    /**
     * Decides whether back should stay inside the page history. Returning false lets the host
     * close the screen.
     */
    open fun canGoBack(): Boolean {
        webView?.url?.let { url ->
            if (isPWABooking) {
                webView?.let { currentWebView ->
                    val history = currentWebView.copyBackForwardList()
                    var canGoBack = false
                    if (currentWebView.canGoBack()) {
                        // In a PWA booking, back stays in history only when the WebView can go
                        // back, the page is not a booking confirmation, and the previous entry
                        // differs from the current url ignoring case. For example, history [A, B,
                        // B] at index 2 gives false, because entry 1 is the same B.
                        if (!url.lowercase(Locale.getDefault()).contains("booking/confirmation") &&
                            history.currentItem != null && history.currentIndex > 0 &&
                            !url.equals(history.getItemAtIndex(history.currentIndex - 1).url, ignoreCase = true)
                        ) {
                            canGoBack = true
                        }
                    }
                    // Leaving from a confirmation page first reports payment_confirm to the
                    // fragment result listener.
                    if (!canGoBack && url.lowercase(Locale.getDefault()).contains("booking/confirmation")) {
                        setFragmentResult("payment_confirm", Bundle())
                    }
                    // The faces enrolment page is left through the web history
                    if (!canGoBack && facesEnrolNowRegex.matches(url) && history.currentIndex > 0) {
                        return true
                    }
                    return canGoBack
                }
            }
            // Outside a PWA booking, some pages end the flow instead of going back. A superplus
            // payment-status page with the web-flow flag on and paymentStatus=success calls
            // redirectToSuperPlus and claims back. With the flag off, any payment-status page
            // reports pass_added with RESULT_OK and returns false. The auto check-in onboarding
            // page sets RESULT_OK and returns false.
            val isAutoCheckinOnboarding = url.contains("check-in/auto-checkin/onboarding")
            val isSuperPlusPaymentStatus = url.contains("unlimited/payment-status") &&
                !CoreManager.isFlagEnabled("enable_superplus_web_flow")
            if (url.contains("unlimited/payment-status") && url.contains("paymentStatus=success") &&
                CoreManager.isFlagEnabled("enable_superplus_web_flow")
            ) {
                redirectToSuperPlus()
                return true
            }
            if (isSuperPlusPaymentStatus && activity != null) {
                setFragmentResult("pass_added", Bundle())
                activity?.setResult(Activity.RESULT_OK)
                Timber.d("superPlus: from CoreWebview user can go back now to to superPlus")
                return false
            }
            if (isAutoCheckinOnboarding && activity != null) {
                activity?.setResult(Activity.RESULT_OK)
                return false
            }
        }
        // The plain history check applies when no special page matches; with no WebView it returns
        // false.
        return webView?.canGoBack() ?: false
    }

    /**
     * Uses the native history when it has an earlier entry. Otherwise it asks the page's script to
     * step back with history.back().
     */
    open fun goBack() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            webView?.evaluateJavascript("history.back();") { }
        }
    }

    /**
     * Returns a new client on each call; initWebView installs it.
     */
    open fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {

            /**
             * In debug builds, console lines go to the log and true marks them as handled.
             * Otherwise false leaves them to the default handling.
             */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (CoreManager.isDebug) {
                    consoleMessage?.let {
                        Timber.d("CoreWebViewFragment: ${it.message()} -- From line ${it.lineNumber()} of ${it.sourceId()}")
                    }
                    return true
                }
                return false
            }

            /**
             * During a PWA booking, every JavaScript confirm dialog is accepted at once, with
             * nothing shown. Elsewhere the default behaviour applies.
             */
            override fun onJsConfirm(
                view: WebView?, url: String?, message: String?, result: JsResult?
            ): Boolean {
                return if (isPWABooking) {
                    result?.confirm()
                    true
                } else super.onJsConfirm(view, url, message, result)
            }

            /**
             * Only camera requests (RESOURCE_VIDEO_CAPTURE) are answered here, and only when the
             * fragment's url passes isHostAllowedToUseCamera. The url checked is the fragment's
             * own, not the request's origin. Anything else goes to the default handler, which
             * denies it.
             */
            override fun onPermissionRequest(request: PermissionRequest?) {
                request?.apply {
                    Timber.d("CoreWebViewFragment: onPermissionRequest ${this.resources.map { it.toString() }}")
                    // Ensure the permission request is for the camera
                    if (isHostAllowedToUseCamera(url) && resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                        // Check if the permission is already granted
                        val missingPermissions = this@CoreWebViewFragment.checkSelfPermission(
                            arrayOf(Manifest.permission.CAMERA)
                        )
                        // When no permission is missing, everything the page asked for is granted
                        // at once.
                        if (missingPermissions.isEmpty()) {
                            Timber.d("CoreWebViewFragment: Permissions already granted")
                            grant(resources)
                            return
                        }
                        // Request the missing permissions
                        webViewPermissionRequest = this
                        // The request is kept so the launcher callback can grant or deny it, and
                        // the permission dialog is launched on the UI thread.
                        activity?.runOnUiThread {
                            requestCameraAccessPermissions.launch(missingPermissions)
                        }
                        return
                    }
                    super.onPermissionRequest(request)
                }
            }

            /**
             * Each progress step can detect a check-in redirect; this is skipped once the fragment
             * is no longer attached.
             */
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (!isAdded || isDetached) return
                Timber.d("onProgressChanged:: url= ${view.url}, progress= $newProgress")
                closeWebViewIfNeeded()
            }

            /**
             * Always returns true, which leaves filePathCallback for the subclass's
             * handleShowFileChooser to answer.
             */
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                handleShowFileChooser(webView, filePathCallback, fileChooserParams)
                return true
            }
        }
    }

    /**
     * Enabling also requires the android_enable_webview_pull_to_refresh flag; disabling always
     * takes effect.
     */
    open fun enableDisableSwipeRefresh(enable: Boolean) {
        binding?.swipeRefreshLayout?.isEnabled =
            enable && CoreManager.isFlagEnabled("android_enable_webview_pull_to_refresh")
    }

    /**
     * Returns a new client on each call, so redirectPending, errorPending and socialLoginPlatform
     * start fresh whenever initWebView installs one.
     */
    open fun createWebClient(): WebViewClient {
        return object : WebViewClient(), CoreWebViewFragmentCreateWebClient1 {
            override var socialLoginPlatform: String? = null
            /**
             * These two flags stop onPageFinished from revealing the WebView while a server
             * redirect or a lookup error is pending. onPageStarted resets both, and each
             * navigation clears errorPending.
             */
            var redirectPending = false
            var errorPending = false

            /**
             * Every TLS certificate error cancels the load, so a page with an invalid certificate
             * is never shown.
             */
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError,
            ) {
                Timber.d("CoreWebViewFragment ssl error $error")
                handler?.cancel()
            }

            /**
             * Client certificate requests are always refused by cancelling them.
             */
            override fun onReceivedClientCertRequest(
                view: WebView?,
                request: ClientCertRequest?,
            ) {
                Timber.d("CoreWebViewFragment: received cert request")
                request?.cancel()
            }

            /**
             * With Chucker on, every resource request passes through the helper so it can be
             * recorded. Otherwise the default null response lets the WebView load it normally.
             */
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest,
            ): WebResourceResponse? {
                return if (isChuckeWebViewEnalbed) {
                    ChuckerWebViewHelper.shouldInterceptRequest(view, request)
                } else {
                    super.shouldInterceptRequest(view, request)
                }
            }

            /**
             * First checks for a check-in redirect. It then sends the access token to the auto
             * check-in onboarding page, reveals the WebView unless a redirect or lookup error is
             * pending, and turns pull-to-refresh back on.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                closeWebViewIfNeeded()
                if (url?.contains("check-in/auto-checkin/onboarding") == true) setAutoCheckin()
                if (!redirectPending && !errorPending) showWebView()
                enableDisableSwipeRefresh(true)

                // isXchange is latched from the first finished page, while isXChange (capital C)
                // describes the current page.
                if (isXchange == null) isXchange = url.toString().isXChangeUrl()
                val isXChange = url.toString().isXChangeUrl()
                val isXchangeHome =
                    Regex("""^https://points\.(stg|dev)?loyalty\.example/home(\?.*)?$""").matches(
                        url.toString()
                    )
                // Toolbar handling for a session that began on the points site. Leaving the site
                // shows the toolbar, unless an intent was just launched from the site; in that
                // case the flag is consumed and the toolbar hidden. On the site, every page except
                // home hides the toolbar, and home leaves it as it is.
                if (isXchange == true && !isXChange)
                    if (isXchangeIntent != true) binding?.toolbar?.show()
                    else {
                        isXchangeIntent = false
                        binding?.toolbar?.hide()
                    }
                else if (isXchange == true && !isXchangeHome) binding?.toolbar?.hide()
            }

            /**
             * A host lookup failure is first checked for a deactivated account. /# becomes ? so
             * that values after the fragment read as query parameters, and error=USER_TERMINATED
             * starts the deactivation flow: .../cb/#error=USER_TERMINATED becomes
             * .../cb?error=USER_TERMINATED. Any other lookup failure sets errorPending and shows
             * the offline view. Other error codes are only logged.
             */
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String,
                failingUrl: String?,
            ) {
                Timber.d("CoreWebViewFragment: received error $errorCode : $description")
                when (errorCode) {
                    WebViewClient.ERROR_HOST_LOOKUP -> {
                        val parsedUrl = Uri.parse(
                            failingUrl?.replace("/#", "?") ?: ""
                        )
                        parsedUrl.queryParameterNames

                        val error: String? = parsedUrl.getQueryParameter("error")

                        if (error == "USER_TERMINATED") {
                            finishPageRedirectDiactivatedAccount("USER_TERMINATED")
                        } else {
                            errorPending = true
                            showNoConnectionView()
                        }
                    }

                    else -> {
                        CrashlyticsHolder.logException(
                            Throwable(
                                "received error for ${this@CoreWebViewFragment.url}, $errorCode : $description"
                            )
                        )
                    }
                }
            }

            /**
             * Handles every navigation itself and returns true on each path. Actions are tried in
             * a fixed order: query flags, the PWA hook, custom schemes, share hosts, special
             * paths, PDF, then external domains. A url that none of them claims is loaded into the
             * same WebView at the end. On a detached fragment, returning true drops the
             * navigation.
             */
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                super.shouldOverrideUrlLoading(view, request)
                errorPending = false
                // Read from the request. While it is set, the download and new_page actions below
                // are skipped and onPageFinished will not reveal the WebView.
                redirectPending = request?.isRedirect ?: false

                if (!isAdded || isDetached) return true
                val crashlyticsHolder = CrashlyticsHolder
                val parsedUrl: Uri? = request?.url
                try {
                    // Opens parsedUrl in whichever app handles it; a missing handler is only
                    // logged.
                    fun launchView() {
                        try {
                            context?.startActivity(Intent(Intent.ACTION_VIEW, parsedUrl))
                        } catch (e: ActivityNotFoundException) {
                            crashlyticsHolder.logException(e)
                        }
                    }

                    // Applies only to non-redirect requests. download=1 hands the url to the
                    // bridge for download, with a name from ShareUtils, and target=new_page opens
                    // it as a deep link. Both end the WebView navigation.
                    if (request != null && parsedUrl != null && !redirectPending) {
                        val target = parsedUrl.getQueryParameter("target")
                        val download = parsedUrl.getQueryParameter("download")?.toIntOrNull()
                        if (download == 1) {
                            activity?.let {
                                webViewModulesBridge?.downloadFileWithUrl(
                                    it,
                                    parsedUrl.toString(),
                                    ShareUtils.getFileNameFromUrl(parsedUrl.toString())
                                )
                            }
                            return true
                        } else if (target == "new_page") {
                            webViewModulesBridge?.handleDeeplink(
                                requireContext(),
                                parsedUrl.toString(),
                                title
                            )
                            return true
                        }
                    }
                    Timber.d("CoreWebViewFragment: redirect to link ${parsedUrl}")
                    Timber.d("CoreWebViewFragment: request?.url?.scheme ${parsedUrl?.scheme}")
                    // A PWA booking subclass can claim the navigation before any scheme or host
                    // handling runs.
                    if (isPWABooking && handlePAWRedirect(view, request)) return true
                    if (parsedUrl != null && !parsedUrl.scheme.isNullOrEmpty()) {
                        when (parsedUrl.scheme) {
                            "intent" -> try {
                                // An intent: url is parsed into an Intent and narrowed before
                                // launch. It is marked browsable, its component and selector are
                                // cleared so that the system resolves it, and the four URI grant
                                // flags are removed. It starts only when an activity resolves it;
                                // otherwise processing continues with the host checks below.
                                val intent =
                                    Intent.parseUri(parsedUrl.toString(), Intent.URI_INTENT_SCHEME)
                                if (intent != null) {
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    intent.component = null
                                    intent.selector = null
                                    intent.flags = intent.flags and (
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                                        ).inv()
                                    view?.stopLoading()
                                    val packageManager = activity?.packageManager
                                    val info = packageManager?.resolveActivity(
                                        intent, PackageManager.MATCH_DEFAULT_ONLY
                                    )

                                    // Leaving a points session for another app sets
                                    // isXchangeIntent, which onPageFinished uses to hide the
                                    // toolbar once.
                                    val isXChange = parsedUrl.toString().isXChangeUrl()
                                    if (isXchange == true && !isXChange) isXchangeIntent = true

                                    if (info != null) {
                                        activity?.startActivity(intent)
                                        return true
                                    }
                                }
                            } catch (e: URISyntaxException) {
                                // not an intent uri
                                crashlyticsHolder.logException(e)
                            }

                            "ascendmoney", "gcash", "market", "krungsri-kma", "bualuangmbanking", "scbeasy" -> {
                                // These listed schemes open directly in whichever app handles
                                // them, and the navigation is consumed either way.
                                launchView()
                                return true
                            }

                            "airasia" -> {
                                val completeInnerUrlValue: String? = parsedUrl.getQueryParameter("url")
                                val innerQueryParams = parsedUrl.queryParameterNames
                                    ?.associateWith { parsedUrl.getQueryParameter(it) }
                                Timber.d("CoreWebViewFragment: airasia deep link parameters: $innerQueryParams")

                                val completeInnerUrl = if (!completeInnerUrlValue.isNullOrEmpty()) {
                                    val urlBuilder = Uri.parse(completeInnerUrlValue).buildUpon()

                                    // Append query parameters from the innerQueryParams map, excluding the 'url' key
                                    if (innerQueryParams != null) {
                                        innerQueryParams
                                            .filterKeys { it != "url" }
                                            .forEach { (key, value) -> urlBuilder.appendQueryParameter(key, value) }
                                    }

                                    urlBuilder.build().toString()
                                } else {
                                    null
                                }

                                if (!completeInnerUrl.isNullOrEmpty()) {
                                    Timber.d("CoreWebViewFragment: completeInnerUrl: $completeInnerUrl")
                                    webViewModulesBridge?.handleDeeplink(
                                        requireContext(),
                                        completeInnerUrl,
                                        title,
                                        "ASK_BO"
                                    )
                                    return true
                                } else {
                                    Timber.d("CoreWebViewFragment: airasia deeplink does not have a url value")
                                    return true
                                }
                            }

                            "mailto" -> {
                                // MailTo splits the link into recipients, CC, subject, body and a
                                // bcc header, which are sent through ACTION_SENDTO with data
                                // mailto: so that only mail apps match. Any failure shows its
                                // message in a toast.
                                tryRun {
                                    handleMailConfirmationState(request) {
                                        runCatching {
                                            val mailTo = MailTo.parse(parsedUrl.toString())
                                            val to = mailTo.to // Get receipts
                                            val cc = mailTo.cc // Get CC
                                            val subject = mailTo.subject // Get subject
                                            val body = mailTo.body // Get body
                                            // Extract extra headers such as bcc by their key
                                            val bcc = mailTo.getHeaders()["bcc"]
                                            startActivity(
                                                Intent(Intent.ACTION_SENDTO).putExtra(
                                                    Intent.EXTRA_TEXT, body
                                                ).putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(
                                                    Intent.EXTRA_CC, parseReceipts(cc)
                                                ).putExtra(
                                                    Intent.EXTRA_EMAIL, parseReceipts(to)
                                                ).putExtra(
                                                    Intent.EXTRA_BCC, parseReceipts(bcc)
                                                ).setData(Uri.parse("mailto:"))
                                            )
                                        }.onFailure {
                                            Toast.makeText(
                                                activity, it.message, Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                                return true
                            }

                            "sms" -> {
                                // The recipient goes into smsto:<to> data and the text into
                                // sms_body, so only messaging apps respond. Failures show a toast.
                                tryRun {
                                    handleMailConfirmationState(request) {
                                        runCatching {
                                            val smsTo = SMSTo.parse(parsedUrl.toString()) // Get receipts
                                            val to = smsTo.to // Get receipts
                                            val body = smsTo.message // Get message
                                            startActivity(
                                                Intent(Intent.ACTION_SENDTO).putExtra(
                                                    "sms_body", body
                                                ).setData(Uri.parse("smsto:$to")) // This ensures only messages apps respond
                                            )
                                        }.onFailure {
                                            Toast.makeText(
                                                activity, it.message, Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                                return true
                            }

                            "whatsapp" -> {
                                // Shares the text parameter through the WhatsApp package, and the
                                // WebView then steps back. If WhatsApp is missing, the subclass's
                                // message is shown instead. The navigation is consumed in both
                                // cases.
                                try {
                                    val intent = Intent(Intent.ACTION_SEND)
                                    intent.type = "text/plain"
                                    intent.setPackage("com.whatsapp")
                                    intent.putExtra(
                                        Intent.EXTRA_TEXT, parsedUrl.getQueryParameter("text")
                                    )
                                    startActivity(intent)
                                    goBack()
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(
                                        activity, getWhatsAppNotInstalledMessage(), Toast.LENGTH_SHORT
                                    ).show()
                                }
                                return true
                            }

                            else -> {
                            }
                        }
                    }
                    // Share and store hosts are matched by substring. A twitter link shares text
                    // and url together only when both pass isSet. A facebook sharer link opens the
                    // share dialog in web mode for its u parameter. The remaining listed hosts
                    // open externally. A twitter or facebook link lacking its parameters falls
                    // through to the later checks.
                    if (parsedUrl != null && parsedUrl.host != null) {
                        if (parsedUrl.host?.contains("twitter") == true) {
                            val message = parsedUrl.getQueryParameter("text")
                            val messageUrl = parsedUrl.getQueryParameter("url")
                            if (message.isSet() && messageUrl.isSet()) {
                                activity?.shareTwitter("$message $messageUrl")
                                return true
                            }
                        } else if (parsedUrl.host?.contains("facebook") == true && parsedUrl.pathSegments?.contains(
                                "sharer"
                            ) == true
                        ) {
                            val link = parsedUrl.getQueryParameter("u")
                            if (link.isSet()) {
                                val content = ShareLinkContent.Builder().setContentUrl(
                                    Uri.parse(link)
                                ).build()
                                ShareDialog(this@CoreWebViewFragment).show(
                                    content, ShareDialog.Mode.WEB
                                )
                                return true
                            }
                        } else if (parsedUrl.host?.contains(
                                "api.whatsapp.com"
                            ) == true
                        ) {
                            context?.startActivity(Intent(Intent.ACTION_VIEW, parsedUrl))
                            return true
                        } else if (parsedUrl.host?.contains("com.huawei.appmarket") == true) {
                            view?.loadUrl(url)
                            return true
                        } else if (parsedUrl.host?.contains("flightsearch") == true) {
                            context?.startActivity(Intent(Intent.ACTION_VIEW, parsedUrl))
                            return true
                        } else if (parsedUrl.host?.contains("tmn.app.link") == true) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, parsedUrl)
                                // This link is launched with NEW_TASK. A launch failure of any
                                // kind is logged, and the navigation is still consumed.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context?.startActivity(intent)
                            } catch (e: java.lang.Exception) {
                                crashlyticsHolder.logException(e)
                            }
                            return true
                        }
                    }
                    // Path rules apply to the requested url, checked in order: superplus payment
                    // status, saved cards, then social-login callbacks while no user is logged in.
                    parsedUrl?.apply {
                        val unlimitedSuccessPath = path?.contains("unlimited/payment-status") == true
                        val savedCardsPath = this.path?.contains("account/saved-cards") == true
                        when {
                            unlimitedSuccessPath -> {
                                val url = this.toString()
                                // The bridge's extra text is joined directly onto the url, then
                                // aa_app_platform=android is added unless already present, with ?
                                // or & chosen by whether a query exists. For example,
                                // .../unlimited/payment-status becomes
                                // ...?aa_app_platform=android, and ...?a=1 becomes
                                // ...?a=1&aa_app_platform=android.
                                val appendQuery = webViewModulesBridge?.appendExternalAuth(url)
                                val finalUrl = when {
                                    appendQuery.isSet() -> {
                                        "${url}$appendQuery"
                                    }
                                    else -> {
                                        url
                                    }
                                }
                                val finalUri = Uri.parse(finalUrl)
                                if (finalUri.queryParameterNames.contains("aa_app_platform")) {
                                    view?.loadUrl(finalUrl)
                                } else {
                                    val separator = if (finalUri.query == null) "?" else "&"
                                    view?.loadUrl("$finalUrl${separator}aa_app_platform=android")
                                }
                                return true
                            }

                            savedCardsPath -> {
                                // A saved-cards url always ends the navigation; redirectToCard
                                // runs only when pennyDropRef is present.
                                this.getQueryParameter("pennyDropRef")?.let {
                                    redirectToCard(this@CoreWebViewFragment, it)
                                }
                                return true
                            }

                            // Callback urls may carry their data after /#, and replacing it with ?
                            // makes those values readable. For example,
                            // .../cb/#accessToken=a&refreshToken=r&userId=u becomes
                            // .../cb?accessToken=a&refreshToken=r&userId=u.
                            isSocialLogin && !SsoManager.isLoggedIn() -> {
                                val uri = Uri.parse(
                                    toString().replace("/#", "?")
                                )

                                val queryParameterNames: Set<String> = uri.queryParameterNames
                                // A redirect_uri parameter triggers redirectLogin, after which
                                // processing continues with the token and OTP checks.
                                if (queryParameterNames.contains("redirect_uri")) {
                                    tryRun {
                                        redirectLogin(uri) { errorMessage ->
                                            renderLoginErrorRedirect(
                                                errorMessage, this@CoreWebViewFragment
                                            )
                                        }
                                    }
                                }
                                // Tokens are accepted only from a url that passes isTrustedUrl,
                                // and only when all three parameters are present. Loading stops
                                // and the SSO client and stored tokens are updated. A login screen
                                // then finishes with an empty locator, while other screens
                                // complete the login and reload.
                                if (queryParameterNames.contains("accessToken") && isTrustedUrl(toString())) {
                                    if (queryParameterNames.contains("refreshToken") && queryParameterNames.contains(
                                            "userId"
                                        )
                                    ) {
                                        webView?.stopLoading()
                                        val accessToken = uri.getQueryParameter("accessToken")
                                        val refreshToken = uri.getQueryParameter("refreshToken")
                                        val userId = uri.getQueryParameter("userId")
                                        // Token values are written to the log only in debug
                                        // builds.
                                        if (CoreManager.isDebug) Timber.d("CoreWebViewFragment: Access Token social login: $accessToken")
                                        if (CoreManager.isDebug) Timber.d("CoreWebViewFragment: Refresh Token social login: $refreshToken")
                                        Timber.d("CoreWebViewFragment: user id social login: $userId")
                                        SsoManager.refreshSsoClient(
                                            refreshToken,
                                            accessToken,
                                            userId,
                                            loginMethod = "WEB"
                                        )
                                        saveTokens(accessToken!!, refreshToken!!, userId!!)
                                        if (isLogin) {
                                            finishPageRedirect("")
                                            isSocialLogin = false
                                        } else {
                                            loginThenRefresh()
                                        }
                                        return true
                                    }
                                }
                                // An otpForm callback carries the profile for OTP verification,
                                // and isSocialLogin is cleared so later callbacks are not handled
                                // again. From a login screen the fields go back to the caller.
                                // Otherwise the OTP request opens with code 201 for google, 202
                                // for facebook, and 203 for any other or unset platform.
                                if (queryParameterNames.contains("otpForm")) {
                                    val gender =
                                        uri.getQueryParameter("gender")
                                    val state =
                                        uri.getQueryParameter("state")
                                    val email =
                                        uri.getQueryParameter("email")
                                    val firstName =
                                        uri.getQueryParameter("firstName")
                                    val lastName =
                                        uri.getQueryParameter("lastName")
                                    val dialingCode =
                                        uri.getQueryParameter("dialingCode")
                                    val mobilePhone =
                                        uri.getQueryParameter("mobilePhone")
                                    isSocialLogin = false
                                    webView?.stopLoading()
                                    when {
                                        isLogin ->
                                            finishPageRedirectOtp(
                                                email,
                                                firstName,
                                                lastName,
                                                gender,
                                                dialingCode,
                                                mobilePhone,
                                                state
                                            )

                                        else -> openRequestOtp(
                                            fragment = this@CoreWebViewFragment,
                                            requestCode = when (socialLoginPlatform) {
                                                "google" -> 201
                                                "facebook" -> 202
                                                else -> 203
                                            },
                                            email = email,
                                            firstName = firstName,
                                            mobilePhone = mobilePhone,
                                            lastName = lastName,
                                            platform = socialLoginPlatform,
                                            dialingCode = dialingCode,
                                            gender = gender,
                                            state = state
                                        )
                                    }
                                    return true
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure in the handling above is logged, and the navigation falls
                    // through to the PDF, external-link and plain-load steps.
                    crashlyticsHolder.logException(e)
                }

                // A .pdf url (any case) is shown through the Google Docs embedded viewer instead
                // of being loaded directly.
                if (parsedUrl != null) {
                    if (parsedUrl.toString().lowercase(Locale.getDefault()).endsWith(".pdf")) {
                        loadPDF("https://docs.google.com/gview?embedded=true&url=$parsedUrl")
                        return true
                    }
                }
                // Domains listed in the external_link_domain remote array open in a browser app.
                if (request != null && parsedUrl != null) {
                    if (isExternalBrowserLink(parsedUrl.toString())) {
                        openInExternalBrowserAction(request.url.toString(), this@CoreWebViewFragment)
                        return true
                    }
                }

                // Anything not claimed above is loaded into this WebView by hand; with no url, an
                // empty string is loaded.
                view?.loadUrl(parsedUrl?.toString() ?: "")
                return true
            }

            /**
             * Runs for each page load. It clears the pending flags, checks for a check-in
             * redirect, and shows the loading overlay.
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Trust follows each started page, so navigating from an app page to another host
                // turns the bridges off.
                isTrustedPage = isTrustedUrl(url)
                if (isChuckeWebViewEnalbed) ChuckerWebViewHelper
                    .onPageStarted(view, url, favicon)
                redirectPending = false
                errorPending = false
                closeWebViewIfNeeded()
                // Internal-ad pages are shown at once, without the loading overlay.
                if (url != null && url.contains("utm_source=aa_ads&utm_medium=internal_ads")) {
                    showWebView()
                } else {
                    showLoadingView()
                }
                enableDisableSwipeRefresh(false)
            }

        }
    }

    private fun closeWebViewIfNeeded() {
        if (!isAdded || isDetached) return
        webView?.url?.also { url ->
            val isRedirected =
                lastLoadedUrl != null && lastLoadedUrl != url
            if (isPWABooking && isRedirected && url.matches(checkInRegex)) {
                Timber.d("closeWebViewIfNeeded:: triggered")
                navigateCheckInMainOnDestroy = true
                notifyWebViewClosing()
                activity?.onBackPressed()
            }
            lastLoadedUrl = url
        }
    }

    /**
     * Returns true when the subclass has handled the navigation, which then ends
     * shouldOverrideUrlLoading. It is called only during PWA bookings.
     */
    abstract fun handlePAWRedirect(view: WebView?, request: WebResourceRequest?): Boolean

    /**
     * Completes login in the subclass, then rebuilds and reattaches the WebView, reusing it when
     * saveLastVisitedUrl is set, and reloads url.
     */
    open fun loginThenRefresh() {
        completeLogin()
        initWebView()
        addWebView()
        loadUrl(url)
    }

    abstract fun completeLogin()

    /**
     * Called before leaving, from onKeyDown when back cannot stay in history and from
     * closeWebViewIfNeeded.
     */
    abstract fun notifyWebViewClosing()

    /**
     * The same Bundle goes to finish_login listeners and, as extras, to the activity result with
     * RESULT_OK. The keyboard is then closed and back is pressed.
     */
    open fun finishPageRedirect(pnr: String) {
        val result = Bundle()
        result.putString("RecordLocator", pnr)
        setFragmentResult("finish_login", result)

        val intent = Intent()
        intent.putExtras(result)
        activity?.setResult(Activity.RESULT_OK, intent)
        closeKeyboard()
        onBackPressed()
    }

    /**
     * Removes all WebView cookies when any exist, then reports account_deactivated with the
     * message and RESULT_CANCELED, and leaves the screen.
     */
    open fun finishPageRedirectDiactivatedAccount(message: String) {

        val result = Bundle()
        result.putBoolean("UserIsDeactivated", true)
        result.putString("message", message)

        val cookieManager = CookieManager.getInstance()
        if (cookieManager.hasCookies()) {
            cookieManager.removeAllCookies(null)
        }

        setFragmentResult("account_deactivated", result)

        val intent = Intent()
        intent.putExtras(result)
        activity?.setResult(Activity.RESULT_CANCELED, intent)
        closeKeyboard()
        onBackPressed()
    }

    abstract fun finishPageRedirectOtp(
        email: String?,
        firstName: String?,
        lastName: String?,
        gender: String?,
        dialingCode: String?,
        mobilePhone: String?,
        state: String?,
    )

    abstract fun openRequestOtp(
        fragment: Fragment,
        platform: String?,
        requestCode: Int,
        email: String?,
        firstName: String?,
        lastName: String?,
        gender: String?,
        dialingCode: String?,
        mobilePhone: String?,
        state: String?,
    )

    abstract fun redirectToCard(fragment: Fragment, pennyDropRef: String?)

    /**
     * Hides the WebView and the loading overlay and shows the offline layout. The stub is inflated
     * on first use and its inflate listener shows the root; later calls show the root again
     * directly.
     */
    open fun showNoConnectionView() {
        webView?.hide()
        binding?.apply {
            loadingBackground.hide()
            loading.hide()

            stubNoInternetUi.setOnInflateListener { _, _ ->
                stubNoInternetUi.binding?.root?.show()
            }
            if (stubNoInternetUi.isInflated.not()) {
                stubNoInternetUi.viewStub?.inflate()
            } else {
                stubNoInternetUi.binding?.root?.show()
            }
        }
    }

    open fun hideNoConnectionView() {
        binding?.stubNoInternetUi?.binding?.root?.hide()
    }

    /**
     * showWebView and showLoadingView both keep the WebView visible and hide the offline view;
     * they differ only in whether the loading overlay is shown.
     */
    open fun showWebView() {
        webView?.show()

        binding?.loadingBackground?.hide()
        binding?.loading?.hide()

        hideNoConnectionView()
    }

    open fun showLoadingView() {
        webView?.show()

        binding?.loadingBackground?.show()
        binding?.loading?.show()

        hideNoConnectionView()
    }

    /**
     * Without saveLastVisitedUrl, each call destroys any existing WebView and creates a new one.
     * With it, an existing WebView is reused and only reconfigured.
     */
    open fun initWebView() {
        if (saveLastVisitedUrl.not()) {
            webView?.destroy()
        }

        if (webView == null || saveLastVisitedUrl.not()) {
            webView = WebView(requireActivity())
        }

        webView?.apply {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                displayZoomControls = false
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
                allowFileAccess = false
                // Autoplay without a user gesture is allowed only when the current url, or the
                // starting url before any page loads, passes isHostAllowedToUseCamera.
                val shouldIgnoreMediaPlayback =
                    isHostAllowedToUseCamera(webView?.url ?: this@CoreWebViewFragment.url)
                if (shouldIgnoreMediaPlayback) {
                    mediaPlaybackRequiresUserGesture = false
                }
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // No cache is used, and history and cache are cleared on each setup, so every page
                // is fetched from the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                userAgentString = "Mozilla/5.0 (Linux; U; Android 4.0.3; ko-kr; LG-L160L Build/IML74K) AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30; Chrome/56.0.0.0 Mobile"

                clearHistory()
                clearCache(true)
            }
            // The clients are replaced on every call, which also resets the WebViewClient's
            // pending flags and platform.
            webViewClient = createWebClient()
            webChromeClient = createWebChromeClient()

            // One bridge class is exposed under three names, so pages can call it as pwaJSHandler,
            // toolbarHandler or chatbotHandler. The analytics bridge gets a lambda that reads
            // isTrustedPage at call time.
            addJavascriptInterface(WebViewJavascriptInterface(), "pwaJSHandler")
            addJavascriptInterface(WebViewJavascriptInterface(), "toolbarHandler")
            addJavascriptInterface(WebViewJavascriptInterface(), "chatbotHandler")
            addJavascriptInterface(AnalyticsWebInterface(activity) { isTrustedPage }, "AnalyticsWebInterface")

            if (isChuckeWebViewEnalbed) {
                ChuckerWebViewHelper.addJavascriptInterface(this)
            }
        }

        // Remote debugging of page contents is on for every build type other than release.
        if (CoreManager.buildType != "release") WebView.setWebContentsDebuggingEnabled(true)
        // DVTokenClient's JavaScript SDK is started on the WebView on every setup.
        DVTokenClient.getInstance(activity?.applicationContext).startJSSDK(webView)

        // With Chucker on, an OkHttp client that shares the app cookie jar and global interceptors
        // is handed to the helper. The settings tell it which hosts, file extensions, payload
        // requests and preflight requests to intercept, and absent values mean none.
        if (isChuckeWebViewEnalbed) OkHttpClient.Builder().cookieJar(CoreManager.cookieJar).apply {
            CoreManager.globalInterceptors.forEach { this.addInterceptor(it) }
        }.build().also { okHttp ->
            ChuckerWebViewHelper.enable(isChuckeWebViewEnalbed).setOkHttpClient(okHttp)
                .addInterceptHost(chuckerSettings.hosts ?: emptyList())
                .interceptAllHosts(chuckerSettings.allHosts ?: false)
                .addInterceptFileExtension(chuckerSettings.fileExtensions ?: emptyList())
                .interceptAllFileExtension(chuckerSettings.allFileExtensions ?: false)
                .handleRequestsWithPayload(chuckerSettings.handlePayload ?: false)
                .interceptPreflight(chuckerSettings.preFlight ?: false)
                .setListener(CoreWebViewFragmentChuckerListener())
        }
    }

    /**
     * Loads the given HTML as text/html in UTF-8, showing the loading overlay until the page
     * finishes.
     */
    open fun loadData(formData: String) {
        Timber.d("CoreWebViewFragment: load data: %s", this.formData)
        showLoadingView()
        webView?.loadData(formData, "text/html", "UTF-8")
    }

    open fun loadPDF(url: String) {
        Timber.d("CoreWebViewFragment: load pdf: %s", url)
        showLoadingView()
        webView?.loadUrl(url)
    }

    /**
     * finish runs as soon as the load is requested, not when the page completes.
     */
    open fun loadUrl(url: String, finish: (() -> Unit)? = null, sourceScreen: String? = "") {
        Timber.d("CoreWebViewFragment: loadUrl: %s", url)
        showLoadingView()
        webView?.loadUrl(url)
        finish?.invoke()
    }

    /**
     * Back-key handling for the host. When canGoBack allows it, the WebView steps back and true is
     * returned. Otherwise the subclass is told the WebView is closing, and false lets the host
     * handle the key.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (webView != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
                webView?.goBack()
                return true
            }
        }
        notifyWebViewClosing()
        return false
    }

    /**
     * Stores the refresh token and user id through iPreferenceHelper.
     */
    open fun saveTokens(accessToken: String, refreshToken: String, userId: String) {
        iPreferenceHelper.setRefreshToken(refreshToken)
        iPreferenceHelper.setSsoUserId(userId)
    }

    /**
     * True when the current url, lowercased, contains /confirmation, which makes the toolbar's
     * navigation go to the check-in main screen. False when there is no url.
     */
    open fun shouldRedirectToHome(): Boolean {
        return if (webView?.url.isSet()) {
            val lowerCaseUrl = webView?.url?.lowercase(Locale.getDefault()) ?: ""
            lowerCaseUrl.contains("/confirmation")
        } else {
            false
        }
    }

    /**
     * A malformed JSON string is logged and dropped. The pnr, lastName, selectedJourneyIdx,
     * selectedJouneyPassId and selectedPsgrType strings are read inside the task posted to the
     * main thread and passed to fetchBoardingPass, with redirectToBagTag taken from showBagtag.
     */
    private fun parseBoardingPass(jsonString: String?, showBagtag: Boolean?) {
        jsonString?.let {
            try {
                val jsonObject = JSONObject(jsonString)
                Handler(Looper.getMainLooper()).post {
                    fetchBoardingPass(
                        jsonObject.getString("pnr"),
                        jsonObject.getString("lastName"),
                        jsonObject.getString("selectedJourneyIdx"),
                        jsonObject.getString("selectedJouneyPassId"),
                        jsonObject.getString("selectedPsgrType"),
                        redirectToBagTag = showBagtag == true
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Called with no arguments by the boardingPass bridge, and with fields from the JSON payload
     * by bagTag, bagtag and boardingPassV2.
     */
    abstract fun fetchBoardingPass(
        pnr: String = "",
        passengerLastName: String = "",
        selectedSegmentKey: String = "",
        selectedPassengerId: String = "",
        selectedPassengerType: String = "",
        popBackStack: Boolean = true,
        redirectToBagTag: Boolean = false,
    )

    /**
     * Called from onDestroy after a PWA booking reaches check-in, and from the toolbar's
     * navigation on confirmation pages.
     */
    abstract fun navigateCheckInMain()

    abstract fun navigateGalmeRo()

    abstract fun navigateObreLia()

    abstract fun handleFileDownload(url: String, fileName: String, forShare: Boolean)

    abstract fun handleShareText(
        message: String?,
        analyticsCategory: String? = null,
        analyticsScreenName: String? = null,
    )

    /**
     * Receives the chooser request after the chrome client has already returned true, so answering
     * the callback is left to the subclass.
     */
    abstract fun handleShowFileChooser(
        view: WebView?,
        filePath: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    )

    /**
     * These small actions are what the bridge methods run on the main thread; each takes the
     * fragment explicitly.
     */
    private fun boardingPassAction(fragment: CoreWebViewFragment) {
        fragment.fetchBoardingPass()
    }

    private fun shareBoardingPassAction(fragment: CoreWebViewFragment, singleUrl: String?) {
        fragment.handleShareText(singleUrl)
    }

    private fun openObreLiaAction(fragment: CoreWebViewFragment) {
        fragment.navigateObreLia()
    }

    private fun openGalmeRoAction(fragment: CoreWebViewFragment) {
        fragment.navigateGalmeRo()
    }

    /**
     * closeWebview, sessionExpired and closeChatBot all leave through the activity's back
     * handling.
     */
    private fun closeWebviewAction(fragment: CoreWebViewFragment) {
        fragment.activity?.onBackPressed()
    }

    private fun sessionExpiredAction(fragment: CoreWebViewFragment) {
        fragment.activity?.onBackPressed()
    }

    private fun loginAction(fragment: CoreWebViewFragment) {
        fragment.openLogin()
    }

    private fun closeChatBotAction(fragment: CoreWebViewFragment) {
        fragment.activity?.onBackPressed()
    }

    /**
     * Skipped when the fragment has no activity; the scan handling itself is done by the subclass.
     */
    private fun checkInScanCovidResultQRAction(fragment: CoreWebViewFragment) {
        if (fragment.activity != null) {
            fragment.handleQRScanResponse()
        }
    }

    abstract fun handleQRScanResponse()

    /**
     * Downloads the url for sharing under a name built as boardingpass_<dd-MM-yyyy in
     * English>_<epoch millis>.pdf, so repeated shares on the same day get distinct names.
     */
    private fun shareBoardingPassFileAction(fragment: CoreWebViewFragment, singleUrl: String?) {
        fragment.handleFileDownload(
            /* url = */ singleUrl ?: "",
            /* fileName = */ "boardingpass_${
                SimpleDateFormat(
                    "dd-MM-yyyy",
                    Locale.ENGLISH
                ).format(Date())
            }_" + "${System.currentTimeMillis()}.pdf",
            /* forShare = */ true
        )
    }

    private fun showToolbarShowAction(fragment: CoreWebViewFragment) {
        fragment.binding?.toolbar?.show()
    }

    private fun showToolbarHideAction(fragment: CoreWebViewFragment) {
        fragment.binding?.toolbar?.hide()
    }

    /**
     * Hands the url to any app that can view it; a null url does nothing.
     */
    private fun openInExternalBrowserAction(url: String?, fragment: CoreWebViewFragment) {
        url?.let {
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(it)
                )
            )
        }
    }

    /**
     * Stores the title, with null becoming empty, and puts it on the toolbar.
     */
    private fun pageTitleAction(fragment: CoreWebViewFragment, title: String?) {
        fragment.title = title ?: ""
        Timber.i("PageTitle2 " + fragment.title)
        fragment.binding?.toolbar?.title = fragment.title
    }

    /**
     * Stores the subtitle, with null becoming empty, sets it on the toolbar, and shows the
     * subtitle row only when it is non-empty.
     */
    private fun pageSubTitleAction(fragment: CoreWebViewFragment, subtitle: String?) {
        fragment.subtitle = subtitle ?: ""
        fragment.binding?.toolbar?.subtitle = fragment.subtitle
        Timber.i("PageSubTitle2 " + fragment.subtitle)
        if (fragment.subtitle.isNotEmpty()) fragment.binding?.toolbar?.showSubTitle()
        else fragment.binding?.toolbar?.hideSubTitle()
    }


    @Keep
    inner class WebViewJavascriptInterface {

        @JavascriptInterface
        @Keep
        fun boardingPass(message: String?) {
            if (!isTrustedPage) return
            Handler(Looper.getMainLooper()).post {
                boardingPassAction(this@CoreWebViewFragment)
            }
        }

        /**
         * bagTag and bagtag accept the same payload under either spelling and open the boarding
         * pass with the bag tag.
         */
        @JavascriptInterface
        @Keep
        fun bagTag(jsonString: String? = null) {
            if (!isTrustedPage) return
            parseBoardingPass(jsonString, true)
        }

        @JavascriptInterface
        @Keep
        fun bagtag(jsonString: String? = null) {
            if (!isTrustedPage) return
            parseBoardingPass(jsonString, true)
        }

        @JavascriptInterface
        @Keep
        fun checkInScanCovidResultQR(scanQr: Boolean) {
            if (!isTrustedPage) return
            Handler(Looper.getMainLooper()).post {
                checkInScanCovidResultQRAction(this@CoreWebViewFragment)
            }
        }

        /**
         * Takes the same payload as bagTag but opens the boarding pass without the bag tag.
         */
        @JavascriptInterface
        @Keep
        fun boardingPassV2(jsonString: String? = null) {
            if (!isTrustedPage) return
            parseBoardingPass(jsonString, false)
        }

        @JavascriptInterface
        @Keep
        fun shareBoardingPass(text: String?) {
            if (!isTrustedPage) return
            Handler(Looper.getMainLooper()).post {
                shareBoardingPassAction(this@CoreWebViewFragment, text)
            }
        }

        /**
         * Acts only during a PWA booking, and only while the fragment is attached.
         */
        @JavascriptInterface
        @Keep
        fun sessionExpired(message: String?) {
            if (!isTrustedPage) return
            if (this@CoreWebViewFragment.isAdded && !this@CoreWebViewFragment.isDetached && isPWABooking) {
                activity?.runOnUiThread {
                    sessionExpiredAction(this@CoreWebViewFragment)
                }
            }
        }

        @JavascriptInterface
        @Keep
        fun closeChatBot() {
            if (!isTrustedPage) return
            if (this@CoreWebViewFragment.isAdded && !this@CoreWebViewFragment.isDetached) {
                activity?.runOnUiThread {
                    closeChatBotAction(this@CoreWebViewFragment)
                }
            }
        }

        @JavascriptInterface
        @Keep
        fun login(message: String?) {
            if (!isTrustedPage) return
            if (this@CoreWebViewFragment.isAdded && !this@CoreWebViewFragment.isDetached) {
                activity?.runOnUiThread {
                    loginAction(this@CoreWebViewFragment)
                }
            }
        }

        /**
         * A null, empty or malformed url is logged and dropped before anything is posted, so a
         * download starts only with a valid address.
         */
        @JavascriptInterface
        @Keep
        fun shareBoardingPassFile(url: String?) {
            if (!isTrustedPage) return
            if (url.isNullOrEmpty() || URLUtil.isValidUrl(url).not()) {
                Timber.w("shareBoardingPassFile:: invalid url= $url")
                return
            }
            Handler(Looper.getMainLooper()).post {
                shareBoardingPassFileAction(this@CoreWebViewFragment, url)
            }
        }


        /**
         * Only the exact string true shows the toolbar; any other value, null included, hides it.
         */
        @JavascriptInterface
        @Keep
        fun showToolbar(decisionString: String?) {
            if (!isTrustedPage) return
            val decision: Boolean = (decisionString == "true")
            Timber.d("CoreWebViewFragment - showToolbar : $decision")
            Handler(Looper.getMainLooper()).post {
                if (decision) {
                    showToolbarShowAction(this@CoreWebViewFragment)
                } else {
                    showToolbarHideAction(this@CoreWebViewFragment)
                }
            }
        }

        @JavascriptInterface
        @Keep
        fun openInExternalBrowser(url: String?) {
            if (!isTrustedPage) return
            if (this@CoreWebViewFragment.isAdded && !this@CoreWebViewFragment.isDetached) {
                activity?.runOnUiThread {
                    openInExternalBrowserAction(url, this@CoreWebViewFragment)
                }
            }
        }

        @JavascriptInterface
        @Keep
        fun pageTitle(message: String?) {
            if (!isTrustedPage) return
            Timber.i("PageTitle1 $message")
            if (this@CoreWebViewFragment.isAdded && !this@CoreWebViewFragment.isDetached) {
                activity?.runOnUiThread {
                    pageTitleAction(this@CoreWebViewFragment, message)
                }
            }
        }

        @JavascriptInterface
        @Keep
        fun pageSubTitle(message: String?) {
            if (!isTrustedPage) return
            Timber.i("PageSubTitle1 $message")
            if (this@CoreWebViewFragment.isAdded && !this@CoreWebViewFragment.isDetached) {
                activity?.runOnUiThread {
                    pageSubTitleAction(this@CoreWebViewFragment, message)
                }
            }
        }

        /**
         * enrolFaces and updateSolleBex take the same payload and both open the faces enrolment
         * flow.
         */
        @JavascriptInterface
        @Keep
        fun enrolFaces(jsonString: String? = null) {
            if (!isTrustedPage) return
            parseFacesPayload(jsonString)
        }

        @JavascriptInterface
        @Keep
        fun updateSolleBex(jsonString: String? = null) {
            if (!isTrustedPage) return
            parseFacesPayload(jsonString)
        }

        /**
         * Runs only while the fragment is attached and the enable_galmero flag is on. openObreLia
         * below is gated the same way by enable_obrelia_categorization.
         */
        @JavascriptInterface
        @Keep
        fun openGalmeRo() {
            if (!isTrustedPage) return
            if (this@CoreWebViewFragment.isAdded && !this@CoreWebViewFragment.isDetached &&
                CoreManager.isFlagEnabled("enable_galmero")
            ) {
                activity?.runOnUiThread {
                    openGalmeRoAction(this@CoreWebViewFragment)
                }
            }
        }

        @JavascriptInterface
        @Keep
        fun openObreLia() {
            if (!isTrustedPage) return
            if (this@CoreWebViewFragment.isAdded && !this@CoreWebViewFragment.isDetached &&
                CoreManager.isFlagEnabled("enable_obrelia_categorization")
            ) {
                activity?.runOnUiThread {
                    openObreLiaAction(this@CoreWebViewFragment)
                }
            }
        }

        @JavascriptInterface
        @Keep
        fun closeWebview(isSuccess: Boolean) {
            if (!isTrustedPage) return
            if (this@CoreWebViewFragment.isAdded && !this@CoreWebViewFragment.isDetached) {
                activity?.runOnUiThread {
                    closeWebviewAction(this@CoreWebViewFragment)
                }
            }
        }
    }

    /**
     * Asks the page to run its selectCurrency function; setUpToolbar binds this to the toolbar's
     * currency menu option.
     */
    open fun openSelectCurrencyToPWA() {
        webView?.evaluateJavascript("javascript:selectCurrency()", null)
    }

    /**
     * pnr, firstName and lastName are required, so a payload missing any of them is logged and
     * dropped. The other fields default to empty, or to 0 for selectedJourneyIndex. Parsing
     * happens on the calling thread, and only openFacesEnrolment is posted to the main thread.
     */
    private fun parseFacesPayload(jsonString: String?) {
        Timber.d("parseFacesPayload:: json= $jsonString")
        if (jsonString != null) {
            try {
                val jsonObject = JSONObject(jsonString)
                val pnr = jsonObject.getString("pnr")
                val firstName = jsonObject.getString("firstName")
                val lastName = jsonObject.getString("lastName")
                val dob = jsonObject.optString("dob")
                val facesId = jsonObject.optString("facesId")
                val errorCode = jsonObject.optString("error")
                val selectedJourneyIdx = jsonObject.optInt("selectedJourneyIndex")
                val emailOfActor = jsonObject.optString("emailOfActor")
                Handler(Looper.getMainLooper()).post {
                    openFacesEnrolment(
                        pnr = pnr,
                        firstName = firstName,
                        lastName = lastName,
                        dob = dob,
                        facesId = facesId,
                        errorCode = errorCode,
                        selectedJourneyIdx = selectedJourneyIdx,
                        emailOfActor = emailOfActor,
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "parseFacesPayload:: failed")
            }
        } else {
            Timber.w("parseFacesPayload:: trying to parse null string. ignore.")
        }
    }

    abstract fun openFacesEnrolment(
        pnr: String?,
        firstName: String?,
        lastName: String?,
        dob: String?,
        facesId: String?,
        errorCode: String?,
        selectedJourneyIdx: Int?,
        emailOfActor: String?
    )

    abstract fun redirectToSuperPlus()

    abstract fun openLogin()

    /**
     * Base64 with NO_WRAP turns the QR text into a single line of letters, digits, +, / and =, for
     * example abc becomes YWJj. The value therefore cannot close the single-quoted JavaScript
     * string that carries it to setHTPQRContent.
     */
    open fun sendQRData(qrData: String) {
        val jsonObject = JSONObject()
        jsonObject.put("qrContent", Base64.encodeToString(qrData.toByteArray(), Base64.NO_WRAP))
        webView?.evaluateJavascript(
            "javascript:setHTPQRContent('${jsonObject.toString()}')",
            null
        )
    }

    /**
     * Acts only on an app page. It dispatches an AutoCheckinOnboarding event on window carrying
     * the current access token and the viewOnly flag, and setTimeout with no delay queues that
     * dispatch after the script now running.
     */
    open fun setAutoCheckin() {
        if (!isAppPage(webView?.url)) return
        var script = """
        javascript:setTimeout(function() {
            var event = new CustomEvent('AutoCheckinOnboarding', {
                detail: {
                "accessToken": "${SsoManager.getAccessToken()}",
                "viewOnly": ${viewOnly}
            }
            });
            window.dispatchEvent(event);
//            console.log("AutoCheckinOnboarding event dispatched successfully");
        }); 
        """.trimIndent()
        webView?.evaluateJavascript(script, null)
    }

    private fun isExternalBrowserLink(url: String): Boolean {
        val list = CoreManager.getJsonArray("external_link_domain")
        return list?.asList<String>()?.any { url.contains(it) } == true
    }

    /** Whether [url] is one of the app's own pages ([isAppPage]). */
    open fun isTrustedUrl(url: String?): Boolean = isAppPage(url)

    /**
     * A null result from tryRun counts as not allowed.
     */
    private fun isHostAllowedToUseCamera(url: String?): Boolean =
        tryRun { url.ignoreMediaPlaybackRequiresUserGesture } ?: false

    /**
     * onViewCreated calls this with the cn disclaimer arguments, which are empty strings when the
     * arguments were absent.
     */
    abstract fun showChinaDisclaimerIfNeeded(title: String?, desc: String?)

    /**
     * A non-blank title installs this toolbar as the action bar with the default home and title
     * display off. Navigation clicks then go to check-in main on confirmation pages and to goBack
     * elsewhere, and the title and subtitle are applied. A blank title hides the toolbar. The
     * chatbot close option is set last, so it replaces the currency option when both apply.
     */
    override fun setUpToolbar(toolbar: Toolbar?) {
        toolbar?.apply {
            if (this@CoreWebViewFragment.title.isNotBlank()) {
                val activity = activity as AppCompatActivity?
                if (activity != null && activity.supportActionBar as Any? != this) {
                    show()
                    activity.setSupportActionBar(this)
                    toolBar()?.apply {
                        setDisplayHomeAsUpEnabled(false)
                        setDisplayShowHomeEnabled(false)
                        setDisplayShowTitleEnabled(false)
                    }
                }
                setNavigationOnClickListener {
                    if (shouldRedirectToHome()) {
                        navigateCheckInMain()
                    } else {
                        goBack()
                    }
                }
                setTitle(this@CoreWebViewFragment.title)
                if (this is ToolbarView) {
                    if (this@CoreWebViewFragment.subtitle.isNotEmpty()) {
                        showSubTitle()
                        setSubtitle(this@CoreWebViewFragment.subtitle)
                    } else {
                        hideSubTitle()
                    }
                }
            } else {
                hide()
            }
            if (allowCurrencyChange && this is ToolbarView) {
                titlePosition = ToolbarView.TitlePosition.START
                // The currency option is hidden on the review-details and flight-itinerary titles;
                // everywhere else it calls openSelectCurrencyToPWA.
                if (getString(R.string.toolbar_review_details) == title || getString(R.string.toolbar_flight_itinerary) == title) hideMenuOption() else {
                    this.binding?.menuOption?.setImageResource(R.drawable.ic_currency_svg)
                    showMenuOption()
                    setMenuOptionClickedListener {
                        openSelectCurrencyToPWA()
                    }
                }
            }
            if (forChatBot == true && this is ToolbarView){
                this.binding?.menuOption?.setImageResource(R.drawable.phoenix_ic_close)
                showMenuOption()
                setMenuOptionClickedListener {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Reached through the companion's webViewModulesBridge. The WebViewClient uses it for
     * external-auth query text, file downloads and deep links.
     */
    interface WebViewModulesBridge {
        /**
         * The result is appended to the url exactly as returned, with no separator added, and a
         * result that fails isSet leaves the url unchanged.
         */
        fun appendExternalAuth(url: String?): String?

        fun downloadFileWithUrl(activity: Activity, url: String, fileName: String)

        val checkInConfirmationCategory: String

        val checkInConfirmationScreenName: String

        fun getSkipNetworkCallList(flag: String): List<String>

        /**
         * The WebViewClient passes ASK_BO as sourceScreen for custom-scheme deep links and leaves
         * the default for target=new_page links.
         */
        fun handleDeeplink(context: Context, url: String, title: String?, sourceScreen: String? = "")

        fun isSSOV3FlagEnabled(): Boolean

        /** The Naluri mini app's remote flag, which NaluriHelperClass reads. */
        fun isNaluriEnabled(): Boolean

        fun open(
            context: Context,
            url: String,
            title: String,
            isPWABooking: Boolean? = null,
            isSaveLastVisitedUrl: Boolean = false,
            formData: String? = null,
            viewOnly: Boolean = false,
        )

        fun openForResult(
            fragment: Fragment,
            launcher: ActivityResultLauncher<Intent>,
            url: String,
            title: String,
            isPWABooking: Boolean? = null,
        )

        fun redirectToCheckInMainScreen(context: Context, fallbackNavController: NavController?)

        fun setOnSpanClick(context: Context?, url: String, clickableValue: String)
    }
}
