/*
 * Runs one profile action chosen by kind: kind 0 clears the success flag and navigates up; kind 1
 * requests a phone OTP so the email can be changed; any other kind requests an email OTP so the
 * phone number can be changed.
 */
package profileinfo.callbacks

import androidx.navigation.fragment.findNavController
import com.lannotix.sso.account.view.ProfileInfoFragment

class ProfileInfoActions (val profileFragment: ProfileInfoFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                profileFragment.setSuccessInfoUpdate(false)
                profileFragment.findNavController().navigateUp()
            }

            1 -> {
                profileFragment.showLoadingDialog()
                // The OTP goes to the phone number already stored in preferences, split into its
                // dialing code and local number.
                profileFragment.profileInfoViewModel.requestPhoneOtpForEmailUpdate(
                    profileFragment.preferenceHelper.dialingCode, profileFragment.preferenceHelper.phoneNumberWithoutDial
                )
            }

            else -> {
                profileFragment.showLoadingDialog()
                // Only the phone-change path records an analytics click, and it does so before the
                // request starts.
                profileFragment.analyticsWrapper.trackEditPhoneNumberClick()
                profileFragment.profileInfoViewModel.requestEmailOtpForPhoneNumberUpdate(
                    profileFragment.preferenceHelper.personalEmail
                )
            }
        }
    }

}
