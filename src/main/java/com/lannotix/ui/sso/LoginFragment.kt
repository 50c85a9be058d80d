/*
 * Runs the sign-in screen. On view creation it may send the user straight on to sign-up, OTP
 * request, OTP verification or rate-limit screens, chosen by the navigation arguments. Otherwise
 * it fills the form with remote strings and wires up field validation, the password visibility
 * toggle, and the passkey, Facebook and Google buttons. Email and password input must pass
 * validateEmail and validatePassword before SSOViewModel.getLoginFromSSO is called. Facebook
 * results go through handleFacebookResult, and Google results through startForResultLauncher, into
 * the same view model. The LiveData observers in onViewCreated then call updateIntent on SUCCESS
 * and hide the loading dialog on any other status.
 */
package com.lannotix.ui.sso

import com.lannotix.core.holder.ConstantHolder
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dispatch8.LoginClickListener

import com.lannotix.account.AccountViewModelV2
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.closeKeyboard
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.safeNavigate
import com.lannotix.core.utils.setClickableString
import com.lannotix.core.utils.setOnTapListener
import com.lannotix.core.utils.show
import com.lannotix.core.utils.tryRun
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentNewLoginBinding
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.models.icon
import com.lannotix.phoenix.widgets.DialogView
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.account.delete.dialogs.CancelDeletionFragmentDialog
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.otp.request.RequestOtpBindingAdapter
import com.lannotix.sso.solleBex.SolleBexViewModel
import com.lannotix.sso.userInfo.UserInfoViewModel
import com.lannotix.util.AppUtils
import com.lannotix.util.DialogUtils
import com.lannotix.util.GlobalApplicationHelper
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textfield.TextInputEditText

import io.reactivex.disposables.CompositeDisposable

import java.net.UnknownHostException
import java.util.Locale

import org.koin.android.ext.android.inject

import com.lannotix.core.R as CoreR

class LoginFragment : BaseFragment<FragmentNewLoginBinding>() {

    /**
     * These arguments decide in onCreateView whether this fragment shows its own form at all or
     * forwards to another destination.
     */
    val navArgs: LoginFragmentArgs by navArgs()
    /**
     * Created in onViewCreated and disposed in onDestroyView. It is null until the first view has
     * been created, which is why the dispose call uses a safe call.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Created in onCreate, before any view exists. The Facebook button registers its callback on
     * this manager, so it is always initialised by the time a tap can happen.
     */
    lateinit var callbackManager: CallbackManager
    /**
     * Stays null if onCreate runs without an attached activity. In that case the Google button
     * launches no sign-in intent.
     */
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * Set by displaySSOPreferredLanguageDialog as soon as it asks for the language dialog, not
     * when the user answers it.
     */
    var preferredLanguageDialogShown = false
    private val ssoClientManager: SsoClientManager by inject()
    val solleBexViewModel: SolleBexViewModel by inject()
    val ssoViewModel: SSOViewModel by activityViewModels()
    val userInfoViewModel: UserInfoViewModel by activityViewModels()
    /**
     * Overwritten in onViewCreated from the ARG_VISIBLE_VIEW argument. A missing or empty argument
     * keeps the value "others".
     */
    var visibleViewName: String = "others"
    override var customStyleId: Int? = CoreR.style.MaterialTheme
    @JvmField var saveLoginEnabled: Boolean = true
    val accountViewModelV2: AccountViewModelV2 by activityViewModels()
    /**
     * Compose state read by HandleOSDialog. Changing it recomposes the content of composeView, so
     * the dialog appears or disappears without any other call.
     */
    val showOsDialog = mutableStateOf(false)
    // Its JVM getter is renamed: getAnalyticsWrapper() below is the name the dispatchers call.
    @get:JvmName("analyticsWrapperInstance")
    val analyticsWrapper: AnalyticsWrapper by inject()

    // Receives the Google sign-in result
    val startForResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            // task.result throws on a failed GMS task, so isSuccessful is checked first. A failed
            // or cancelled sign-in, or an account with no ID token, ends up with a null idToken.
            val idToken = if (task.isSuccessful) task.result?.idToken else null
            if (idToken != null) {
                // The ID token is exchanged by the view model. The loading dialog shown when the
                // Google button was tapped is not hidden on this branch.
                ssoViewModel.getGoogleAuthToken(idToken)
            } else {
                // Covers cancellation, failure and a missing token by dismissing the loading
                // dialog that the Google button opened.
                hideLoadingDialog()
            }
        }

    /**
     * Layout resource that BaseFragment inflates into binding when super.onCreateView runs.
     */
    override val layoutId: Int get() {
        return R.layout.fragment_new_login
    }

    /**
     * Returns null whenever binding is null, for example before inflation or when onCreateView
     * returned early.
     */
    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    /**
     * Fixed screen descriptor that does not depend on visibleViewName or the navigation arguments.
     */
    override val visibleViewArgument: VisibleScreenModel get() {
        return VisibleScreenModel("login", "ACCOUNT", "general")
    }

    // Requests the Facebook profile fields for the signed-in token
    fun handleFacebookResult(token: AccessToken) {
        // The loading dialog stays up through the asynchronous Graph request and the view model
        // login call that its callback starts.
        showLoadingDialog()
        // Runs when the me request finishes. It forwards the raw token string, the shared
        // preferences, the activation flag (false when that LiveData has no value) and the OTP
        // setting to getLoginViaFacebook.
        val request = GraphRequest.newMeRequest(token) { jsonObject, _ ->
            ssoViewModel.getLoginViaFacebook(
                token.token,
                iPreferenceHelper.sharedPreference,
                ssoViewModel.activateAccountLiveData.value ?: false,
                iPreferenceHelper.isEnabledOtpFromSsoPublic
            )
        }
        val parameters = Bundle()
        // Restricts the Graph response to the three listed profile fields.
        parameters.putString("fields", "first_name,last_name,email")
        request.parameters = parameters
        // executeAsync returns at once, and the lambda above runs later on the response. So this
        // method ends before any login call has been made.
        request.executeAsync()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so that the manager exists before onViewCreated wires the Facebook
        // button that registers on it.
        callbackManager = CallbackManager.Factory.create()

        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // activity may be null at this point. The let then yields null and leaves
        // googleSignInClient unset.
        googleSignInClient = activity?.let { GoogleSignIn.getClient(it, gso) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before any early return, so the splash flag is marked finished even when this
        // fragment forwards elsewhere.
        GlobalApplicationHelper.splashIsFinished = true
        // When sign-up is requested, the fragment navigates there and returns null so no login
        // view is inflated. With a null view, Android never calls onViewCreated, so none of the
        // form setup, observers or listeners run.
        if (navArgs.startDestinationSignUp) {
            findNavController().navigate(
                LoginFragmentDirections.actionStartDestinationSignUpFragment()
            )
            return null
        }

        // OTP routing works like this. A phone number with any purpose other than USERNAME_CHANGE
        // goes to request OTP. A phone number with USERNAME_CHANGE goes to verify with fromLogin
        // true. No phone number goes to verify with fromAccountDelete true. For example, purpose
        // USERNAME_CHANGE plus a phone number takes the second branch.
        if (navArgs.otpModel != null) {
            if (navArgs.otpModel?.mobilePhone != null && navArgs.otpModel?.purpose != Purpose.USERNAME_CHANGE.purpose) {
                findNavController().safeNavigate(
                    LoginFragmentDirections.actionStartDestinationRequestOtp(
                        navArgs.otpModel,
                        navArgs.socialPlatform,
                        startForResult = navArgs.startForResult
                    )
                )
            } else if (navArgs.otpModel?.mobilePhone != null && navArgs.otpModel?.purpose == Purpose.USERNAME_CHANGE.purpose) {
                findNavController().safeNavigate(
                    LoginFragmentDirections.actionStartDestinationVerifyOtp(
                        navArgs.socialPlatform,
                        navArgs.otpModel,
                        startForResult = navArgs.startForResult,
                        fromLogin = true
                    )
                )
            } else {
                findNavController().safeNavigate(
                    LoginFragmentDirections.actionStartDestinationVerifyOtp(
                        navArgs.socialPlatform,
                        navArgs.otpModel,
                        startForResult = navArgs.startForResult,
                        fromAccountDelete = true
                    )
                )
            }
            // Returning null skips inflation, as in the sign-up case, so this fragment stays
            // viewless under the OTP destination.
            return null
        }
        // Unlike the branches above, this navigation does not return, so super.onCreateView still
        // inflates the login view. A value of 0 or below skips the rate-limit screen entirely.
        if (navArgs.otpRateLimit > 0)
            findNavController().navigate(
                LoginFragmentDirections.actionStartDestinationToOtpRateLimitFragment(
                    navArgs.otpRateLimit
                )
            )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Disposes this view's container before the base class tears the view down. onViewCreated
        // creates a fresh one for the next view.
        disposables?.dispose()
        // Dismisses the soft keyboard while the view still exists, so it does not stay open over
        // the next screen.
        closeKeyboard()
        super.onDestroyView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only when handleIntent returns false does the stored login model refill the username and
        // password fields. A null binding or a null loginModel leaves the fields unchanged.
        if (!ssoViewModel.handleIntent(intent)) {
            binding?.let { newLoginViewBinding ->
                ssoViewModel.loginModel?.let { data ->
                    newLoginViewBinding.loginUsername.setText(data.userName)
                    newLoginViewBinding.loginPassword.setText(data.password)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // takeIf drops an empty string, so an argument of "" falls back to "others" just like a
        // missing argument.
        visibleViewName =
            arguments?.getString("ARG_VISIBLE_VIEW")?.takeIf { it.isNotEmpty() } ?: "others"
        analyticsWrapper.trackLoginView()
        // Both finish_login and account_deactivated pop back to and including loginFragment, which
        // removes the login screen from the back stack.
        setFragmentResultListener("finish_login") { _, _ ->
            findNavController().popBackStack(R.id.loginFragment, true)
        }
        // A missing account_delete_verification key reads as false, so any other verification
        // result completes login through updateIntent(true). This only happens while an activity
        // is attached.
        setFragmentResultListener("verification_response") { _, bundle ->
            val fromDeletedAccount: Boolean =
                bundle.getBoolean("account_delete_verification")
            activity?.let {
                if (!fromDeletedAccount)
                    updateIntent(true)
            }
        }
        setFragmentResultListener("account_deactivated") { _, _ ->
            findNavController().popBackStack(R.id.loginFragment, true)
        }
        // A new container for each view lifecycle. The one from the previous view was already
        // disposed in onDestroyView.
        disposables = CompositeDisposable()
        // Called with the launching intent, which may be null. Intents arriving later reach the
        // view model through onNewIntent.
        ssoViewModel.handleIntent(activity?.intent)
        binding?.let { loginViewBinding ->
            val textLayoutEmail = loginViewBinding.textInputLayout
            // Resets both input layouts to a non-error state before their hints and the remaining
            // texts are assigned.
            RequestOtpBindingAdapter.setTextInputLayoutError(textLayoutEmail, false, "")
            val textLayoutPassword = loginViewBinding.textInputLayout1
            RequestOtpBindingAdapter.setTextInputLayoutError(textLayoutPassword, false, "")
            // Every visible label on this screen is set through getRemoteString rather than by
            // reading the string resources directly.
            val welcomeBackRemote = getRemoteString(R.string.sso_login_text_welcome_back)
            loginViewBinding.textSignUpTitle.text = welcomeBackRemote

            loginViewBinding.textSignUpDescription.text =
                getRemoteString(R.string.sso_login_text_welcome_back_description)
            loginViewBinding.loginSignUp.text = getRemoteString(R.string.sso_login_text_signup)
            loginViewBinding.loginSignUp.setOnClickListener(LoginClickListener(this, 9))

            textLayoutEmail.hint = getRemoteString(R.string.sso_login_text_email)
            textLayoutPassword.hint = getRemoteString(R.string.sso_login_text_password)

            loginViewBinding.loginLogin.text = getRemoteString(R.string.sso_login_text_log_in)

            loginViewBinding.textFacebook.text =
                getRemoteString(R.string.sso_login_text_facebook)

            loginViewBinding.textGoogle.text = getRemoteString(R.string.sso_login_text_google)

            loginViewBinding.tvChangeLanguage.text =
                getRemoteString(R.string.sso_login_text_change_language)

            loginViewBinding.tvGetHelp.text = getRemoteString(R.string.sso_login_text_get_help)

            loginViewBinding.textAlternativeSignupOptions.text = getRemoteString(R.string.sso_login_text_or)

            loginViewBinding.huaweiCheckTextLoginTnc.text =
                getRemoteString(R.string.sso_login_text_huawei_term_n_condition)

            loginViewBinding.huaweiLoginTncErrorMessage.text =
                getRemoteString(R.string.sso_login_text_huawei_term_n_condition_error_message)
            // With passkeys enabled, the Compose button shows the loading dialog and calls
            // loginByPasskey, and the result arrives through passkeyLoginLiveData below. With
            // passkeys disabled, the whole passkey layout is hidden.
            if (GlobalApplicationHelper.isPasskeyEnabled()) {
                loginViewBinding.loginWithPasskey.setContent {
                    ButtonView(
                        text = UiText.StringResource(R.string.sso_login_text_login_with_passkey).asString(this.context),
                        style = ButtonView.Styles.SECONDARY,
                        icon = icon.main.communication.vpn_key,
                        onClick = {
                            showLoadingDialog()
                            ssoViewModel.loginByPasskey(ssoViewModel.activateAccountLiveData.value ?: false)
                        })
                    // This sits inside the composable content, so the view event is tracked each
                    // time that content composes, not once per screen.
                    analyticsWrapper.trackPasskeyView()
                }
            } else {
                loginViewBinding.loginWithPasskeyLayout.hide()
            }
            // The close button is hidden, but its listener still routes a click to the activity's
            // back action.
            loginViewBinding.btnClose.hide()
            loginViewBinding.btnClose.setOnClickListener {
                activity?.onBackPressed()
            }
            // Prefills both fields from the view model's login model when one exists. Otherwise
            // they start empty.
            val model = ssoViewModel.loginModel
            val editTextEmail = loginViewBinding.loginUsername
            val editTextPassword = loginViewBinding.loginPassword
            if (model != null) {
                editTextEmail.setText(model.userName)
                editTextPassword.setText(model.password)
            }
            editTextEmail.tag = "loginUsernameTag"
            // Turning off view state saving stops Android from restoring the typed text after
            // recreation. The loginModel prefill above is then the only way these fields get
            // refilled.
            editTextEmail.isSaveEnabled = false
            // Validation runs when focus leaves the field and again on every edit. So the error
            // message or the tick icon updates while the user types.
            editTextEmail.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus)
                    validateEmail((v as TextInputEditText).text.toString())
            }
            editTextEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit runs validateEmail again. That means clearing the field logs the
                    // empty-email analytics event once for each edit that leaves it empty.
                    s.toString().let { validateEmail(it) }
                }
            })

            // Same saved-state rule as the email field, so a recreated view does not bring back a
            // typed password.
            editTextPassword.isSaveEnabled = false
            editTextPassword.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus)
                    validatePassword((v as TextInputEditText).text.toString())
            }
            editTextPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same as the email watcher: each edit that leaves the password empty logs
                    // trackLoginPasswordEmptyField.
                    s.toString().let { validatePassword(it) }
                }
            })

            loginViewBinding.loginForgotPassword.let { forgotPasswordButton ->
                forgotPasswordButton.text = getRemoteString(
                    R.string.sso_login_text_forgot_password
                )
                // Logs the tap, then opens the forgot-password address from
                // GlobalApplicationHelper through launchWebViewCustomTab, using a bare intent that
                // carries only data.
                forgotPasswordButton.setOnClickListener {
                    analyticsWrapper.trackLoginForgotPassword()
                    val intent = Intent()
                    intent.data =
                        Uri.parse(GlobalApplicationHelper.getForgotPasswordUrl())
                    launchWebViewCustomTab(intent)
                }
            }

            // All login submissions go through submitLogin, which sends nothing unless both fields
            // pass validation.
            loginViewBinding.loginLogin.setOnTapListener { submitLogin() }

            loginViewBinding.tvChangeLanguage.text =
                getRemoteString(R.string.sso_login_text_change_language)

            // The icon and the text share this one listener, so both open the change-language
            // destination.
            val changeLanguageListener = View.OnClickListener {
                findNavController().safeNavigate(
                    LoginFragmentDirections.actionStartDestinationChangeLanguage()
                )
            }
            loginViewBinding.ivChangeLanguage.setOnClickListener(changeLanguageListener)
            loginViewBinding.tvChangeLanguage.setOnClickListener(changeLanguageListener)

            // Shared by the help icon, the help text and containerLoginHelp, so every help entry
            // point is tracked the same way before navigating.
            val getHelpListener = View.OnClickListener {
                analyticsWrapper.trackLoginHelp()
                findNavController().navigate(
                    LoginFragmentDirections.actionStartDestinationHelpFragment()
                )
            }
            loginViewBinding.ivGetHelp.setOnClickListener(getHelpListener)
            loginViewBinding.tvGetHelp.setOnClickListener(getHelpListener)

            // Chooses the social login layout and button visibility from the passkey flag, remote
            // flags and Play services.
            handleSocialLoginVisibility()

            // The "or" label is hidden only when the Facebook flag and the Google config value are
            // both off. If either one is on, the label stays.
            if (!CoreManager.isFlagEnabled("facebook_login_enabled_version", 30L)
                && !CoreManager.getBoolean("sso_google_button", true)
            ) {
                loginViewBinding.textAlternativeSignupOptions.hide()
            }

            // Without passkeys, the alternative-options label and its two dividers are hidden
            // along with the passkey layout.
            if (!GlobalApplicationHelper.isPasskeyEnabled()) {
                loginViewBinding.textAlternativeOptions.hide()
                loginViewBinding.leftDivider1.hide()
                loginViewBinding.rightDivider1.hide()
            }

            // Shows the visibility toggle only while a password is entered
            editTextPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // This is the third watcher on the password field. It runs after the validation
                // watcher because watchers are called in the order they were added.
                override fun afterTextChanged(s: Editable?) {
                    val content = s?.toString()
                    val styleForEditText =
                        loginViewBinding.loginPassword.typeface ?: Typeface.DEFAULT_BOLD
                    // The visibility icon shows only while the field has text. Clearing the field
                    // hides the icon but leaves the current masking state unchanged.
                    if (content?.isNotEmpty() == true)
                        loginViewBinding.visiblePassword.show()
                    else
                        loginViewBinding.visiblePassword.hide()
                    // A password containing the typographic apostrophe ’ has its masking removed.
                    // Both branches reapply the field's typeface, falling back to bold when the
                    // field has none.
                    if (content?.contains("’") == true) {
                        loginViewBinding.loginPassword.transformationMethod = null
                        loginViewBinding.loginPassword.setTypeface(styleForEditText)
                    } else
                        loginViewBinding.loginPassword.setTypeface(styleForEditText)
                }
            })
            // The typeface is captured once here and reapplied after every toggle, so switching
            // masking does not change the font.
            val typeface = editTextPassword.typeface
            val ivShowPassword = loginViewBinding.visiblePassword
            ivShowPassword.setOnClickListener {
                val passwordField = loginViewBinding.loginPassword
                // A null transformation means plain text. Each tap swaps between masked and plain,
                // and isSelected is true exactly while the text is shown plain, which drives the
                // icon state.
                if (passwordField.transformationMethod == null) {
                    passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
                    ivShowPassword.isSelected = false
                } else {
                    passwordField.transformationMethod = null
                    ivShowPassword.isSelected = true
                }
                passwordField.typeface = typeface
                // Moves the cursor to the end after the transformation changes. An empty or null
                // text gives position 0.
                passwordField.setSelection(passwordField.text?.length ?: 0)
            }
            // If the model says hidePassword is false, a simulated tap makes the field start
            // unmasked. A null model or a true value keeps it masked.
            if (ssoViewModel.loginModel?.hidePassword == false) {
                ivShowPassword.callOnClick()
            }

            // Only flips saveLoginEnabled. The value is read on the next submitLogin call.
            loginViewBinding.saveLoginLayout.setOnClickListener {
                saveLoginEnabled = !saveLoginEnabled
            }
            // Password login and passkey login both finish through updateIntent(true) on SUCCESS.
            // Any other status only hides the loading dialog.
            ssoViewModel.ssoLoginLiveData.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> updateIntent(true)
                    else -> hideLoadingDialog()
                }
            }
            ssoViewModel.passkeyLoginLiveData.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> updateIntent(true)
                    else -> hideLoadingDialog()
                }
            }
            // The activation, reset-password, locked-account and travel-info observers ignore the
            // value. They only dismiss the loading dialog.
            ssoViewModel.activationLiveData.observe(viewLifecycleOwner) { _ ->
                hideLoadingDialog()
            }
            ssoViewModel.resetPasswordLiveData.observe(viewLifecycleOwner) { _ ->
                hideLoadingDialog()
            }
            ssoViewModel.accountStatusLockedLiveData.observe(viewLifecycleOwner) { _ ->
                hideLoadingDialog()
            }
            solleBexViewModel.immutableTravelInfoLiveData.observe(viewLifecycleOwner) { _ ->
                hideLoadingDialog()
            }
            // Builds the terms text with two clickable spans. Each span opens the terms or privacy
            // address for the current language in a custom tab.
            loginViewBinding.textLoginTNC.let { textViewLoginTermConditionSub ->
                textViewLoginTermConditionSub.text =
                    getRemoteString(R.string.sso_login_text_term_n_condition)
                val loginTermConditionLinkText1 =
                    getRemoteString(R.string.sso_login_text_terms_of_use)
                textViewLoginTermConditionSub.setClickableString(
                    loginTermConditionLinkText1,
                    R.color.color_8D1414,
                    onClick = {
                        launchWebViewCustomTab(Intent().setData(Uri.parse(ConstantHolder.getTermsOfUseUrl(iPreferenceHelper.languageOrDefault))))
                    }
                )
                val loginTermConditionLinkText2 =
                    getRemoteString(R.string.sso_login_text_privacy_policy)
                textViewLoginTermConditionSub.setClickableString(
                    loginTermConditionLinkText2,
                    R.color.color_8D1414,
                    onClick = {
                        launchWebViewCustomTab(Intent().setData(Uri.parse(ConstantHolder.getPrivacyPolicyUrl(iPreferenceHelper.languageOrDefault))))
                    }
                )
            }
            // Forwards container taps to the shared help listener, passing the help icon as the
            // source view.
            loginViewBinding.containerLoginHelp.setOnClickListener {
                getHelpListener.onClick(loginViewBinding.ivGetHelp)
            }

            loginViewBinding.textUnableToLogin.setOnClickListener { }

            // Each tap registers the callback again and then starts login with the email and
            // public_profile permissions. Success goes to handleFacebookResult, errors go to
            // showErrorMessage, and cancellation does nothing.
            loginViewBinding.btnFacebook.setOnTapListener {
                LoginManager.getInstance()
                    .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                        override fun onSuccess(result: LoginResult) {
                            handleFacebookResult(result.accessToken)
                        }

                        override fun onCancel() {
                        }

                        override fun onError(error: FacebookException) {
                            showErrorMessage(error.message)
                        }
                    })
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, callbackManager, listOf("email", "public_profile"))
            }
            // The second pair of social buttons, used by the passkey layout, forwards to the
            // primary buttons with a programmatic click.
            loginViewBinding.buttonFacebook.setOnTapListener {
                binding?.btnFacebook?.performClick()
            }
            loginViewBinding.btnGoogle.setOnTapListener {
                // The loading dialog is shown before the sign-in intent is launched. The launcher
                // callback hides it when no token comes back.
                showLoadingDialog()
                googleSignInClient?.let { startForResultLauncher.launch(it.signInIntent) }
            }
            loginViewBinding.buttonGoogle.setOnTapListener {
                binding?.btnGoogle?.performClick()
            }
        }

        // Devices without Google Play services show the Huawei terms instead
        if (AppUtils.checkPlayServices().not()) {
            // Checking the box clears the error views that validateHuaweiTerms showed. Unchecking
            // it does not bring them back.
            binding?.let { binding: FragmentNewLoginBinding ->
                binding.huaweiCheckLoginTnc.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        binding.huaweiLoginTncErrorIcon.hide()
                        binding.huaweiLoginTncErrorMessage.hide()
                    }
                }
                binding.huaweiCheckTextLoginTnc.setClickableString(
                    getRemoteString(R.string.sso_login_text_huawei_terms_of_use),
                    R.color.color_8D1414,
                    onClick = {
                        launchWebViewCustomTab(Intent().setData(Uri.parse(ConstantHolder.getTermsOfUseUrl(iPreferenceHelper.languageOrDefault))))
                    }
                )
                binding.huaweiCheckTextLoginTnc.setClickableString(
                    getRemoteString(R.string.sso_login_text_huawei_privacy_policy),
                    R.color.color_8D1414,
                    onClick = {
                        launchWebViewCustomTab(Intent().setData(Uri.parse(ConstantHolder.getPrivacyPolicyUrl(iPreferenceHelper.languageOrDefault))))
                    }
                )
                // Without Play services, the alternative terms block replaces the standard one.
                // The else branch below does the reverse swap.
                binding.huaweiLoginTnc.show()
                binding.textLoginTNC.hide()
            }
        } else {
            binding?.let { binding: FragmentNewLoginBinding ->
                binding.huaweiLoginTnc.hide()
                binding.textLoginTNC.show()
            }
        }
        // composeView hosts the OS dialog, which stays empty while showOsDialog is false.
        binding?.composeView?.setContent {
            HandleOSDialog()
        }
    }

    /**
     * Renders DialogView only while showOsDialog is true. The continue button sets the state to
     * false, which removes the dialog on the next recomposition. Dismiss requests do nothing here.
     */
    @Composable
    fun HandleOSDialog() {

        if (showOsDialog.value) {
            DialogView(
                Modifier,
                primaryText = stringResource(R.string.os_update_required_title),
                secondaryText = stringResource(R.string.os_update_require_message),

                secondaryButton = ButtonView.ButtonModel(text = stringResource(R.string.go_to_website), modifier = Modifier.width(280.dp), style = ButtonView.Styles.PRIMARY, onClick = {
                    showOsDialog.value = true
                }),

                primaryButton = ButtonView.ButtonModel(text = stringResource(R.string.continue_with_app), modifier = Modifier.width(280.dp), style = ButtonView.Styles.SECONDARY, onClick = {
                    showOsDialog.value = false
                }),
                onDismissRequest = {}
            )
        }

    }

    // Validates the email field and shows the matching error on its layout
    fun validateEmail(email: String): Boolean {
        // Both values are assigned exactly once in each branch below, so they can be declared
        // without an initial value.
        val errorMessage: String
        val isError: Boolean
        if (!email.isSet()) {
            errorMessage = getRemoteString(R.string.sso_login_text_email_empty)
            analyticsWrapper.trackLoginEmailEmptyField()
            isError = true
        } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding?.textInputLayout?.setEndIconDrawable(R.drawable.ic_tick_dark_green)
            errorMessage = ""
            isError = false
        } else {
            errorMessage = getRemoteString(R.string.sso_login_text_invalid_email)
            isError = true
        }
        binding?.let {
            RequestOtpBindingAdapter.setTextInputLayoutError(it.textInputLayout, isError, errorMessage)
        }
        // Returns true when the email is valid. submitLogin uses this to decide whether to send
        // the request.
        return !isError
    }

    // Validates the password field and shows the matching error on its layout
    fun validatePassword(password: String): Boolean {
        val errorMessage: String
        val isError: Boolean
        // Only isSet is checked, so any password that passes it is accepted whatever its length or
        // content.
        if (!password.isSet()) {
            errorMessage = getRemoteString(R.string.sso_login_text_password_empty)
            analyticsWrapper.trackLoginPasswordEmptyField()
            isError = true
        } else {
            errorMessage = ""
            isError = false
        }
        binding?.let {
            RequestOtpBindingAdapter.setTextInputLayoutError(it.textInputLayout1, isError, errorMessage)
        }
        return !isError
    }

    internal fun submitLogin() {
        binding?.let { binding ->
            binding.loginUsername.apply {
                // Clears errors set on the edit texts themselves. The input layout errors are
                // handled by the validators called below.
                error = null
            }
            binding.loginPassword.apply {
                error = null
            }
            // Both values are trimmed, so surrounding spaces neither fail the email pattern nor
            // get sent with the credentials.
            val email =
                binding.loginUsername.text?.trim().toString()
            val password =
                binding.loginPassword.text?.trim().toString()

            // && short-circuits. With an invalid email, validatePassword is never called, so the
            // password layout's error is not refreshed on that tap.
            if (validateEmail(email) && validatePassword(password)) {
                // The credentials and the save preference go to the view model before the request
                // is sent.
                ssoViewModel.updateLoginModel(email, password, saveLoginEnabled)
                closeKeyboard()
                showLoadingDialog()
                // The SSO request is sent only while an activity is attached. Its result arrives
                // through ssoLoginLiveData.
                activity?.let {
                    val enabledOtpFromSsoPublic = iPreferenceHelper.isEnabledOtpFromSsoPublic
                    ssoViewModel.getLoginFromSSO(
                        iPreferenceHelper.sharedPreference,
                        email,
                        password,
                        ssoViewModel.activateAccountLiveData.value ?: false,
                        enabledOtpFromSsoPublic
                    )
                }
            }
        }
    }

    // Returns true when the Huawei terms still have to be accepted
    fun validateHuaweiTerms(): Boolean {
        // A true result means login should be blocked: Play services are missing and the terms box
        // is unchecked. Every other case, including a null binding, hides the error views where
        // there is a binding and returns false.
        binding?.let { binding: FragmentNewLoginBinding ->
            if (AppUtils.checkPlayServices().not() && binding.huaweiCheckLoginTnc.isChecked.not()) {
                binding.huaweiLoginTncErrorIcon.show()
                binding.huaweiLoginTncErrorMessage.show()
                binding.huaweiCheckLoginTnc.setButtonTintList(
                    ColorStateList.valueOf(
                        getColorCompat(R.color.color_8D1414)
                    )
                )
                // post runs the scroll after layout, so the bottom edge of the terms block
                // includes the error views that were just shown.
                binding.scrollView.post {
                    binding.scrollView.scrollTo(0, binding.huaweiLoginTnc.bottom)
                }
                return true
            } else {
                binding.huaweiLoginTncErrorIcon.hide()
                binding.huaweiLoginTncErrorMessage.hide()
            }
        }
        return false
    }

    fun handleSocialLoginVisibility() {
        // Returns early when the fragment is not attached to a context.
        if (context == null) return
        binding?.let { newLoginViewBinding ->
            if (GlobalApplicationHelper.isPasskeyEnabled()) {
                newLoginViewBinding.containerSocialLogin.hide()
            } else {
                newLoginViewBinding.containerSocialLogin1.hide()
            }
            // All four Facebook views follow the single CoreManager flag together.
            if (CoreManager.isFlagEnabled("facebook_login_enabled_version", 30L)) {
                newLoginViewBinding.btnFacebook.show()
                newLoginViewBinding.textFacebook.show()
                newLoginViewBinding.buttonFacebook.show()
                newLoginViewBinding.txtFacebook.show()
            } else {
                newLoginViewBinding.btnFacebook.hide()
                newLoginViewBinding.textFacebook.hide()
                newLoginViewBinding.buttonFacebook.hide()
                newLoginViewBinding.txtFacebook.hide()
            }
            // Google views need both the config value, which defaults to true, and available Play
            // services.
            if (CoreManager.getBoolean("sso_google_button", true) && AppUtils.checkPlayServices()) {
                newLoginViewBinding.btnGoogle.show()
                newLoginViewBinding.textGoogle.show()
                newLoginViewBinding.buttonGoogle.show()
                newLoginViewBinding.txtGoogle.show()
            } else {
                newLoginViewBinding.btnGoogle.hide()
                newLoginViewBinding.textGoogle.hide()
                newLoginViewBinding.buttonGoogle.hide()
                newLoginViewBinding.txtGoogle.hide()
            }
        }
    }

    /**
     * Shows an error dialog and reports the error to analytics. The optional parameters are passed
     * through to the analytics calls only.
     */
    fun showErrorMessage(
        errorMsg: String?,
        functionality: String? = null,
        key: String? = null,
        englishMessage: String? = null,
        cause: Throwable? = null
    ) {
        // A null or empty errorMsg is replaced by the unknown-host text and tracked as an SSO
        // error.
        var message: String = if (!errorMsg.isNullOrEmpty()) {
            errorMsg
        } else {
            tryRun { analyticsWrapper.trackSsoError(functionality, errorMsg) }
            getRemoteString(R.string.sso_login_text_unknown_host)
        }
        // Connection problems are shown with a friendly message
        if (message.lowercase(Locale.ROOT).contains("unknownhostexception") || cause is UnknownHostException) {
            tryRun { analyticsWrapper.trackSsoError(functionality, errorMsg) }
            message = getRemoteString(R.string.sso_login_text_unknown_host)
        }
        val fragmentActivity = activity
        // The dialog is built only while the fragment is added and attached. The API error
        // tracking below runs either way.
        if (fragmentActivity != null && isAdded && !isDetached) {
            val okText = fragmentActivity.getRemoteString(R.string.sso_login_button_ok)
            val dialog = AlertDialog.Builder(fragmentActivity, R.style.AlertDialogTheme).apply {
                setMessage(message)
                setCancelable(true)
                setPositiveButton(okText) { dialogInterface, _ ->
                    dialogInterface.cancel()
                }
            }.create()
            dialog.show()
            analyticsWrapper.trackPopUpError(message)
        }
        // Skips API error tracking when the final message mentions unknown host. For example,
        // errorMsg "Invalid password" is shown in the dialog and also reported through
        // trackAPIError.
        if (message.isSet() && !message.lowercase(Locale.getDefault()).contains("unknownhostexception")) {
            tryRun {
                analyticsWrapper.trackAPIError(key, englishMessage, errorMsg, functionality)
            }
        }
    }

    fun updateIntent(isPreferredLanguageDialogShown: Boolean) {
        val intent = activity?.intent
        // Marks the activity result as OK and passes the current intent back, for callers that
        // started this activity for a result.
        activity?.setResult(Activity.RESULT_OK, intent)
        val mIntent =
            Intent(activity?.applicationContext, MainActivity2::class.java)
        // NEW_TASK together with CLEAR_TASK starts MainActivity2 in a cleared task, so nothing
        // from the back stack stays below it.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The search extra is copied only when isSet accepts it.
        val flightSearchFilter = intent?.extras?.getString("searchFLightObj")
        if (flightSearchFilter.isSet())
            mIntent.putExtra("searchFLightObj", flightSearchFilter)
        // Applies only when the launching intent has extras. A stored link from preferences takes
        // priority and is cleared once used, so it applies only once. Otherwise the login_redirect
        // extra becomes the data.
        activity?.intent?.extras?.let {
            iPreferenceHelper.appsFlyerLink?.let {
                mIntent.data = Uri.parse(it)
                iPreferenceHelper.appsFlyerLink = null
            } ?: run { mIntent.data = Uri.parse(it.getString("login_redirect", "")) }
        }
        // Posted before any navigation, so a listener learns of success whichever path follows.
        setFragmentResult("login_successfully", Bundle())
        //Navigate to home page.
        if (!navArgs.startForResult && activity?.intent?.hasExtra("startForResult") != true) {
            if (isPreferredLanguageDialogShown) {
                if (navArgs.fromSplash) {
                    if (GlobalApplicationHelper.onboardingEnabled) {
                        findNavController().navigate(
                            NavGraphDirections.actionGlobalSsoToOnboardingFragment()
                        )
                    } else {
                        context?.let { ProfileInfoFragment.ssoBridge?.navigateToMainFragment(it) }
                    }
                } else {
                    startActivity(mIntent)
                }
            }
        } else
            onBackPressed()
    }

    internal fun loginWithSsoClient() {
        // Clears all WebView cookies before getting the client, so the login starts with no stored
        // session cookies.
        showLoadingDialog()
        CookieManager.getInstance().removeAllCookies(null)
        // On success, login is sent with null credentials. On failure, the stored login is cleared
        // and the fallback runs. The UI callbacks hide the loading dialog in both cases.
        ssoClientManager.getClient().onSuccess {
            ssoViewModel.getLoginFromSSO(
                iPreferenceHelper.sharedPreference,
                null,
                null,
                ssoViewModel.activateAccountLiveData.value ?: false,
                iPreferenceHelper.isEnabledOtpFromSsoPublic
            )
        }.onSuccessUI {
            hideLoadingDialog()
        }.onFailure {
            ssoViewModel.clearLoginFromShared()
            // The fallback has no failure retry of its own, so at most two client attempts are
            // made.
            loginWithSsoClientFallback()
        }.onFailureUI {
            hideLoadingDialog()
        }
    }

    fun loginWithSsoClientFallback() {
        showLoadingDialog()
        // Same flow as loginWithSsoClient, except that a failure only clears the stored login and
        // hides the dialog.
        ssoClientManager.getClient().onSuccess {
            ssoViewModel.getLoginFromSSO(
                iPreferenceHelper.sharedPreference,
                null,
                null,
                ssoViewModel.activateAccountLiveData.value ?: false,
                iPreferenceHelper.isEnabledOtpFromSsoPublic
            )
        }.onSuccessUI {
            hideLoadingDialog()
        }.onFailure {
            ssoViewModel.clearLoginFromShared()
        }.onFailureUI {
            hideLoadingDialog()
        }
    }

    /**
     * Gives the JVM-renamed property a conventional getter name for callers that use it.
     */
    fun getAnalyticsWrapper(): AnalyticsWrapper = analyticsWrapper

    fun displaySSOPreferredLanguageDialog(obtainedLanguageKey: String) {
        // Does nothing in native UI test mode, or when the offered key already matches the current
        // language.
        if (iPreferenceHelper.isNativeUITestMode) return
        if (obtainedLanguageKey == iPreferenceHelper.languageOrDefault) return
        // Looks up the display name for the key. If no match is found, the subtitle gets an empty
        // string through orEmpty.
        val language =
            CoreUtils.getCultureCodeList().find { it.key == obtainedLanguageKey }?.language

        DialogUtils.showConfirmationDialog(
            activity,
            getRemoteString(R.string.sso_login_dialog_preferred_language_title),
            getRemoteString(R.string.sso_login_dialog_preferred_language_subtitle, language.orEmpty()),
            {
                // Confirming saves the language, starts MainActivity2 and finishes the current
                // activity, so the UI reloads in the new language.
                iPreferenceHelper.language = obtainedLanguageKey
                startActivity(Intent(context, MainActivity2::class.java))
                activity?.finish()
            },
            getRemoteString(R.string.sso_login_dialog_yes),
            getRemoteString(R.string.sso_login_dialog_no),
            false
        )
        preferredLanguageDialogShown = true
    }

    fun showCancelAccountDeletionDialog(
        ssoPlatform: SocialPlatform,
        timestamp: Long?
    ) {
        // Logs the restore error under the platform name, then shows the cancel-deletion dialog in
        // the child fragment manager with CancelDeletionListener set. The timestamp may be null.
        tryRun {
            analyticsWrapper.trackRestoreError(ssoPlatform.platformName)
        }
        val fragment =
            CancelDeletionFragmentDialog.create(
                ssoPlatform.platformName,
                timestamp
            )
        fragment.setListener(CancelDeletionListener(this))
        fragment.show(childFragmentManager, "PasswordAuthFragment")
    }

    companion object

}
