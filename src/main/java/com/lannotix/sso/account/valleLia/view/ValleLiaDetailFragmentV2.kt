/*
 * Shows a detail form for a ValleLia entry, used to add, edit or delete one, backed by an
 * activity-shared ValleLiaViewModelV2 and a fragment-scoped country list. On first composition it
 * loads countries from a raw resource. Each country list emission, together with favForm, is
 * pushed into the shared form state. ValleLiaDetailPage receives that state plus callbacks that
 * forward every field edit and action to the view model. Add, edit and delete results drive the
 * loading dialog, snack bars, analytics and back navigation. onDestroyView clears the shared state
 * so the next visit starts fresh.
 */
package com.lannotix.sso.account.valleLia.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.genericcountrylisting.R as CountryListingR
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.models.Theme
import com.lannotix.sso.R
import com.lannotix.sso.account.valleLia.ValleLia
import com.lannotix.sso.account.valleLia.ValleLiaScreenInfo
import com.lannotix.sso.account.valleLia.ui.ValleLiaDetailPage
import com.lannotix.sso.account.valleLia.viewModel.ValleLiaViewModelV2
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ValleLiaDetailFragmentV2 : ThemedFragment() {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so its state outlives this
     * fragment's view; see onDestroyView.
     */
    val valleLiaViewModel: ValleLiaViewModelV2 by sharedViewModel()
    /**
     * Scoped to this fragment, so the country list is fetched again whenever the fragment is
     * recreated.
     */
    private val countryListingViewModel: CountryListingViewModel by viewModels()
    /**
     * Read once, on first access, and reused for every country-list emission afterwards: the member
     * the list passed ("valleLia"), else (null, the list's add) an empty form, not the shared view
     * model's, which still holds the last member shown.
     */
    @Suppress("DEPRECATION")
    private val favForm: ValleLiaScreenInfo by lazy {
        (arguments?.get("valleLia") as? ValleLia)?.let { ValleLiaScreenInfo.fromValleLia(it) } ?: ValleLiaScreenInfo()
    }

    @Composable
    override fun ThemedContent(theme: Theme) {
        // These four states stop collecting while the lifecycle is below STARTED and recompose the
        // screen on each new value.
        val screenInfo = valleLiaViewModel.valleLiaScreenInfo.collectAsStateWithLifecycle()
        val valleLiaData = valleLiaViewModel.valleLiaDataState.collectAsStateWithLifecycle()
        val countryListModels = countryListingViewModel.countryListState.collectAsStateWithLifecycle()
        val addValleLiaResponse = valleLiaViewModel.addValleLiaState.collectAsStateWithLifecycle()


        // Keyed on Unit, so it runs only when this content first enters composition. If the
        // fragment has no context, the fetch is skipped but the collector below still starts.
        LaunchedEffect(Unit) {
            context?.let { mContext ->
                countryListingViewModel.fetchCountries(
                    mContext.resources.openRawResource(CountryListingR.raw.new_country_list),
                    getRemoteString(R.string.popular_countries),
                )
            }
            // Keep the form's country data in sync with the loaded country list
            viewLifecycleOwner.lifecycleScope.launch {
                // The collector runs in the view lifecycle scope rather than the effect's scope,
                // so it lives until the view is destroyed. it.second is the popular-countries list
                // (see the same pair's use near the page call).
                countryListingViewModel.countryListState.collectLatest {
                    valleLiaViewModel.setValleLiaState(
                        favForm, it.second
                    )
                }
            }
        }

        // Keyed on the result, so this runs once per new result rather than on each
        // recomposition.
        val addValleLia = addValleLiaResponse.value
        LaunchedEffect(addValleLia) {
        // Before any result the value is null, which falls to the else branch and only hides the
        // dialog.
        when (addValleLia?.first) {
            is State.Loading -> showLoadingDialog()
            is State.Error -> {
                hideLoadingDialog()
                // This is the fallback text for unrecognised errors; each specific branch replaces
                // it, and the final value is also sent to analytics.
                var message = getString(R.string.something_went_wrong)
                if ((addValleLia?.first as State.Error).error.type == ErrorDetails.ErrorType.NO_INTERNET) {
                    message = getString(R.string.error_no_internet_Connection)
                    showSnackBar(message)
                } else {
                    // Non-network errors are told apart only by these literal message keys.
                    when ((addValleLia?.first as State.Error).error.message) {
                        "error_delete" -> {
                            message = getString(R.string.delete_fav_member_failed)
                            showSnackBar(message)
                        }

                        "error_add" -> {
                            message = getString(R.string.add_fav_member_failed)
                            showSnackBar(message)
                        }

                        "error_edit" -> {
                            message = getString(R.string.edit_fav_member_failed)
                            showSnackBar(message)
                        }

                        else -> {
                            showSnackBar(message)
                        }
                    }
                }
                // This is reached for every error, including no-internet. The error message fills
                // both actionTaken and apiError.
                analyticsWrapper.trackApiErrors(
                    actionTaken = (addValleLia?.first as State.Error).error.message,
                    apiError = (addValleLia?.first as State.Error).error.message,
                    errorType = null,
                    eventAction = "account-family-friends",
                    eventLabel = "",
                    message = message,
                    pageName = "Edit|Delete|Add",
                    pageSection = "Family & Friends",
                    pageType = "Family & Friends|Update",
                )
            }

            is State.Success -> {
                hideLoadingDialog()
                // second holds the operation label. "added" and "deleted" leave the screen, while
                // "edited" stays on it. Any other label only hides the dialog.
                when (addValleLia?.second) {
                    "added" -> {
                        showSnackBar(
                            getString(R.string.account_profile_info_dialog_profile_saved_message),
                        )
                        findNavController().navigateUp()
                    }

                    "edited" -> {
                        showSnackBar(getString(R.string.fav_member_updated))

                    }

                    "deleted" -> {
                        showSnackBar(getString(R.string.fav_member_deleted))
                        findNavController().navigateUp()

                    }
                }
            }

            else -> hideLoadingDialog()
        }
        }

        PhoenixTheme(theme, false, Color.Transparent, false) {
            // The country pair holds all countries first and popular countries second; both are
            // rebuilt as list items on each recomposition.
            val popularCountryList = toListItems(countryListModels.value.second)
            val allCountryList = toListItems(countryListModels.value.first)
            val valleLiaScreenInfo = screenInfo.value
            val valleLia = valleLiaData.value
            ValleLiaDetailPage(
                valleLiaScreenInfo,
                valleLia,
                allCountryList,
                popularCountryList,
                { findNavController().navigateUp() },
                { valleLiaViewModel.onGenderChange(it) },
                { value, focused -> valleLiaViewModel.onFistNameChange(value, focused) },
                { value, focused -> valleLiaViewModel.onLastNameChange(value, focused) },
                { valleLiaViewModel.onDobChange(it) },
                { value, focused -> valleLiaViewModel.onPassportNumberChange(value, focused) },
                { value, focused -> valleLiaViewModel.onPassportIssuingCountryChange(value, focused) },
                { valleLiaViewModel.onPassportExpiryDateChange(it) },
                { valleLiaViewModel.submitNewValleLia(allCountryList) },
                { valleLiaViewModel.deleteValleLia() },
                {
                    // Names come from the screen info captured in this composition; null names are
                    // sent as empty strings.
                    valleLiaViewModel.bigMemberSearch(
                        it, valleLiaScreenInfo.firstName.orEmpty(), valleLiaScreenInfo.lastName.orEmpty()
                    )
                },
                { valleLiaViewModel.resetToSuccess() })
        }
    }


    @Composable
    private fun toListItems(models: List<CountryListingModel>): ImmutableList<ListView.Model> =
        models.map {
            // A null dialing code gives an empty id and a label ending in "(+)". Dialing code "44"
            // gives id "44" and a label ending in "(+44)".
            val code = it.dialingCode ?: ""
            ListView.Model.Default(
                id = code,
                primaryText = "${it.countryName}(+$code)"
            ).copy(model = it)
        }.toImmutableList()

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared view model keeps the last entry after this view is gone, so it is reset here.
        // Otherwise the next visit would open with stale form or result state.
        valleLiaViewModel.resetValleLiaState()
    }

    companion object

}
