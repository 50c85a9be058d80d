/*
 * Handles the buttons of a chat image dialog, with [action] choosing the effect: 0 closes the
 * dialog, 1 downloads the full image, and every other value shares it. Both download and share
 * read the fragment's full image URL and do nothing when it is null.
 */
package app.ui.clicks

import android.Manifest
import android.view.View
import androidx.core.content.ContextCompat
import com.lannotix.chat.ui.dialog.ChatImageDialogFragment
import com.lannotix.core.utils.ShareUtils

class ChatImageDialogClickListener(
    val fragment: ChatImageDialogFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.dismiss()

            // Runs only while the fragment has a context, so a click on a detached dialog does
            // nothing.
            1 -> fragment.context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val fullImageUrl: String? = fragment.fullImageUrl
                if (fullImageUrl != null) {
                    fragment.run {
                        ShareUtils.downloadImage(
                            requireActivity(),
                           fullImageUrl,
                            messageId.toString()
                        )
                    }
                }
            }

            else -> {
                val fullImageUrl: String? = fragment.fullImageUrl
                if (fullImageUrl != null) {
                    fragment.shareImage(fullImageUrl)
                }

            }
        }

    }

}
