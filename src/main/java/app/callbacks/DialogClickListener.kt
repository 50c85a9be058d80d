/*
 * Cancels or dismisses the clicked dialog according to the mode fixed at construction, so one
 * listener class can serve many dialogs. Modes 0 and 17 leave the dialog open, and any mode not
 * listed dismisses it.
 */
package app.callbacks

import android.content.DialogInterface
import com.lannotix.fragment.DebugFragment
import com.lannotix.mobile.MainActivity
import com.lannotix.mobile.MainActivity2
import com.lannotix.sso.account.addresses.AddressDetailsFragment
import com.lannotix.ui.sso.LoginFragment
import com.lannotix.util.DebugUtil
import com.lannotix.util.DialogUtils

class DialogClickListener(private val mode: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Branches that wrap the call in let only reference a constant or companion first, so the
        // outcome is still a plain cancel or dismiss. Cancel also fires the dialog's cancel
        // listener; dismiss does not.
        when (mode) {
            17 -> { DebugUtil }
            2 -> dialog.cancel()
            6 -> MainActivity.DEFAULT_CODE.let { dialog.cancel() }
            5 -> MainActivity.DEFAULT_CODE.let { dialog.dismiss() }
            4 -> MainActivity.DEFAULT_CODE.let { dialog.cancel() }
            8 -> dialog.cancel()
            1 -> dialog.dismiss()
            3 -> dialog.dismiss()
            14 -> DebugFragment.Companion.let { dialog.dismiss() }
            0 -> {}
            10 -> dialog.cancel()
            9 -> dialog.dismiss()
            7 -> MainActivity2.Companion.let { dialog.dismiss() }
            13 -> dialog.dismiss()
            12 -> dialog.dismiss()
            11 -> LoginFragment.Companion.let { dialog.cancel() }
            16 -> AddressDetailsFragment.DEFAULT_INT.let { dialog.dismiss() }
            15 -> dialog.cancel()
            else -> DialogUtils.let { dialog.dismiss() }
        }
    }

}
