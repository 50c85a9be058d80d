/*
 * Shows a list of countries, states, dialing codes or supported country codes, with a search
 * field, and returns the tapped item to the host activity. newInstance packs a listing type, an
 * optional country code and an optional list of codes into the fragment arguments. onViewCreated
 * reads them back and chooses which view-model fetch to start. Results arrive through
 * searchListLiveData and go into the adapter; a tap comes back through onItemSelected, which sets
 * the activity result and closes the screen.
 */
package com.lannotix.genericcountrylisting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.genericcountrylisting.CountryListingHelper.TYPE
import com.lannotix.genericcountrylisting.databinding.FragmentCountryListingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

internal class CountryListingFragment : BaseFragment<FragmentCountryListingBinding>(),
    CountryListingAdapter.CountryListingAdapterListener {

    private val viewModel: CountryListingViewModel by viewModel()

    lateinit var countryListingAdapter: CountryListingAdapter

    override val layoutId = R.layout.fragment_country_listing

    /**
     * Hides the keyboard before back navigation so it is not left open over the previous screen.
     */
    fun goBack() {
        CoreUtils.hideKeyboard(requireActivity())
        activity?.onBackPressed()
    }

    /**
     * The item, which may be null, is put under "key_country_listing" with RESULT_OK before
     * goBack, so the result is already set when back navigation runs.
     */
    override fun onItemSelected(item: CountryListingModel?) {
        val intent = Intent()
        intent.putExtra("key_country_listing", item)
        activity?.setResult(Activity.RESULT_OK, intent)
        goBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setViewModel(viewModel)

        // recycler view initialization
        val layoutManager = LinearLayoutManager(requireContext())
        countryListingAdapter =
            CountryListingAdapter(this@CountryListingFragment)
        binding?.countryRecyclerView?.apply {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = countryListingAdapter
        }

        // Each emission replaces the adapter's whole list; an emission whose data is null is
        // skipped, so the previous list stays on screen.
        viewModel.searchListLiveData.observe(viewLifecycleOwner) {
            it.data?.let { list -> countryListingAdapter.assignList(list) }
        }

        binding?.searchEditText?.setOnClickListener {
            binding?.searchEditText?.isCursorVisible = true
        }

        binding?.closeButton?.setOnClickListener {
            goBack()
        }

        // With no arguments nothing is fetched and the list stays empty; when arguments exist they
        // must hold a listing type, because the cast to a non-null TYPE fails on a missing value.
        arguments?.let {
            val type = it.getSerializable("extra_listing_type") as TYPE
            val countryCode = it.getString("extra_country_code")
            val list = it.getStringArrayList("extra_list_country_codes")
            when (type) {
                TYPE.COUNTRY_STATES -> {
                    // A missing code or one that fails isSet is only logged, and no fetch is
                    // started.
                    countryCode?.let { it ->
                        if (it.isSet()) {
                            // The country code is lowercased with locale-independent rules before
                            // fetching states.
                            viewModel.listingCountryCode = it.lowercase(Locale.ROOT)
                            viewModel.fetchCountryStates()
                        } else Timber.e(
                            IllegalArgumentException(),
                            "Country Code cannot be null or empty or of null value"
                        )
                    } ?: Timber.e(
                        IllegalArgumentException(),
                        "Country Code cannot be null"
                    )
                }

                // This branch and the dialing-codes branch make the same fetch with the
                // popular-countries string; they differ only in the listingType stored on the view
                // model.
                TYPE.COUNTRY_NAMES -> {
                    viewModel.listingType = type
                    viewModel.fetchCountryList(
                        requireContext(),
                        getRemoteString(R.string.popular_countries)
                    )
                }

                TYPE.COUNTRY_DIALING_CODES -> {
                    viewModel.listingType = type
                    viewModel.fetchCountryList(
                        requireContext(),
                        getRemoteString(R.string.popular_countries)
                    )
                }

                TYPE.SUPPORTED_COUNTRY_CODES -> {
                    viewModel.listingType = type
                    // The codes list is passed on unchanged and is null when newInstance was given
                    // null.
                    viewModel.fetchSupportedCountryList(
                        requireContext(),
                        list
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Keys written here must match the ones onViewCreated reads; all three values are stored
         * even when null.
         */
        fun newInstance(type: TYPE, countryCode: String?, supportedCountryCodes: ArrayList<String>?): CountryListingFragment {
            val fragment = CountryListingFragment()
            val bundle = Bundle()
            bundle.putString("extra_country_code", countryCode)
            bundle.putSerializable("extra_listing_type", type)
            bundle.putStringArrayList("extra_list_country_codes", supportedCountryCodes)
            fragment.arguments = bundle
            return fragment
        }
    }
}
