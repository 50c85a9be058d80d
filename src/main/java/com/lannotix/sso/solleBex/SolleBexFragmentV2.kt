/*
 * Builds a Compose screen for viewing and editing passport, national ID and emergency contact
 * details. The first composition asks the view model for travel info and loads the country list
 * from a raw resource. It then collects the account flow and prefills every field through the same
 * change handlers that user edits go through. The update state is watched to show a snackbar on
 * success or error, and that state is reset right after. A fragment result keyed "verified_number"
 * writes a verified phone number and country code back into the emergency contact fields.
 */
package com.lannotix.sso.solleBex

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.models.Theme
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.State
import com.lannotix.sso.solleBex.ui.TravelInfoPage
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SolleBexFragmentV2: ThemedFragment() {
    /**
     * The travel view model comes from Koin, while the country listing view model comes from the
     * androidx viewModels() delegate and is scoped to this fragment.
     */
    val solleBexViewModel: SolleBexViewModelV2 by viewModel()
    private val countryListingViewModel: CountryListingViewModel by viewModels()

    @Composable
    override fun ThemedContent(theme: Theme) {
        // These three flows are collected with lifecycle awareness, so each new emission
        // recomposes ThemedContent and re-runs the code below.
        val travelInfoState = solleBexViewModel.travelScreenInfo.collectAsStateWithLifecycle()
        val updateTravelInfoState =
            solleBexViewModel.updateTravelInfoState.collectAsStateWithLifecycle()
        val countryListingState =
            countryListingViewModel.countryListState.collectAsStateWithLifecycle()

        // result of the emergency contact number verification
        val result = remember(this) {
            { _: String, bundle: Bundle ->
                solleBexViewModel.onEmergencyContactPhoneNumberChange(
                    bundle.getString("number") ?: "",
                    hasFocus = false,
                )
                // The number is applied before the country code, and a missing bundle key becomes
                // "" rather than null.
                solleBexViewModel.onEmergencyContactDialingCodeChange(
                    bundle.getString("country_code") ?: "",
                )
            }
        }
        // This call runs on every recomposition; remember(this) keeps the same lambda object for
        // this fragment, so each call registers the same handler under the same key.
        setFragmentResultListener("verified_number", result)

        // With Unit as the key, this block runs once when ThemedContent enters composition and
        // does not run again on recomposition. Countries are only fetched when the fragment still
        // has a context.
        LaunchedEffect(key1 = Unit, block = {
            solleBexViewModel.fetchTravelInfo()
            context?.let {
                // The header text for the popular group comes from a remote string, and the list
                // itself is read from the bundled raw country file.
                countryListingViewModel.fetchCountries(
                    inputStream = it.resources.openRawResource(com.lannotix.genericcountrylisting.R.raw.new_country_list),
                    categoryListHeader = getRemoteString(
                        id = com.lannotix.sso.R.string.account_travel_info_text_popular_country,
                    ),
                )
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Launched in the view lifecycle scope rather than the effect's scope, so
                // collection continues until the view is destroyed. collectLatest cancels an
                // unfinished prefill when a new account arrives. countryListingState.value is read
                // at each emission, so name lookups use whatever country list has loaded by then.
                // A country load that lands later does not redo the prefill unless the account
                // emits again.
                solleBexViewModel.accountState.collectLatest { account ->
                    populateTravelInfoData(
                        account = account,
                        countries = countryListingState.value,
                    )
                }
            }
        })
        // A null value means no update result is pending. Each handled result is reset afterwards
        // so the snackbar is not shown again on the next recomposition.
        updateTravelInfoState.value?.let { updateTravelInfoModel ->
            when (val updateTravelInfoModelState = updateTravelInfoModel.state) {
                is State.Success -> {
                    showSnackBar(
                        message = getRemoteString(
                            id = com.lannotix.core.R.string.account_travel_info_dialog_save_success_message,
                        ),
                    )
                    solleBexViewModel.resetUpdateTravelInfoState()
                }
                is State.Error -> {
                    hideLoadingDialog()
                    // A literal message takes precedence over a message id. If both are null, no
                    // snackbar is shown, but the state is still reset.
                    when {
                        updateTravelInfoModelState.error.message != null -> {
                            showSnackBar(
                                message = updateTravelInfoModelState.error.message ?: "",
                            )
                        }
                        // messageId is converted to Int and used as a remote string resource id.
                        updateTravelInfoModelState.error.messageId != null -> {
                            showSnackBar(
                                message = getRemoteString(
                                    id = updateTravelInfoModelState.error.messageId!!.toInt(),
                                ),
                            )
                        }
                    }
                    solleBexViewModel.resetUpdateTravelInfoState()
                }
                else -> {}
            }
        }
        PhoenixTheme(theme) {
            // The pair's second element is the full country list and the first is the popular
            // subset. Each row uses the dialing code (or "" when null) and the country name, with
            // the source model attached through copy.
            val countriesListView = countryListingState.value.second.map {
                ListView.Model.Default(it.dialingCode ?: "", it.countryName).copy(model = it)
            }.toImmutableList()
            val popularCountriesListView = countryListingState.value.first.map {
                ListView.Model.Default(it.dialingCode ?: "", it.countryName).copy(model = it)
            }.toImmutableList()
            // Submit receives the current travel state together with the full-list row models
            // built above.
            TravelInfoPage(
                warningMessageVal = solleBexViewModel.passportOrNationalIdExpiringLabelText(travelInfoState.value),
                errorMessageVal = solleBexViewModel.passportOrNationalIdExpiredLabelText(travelInfoState.value),
                solleBexInfo = travelInfoState.value,
                countryList = countriesListView,
                popularCountryList = popularCountriesListView,
                onBackButtonClick = { findNavController().navigateUp() },
                onSubmitClick = { solleBexViewModel.submitTravelInfo(travelInfoState.value, countriesListView) },
                onPassPortNumberChange = { passportNumber, _ -> solleBexViewModel.onPassportNumberChange(passportNumber) },
                onPassportIssueCountryChange = { country, hasFocus ->
                    solleBexViewModel.onPassportIssuingCountryChange(country, hasFocus)
                },
                onPassportExpiryDateChange = { solleBexViewModel.onPassportExpiryDateChange(it) },
                onNationalIDChange = { nationalID, _ -> solleBexViewModel.onNationalIDChange(nationalID) },
                onNationalIDIssueCountryChange = { country, hasFocus ->
                    solleBexViewModel.onNationalIDIssueCountryChange(country, hasFocus)
                },
                onNationalIDDateChange = { solleBexViewModel.onNationalIDExpiryDateChange(it) },
                onIdDateRequiredCheckChange = { solleBexViewModel.onNationalIDExpiryDateRequiredChange(it) },
                onEmergencyContactFirstNameChange = { firstName, hasFocus ->
                    solleBexViewModel.onEmergencyContactFirstNameChange(firstName, hasFocus)
                },
                onEmergencyContactLastNameChange = { lastName, hasFocus ->
                    solleBexViewModel.onEmergencyContactLastNameChange(lastName, hasFocus)
                },
                onEmergencyContactRelationChange = { solleBexViewModel.onEmergencyContactRelationChange(it) },
                onEmergencyContactDialingCodeChange = { solleBexViewModel.onEmergencyContactDialingCodeChange(it) },
                onEmergencyContactPhoneNumberChange = { phoneNumber, hasFocus ->
                    solleBexViewModel.onEmergencyContactPhoneNumberChange(phoneNumber, hasFocus)
                },
                isMobileValid = { solleBexViewModel.isValidMobile(it) },
            )
        }
    }

    /**
     * A null account changes nothing. The passport/ID section and the emergency contact section
     * are each skipped when their part of the account is null.
     */
    private fun populateTravelInfoData(
        account: Account?,
        countries: Pair<List<CountryListingModel>, List<CountryListingModel>>,
    ) {
        // populate sollebex info screen fields
        account?.solleBex?.let {
            // These prefill values from the account. Wherever the handler takes hasFocus, it is
            // passed false, which separates them from user edits.
            solleBexViewModel.onPassportNumberChange(
                passportNumber = it.passportNumber ?: "",
            )
            // An absent expiry date is applied as "", the same as an empty field.
            solleBexViewModel.onPassportExpiryDateChange(
                expiryDate = it.expiryDate ?: "",
            )
            // The ID number is written before its issue country and the required-date check
            // further down.
            solleBexViewModel.onNationalIDChange(
                icNumber = it.icNumber ?: "",
            )
            // The national ID expiry date comes from the nested ic object, so a null ic gives "".
            solleBexViewModel.onNationalIDExpiryDateChange(
                icExpiryDate = it.ic?.expiryDate ?: "",
            )
            // The full list (second, the same one behind countriesListView) is passed as
            // countryList. If no name is found, the raw issue country is kept, and a null one
            // becomes "".
            solleBexViewModel.onPassportIssuingCountryChange(
                issuingCountry = solleBexViewModel.getCountryName(
                    issuingCountryCode = it.passportIssueCountry,
                    countryList = countries.second,
                )
                    ?: it.passportIssueCountry
                    ?: "",
                hasFocus = false,
            )
            // Uses the same lookup and fallback as the passport country. For example, an issue
            // country with no match in countries.second is shown unchanged, and a null one becomes
            // "".
            solleBexViewModel.onNationalIDIssueCountryChange(
                solleBexViewModel.getCountryName(
                    issuingCountryCode = it.ic?.issueCountry,
                    countryList = countries.second,
                ) ?: it.ic?.issueCountry
                ?: "",
                false,
            )
            // if national id is set and its expiry date is not, then display the asterisk for it
            if (it.icNumber.isSet() && !it.ic?.expiryDate.isSet()) {
                // This only ever sets the flag to true. An account that later has an expiry date
                // does not clear it from here.
                solleBexViewModel.onNationalIDExpiryDateRequiredChange(true)
            }
        }
        // populate emergency contact info screen fields.
        account?.info?.let {
            // The emergency contact handlers that take hasFocus get false here, as in the section
            // above.
            solleBexViewModel.onEmergencyContactFirstNameChange(
                emergencyFirstName = it.emergencyFirstName ?: "",
                hasFocus = false,
            )
            solleBexViewModel.onEmergencyContactLastNameChange(
                emergencyLastName = it.emergencyLastName ?: "",
                hasFocus = false,
            )
            solleBexViewModel.onEmergencyContactRelationChange(
                emergencyRelationship = it.emergencyRelationship ?: "",
            )
            // The stored dialing code gets a "+" prefix here, while the verified-number result
            // passes country_code exactly as received.
            solleBexViewModel.onEmergencyContactDialingCodeChange(
                "+${it.emergencyDialingCode}",
            )
            // The phone number is applied after the dialing code, the same order as the fragment
            // result handler uses.
            solleBexViewModel.onEmergencyContactPhoneNumberChange(
                mobileNumber = it.emergencyPhoneNumber ?: "",
                hasFocus = false,
            )
        }
    }
}
