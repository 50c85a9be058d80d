/*
 * Lists stations from a view model shared across the activity, starts their load when the view is
 * created, re-filters on each text change and writes a tapped station to selectedStation;
 * destroying the view clears the posted list and sortedList.
 */
package com.lannotix.mobile

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.adapter.SearchStateAdapter
import com.lannotix.core.ui.BaseFragment
import com.lannotix.mobile.databinding.FragmentSearchStateBinding

/**
 * Lists stations and filters them as the user types.
 */
class SearchStateFragment : BaseFragment<FragmentSearchStateBinding>() {

    override val toolbarView: Toolbar? get() = binding?.toolbar

    override val layoutId: Int get() {
        return R.layout.fragment_search_state
    }

    val viewModel by activityViewModels<SearchStateViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped view model outlives this view, so clearing here stops a returning
        // fragment from showing the old list before a new load posts.
        viewModel.updateMutableLiveData(null)
        viewModel.sortedList = null
    }

    lateinit var searchStateAdapter: SearchStateAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchStateAdapter = SearchStateAdapter { station ->
            viewModel.selectedStation.value = station
        }

        binding?.apply {
            resultsList.adapter = searchStateAdapter
            resultsList.layoutManager = LinearLayoutManager(context)
        }
        viewModel.fetchCountryList()
        // Filters sortedList, the full loaded list, so each keystroke starts from every station,
        // not from the previous result.
        binding?.searchEditText?.doOnTextChanged { text, _, _, _ ->
            viewModel.filterStation(viewModel.sortedList, text.toString())
        }
        viewModel.getStationListLiveData().observe(viewLifecycleOwner) { stations ->
            searchStateAdapter.submitList(stations)
        }
    }
}
