/*
 * Keeps the forced profile verification dialog in step with the user's name: a null response is
 * ignored, either name being set dismisses the PROFILE_VERIFICATION dialog, and neither being set
 * shows it.
 */
package com.lannotix.home.view

import androidx.fragment.app.DialogFragment
import com.lannotix.core.utils.isSet
import com.lannotix.sso.userInfo.model.UserInfoResponse

internal class HomePageUserInfoObserver(private val fragment: HomeFragmentV2) :
    Function1<UserInfoResponse?, Unit> {
    override fun invoke(userInfoResponse: UserInfoResponse?) {
        userInfoResponse?.let { userInfoResponse ->
            val isFirstNameSet = userInfoResponse.firstName.isSet()
            val isLastNameSet = userInfoResponse.lastName.isSet()
            // One name is enough; verification is forced only when both checks fail.
            if (isFirstNameSet || isLastNameSet) {
                val dialogFragment =
                    fragment.childFragmentManager.findFragmentByTag("PROFILE_VERIFICATION")
                (dialogFragment as? DialogFragment)?.dismiss()
            } else {
                fragment.showForceProfileVerificationDialog()
            }
        }
    }
}
