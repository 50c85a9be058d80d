package app.ui.clicks

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.Fragment

/**
 * Key listener of the emulator dialog: it consumes every key, and back closes the screen's
 * activity, so the dialog can't be left any other way than through its button.
 */
class EmulatorDialogKeyListener(private val kind: Int, private val target: Any) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) (target as Fragment).activity?.finish()
        return true
    }
}
