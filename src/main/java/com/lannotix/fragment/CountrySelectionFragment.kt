/*
 * Shows the country availability page, fed by the activity-scoped home view model. Each country
 * data emission rebinds the page with a new click listener. A screen view is tracked on each view
 * creation, and the page button returns to the home menu.
 */
package com.lannotix.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.homepage.v3.HomePageViewModel
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentSelectionCountryBinding
import org.koin.android.ext.android.inject

class CountrySelectionFragment : BaseFragment<FragmentSelectionCountryBinding>() {

    /**
     * Activity scoping shares this model and its country data with other fragments of the same
     * activity.
     */
    private val viewModel: HomePageViewModel by activityViewModels()
    internal val analyticsWrapper: AnalyticsWrapper by inject()

    override val toolbarView: androidx.appcompat.widget.Toolbar? get() = binding?.toolbar

    override val layoutId: Int get() = R.layout.fragment_selection_country

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle so that updates stop once the view is destroyed; a null
        // binding drops the update.
        viewModel.countryLobMutableLiveData.observe(viewLifecycleOwner, Observer {
            binding?.countryPageView?.let { pageView ->
                pageView.setData(it, CountryClickListener(this, pageView))
            }
        })
        analyticsWrapper.trackRideCountryScreenView()

        binding?.run {
            countryPageView?.apply {
                button.setOnClickListener {
                    // Passing false keeps the home menu destination itself on the stack.
                    findNavController().popBackStack(R.id.nav_home_menu, false)
                }
            }
        }
    }

}
