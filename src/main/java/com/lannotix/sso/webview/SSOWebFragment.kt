/*
 * Hosts a web sign-in flow in a WebView. Subclasses supply the view model, pages reach it through
 * a JavaScript bridge, and results leave as fragment results and as the activity result. loadUrl
 * resolves short links off the main thread and decides whether the final host is trusted: first
 * from a shared set, then by one remote check. It then appends either SSO auth parameters or only
 * a platform marker before loading. Hosts found trusted are cached in the companion set that
 * isAppOrTrustedPage reads, so onCreate must assign ssoWebViewModel before the view or bridge use
 * it.
 */
package com.lannotix.sso.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lannotix.core.CoreManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.ui.fregments.CoreWebViewFragment.Companion.isAppPage
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.GenericDialogUtils
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.closeKeyboard
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.tryRun
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.remote.session.SessionRepository
import com.lannotix.sso.util.SSOHelper
import com.clevertap.android.sdk.CTWebInterface
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import io.quateza.kmp.core.await
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class SSOWebFragment : CoreWebViewFragment() {
    private val sessionRepository: SessionRepository by inject()
    /**
     * Activity-scoped, so the listener stored on it is shared with other fragments of the same
     * activity and outlives this fragment's view.
     */
    private val genericDialogViewModel by activityViewModels<GenericDialogViewModel>()
    private val ssoClientManager: SsoClientManager by inject()

    /**
     * Called once in onCreate, before any view exists; the returned instance backs every later use
     * of ssoWebViewModel.
     */
    abstract fun injectSSOWebViewModel(): SSOWebViewModel

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var ssoWebViewModel: SSOWebViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ssoWebViewModel = injectSSOWebViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on each view creation; results under this key go unchanged to the view model.
        setFragmentResultListener("verification_response") { key, data ->
            ssoWebViewModel.onVerificationResponse(key, data)
        }
        // Observed with the view lifecycle, so updates stop when the view is destroyed; only a
        // first value of 1 calls completeLogin, other values are ignored.
        ssoWebViewModel.ssoActionLiveData.observe(viewLifecycleOwner) { ssoAction ->
            when(ssoAction.first){
                1 -> completeLogin()
                else -> {}
            }
        }
    }

    override fun completeLogin() {
        ssoWebViewModel.completeLogin()
    }

    override fun finishPageRedirectOtp(
        email: String?,
        firstName: String?,
        lastName: String?,
        gender: String?,
        dialingCode: String?,
        mobilePhone: String?,
        state: String?
    ) {
        val otpModel = OtpModel(
            email,
            firstName,
            lastName,
            gender,
            dialingCode,
            mobilePhone,
            state
        )
        // The same bundle feeds both the activity result intent and the fragment result, so either
        // kind of caller gets the OtpModel under "otp_model".
        val bundle = Bundle().apply {
            putParcelable("otp_model", otpModel)
        }
        val intent = Intent().apply {
            putExtras(bundle)
        }
        (activity)?.setResult(Activity.RESULT_OK, intent)
        setFragmentResult("finish_login", bundle)
        closeKeyboard()
        onBackPressed()
    }

    override fun initWebView() {
        super.initWebView()
        // The second argument is the global object name the page calls, e.g.
        // ssoMessageHandler.postMessage(text).
        webView?.addJavascriptInterface(
            SSOWebViewJavaScriptInterface(),
            "ssoMessageHandler"
        )
        webView?.addJavascriptInterface(
            CTWebInterface(CleverTapAPI.getDefaultInstance(context)),
            "clevertapDefaultInstance"
        )
    }

    @Keep
    inner class SSOWebViewJavaScriptInterface {
        @JavascriptInterface
        @Keep
        fun postMessage(message: String) {
            // Runs on a WebView background thread; when isTrustedPage is false the message is
            // dropped with no reply.
            if (!isTrustedPage) return
            ssoWebViewModel.handleMessage(message)
        }
    }

    override fun loadUrl(url: String, finish: (() -> Unit)?, sourceScreen: String?) {
        showLoadingView()

        // Hosts in the remote skip list load at once on the caller's thread, with no short-link
        // resolution, trust check or added parameters; a null bridge or list falls through to the
        // full path.
        if(CoreWebViewFragment.webViewModulesBridge?.getSkipNetworkCallList("webview_skip_network_call_domains")?.contains(
                url.toUri().host
            ) == true){
            webView?.loadUrl(url)
            finish?.invoke()
            return
        }

        lifecycleScope.launch(Dispatchers.IO){
            // A malformed url gives null here; its null host matches no short-link domain, and the
            // later URL(finalUrl) throws, so it counts as untrusted.
            val sourceUrl = tryRun<URL> {
                URL(url)
            }

            var finalUrl = url
            // The built-in bit.ly entry applies only when the configured list is null, not when it
            // is empty.
            if (sourceUrl?.host in (CoreManager.getJsonArray("short_url_domains").asList()
                    ?: listOf("bit.ly"))) {
                try {
                    // Reading headerFields performs the request; with redirects followed, it.url
                    // reports where it ended. disconnect runs even if reading fails.
                    finalUrl = (FirebasePerfUrlConnection.instrument(sourceUrl?.openConnection()) as URLConnection).let {
                        try {
                            it.headerFields
                            it.url.toString()
                        } finally {
                            (it as? HttpURLConnection)?.disconnect()
                        }
                    }
                } catch (ex: Throwable) {
                    // keep the original url when the short link cannot be resolved
                }
            }

            // Checked in order: cached set, then one remote check chosen by the SSOv3 flag. Any
            // exception is logged and counts as untrusted.
            val isTrustedHost = try {
                URL(finalUrl).let { url ->
                    if (trustedSet.contains(url.host)) {
                        true
                    } else {
                        val origin = "${url.protocol}://${url.host}"
                        (if(CoreWebViewFragment.webViewModulesBridge?.isSSOV3FlagEnabled() == true){
                            ssoClientManager.isTrustedOrigin(origin).await()
                        }else{
                            sessionRepository.isAuthRequired(origin)
                        }).also {
                            if (it) {
                                // Only positive answers are cached, by host and for every
                                // instance, so later loads skip the remote check; negative hosts
                                // are asked again each time.
                                trustedSet.add(url.host)
                            }
                        }
                    }
                }
            } catch (ex: Throwable) {
                CrashlyticsHolder.logException(ex)
                false
            }

            // The linkType parameter is read from the url as passed in, not from the resolved
            // short link.
            if ((isTrustedHost == false) && Uri.parse(url).getQueryParameter("linkType") == "Deeplink") {
                withContext(Dispatchers.Main){
                    finish?.invoke()
                    hideLoadingDialog()
                    showThirdPartyLinkDialog(url)
                }
                return@launch
            }

            // Both helpers receive finalUrl and their result is appended as a suffix.
            val loadingUrl =
                if (isTrustedHost) {
                    finalUrl.plus(SSOHelper.constructSSOAuth(finalUrl))
                } else {
                    finalUrl + SSOHelper.appendPlatform(finalUrl)
                }

            Timber.d("CoreWebViewFragment: loadUrl: %s", loadingUrl)
            // WebView calls must run on the main thread, so loading and the finish callback switch
            // back there.
            withContext(Dispatchers.Main){
                webView?.loadUrl(loadingUrl)
                finish?.invoke()
            }
        }
    }

    /**
     * Depends on what earlier loadUrl calls added to trustedSet, plus the base class's app-page
     * check.
     */
    override fun isTrustedUrl(url: String?): Boolean = isAppOrTrustedPage(url)

    private fun showThirdPartyLinkDialog(url: String) {
        // The first button reports the url under "finish_webview" and leaves; the second leaves
        // without a result.
        genericDialogViewModel.genericDialogListener = object :
            GenericDialog.GenericDialogListener() {
            override fun onGenericDialogButtonClicked(
                buttonAction: String?,
                buttonActionURL: String?
            ) {
                setFragmentResult("finish_webview", Bundle().apply { putString("url", url) })
                onBackPressed()
            }

            override fun onGenericDialogButtonTwoClicked(
                buttonAction: String?,
                buttonActionURL: String?
            ) {
                onBackPressed()
            }
        }
        GenericDialog.newInstance(context?.let { GenericDialogUtils.getThirdPartyGenericDialog(it) })
            .show(parentFragmentManager, GenericDialog.TAG)
        // Reports a VisibleScreenModel for url-redirection through the base class while the dialog
        // is shown.
        updateVisibleScreenArgument(VisibleScreenModel("url-redirection","url-redirection","general"))
    }

    companion object{
        /**
         * Synchronized because loadUrl adds to it from IO coroutines while other threads read it;
         * hosts match by exact name only, with no subdomain matching.
         */
        private val trustedOrigins: MutableSet<String> = Collections.synchronizedSet(mutableSetOf(
            "lannotix.com",
            "www.lannotix.com",
            "stgairasia.com",
            "www.stgairasia.com",
            "utilities.stgairasiabig.com",
            "utilities.airasiabig.com"

        ))
        /**
         * Returns the same mutable set, not a copy, so additions made through it are seen by every
         * instance.
         */
        val trustedSet: MutableSet<String>
            get() = trustedOrigins

        /** The app's own pages, and https pages of the hosts that loadUrl found trusted ([trustedSet]). */
        @JvmStatic
        fun isAppOrTrustedPage(url: String?): Boolean = isAppPage(url) ||
            Uri.parse(url ?: "").let { it.scheme == "https" && trustedSet.contains(it.host ?: "") }
    }
}
