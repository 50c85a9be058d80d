/*
 * Supplies the core web view module with app behaviour: check-in analytics labels, signed urls,
 * downloads, feature flags, settings lists and link routing. setOnSpanClick, openForResult and
 * open share one rule. When the main activity's NavController is at mainFragment, they push the
 * web view fragment inside the nav graph. Otherwise, or when no controller is reachable, they
 * start WebViewActivity. Deep links and check-in redirects use a new DeepLinkRouter on each call,
 * and the bridge holds no state.
 */
package com.lannotix.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.tryRun
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.settings.client.SettingsClientManager
import com.lannotix.sso.util.SSOHelper
import com.lannotix.ui.main.MainFragmentDirections
import com.lannotix.ui.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import timber.log.Timber

class GlobalApplicationHelperSetupWebViewBridge1: CoreWebViewFragment.WebViewModulesBridge {

    /**
     * The check-in category and screen name are fixed strings returned by getters.
     */
    override val checkInConfirmationCategory: String
        get() = "check-in|confirmation"

    override val checkInConfirmationScreenName: String
        get() = "checked-in guests"

    /** The query that signs a page of the app's web in: the session (externalAuth), the nearby location and the platform. */
    override fun appendExternalAuth(url: String?): String? =
        tryRun<String?> { runBlocking { SSOHelper.constructSSOAuth(url) } }

    override fun downloadFileWithUrl(activity: Activity, url: String, fileName: String) {
        // The file name is passed for three of the helper's arguments.
        AppUtils.downloadFilewithUrl(activity, url, fileName, fileName, fileName)
    }

    override fun isSSOV3FlagEnabled(): Boolean = CoreManager.isFlagEnabled("enable_sso_client_v3")

    override fun setOnSpanClick(context: Context?, url: String, clickableValue: String) {
        // A null context does nothing. The clicked span's text becomes the page title.
        context?.let { ctx ->
            ctx.mainActivity()?.navController?.let { navCtrl ->
                val dest = navCtrl.currentDestination
                // The MainFragmentDirections action is only used when the current destination is
                // mainFragment, since it is defined from there.
                if (dest != null && dest.id == R.id.mainFragment) {
                    ctx.mainActivity()?.navController?.navigate(
                        MainFragmentDirections.actionMainFragmentToWebViewFragment(
                            url, clickableValue
                        )
                    )
                } else {
                    WebViewActivity.open(ctx, url, clickableValue)
                }
            } ?: run {
                // Reached when the context yields no main activity or that activity has no
                // NavController.
                WebViewActivity.open(ctx, url, clickableValue)
            }
        }
    }

    override fun redirectToCheckInMainScreen(
        context: Context,
        fallbackNavController: NavController?,
    ) {
        try {
            // Any Exception from the check-in redirect is caught and logged with Timber, so the
            // caller continues. The fallback controller is passed on unchanged.
            DeepLinkRouter().redirectToCheckIn(context, fallbackNavController = fallbackNavController)
        } catch (e: java.lang.Exception) {
            Timber.e(e, "redirectToCheckInMainScreen::")
        }
    }

    override fun handleDeeplink(
        context: Context,
        url: String,
        title: String?,
        sourceScreen: String?
    ) {
        val deepLinkRouter = DeepLinkRouter()
        // The title and source screen may be null and are passed to the router as they are.
        deepLinkRouter.route(context, url, title, sourceScreen)
    }

    /**
     * Not part of the bridge interface. Passes an empty fourth argument where the SSO bridge
     * passes a source.
     */
    fun openAskBo(context: Context, cipherText: String, intentName: String) {
        AppUtils.openAVAChat(
            context,
            cipherText,
            intentName,
            ""
        )
    }

    override fun openForResult(
        fragment: Fragment,
        launcher: ActivityResultLauncher<Intent>,
        url: String,
        title: String,
        isPWABooking: Boolean?
    ) {
        // Only the WebViewActivity path uses the launcher, so a result is delivered only when the
        // page opens as an activity. A null isPWABooking becomes false for the fragment argument
        // but reaches the activity unchanged.
        fragment.mainActivity()?.navController?.let { navCtrl ->
            val dest = navCtrl.currentDestination
            if (dest != null && dest.id == R.id.mainFragment) {
                fragment.mainActivity()?.navController?.navigate(
                    MainFragmentDirections.actionMainFragmentToWebViewFragment(
                        extraUrl = url,
                        extraTitle = title,
                        extraIsPwaBooking = isPWABooking ?: false
                    )
                )
            } else {
                WebViewActivity.openForResult(fragment, launcher, url, title, isPWABooking)
            }
        } ?: run {
            WebViewActivity.openForResult(fragment, launcher, url, title, isPWABooking)
        }
    }

    override fun open(
        context: Context,
        url: String,
        title: String,
        isPWABooking: Boolean?,
        isSaveLastVisitedUrl: Boolean,
        formData: String?,
        viewOnly: Boolean
    ) {
        // formData reaches only WebViewActivity, and viewOnly reaches only the fragment. Each path
        // therefore drops one of the two.
        context.mainActivity()?.navController?.let { navCtrl ->
            val dest = navCtrl.currentDestination
            if (dest != null && dest.id == R.id.mainFragment) {
                context.mainActivity()?.navController?.navigate(
                    MainFragmentDirections.actionMainFragmentToWebViewFragment(
                        extraUrl = url,
                        extraTitle = title,
                        extraIsPwaBooking = isPWABooking ?: false,
                        isSaveLastVisitedUrl = isSaveLastVisitedUrl,
                        viewOnly = viewOnly
                    )
                )
            } else {
                WebViewActivity.open(context, url, title, isPWABooking, isSaveLastVisitedUrl, formData)
            }
        } ?: run {
            WebViewActivity.open(context, url, title, isPWABooking, isSaveLastVisitedUrl, formData)
        }
    }

    override fun isNaluriEnabled(): Boolean {
        // Reads the "android_naluri_enabled" flag each time it is called.
        return CoreManager.isFlagEnabled("android_naluri_enabled")
    }

    override fun getSkipNetworkCallList(flag: String): List<String> {
        // Here the flag names a settings entry whose string list is returned. The
        // SettingsClientManager is fetched from Koin on each call.
        val settingsManager: SettingsClientManager = get(SettingsClientManager::class.java)
        return settingsManager.getStringList(flag)
    }
}
