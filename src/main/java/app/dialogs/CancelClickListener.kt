package app.dialogs

import android.content.DialogInterface

/**
 * A dialog button by tag. Tag 17: DebugUtil's password dialog's cancel button closes the dialog.
 */
class CancelClickListener(@JvmField val tag: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (tag) {
            17 -> dialog?.cancel()
        }
    }
}
