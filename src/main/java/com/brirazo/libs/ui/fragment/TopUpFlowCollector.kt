/*
 * Turns each top-up state from the dashboard view model into UI actions on the fragment it holds.
 * LOADING shows the loading dialog. SUCCESS hides it and navigates to top-up with the account
 * number. ERROR hides it and shows a toast, and any other state only hides it. It runs inside the
 * fragment's LaunchedEffect, so collection stops when the dashboard content leaves composition.
 */
package com.brirazo.libs.ui.fragment

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.brirazo.libs.R
import com.brirazo.libs.models.State
import com.brirazo.libs.models.TopUpData
import kotlinx.coroutines.flow.FlowCollector

internal class TopUpFlowCollector(private val fragment: DashBoardFragment): FlowCollector<TopUpData> {
    override suspend fun emit(value: TopUpData) {
        value.let {
            when (it.state) {
                State.LOADING -> fragment.showLoadingDialog()
                State.SUCCESS -> {
                    fragment.hideLoadingDialog()
                    // Navigates only while the dashboard is still the current destination, so a
                    // repeated SUCCESS after navigation does not issue the action from another
                    // destination.
                    if (fragment.findNavController().currentDestination?.id == R.id.dashBoardFragment) {
                        fragment.findNavController().navigate(
                            DashBoardFragmentDirections.actionDashBoardFragmentToTopUpFragment(
                                it.accountNumber
                            )
                        )
                    }
                }
                State.ERROR -> {
                    fragment.hideLoadingDialog()
                    // requireContext throws if the fragment is no longer attached when an error
                    // arrives.
                    Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.brirazo_generic_dialog_title), Toast.LENGTH_LONG).show()                }
                else -> fragment.hideLoadingDialog()
            }

        }
    }
}
