/*
 * Hosts the single sign-on flow as a themed fragment. It builds a Compose navigation graph whose
 * start page depends on the fragment arguments, and it gives the pages callbacks for Google and
 * Facebook sign-in, language changes, login success and navigation. Google and Facebook sign-in
 * are callback APIs, so each click replaces a CompletableDeferred field and suspends on it until
 * the activity-result or Facebook callback completes it. After a login succeeds, the user is
 * stored and identified on the IO dispatcher, and then the shared ssoBridge routes to onboarding
 * or the main screen. Bridge calls use safe calls, so every step that needs it is skipped while
 * ssoBridge is null.
 */
package com.lannotix.sso

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.lannotix.analytics.MoengageManager
import com.lannotix.core.CoreManager
import com.lannotix.core.model.SettingsModel
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.ui.preview.PhoenixThemeView
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.account.viewmodel.ProfileInfoViewModel
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.User
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.ui.pages.VerifyOtpScreen
import com.lannotix.sso.ui.ssoPages
import com.lannotix.sso.otp.TermsConditionsUtil
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.remember
import com.lannotix.sso.ui.withOtpRequest
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.UserInfoViewModel
import com.lannotix.sso.util.provideCallback
import com.lannotix.sso.util.provideSsoStrings
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import io.quateza.kmp.core.Log.logError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * This class responsible for creating Sso
 */
public class SSOFragment : ThemedFragment() {
    /**
     * Runs on every composition, so the bridge notification and the Google and Facebook client
     * setup below repeat on recomposition. The view model, nav controller and snackbar state are
     * kept across recompositions because they are created through viewModel and remember.
     */
    @Composable
    override fun ThemedContent(theme: Theme) {
        ProfileInfoFragment.ssoBridge?.splashFinished()
        // The factory lambda runs only when the owner has no SsoViewModel yet, so ssoClientManager
        // is injected on first use and reused after that.
        val activityViewModel = viewModel<SsoViewModel> {
            SsoViewModel(ssoClientManager)
        }

        // Assigns the lateinit field that getFacebookToken reads. The Facebook lambda is only
        // reachable from the composed UI, so by the time it runs this assignment has already
        // happened.
        callbackManager = CallbackManager.Factory.create();
        // The ID token is requested for the web client id supplied by the bridge, or for an empty
        // id when there is no bridge.
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(ProfileInfoFragment.ssoBridge?.getGoogleDefaultWebClientId(context)  ?: "")
                .requestEmail().build()
        val activity = activity
        // Stays null while the fragment has no activity. In that case onGoogleClicked launches no
        // sign-in intent.
        googleSignInClient = if (activity != null) GoogleSignIn.getClient(
            activity,
            googleSignInOptions
        ) else null
        val otpModel = arguments?.getParcelable<OtpModel>("otpModel")
        val forceLogout = arguments?.getBoolean("forceLogout")
        // With an OtpModel argument, the flow starts at OTP request for phone verification;
        // without one, it starts at login. In the login case forceLogout is a nullable Boolean, so
        // missing arguments give "?forceLogout=null" and a false argument gives
        // "?forceLogout=false". For the dialing code, "44" becomes "+44", while a null or empty
        // value falls back to the stored dialing code, also prefixed with "+". An empty or null
        // phone number falls back the same way.
        val startRoute = if (otpModel != null) {
            SsoPages.RequestOTP.withOtpRequest(
                OTPGenerateRequestBody(
                    email = otpModel.email ?: "",
                    dialingCode = "+${otpModel.dialingCode?.takeIf { it.isNotEmpty() } ?: "${iPreferenceHelper.dialingCode}"}",
                    phoneNumber = otpModel.mobilePhone?.takeIf { it.isNotEmpty() } ?: iPreferenceHelper.phoneNumberWithoutDial,
                    cultureCode = iPreferenceHelper.languageOrDefault,
                    purpose = Purpose.PHONE_VERIFICATION.purpose
                ),
                socialPlatform = SocialPlatform.EMAIL,
                firstName = otpModel.firstName,
                lastName = otpModel.lastName,
                navigatingFrom = if (CoreManager.isFlagEnabled(
                        "enable_phone_number_edit_v6"
                    )
                ) VerifyOtpScreen.VerifyAccountDialog else null
            )
        } else SsoPages.Login.route + "?forceLogout=$forceLogout"
        val navController = rememberNavController()
        val snackbarHostState = remember { SnackbarHostState() }

        // Each provider lambda turns a null second element into an empty string. Facebook gets a
        // lambda only when its versioned flag is enabled, and Google only when the remote flag
        // (default true) is on and Play Services report success; otherwise null is passed.
        // onLoginSuccess always passes isNewUser as false, and both the language change and the
        // language download route to onLanguageChanged.
        CompositionLocalProvider(
            LocalSsoStrings provides provideSsoStrings(context),
            LocalSsoNavigation provides provideCallback(
                onFacebookClicked = if (CoreManager.isFlagEnabled("facebook_login_enabled_version", 1L)) {
                    { getFacebookToken().let { Pair(it.first, it.second.orEmpty()) } }
                } else null,
                onGoogleClicked = if (CoreManager.getBoolean("sso_google_button", true) && checkPlayServices(context?.applicationContext)) {
                    { onGoogleClicked().let { Pair(it.first, it.second.orEmpty()) } }
                } else        null
                ,
                onLoginSuccess = { user: User ->
                    onLoginSuccess(user, false)
                },
                onLanguageChanged = { languageKey: String ->
                    onLanguageChanged(languageKey)
                },
                downloadLanguage = { languageKey: String ->
                    onLanguageChanged(languageKey)
                },
                onEmailOpenedInAppBrowser = { url: String, title: String ->
                    ProfileInfoFragment.ssoBridge?.onEmailOpenedInAppBrowser(context, url, title)
                },
                onGetHelpClicked = {
                    activity?.let { ProfileInfoFragment.ssoBridge?.openAvaChatActivity(it, "", "") }
                },
                onRequestOtpBackClicked = {
                    context?.let { ProfileInfoFragment.ssoBridge?.navigateToMainFragment(it) }
                },
                onBackClicked = {
                    this@SSOFragment.activity?.finish()
                }
            )
        ) {
            PhoenixThemeView {
                NavHost(
                    navController = navController,
                    startDestination = startRoute
                ) {
                    // Both legal URLs and the current language come from the same stored language,
                    // so all three match.
                    ssoPages(
                        navController, snackbarHostState, activityViewModel,
                        currentLanguage = iPreferenceHelper.languageOrDefault,
                        countryCode = iPreferenceHelper.countryCode,
                        privacyPolicyUrl = TermsConditionsUtil.getPrivacyPolicyUrl(iPreferenceHelper.languageOrDefault),
                        termsOfUseUrl = TermsConditionsUtil.getTermOfUseUrl(iPreferenceHelper.languageOrDefault)
                    )
                }
            }
        }
    }

    /**
     * Does nothing if the fragment is detached. The language name is the first culture-code entry
     * whose key matches, or null when no entry matches.
     */
    private fun onLanguageChanged(languageKey: String) {
        val activity = activity ?: return
        lifecycleScope.launch {
            val settingsModel = SettingsModel()
            settingsModel.key = languageKey
            settingsModel.language =
                CoreUtils.getCultureCodeList().firstOrNull { it.key == languageKey }?.language
            ProfileInfoFragment.ssoBridge?.onLanguageChanged(activity, settingsModel)
        }
    }

    /**
     * The four IO steps run one after another, and navigation on Main starts only after all of
     * them finish. When context is null, identification and both navigation branches are skipped,
     * but updateIntent still receives the possibly null activity.
     */
    private fun onLoginSuccess(user: User, isNewUser: Boolean) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                userInfoApiRepository.saveUserInfoToPreferences(user)
                userInfoApiRepository.updateCache(user)
                userInfoApiRepository.setupMemberInfo(user, "true", null)
                context?.let { context ->
                    moengageManager.identifyUser(context, SsoManager.userId)
                }
            }
            withContext(Dispatchers.Main) {
                ProfileInfoFragment.ssoBridge?.updateIntent(activity)
                // New users go to onboarding when it is enabled, everyone else to the main screen
                if (isNewUser && ProfileInfoFragment.ssoBridge?.onboardingEnabled() == true) {
                    context?.let { context ->
                        ProfileInfoFragment.ssoBridge?.navigateToOnboardingFragment(context)
                    }
                } else {
                    context?.let { context ->
                        ProfileInfoFragment.ssoBridge?.navigateToMainFragment(context)
                    }
                }
            }
        }
    }


    /**
     * Each of these two deferred fields is swapped for a new instance at the start of its sign-in
     * call. Callbacks read the field when they fire, so they complete whichever instance is
     * current at that moment.
     */
    internal var googleSignInClient: GoogleSignInClient? = null
    private lateinit var callbackManager: CallbackManager
    internal val ssoClientManager: SsoClientManager by inject()
    internal var googleSignInResult: CompletableDeferred<Pair<String?, String?>> =
        CompletableDeferred()
    internal var facebookTokenResult: CompletableDeferred<Pair<String, String?>> =
        CompletableDeferred()
    private val userInfoApiRepository: UserInfoApiRepository by inject()
    internal val userInfoViewModel: UserInfoViewModel by inject()
    private val profileInfoViewModel: ProfileInfoViewModel by inject()
    private val moengageManager: MoengageManager by inject()
    /**
     * A null context yields a null result, which is not SUCCESS, so the method returns false.
     */
    fun checkPlayServices(context: Context?): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = context?.let { googleAPI.isGooglePlayServicesAvailable(it) }
        return result == ConnectionResult.SUCCESS
    }
    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being constructed, before it is created, which the Activity Result API requires.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                val account: GoogleSignInAccount = task.getResult(
                    ApiException::class.java
                )
                // A missing ID token or email becomes an empty string, so a successful account
                // always yields two non-null strings.
                val pair = Pair(
                    account?.idToken?.toString() ?: "",
                    account?.email ?: ""
                )
                googleSignInResult.complete(pair)
            } catch (e: ApiException) {
                googleSignInResult.complete(Pair("", null))
                logError(e)

            }
        }

    private suspend fun onGoogleClicked(): Pair<String, String?> {
        // The fresh deferred must be in place before the launch, because the launcher callback
        // completes whatever instance this field holds when the result arrives.
        googleSignInResult = CompletableDeferred()
        googleSignInClient?.let {

            signInLauncher.launch(
                it.signInIntent
            )
        }

        val result = googleSignInResult.await()
        // A null token from the deferred maps to an empty string; the email passes through and may
        // be null.
        return Pair(result.first ?: "", result.second)

    }


    /**
     * Any existing access token is logged out first, so every call goes through a new login. The
     * callback is registered after the login request because the result comes back later through
     * the callback manager. Cancel yields an empty token with a null email. An error completes the
     * deferred exceptionally, and the catch below logs it and returns the same empty pair.
     */
    suspend fun getFacebookToken(): Pair<String, String?> {
        facebookTokenResult = CompletableDeferred()

        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }

        LoginManager.getInstance()
            .logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))

        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {

            override fun onSuccess(result: LoginResult) {
                handleFacebookResult(
                    result.accessToken
                )
            }
            override fun onCancel() {
                facebookTokenResult.complete(Pair("", null))
            }
            override fun onError(error: FacebookException) {
                facebookTokenResult.completeExceptionally(error)
            }
        })
        return try {
            facebookTokenResult.await()

        } catch (e: Exception) {
            logError(e)
            Pair("", null)
        }
    }

    // Requests the Facebook profile and completes the pending Facebook result with it
    private fun handleFacebookResult(
        token: AccessToken,
    ): CompletableDeferred<Pair<String, String?>> {
        // executeAndWait blocks the calling thread until the response arrives. optString returns
        // an empty string when the "email" key is absent, and the email is null only when the
        // response object itself is null.
        GraphRequest.newMeRequest(token) { jsonObject, _ ->
            val email= jsonObject?.optString("email")
            facebookTokenResult.complete(Pair(token.token ?: "", email))
        }.executeAndWait()

        // getFacebookToken ignores this return value and awaits the field directly.
        return facebookTokenResult
    }

    companion object {
        const val requestCode = 0
    }
}
