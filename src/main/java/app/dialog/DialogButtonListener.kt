package app.dialog

import android.view.View
import com.lannotix.phoenix.utils.DialogBox

/**
 * Click handler for the dialog's buttons. Actions 0 and 1 just close the dialog;
 * any other action passes the entered text to the listener before closing.
 */
class DialogButtonListener(@JvmField val dialogBox: DialogBox, @JvmField val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialogBox.dismiss()
            }

            1 -> {
                dialogBox.dismiss()
            }

            else -> {
                // Text is read before dismiss so the listener gets the current input; without a
                // listener, the dialog still just closes.
                dialogBox.listener?.fillLocalValue(
                    dialogBox.model, dialogBox.binding.descriptionText.text.toString()
                )
                dialogBox.dismiss()
            }
        }
    }
}
