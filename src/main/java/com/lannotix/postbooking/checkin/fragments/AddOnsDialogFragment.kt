/*
 * Shows add-on choices in a bottom sheet dialog whose state lives in an AddOnsViewModel shared
 * with the host activity. The fragment observes the view model's list, header texts, button state,
 * dismiss event and seat conflict. It passes adapter callbacks and the add-to-cart tap back to the
 * view model. The binding is usable only between onCreateView and onDestroyView.
 */
package com.lannotix.postbooking.checkin.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.lannotix.postbooking.checkin.AddOnsAdapter
import com.lannotix.postbooking.checkin.AddOnsViewModel
import com.lannotix.postbooking.checkin.model.AddOnItem
import com.lannotix.postbooking.databinding.DialogAddOnsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddOnsDialogFragment : BottomSheetDialogFragment(), AddOnsAdapter.AddOnInteractionListener {

    val viewModel: AddOnsViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is not held after
     * the view is gone. The !! accesses assume these calls happen between those two points.
     */
    var binding: DialogAddOnsBinding? = null
    lateinit var adapter: AddOnsAdapter

    companion object {
        fun newInstance() = AddOnsDialogFragment()
        fun setAddOnBridge(bridge: Bridge?) {}
    }

    interface Bridge

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAddOnsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AddOnsAdapter(this)
        binding!!.addOnsRecyclerView.adapter = adapter

        // Observers are bound to viewLifecycleOwner, so they stop before onDestroyView sets
        // binding to null.
        viewModel.displayList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.headerRoute.observe(viewLifecycleOwner) { binding!!.flightRoute.text = it }
        viewModel.headerDetails.observe(viewLifecycleOwner) { binding!!.flightDetails.text = it }
        viewModel.isAddToCartEnabled.observe(viewLifecycleOwner) { enabled ->
            binding!!.addToCartButton.isEnabled = enabled
            // A disabled button is drawn at half opacity, so enabled false gives alpha 0.5.
            binding!!.addToCartButton.alpha = if (enabled) 1.0f else 0.5f
        }
        viewModel.dismissAddOnsDialog.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { dismiss() }
        }
        viewModel.seatConflictEvent.observe(viewLifecycleOwner) { conflict ->
            conflict ?: return@observe
            CustomTextDrawer.showError(
                requireContext(),
                "Flight 1 Seat Conflict",
                conflict.message
            )
        }

        binding!!.closeButton.setOnClickListener { dismiss() }
        binding!!.addToCartButton.setOnClickListener {
            viewModel.onAddToCartClicked()
        }
    }

    override fun onAddOnSelectionChanged(item: AddOnItem) {
        viewModel.updateAddOnState(item)
    }

    override fun onPassengerToggle(passengerId: String) {
        viewModel.onPassengerToggled(passengerId)
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()

        // If there is no dialog or window, sizing is skipped and the default layout stays.
        dialog ?: return
        val window = dialog?.window ?: return
        val displayMetrics = resources.displayMetrics

        // Set dialog width to 90% of screen width
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        // On a 1080 px wide screen the width becomes 972 px; the height wraps the content.
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)

        // Make the dialog background transparent
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
