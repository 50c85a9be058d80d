/*
 * Shows a form of nine text fields for a shipping address, prefilled from selectedAddress when one
 * is given. On save, the trimmed texts become a ShippingAddress that goes to the view model's
 * saveAddress, or to editAddress when the address already has an id. The save handler reads the
 * texts by index, so the order of the fields list fixes which text becomes which ShippingAddress
 * property. Each new value of addAddressState is passed to showAddressDetailSuccess, and a delete
 * button appears only for an address with an id.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.models.CountryState
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.phoenix.models.DesignTokens
import unnamed.ComposeNodeHelper
import typography.titleTextStyle

/**
 * Adds a shipping address, or edits or deletes the one given. The state field takes a state of
 * the chosen country by name or code when countryStates knows it.
 */
@Composable
fun AddressDetailPage(
    controller: NavHostController,
    model: SsoViewModel = viewModel { SsoViewModel() },
    snackbarState: SnackbarHostState = remember { SnackbarHostState() },
    selectedAddress: ShippingAddress? = null,
    countryStates: MutableState<List<CountryState>>? = null,
) {
    val strings = LocalSsoStrings.current.addressDetailStrings
    val detailState = model.addAddressState.collectAsState()
    // Index order is 0 label, 1 contact name, 2 dialing code, 3 phone number, 4 address line, 5
    // post code, 6 city, 7 state, 8 country. The list always has nine entries, so each remember
    // inside map keeps its slot across recompositions.
    val fields = listOf(
        strings.label to selectedAddress?.label, strings.contactName to selectedAddress?.contactName,
        strings.dialingCode to selectedAddress?.dialingCode, strings.validNumber to selectedAddress?.phoneNumber,
        strings.addressLine to selectedAddress?.place, strings.postCode to selectedAddress?.postalCode,
        strings.city to selectedAddress?.area, strings.state to selectedAddress?.state,
        strings.country to selectedAddress?.country
    ).map { (label, value) -> label to remember { mutableStateOf(TextFieldValue(value.orEmpty())) } }
    // False until a save attempt finds an empty field. From then on it drives the red fields and
    // the fieldRequired text until a save passes the check.
    val missing = remember { mutableStateOf(false) }

    // Keyed on the collected value, so showAddressDetailSuccess runs again each time
    // addAddressState emits a different result.
    LaunchedEffect(detailState.value) { showAddressDetailSuccess(snackbarState, strings, controller, detailState) }

    Scaffold(modifier = Modifier.fillMaxSize().testTag("address_detail_page_view"), topBar = {
        HeaderView(
            modifier = Modifier.statusBarsPadding(),
            startIcon = HeaderView.Action(IconView.Model(icon = ComposeNodeHelper.backIcon()), onClick = { controller.navigateUp() })
        )
    }, snackbarHost = { SnackbarHost(hostState = snackbarState, snackbar = { Snackbar(snackbarData = it) }) }) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxWidth().padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The title follows selectedAddress alone: the add header when none is given, the edit
            // title otherwise.
            TextView(
                text = if (selectedAddress == null) strings.header else strings.editAddress,
                style = DesignTokens.titleTextStyle()
            )
            fields.forEach { (label, state) ->
                VerticalSpacer(height = 16)
                // A field is marked as an error only after a failed save, and only while its own
                // text is blank.
                TextFieldView(state = state, onValueChange = { state.value = it }, labelText = label,
                    modifier = Modifier.fillMaxWidth(), isError = missing.value && state.value.text.isBlank())
            }
            if (missing.value) TextView(text = strings.fieldRequired)
            VerticalSpacer(height = 30)
            // Disabled only while the state reports submitting true; a null state counts as not
            // submitting. On click every text is trimmed, and any empty one stops the save.
            // Otherwise contactNumber is the dialing code followed by the number, so "+44" and
            // "7000" give "+447000". isPreferred and countryCode are carried over from
            // selectedAddress, and a missing id means a new address.
            ButtonView(
                text = strings.save,
                style = ButtonView.Style.PRIMARY,
                enabled = !detailState.value?.submitting.let { it == true },
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    val text = fields.map { it.second.value.text.trim() }
                    missing.value = text.any { it.isEmpty() }
                    if (missing.value) return@ButtonView
                    val stateCode = countryStates?.value?.firstOrNull {
                        // The first entry whose Name or ProvinceStateCode equals the typed state,
                        // ignoring case, supplies its code; without countryStates or a match, the
                        // typed text is sent as it is.
                        it.Name.equals(text[7], ignoreCase = true) || it.ProvinceStateCode.equals(text[7], ignoreCase = true)
                    }?.ProvinceStateCode ?: text[7]
                    val address = ShippingAddress(
                        area = text[6], label = text[0], contactName = text[1],
                        contactNumber = text[2] + text[3], isPreferred = selectedAddress?.isPreferred,
                        country = text[8], countryCode = selectedAddress?.countryCode, state = stateCode,
                        shippingAddressId = selectedAddress?.shippingAddressId, postalCode = text[5],
                        place = text[4], dialingCode = text[2], phoneNumber = text[3]
                    )
                    val id = selectedAddress?.shippingAddressId
                    if (id == null) model.saveAddress(address) else model.editAddress(id, address)
                }
            )
            // Shown only when the given address has a server id, since deleteAddress needs one.
            selectedAddress?.shippingAddressId?.let { id ->
                VerticalSpacer(height = 16)
                // Deletes at once with the captured id; nothing on this page asks for
                // confirmation.
                ButtonView(
                    text = strings.delete,
                    style = ButtonView.Style.SECONDARY,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { model.deleteAddress(id) }
                )
            }
        }
    }
}
