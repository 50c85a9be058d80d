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

/**
 * Dispatches on caseIndex, and each case casts the event to a different type. An event of the
 * wrong type throws ClassCastException.
 */
class VerifyOtpObserver(val fragment: VerifyOtpFragment, val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val b = fragment
        when (caseIndex) {
            0 -> {
                // This cast is non-nullable, so a null event throws instead of being ignored.
                val verifyOtpLiveDataResult = event as Resource<*>

                when (verifyOtpLiveDataResult.status) {
                    Status.SUCCESS -> {
                        b.hideLoadingDialog()

                        // Email sign-up without a social platform goes to activation and delivers
                        // no verification result.
                        if (b.args.fromSignUp && b.args.socialPlatform == null) {
                            b.findNavController()
                                .navigate(VerifyOtpFragmentDirections.actionVerifyOtpFragmentToSignupActivationFragment())
                        } else {
                            val response =
                                (verifyOtpLiveDataResult.data as VerifyOtpResponseStatus?)?.response

                            if (response == null) {
                                b.showError(b.getRemoteString(R.string.sso_verify_otp_text_unknown_error))
                            } else {
                                b.analyticsWrapper.trackOtpScreenValidate("","success")
                                // Locale.ENGLISH keeps the lowercasing independent of the device
                                // locale, which matters for letters such as a Turkish "I".
                                val loginWith = b.args.socialPlatform?.toString() ?: "email"

                                val bundle = Bundle()
                                bundle.putParcelable("verification_response",response)
                               bundle.putString("login_method",loginWith.lowercase(Locale.ENGLISH))
                                // The request key and the bundle keys must match what the
                                // listening fragment reads.
                                b.setFragmentResult("verification_response",bundle)

                                // The result is set before popping, so the listener receives it
                                // when it becomes active again.
                                if (b.args.startForResult) {
                                    // Pop this fragment and the one below it
                                    b.onBackPressed()
                                    b.onBackPressed()
                                } else {
                                    b.findNavController()
                                        .navigate(VerifyOtpFragmentDirections.actionVerifyOtpFragmentToLoginFragment())
                                }
                            }
                        }

                    }

                    Status.ERROR -> {
                        b.hideLoadingDialog()
                        val errorBody =
                            verifyOtpLiveDataResult.data as VerifyOtpResponseStatus?

                        b.binding?.pinEditText?.startAnimation(b.shakeAnimation)
                        // errorBody may be null, and in that case null is passed through to
                        // showVerifyOtpError.
                        b.showVerifyOtpError(errorBody?.errorModel)
                    }

                    Status.LOADING -> b.showLoadingDialog()

                    else -> {}
                }
            }

            1 -> {
                val verifyOtpLiveDataResult = event as Resource<*>

                when (verifyOtpLiveDataResult.status) {
                    Status.SUCCESS -> {
                        b.hideLoadingDialog()
                        // With no OtpModel, no result is delivered and the screen stays open with
                        // an error.
                        val otpModel: OtpModel? = b.otpModel
                        if (otpModel != null) {
                            b.otpSharedViewModel.onOtpVerified(otpModel)
                            val intent =
                                Intent()
                            // Extras are added only when both parts are non-empty. For example,
                            // "60" and "123456789" give "60123456789". Otherwise the intent
                            // carries no extras.
                            if (otpModel.dialingCode?.isNotEmpty() == true &&
                                otpModel.mobilePhone?.isNotEmpty() == true
                            ) {
                                intent.putExtra(
                                    "mobile_number",
                                    otpModel.dialingCode + otpModel.mobilePhone
                                )
                                intent.putExtra("dial_code", otpModel.dialingCode)
                            }
                            b.preferenceHelperLazy.value.isUserPhoneNumberVerified = true
                            // intent.extras is null when nothing was put, so an empty Bundle is
                            // sent instead.
                            b.setFragmentResult("verified_number", intent.extras ?: Bundle())
                            b.activity?.apply {
                                // The same intent is set as the activity result, so a caller at
                                // activity level also receives it.
                                setResult(Activity.RESULT_OK, intent)
                            }
                            b.apply {
                                // Pops this fragment and the one below it, as in case 0.
                                onBackPressed()
                                onBackPressed()
                            }
                        } else {
                            b.showError(b.getRemoteString(R.string.sso_verify_otp_text_unknown_error))
                        }

                    }

                    Status.ERROR -> {
                        b.hideLoadingDialog()
                        val errorBody =
                            verifyOtpLiveDataResult.data as VerifyOtpResponseStatus?
                        b.binding?.pinEditText?.startAnimation(b.shakeAnimation)
                        b.showVerifyOtpError(errorBody?.errorModel)

                    }

                    Status.LOADING -> b.showLoadingDialog()

                    else -> {}
                }
            }

            2 -> {
                val solleBexDataResult = event as Resource<*>

                when (solleBexDataResult.status) {
                    Status.SUCCESS -> {
                        // Only the first element of the pair is used here.
                        val passportDetail =
                            solleBexDataResult.data as Pair<SolleBexResponse?, Pair<Int?, String?>?>?
                        b.iPreferenceHelper.sharedPreference.edit()
                            .apply {
                                // A null field is passed to putString, which removes that key
                                // rather than storing an empty string.
                                putString("USER_PASSPORT", passportDetail?.first?.passportNumber)
                                putString("USER_PASSPORT_DATE", passportDetail?.first?.expiryDate)
                                putString(
                                    "USER_PASSPORT_COUNTRY",
                                    passportDetail?.first?.passportIssueCountry
                                )
                                // passportStatus is only ever set to "Y" here and never cleared,
                                // so an earlier "Y" survives a missing passport.
                                if ((passportDetail?.first?.passportNumber).isSet()) {
                                    putString("passportStatus", "Y")
                                }
                                apply()
                            }
                        b.hideLoadingDialog()
                        b.updateIntent()
                    }

                    // On failure the three passport fields are stored as empty strings, and
                    // updateIntent still runs so the flow continues.
                    Status.ERROR, Status.AUTHENTICATION_ERROR -> {
                        b.analyticsWrapper.trackEvent(
                            "Login",
                            "Sign Up Error",
                            "API_Get_Travel_SSO",
                            CommonHelpers.concat3(
                                solleBexDataResult.message,
                                "| ",
                                solleBexDataResult.message
                            )
                        )
                        b.iPreferenceHelper.sharedPreference.edit()
                            .apply {
                                putString("USER_PASSPORT", "")
                                apply()
                            }
                        b.iPreferenceHelper.sharedPreference.edit()

                            .apply {
                                putString(
                                    "USER_PASSPORT_DATE",
                                    ""
                                )
                                apply()
                            }
                        b.iPreferenceHelper.sharedPreference.edit()

                            .apply {
                                putString(
                                    "USER_PASSPORT_COUNTRY",
                                    ""
                                )
                                apply()
                            }
                        b.hideLoadingDialog()
                        b.updateIntent()
                    }

                    // LOADING shows no dialog for this request.
                    Status.LOADING -> {
                    }
                    else -> {}
                }
            }

            3 -> {
                // This shadows the parameter, so event below is always the cast Resource.
                val event = event as Resource<*>
                when (event.status) {
                    Status.LOADING -> {
                        b.showLoadingDialog()
                    }
                    Status.SUCCESS -> {
                        if (event.data != null) {
                            // data is either the Boolean true or a MemberInfoModel, and true is
                            // skipped. The handled flag makes the fetches run once even if the
                            // same Resource is delivered again.
                            if (event.data != true && event.isNotHandled()) {

                                b.solleBexViewModel.fetchTravelInfo()
                                /**Fetch User info*/
                                b.userInfoViewModel.fetchLifeProfileInfo()
                                b.accountViewModelV2.fetchAccountData()
                                // loginModel is cleared only after the fetches are started.
                                b.ssoViewModel.loginModel = null
                                // This cast assumes any non-true data is a MemberInfoModel.
                                val bigID = (event.data as MemberInfoModel).bigID
                                if (bigID != null) {
                                    b.analyticsWrapper.trackLoginSuccessfully(
                                        SsoManager.getUserId(),
                                        bigID,
                                        "email"
                                    )
                                }
                                // This is marked handled only after every side effect has run.
                                event.isHandled = true
                            }
                        }

                        //Clarity
                        if (GlobalApplicationHelper.microsoftClarityEnabled) {
                            // Runs on every SUCCESS delivery, whether handled or not.
                            b.analyticsWrapper.setClarityCustomerId(SsoManager.getUserId())
                        }
                    }
                    Status.ERROR -> {
                        if (event.isNotHandled()) {
                            b.hideLoadingDialog()
                            val errorModel = event.data as? LoginResultViewState.Error
                            // The type is compared through toString, so a null type becomes "null"
                            // and falls through to the next branch.
                            if (errorModel?.type.toString() == "USER_TERMINATED") {
                                b.ssoViewModel.showDeactivatedLayout(
                                    b.ssoViewModel.loginModel?.userName,
                                    "USER_TERMINATED", screenName = b.visibleViewName
                                )
                            } else if (event.message != "reason_not_registered" && event.message != "reason_not_verified") {
                                b.showVerifyOtpError(
                                    (event.data as? VerifyOtpResponseStatus)?.errorModel
                                )
                                /**
                                 * Track analytics events
                                 */
                                b.analyticsWrapper.trackLoginPageButtonClick()
                            } else {
                                // These are read by component position. Reordering LoginResponse's
                                // properties would silently change these values.
                                val loginResponse = event.data as LoginResponse
                                val validation = loginResponse.component6()
                                val optionId = loginResponse.component7()
                                val rateLimit = loginResponse.component8()
                                val resendOtpLimit = loginResponse.component9()
                                val hasLostMobile = loginResponse.component10()
                                val mobilePhone = loginResponse.component11()
                                val dialingCode = loginResponse.component12()

                                // OtpModel arguments are positional, with dialingCode second and
                                // mobilePhone last.
                                val otpModel = OtpModel(
                                    b.ssoViewModel.loginModel?.userName,
                                    dialingCode,
                                    validation,
                                    optionId,
                                    rateLimit,
                                    resendOtpLimit,
                                    hasLostMobile,
                                    mobilePhone
                                )
                                b.findNavController().navigate(
                                    LoginFragmentDirections.actionLoginFragmentToRequestOtpFragment(
                                        otpModel
                                    )
                                )
                            }
                            // This is set in all three branches, so a redelivered error is not
                            // shown twice.
                            event.isHandled = true
                        }
                    }
                    else -> {}
                }
            }

            4 -> {
                val otpRequestStatus = event as STATUS?

                when (otpRequestStatus) {
                    STATUS.FAILURE -> {
                        b.hideLoadingDialog()
                        // A blank message shows the generic error.
                        if (otpRequestStatus.msg.isBlank()) {
                            b.showError(b.getRemoteString(R.string.sso_verify_otp_text_error_unknown))
                        } else {
                            // An invalid 2FA token returns to the previous screen. Login data is
                            // reset first only for email 2FA.
                            if (otpRequestStatus.msg == "INVALID_2FA_TOKEN") {
                                if (b.args.email2FA) {
                                    b.ssoViewModel.resetLoginDataIfOtpnotVerified()
                                }
                                b.onBackPressed()
                            } else {
                                b.showError(otpRequestStatus.msg)
                            }
                        }

                    }
                    STATUS.SUCCESS -> {
                        b.hideLoadingDialog()
                        b.binding?.pinEditText?.text?.clear()
                        b.binding?.otpErrorCard?.hide()

                        // The timer runs for 60000 ms, which is 60 seconds.
                        b.startRequestNewOtpTimer()

                        // disable the resend option
                        b.binding?.textViewNoOtp?.isEnabled = false
                        b.binding?.textViewNoOtp?.isClickable = false
                        // If the fragment is detached from its activity, no toast is shown.
                        b.activity?.let {
                            Toast.makeText(
                                it,
                                R.string.sso_verify_otp_text_requested,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }

                    STATUS.LOADING -> b.showLoadingDialog()

                    // A null status changes nothing, including the loading dialog.
                    null -> { }
                    else -> {}
                }
            }

            5 -> {
                val retryAfterTime = event as Int?
                b.hideLoadingDialog()
                // Only a positive retry time navigates. Pending login data is reset before
                // leaving.
                if (retryAfterTime != null && retryAfterTime > 0) {
                    b.verifyOtpViewModel.resetOtpLimitFragmentLiveData()
                    b.ssoViewModel.resetLoginDataIfOtpnotVerified()

                    b.findNavController().navigate(
                            VerifyOtpFragmentDirections.actionVerifyOtpFragmentToOtpRateLimitFragment(retryAfterTime)
                    )
                }
            }

            6 -> {
                val addNumberToAccount = event as Resource<Boolean>?
                if (addNumberToAccount != null) {
                    // The dialog is hidden for every status, including LOADING.
                    b.hideLoadingDialog()

                    when (addNumberToAccount.status) {
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            if (addNumberToAccount.data == true) {
                                // phoneOtpToEmailUpdate wins if both flags are set. If neither is
                                // set, there is no navigation, but the status is still cleared.
                                if (b.args.phoneOtpToEmailUpdate) {
                                    b.findNavController().navigate(
                                            VerifyOtpFragmentDirections
                                                    .actionVerifyOtpFragmentToUpdateDetailFragment(true)
                                    )
                                } else if (b.args.emailOtpToPhoneNumber) {
                                    b.findNavController().navigate(
                                            VerifyOtpFragmentDirections
                                                    .actionVerifyOtpFragmentToUpdateDetailFragment(
                                                            updatePhone = true
                                                    )
                                    )
                                }

                                // Cleared only on a true result. A false success leaves the value
                                // in place.
                                b.ssoViewModel.verificationStatusLiveData.value = null
                            }
                        }
                        Status.ERROR -> {
                            if (addNumberToAccount.isNotHandled()) {
                                b.showVerifyOtpError(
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
                val updatePhoneNumberStatusLiveData = event as Resource<*>?
                if (updatePhoneNumberStatusLiveData != null) {
                    b.hideLoadingDialog()

                    when (updatePhoneNumberStatusLiveData.status) {
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            // Success with null data or a null phoneNumber does nothing beyond
                            // hiding the dialog.
                            if (updatePhoneNumberStatusLiveData.data != null) {
                                val userInfoResponse =
                                    updatePhoneNumberStatusLiveData.data as UserInfoResponse
                                if (userInfoResponse.phoneNumber != null) {
                                    b.updateIntent()
                                    b.showSnackBar(b.getRemoteString(R.string.sso_verify_otp_text_mobile_number_successfully_changed))
                                    b.ssoViewModel.phoneNumberUpdateStatusLiveData.value = null
                                }

                            }
                        }
                        Status.ERROR -> {
                            // The handled flag stops the same error from being shown again on
                            // redelivery.
                            if (updatePhoneNumberStatusLiveData.isNotHandled()) {
                                b.showVerifyOtpError(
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
