/*
 * Handles the dialog shown for an account without two-factor verification. A button press sends a
 * logged-in user to the OTP request screen, prefilled from stored user preferences, and sends a
 * logged-out user to login.
 */
package com.lannotix.mobile

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.phoenix.extensions.safeNavigate
import com.lannotix.sso.otp.OtpModel
import com.lannotix.ui.main.MainFragmentDirections

class TwoFANonVerifiedGenericDialogListener(
    private val otpIdentifier: String?,
    private val activity: MainActivity2
) : GenericDialog.GenericDialogListener() {
    /**
     * Closing the dialog takes no action.
     */
    override fun onGenericDialogClosed() {}

    override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        if (SsoManager.isLoggedIn()) {
            // A logged-in user without a set OTP identifier gets no navigation at all.
            if (!otpIdentifier.isSet()) return
            // The result is requested back through startForResult; a stored gender of 0 maps to
            // male and any other value to female.
            activity.navController?.safeNavigate(
                MainFragmentDirections.actionMainFragmentToRequestOtpFragment(
                    otpModel = OtpModel(
                        email = otpIdentifier,
                        firstName = activity.iPreferenceHelper2.userFirstName,
                        lastName = activity.iPreferenceHelper2.userLastName,
                        gender = if (activity.iPreferenceHelper2.userGender == 0) "male" else "female",
                        dialingCode = activity.iPreferenceHelper2.userDialCode,
                        mobilePhone = activity.iPreferenceHelper2.phoneNumberWithoutDial
                    ),
                    startForResult = true
                )
            )
        } else {
            // Login is shown instead of the OTP flow whenever no user is logged in.
            activity.loadLogin()
        }
    }
}
