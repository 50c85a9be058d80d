package com.lannotix.chat.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet

class UploadSheetActionListener(private val fragment: SetGroupDetailsFragment) :
    MoreActionBottomSheet.MoreActionBottomSheetEvents() {

    /**
     * Handles menu item selection from the upload menu.
     * Processes different actions based on the selected menu item ID.
     */
    override fun onClickAction(item: ActionModel) {
        // Item ids other than 1 and 2 do nothing here, but still pop the back stack below.
        when (item.id) {
            1 -> {
                // Check if camera permission is granted, if not request it
                if (ContextCompat.checkSelfPermission(
                        fragment.requireActivity(), Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without the permission the camera is not opened here; only the permission
                    // request is launched.
                    fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                } else if (fragment.activity != null && fragment.activity!!.packageManager != null) {
                    // If permission is granted, launch camera intent to take a photo
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    fragment.cameraLauncher.launch(intent)

                }
            }

            2 -> {
                // Use the default image, upload directly, or launch the gallery picker
                when {
                    // Branch order matters: a deleted photo wins over a preset choice. The default
                    // image is only posted here, and no group is created.
                    fragment.isPhotoDeleted -> {
                        fragment.viewModel.filePhotoUploadLiveData.postValue(
                            fragment.createDefaultGroupImageFile()

                        )
                    }
                    fragment.isPresetPhotoChosen-> {
                        // A preset photo is already chosen, so the form is submitted directly
                        // without opening a picker.
                        fragment.onGroupDetailsButtonClick()
                    }
                    else -> {
                        val pickMedia = PickVisualMediaRequest(
                            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                   fragment.galleryLauncher.launch(pickMedia)

                    }

                }
            }
        }
        // Navigate back in the navigation stack after action is processed
        fragment.findNavController().popBackStack()
    }
}
