/*
 * Runs the sign-up landing screen, which offers email sign-up plus Facebook or Google sign-up,
 * terms links and an image pager. Every sign-up button first passes a terms-checkbox gate; each
 * social button then shows a loading dialog and asks ssoClientManager for a client before starting
 * its provider's flow. Facebook results come back through FacebookSdkCallback into
 * handleFacebookResult, which fetches the email with a Graph request. Google results come back
 * through signupLauncher, which first requests a client API key and then, through
 * SignUpRemoteResponseListener, calls handleSignInResult. Both paths end in socialLoginSuccess,
 * which hides the loading dialog, saves the email and opens the sign-up details page.
 */
package com.lannotix.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.actions.SignUpClickListener
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.setClickableString
import com.lannotix.core.utils.setOnTapListener
import com.lannotix.core.utils.show
import com.lannotix.core.utils.tryRun
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentSignupBinding
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.account.delete.dialogs.CancelDeletionFragmentDialog
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpModelRequest
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.remote.session.SessionRepository
import com.lannotix.sso.remote.session.SessionTokenManager
import com.lannotix.ui.menu.views.SignUpLandingAdapter
import com.lannotix.util.AppUtils
import com.lannotix.util.LogHelper
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import org.koin.android.ext.android.inject
import timber.log.Timber

@SuppressLint("RestrictedApi")
class SignUpFragment : BaseFragment<FragmentSignupBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_signup

    /**
     * Toolbar handed to BaseFragment; it is null whenever binding is null.
     */
    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    /**
     * Assigned in onViewCreated; as a lateinit property, reading it before then throws.
     */
    lateinit var signUpLandingAdapter: SignUpLandingAdapter

    /**
     * Built in onCreate from the host activity, so it stays null if there was no activity then;
     * every use in this class goes through a null-safe call.
     */
    var googleSignInClient: GoogleSignInClient? = null

    // Holder the google login data
    var googleSignInAccount: GoogleSignInAccount? = null

    /**
     * Created in onCreate and passed to LoginManager.registerCallback in startFacebookSignIn, so
     * that FacebookSdkCallback receives the login outcome.
     */
    var callbackManager: CallbackManager? = null

    /**
     * startDestinationSignUp decides whether the close menu is shown and whether the toolbar's
     * navigation icon is removed.
     */
    val args: SignUpFragmentArgs by navArgs()

    var visibleView: String = "others"

    val ssoClientManager by inject<SsoClientManager>()

    val analytics by inject<AnalyticsWrapper>()

    val sessionTokenManager by inject<SessionTokenManager>()

    /**
     * Scoped to the activity, so this is the same instance that other fragments of that activity
     * get.
     */
    val ssoViewModel: SSOViewModel by activityViewModels()

    val sessionRepository by inject<SessionRepository>()

    /**
     * Resolved on first use from the preference helper that BaseFragment provides;
     * saveSignupDetails writes the sign-up model into it.
     */
    private val sharedPreferences by lazy { iPreferenceHelper.sharedPreference }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both sign-in clients are created once per fragment instance, before any view exists, so
        // the buttons wired up in onViewCreated can use them.
        callbackManager = CallbackManager.Factory.create()
        // Requesting the ID token with the web client ID makes idToken available on the signed-in
        // account, which handleSignInResult sends to getGoogleAuthToken; requesting email puts the
        // address on the account.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = activity?.let { GoogleSignIn.getClient(it, gso) }
        // The close menu appears only when this screen is the start destination; onViewCreated
        // also removes the navigation icon in that case, which leaves close as the way out.
        setHasOptionsMenu(args.startDestinationSignUp)
    }

    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel("signup-home", "ACCOUNT", "general")

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_close, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Close goes through the activity's back handling rather than popping the navigation
            // stack directly.
            R.id.close -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackSingUpView()
        // Another screen can post a "finish_login" result with a true flag to make this screen go
        // back too; a false or missing flag (getBoolean gives false) is ignored.
        setFragmentResultListener("finish_login") { _, bundle ->
            if (bundle.getBoolean("finish_login")) {
                onBackPressed()
            }
        }
        // A missing argument and an empty one both fall back to "others".
        visibleView =
            arguments?.getString("ARG_VISIBLE_VIEW")?.takeIf { it.isNotEmpty() }
                ?: "others"

        if (args.startDestinationSignUp) {
            binding?.toolbar?.navigationIcon = null
        }

        // Without Play Services, Google sign-in is hidden and a separate terms checkbox must be
        // ticked before any sign-up; with them, the plain terms text is shown instead.
        if (!AppUtils.checkPlayServices()) {
            binding?.let {
                // Any change to the checkbox resets its tint to the neutral colour, which undoes
                // the red error tint set by showHuaweiTncErrorIfNeeded.
                it.huaweiCheckSignupTnC.setOnCheckedChangeListener { _, _ ->
                    binding?.let {
                        it.huaweiCheckSignupTnC.setButtonTintList(
                            ColorStateList.valueOf(
                                getColorCompat(R.color.color_A7A6A5)
                            )
                        )
                    }
                }
                // The link URLs are chosen by the stored language, or its default when none is
                // set.
                it.huaweiCheckTextSignupTnC.setClickableString(
                    getRemoteString(R.string.sso_signup_text_huawei_terms_of_use),
                    R.color.color_8D1414
                ) { showWebViewActivity(ConstantHolder.getTermsOfUseUrl(iPreferenceHelper.languageOrDefault), getString(R.string.sso_menu_text_terms_of_use)) }

                it.huaweiCheckTextSignupTnC.setClickableString(
                    getRemoteString(R.string.sso_signup_text_huawei_privacy_policy),
                    R.color.color_8D1414
                ) { showWebViewActivity(ConstantHolder.getPrivacyPolicyUrl(iPreferenceHelper.languageOrDefault), getString(R.string.sso_menu_text_privacy_policy)) }

                it.huaweiSignupTNC.show()
                binding?.tvTncSignUp?.hide()
            }
        } else {
            binding?.let {
                it.huaweiSignupTNC.hide()
                binding?.tvTncSignUp?.show()
            }
        }

        // The three remote image URLs feed the landing pager in this order.
        val imageUrls = arrayListOf(
            getRemoteString(R.string.sso_signup_text_onboarding_landing_image1),
            getRemoteString(R.string.sso_signup_text_onboarding_landing_image2),
            getRemoteString(R.string.sso_signup_text_onboarding_landing_image3)
        )
        signUpLandingAdapter = context?.let { SignUpLandingAdapter(it, imageUrls, false) }!!

        binding?.viewPager?.adapter = signUpLandingAdapter

        // The indicator draws the current page with a brown view and every other page with a grey
        // view, both built by these delegates.
        binding?.indicator?.setHighlighterViewDelegate { context ->
            View(context.context).apply { setBackgroundColor(context.context.getColorCompat(R.color.kuala_brown)) }
        }
        binding?.indicator?.setUnselectedViewDelegate { context ->
            View(context.context).apply { setBackgroundColor(context.context.getColorCompat(R.color.color_DADADA)) }
        }

        // Scroll progress from the pager is forwarded so that the indicator moves between pages as
        // the user swipes.
        binding?.viewPager?.setOnIndicatorProgress { selectingPosition, progress ->
            binding?.indicator?.onPageScrolled(selectingPosition, progress)
        }

        // The indicator count is read from the pager only after the adapter has been set on it.
        binding?.viewPager?.let {
            binding?.indicator?.updateIndicatorCounts(it.indicatorCount)
        }

        binding?.apply {
            tvTncSignUp.text = getRemoteString(R.string.sso_signup_text_tnc_plain)
            // The terms text carries three links (terms of use, privacy policy, terms and
            // conditions), each opening its language-specific URL in the web view screen.
            tvTncSignUp.setClickableString(
                getRemoteString(R.string.sso_signup_text_drawer_terms),
                R.color.color_8D1414
            ) { showWebViewActivity(ConstantHolder.getTermsOfUseUrl(iPreferenceHelper.languageOrDefault), getString(R.string.sso_menu_text_terms_of_use)) }

            tvTncSignUp.setClickableString(
                getRemoteString(R.string.sso_signup_text_privacy_policy),
                R.color.color_8D1414
            ) { showWebViewActivity(ConstantHolder.getPrivacyPolicyUrl(iPreferenceHelper.languageOrDefault), getString(R.string.sso_menu_text_privacy_policy)) }

            tvTncSignUp.setClickableString(
                getRemoteString(R.string.sso_signup_text_terms_conditions),
                R.color.color_8D1414
            ) { showWebViewActivity(ConstantHolder.getTermsAndConditionsUrl(iPreferenceHelper.languageOrDefault), getString(R.string.sso_menu_text_terms_and_conditions)) }

            textAlternativeSignupOptions.text =
                getRemoteString(R.string.sso_signup_text_alternative_signup_options)
            textFacebook.text = getRemoteString(R.string.sso_signup_text_facebook)
            textGoogle.text = getRemoteString(R.string.sso_signup_text_google)
            buttonContinue.text = getRemoteString(R.string.sso_signup_text_sign_up)
            // Email sign-up must pass the terms gate as well; when the gate blocks, the click only
            // shows the error and does not navigate.
            buttonContinue.setOnClickListener {
                if (showHuaweiTncErrorIfNeeded()) return@setOnClickListener
                analytics.trackSignupEmailClick()
                findNavController().navigate(
                    SignUpFragmentDirections.actionSignUpFragmentFragmentToSignupDetailFragment()
                )
            }
            // Social sign-in starts only when the terms gate lets it through.
            imageButtonFacebook.setOnTapListener {
                if (!showHuaweiTncErrorIfNeeded()) {
                    tryRun {
                        startFacebookSignIn()
                    }
                }
            }
            imageButtonGoogle.setOnTapListener {
                if (!showHuaweiTncErrorIfNeeded()) {
                    tryRun {
                        startGoogleSignIn()
                    }
                }
            }
            tvLoginInstead.text = getRemoteString(R.string.sso_signup_text_log_in_instead)
            // Going back returns to the screen that opened sign-up; any exception thrown by this
            // is logged rather than rethrown.
            tvLoginInstead.setOnClickListener {
                try {
                    onBackPressed()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            handleFacebookLoginVisibility()
            // Google is offered only when the remote flag sso_google_button (default true) is on
            // and Play Services are present.
            if ((CoreManager.getBoolean("sso_google_button", true)) && AppUtils.checkPlayServices()) {
                binding?.imageButtonGoogle?.show()
                binding?.textGoogle?.show()
            } else {
                binding?.imageButtonGoogle?.hide()
                binding?.textGoogle?.hide()
            }


            // The alternative-options heading is hidden only when both the Facebook flag and the
            // Google flag are off; if Google is hidden only because Play Services are missing, the
            // heading stays visible.
            if (!CoreManager.isFlagEnabled("facebook_login_enabled_version", 30L) && !CoreManager.getBoolean("sso_google_button", true)) {
                textAlternativeSignupOptions.hide()
            }

            val language = getRemoteString(
                R.string.sso_signup_text_change_language
            )
            val helpText = getRemoteString(
                R.string.sso_signup_text_get_help
            )

            binding?.apply {

                // SignUpClickListener takes a code: 0 is used for both language views and 1 for
                // both help views.
                val changeLanguageClickListener = SignUpClickListener(this@SignUpFragment, 0)

                tvChangeLanguage.text = language
                tvGetHelp.text = helpText

                ivChangeLanguage.setOnClickListener(changeLanguageClickListener)
                tvChangeLanguage.setOnClickListener(changeLanguageClickListener)

                val getHelpClickListener = SignUpClickListener(this@SignUpFragment, 1)

                ivGetHelp.setOnClickListener(getHelpClickListener)
                tvGetHelp.setOnClickListener(getHelpClickListener)

            }
        }
    }

    // Returns true when the Huawei terms checkbox has not been accepted and the error was shown
    fun showHuaweiTncErrorIfNeeded(): Boolean {
        // With Play Services present the gate never blocks. Without them, an unticked box shows
        // the error icon and message, tints the box red and scrolls the page to the bottom.
        binding?.let {
            if (!AppUtils.checkPlayServices() && !it.huaweiCheckSignupTnC.isChecked) {
                it.huaweiSignupTNCErrorIcon.show()
                it.huaweiSignupTNCErrorMessage.show()
                it.huaweiCheckSignupTnC.setButtonTintList(
                    ColorStateList.valueOf(
                        getColorCompat(R.color.color_8D1414)
                    )
                )
                // post delays the scroll until the views just shown have been laid out, so
                // fullScroll reaches the new bottom.
                it.scrollView.post { it.scrollView.fullScroll(View.FOCUS_DOWN) }
                return true
            }
            it.huaweiCheckSignupTnC.isChecked = false
            // When the gate passes, any earlier error icon and message are hidden.
            it.huaweiSignupTNCErrorIcon.hide()
            it.huaweiSignupTNCErrorMessage.hide()
        }
        // A null binding also returns false here, so the calling action goes ahead.
        return false
    }

    /**
     * Shows the Facebook button and its label together when facebook_login_enabled_version passes
     * isFlagEnabled with 30L, and hides both otherwise; it does nothing when there is no context
     * or no view binding.
     */
    fun handleFacebookLoginVisibility() {
        if (context != null && binding != null) {
            val isFacebookEnabled: Boolean = CoreManager.isFlagEnabled(
                "facebook_login_enabled_version",
                30L
            )
            binding?.textFacebook?.let {
                binding?.imageButtonFacebook?.let { fb ->
                    if (isFacebookEnabled) {
                        fb.show()
                        it.show()
                    } else {
                        fb.hide()
                        it.hide()
                    }
                }
            }
        }
    }

    /**
     * Called from SignUpRemoteResponseListener once the client API key request succeeds, with the
     * task read from the Google result intent.
     */
    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        LogHelper.debug("HandleSignInResult: ${completedTask.isSuccessful}")

        // A failed task only hides the loading dialog that startGoogleSignIn showed; no error
        // message is displayed.
        when (completedTask.isSuccessful) {
            true -> {
                showLoadingDialog()
                // result is read only after isSuccessful is true, because Task.getResult throws on
                // a failed task.
                googleSignInAccount = completedTask.result

                val googleUserName = googleSignInAccount?.displayName
                val googleUserEmail = googleSignInAccount?.email
                val googleUserID = googleSignInAccount?.id
                val googleUserToken = googleSignInAccount?.idToken
                Timber.d("Name: $googleUserName")
                Timber.d("Email: $googleUserEmail")
                Timber.d("Id: $googleUserID")
                Timber.d("Id Token: $googleUserToken")

                // The observer is tied to the view lifecycle and registered before
                // getGoogleAuthToken runs. A null value is skipped; a non-null value becomes the
                // result passed to socialLoginSuccess, together with the Google email.
                ssoViewModel.googleLoginLiveData.observe(viewLifecycleOwner, {
                    it?.apply {
                        socialLoginSuccess(this, googleUserEmail, SocialPlatform.GOOGLE)
                    }
                })
                ssoViewModel.getGoogleAuthToken(googleUserToken)
            }
            false -> hideLoadingDialog()
        }
    }

    /**
     * Stores the email and state as a SignUpModelRequest in shared preferences for the later
     * sign-up steps; socialLoginSuccess always passes a null state.
     */
    fun saveSignupDetails(email: String?, state: String?) {
        val signUpModel = SignUpModelRequest()
        signUpModel.apply {
            this.email = email
            this.state = state
        }
        AppUtils.saveSignupModel(sharedPreferences, signUpModel)
    }

    /**
     * Offers to cancel a pending account deletion. On yes, the sign-in whose platform name matches
     * the type returned by the dialog starts again; any other type does nothing.
     */
    fun showCancelAccountDeletionDialog(socialPlatform: SocialPlatform, date: Long?) {
        tryRun { analytics.trackPopUpView(AnalyticsConstants.SIGN_IN_ACCOUNT_DEACTIVATION_POPUP) }
        val cancelDeletionDialog =
            CancelDeletionFragmentDialog.create(socialPlatform.platformName, date)
        cancelDeletionDialog.setListener(object :
            CancelDeletionFragmentDialog.CancelDeletionFragmentListener {
            override fun onYesClicked(type: String) {
                if (type == SocialPlatform.FACEBOOK.platformName) {
                    startFacebookSignIn()
                } else if (type == SocialPlatform.GOOGLE.platformName) {
                    startGoogleSignIn()
                }
            }
        })
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        cancelDeletionDialog.show(childFragmentManager, "PasswordAuthFragment")
    }

    /**
     * Called by FacebookSdkCallback with the token from a successful login. A Graph "me" request
     * fetches the profile. If the response object is null, the email is empty. If the object has
     * no email key, getString throws, which leads to the Facebook error dialog.
     */
    internal fun handleFacebookResult(accessToken: AccessToken) {
        showLoadingDialog()
        val request = GraphRequest.newMeRequest(
            accessToken
        ) { `object`, response ->
            try {
                analytics.trackSignupFacebookSuccess()
                val email: String = `object`?.getString("email") ?: ""
                // The Facebook access token string is passed on as the result.
                socialLoginSuccess(accessToken.token, email, SocialPlatform.FACEBOOK)
            } catch (e: Exception) {
                analytics.errorFromFB(accessToken, e)
                hideLoadingDialog()
                showErrorMessage(getString(R.string.sso_signup_dialog_error_fb))
            }
        }
        // The fields are attached before executeAsync, because the request is sent with whatever
        // parameters it holds at that moment.
        val parameters = Bundle()
        parameters.putString("fields", "first_name,last_name,email")
        request.parameters = parameters
        request.executeAsync()
    }

    fun startFacebookSignIn() {
        analytics.trackSignupFacebookClick()
        showLoadingDialog()
        // The WebView cookie store is cleared before the Facebook login starts.
        CookieManager.getInstance().removeAllCookies(null)
        // The login starts only after a client is obtained; both failure branches hide the loading
        // dialog.
        ssoClientManager.getClient()
            .onSuccess {
                tryRun {
                    // Every attempt registers a new FacebookSdkCallback bound to this fragment on
                    // the same callbackManager, then starts the read-permission login for email.
                    LoginManager.getInstance().registerCallback(callbackManager, FacebookSdkCallback(this))
                    LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
                }
            }
            .onFailure {
                tryRun {
                    Timber.d("Facebook access: ${it.message}")
                    hideLoadingDialog()
                }
            }
            .onFailureUI {
                tryRun {
                    Timber.d("Facebook access: error (ui)")
                    hideLoadingDialog()
                }
            }
    }

    fun startGoogleSignIn() {
        analytics.trackSignupGoogleClick()
        showLoadingDialog()
        ssoClientManager.getClient()
            .onSuccess { tryRun {
                // Signing out first means Google asks for an account each time instead of reusing
                // the last one; the sign-in intent is launched only after sign-out completes.
                googleSignInClient?.signOut()?.addOnCompleteListener {
                    signupLauncher.launch(
                        googleSignInClient?.signInIntent
                    )
                }
            }}
            .onFailure {
                // A failure shows a toast that includes the failure message and hides the loading
                // dialog.
                tryRun {
                    Toast.makeText(requireContext(), "Google Access failure (${it.message})", Toast.LENGTH_LONG).show()
                    hideLoadingDialog()
                }
            }
            .onFailureUI {
                tryRun {
                    Toast.makeText(requireContext(), "Google Access error (ui)", Toast.LENGTH_LONG).show()
                    hideLoadingDialog()
                }
            }
    }

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, which the Activity Result API requires. Whatever the result code, a client API
     * key is requested first; the Google result is read only in
     * SignUpRemoteResponseListener.onSuccess.
     */
    private val signupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

            sessionRepository.getClientAPIKey(SignUpRemoteResponseListener(result, this), sessionTokenManager)

        }


    /**
     * Shows an error dialog and reports analytics. A null or empty message is replaced by the
     * remote unknown-host text; so is a message containing "unknownhostexception" in any letter
     * case, for example "java.net.UnknownHostException: host".
     */
    fun showErrorMessage(em: String?, functionality: String? = null, key: String? = null, errorMessageEnglish: String? = null) {
        var errorMessage = em

        if (errorMessage.isNullOrEmpty()) {
            tryRun {
                analytics.errorOnUnknownReason(em, functionality)
            }

            errorMessage = getRemoteString(R.string.sso_signup_dialog_unknown_host)
        }

        if (errorMessage.lowercase().contains("unknownhostexception")) {
            tryRun {
                analytics.errorOnUnknownReason(em, functionality)
            }
            errorMessage = getRemoteString(R.string.sso_signup_dialog_unknown_host)
        }

        // The dialog is shown only while the fragment is added to an activity and not detached.
        activity?.takeIf { isAdded && !isDetached }?.let {
            val okData = it.getRemoteString(
                R.string.sso_signup_button_ok
            )

            val dialog =
                AlertDialog.Builder(it, R.style.AlertDialogTheme).setMessage(
                    errorMessage
                ).setCancelable(true).setPositiveButton(okData) { dialog, _ ->
                    dialog.dismiss()
                }.create()
            dialog.show()
            analytics.trackPopUpError(errorMessage)
        }

        // The event name is "sign_in_error_" plus key, so a null key gives "sign_in_error_null";
        // it is tracked only when isSet holds and the shown message does not contain the
        // unknown-host marker.
        if (errorMessage.isSet() && !errorMessage.lowercase().contains("unknownhostexception"))
            tryRun { checkAnalyticsSent("sign_in_error_$key", errorMessageEnglish, errorMessage, em, functionality) }

    }

    /**
     * Opens the given URL in the web view screen, titled with title.
     */
    fun showWebViewActivity(url: String, title: String) {
        findNavController().navigate(SignUpFragmentDirections.actionSignUpFragmentFragmentToWebViewFragment(url, title))
    }

    /**
     * A social account was signed in to: its email is kept for the later sign-up steps, which go on at the sign-up
     * details page for that platform.
     */
    fun socialLoginSuccess(result: Any?, email: String?, socialPlatform: SocialPlatform) {
        hideLoadingDialog()
        saveSignupDetails(email, null)
        // The email and platform are passed as navigation arguments, in addition to the email
        // being saved to preferences.
        findNavController().navigate(
            SignUpFragmentDirections.actionSignUpFragmentFragmentToSignupDetailFragment(email = email, socialPlatform = socialPlatform)
        )
    }

    /**
     * The event label is the first non-null of errorMessageEnglish, errorMessage and em; for
     * example, a null English text with a shown "No network" gives "No network".
     */
    fun checkAnalyticsSent(event: String, errorMessageEnglish: String?, errorMessage: String?, em: String?, functionality: String?) {
        analytics.trackEvent("Sign Up", event, functionality, errorMessageEnglish ?: errorMessage ?: em)
    }
}
