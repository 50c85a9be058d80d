/*
 * Lets the user choose visited countries from a searchable, checkable list and save the selection.
 * On view creation it connects a debounced search field to AccountViewModelV2.searchCountry, and
 * the list adapter's check callback updates the check flag on the matching entry in the view
 * model's countryModelList. The save button sends every checked name. Two collectors tied to the
 * view lifecycle handle search results and the save state; a successful save navigates to the
 * social profile and an error shows a toast. The country load starts last, seeded with the
 * countries already stored in AccountViewModel's account status.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat.getSystemService
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lannotix.account.AccountAnalytics
import com.lannotix.account.AccountViewModel
import com.lannotix.account.AccountViewModelV2
import com.lannotix.account.R
import com.lannotix.account.adapter.CountryListAdapterListener
import com.lannotix.account.adapter.VisitedCountryListAdapter
import com.lannotix.account.databinding.FragmentVisitedCountrySelectionBinding
import com.lannotix.account.models.CountryItem
import com.lannotix.core.R as CoreR
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.DebouncingQueryTextListener
import com.lannotix.core.utils.replaceOrInsertItem
import com.lannotix.core.utils.safeNavigate
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VisitedCountrySelectionFragment : BaseFragment<FragmentVisitedCountrySelectionBinding>() {
    private val analytics: AccountAnalytics by inject()
    private val accountViewModel: AccountViewModel by sharedViewModel()
    val accountViewModelV2: AccountViewModelV2 by sharedViewModel()
    var isCountriesVisitedEmpty: Boolean = false
    override var customStyleId: Int? = CoreR.style.MaterialTheme

    override val layoutId: Int
        get() = R.layout.fragment_visited_country_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            addressStateEditText.addTextChangedListener(
                DebouncingQueryTextListener(
                    lifecycle,
                    { true },
                    performQuery = { text ->
                        if (!text.isNullOrEmpty())
                            accountViewModelV2.searchCountry(text)
                    },
                    debouncePeriod = 300L
                )
            )

            addressStateEditText.setOnClickListener {
                val editText = addressStateEditText
                // compoundDrawables is ordered left, top, right, bottom, so index 2 is the end
                // icon; a click anywhere on the field clears it only when that icon is present and
                // there is text.
                val drawableEnd = 2
                if (editText.compoundDrawables[drawableEnd] != null) {
                    if (editText.text?.isNotEmpty() == true) {
                        editText.setText(StringBuilder())
                        editText.requestFocus()
                        // After clearing, focus is requested before asking for the soft keyboard;
                        // if no InputMethodManager is returned, the keyboard step is skipped.
                        val inputMethodManager =
                            getSystemService(editText.context, InputMethodManager::class.java)
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(
                                editText,
                                InputMethodManager.SHOW_IMPLICIT
                            )
                        }
                    }
                }
            }

            closeButton.setOnClickListener {
                findNavController().popBackStack()
            }

            countryList.adapter = VisitedCountryListAdapter()
            (countryList.adapter as VisitedCountryListAdapter).listener = (object : CountryListAdapterListener {
                override fun setOnItemCheckedChange(item: CountryItem, isChecked: Boolean) {
                    // Entries are matched by item.firstLine, so only the first entry with that
                    // name is updated; if none matches, the list is unchanged but analytics may
                    // still fire.
                    val countryModelList = accountViewModelV2.countryModelList
                    countryModelList.find {
                        it.item?.firstLine == item.item?.firstLine
                    }?.let { found ->
                        found.check = isChecked
                        countryModelList.replaceOrInsertItem(found) {
                            it.item?.firstLine == item.item?.firstLine
                        }
                    }
                    // Only a check with a non-empty name is tracked; unchecking sends no event.
                    if (isChecked && !item.item?.firstLine.isNullOrEmpty()) {
                        analytics.trackSocialSelectedCountriesTap(
                            item.item?.firstLine.orEmpty()
                        )
                    }
                }
            })

            saveButton.setOnClickListener {
                // Only entries whose check is exactly true are sent (a null check counts as
                // unchecked), and entries without an item are dropped.
                accountViewModelV2.updateVisitedCountries(accountViewModelV2.countryModelList.filter { it.check == true }.mapNotNull { it.item?.firstLine })
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            accountViewModelV2.countrySearchListState.collect { data ->
                if (accountViewModelV2.countryModelList.isNotEmpty() && data?.state == State.Success) {
                    binding?.countryList?.setItems(data.countryItems ?: arrayListOf())
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            accountViewModelV2.updateUserCountiesVisitedState.collect { response ->
                when (response) {
                    is State.Loading -> showLoadingDialog(true)
                    is State.Success -> {
                        // On success the destination receives "CLEAR_NAVIGATION", then the update
                        // state is cleared and the loading dialog hidden.
                        findNavController().safeNavigate(
                            VisitedCountrySelectionFragmentDirections
                                .actionToSocialProfile("CLEAR_NAVIGATION")
                        )
                        accountViewModelV2.clearUpdateUserVisitedCountryMutableData()
                        hideLoadingDialog()
                    }
                    is State.Error -> {
                        hideLoadingDialog()
                        // A NO_INTERNET error gets the fixed message; any other error uses its own
                        // message unless it is null or empty, e.g. a null type with message ""
                        // falls back to the generic retry text.
                        val errorMessage =
                            when (response.error?.type) {
                                ErrorDetails.ErrorType.NO_INTERNET -> getString(R.string.no_internet)
                                else -> response.error.message.takeIf {
                                    !it.isNullOrEmpty()
                                } ?: getString(R.string.something_went_wrong_try_again)
                            }
                        showToast(errorMessage)
                    }
                    else -> {
                    }
                }
            }
        }

        // True only when the stored countriesVisited list exists and is empty; a missing status,
        // profile or list gives false.
        isCountriesVisitedEmpty =
            accountViewModel.accountStatusLiveData.value?.data?.lifeProfile?.countriesVisited?.isEmpty() ?: false

        // Countries load only while a context is attached, with an empty list passed when nothing
        // is stored yet.
        context?.let {
            val countries =
                accountViewModel.accountStatusLiveData.value?.data?.lifeProfile?.countriesVisited
                    ?: arrayListOf()
            accountViewModelV2.getCountries(it, countries)
        }
    }
}
