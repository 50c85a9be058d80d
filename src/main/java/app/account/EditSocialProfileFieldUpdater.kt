/*
 * Turns edits on the social profile edit screen into EditSocialProfileViewModel.FieldType updates,
 * choosing the field by caseIndex. Text fields wrap the new string, and toggles wrap the new
 * Boolean. Index 0 instead triggers a refresh of social data. Any index from 7 up, or below 0,
 * maps to the mobile toggle. value must match the case's type, since each case casts it directly.
 */
package app.account

import com.lannotix.account.EditSocialProfileViewModel
import com.lannotix.account.fragments.EditSocialProfileV2Fragment

/**
 * Forwards [EditSocialProfileV2Fragment] field changes to its view model, selected by [caseIndex].
 */
class EditSocialProfileFieldUpdater(
    val fragment: EditSocialProfileV2Fragment,
    val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        when (caseIndex) {
            0 ->
        {
                val isChecked = value as Boolean
                // Only a true value fetches. false is ignored.
                if (isChecked) fragment.viewModel.fetchLatestSocialData()
            }
            1 ->
        {
                val privacyStatus = value as String
                fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.Position(privacyStatus))
            }
            2 ->
        {
                val company = value as String
                fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.Company(company))
            }
            3 ->
        {
                val biography = value as String
                fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.Biography(biography))
            }
            4 ->
        {
                // Cases 4 to 6 and the else branch forward the switch state unchanged. A null
                // value throws at the cast and never reaches the view model.
                fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.FullNameToggle(value as Boolean))
            }
            5 ->
        {
                fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.BirthDateToggle(value as Boolean))
            }
            6 ->
        {
                fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.EmailToggle(value as Boolean))
            }
            else ->
        {
                fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.MobileToggle(value as Boolean))
            }
        }
    }
}
