/*
 * Forwards social handle edits with their focus state to the view model, picking the FieldType by
 * caseIndex: nickname, LinkedIn, Facebook, Instagram and, for any other index, Twitter/X.
 */
package app.account

import com.lannotix.account.EditSocialProfileViewModel
import com.lannotix.account.fragments.EditSocialProfileV2Fragment

/**
 * Forwards [EditSocialProfileV2Fragment] social handle changes to its view model, selected by [caseIndex].
 */
class EditSocialProfileTextFieldUpdater(
    val fragment: EditSocialProfileV2Fragment,
    val caseIndex: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        // Both casts run before the index is checked, so every case needs a String and a Boolean.
        // A null or other type throws before any update.
        val name = p1 as String
        val hasFocus = p2 as Boolean

        when (caseIndex) {
            0 -> fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.NickName(name, hasFocus))
            1 -> fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.LinkedInUsername(name, hasFocus))
            2 -> fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.FacebookUsername(name, hasFocus))
            3 -> fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.InstagramUsername(name, hasFocus))
            else -> fragment.viewModel.updateProfileField(EditSocialProfileViewModel.FieldType.TwitterXUsername(name, hasFocus))
        }
    }
}
