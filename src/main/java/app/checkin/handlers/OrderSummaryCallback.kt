/*
 * Updates the order summary screen from three kinds of value: kind 0 is an OrderSummary rendered
 * as a grouped list with a total, kind 1 is an event carrying the add-on link request, and any
 * other kind is a seat conflict that closes the screen. Kind 1 drives the loading dialog through
 * the request's status. Once a URL arrives, it opens that URL in a web view and closes both the
 * add-ons dialog and this screen.
 */
package app.checkin.handlers

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Status
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.postbooking.checkin.AddOnsViewModel
import com.lannotix.postbooking.checkin.OrderSummary
import com.lannotix.postbooking.checkin.SeatConflict
import com.lannotix.postbooking.checkin.fragments.OrderSummaryFragment
import com.lannotix.postbooking.checkin.fragments.SummaryHeader
import com.lannotix.postbooking.checkin.fragments.SummaryItem
import com.lannotix.postbooking.checkin.fragments.SummaryListItem

class OrderSummaryCallback(
    private val fragment: OrderSummaryFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val b = fragment
        when (kind) {
            0 -> {
                (value as OrderSummary?)?.let { summary ->
                    with(b) {
                        binding!!.bookingNumber?.text = "Booking number: ${summary.pnr}"
                        // Flatten groups into adapter items, per-group header total, grand total
                        val items = mutableListOf<SummaryListItem>()
                        var totalAmount = 0.0
                        var currency = ""
                        // Each lineItems entry yields a header with its subtotal, then one row per
                        // add-on. For example, add-ons at 10.0 x 2 and 5.5 x 1 give a subtotal of
                        // 25.5; with a second group of 12.0 x 1, the total text reads 37.50.
                        summary.lineItems.forEach { (passengerKey, addOns) ->
                            val displayName = addOns.firstOrNull()?.passengerName ?: passengerKey
                            val subPrice = addOns.sumOf { it.price * it.quantity }
                            // Overwritten for each group, so the currency shown beside the total
                            // is the last group's, and it is empty when that group has no add-ons.
                            currency = addOns.firstOrNull()?.currency ?: ""
                            items.add(SummaryHeader(displayName, subPrice, currency))
                            addOns.forEach { items.add(SummaryItem(it)) }
                            totalAmount += subPrice
                        }
                        summaryAdapter.submitList(items)
                        binding!!.totalCurrency.text = currency
                        // Formats to two decimals via String.format with the default locale, so
                        // the decimal separator follows the device locale.
                        binding!!.totalAmount.text = String.format("%.2f", totalAmount)
                    }
                }
            }
            1 -> {
                ((value as AddOnsViewModel.Event<*>)
                    .contentIfNotHandled as Resource<String>?)?.let { resultEvent ->
                        with(b) {
                            when (resultEvent.status) {
                                Status.SUCCESS -> {
                                    hideLoadingDialog()
                                    // A SUCCESS without a URL only hides the dialog and leaves the
                                    // screen open.
                                    resultEvent.data?.let { url ->
                                        // Open the add-on URL in a web view
                                        if (isAdded && context != null) {
                                            val bridge: CoreWebViewFragment.WebViewModulesBridge? = CoreWebViewFragment.webViewModulesBridge
                                            bridge?.open(
                                                context = requireContext(),
                                                url = url,
                                                headerTitle = "Add-ons",
                                                allowClearCache = true,
                                                notDeeplink = true,
                                                useCustomHeaderManually = false
                                            )
                                        }
                                        viewModel.triggerAddOnsDialogDismissal()
                                        dismiss()
                                    }
                                }
                                Status.ERROR -> {
                                    hideLoadingDialog()
                                }
                                Status.LOADING -> {
                                    showLoadingDialog()
                                }
                                else -> {
                                    hideLoadingDialog()
                                }
                            }
                        }

                    }
            }
            else -> {
                (value as SeatConflict?)?.let {
                    with(b){
                        // A non-null conflict closes the screen before the view model is told the
                        // conflict was handled; a null value does nothing.
                        dismiss()
                        viewModel.onConflictHandled()
                    }
                }
            }
        }
    }
}
