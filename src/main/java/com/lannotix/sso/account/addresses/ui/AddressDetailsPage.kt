/*
 * Renders a scrolling form for adding or editing a shipping address, inside a Scaffold whose
 * header has a back action. Each free-text field keeps its own remembered TextFieldValue. A
 * LaunchedEffect keyed on the matching address property brings that value back in line with the
 * address, and the field reports every edit and every focus change to the caller's callback along
 * with its current focus flag. Helper text comes from integer error codes on the address: null
 * means no error, -1 builds a length message, -2 shows the API error message, and any other value
 * is resolved as a string resource id. The dialing code, country and state pickers get cloned list
 * models whose selection flags are set again on each recomposition.
 */
package com.lannotix.sso.account.addresses.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.CheckboxView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.MobileFieldView
import com.lannotix.phoenix.components.SelectionFieldView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.pages.SearchableListPageView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.sso.R
import com.lannotix.sso.solleBex.ui.clone
import com.lannotix.sso.userInfo.model.ShippingScreenAddressInfo
import com.lannotix.phoenix.textStyle
import unnamed.ComposeNodeHelper
import unnamed.filledIconByName
import kotlinx.collections.immutable.ImmutableList

/**
 * The caller owns the address: field texts, error messages and picker selections are all derived
 * from it, so updated copies must be passed back after the callbacks fire. isDefaultAddress locks
 * the default checkbox, and isMobileValid is handed unchanged to the mobile field.
 */
@Composable
fun AddressDetailsPage(
    address: ShippingScreenAddressInfo,
    isDefaultAddress: Boolean,
    countryList: ImmutableList<ListView.Model>,
    dialingCodeList: ImmutableList<ListView.Model>?,
    stateList: ImmutableList<ListView.Model>,
    onAddressLabelChange: (value: String, isFocus: Boolean) -> Unit,
    onContactNameChange: (value: String, isFocus: Boolean) -> Unit,
    onDialingCodeChange: (dialingCode: String) -> Unit,
    onMobileNumberChange: (dialingCode: String, isFocus: Boolean) -> Unit,
    onCountryChange: (country: CountryListingModel) -> Unit,
    onAddressLineChange: (value: String, isFocus: Boolean) -> Unit,
    onPostCodeChange: (value: String, isFocus: Boolean) -> Unit,
    onCityChange: (value: String, isFocus: Boolean) -> Unit,
    onStateChange: (state: String) -> Unit,
    onDefaultAddressChange: (isChecked: Boolean) -> Unit,
    onBackButtonClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onDeleteClick: () -> Unit,
    isMobileValid: (mobileNumber: String) -> Boolean
) {
    // Held as a plain Context so that error strings can be resolved inside remember calculations,
    // where composable calls such as stringResource are not allowed.
    val context = LocalContext.current
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        val headerText = if (address.addressId != null) {
            stringResource(id = R.string.edit_address)
        } else stringResource(id = R.string.add_new_address)
        HeaderView(
            model = HeaderView.Model(
                title = headerText,
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = ComposeNodeHelper.backIcon(),
                    ), onClick = { onBackButtonClick() }
                ),
                elevation = 0.dp,
            )
        )
    }) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The padding is applied before verticalScroll, so the 16dp inset stays fixed around
            // the scrolling content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // This remember has no key, so the TextFieldValue, including its cursor and
                // selection, survives recomposition while the user types. Values from outside
                // reach it only through the LaunchedEffect below.
                val labelText = remember { mutableStateOf(TextFieldValue(address.label.orEmpty())) }
                LaunchedEffect(key1 = address.label) {
                    // Comparing text first skips the echo of the user's own typing, so the cursor
                    // is not moved on each keystroke. When a different label arrives, the field is
                    // replaced and the cursor is put at the end: a label of "Home" gives
                    // TextRange(4). A null or empty label clears the field.
                    if (labelText.value.text != address.label) {
                        labelText.value = if (address.label.isNullOrEmpty()) {
                            TextFieldValue("")
                        } else TextFieldValue(address.label, TextRange(address.label.length))
                    }
                }
                // Records the last focus state that was reported, so focus callbacks fire only on
                // a real change and edits can tell the caller whether the field has focus.
                val checkFocusLabel = remember { mutableStateOf(false) }
                // Keyed on both the error code and the label, so the message is rebuilt whenever
                // either one changes. For the label, code -1 formats the length message with the
                // label hint and the bounds 3 and 20.
                val labelError = remember(address.labelError, address.label) {
                    mutableStateOf(
                        when (address.labelError) {
                            // No error code gives an empty helper text. The field is also not
                            // marked as an error, because isError tests the same code for null.
                            null -> ""
                            -1 -> context.getString(
                                R.string.error_address_length,
                                context.getString(R.string.hint_label),
                                3,
                                20
                            )

                            -2 -> if (address.apiErrorMessage != null) {
                                // With code -2 and no API message, the helper text is empty but
                                // isError stays true, so the field is shown in error without any
                                // text.
                                address.apiErrorMessage
                            } else {
                                ""
                            }

                            else -> context.getString(address.labelError)
                        }
                    )
                }
                // Each edit is forwarded with the new text and the focus flag as last recorded.
                // The address label then comes back through the LaunchedEffect above.
                TextFieldView(
                    state = labelText,
                    onValueChange = { onAddressLabelChange(it.text, checkFocusLabel.value) },
                    labelText = stringResource(id = R.string.hint_label),
                    isError = address.labelError != null,
                    helperText = labelError,
                    trailingIcon = if (address.labelError != null) {
                        // The error icon takes priority. The clear icon appears only when there is
                        // no error and the field holds text, and otherwise no trailing icon is
                        // shown.
                        filledIconByName("error_outline")
                    } else if (labelText.value.text.isNotEmpty()) {
                        DesignTokens.icon.main.content.clear
                    } else null,
                    modifier = Modifier.fillMaxWidth()
                        .onFocusEvent { focusState ->
                            if (checkFocusLabel.value != focusState.isFocused) {
                                // onFocusEvent can repeat the same focus state, so the comparison
                                // lets only real transitions through. The stored flag is updated
                                // before the callback runs, so any edit that follows reports the
                                // new focus state.
                                checkFocusLabel.value = focusState.isFocused
                                // On a gain or loss of focus the caller receives the current text
                                // together with the new focus state, which lets it react when the
                                // field loses focus without waiting for an edit.
                                onAddressLabelChange(labelText.value.text, focusState.isFocused)
                            }
                        },
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Contact name uses the same unkeyed-remember plus LaunchedEffect pattern as the
                // label, so typing keeps the cursor and outside changes replace the text with the
                // cursor at the end.
                val contactNameText = remember { mutableStateOf(TextFieldValue(address.contactName.orEmpty())) }
                LaunchedEffect(key1 = address.contactName) {
                    if (contactNameText.value.text != address.contactName) {
                        contactNameText.value = if (address.contactName.isNullOrEmpty()) {
                            TextFieldValue("")
                        } else TextFieldValue(address.contactName, TextRange(address.contactName.length))
                    }
                }
                val checkFocusContactName = remember { mutableStateOf(false) }
                // For contact name, code -1 formats the length message with the bounds 1 and 32,
                // and -2 falls back to an empty string when there is no API message.
                val contactNameError = remember(address.contactNameError, address.contactName) {
                    mutableStateOf(
                        when (address.contactNameError) {
                            null -> ""
                            -1 -> context.getString(
                                R.string.error_address_length,
                                context.getString(R.string.sso_address_details_text_contact_name),
                                1,
                                32
                            )

                            -2 -> address.apiErrorMessage ?: ""
                            else -> context.getString(address.contactNameError)
                        }
                    )
                }
                TextFieldView(
                    state = contactNameText,
                    onValueChange = { onContactNameChange(it.text, checkFocusContactName.value) },
                    labelText = stringResource(id = R.string.sso_address_details_text_contact_name),
                    isError = address.contactNameError != null,
                    helperText = contactNameError,
                    trailingIcon = if (address.contactNameError != null) {
                        filledIconByName("error_outline")
                    } else if (contactNameText.value.text.isNotEmpty()) {
                        DesignTokens.icon.main.content.clear
                    } else null,
                    modifier = Modifier.fillMaxWidth()
                        .onFocusEvent { focusState ->
                            if (checkFocusContactName.value != focusState.isFocused) {
                                checkFocusContactName.value = focusState.isFocused
                                onContactNameChange(contactNameText.value.text, focusState.isFocused)
                            }
                        },
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Reset whenever the address's countryCode changes, and read only to decide which
                // dialing code entries are marked as selected.
                var dialingCodeText by remember(address.countryCode) {
                    mutableStateOf(TextFieldValue(address.countryCode.orEmpty()))
                }
                val mobileNumber = remember { mutableStateOf(TextFieldValue(address.contactNumber.orEmpty())) }
                // dialingCodeList may be null. In that case the popular category is null and is
                // passed to the picker that way.
                val popularDialingCodes = dialingCodeList?.clone()
                // The union builds one set from both lists and then marks each entry whose
                // primaryText contains the current code. An empty code matches every entry with
                // non-null text, because contains("") is true. If dialingCodeList is null, the
                // safe call skips the whole chain and no entry in either list is marked.
                val allDialingCodes = countryList.clone()
                // Mark the entries matching the current dialing code as selected
                popularDialingCodes?.union(allDialingCodes)?.forEach { model ->
                    model.isSelected.value = model.primaryText?.contains(dialingCodeText.text) == true
                }
                // Keeps the mobile number field in line with address.contactNumber in the same way
                // as the text fields above, moving the cursor to the end only when the value
                // differs from what is shown.
                LaunchedEffect(key1 = address.contactNumber) {
                    if (mobileNumber.value.text != address.contactNumber) {
                        mobileNumber.value = if (address.contactNumber.isNullOrEmpty()) {
                            TextFieldValue("")
                        } else {
                            TextFieldValue(address.contactNumber, TextRange(address.contactNumber.length))
                        }
                    }
                }
                val checkFocusContactNumber = remember { mutableStateOf(false) }
                // Contact number errors have no -1 length case. Any code other than null or -2 is
                // treated as a string resource id.
                val contactNumberError = remember(address.contactNumber, address.contactNumberError) {
                    mutableStateOf(
                        when (address.contactNumberError) {
                            null -> ""
                            -2 -> address.apiErrorMessage ?: ""
                            else -> context.getString(address.contactNumberError)
                        }
                    )
                }
                // Dialing code errors are always resolved as a resource id when present and are
                // rebuilt when the code or its error changes.
                val dialingCodeError = remember(address.countryCode, address.countryCodeError) {
                    mutableStateOf(
                        if (address.countryCodeError != null) context.getString(address.countryCodeError) else ""
                    )
                }
                // Holds the dialing code that the mobile field edits. Its key resets it to the
                // address's code whenever that code changes.
                val dialingCodeState = remember(address.countryCode) { mutableStateOf(address.countryCode.orEmpty()) }
                // Reruns each time the selected code changes. Because the comparison is against
                // the address's code, the first run and the run after the caller applies the
                // change do not call back, so onDialingCodeChange fires only for a pick that
                // differs from the address.
                LaunchedEffect(dialingCodeState.value) { if (dialingCodeState.value != address.countryCode.orEmpty()) onDialingCodeChange(dialingCodeState.value) }
                // The field is in error if either the number or the dialing code has an error, but
                // only one message is shown, and the contact number error takes precedence. Input
                // is capped at 15 characters.
                MobileFieldView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusEvent { focusState ->
                            if (checkFocusContactNumber.value != focusState.isFocused) {
                                checkFocusContactNumber.value = focusState.isFocused
                                // Focus transitions report the current mobile number text, not the
                                // dialing code.
                                onMobileNumberChange(mobileNumber.value.text, focusState.isFocused)
                            }
                        },
                    dialingCodeLabel = stringResource(id = R.string.dialing_code),
                    model = SearchableListPageView.Model(
                        categoryTitle = stringResource(id = R.string.popular_countries),
                        categoryList = popularDialingCodes,
                        itemsList = allDialingCodes,
                        isSearchFieldEnable = true,
                        isMultipleSelect = false
                    ),
                    mobileNumberTextState = mobileNumber,
                    onMobileValueChange = { onMobileNumberChange(it.text, checkFocusContactNumber.value) },
                    isError = address.contactNumberError != null || address.countryCodeError != null,
                    errorTextState = if (address.contactNumberError != null) contactNumberError else dialingCodeError,
                    maxLength = 15,
                    countryCodeState = dialingCodeState,
                    isMobileValid = isMobileValid,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Reset when address.country changes. It drives both the country selection below
                // and the filtering of states further down.
                var countryText by remember(address.country) {
                    mutableStateOf(TextFieldValue(address.country.orEmpty()))
                }
                // The country picker is built from the same dialingCodeList and countryList as the
                // dialing code picker, cloned separately.
                val popularCountries = dialingCodeList?.clone()
                // Each entry is matched on the part of its primaryText before the first "(",
                // trimmed and compared ignoring case. For example, "Malaysia (+60)" gives
                // "Malaysia", which matches a country text of "malaysia ". Text without "(" is
                // compared whole, and a null primaryText never matches. As with dialing codes,
                // nothing is marked when dialingCodeList is null.
                val allCountries = countryList.clone()
                // Mark the entries whose country name matches the current country as selected
                popularCountries?.union(allCountries)?.forEach { model ->
                    model.isSelected.value = model.primaryText?.substringBefore("(")?.trim()
                        .equals(countryText.text.trim(), ignoreCase = true)
                }
                val countryError = remember(address.country, address.countryError) {
                    mutableStateOf(
                        if (address.countryError != null) context.getString(address.countryError) else ""
                    )
                }
                // A pick reaches onCountryChange only when the item's model casts to
                // CountryListingModel. Other items are dropped silently by the safe cast.
                SelectionFieldView(
                    modifier = Modifier.fillMaxWidth(),
                    model = SearchableListPageView.Model(
                        categoryTitle = stringResource(id = R.string.popular_countries),
                        categoryList = popularCountries,
                        itemsList = allCountries,
                        isSearchFieldEnable = true,
                        isMultipleSelect = false
                    ),
                    label = stringResource(id = R.string.country),
                    isError = address.countryError != null,
                    onItemSelected = { (it.model as? CountryListingModel)?.let(onCountryChange) }
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The address line is stored in address.place, and edits are reported through
                // onAddressLineChange.
                val addressLineText = remember { mutableStateOf(TextFieldValue(address.place.orEmpty())) }
                LaunchedEffect(key1 = address.place) {
                    if (addressLineText.value.text != address.place) {
                        addressLineText.value = if (address.place.isNullOrEmpty()) {
                            TextFieldValue("")
                        } else {
                            TextFieldValue(address.place, TextRange(address.place.length))
                        }
                    }
                }
                val checkFocusAddressLine = remember { mutableStateOf(false) }
                // For the address line, code -1 formats the length message with the bounds 1 and
                // 255.
                val addressLineError = remember(address.placeError, address.place) {
                    mutableStateOf(
                        when (address.placeError) {
                            null -> ""
                            -1 -> context.getString(
                                R.string.error_address_length,
                                context.getString(R.string.address_line),
                                1,
                                255
                            )

                            -2 -> address.apiErrorMessage ?: ""
                            else -> context.getString(address.placeError)
                        }
                    )
                }
                TextFieldView(
                    state = addressLineText,
                    onValueChange = { onAddressLineChange(it.text, checkFocusAddressLine.value) },
                    labelText = stringResource(id = R.string.address_line),
                    isError = address.placeError != null,
                    helperText = addressLineError,
                    trailingIcon = if (address.placeError != null) {
                        filledIconByName("error_outline")
                    } else if (addressLineText.value.text.isNotEmpty()) {
                        DesignTokens.icon.main.content.clear
                    } else null,
                    modifier = Modifier.fillMaxWidth()
                        .onFocusEvent { focusState ->
                            if (checkFocusAddressLine.value != focusState.isFocused) {
                                checkFocusAddressLine.value = focusState.isFocused
                                onAddressLineChange(addressLineText.value.text, focusState.isFocused)
                            }
                        }
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Post code and city sit side by side. After the 4dp spacer, the weights .84 and 1
                // split the remaining width at about 46% and 54% (0.84 / 1.84 ≈ 0.457).
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The post code state sits in the Row scope, outside the weighted Column, and
                    // follows the same resync rules as the other text fields.
                    val postCodeText = remember { mutableStateOf(TextFieldValue(address.postalCode.orEmpty())) }
                    LaunchedEffect(key1 = address.postalCode) {
                        if (postCodeText.value.text != address.postalCode) {
                            postCodeText.value = if (address.postalCode.isNullOrEmpty()) {
                                TextFieldValue("")
                            } else {
                                TextFieldValue(
                                    address.postalCode,
                                    TextRange(address.postalCode.length)
                                )
                            }
                        }
                    }
                    val checkFocusPostCode = remember { mutableStateOf(false) }
                    Column(modifier = Modifier.weight(.84f)) {
                        // For the post code, code -1 formats the length message with the bounds 1
                        // and 10.
                        val postCodeError = remember(address.postalCodeError, address.postalCode) {
                            mutableStateOf(
                                when (address.postalCodeError) {
                                    null -> ""
                                    -1 -> context.getString(
                                        R.string.error_address_length,
                                        context.getString(R.string.post_code),
                                        1,
                                        10
                                    )

                                    -2 -> address.apiErrorMessage ?: ""
                                    else -> context.getString(address.postalCodeError)
                                }
                            )
                        }
                        TextFieldView(
                            state = postCodeText,
                            onValueChange = { onPostCodeChange(it.text, checkFocusPostCode.value) },
                            labelText = stringResource(id = R.string.post_code),
                            isError = address.postalCodeError != null,
                            helperText = postCodeError,
                            trailingIcon = if (address.postalCodeError != null) {
                                filledIconByName("error_outline")
                            } else if (postCodeText.value.text.isNotEmpty()) {
                                DesignTokens.icon.main.content.clear
                            } else null,
                            modifier = Modifier.onFocusEvent { focusState ->
                                if (checkFocusPostCode.value != focusState.isFocused) {
                                    checkFocusPostCode.value = focusState.isFocused
                                    onPostCodeChange(postCodeText.value.text, focusState.isFocused)
                                }
                            },
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    val cityText = remember { mutableStateOf(TextFieldValue(address.city.orEmpty())) }
                    LaunchedEffect(key1 = address.city) {
                        if (cityText.value.text != address.city) {
                            cityText.value = if (address.city.isNullOrEmpty()) {
                                TextFieldValue("")
                            } else {
                                TextFieldValue(address.city, TextRange(address.city.length))
                            }
                        }
                    }
                    val checkFocusCity = remember { mutableStateOf(false) }
                    Column(modifier = Modifier.weight(1f)) {
                        // For the city, code -1 formats the length message with the bounds 1 and
                        // 255, the same as the address line.
                        val cityError = remember(address.cityError, address.city) {
                            mutableStateOf(
                                when (address.cityError) {
                                    null -> ""
                                    -1 -> context.getString(
                                        R.string.error_address_length,
                                        context.getString(R.string.city),
                                        1,
                                        255
                                    )

                                    -2 -> address.apiErrorMessage ?: ""
                                    else -> context.getString(address.cityError)
                                }
                            )
                        }
                        TextFieldView(
                            state = cityText,
                            onValueChange = { onCityChange(it.text, checkFocusCity.value) },
                            labelText = stringResource(id = R.string.city),
                            isError = address.cityError != null,
                            helperText = cityError,
                            trailingIcon = if (address.cityError != null) {
                                filledIconByName("error_outline")
                            } else if (cityText.value.text.isNotEmpty()) {
                                DesignTokens.icon.main.content.clear
                            } else null,
                            modifier = Modifier.onFocusEvent { focusState ->
                                if (checkFocusCity.value != focusState.isFocused) {
                                    checkFocusCity.value = focusState.isFocused
                                    onCityChange(cityText.value.text, focusState.isFocused)
                                }
                            },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Reset when address.state changes. Once the caller stores a picked state, the
                // selection marks below follow it.
                var stateText by remember(address.state) { mutableStateOf(TextFieldValue(address.state.orEmpty())) }
                val stateItems = stateList.clone()
                // Only states of the current country can be selected
                stateItems.forEach { model ->
                    if (stateText.text.isNotEmpty() && model.id.contains(countryText.text)) {
                        // Marked only when a state is set and the entry's id contains the current
                        // country text. The entry's primaryText must then contain the state text.
                        // An empty country text matches every id, because contains("") is true.
                        model.isSelected.value = model.primaryText?.contains(stateText.text) == true
                    } else {
                        // Entries are cleared when no state is set or the country does not match,
                        // so a change of country removes any earlier state selection from the
                        // list.
                        model.isSelected.value = false
                    }
                }
                val stateError = remember(address.state, address.stateError) {
                    mutableStateOf(
                        if (address.stateError != null) context.getString(address.stateError) else ""
                    )
                }
                // States are passed only as the category list, with an empty items list. A pick
                // reports the entry's primaryText, or an empty string when it is null.
                SelectionFieldView(
                    modifier = Modifier.fillMaxWidth(),
                    model = SearchableListPageView.Model(
                        categoryTitle = stringResource(id = R.string.popular_countries),
                        categoryList = stateItems,
                        itemsList = emptyList(),
                        isSearchFieldEnable = true,
                        isMultipleSelect = false
                    ),
                    label = stringResource(id = R.string.state),
                    isError = address.stateError != null,
                    onItemSelected = { onStateChange(it.primaryText.orEmpty()) }
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The checkbox state is seeded from address.isPreferred and reset whenever that
                // flag changes on the address.
                var isChecked by remember(address.isPreferred) { mutableStateOf(address.isPreferred) }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CheckboxView(
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp),
                        checked = isChecked,
                        enabled = true,
                        source = remember { MutableInteractionSource() },
                        onCheckedChange = {
                            if (!isDefaultAddress) {
                                // When the address is already the default, taps change neither the
                                // local state nor the caller, so the default flag cannot be
                                // cleared from this screen.
                                isChecked = it
                                onDefaultAddressChange(it)
                            }
                        }
                    )
                    TextView(
                        text = stringResource(id = R.string.default_address),
                        modifier = Modifier.padding(start = 8.dp),
                        style = DesignTokens.sys.typescale.body_text_medium.textStyle()
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // The save button is always enabled, whatever field errors exist. It only calls
                // onSubmitClick.
                ButtonView(
                    text = stringResource(id = R.string.save_btn_text),
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonView.Styles.PRIMARY,
                    enabled = true,
                    textColor = color(DesignTokens.sys.colour.on_primary),
                    border = BorderStroke(1.dp, color(DesignTokens.sys.colour.on_primary)),
                    onClick = onSubmitClick
                )
                // Delete is offered only for an existing address, using the same addressId test as
                // the header title.
                if (address.addressId != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    ButtonView(
                        text = stringResource(id = R.string.delete),
                        modifier = Modifier.fillMaxWidth(),
                        style = ButtonView.Styles.SECONDARY,
                        enabled = true,
                        textColor = color(DesignTokens.sys.colour.on_primary),
                        border = BorderStroke(1.dp, color(DesignTokens.sys.colour.secondary)),
                        onClick = onDeleteClick
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
