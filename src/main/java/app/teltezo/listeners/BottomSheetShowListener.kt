/*
 * Opens a BottomSheetDialog fully expanded when it is shown, by adjusting the BottomSheetBehavior
 * of the Material design_bottom_sheet container; both index branches apply the same settings.
 */
package app.teltezo.listeners

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val index: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (index) {
            0 -> {
                // NotifyMeBottomSheet: open fully expanded
                val bottomSheet: FrameLayout? = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
                // The dialog must be a BottomSheetDialog or the cast throws; if its layout has no
                // design_bottom_sheet view, nothing is changed.
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // BottomSheetBehavior only accepts a ratio above 0 and below 1, so 0.9999
                    // places the half-expanded state at almost full height.
                    behavior.halfExpandedRatio = 0.9999f
                    // With skipCollapsed, a sheet that is hidden after it has expanded moves
                    // straight to hidden and does not stop at the collapsed peek height.
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            else -> {
                // PassSelectionBottomSheet: open fully expanded
                val bottomSheet: FrameLayout? = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
                // Same configuration as the index 0 branch, so the two sheets open the same way.
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.halfExpandedRatio = 0.9999f
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    }
}
