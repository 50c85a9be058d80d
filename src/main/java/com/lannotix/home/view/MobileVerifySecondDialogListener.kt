/*
 * Handles a generic dialog for the home fragment: its first button goes to OTP verification and
 * its second signs the user out.
 */
package com.lannotix.home.view

import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.mobile.MainActivity

class MobileVerifySecondDialogListener(private val fragment: HomeFragmentV2) : GenericDialog.GenericDialogListener() {

    override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        fragment.navigateToOtpVerification()
    }

    /**
     * Sign-out is skipped when the host is not a MainActivity.
     */
    override fun onGenericDialogButtonTwoClicked(buttonAction: String?, buttonActionURL: String?) {
        (fragment.activity as? MainActivity)?.SignOut(null)
    }
}
