package handlers

import android.view.View
import com.lannotix.teltezo.ui.PassSelectionBottomSheet
import com.lannotix.teltezo.ui.TelteZoHomeFragment

/**
 * kind selects the action and how fragment is cast: 8 is the pass home's current pass card (fragment the
 * [TelteZoHomeFragment], with the selected pass and the user's active passes), which opens the sheet listing the
 * active passes, where the pass picked becomes the current one.
 */
class TypedClickListener(val fragment: Any?, val kind: Int, val selectedPass: Any?, val items: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            8 -> PassSelectionBottomSheet().show((fragment as TelteZoHomeFragment).childFragmentManager, "PassSelectionBottomSheet")
        }
    }
}
