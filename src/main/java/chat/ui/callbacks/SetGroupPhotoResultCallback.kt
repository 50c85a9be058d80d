/*
 * Receives the results of three activity-result launchers for the group photo, and returnEarly
 * tells which launcher fired and so how t is cast. Mode 0 handles a camera capture result, mode 1
 * a picked content Uri, and any other mode the answer to a camera permission request. Both photo
 * paths show the edit views, load the image into the avatar, clear isPhotoDeleted and post a File
 * to the view model's filePhotoUploadLiveData. The permission path starts the fragment's
 * cameraLauncher when the permission is granted.
 */
package chat.ui.callbacks

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.lannotix.chat.R
import com.lannotix.chat.ui.fragment.SetGroupDetailsFragment
import com.lannotix.core.utils.CameraUtils
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.loadImageFromBitmap

/**
 * T is unconstrained; each mode casts t to the type its launcher delivers, so registering an
 * instance with the wrong launcher throws ClassCastException.
 */
class SetGroupPhotoResultCallback<T>(
    val fragment: SetGroupDetailsFragment,
    val returnEarly: Int
) : ActivityResultCallback<T> {

    override fun onActivityResult(t: T) {

        when (returnEarly) {
            0 -> {
                    val result: ActivityResult = t as ActivityResult
                    // A cancelled capture leaves the avatar and the flags unchanged.
                    if (result.resultCode == Activity.RESULT_OK) {
                        fragment.showEditModeViews()
                        // The bitmap is read from the "data" extra; if that extra is missing,
                        // bitmap is null and nothing is saved or posted.
                        val bitmap: Bitmap? = result.data?.extras?.get("data") as Bitmap?
                        fragment.binding?.ivAvatar?.loadImageFromBitmap(bitmap, R.drawable.ic_airasia_image_placeholder, true)
                        fragment.isPhotoDeleted = false
                        bitmap?.let {
                            // Every capture is saved under the same name, "temp.png"; if
                            // saveImageToFile returns null, nothing is posted.
                            CameraUtils.saveImageToFile(
                                image = it,
                                context = fragment.requireActivity(),
                                fileName ="temp.png"
                            )?.let { fileTake ->
                                fragment.addGroupMembersViewModel.filePhotoUploadLiveData.postValue(fileTake)
                            }
                        }
                    }
                }
            1 -> {
                // A null Uri, as when the picker is dismissed, returns before any view changes.
                val uri = t as Uri? ?: return
                fragment.showEditModeViews()
                fragment.binding?.ivAvatar?.loadImage(uri.toString(), R.drawable.ic_airasia_image_placeholder, true)
                fragment.addGroupMembersViewModel.filePhotoUploadLiveData.postValue(CameraUtils.getFilePhotoFromStorage(uri, fragment.context))
                fragment.isPhotoDeleted = false
            }
            else -> {
                // true means the camera permission was granted.
                if (t as Boolean) {
                    // For a detached fragment with no activity, nothing is launched and no message
                    // is shown.
                    if (null != fragment.activity && null != fragment.activity!!.packageManager) {
                        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        fragment.cameraLauncher.launch(takePicture)
                    }
                } else {
                    // A toast appears only when the permission is denied and the system will not
                    // show a rationale, for example after "don't ask again"; when a rationale
                    // would be shown, nothing happens here.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            fragment.requireActivity(),
                            Manifest.permission.CAMERA
                        )
                    ) {
                        fragment.showToast(fragment.getString(R.string.chat_camera_permission), 0)
                    }
                }
            }
        }
    }
}
