/*
 * Feeds values into the check-in bottom sheet: kind 0 carries the action list, and any other kind
 * carries a Boolean dismiss flag.
 */
package app.checkin.handlers

import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.postbooking.checkin.fragments.CheckInBottomSheet
import timber.log.Timber

class CheckInBottomSheetCallback(
    private val sheet: CheckInBottomSheet,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<ActionModel>
                with(CheckInBottomSheet) {
                    // The list goes both to the adapter's differ and into a copy of the binding
                    // model, so the list and the bound model hold the same actions; either step is
                    // skipped when its target is null.
                    sheet.adapter?.differ?.submitList(list)
                    sheet.binding?.let { dataBinding ->
                        dataBinding.model = dataBinding.model?.copy(actions = list)
                    }
                    list.forEach { action ->
                        Timber.d("Action: ${action.name} (id: ${action.id})")
                    }
                }
            }
            else -> {
                val isDismiss = value as Boolean
                with(CheckInBottomSheet) {
                    if (isDismiss) {
                        sheet.dismiss()
                        sheet.viewModel.resetDismissFlag()
                    }
                }
            }
        }
    }
}
