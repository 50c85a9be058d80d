/*
 * Routes one observed value into the add-ons dialog. The kind fixed at construction picks what the
 * value is cast to and which view it updates. Each instance serves a single kind, so a value of
 * the wrong type for that kind fails at the cast.
 */
package app.checkin.handlers

import android.view.View
import com.lannotix.postbooking.checkin.AddOnsViewModel
import com.lannotix.postbooking.checkin.SeatConflict
import com.lannotix.postbooking.checkin.fragments.AddOnsDialogFragment

class AddOnsDialogCallback(
    private val fragment: AddOnsDialogFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.adapter.submitList(value as List<Nothing>?)
            1 -> fragment.binding!!.flightRoute.text = value as String?
            2 -> fragment.binding!!.flightDetails.text = value as String?
            3 -> fragment.binding!!.addToCartButton.isEnabled = value as Boolean
            4 -> {
                // Dismisses only when getContentIfNotHandled returns content; a null result leaves
                // the dialog open.
                if ((value as AddOnsViewModel.Event<*>).getContentIfNotHandled() != null) {
                    fragment.dismiss()
                }
            }
            else -> {
                (value as SeatConflict?)?.let { conflict ->
                    fragment.binding!!.conflictBanner.visibility = View.VISIBLE
                    fragment.binding!!.conflictBannerText.text = conflict.message
                }
            }
        }
    }
}
