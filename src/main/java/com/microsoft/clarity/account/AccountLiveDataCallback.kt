/*
 * One class serves the screen's observers, with the kind fixed at construction choosing what a new
 * value means. invoke takes any value and casts it safely, so null or a value of another type is
 * ignored. It finishes the flows AccountClickListener starts. It hides the loading dialog and
 * moves on: to the OTP screen after a code is sent, to requestEmailOtp or saveUserInfo after the
 * verification check, and to the main screen after a successful update.
 */
package com.microsoft.clarity.account

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Resource.Status
import com.lannotix.sso.account.view.AccountFragment
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.request.STATUS

/**
 * Observers of the personal info screen. kind: 0 user info fetch, 1 email code request (phone
 * change), 2 phone code request (email change), 3 code rate limit, 4 verification check,
 * 5 user info update.
 */
class AccountLiveDataCallback(private val fragment: AccountFragment, private val kind: Int) {

    /**
     * Being an operator, the instance can be called like a function, for example from an observer
     * lambda.
     */
    operator fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as? Resource<*>)?.let {
                // Only errors reach the user, and an error without a message shows nothing.
                if (it.status == Status.ERROR) it.message?.let { message -> fragment.showSnackbar(message) }
            }
            // The email code for a phone change sends no phone details to the OTP screen. The
            // phone code for an email change includes them.
            1 -> onOtpStatus(value as? STATUS, Purpose.PHONE_CHANGE.purpose, withPhone = false)
            2 -> onOtpStatus(value as? STATUS, Purpose.USERNAME_CHANGE.purpose, withPhone = true)
            // Only positive values navigate. Resetting the LiveData to 0 first means that reset,
            // when it is observed here, is dropped by takeIf, so each limit navigates once.
            3 -> (value as? Int)?.takeIf { it > 0 }?.let {
                fragment.accountViewModel.switchToOtpRateLimitFragmentLiveData.value = 0
                // With no ssoBridge the value is still reset, but nothing opens.
                AccountFragment.ssoBridge?.navigationToOtpRateLimit(fragment, it)
            }
            4 -> (value as? Boolean)?.let { required ->
                fragment.hideLoadingDialog()
                if (required) {
                    // These listeners are built only to reuse their methods. The kind passed has
                    // no effect on them.
                    AccountClickListener(fragment, 2).requestEmailOtp()
                } else {
                    AccountClickListener(fragment, 0).saveUserInfo()
                }
            }
            5 -> (value as? Resource<*>)?.let {
                // LOADING leaves the dialog up. Any status other than SUCCESS or LOADING hides it
                // and shows the message, if there is one.
                when (it.status) {
                    Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        // Navigation is skipped when the fragment has lost its context.
                        fragment.context?.let { context -> AccountFragment.ssoBridge?.navigateToMainFragment(context) }
                    }
                    Status.LOADING -> {}
                    else -> {
                        fragment.hideLoadingDialog()
                        it.message?.let { message -> fragment.showSnackbar(message) }
                    }
                }
            }
        }
    }

    /**
     * Success hides the dialog and opens the OTP screen with the stored user details. Any other
     * known status only hides it.
     */
    private fun onOtpStatus(status: STATUS?, purpose: String, withPhone: Boolean) {
        val helper = fragment.preferenceHelper
        when (status) {
            STATUS.SUCCESS -> {
                fragment.hideLoadingDialog()
                AccountFragment.ssoBridge?.navigationToOtp(
                    fragment,
                    OtpModel(
                        email = helper.personalEmail,
                        firstName = helper.userFirstName,
                        lastName = helper.userLastName,
                        purpose = purpose,
                        dialingCode = if (withPhone) helper.dialingCode.replace("+", "") else null,
                        mobilePhone = if (withPhone) helper.phoneNumberWithoutDial else null,
                    )
                )
            }
            // Errors and failures only close the dialog and show no message. Any other status,
            // null included, leaves the dialog as it is.
            STATUS.ERROR, STATUS.FAILURE -> fragment.hideLoadingDialog()
            else -> {}
        }
    }
}
