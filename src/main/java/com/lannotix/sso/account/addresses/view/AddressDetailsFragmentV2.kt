/*
 * Renders the add, edit and delete form for one shipping address in Compose, and turns the outcome
 * of those operations into dialogs, snackbars and navigation. Form state and operations live in
 * AddressBookViewModelV2, obtained through Koin's sharedViewModel and so scoped to the host
 * activity. Country and province lists come from a fragment-scoped CountryListingViewModel. On
 * first composition the fragment loads countries from a raw resource and seeds the form from its
 * arguments. After that, each edit in AddressDetailsPage is forwarded to the view model, and each
 * new addAddressState is handled once and then reset.
 */
package com.lannotix.sso.account.addresses.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.getRemoteString
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.genericcountrylisting.R
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.models.Theme
import com.lannotix.sso.R as SsoR
import com.lannotix.sso.account.addresses.ui.AddressDetailsPage
import com.lannotix.sso.account.addresses.viewModel.AddressBookViewModelV2
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import com.lannotix.sso.userInfo.model.ShippingAddress
import com.lannotix.sso.userInfo.model.ShippingScreenAddressInfo
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddressDetailsFragmentV2 : ThemedFragment() {

    val addressBookViewModel: AddressBookViewModelV2 by sharedViewModel()

    /**
     * Tied to this fragment instance, so the country lists are loaded again for each new instance.
     */
    val countryListingModel: CountryListingViewModel by viewModels()

    /**
     * The arguments are read once, on first access, which happens during composition, so they must
     * already be set by then.
     */
    val addressForm: ShippingScreenAddressInfo by lazy { addressInfoBundle() }

    @Composable
    override fun ThemedContent(theme: Theme) {
        val addressDetailScreenState by addressBookViewModel.addressDetailScreenInfo.collectAsStateWithLifecycle()
        val countryListState by countryListingModel.countryListState.collectAsStateWithLifecycle()
        val countryStateListState by countryListingModel.countryStateListState.collectAsStateWithLifecycle()
        val addAddressState by addressBookViewModel.addAddressState.collectAsStateWithLifecycle()

        // This runs on every recomposition, but a later listener for the same key replaces the
        // earlier one, so only one stays registered. A missing "code" or "number" reaches the view
        // model as the text "null".
        setFragmentResultListener("verified_number") { _, bundle ->
            val code = bundle.getString("code")
            val number = bundle.getString("number")
            addressBookViewModel.onDialingCodeChange(code.toString())
            addressBookViewModel.onContactNumberChange(number.toString(), false)
        }

        // Keyed on Unit, so this runs when the content first enters composition and not on
        // recompositions. Countries are fetched only while a context is attached, and the form is
        // seeded after that call returns.
        LaunchedEffect(Unit) {
            context?.let {
                countryListingModel.fetchCountries(
                    it.resources.openRawResource(R.raw.new_country_list),
                    this@AddressDetailsFragmentV2.getRemoteString(SsoR.string.popular_countries)
                )
            }
            addressBookViewModel.setAddressState(addressForm)
        }

        // The state is copied into a local val so that its pair can be read consistently in the
        // branches below. A null value falls through to the final branch and only hides the
        // dialog.
        val value = addAddressState
        when (value?.first) {
            is State.Success -> {
                hideLoadingDialog()
                // The second element tags the finished operation, for example "added", "deleted"
                // or "edited".
                when (value.second) {
                    // for handling back on success in case of delete and add
                    in arrayListOf(
                        "added",
                        "deleted"
                    ) -> {
                        showSnackBar(
                            when (value.second) {
                                "deleted" -> getString(SsoR.string.shipping_address_deleted)
                                "added" -> getString(SsoR.string.shipping_address_created)
                                else -> getString(SsoR.string.shipping_address_created)
                            }
                        )
                        // Only add and delete leave the screen. An edit keeps the user on the
                        // form.
                        findNavController().navigateUp()
                    }
                    "edited" -> {
                        showSnackBar(
                            getString(SsoR.string.shipping_address_updated),

                        )
                    }
                }
                // Resetting after the snackbar keeps a later recomposition from showing it again
                // or navigating up twice.
                addressBookViewModel.resetAddressState()
            }

            is State.Loading -> {
                showLoadingDialog()
            }

            is State.Error -> {
                hideLoadingDialog()
                // Cleared before handling so a later recomposition does not repeat the error.
                addressBookViewModel.resetAddressState()
                // A NO_INTERNET error takes priority, and its message is ignored.
                when ((value.first as State.Error).error.type) {
                    ErrorDetails.ErrorType.NO_INTERNET -> {
                        val apiErrorMsgNoInternet = getString(SsoR.string.error_no_internet_Connection)
                        showSnackBar(apiErrorMsgNoInternet)

                    }

                    else -> {
                        // The message is matched against fixed keys. Any other non-null key is
                        // passed, together with the error details as text, to checkIfApiError. A
                        // null message shows nothing.
                        when ((value.first as State.Error).error.message) {
                            "error_too_many_addresses" -> {
                                val apiErrorMsgTooManyAddresses = getString(SsoR.string.addresses_max_count_reached)
                                showSnackBar(apiErrorMsgTooManyAddresses)
                            }

                            "error_delete" -> {
                                val apiErrorMsgForDelete = getString(SsoR.string.delete_shipping_address_failed)
                                showSnackBar(apiErrorMsgForDelete)
                            }

                            "error_add" -> {
                                val apiErrorMsgForAdd = getString(SsoR.string.add_shipping_address_failed)
                                showSnackBar(apiErrorMsgForAdd)
                            }

                            "error_edit" -> {
                                val apiErrorMsgForEdit = getString(SsoR.string.error_unknown)
                                showSnackBar(apiErrorMsgForEdit)
                            }

                            else -> {
                                (value.first as State.Error).error.message?.let { key ->
                                    addressBookViewModel.checkIfApiError(
                                        (value.first as State.Error).error.details.toString(),
                                        key
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                hideLoadingDialog()
            }

        }

        PhoenixTheme(theme, false, Color.Transparent, false) {
            // countryListState is a pair: its second list feeds the address-country picker and its
            // first list the dialing-code picker. Each item is keyed by dialing code with a label
            // such as "Malaysia(+60)". A null code gives the key "" and a label ending in
            // "(+null)".
            val addressCountryList = countryListState.second.map {
                ListView.Model.Default(it.dialingCode ?: "", "${it.countryName}(+${it.dialingCode})")
                    .copy(model = it)
            }.toImmutableList()
            val countryList = countryListState.first.map {
                ListView.Model.Default(it.dialingCode ?: "", "${it.countryName}(+${it.dialingCode})")
                    .copy(model = it)
            }.toImmutableList()
            // Provinces are keyed by id, with "" when the id is null, and labelled by name.
            val provinceList = countryStateListState.map {
                ListView.Model.Default(it.id ?: "", it.name).copy(model = it)
            }.toImmutableList()
            // The arguments are positional, so the callbacks must stay in the same order as
            // AddressDetailsPage's parameters. In this list, false is passed for isOnLostFocus
            // only on country changes.
            AddressDetailsPage(
                addressDetailScreenState,
                addressForm.isPreferred,
                countryList,
                addressCountryList,
                provinceList,
                { value, isOnLostFocus -> addressBookViewModel.onLabelChange(value, isOnLostFocus) },
                { value, isOnLostFocus -> addressBookViewModel.onContactNameChange(value, isOnLostFocus) },
                { value -> addressBookViewModel.onDialingCodeChange(value) },
                { value, isOnLostFocus -> addressBookViewModel.onContactNumberChange(value, isOnLostFocus) },
                { value -> addressBookViewModel.onCountryChange(value.countryName.orEmpty(), false) },
                { value, isOnLostFocus -> addressBookViewModel.onAddressLineChange(value, isOnLostFocus) },
                { value, isOnLostFocus -> addressBookViewModel.onPostCodeChange(value, isOnLostFocus) },
                { value, isOnLostFocus -> addressBookViewModel.onCityChange(value, isOnLostFocus) },
                { value -> addressBookViewModel.onStateChange(value) },
                { value -> addressBookViewModel.onDefaultAddressChange(value) },
                { findNavController().navigateUp() },
                { addressBookViewModel.submitNewAddress(countryList) },
                { addressBookViewModel.deleteAddress() },
                { value -> addressBookViewModel.isValidMobile(value) }
            )
        }
    }

    /**
     * The address the address book hands in under "Address" (none for a new one) as the form's
     * state: its number "+60123456789" splits into the dialing code "60" and "123456789".
     */
    private fun addressInfoBundle(): ShippingScreenAddressInfo {
        // With no "Address" argument, every field below except isPreferred is null, and the form
        // starts empty.
        val address = arguments?.getParcelable<ShippingAddress>("Address")
        // The leading "+" is stripped before parsing. When parsing yields nothing, contactNumber
        // keeps the stored number unchanged and countryCode stays null.
        val phone = CoreUtils.parseInternationalNumber(address?.contactNumber?.removePrefix("+"))
        return ShippingScreenAddressInfo(
            addressId = address?.id,
            label = address?.label,
            contactName = address?.contactName,
            contactNumber = phone?.second ?: address?.contactNumber,
            country = address?.country,
            countryCode = phone?.first,
            state = address?.state,
            city = address?.city,
            postalCode = address?.postalCode,
            place = address?.place,
            isPreferred = arguments?.getBoolean("preferred") ?: false
        )
    }

    companion object
}
