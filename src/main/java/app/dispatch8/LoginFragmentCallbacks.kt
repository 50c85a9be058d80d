/*
 * Acts as a single function-typed callback for LoginFragment, and the constructor's action code
 * picks which handler runs for each payload. Each branch casts the untyped payload to the type
 * that branch expects. The handlers cover several jobs: storing travel-document data, opening the
 * terms or privacy pages, starting Facebook or Google sign-in, reacting to sign-in failures, and
 * handling the passkey login result. Most branches end by hiding the fragment's loading dialog or
 * by calling updateIntent, so the fragment's loading state and its next screen are driven from
 * here.
 */
package app.dispatch8

import androidx.navigation.fragment.findNavController
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Status
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.mobile.R
import com.lannotix.sso.login.LoginResultViewState
import com.lannotix.sso.models.ClientKeyResponse
import com.lannotix.sso.models.User
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.solleBex.model.SolleBexResponse
import com.lannotix.ui.sso.FacebookLoginCallback
import com.lannotix.ui.sso.LoginFragment
import com.lannotix.ui.sso.LoginFragmentDirections
import com.lannotix.util.GlobalApplicationHelper
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import io.quateza.kmp.core.models.ClientException

/**
 * Callbacks used by [LoginFragment]; [action] selects which one runs: travel document result,
 * terms / privacy links, Facebook and Google sign-in steps, passkey login result and intent update.
 */
class LoginFragmentCallbacks(val fragment: LoginFragment, val action: Int) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // The holder is read once here so that both failure branches, 7 and 11, log through the
        // same reference.
        val crashlyticsHolder = CrashlyticsHolder

        when (action) {
            0 -> {
                // The cast is unchecked for the generic arguments, and a payload that is not a
                // Resource throws ClassCastException.
                data as Resource<Pair<SolleBexResponse?, Any?>>
                when (data.status) {
                    Status.SUCCESS -> {
                        // When the payload is null, both elements become null, and the second
                        // element is never used.
                        val (parsed, _) = data.data ?: Pair(null, null)
                        // On success, each passport key is overwritten, so a null field stores
                        // null for that key.
                        fragment.iPreferenceHelper.sharedPreference.edit().apply {
                            putString("USER_PASSPORT", parsed?.passportNumber)
                            putString("USER_PASSPORT_DATE", parsed?.expiryDate)
                            putString("USER_PASSPORT_COUNTRY", parsed?.passportIssueCountry)
                            // passportStatus is written as "Y" only when isSet accepts the
                            // passport number, and otherwise its earlier value stays.
                            if (isSet(parsed?.passportNumber)) putString("passportStatus", "Y")
                        }.apply()
                        fragment.hideLoadingDialog()
                        // updateIntent gets true only while the preferred-language dialog has not
                        // been shown. The error branch below repeats this same choice.
                        if (fragment.preferredLanguageDialogShown.not()) {
                            fragment.updateIntent(true)
                        } else {
                            fragment.updateIntent(false)
                        }
                    }

                    // Both failure statuses blank the three passport keys but leave passportStatus
                    // as it was, and the flow still moves on through updateIntent.
                    Status.ERROR, Status.EXCEPTION -> {
                        fragment.analyticsWrapper.trackEvent(
                            "Login",
                            "Sign Up Error",
                            "API_Get_Travel_SSO",
                            "${data.message}| ${data.message}"
                        )
                        fragment.iPreferenceHelper.sharedPreference.edit()
                            .putString("USER_PASSPORT", "")
                            .apply()
                        fragment.iPreferenceHelper.sharedPreference.edit()
                            .putString("USER_PASSPORT_DATE", "").apply()
                        fragment.iPreferenceHelper.sharedPreference.edit()
                            .putString("USER_PASSPORT_COUNTRY", "").apply()
                        fragment.hideLoadingDialog()
                        if (fragment.preferredLanguageDialogShown.not()) {
                            fragment.updateIntent(true)
                        } else {
                            fragment.updateIntent(false)
                        }
                    }

                    else -> {}
                }

            }

            // Actions 1 and 3 do the same thing. The payload string becomes the web view title,
            // and the URL is the terms page for the current language.
            1 -> {
                data as String
                fragment.findNavController().navigate(
                    LoginFragmentDirections.actionLoginFragmentToWebViewFragment(
                        ConstantHolder.getTermsOfUseUrl(
                            fragment.iPreferenceHelper.languageOrDefault
                        ),
                        data
                    )
                )
            }

            // Actions 2 and 4 do the same thing as each other, but they open the privacy policy
            // page instead of the terms page.
            2 -> {
                data as String
                fragment.findNavController().navigate(
                    LoginFragmentDirections.actionLoginFragmentToWebViewFragment(
                        ConstantHolder.getPrivacyPolicyUrl(
                            fragment.iPreferenceHelper.languageOrDefault
                        ),
                        data
                    )
                )
            }

            3 -> {
                data as String
                fragment.findNavController().navigate(
                    LoginFragmentDirections.actionLoginFragmentToWebViewFragment(
                        ConstantHolder.getTermsOfUseUrl(
                            fragment.iPreferenceHelper.languageOrDefault
                        ),
                        data
                    )
                )
            }

            4 -> {
                data as String
                fragment.findNavController().navigate(
                    LoginFragmentDirections.actionLoginFragmentToWebViewFragment(
                        ConstantHolder.getPrivacyPolicyUrl(
                            fragment.iPreferenceHelper.languageOrDefault
                        ),
                        data
                    )
                )
            }


            /* Facebook Login SDK */
            5 -> {
                data as ClientKeyResponse
                // Any existing Facebook session is logged out first, so the permission request
                // always starts a fresh login.
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }

                LoginManager.getInstance().logInWithReadPermissions(
                    fragment, fragment.callbackManager,
                    listOf("public_profile", "email")
                )
                // Login results come back through fragment.callbackManager. That must be the same
                // manager passed to logInWithReadPermissions, or FacebookLoginCallback never
                // receives them.
                LoginManager.getInstance()
                    .registerCallback(fragment.callbackManager, FacebookLoginCallback(fragment))
            }

            // The client key payload is cast but not used, and only the loading dialog is
            // dismissed.
            6 -> {
                data as ClientKeyResponse
                fragment.hideLoadingDialog()
            }

            // Failure reporting only: the error goes to the crash log and to analytics, and the UI
            // is left unchanged.
            7 -> {
                data as ClientException
                crashlyticsHolder.logException(data)
                fragment.analyticsWrapper.trackFacebookSignInFailure(data.message)

            }

            // The user sees the message with a source label, and the exception's cause is passed
            // along with it.
            8 -> {
                data as ClientException
                fragment.showErrorMessage(
                    data.message,
                    "Facebook Login SDK",
                    exception = data.cause
                )
                fragment.hideLoadingDialog()
            }
            /* Google SignIn SDK */
            9 -> {
                data as ClientKeyResponse
                // When no Google sign-in client exists, nothing is launched and the loading state
                // is left as it is.
                fragment.googleSignInClient?.let {
                    fragment.startForResultLauncher.launch(it.signInIntent)
                }
            }

            10 -> {
                data as ClientKeyResponse
                fragment.hideLoadingDialog()
            }

            // This is the Google counterpart of action 7, and it is tracked with the Google
            // failure event.
            11 -> {
                data as ClientException
                crashlyticsHolder.logException(data)
                fragment.analyticsWrapper.trackGoogleSignInFailure(data.message)
            }

            12 -> {
                data as ClientException
                fragment.showErrorMessage(
                    data.message,
                    "Google SignIn SDK",
                    exception = data.cause
                )
                fragment.hideLoadingDialog()
            }
            // The passkey login result. The isNotHandled / isHandled pair makes sure each
            // Resource's success or error work runs once, even if the same object is delivered
            // again.
            13 -> {
                data as Resource<Any?>
                when (data.status) {
                    Status.SUCCESS -> {
                        if (data.isNotHandled()) {
                            fragment.hideLoadingDialog()
                            // These three fetches load the travel, profile and account data.
                            // Afterwards, loginModel is cleared so the stored login form no longer
                            // applies.
                            fragment.solleBexViewModel.fetchTravelInfo()
                            fragment.userInfoViewModel.value.fetchLifeProfileInfo()
                            fragment.accountViewModelV2.value.fetchAccountData()
                            fragment.ssoViewModel.loginModel = null
                            // This cast is non-null, so a success Resource whose data is not a
                            // User throws here.
                            val user = data.data as User
                            user.bigMemberId?.let {
                                fragment.analyticsWrapper.trackLoginSuccessfully(
                                    SsoManager.userId,
                                    it,
                                    "passkey"
                                )
                            }
                            // The language dialog appears only when the user record has a culture
                            // code.
                            user.cultureCode?.let { cultureCode ->
                                fragment.displaySsoPreferredLanguageDialog(cultureCode)
                            }
                            // The flag is set only after all the work above has run, so an
                            // exception part way through leaves the Resource unhandled.
                            data.isHandled = true
                        }
                        // The Clarity customer ID sits outside the handled guard, so it is set
                        // again on every success delivery.
                        if (GlobalApplicationHelper.microsoftClarityEnabled) {
                            fragment.analyticsWrapper.setClarityCustomerId(SsoManager.userId)
                        }
                    }

                    Status.ERROR -> {

                        if (data.isNotHandled()) {
                            fragment.hideLoadingDialog()
                            // When the context is null, the right side is null, so only a null
                            // message would match this branch.
                            if (data.message == fragment.context?.getRemoteString(R.string.sso_login_text_passkey_already_deleted)) {
                                fragment.showErrorMessage(
                                    data.message
                                )
                            } else if (data.data != "USER_CANCELLED") {
                                data.data.let {
                                    // For example, a USER_TERMINATED error with failedLoginAttempt
                                    // 10 passes true as the third argument. The same type with 3
                                    // attempts falls to the next branch, which passes false.
                                    if ((it as? LoginResultViewState.Error)?.failedLoginAttempt != null && (it as? LoginResultViewState.Error)?.failedLoginAttempt == 10 && (it as? LoginResultViewState.Error)?.type.toString() == "USER_TERMINATED") {
                                        fragment.ssoViewModel.showDeactivatedLayout(
                                            (it as? LoginResultViewState.Error)?.email,
                                            "USER_TERMINATED",
                                            true,
                                            false,
                                            fragment.visibleViewName
                                        )
                                    } else if ((it as? LoginResultViewState.Error)?.type.toString() == "USER_TERMINATED") {
                                        // A null error or a null type makes toString() return
                                        // "null", so none of these type checks match and the
                                        // generic message is shown.
                                        fragment.ssoViewModel.showDeactivatedLayout(
                                            (it as? LoginResultViewState.Error)?.email,
                                            "USER_TERMINATED",
                                            false,
                                            false,
                                            fragment.visibleViewName
                                        )
                                    } else if ((it as? LoginResultViewState.Error)?.type.toString() == "USER_LOCKED") {
                                        // A locked account shows the user name from the stored
                                        // login model instead of the error's email, and it is the
                                        // only case that passes true as the fourth argument.
                                        fragment.ssoViewModel.showDeactivatedLayout(
                                            fragment.ssoViewModel.loginModel?.userName,
                                            "USER_LOCKED",
                                            false,
                                            true,
                                            fragment.visibleViewName
                                        )
                                    } else if ((it as? LoginResultViewState.Error)?.type.toString() == "USER_SCHEDULED_FOR_DELETION") {
                                        // The activate-account flag is raised before the
                                        // cancel-deletion dialog opens, with the scheduled
                                        // deletion time passed to that dialog.
                                        fragment.ssoViewModel.activateAccountLiveData.value = true
                                        fragment.showCancelAccountDeletionDialog(
                                            SocialPlatform.PASSKEY,
                                            (it as? LoginResultViewState.Error)?.deleteScheduledAt
                                        )
                                    } else {
                                        fragment.showErrorMessage(
                                            data.message,
                                            "Login With Passkey"
                                        )
                                    }

                                }
                            }
                            data.isHandled = true
                        }
                    }

                    // A loading status only shows the dialog. It does not check or change the
                    // handled flag.
                    Status.LOADING -> fragment.showLoadingDialog()
                    else -> {}
                }
            }

            else -> {
                // Any action code not listed above expects a Boolean. For example, false calls
                // updateIntent(true), and true does nothing.
                data as Boolean
                if (data.not()) {
                    fragment.updateIntent(true)
                }
            }
        }
    }

}
