/*
 * Forwards a dialog click to the callback with only the dialog, dropping the button index; a null
 * dialog throws NullPointerException through !!.
 */
package dialogs

import android.content.DialogInterface

class DialogClickListener(
    val callback: (DialogInterface?) -> Unit,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> callback(dialog!!)
            
            else -> callback(dialog!!)
        }
    }
}
