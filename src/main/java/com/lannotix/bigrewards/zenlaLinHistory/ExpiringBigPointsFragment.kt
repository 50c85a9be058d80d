/*
 * Asks PointTransactionViewModel for points expiry transactions when the view is created, then
 * passes each UI state from its LiveData to a CallbackDispatcher. Layout and toolbar reach
 * BaseFragment through overridden properties.
 */
package com.lannotix.bigrewards.zenlaLinHistory

import android.os.Bundle
import android.view.View
import app.callbacks6.CallbackDispatcher
import androidx.appcompat.widget.Toolbar
import com.lannotix.bigrewards.zenlaLinHistory.databinding.FragmentExpiringBigPointsBinding
import com.lannotix.core.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExpiringBigPointsFragment : BaseFragment<FragmentExpiringBigPointsBinding>() {

    override val layoutId: Int get() {
        return R.layout.fragment_expiring_big_points
    }

    private val viewModel: PointTransactionViewModel by viewModel()

    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view recreation, so coming back from the back stack requests the data
        // again.
        viewModel.getPointsExpiryTransactions()

        // viewLifecycleOwner removes the observer when the view is destroyed. The when has only an
        // else branch, so every state goes to a new CallbackDispatcher.
        viewModel.getPointsExpiryLiveData().observe(viewLifecycleOwner) { uiState ->
            when (uiState.state) {
                else -> CallbackDispatcher(this, 4).invoke(uiState)
            }
        }
    }
}
