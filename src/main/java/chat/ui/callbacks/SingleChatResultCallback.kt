/*
 * Receives activity results for the single chat fragment, with `which` picking the handler. Case 0
 * takes the camera permission result and starts the QR scanner when permission is granted. Any
 * other value takes the scanned text and either opens it through SingleChatFragment.bridge as a
 * deep link or shows an invalid-code toast. When bridge is null, the deep-link paths do nothing.
 */
package chat.ui.callbacks

import android.Manifest
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.lannotix.chat.R
import com.lannotix.chat.ui.fragment.SingleChatFragment

class SingleChatResultCallback(
    val fragment: SingleChatFragment,
    val which: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(data: Any?) {
        when (which) {
            0 -> {
                val result = data as Boolean

                // On denial, the toast is shown only when shouldShowRequestPermissionRationale
                // returns false. Android does that when it will no longer prompt for the
                // permission.
                if (result) fragment.scannerLauncher?.launch(null) /* scan QR code */
                else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        fragment.requireActivity(),
                        Manifest.permission.CAMERA
                    )
                ) Toast.makeText(fragment.requireActivity(),
                    fragment.getString(R.string.chat_camera_permission),
                    Toast.LENGTH_SHORT).show()
            }
            else -> {
                val intentResult = data as String?

                if (intentResult?.run { contains("nickname=") && contains("id=") } == true) if (intentResult.split(
                        "id=")[1].split("&")[0] != fragment.iPreferenceHelper.userLoyalty
                ) SingleChatFragment.bridge?.openDeeplink(fragment, intentResult)
                else fragment.showToast(fragment.getString(R.string.qr_code_invalid)) else if (intentResult != null && (intentResult.contains("privategroup") || intentResult.contains("community"))) SingleChatFragment.bridge?.openDeeplink(fragment, intentResult)
                else fragment.showToast(fragment.getString(R.string.qr_code_invalid))
            }
        }

    }
}
