/*
 * Receives the activity results the social profile edit screen registers for: a camera capture, a
 * picked image uri and, for any index from 2 up, the camera permission answer. Both image paths
 * turn their result into a file through CameraUtils and hand it to the view model's addPhoto. When
 * permission is granted, the camera is launched through the fragment's imageCaptureLauncher. When
 * it is refused, a toast may explain the denial.
 */
package app.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import app.camera.compat.TextLayoutCompat
import com.lannotix.account.R
import com.lannotix.account.fragments.EditSocialProfileV2Fragment
import com.lannotix.core.utils.CameraUtils
import com.lannotix.core.utils.getRemoteString

/**
 * Handles [EditSocialProfileV2Fragment] activity results, selected by [caseIndex].
 */
class EditSocialProfileResultCallback(
    val fragment: EditSocialProfileV2Fragment,
    val caseIndex: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        val cameraUtils = CameraUtils

        when (caseIndex) {
            0 ->
        {
                val activityResult = result as ActivityResult
                // Cancelled or failed captures are ignored, and nothing is added.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    var imageBitmap: Bitmap? = null

                    // From API 33 the bitmap is read through TextLayoutCompat, while older
                    // versions read the "data" extra directly. Either way, a missing bitmap ends
                    // the case.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activityResult.data?.extras?.let {
                            imageBitmap = TextLayoutCompat.getBitmapData(it) as Bitmap?
                        }
                    } else {
                        val data: Intent? = activityResult.data
                        val extras = data?.extras
                        imageBitmap = extras?.get("data") as Bitmap?
                    }

                    // The bitmap is saved as temp.png with the hosting activity, which
                    // requireActivity throws for if the fragment is detached. A null file adds
                    // nothing.
                    imageBitmap?.let { bitmap ->
                        val imageFile = cameraUtils.saveImageToFile(
                            image = bitmap,
                            context = fragment.requireActivity(),
                            fileName = "temp.png"
                        )
                        imageFile?.let {
                            fragment.viewModel.addPhoto(it)
                        }
                    }
                }
            }

            1 ->
        {
                // A null uri adds nothing, and so does a uri that getFilePhotoFromStorage cannot
                // turn into a file.
                val uri = result as Uri?
                uri?.let {
                    val filePhotoFromStorage = cameraUtils.getFilePhotoFromStorage(it, fragment.context)
                    filePhotoFromStorage?.let {
                        fragment.viewModel.addPhoto(it)
                    }
                }
            }

            else ->
        {
                val isCameraAllowed = result as Boolean
                if (isCameraAllowed) {
                    // The camera is launched only when the fragment has an activity with a package
                    // manager. Otherwise a granted result does nothing.
                    if (fragment.activity?.packageManager != null) {
                        // Open the system camera when permission is granted.
                        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        fragment.imageCaptureLauncher.launch(cameraIntent)
                    }
                } else {
                    // When Android would still show a rationale, no toast is shown here and the
                    // denial passes without feedback.
                    val showRationale: Boolean =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            fragment.requireActivity(), Manifest.permission.CAMERA
                        )
                    if (!showRationale) {
                        // No rationale can be shown, so tell the user camera access was denied.
                        fragment.showToast(
                            fragment.getRemoteString(R.string.account_social_profile_text_denied_camera_access_message),
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }
        }
    }
}
