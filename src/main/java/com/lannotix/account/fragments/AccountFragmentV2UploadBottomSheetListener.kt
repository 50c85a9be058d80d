/*
 * Maps the background-image action sheet to the fragment: id 1 starts the camera permission flow,
 * 2 the storage permission and gallery flow, and 3 deletes the current image.
 */
package com.lannotix.account.fragments

import com.lannotix.account.AccountHelper
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet

class AccountFragmentV2UploadBottomSheetListener(private val fragment: AccountFragmentV2) : MoreActionBottomSheet.MoreActionBottomSheetEvents() {
        override fun onClickAction(item: ActionModel) {
            when (item.id) {
                1 -> {
                    fragment.checkForCameraPermission()
                }
                2 -> {
                    fragment.checkForStoragePermission()
                }
                3 -> {
                    fragment.deleteBackgroundImage()
                }
                else -> {}
            }
            // Runs after every id, unmatched ones included, so the bridge always navigates up once
            // per tap.
            AccountHelper.bridge?.navigateUp(fragment)
        }
}
