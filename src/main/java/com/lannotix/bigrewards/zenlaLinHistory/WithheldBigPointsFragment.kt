/*
 * Shows the withheld points carried in the navigation arguments. When the view is created, each
 * withheld entry is converted with toPointsItem and the list is handed to a
 * TransactionsListAdapter tagged "withheld". The layout and toolbar are supplied through the
 * BaseFragment hooks.
 */
package com.lannotix.bigrewards.zenlaLinHistory

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.lannotix.bigrewards.zenlaLinHistory.adapter.TransactionsListAdapter
import com.lannotix.bigrewards.zenlaLinHistory.databinding.FragmentWithheldBigPointsBinding
import com.lannotix.core.ui.BaseFragment

class WithheldBigPointsFragment : BaseFragment<FragmentWithheldBigPointsBinding>() {

    private val navArgs by navArgs<WithheldBigPointsFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_withheld_big_points

    override val toolbarView: Toolbar?
        get() = binding?.toolBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerViewTransactionList?.apply {
            layoutManager = LinearLayoutManager(context)
            // If the argument or its withheld list is null, no adapter is set and the RecyclerView
            // stays empty. If the binding is null, nothing in this block runs.
            navArgs.newPointsModel?.pointWithHeldList?.let { it ->
                val withHeldList = it.map {
                    it.toPointsItem()
                }
                adapter = TransactionsListAdapter("withheld", withHeldList)
            }


        }
    }
}
