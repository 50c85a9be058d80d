package com.microsoft.clarity.account

import android.os.Bundle
import com.lannotix.sso.account.view.AccountFragment

/**
 * Comes back from the code screen once the new number is verified: the number counts as verified
 * and the form is saved.
 */
class VerifiedNumberListener(private val fragment: AccountFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        val dialingCode = fragment.binding?.firstNameInput?.text?.toString()?.replace("+ ", "") ?: ""
        val phoneNumber = fragment.binding?.confirmPasswordInput?.text?.toString() ?: ""
        fragment.accountViewModel.latestVerifiedNumber = Pair(dialingCode, phoneNumber)
        fragment.accountViewModel.isMobileNumberVerifiedLiveData.value = true
        AccountClickListener(fragment, 0).saveUserInfo()
    }
}
