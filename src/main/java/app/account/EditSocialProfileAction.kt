/*
 * Routes one tap on the social profile edit screen to the fragment's view model, analytics and
 * navigation, choosing the behaviour by the integer mode fixed when the action is built.
 */
package app.account

import com.lannotix.account.AccountHelper
import com.lannotix.account.EditSocialProfileViewModel
import com.lannotix.account.fragments.EditSocialProfileV2Fragment
import androidx.navigation.fragment.findNavController

class EditSocialProfileAction(
    private val fragment: EditSocialProfileV2Fragment,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Any mode other than 0 to 3 goes to the bridge's personal info page, and does nothing
        // when the bridge is null.
        when (mode) {
            // Sets the avatar as the target image before opening the upload sheet; mode 3 does the
            // same with the background.
            0 -> with(fragment) {
                viewModel.updateImageSelection(EditSocialProfileViewModel.ImageType.Avatar)
                openUploadBottomSheet()
            }
            1 -> with(fragment) {
                accountAnalytics.trackSocialEditCloseScreenTap()
                findNavController().navigateUp()
            }
            2 -> with(fragment) {
                accountAnalytics.trackEditSocialSaveTap()
                viewModel.updateProfile()
            }
            3 -> with(fragment) {
                viewModel.updateImageSelection(EditSocialProfileViewModel.ImageType.Background)
                openUploadBottomSheet()
            }
            else -> AccountHelper.bridge?.openPersonalInfoPage(fragment)
        }
    }
}
