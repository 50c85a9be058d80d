/*
 * Handles the buttons of a chat report dialog: action 0 opens the report dialog, 1 submits the
 * report, and any other value closes the dialog without submitting.
 */
package app.ui.clicks

import android.view.View
import com.lannotix.chat.ui.dialog.ChatReportDialogFragment
import com.lannotix.core.utils.CoreUtils

class ChatReportDialogClickListener(
    val fragment: ChatReportDialogFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.reportDialog.show()
            }
            1 -> {
                fragment.run {
                    // With no message id the whole submit step is skipped and the dialog stays
                    // open. When onReport is null, the keyboard is still hidden and the dialog
                    // still closed.
                    messageId?.let {
                        onReport?.invoke(
                            it,
                            binding.formTextFieldDescription.text
                        )
                        CoreUtils.hideKeyboard(activity)
                        dialog?.dismiss()

                    }
                }

            }
            else -> {
                fragment.dialog?.dismiss()
            }
        }

    }

}
