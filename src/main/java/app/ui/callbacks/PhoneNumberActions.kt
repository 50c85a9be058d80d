/*
 * Click handler for a phone number shown in a dismissible UI: caseIndex 0 hides it and opens the
 * dialer with the number, any other value hides it, copies the number to the clipboard and shows a
 * short toast confirming the copy.
 */
package app.ui.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.lannotix.account.R
import com.lannotix.core.utils.UiText

class PhoneNumberActions(
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val context: Context,
    @JvmField val phoneNumber: String,
    @JvmField val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                visibleState.value = false
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                context.startActivity(
                    Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:$phoneNumber")
                    }
                )
            }
            else -> {
                visibleState.value = false
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("Phone Number", phoneNumber))
                // The toast text is a string resource resolved against the same context used for
                // the clipboard.
                Toast.makeText(
                    context,
                    UiText.StringResource(R.string.account_social_profile_text_phone_number_copied).asString(context),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
