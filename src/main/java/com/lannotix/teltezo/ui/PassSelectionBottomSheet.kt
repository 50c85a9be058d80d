/*
 * Builds the list from the activity-scoped TelteZoViewModel, reading the active passes, the
 * current selection and the plan texts as they stand when the view is created. The adapter reports
 * a picked pass through selectedPlan, which binds the select button to that pass. The current
 * pass, or else the first, is bound once up front. Plan texts that arrive later reach the sheet
 * through the observer on the view's lifecycle.
 */
package com.lannotix.teltezo.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ResourceObserver
import app.screens.ClickHandler
import app.teltezo.listeners.BottomSheetShowListener
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.teltezo.databinding.PassSelectionBottomSheetBinding
import com.lannotix.teltezo.model.PassesForUserResponse
import com.lannotix.teltezo.ui.adapters.CurrentPassesListAdapter
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import listeners.ClickDispatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The sheet that lists the user's active passes: the one picked and confirmed becomes the
 * current pass of the pass home. Its labels come from the plan texts once they load.
 */
class PassSelectionBottomSheet : BottomSheetDialogFragment(),
    CurrentPassesListAdapter.ExistingPassesListAdapterListener {

    val analyticsWrapper: Lazy<AnalyticsWrapper> = inject()

    val viewModel: Lazy<TelteZoViewModel> = sharedViewModel()

    lateinit var binding: PassSelectionBottomSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetShowListener(1)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PassSelectionBottomSheetBinding.inflate(inflater, container, false)
        val telteZoViewModel = viewModel.value
        // A null anywhere in the chain, as before the passes load, yields an empty list, so the
        // adapter starts empty.
        val passes = telteZoViewModel.userUnlimitedActivePassesAndWidget.value?.data?.userActivePassWithWidget?.activePass.orEmpty()
        val selected = telteZoViewModel.getUserCurrentSelectedActivePass().value
        // Preselection runs right after this, so select works before any tap; with no passes the
        // button gets no listener here.
        binding.rvAvailablePass.adapter = CurrentPassesListAdapter(
            telteZoViewModel.getSuperPlusGsheetLiveData().value?.data, passes.toMutableList(), selected, this
        )
        (selected ?: passes.firstOrNull())?.let { selectedPlan(it) }
        binding.close.setOnClickListener(ClickHandler(this, 9))
        telteZoViewModel.getSuperPlusGsheetLiveData().observe(viewLifecycleOwner, ResourceObserver(this, 19))
        return binding.root
    }

    /**
     * The select button confirms the pass picked last.
     */
    override fun selectedPlan(item: PassesForUserResponse) {
        // Reads binding, so this must not run before onCreateView assigns it.
        binding.btnSelect.setOnClickListener(ClickDispatcher(29, this, item))
    }
}
