/*
 * Handles values delivered to the OTP verification screen. The caseIndex set at construction picks
 * one of eight branches, so each instance serves a single source. Branches 0 to 3 cast the value
 * to a non-null Resource and switch on its status. Branch 4 takes a nullable STATUS and branch 5 a
 * nullable retry delay, while branch 6 and the fallback take a nullable Resource. Each branch
 * drives the fragment directly: it toggles the loading dialog, writes preferences and fragment
 * results, and navigates onward or back. Several branches clear a view-model value or set
 * isHandled once they have acted.
 */
package app.dispatch8

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.util.CommonHelpers
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Status
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.onBackPressed
import com.lannotix.mobile.R
import com.lannotix.phoenix.extensions.hide
import com.lannotix.sso.login.LoginResultViewState
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpResponseStatus
import com.lannotix.sso.otp.request.STATUS
import com.lannotix.sso.remote.login.model.LoginResponse
import com.lannotix.sso.solleBex.model.SolleBexResponse
import com.lannotix.sso.userInfo.model.MemberInfoModel
import com.lannotix.sso.userInfo.model.UserInfoResponse
import com.lannotix.ui.sso.LoginFragmentDirections
import com.lannotix.ui.sso.VerifyOtpFragment
import com.lannotix.ui.sso.VerifyOtpFragmentDirections
import com.lannotix.util.GlobalApplicationHelper
import java.util.Locale

class VerifyOtpObserver(val fragment: VerifyOtpFragment, val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (caseIndex) {
            0 -> {
                // A null or non-Resource value makes this cast throw, so the source for index 0
                // must always deliver a Resource.
                val verifyOtpLiveDataResult = event as Resource<*>

                when (verifyOtpLiveDataResult.status) {
                    Status.SUCCESS -> {
                        fragment.hideLoadingDialog()

                        // A sign-up with no social platform skips the response and goes straight
                        // to the activation screen.
                        if (fragment.args.fromSignUp && fragment.args.socialPlatform == null) {
                            fragment.findNavController()
                                .navigate(VerifyOtpFragmentDirections.actionVerifyOtpFragmentToSignupActivationFragment())
                        } else {
                            // The data is cast only to the nullable response type. Null data and a
                            // null inner response both end in the unknown-error message.
                            val response =
                                (verifyOtpLiveDataResult.data as VerifyOtpResponseStatus?)?.response

                            if (response == null) {
                                fragment.showError(fragment.getRemoteString(R.string.sso_verify_otp_text_unknown_error))
                            } else {
                                fragment.analyticsWrapper.trackOtpScreenValidate("","success")
                                val loginWith = fragment.args.socialPlatform?.toString() ?: "email"

                                val bundle = Bundle()
                                bundle.putParcelable("verification_response",response)
                               bundle.putString("login_method",loginWith.lowercase(Locale.ENGLISH))
                                // The result is posted before popping or navigating, while this
                                // fragment is still attached.
                                fragment.setFragmentResult("verification_response",bundle)

                                if (fragment.args.startForResult) {
                                    // Pop this fragment and the one below it
                                    fragment.onBackPressed()
                                    fragment.onBackPressed()
                                } else {
                                    // When the screen was not started for a result, the posted
                                    // result stays and the login screen opens forward.
                                    fragment.findNavController()
                                        .navigate(VerifyOtpFragmentDirections.actionVerifyOtpFragmentToLoginFragment())
                                }
                            }
                        }

                    }

                    Status.ERROR -> {
                        fragment.hideLoadingDialog()
                        // The error payload may be absent, and showVerifyOtpError then receives
                        // null.
                        val errorBody =
                            verifyOtpLiveDataResult.data as VerifyOtpResponseStatus?

                        fragment.binding?.pinEditText?.startAnimation(fragment.shakeAnimation)
                        fragment.showVerifyOtpError(errorBody?.errorModel)
                    }

                    Status.LOADING -> fragment.showLoadingDialog()

                    else -> {}
                }
            }

            1 -> {
                // Index 1 verifies a phone number. Unlike index 0, it needs fragment.otpModel and
                // reports the number back instead of continuing the login flow.
                val verifyOtpLiveDataResult = event as Resource<*>

                when (verifyOtpLiveDataResult.status) {
                    Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        val otpModel: OtpModel? = fragment.otpModel
                        // Without an OTP model, nothing is reported and only the unknown-error
                        // message is shown.
                        if (otpModel != null) {
                            fragment.otpSharedViewModel.onOtpVerified(otpModel)
                            val intent =
                                Intent()
                            // Both parts must be non-empty. For example, dial code "12" and phone
                            // "3456" give mobile_number "123456" and dial_code "12". If either
                            // part is missing, the intent carries no extras.
                            if (otpModel.dialingCode?.isNotEmpty() == true &&
                                otpModel.mobilePhone?.isNotEmpty() == true
                            ) {
                                intent.putExtra(
                                    "mobile_number",
                                    otpModel.dialingCode + otpModel.mobilePhone
                                )
                                intent.putExtra("dial_code", otpModel.dialingCode)
                            }
                            fragment.preferenceHelperLazy.value.isUserPhoneNumberVerified = true
                            // Intent.getExtras() returns null when no extra was added, so an empty
                            // Bundle goes out instead. Listeners must allow for missing keys.
                            fragment.setFragmentResult("verified_number", intent.extras ?: Bundle())
                            // The same intent also becomes the activity's RESULT_OK result, so
                            // both fragment-result and activity-result receivers get the number.
                            fragment.activity?.apply {
                                setResult(Activity.RESULT_OK, intent)
                            }
                            // The two back presses leave this screen and the one beneath it, as in
                            // index 0.
                            fragment.apply {
                                onBackPressed()
                                onBackPressed()
                            }
                        } else {
                            fragment.showError(fragment.getRemoteString(R.string.sso_verify_otp_text_unknown_error))
                        }

                    }

                    Status.ERROR -> {
                        fragment.hideLoadingDialog()
                        val errorBody =
                            verifyOtpLiveDataResult.data as VerifyOtpResponseStatus?
                        fragment.binding?.pinEditText?.startAnimation(fragment.shakeAnimation)
                        fragment.showVerifyOtpError(errorBody?.errorModel)

                    }

                    Status.LOADING -> fragment.showLoadingDialog()

                    else -> {}
                }
            }

            2 -> {
                // Index 2 handles travel data. Success and failure both end by hiding the dialog
                // and calling updateIntent, and LOADING does nothing here.
                val solleBexDataResult = event as Resource<*>

                when (solleBexDataResult.status) {
                    Status.SUCCESS -> {
                        // The data is expected as a pair whose first part holds the passport
                        // fields. The nested second pair is never read.
                        val passportDetail =
                            solleBexDataResult.data as Pair<SolleBexResponse?, Pair<Int?, String?>?>?
                        fragment.iPreferenceHelper.sharedPreference.edit()
                            .apply {
                                // A null pair or a null field passes null to putString, which
                                // SharedPreferences treats as removing that key.
                                putString("USER_PASSPORT", passportDetail?.first?.passportNumber)
                                putString("USER_PASSPORT_DATE", passportDetail?.first?.expiryDate)
                                putString(
                                    "USER_PASSPORT_COUNTRY",
                                    passportDetail?.first?.passportIssueCountry
                                )
                                // passportStatus is written as "Y" only when isSet() accepts the
                                // number. Otherwise any earlier value is left as it was.
                                if ((passportDetail?.first?.passportNumber).isSet()) {
                                    putString("passportStatus", "Y")
                                }
                                // All passport keys go through one editor and one asynchronous
                                // apply().
                                apply()
                            }
                        fragment.hideLoadingDialog()
                        fragment.updateIntent()
                    }

                    // An ordinary error and an authentication error are handled alike. The result
                    // message is logged as a sign-up error, then the three passport keys are
                    // blanked.
                    Status.ERROR, Status.AUTHENTICATION_ERROR -> {
                        fragment.analyticsWrapper.trackEvent(
                            "Login",
                            "Sign Up Error",
                            "API_Get_Travel_SSO",
                            CommonHelpers.concat3(
                                solleBexDataResult.message,
                                "| ",
                                solleBexDataResult.message
                            )
                        )
                        // Each key is emptied through its own editor and its own apply(), so these
                        // are three separate commits.
                        fragment.iPreferenceHelper.sharedPreference.edit()
                            .apply {
                                putString("USER_PASSPORT", "")
                                apply()
                            }
                        fragment.iPreferenceHelper.sharedPreference.edit()

                            .apply {
                                putString(
                                    "USER_PASSPORT_DATE",
                                    ""
                                )
                                apply()
                            }
                        fragment.iPreferenceHelper.sharedPreference.edit()

                            .apply {
                                putString(
                                    "USER_PASSPORT_COUNTRY",
                                    ""
                                )
                                apply()
                            }
                        fragment.hideLoadingDialog()
                        fragment.updateIntent()
                    }

                    Status.LOADING -> {
                    }
                    else -> {}
                }
            }

            3 -> {
                // Index 3 handles a login result. This local event shadows the parameter with its
                // Resource cast, and a null value throws.
                val event = event as Resource<*>
                when (event.status) {
                    Status.LOADING -> {
                        fragment.showLoadingDialog()
                    }
                    Status.SUCCESS -> {
                        if (event.data != null) {
                            // The follow-up work runs only for non-null data that is not the
                            // Boolean true, and only while isNotHandled() holds. isHandled is set
                            // at the end of this block.
                            if (event.data != true && event.isNotHandled()) {

                                // Starts the travel, profile and account fetches, then clears the
                                // stored login model.
                                fragment.solleBexViewModel.fetchTravelInfo()
                                /**Fetch User info*/
                                fragment.userInfoViewModel.fetchLifeProfileInfo()
                                fragment.accountViewModelV2.fetchAccountData()
                                fragment.ssoViewModel.loginModel = null
                                // Data that is not true must be a MemberInfoModel, or this cast
                                // throws. A null bigID skips only the login-success tracking.
                                val bigID = (event.data as MemberInfoModel).bigID
                                if (bigID != null) {
                                    fragment.analyticsWrapper.trackLoginSuccessfully(
                                        SsoManager.getUserId(),
                                        bigID,
                                        "email"
                                    )
                                }
                                event.isHandled = true
                            }
                        }

                        //Clarity
                        if (GlobalApplicationHelper.microsoftClarityEnabled) {
                            // This runs on every SUCCESS while the flag is on. That includes null
                            // or true data and results that were already handled.
                            fragment.analyticsWrapper.setClarityCustomerId(SsoManager.getUserId())
                        }
                    }
                    Status.ERROR -> {
                        if (event.isNotHandled()) {
                            fragment.hideLoadingDialog()
                            // This is a safe cast, so other data types give null, and a null type
                            // prints as "null". Only a real terminated type opens the deactivated
                            // layout.
                            val errorModel = event.data as? LoginResultViewState.Error
                            if (errorModel?.type.toString() == "USER_TERMINATED") {
                                // The user name comes from the stored login model, which is
                                // cleared only on the success path.
                                fragment.ssoViewModel.showDeactivatedLayout(
                                    fragment.ssoViewModel.loginModel?.userName,
                                    "USER_TERMINATED", screenName = fragment.visibleViewName
                                )
                            } else if (event.message != "reason_not_registered" && event.message != "reason_not_verified") {
                                // Any message other than the two registration reasons counts as a
                                // verification failure and is shown with its optional error model.
                                fragment.showVerifyOtpError(
                                    (event.data as? VerifyOtpResponseStatus)?.errorModel
                                )
                                /**
                                 * Track analytics events
                                 */
                                fragment.analyticsWrapper.trackLoginPageButtonClick()
                            } else {
                                // For the two registration reasons, the data must be a
                                // LoginResponse, or this cast throws.
                                val loginResponse = event.data as LoginResponse
                                // These reads go by position 6 to 12 through component functions.
                                // They depend on the order of LoginResponse's components, not on
                                // property names.
                                val validation = loginResponse.component6()
                                val optionId = loginResponse.component7()
                                val rateLimit = loginResponse.component8()
                                val resendOtpLimit = loginResponse.component9()
                                val hasLostMobile = loginResponse.component10()
                                val mobilePhone = loginResponse.component11()
                                val dialingCode = loginResponse.component12()

                                // OtpModel takes its arguments by position. The dial code goes
                                // second even though it was read last.
                                val otpModel = OtpModel(
                                    fragment.ssoViewModel.loginModel?.userName,
                                    dialingCode,
                                    validation,
                                    optionId,
                                    rateLimit,
                                    resendOtpLimit,
                                    hasLostMobile,
                                    mobilePhone
                                )
                                fragment.findNavController().navigate(
                                    LoginFragmentDirections.actionLoginFragmentToRequestOtpFragment(
                                        otpModel
                                    )
                                )
                            }
                            // This is set for all three error outcomes, after the chosen one has
                            // run.
                            event.isHandled = true
                        }
                    }
                    else -> {}
                }
            }

            4 -> {
                // Index 4 handles a resend request. The cast accepts null, and the null branch
                // ignores it.
                val otpRequestStatus = event as STATUS?

                when (otpRequestStatus) {
                    STATUS.FAILURE -> {
                        fragment.hideLoadingDialog()
                        // A blank message such as "  " falls back to the generic error. The token
                        // message leaves the screen instead of showing text.
                        if (otpRequestStatus.msg.isBlank()) {
                            fragment.showError(fragment.getRemoteString(R.string.sso_verify_otp_text_error_unknown))
                        } else {
                            if (otpRequestStatus.msg == "INVALID_2FA_TOKEN") {
                                // Login data is reset first only for email two-factor flows. The
                                // screen is popped in either case.
                                if (fragment.args.email2FA) {
                                    fragment.ssoViewModel.resetLoginDataIfOtpnotVerified()
                                }
                                fragment.onBackPressed()
                            } else {
                                fragment.showError(otpRequestStatus.msg)
                            }
                        }

                    }
                    STATUS.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        // A new code clears the typed pin and any error card before the resend
                        // timer starts.
                        fragment.binding?.pinEditText?.text?.clear()
                        fragment.binding?.otpErrorCard?.hide()

                        fragment.startRequestNewOtpTimer()

                        // disable the resend option
                        fragment.binding?.textViewNoOtp?.isEnabled = false
                        fragment.binding?.textViewNoOtp?.isClickable = false
                        // The toast is skipped when the fragment has no activity.
                        fragment.activity?.let {
                            Toast.makeText(
                                it,
                                R.string.sso_verify_otp_text_requested,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }

                    STATUS.LOADING -> fragment.showLoadingDialog()

                    null -> { }
                    else -> {}
                }
            }

            5 -> {
                // Index 5 takes a retry delay, and the dialog hides for every value, null
                // included.
                val retryAfterTime = event as Int?
                fragment.hideLoadingDialog()
                // Only a positive delay goes further. A delay of 45 resets the limit state and the
                // unverified login data, then opens the rate-limit screen with 45. A delay of 0 or
                // null stops here.
                if (retryAfterTime != null && retryAfterTime > 0) {
                    fragment.verifyOtpViewModel.resetOtpLimitFragmentLiveData()
                    fragment.ssoViewModel.resetLoginDataIfOtpnotVerified()

                    fragment.findNavController().navigate(
                            VerifyOtpFragmentDirections.actionVerifyOtpFragmentToOtpRateLimitFragment(retryAfterTime)
                    )
                }
            }

            6 -> {
                val addNumberToAccount = event as Resource<Boolean>?
                if (addNumberToAccount != null) {
                    fragment.hideLoadingDialog()

                    when (addNumberToAccount.status) {
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            if (addNumberToAccount.data == true) {
                                // phoneOtpToEmailUpdate wins over emailOtpToPhoneNumber. When
                                // neither is set there is no navigation, but the status below is
                                // still cleared.
                                if (fragment.args.phoneOtpToEmailUpdate) {
                                    fragment.findNavController().navigate(
                                            VerifyOtpFragmentDirections
                                                    .actionVerifyOtpFragmentToUpdateDetailFragment(true)
                                    )
                                } else if (fragment.args.emailOtpToPhoneNumber) {
                                    fragment.findNavController().navigate(
                                            VerifyOtpFragmentDirections
                                                    .actionVerifyOtpFragmentToUpdateDetailFragment(
                                                            updatePhone = true
                                                    )
                                    )
                                }

                                // This is reset only when data == true. False or null data leaves
                                // it in place.
                                fragment.ssoViewModel.verificationStatusLiveData.value = null
                            }
                        }
                        Status.ERROR -> {
                            // The error is shown once, and isHandled is set right after showing
                            // it.
                            if (addNumberToAccount.isNotHandled()) {
                                fragment.showVerifyOtpError(
                                        (addNumberToAccount.data as? VerifyOtpResponseStatus)?.errorModel
                                )
                                addNumberToAccount.isHandled = true
                            }
                        }
                        else -> {}
                    }
                }
            }

            else -> {
                // Every index other than 0 to 6 lands here and treats the value as a phone-number
                // update result.
                val updatePhoneNumberStatusLiveData = event as Resource<*>?
                if (updatePhoneNumberStatusLiveData != null) {
                    fragment.hideLoadingDialog()

                    when (updatePhoneNumberStatusLiveData.status) {
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            // Non-null data must be a UserInfoResponse, or this cast throws.
                            if (updatePhoneNumberStatusLiveData.data != null) {
                                val userInfoResponse =
                                    updatePhoneNumberStatusLiveData.data as UserInfoResponse
                                // When the response has no phone number, nothing happens and the
                                // stored status is kept.
                                if (userInfoResponse.phoneNumber != null) {
                                    fragment.updateIntent()
                                    fragment.showSnackBar(fragment.getRemoteString(R.string.sso_verify_otp_text_mobile_number_successfully_changed))
                                    // The stored status is cleared only after the intent update
                                    // and the snackbar.
                                    fragment.ssoViewModel.phoneNumberUpdateStatusLiveData.value = null
                                }

                            }
                        }
                        Status.ERROR -> {
                            if (updatePhoneNumberStatusLiveData.isNotHandled()) {
                                fragment.showVerifyOtpError(
                                        (updatePhoneNumberStatusLiveData.data as? VerifyOtpResponseStatus)?.errorModel
                                )
                                updatePhoneNumberStatusLiveData.isHandled = true
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
