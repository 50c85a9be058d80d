/*
 * Handles activity results for setting the account background image, with the integer action
 * choosing which launcher's result is expected. Action 0 reads a camera thumbnail and action 1 a
 * gallery Uri; both are turned into a File and uploaded through
 * accountViewModel.uploadBackgroundImage with SsoManager.userId. Any other action treats the
 * result as a camera-permission answer: a grant launches the fragment's cameraLauncher with a
 * capture intent, and a denial may show a toast.
 */
package app.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.lannotix.account.R
import com.lannotix.account.fragments.AccountFragmentV3
import com.lannotix.core.utils.CameraUtils
import com.lannotix.core.utils.SsoManager
import java.io.File

class AccountPhotoResultCallback(
    private val fragment: AccountFragmentV3,
    private val action: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        val ssoManager = SsoManager
        val cameraUtils = CameraUtils
        when (action) {
            0 -> {
                // Handle cameraLauncher result
                val result = result as ActivityResult
                AccountFragmentV3.initialIndex
                // Any result code other than RESULT_OK, such as a cancelled capture, does nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val extras = intent?.extras
                    // The thumbnail comes from the "data" extra of the returned intent; a missing
                    // intent, extras bundle or extra gives null and nothing is uploaded, while an
                    // extra of another type throws on the cast.
                    val bitmap: Bitmap? = if (intent != null && extras != null) extras.get(
                        "data"
                    ) as Bitmap? else null
                    bitmap?.let {
                        // The bitmap is written out under the name "temp.png", and a null file
                        // means the upload is skipped.
                        val file: File? =
                            cameraUtils.saveImageToFile(it, fragment.requireActivity(), "temp.png")

                        //Send CameraCaptureImage to Backend
                        //Update Camera Image
                        if (file != null) {
                            fragment.accountViewModel.uploadBackgroundImage(ssoManager.userId, file)
                        }
                    }
                }
            }

            1 -> {
                // Handle galleryLauncher result
                val uri = result as Uri?
                AccountFragmentV3.initialIndex
                // The Uri is null when no image was picked; it is passed on unchanged, and an
                // upload happens only if a file comes back.
                val photoFile = cameraUtils.getFilePhotoFromStorage(uri, fragment.getContext())

                //Send GalleryImage to Backend
                photoFile?.let {
                    fragment.accountViewModel.uploadBackgroundImage(ssoManager.userId, it)
                }
            }

            else -> {
                // Handle permissionLauncher result
                val isGranted = result as Boolean
                AccountFragmentV3.initialIndex
                if (isGranted) {
                    // The capture intent is launched only while the fragment has an activity with
                    // a package manager.
                    if (fragment.getActivity() != null && fragment.getActivity()
                            ?.getPackageManager() != null
                    ) {
                        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        fragment.cameraLauncher.launch(takePictureIntent)
                    }
                } else {
                    // After a denial the toast appears only when
                    // shouldShowRequestPermissionRationale returns false for the camera
                    // permission; when it returns true the denial is silent.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            fragment.requireActivity(),
                            "android.permission.CAMERA"
                        )
                    ) {

                        fragment.showToast(fragment.getString(R.string.chat_camera_permission), 0)

                    }
                }
            }
        }
    }
}
