/*
 * Adjusts a Material bottom sheet when its dialog is shown, with the work chosen by value. Values
 * 0 and 1 treat action as the dialog itself and open the sheet fully expanded. Any other value
 * treats action as the mute durations fragment and only replaces the sheet's background.
 */
package app.faces2

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.lannotix.chat.R as ChatR
import com.lannotix.chat.ui.dialog.MuteNotificationDurationsFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

 class BottomSheetShowListener(
    private val action: View.OnCreateContextMenuListener,
    private val value: Int
) : DialogInterface.OnShowListener {


    override fun onShow(dialog: DialogInterface?) {
        when (value) {
            0, 1 -> {
                // This path ignores the dialog argument and casts action, which throws
                // ClassCastException if action is not a BottomSheetDialog.
                val bottomSheetDialog = action as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.halfExpandedRatio = 0.9999f
                    // Skipping the collapsed state makes a swipe down from expanded hide the sheet
                    // instead of collapsing it.
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            else -> {
                val currentFragment = action as MuteNotificationDurationsFragment
                // The sheet is found on the shown dialog. The fragment only supplies the context
                // for loading the drawable.
                val bottomSheetDialog = dialog as BottomSheetDialog?
                val bottomSheetView = bottomSheetDialog!!.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheetView?.let {
                    it.background =
                        ContextCompat.getDrawable(currentFragment.requireContext(), ChatR.drawable.bottom_sheet_bg)
                }
            }
        }
    }
}
