/*
 * Shows a full-screen dialog that lists add-on orders in a normal section and a subscription
 * section, each split by passenger, with a grand total, and starts payment. It shares
 * AddOnsViewModel with the host activity. It observes orderSummary to rebuild a flat list for
 * OrderSummaryAdapter, paymentResult to drive the progress dialog, dismissal or an error snackbar,
 * and seatConflictEvent to offer a data refresh. The binding and progress dialog exist only
 * between onCreateView and onDestroyView. The action bar is hidden while the dialog is resumed and
 * shown again on stop.
 */
package com.lannotix.postbooking.checkin.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.core.ui.CustomProgressDialog
import com.lannotix.postbooking.R
import com.lannotix.postbooking.checkin.AddOnsViewModel
import com.lannotix.postbooking.databinding.FragmentOrderSummaryBinding
import com.google.android.material.snackbar.Snackbar

class OrderSummaryFragment : DialogFragment() {

    /**
     * Scoped to the activity, so this dialog reads the same order and payment state as its host.
     */
    val viewModel: AddOnsViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var summaryAdapter: OrderSummaryAdapter
    var binding: FragmentOrderSummaryBinding? = null
    private var progressDialog: CustomProgressDialog? = null
    /**
     * Does nothing when the fragment is detached, the activity is finishing, or no dialog was
     * created because the context was null.
     */
    fun showLoadingDialog(blockLoader: Boolean = false) {
        if (!isAdded || isDetached) return
        activity?.let {
            if (it.isFinishing) return
            progressDialog?.let { dialog ->
                dialog.showProgress(blockLoader)
            }
        }
    }
    fun hideLoadingDialog() {
        if (!isAdded || isDetached) return
        progressDialog?.let { dialog ->
            if (dialog.isShowing) dialog.dismiss()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.Theme_AirAsia_FullScreenDialog)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderSummaryBinding.inflate(inflater, container, false)
        // Created with the view so that onDestroyView can dismiss it.
        progressDialog = context?.let { CustomProgressDialog(it) }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dismissing before teardown keeps the progress window from staying on screen after the
        // view is gone.
        progressDialog?.let { dialog ->
            if (dialog.isShowing) dialog.dismiss()
        }
        super.onDestroyView()
        // Cleared last, so the binding is null from here until the view is created again.
        binding = null
    }
    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }
    override fun onStop() {
        // Undoes the hide in onResume once the dialog leaves the foreground.
        super.onStop()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding!!.apply {
            toolbar.setNavigationOnClickListener { dismiss() }
            
            summaryAdapter = OrderSummaryAdapter()
            summaryRecyclerView.layoutManager = LinearLayoutManager(summaryRecyclerView.context)
            summaryRecyclerView.adapter = summaryAdapter

            // The whole list is rebuilt on each emission, and a null emission leaves the shown
            // list and total unchanged.
            viewModel.orderSummary.observe(viewLifecycleOwner) { items ->
                if (items != null) {
                    val flatList = mutableListOf<OrderSummaryListItem>()
                    
                    // groupBy keeps passenger keys in first-seen order, and items with neither
                    // flag appear in no section. Example: A(normal, p1, 10), B(normal, p2, 5),
                    // C(subscription, p1, 20) gives "Normal Items" 15, p1 header, A, p2 header, B,
                    // "Subscription Item" 20, p1 header, C, and a total of 35.
                    val normalGroups = items.filter { it.items?.isNormalItem == true }.groupBy { it.passengerKey }
                    val normalTotal = normalGroups.values.flatten().mapNotNull { it.dataAddons?.priceDetails?.baseAmount }.sum()
                    if (normalGroups.isNotEmpty()) {
                        // The currency comes from the first item of the whole list, not of this
                        // section, and falls back to "MYR".
                        flatList.add(SummaryHeader("Normal Items", normalTotal, items.firstOrNull()?.dataAddons?.priceDetails?.currency ?: "MYR"))
                        normalGroups.forEach { (passengerKey, groupItems) ->
                            val passengerName = groupItems.firstOrNull()?.paxName ?: "Passenger"
                            // Passenger rows reuse SummaryHeader with a subtotal of 0.0.
                            flatList.add(SummaryHeader(passengerName, 0.0, groupItems.firstOrNull()?.dataAddons?.priceDetails?.currency ?: "MYR"))
                            groupItems.forEach { flatList.add(SummaryItem(it)) }
                        }
                    }

                    // An item flagged both ways appears in both sections.
                    val subscriptionGroups = items.filter { it.items?.isSubscriptionItem == true }.groupBy { it.passengerKey }
                    val subTotal = subscriptionGroups.values.flatten().mapNotNull { it.dataAddons?.priceDetails?.baseAmount }.sum()
                    if (subscriptionGroups.isNotEmpty()) {
                        flatList.add(SummaryHeader("Subscription Item", subTotal, items.firstOrNull()?.dataAddons?.priceDetails?.currency ?: "MYR"))
                        subscriptionGroups.forEach { (passengerKey, groupItems) ->
                            val passengerName = groupItems.firstOrNull()?.paxName ?: "Passenger"
                            flatList.add(SummaryHeader(passengerName, 0.0, groupItems.firstOrNull()?.dataAddons?.priceDetails?.currency ?: "MYR"))
                            groupItems.forEach { flatList.add(SummaryItem(it)) }
                        }
                    }

                    summaryAdapter.submitList(flatList)
                
                    // Sums every item that has a base amount, whatever its flags, so unsectioned
                    // items still count.
                    val totalCents = items.mapNotNull { it.dataAddons?.priceDetails?.baseAmount }.sum()
                    val currency = items.firstOrNull()?.dataAddons?.priceDetails?.currency ?: ""
                    // Uses the default-locale currency format, which keeps the locale's currency
                    // when the code is empty; Currency.getInstance throws IllegalArgumentException
                    // for an unknown code.
                    totalTextView.text = "Total ${java.text.NumberFormat.getCurrencyInstance().apply {
                        if (currency.isNotEmpty()) this.currency = java.util.Currency.getInstance(currency)
                    }.format(totalCents)}"
                }
            }

            viewModel.paymentResult.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is AddOnsViewModel.PaymentResult.Loading -> showLoadingDialog(true)
                    is AddOnsViewModel.PaymentResult.Success -> {
                        hideLoadingDialog()
                        dismiss()
                    }
                    is AddOnsViewModel.PaymentResult.Error -> {
                        hideLoadingDialog()
                        // On an error the dialog stays open, so the user can try to pay again.
                        Snackbar.make(binding!!.root, result.message, Snackbar.LENGTH_SHORT).show()
                    }
                    is AddOnsViewModel.PaymentResult.SeatConflict -> {
                        // The alert shows only when the host is a VIContainerActivity, and
                        // confirming it passes the result's orderId to confirmSeatConflict.
                        hideLoadingDialog()
                        (activity as? VIContainerActivity)?.showSeatConflictAlert(
                            onConfirm = {
                                 viewModel.confirmSeatConflict(result.orderId)
                            },
                            onDismiss = {}
                        )
                    }
                    else -> {}
                }
            }

            viewModel.seatConflictEvent.observe(viewLifecycleOwner) { orderId ->
                if (orderId != null) {
                    // The refresh state is cleared before the prompt opens, and confirming reloads
                    // data for the same orderId.
                    viewModel.clearSeatRefreshState()
                    (activity as? VIContainerActivity)?.showPendingAddOnsRefreshDialog(
                        onConfirm = { viewModel.refreshData(orderId) },
                        onDismiss = {}
                    )
                }
            }

            makePaymentButton.setOnClickListener {
                // The outcome arrives through the paymentResult observer above.
                viewModel.makePayment()
            }
        }
    }
}
