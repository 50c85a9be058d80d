/*
 * Routes observed login-screen results to the login fragment, and kind picks one of four handlers
 * for the same Resource shape. Kind 0 handles the main login call. Its errors lead to a
 * deactivated layout, an account-deletion dialog, the OTP request flow or an error message. Its
 * success leads either to OTP verification or to profile fetches and analytics. Kinds 1, 2 and any
 * other value show the deactivated layout with different remote texts and tint both credential
 * fields. Every branch casts its input to Resource, so an instance belongs only on streams that
 * emit Resource values.
 */
package app.dispatch8

import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.core.utils.tryRun
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentNewLoginBinding
import com.lannotix.sso.login.LoginResultViewState
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.remote.login.model.LoginResponse
import com.lannotix.sso.userInfo.model.MemberInfoModel
import com.lannotix.ui.sso.LoginFragment
import com.lannotix.ui.sso.LoginFragmentDirections
import com.lannotix.util.GlobalApplicationHelper

/**
 * Each instance serves one stream. kind is fixed at construction and selects the branch on every
 * invoke. binding is the login layout whose fields and deactivated views the branches update;
 * inside with(fragment) it is qualified with this@LoginResultObserver so a binding member of the
 * fragment receiver is not picked instead.
 */
class LoginResultObserver(val fragment: LoginFragment, val binding: FragmentNewLoginBinding, val kind: Int) :
    (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when(kind) {
            0 -> with(fragment) {
                val resource = o as Resource<*>

                when (resource.status) {
                    // The isNotHandled check here and isHandled set at the end gate all error
                    // branches together. hideLoadingDialog runs first for each of them.
                    Resource.Status.ERROR -> if (resource.isNotHandled()) {
                        fragment.hideLoadingDialog()
                        // The error type is compared by its toString text. Only failedLoginAttempt
                        // equal to 10 together with USER_TERMINATED passes the extra positional
                        // true. USER_TERMINATED with any other count, for example 3, falls to the
                        // next branch, which omits that argument.
                        if (((resource.data) as? LoginResultViewState.Error)?.failedLoginAttempt == 10
                            && (resource.data as? LoginResultViewState.Error)?.type.toString() == "USER_TERMINATED"
                        ) {
                            fragment.ssoViewModel.showDeactivatedLayout(
                                fragment.ssoViewModel.loginModel?.userName,
                                "USER_TERMINATED",
                                true,
                                visibleViewName = fragment.visibleViewName
                            )
                        } else if ((resource.data as? LoginResultViewState.Error)?.type.toString() == "USER_TERMINATED") {
                            fragment.ssoViewModel.showDeactivatedLayout(
                                fragment.ssoViewModel.loginModel?.userName,
                                "USER_TERMINATED",
                                visibleViewName = fragment.visibleViewName
                            )
                        } else if ((resource.data as? LoginResultViewState.Error)?.type.toString() == "USER_LOCKED") {
                            // USER_LOCKED uses the same layout call but sets isUserLocked by name
                            // rather than the positional flag.
                            fragment.ssoViewModel.showDeactivatedLayout(
                                fragment.ssoViewModel.loginModel?.userName,
                                "USER_LOCKED",
                                isUserLocked = true,
                                visibleViewName = fragment.visibleViewName
                            )
                        } else if ((resource.data as? LoginResultViewState.Error)?.type.toString() == "USER_SCHEDULED_FOR_DELETION") {
                            // activateAccountLiveData is set before the dialog opens. The dialog
                            // receives the email platform and the error's deleteScheduledAt, which
                            // is null when data is not an Error.
                            fragment.ssoViewModel.activateAccountLiveData.value = true
                            fragment.showCancelAccountDeletionDialog(
                                SocialPlatform.EMAIL, (resource.data as? LoginResultViewState.Error)?.deleteScheduledAt
                            )
                        } else {

                            // Only these two exact message strings lead to the OTP request flow.
                            // For them, data must be a LoginResponse; any other type throws
                            // ClassCastException on the cast below.
                            if ((resource.message == "reason_not_registered") || (resource.message == "reason_not_verified")) {
                                val response =
                                    (resource.data) as LoginResponse
                                // Destructuring is positional. The five underscores skip
                                // component1 to component5, and the names take component6 to
                                // component12, so reordering LoginResponse's constructor
                                // properties silently changes which values land here.
                                val (_, _, _, _, _, preferredLang, isTwoFactorAuth, caUser, firstName, lastName, reason, langCode) = response

                                // The username comes from the view model's loginModel rather than
                                // from the response, so it is null once a successful login has
                                // cleared loginModel.
                                val otpModel = OtpModel(
                                    fragment.ssoViewModel.loginModel?.userName,
                                    langCode,
                                    preferredLang,
                                    isTwoFactorAuth,
                                    caUser,
                                    firstName,
                                    lastName,
                                    reason
                                )

                                // Focus is cleared and an autofill save is forced on the current
                                // view before navigation leaves this fragment.
                                tryRun {
                                    fragment.autofillHelper.clearFocus()
                                    fragment.autofillHelper.onForceSave(fragment.view)
                                }

                                fragment.findNavController().navigate(
                                    LoginFragmentDirections
                                        .actionLoginFragmentToRequestOtpFragment(otpModel)
                                )
                            } else {
                                // Every other error shows the resource message tagged with the API
                                // label, then records the login button click in analytics.
                                fragment.showErrorMessage(resource.message, "SSO Login API")

                                fragment.analyticsWrapper.trackLoginPageButtonClick()
                            }
                        }

                        // Setting isHandled stops a repeat delivery of this same resource from
                        // running any error branch again.
                        resource.isHandled = true
                    }

                    // LOADING has no handled check, so the dialog is shown on every delivery.
                    Resource.Status.LOADING -> fragment.showLoadingDialog()

                    Resource.Status.SUCCESS -> {
                        if (resource.isNotHandled()) {
                            if (resource.data == true && fragment.ssoViewModel.isSSOLogin2FAEnabled) {
                                fragment.findNavController().navigate(
                                    LoginFragmentDirections.actionLoginFragmentToVerifyOtpFragment(
                                        startForResult = fragment.navArgs.startForResult,
                                        isFromLogin = true,
                                        userName = this@LoginResultObserver.binding.loginUsername.text.toString().trim(),
                                        password = this@LoginResultObserver.binding.loginPassword.text.toString().trim()
                                    )
                                )
                                // Only this branch hides the loading dialog and marks the resource
                                // handled itself.
                                fragment.hideLoadingDialog()
                                resource.isHandled = true
                            } else if (resource.data != null) {
                                // Any other non-null data is treated as a MemberInfoModel. Three
                                // profile and account fetches start. Analytics records the login
                                // only when bigID is present, and the language dialog opens only
                                // when cultureCode is present.
                                fragment.solleBexViewModel.fetchTravelInfo()
                                fragment.userInfoViewModel.value.fetchLifeProfileInfo()
                                fragment.accountViewModelV2.value.fetchAccountData()
                                // Clearing loginModel here means later error branches read a null
                                // userName from it.
                                fragment.ssoViewModel.loginModel = null

                                var loginMethod = "email"
                                (resource.data as MemberInfoModel).bigID?.let { bigID ->
                                    fragment.analyticsWrapper.trackLoginSuccessfully(
                                        SsoManager.getUserId(), bigID, loginMethod
                                    )
                                }

                                (resource.data as MemberInfoModel).cultureCode?.let { fragment.displaySsoPreferredLanguageDialog(it) }

                                resource.isHandled = true
                            }
                        }
                        // This check sits outside isNotHandled, so it runs on every SUCCESS
                        // delivery, including repeats and null data.
                        if (GlobalApplicationHelper.microsoftClarityEnabled) {
                            fragment.analyticsWrapper.setClarityCustomerId(SsoManager.getUserId())
                        }
                    }

                    else -> {}
                }
            }

            // Kind 1 shows the deactivated-account text. Its success path is unconditional: there
            // is no handled flag.
            1 -> with(fragment) {
                val resource = o as Resource<*>

                when (resource.status) {
                    Resource.Status.LOADING -> showLoadingDialog()
                    // ERROR and UNAUTHORIZED both hide the layout, so a later failure removes text
                    // shown by an earlier success.
                    Resource.Status.ERROR, Resource.Status.UNAUTHORIZED -> {
                        hideLoadingDialog()
                        this@LoginResultObserver.binding.deactivatedLayout.hide()
                    }

                    Resource.Status.SUCCESS -> {
                        hideLoadingDialog()
                        this@LoginResultObserver.binding.deactivatedLayout.show()
                        // The remote string is parsed as legacy-mode HTML, so its markup renders
                        // as styled text in deactivatedText.
                        val html =
                            HtmlCompat.fromHtml(
                                getRemoteString(R.string.sso_login_text_deactivated_account),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        this@LoginResultObserver.binding.deactivatedText.text = html
                        // Both credential fields get the color_8D1414 resource. Nothing in this
                        // class restores their colour, and the hide branches leave it as set.
                        this@LoginResultObserver.binding.loginUsername.setTextColor(getColorCompat(R.color.color_8D1414))
                        this@LoginResultObserver.binding.loginPassword.setTextColor(getColorCompat(R.color.color_8D1414))
                    }
                    else -> {}
                }
            }

            // Kind 2 mirrors kind 1 but shows the invalid-attempt text.
            2 -> with(fragment) {
                val resource = o as Resource<*>

                when (resource.status) {
                    Resource.Status.LOADING -> showLoadingDialog()
                    Resource.Status.ERROR, Resource.Status.UNAUTHORIZED -> {
                        hideLoadingDialog()
                        this@LoginResultObserver.binding.deactivatedLayout.hide()
                    }
                    Resource.Status.SUCCESS -> {
                        hideLoadingDialog()
                        this@LoginResultObserver.binding.deactivatedLayout.show()
                        // resource.data is passed to getRemoteString as an argument alongside the
                        // string resource, unlike the other kinds, which pass only the resource.
                        val html =
                            HtmlCompat.fromHtml(
                                getRemoteString(R.string.sso_login_text_invalid_attempt_reset_password,
                                resource.data
                                ),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        this@LoginResultObserver.binding.deactivatedText.text = html
                        this@LoginResultObserver.binding.loginUsername.setTextColor(getColorCompat(R.color.color_8D1414))
                        this@LoginResultObserver.binding.loginPassword.setTextColor(getColorCompat(R.color.color_8D1414))
                    }
                    else -> {}
                }
            }


            else -> with(fragment) {
                // Any kind other than 0, 1 or 2 lands here and shows the user-locked text with the
                // same show, hide and tint steps.
                val resource = o as Resource<*>

                when (resource.status) {
                    Resource.Status.LOADING -> showLoadingDialog()
                    Resource.Status.ERROR, Resource.Status.UNAUTHORIZED -> {
                        hideLoadingDialog()
                        this@LoginResultObserver.binding.deactivatedLayout.hide()
                    }
                    Resource.Status.SUCCESS -> {
                        hideLoadingDialog()
                        this@LoginResultObserver.binding.deactivatedLayout.show()
                        val html =
                            HtmlCompat.fromHtml(
                                getRemoteString(R.string.sso_login_text_user_locked),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        this@LoginResultObserver.binding.deactivatedText.text = html
                        this@LoginResultObserver.binding.loginUsername.setTextColor(getColorCompat(R.color.color_8D1414))
                        this@LoginResultObserver.binding.loginPassword.setTextColor(getColorCompat(R.color.color_8D1414))
                    }
                    else -> {}
                }
            }
        }


    }
}
