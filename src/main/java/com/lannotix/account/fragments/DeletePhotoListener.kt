/*
 * Handles the delete-photo dialog click by asking the fragment's view model to delete the avatar
 * for the SsoManager user id.
 */
package com.lannotix.account.fragments

import com.lannotix.chat.ui.dialog.DeletePhotoDialogBottomSheet
import com.lannotix.core.utils.SsoManager

class DeletePhotoListener(private val fragment: EditSocialProfileFragment) :
    DeletePhotoDialogBottomSheet.DialogClickListener {
    override fun onDeletePhotoClicked() {
        fragment.viewModel.deleteAvatar(SsoManager.getUserId())
    }
}
