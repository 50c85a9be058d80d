/*
 * Resumes the login the user chose once they confirm cancelling the pending account deletion.
 */
package com.lannotix.ui.sso

import com.lannotix.sso.account.delete.dialogs.CancelDeletionFragmentDialog
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform

class CancelDeletionListener(
    private val fragment: LoginFragment
) : CancelDeletionFragmentDialog.CancelDeletionFragmentListener {
    override fun onYesClicked(type: String) {
        // Compares the dialog's type string with each platform name; a type matching none of them
        // does nothing, and passkey login is started with true.
        when {
            type == SocialPlatform.EMAIL.platformName -> fragment.submitLogin()
            type == SocialPlatform.FACEBOOK.platformName -> fragment.loginWithSsoClient()
            type == SocialPlatform.GOOGLE.platformName -> fragment.loginWithSsoClientFallback()
            type == SocialPlatform.PASSKEY.platformName -> fragment.ssoViewModel.loginByPasskey(true)
        }
    }
}
