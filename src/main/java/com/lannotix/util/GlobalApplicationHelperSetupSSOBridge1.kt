/*
 * Implements the callbacks that the SSO account and profile screens use to reach app navigation,
 * feedback surveys, AVA chat, deep links and app-wide flags. Navigation goes through the
 * fragment's own NavController or the main activity's NavController. Flag checks read
 * GlobalApplicationHelper state or CoreManager flags. The class keeps no state of its own, and
 * splashFinished writes the shared GlobalApplicationHelper.splashIsFinished flag. Most methods do
 * nothing when given a null fragment, context or activity.
 */
package com.lannotix.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.model.SettingsModel
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.sso.account.view.AccountFragment
import com.lannotix.sso.account.view.AccountFragmentDirections
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.otp.OtpModel
import org.koin.java.KoinJavaComponent.get

/**
 *
 * Setup [AccountFragment.SSOBridge] and [ProfileInfoFragment.SSOBridge] for navigating between app and SSO app
 */
class GlobalApplicationHelperSetupSSOBridge1 : AccountFragment.SSOBridge, ProfileInfoFragment.SSOBridge {
    /**
     * Both OTP routes use the same generated action from the account fragment into the SSO graph
     * and set only one of its arguments. The fragment's NavController must be at a destination
     * that knows this action.
     */
    override fun navigationToOtp(fragment: Fragment, otpModel: OtpModel) {
        AccountFragmentDirections.actionAccountFragmentToNavGraphSso(otpModel = otpModel).run {
            fragment.findNavController().navigate(this)
        }
    }

    override fun navigationToOtpRateLimit(fragment: Fragment, otpRateLimit: Int) {
        // Only the rate-limit count is passed here; otpModel keeps its default.
        AccountFragmentDirections.actionAccountFragmentToNavGraphSso(otpRateLimit = otpRateLimit).run {
            fragment.findNavController().navigate(this)
        }
    }

    override fun openFeedBack(fragment: Fragment?, url: String) {
        // Each missing query parameter becomes an empty string. For example,
        // "...?product=x&screenName=y" gives empty gsheetName, spacesKey and spacesToken. Note
        // that the query key is "gsheetName" with a lower-case s.
        with(Uri.parse(url)) {
            val product = getQueryParameter("product") ?: ""
            val screenName = getQueryParameter("screenName") ?: ""
            val gSheetName = getQueryParameter("gsheetName") ?: ""
            val spacesKey = getQueryParameter("spacesKey") ?: ""
            val spacesToken = getQueryParameter("spacesToken") ?: ""
            // Nothing opens when the fragment is null or mainActivity() yields null.
            fragment?.mainActivity()?.openInAppFeedbackSurvey(
                InAppFeedbackWidget(
                    product = product,
                    spacesToken = spacesToken,
                    gsheetName = gSheetName,
                    spacesKey = spacesKey,
                    screenName = screenName
                )
            )
        }
    }

    /** The SSO screen itself tracks the login, loads the profile and routes on; nothing is left here. */
    override fun onLoginSuccess() {
    }

    override fun onEmailOpenedInAppBrowser(context: Context?, url: String, title: String) {
        // The url goes to a new DeepLinkRouter with this context. A null context does nothing.
        context?.let { DeepLinkRouter().route(it, url) }
    }

    override fun openAvaChatActivity(activity: Activity, cipheredText: String, source: String) {
        // Passes an empty string as the third argument. openAskBo in the web view bridge passes an
        // intent name in that position.
        AppUtils.openAVAChat(activity, cipheredText, "", source)
    }

    override fun splashFinished() {
        // Sets the shared flag on GlobalApplicationHelper, so anything reading splashIsFinished
        // sees it afterwards.
        GlobalApplicationHelper.splashIsFinished = true
    }

    override fun isPasskeyEnabled(): Boolean = GlobalApplicationHelper.isPasskeyEnabled()

    override fun onboardingEnabled(): Boolean = GlobalApplicationHelper.onboardingEnabled

    /** The activity's result is OK once the user has signed in, for a caller waiting on it. */
    override fun updateIntent(activity: Activity?) {
        // Reuses the activity's own intent as the result data. A null activity does nothing.
        activity?.setResult(Activity.RESULT_OK, activity.intent)
    }

    override fun navigateToOnboardingFragment(context: Context) {
        // Uses a global action on the main activity's NavController. If the context gives no main
        // activity or controller, nothing happens.
        context.mainActivity()?.navController?.navigate(NavGraphDirections.actionGlobalSsoToOnboardingFragment())
    }

    override fun getGoogleDefaultWebClientId(context: Context?): String? =
        context?.getString(R.string.default_web_client_id)

    override fun onLanguageChanged(activity: Activity?, settingsModel: SettingsModel) {
        activity ?: return
        // The analytics wrapper and preference helper are fetched from Koin on each call, not held
        // by the bridge.
        GlobalApplicationHelper.changeLanguage(activity, get(AnalyticsWrapper::class.java), get(IPreferenceHelper::class.java), settingsModel)
    }

    /**
     * Not part of either bridge interface. A null url is routed as an empty string, and the title
     * is not passed on.
     */
    fun openWebView(fragment: Fragment?, url: String?, title: String?) {
        fragment?.context?.let {
            DeepLinkRouter().route(it, url ?: "")
        }
    }

    override fun navigateToMainFragment(context: Context) {
        // Like the onboarding route, this uses a global action, so it works from whatever
        // destination the main activity's controller is at.
        context.mainActivity()?.navController?.navigate(
            NavGraphDirections.actionSsoToMainFragment()
        )
    }

    /**
     * Reads the "enable_sso_client_v3" flag each time it is called.
     */
    override fun isSSOV3FlagEnabled(): Boolean = CoreManager.isFlagEnabled("enable_sso_client_v3")

    // This version's account page has no V6 social profile revamp.
    override fun isSocialProfileV6RevampEnabled(): Boolean = false
}
