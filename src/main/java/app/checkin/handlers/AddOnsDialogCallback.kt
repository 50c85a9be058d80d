package app.checkin.handlers

import android.view.View
import com.lannotix.postbooking.checkin.AddOnsViewModel
import com.lannotix.postbooking.checkin.SeatConflict
import com.lannotix.postbooking.checkin.fragments.AddOnsDialogFragment

/**
 * One class serves several observers. The kind value decides which type the value is cast to and
 * which view is updated.
 */
class AddOnsDialogCallback(
    private val fragment: AddOnsDialogFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val f = fragment
        when (kind) {
            0 -> f.adapter.submitList(value as List<Nothing>?)
            1 -> f.binding!!.flightRoute.text = value as String?
            2 -> f.binding!!.flightDetails.text = value as String?
            3 -> f.binding!!.addToCartButton.isEnabled = value as Boolean
            4 -> {
                // Only an event whose content has not yet been handled dismisses the dialog. An
                // already handled event does nothing.
                if ((value as AddOnsViewModel.Event<*>).getContentIfNotHandled() != null) {
                    f.dismiss()
                }
            }
            else -> {
                (value as SeatConflict?)?.let { conflict ->
                    f.binding!!.conflictBanner.visibility = View.VISIBLE
                    f.binding!!.conflictBannerText.text = conflict.message
                }
            }
        }
    }
}
