/*
 * Shows the account-deletion terms page in a web view, then makes the user sign in again with the
 * login type stored in preferences before moving on to the process-deletion screen. A password
 * dialog, the Google sign-in client and the Facebook login manager each start a re-login, and each
 * first sets awaitingLoginResult. The Google activity result and the Facebook profile response are
 * passed to DeleteAccountAuthCallback along with this fragment. The observer on the view model's
 * loginLivedata acts only while that flag is set and clears it, so it handles one login state per
 * attempt. Depending on that state it navigates on, reopens the social-provider chooser, or shows
 * an error snackbar.
 */
package com.lannotix.sso.account.delete.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.extensions.showSnackBar
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.sso.R
import com.lannotix.sso.account.delete.AccountDeletionViewModel
import com.lannotix.sso.account.delete.dialogs.PasswordAuthFragmentDialog
import com.lannotix.sso.account.delete.dialogs.SocialAccountTypeFragmentDialog
import com.lannotix.sso.databinding.FragmentDeleteAccountTncBinding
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
import app.deleteaccount.DeleteAccountAuthCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DeleteAccountTnCFragment : BaseFragment<FragmentDeleteAccountTncBinding>() {
    val analytics: AnalyticsWrapper by inject()
    val viewModel: AccountDeletionViewModel by viewModel()
    private lateinit var callbackManager: CallbackManager
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so an attempt still counts as pending
     * after the fragment is recreated.
     */
    private var awaitingLoginResult = false


    override val layoutId: Int
        get() = R.layout.fragment_delete_account_tnc
    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    /**
     * Registered while the property is initialised, before the fragment is created, because the
     * Activity Result API rejects registration once the fragment has started.
     */
    private val googleSignInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DeleteAccountAuthCallback(this)
    )

    companion object {
        const val defaultCode = 0
        private const val KEY_AWAITING_LOGIN_RESULT = "awaiting_login_result"
    }

    override var customStyleId: Int? = R.style.MaterialTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        awaitingLoginResult = savedInstanceState?.getBoolean(KEY_AWAITING_LOGIN_RESULT) ?: false
        // reLoginUsingFacebook needs this manager both to start the login and to register the
        // callback, so it must exist before the agree button can be pressed.
        callbackManager = CallbackManager.Factory.create()
        val gso = GoogleSignInOptions
            .Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            )
            .requestEmail()
            .build()
        // Stays null if no activity is attached, and then reLoginUsingGoogle launches nothing.
        googleSignInClient = activity?.let { GoogleSignIn.getClient(it, gso) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AWAITING_LOGIN_RESULT, awaitingLoginResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackAccountDeletionTnCView()

        setupWebViewForTermsAndConditions()

        viewModel.loginLivedata.observe(viewLifecycleOwner) {
            // LiveData gives a new observer its latest value, for example after the view is
            // recreated; this guard skips such a value when no attempt started here is pending.
            if (!awaitingLoginResult) return@observe
            awaitingLoginResult = false
            when (it) {
                AccountDeletionViewModel.LoginState.SUCCESS -> {
                    hideLoadingDialog()
                    navigateToProcessDeleteAccountFragment()
                }

                AccountDeletionViewModel.LoginState.SOCIAL_ACCOUNT -> {
                    hideLoadingDialog()
                    // An empty tip opens the chooser with no extra message.
                    showSocialLoginTypePopup("")
                }

                AccountDeletionViewModel.LoginState.WRONG_ACCOUNT_TYPE -> {
                    hideLoadingDialog()
                    // Shows the chooser with the normal-account text as the tip; the tip is empty
                    // if no context is attached.
                    showSocialLoginTypePopup(context?.getString(R.string.delete_account_this_is_normal_account).orEmpty())
                }

                else -> {
                    hideLoadingDialog()
                    // For any other state, the message is the state's string form, or the
                    // normal-account text if that string is empty.
                    binding?.root?.showSnackBar(
                        if (it.toString().isEmpty()) getString(R.string.delete_account_this_is_normal_account) else it.toString(),
                        app.ui.R.color.oneErrorText
                    )
                }
            }
        }
    }

    private fun setupWebViewForTermsAndConditions() {
        binding?.apply {
            val language = iPreferenceHelper.languageOrDefault.lowercase()
            // The language is lowercased and its dashes become slashes before it is formatted into
            // the URL string; for example "en-US" becomes "en/us".
            val tnsUrl = getString(R.string.delete_account_terms_and_conditions, language.replace("-", "/"))
            webView.loadUrl(tnsUrl)
            btnAgree.setOnClickListener { authenticateUser() }
        }
    }

    private fun navigateToProcessDeleteAccountFragment() {
        // The login type is read again at navigation time and passed to the next screen as its
        // argument.
        val loginType = iPreferenceHelper.loginType
        findNavController().navigate(
            DeleteAccountTnCFragmentDirections.actionToProcessDeleteAccountFragment(loginType)
        )
    }

    private fun authenticateUser() {
        // The stored login type picks the re-login path; types other than email, Google and
        // Facebook go straight to the next screen.
        when (iPreferenceHelper.loginType) {
            IPreferenceHelper.TYPE_EMAIL -> {
                showPasswordPopup()
                analytics.trackAccountDeletionPasswordAuthView()
            }
            IPreferenceHelper.TYPE_GOOGLE -> {
                reLoginUsingGoogle()
                analytics.trackAccountDeletionSocialAuthView("google")
            }
            IPreferenceHelper.TYPE_FB -> {
                reLoginUsingFacebook()
                analytics.trackAccountDeletionSocialAuthView("facebook")
            }
            else -> {
                // Other login types navigate directly
                navigateToProcessDeleteAccountFragment()
            }
        }
    }

    private fun showPasswordPopup() {
        awaitingLoginResult = true
        val passwordAuthFragmentDialog = PasswordAuthFragmentDialog()
        passwordAuthFragmentDialog.listener = object : PasswordAuthFragmentDialog.PasswordAuthFragmentListener {
            override fun onContinueClicked(password: String) {
                // The password goes to the view model, and the outcome comes back as a state on
                // loginLivedata.
                viewModel.loginUsingEmail(password)
            }
        }
        passwordAuthFragmentDialog.show(
            childFragmentManager,
            "PasswordAuthFragment"
        )
    }

    private fun reLoginUsingGoogle() {
        awaitingLoginResult = true
        googleSignInClient?.let { client: GoogleSignInClient ->
            val signInIntent = client.signInIntent
            googleSignInLauncher.launch(signInIntent)
        }
    }

    private fun reLoginUsingFacebook() {
        awaitingLoginResult = true
        // Logs out any current Facebook session before a new login is started.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }
        // Asks for the public_profile and email read permissions.
        LoginManager.getInstance()
            .logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    handleFacebookResult(result.accessToken)
                }

                override fun onCancel() {
                    Timber.d("Facebook access: cancel")
                }

                override fun onError(exception: FacebookException) {
                    exception.message?.let {
                        Timber.d("Facebook access: $it)")
                    }
                    analytics.trackAccountDeletionAuthError("facebook")
                }
            })
    }

    private fun handleFacebookResult(token: AccessToken?) {
        // The observer on loginLivedata hides this dialog in every branch.
        showLoadingDialog()

        // A Graph "me" request for the signed-in user, with DeleteAccountAuthCallback handling the
        // response.
        val request = GraphRequest.newMeRequest(token, DeleteAccountAuthCallback(this))
        val parameters = Bundle()
        // Limits the response to first name, last name and email.
        parameters.putString("fields", "first_name,last_name,email")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * The tip text is shown in the dialog; choosing Facebook or Google restarts that provider's
     * re-login and tracks the choice.
     */
    fun showSocialLoginTypePopup(tip: String) {
        val socialAccountTypeFragmentDialog =
            SocialAccountTypeFragmentDialog(tip).apply {
                listener = object : SocialAccountTypeFragmentDialog.SocialAccountTypeFragmentListener {
                    override fun onFbClicked() {
                        reLoginUsingFacebook()
                        analytics.trackAccountDeletionSocialAuthView("facebook")
                    }

                    override fun onGoogleClicked() {
                        reLoginUsingGoogle()
                        analytics.trackAccountDeletionSocialAuthView("google")
                    }
                }
            }
        socialAccountTypeFragmentDialog.show(childFragmentManager, "SocialAccountTypeFragment")
    }
}

/** The password popup's listener as the click listeners start it: the password logs the user in again. */
class ShowPasswordPopupListener(private val fragment: DeleteAccountTnCFragment) :
    PasswordAuthFragmentDialog.PasswordAuthFragmentListener {
    /**
     * Sends the password to the view model's email login, the same as the inline listener in
     * showPasswordPopup.
     */
    override fun onContinueClicked(password: String) {
        fragment.viewModel.loginUsingEmail(password)
    }
}
