/*
 * Type 0 treats the result as scanned QR text and opens it as a deep link through the fragment's
 * bridge, and any other type treats it as the camera permission answer. A grant navigates up and
 * then launches qrScannerLauncher; a refusal only warns once the system will no longer ask.
 */
package chat.ui.callbacks

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.lannotix.chat.R
import com.lannotix.chat.ui.fragment.ChannelsFragment

/**
 * QR scanner and camera permission result callbacks for [ChannelsFragment].
 */
class ChannelsResultCallback(
    val fragment: ChannelsFragment,
    val type: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                val data = result as String?
                if (data != null && data.contains("nickname=") && data.contains("id=")) {
                    // The contains check guarantees there is text after id=, and the id ends at
                    // the next &, so nickname=a&id=42&x=1 yields 42.
                    val qrCodeString = data.split("id=")[1].split("&")[0]
                    // A QR code carrying the user's own id is rejected
                    if (qrCodeString != fragment.iPreferenceHelper.userLoyalty) {
                        // If no bridge is set, the deep link is dropped without a toast.
                        ChannelsFragment.bridge?.openDeeplink(fragment, data)
                    } else {
                        fragment.showToast(fragment.getString(R.string.invalid_qr_code))
                    }
                } else {
                    fragment.showToast(fragment.getString(R.string.invalid_qr_code))
                }
            }
            else -> {
                if (result as Boolean) {
                    ChannelsFragment.bridge?.navigateUp(fragment)
                    // Launch Scanner Activity
                    fragment.qrScannerLauncher?.launch(null)
                } else {
                    // Check if checkbox selected and denied
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.CAMERA")) {
                        // Show toast message to set permission from settings.
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.chat_camera_permission), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
