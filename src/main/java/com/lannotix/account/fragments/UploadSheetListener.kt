/*
 * Handles a photo-source choice from the bottom sheet by running the fragment's camera or storage
 * permission check, then pops the back stack.
 */
package com.lannotix.account.fragments

import androidx.navigation.fragment.findNavController
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet

class UploadSheetListener(private val fragment: EditSocialProfileFragment) :
    MoreActionBottomSheet.MoreActionBottomSheetEvents() {

    override fun onClickAction(item: ActionModel) {
        // 1 = take a photo, 2 = pick from storage
        when (item.id) {
            1 -> {
                fragment.checkForCameraPermission()
            }
            2 -> {
                fragment.checkForStoragePermission()
            }
        }
        // Pops for any id, including ones other than 1 or 2, which skip the permission checks.
        fragment.findNavController().popBackStack()
    }
}
