/*
 * Hosts a Compose screen that lists members for a set of countries and opens a details screen for
 * a new or chosen member. The country list comes from a bundled raw resource, and each change of
 * its second component triggers a fresh member fetch in the shared view model. Both flows are
 * collected with lifecycle awareness, so the page recomposes whenever either emits.
 */
package com.lannotix.sso.account.valleLia.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.models.Theme
import com.lannotix.sso.R
import com.lannotix.sso.account.valleLia.ui.ValleLiaPage
import com.lannotix.sso.account.valleLia.viewModel.ValleLiaViewModelV2
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.lannotix.genericcountrylisting.R as CountryListingR

class ValleLiaFragmentV2 : ThemedFragment() {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments asking for it
     * get the same instance, unlike the fragment-scoped country model below.
     */
    private val viewModel: ValleLiaViewModelV2 by sharedViewModel()
    private val countryListingModel: CountryListingViewModel by viewModels()

    @Composable
    override fun ThemedContent(theme: Theme) {
        val valleLiaData by viewModel.valleLiaDataState.collectAsStateWithLifecycle()
        val countryList by countryListingModel.countryListState.collectAsStateWithLifecycle()
        // Loads the bundled country list once, then the member list for the current countries
        LaunchedEffect(Unit) {
            // A detached fragment has a null context, so the fetch is skipped, and with the Unit
            // key it is not retried.
            context?.let {
                countryListingModel.fetchCountries(
                    it.resources.openRawResource(CountryListingR.raw.new_country_list),
                    getRemoteString(R.string.popular_countries)
                )
            }
        }
        // Also runs on first composition with the initial value, before the countries load, then
        // again on each change.
        LaunchedEffect(countryList.second) {
            viewModel.fetchValleLiaList(countryList.second)
        }

        PhoenixTheme(theme, false, Color.Transparent, false) {
            // The callbacks are positional: back, open details with a null member, then open
            // details for the selected member.
            ValleLiaPage(
                valleLiaData,
                { requireActivity().onBackPressedDispatcher.onBackPressed() },
                {
                    findNavController().navigate(
                        ValleLiaFragmentV2Directions.actionValleLiaFragmentV2ToValleLiaDetailsFragmentV2(null)
                    )
                },
                { valleLia ->
                    findNavController().navigate(
                        ValleLiaFragmentV2Directions.actionValleLiaFragmentV2ToValleLiaDetailsFragmentV2(valleLia)
                    )
                }
            )
        }
    }
}
