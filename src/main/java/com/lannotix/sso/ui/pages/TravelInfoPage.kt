/*
 * Builds a Compose travel-information form with three sections (passport, national ID and
 * emergency contact), expiry notices and a save button. TravelInfoPage owns every field value and
 * error flag as remembered MutableState and passes them to the three section composables. Each
 * section renders and edits those values, and its LaunchedEffects overwrite them from the view
 * model's user and solleBex flows whenever the stored values change. Error flags have three
 * states: null means not yet validated, true shows an error and false marks the field as checked.
 * The save button sets all ten flags and calls model.updateSolleBex with two request bodies only
 * when none is true, while the snackbar, the spinner overlay and the no-internet dialog follow the
 * fetch and update state flows.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.UpdateSolleBexRequest
import com.lannotix.sso.models.NationalIdData
import com.lannotix.sso.models.UserUpdateRequestBody
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.CheckboxView
import com.lannotix.phoenix.ui.components.DateTimeFieldView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.MobileFieldView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.components.SelectionFieldView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.pages.SearchableListPageView
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.monthsBetweenDates
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime

/**
 * Regular expression pattern for validating national ID.
 * Allows alphanumeric characters and special characters like backslash, slash, and hyphen.
 */
@JvmField val nationalIdPattern = Regex("[a-zA-Z0-9\\\\/-]+")

/**
 * Regular expression pattern for validating passport number.
 * Allows only alphanumeric characters starting with at least one.
 */
val passportPattern = Regex("^[a-zA-Z0-9]+$")

/**
 * Composable function to display the emergency contact section.
 * Allows users to input emergency contact details such as name, relationship, and phone number.
 */
@Composable
fun EmergencyContactView(
    model: SsoViewModel = viewModel { SsoViewModel() },
    countries: List<CountryInfo>? = null,
    districts: List<CountryInfo>? = null,
    emergencyContactFirstName: MutableState<TextFieldValue>,
    emergencyContactLastName: MutableState<TextFieldValue>,
    emergencyRelationship: MutableState<String>,
    countryCode: MutableState<String>,
    mobileNumber: MutableState<TextFieldValue>,
    isFirstNameError: MutableState<Boolean?>,
    isLastNameError: MutableState<Boolean?>,
    isCountryCodeError: MutableState<Boolean?>,
    isMobileNumberError: MutableState<Boolean?>
) {

    // The user state is collected so that the LaunchedEffects below run again whenever the stored
    // emergency first name, last name, relationship or phone number changes.
    val userState = model.userState.collectAsState()
    // The pair's first list is used as the popular countries and its second list as all countries,
    // but only when the caller passes null for districts or countries.
    val countriesState = model.countriesState.collectAsState()
    val strings = LocalSsoStrings.current.travelInfoStrings

    Column(modifier = Modifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TextView(
            text = strings.emergencyHeader,
            color = color(DesignTokens.sys.colour.content_primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(DesignTokens.sys.typescale.heading_4)
        )
        Spacer(Modifier.height(4.dp))
        TextView(
            text = strings.emergencySubTitle,
            color = color(DesignTokens.sys.colour.content_secondary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(DesignTokens.sys.typescale.sub_body_text)
        )
        Spacer(Modifier.height(16.dp))

        // Keyed on the stored first name. On first load and on every later change of that value,
        // the field is overwritten with it, replacing anything typed; a null name becomes empty
        // text.
        LaunchedEffect(userState.value?.emergencyFirstName) {
            emergencyContactFirstName.value = TextFieldValue(userState.value?.emergencyFirstName ?: "")
        }
        // Names may only contain letters and whitespace
        val firstNameErrorText = mutableStateOf(
            if (emergencyContactFirstName.value.text.isEmpty() && isFirstNameError.value == true) {
                // The required message appears only once a check has set the flag to true, so an
                // untouched empty field, whose flag is still null, shows no helper text.
                strings.fieldRequired
            } else if (emergencyContactFirstName.value.text.any { !it.isLetter() && !it.isWhitespace() }) {
                // A name holding any character that is neither a letter nor whitespace, such as
                // "Ann-Marie" with its hyphen or "Bob2", selects strings.passportNumberError. This
                // branch does not look at the flag, so the helper text can appear while isError is
                // false.
                strings.passportNumberError
            } else {
                ""
            }
        )
        // The icon follows the flag: true gives the error icon and false gives the check icon.
        // While the flag is null, the check icon shows only for non-empty text. The flag records
        // only emptiness, not the character rule above.
        val firstNameIcon = when (isFirstNameError.value) {
            true -> Icon("error_outline")
            false -> Icon("check_circle")
            else -> if (emergencyContactFirstName.value.text.isNotEmpty()) Icon("check_circle") else null
        }
        // Each edit sets the flag to whether the new text is empty, so the first keystroke moves
        // it from null to false and clearing the field makes it true.
        TextFieldView(
            state = emergencyContactFirstName,
            onValueChange = { value: TextFieldValue ->
                emergencyContactFirstName.value = value
                isFirstNameError.value = value.text.isEmpty()
            },
            labelText = strings.emergencyGivenName,
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = firstNameIcon,
            isError = isFirstNameError.value == true,
            helperText = firstNameErrorText,
        )
        Spacer(Modifier.height(16.dp))

        // Keyed on the stored last name; this overwrites the field the same way the first-name
        // effect does.
        LaunchedEffect(userState.value?.emergencyLastName) {
            emergencyContactLastName.value = TextFieldValue(userState.value?.emergencyLastName ?: "")
        }
        // The last name follows the same rules as the first name: the required message shows when
        // the field is empty and flagged, and the character message shows for any non-letter,
        // non-whitespace character.
        val lastNameErrorText = mutableStateOf(
            if (emergencyContactLastName.value.text.isEmpty() && isLastNameError.value == true) {
                strings.fieldRequired
            } else if (emergencyContactLastName.value.text.any { !it.isLetter() && !it.isWhitespace() }) {
                strings.passportNumberError
            } else {
                ""
            }
        )
        // This icon uses the same three-state rule as the first-name icon.
        val lastNameIcon = when (isLastNameError.value) {
            true -> Icon("error_outline")
            false -> Icon("check_circle")
            else -> if (emergencyContactLastName.value.text.isNotEmpty()) Icon("check_circle") else null
        }
        TextFieldView(
            state = emergencyContactLastName,
            onValueChange = { value: TextFieldValue ->
                emergencyContactLastName.value = value
                isLastNameError.value = value.text.isEmpty()
            },
            labelText = strings.emergencyFamilyName,
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = lastNameIcon,
            isError = isLastNameError.value == true,
            helperText = lastNameErrorText,
        )
        Spacer(Modifier.height(16.dp))

        // The option list is rebuilt on every composition. Each option uses the localized label as
        // both its id and its primary text.
        val relationshipItems = ArrayList<ListView.Model>()
        // The list order is the display order. Because the localized strings serve as the stored
        // values, the relationship that gets saved is the label text in the current language.
        val relationships = mutableListOf(
            strings.spouse,
            strings.parent,
            strings.child,
            strings.guardian,
            strings.relative,
            strings.friend,
            strings.other
        )
        for (relationship in relationships) {
            relationshipItems.add(ListView.Model.Default(id = relationship, primaryText = relationship))
        }
        // The remembered label starts as strings.other, so it stays "other" when the stored
        // relationship is null or matches none of the seven labels.
        val relationshipText = remember { mutableStateOf(TextFieldValue(strings.other)) }
        // Keyed on the stored relationship. It copies the value into the shared state and the
        // label only when it equals one of the localized options exactly; for example, a stored
        // "Cousin" leaves both unchanged.
        LaunchedEffect(userState.value?.emergencyRelationship) {
            val relationship = userState.value?.emergencyRelationship
            if (relationship != null && relationships.contains(relationship)) {
                emergencyRelationship.value = relationship
                relationshipText.value = TextFieldValue(relationship)
            }
            // An option is marked selected when its primary text equals the label currently shown,
            // so exactly one option matches when the label is one of the seven.
            relationshipItems.forEach { item ->
                item.isSelected.value = item.primaryText == relationshipText.value.text
            }
        }
        // The search field is off and there is no category title; the seven options go in
        // categoryList with an empty itemsList. On selection, a null label falls back to
        // strings.other, and a label outside the options is stored as strings.other while still
        // being displayed.
        SelectionFieldView(
            modifier = Modifier.fillMaxWidth(),
            model = SearchableListPageView.Model(
                isSearchFieldEnable = false,
                categoryTitle = "",
                categoryList = relationshipItems,
                itemsList = emptyList()
            ),
            label = strings.emergencyRelationship,
            onItemSelected = { item: ListView.Model ->
                val selected = item.primaryText ?: strings.other
                relationshipText.value = TextFieldValue(selected)
                emergencyRelationship.value = if (relationships.contains(selected)) selected else strings.other
            }
        )
        Spacer(Modifier.height(16.dp))

        // Each country becomes an item whose id is the dialing code and whose label is "Name
        // (+code)", for example "Kenya (+254)". The CountryInfo is attached via copy. A null
        // dialing code gives an id of "" and, through the string template, a label ending in
        // "(+null)".
        val allCountryItems = (countries ?: countriesState.value.second).map { info ->
            ListView.Model.Default(
                id = info.dialingCode ?: "",
                primaryText = "${info.name} (+${info.dialingCode})"
            ).copy(model = info)
        }
        // The popular list is built the same way from districts, or from the first list in the
        // countries state.
        val popularCountryItems = (districts ?: countriesState.value.first).map { info ->
            ListView.Model.Default(
                id = info.dialingCode ?: "",
                primaryText = "${info.name} (+${info.dialingCode})"
            ).copy(model = info)
        }
        // The loop visits the items of both lists as a union set. It sets selection only when a
        // dialing code is already set. The code is read back from each label by taking the text
        // after "+" and dropping ")", so "Kenya (+254)" gives "254", and this is compared with
        // countryCode ignoring case.
        popularCountryItems.union(allCountryItems).forEach { item ->
            if (countryCode.value.isSet()) {
                item.isSelected.value = item.primaryText?.substringAfter("+")?.replace(")", "")
                    .equals(countryCode.value, ignoreCase = true)
            }
        }

        // Keyed on the stored phone number; it overwrites mobileNumber, and a null number becomes
        // empty. The dialing code is not refreshed here; the parent recreates countryCode when the
        // stored code changes.
        LaunchedEffect(userState.value?.emergencyPhoneNumber) {
            mobileNumber.value = TextFieldValue(userState.value?.emergencyPhoneNumber ?: "")
        }
        // Picking a country stores the code taken from its label, without the plus, and clears the
        // country error. onMobileValueChange only sets the number's error flag from emptiness. In
        // the error text, the country's required message takes precedence over the number's. Input
        // is capped at 15 characters, and any non-empty number is accepted as valid.
        MobileFieldView(
            modifier = Modifier.fillMaxWidth(),
            model = SearchableListPageView.Model(
                categoryTitle = strings.popularCountries,
                categoryList = popularCountryItems,
                itemsList = allCountryItems,
                isSearchFieldEnable = true,
                onItemClick = { item: ListView.Model, _ ->
                    countryCode.value = item.primaryText?.substringAfter("+")?.replace(")", "") ?: ""
                    isCountryCodeError.value = false
                }
            ),
            mobileNumberTextState = mobileNumber,
            onMobileValueChange = { value: TextFieldValue ->
                isMobileNumberError.value = value.text.isEmpty()
            },
            dialingCodeLabel = strings.emergencyDialingCode,
            isError = isMobileNumberError.value == true || isCountryCodeError.value == true,
            errorTextState = mutableStateOf(
                if (!countryCode.value.isSet() && isCountryCodeError.value == true) strings.fieldRequired
                else if (mobileNumber.value.text.isEmpty() && isMobileNumberError.value == true) strings.fieldRequired else ""
            ),
            maxLength = 15,
            isMobileValid = { it.isNotEmpty() },
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Composable function to display the national ID card information section.
 * Allows users to input their national ID number, issuing country, and expiry date.
 */
@Composable
fun NationIdCardView(
    model: SsoViewModel = viewModel { SsoViewModel() },
    countries: List<CountryInfo>? = null,
    districts: List<CountryInfo>? = null,
    nationalIDNumber: MutableState<TextFieldValue>,
    nationalIdIssueCountry: MutableState<TextFieldValue>,
    nationalIDExpiryDate: MutableState<TextFieldValue>,
    isNationalIdError: MutableState<Boolean?>,
    isNationalIdCountryError: MutableState<Boolean?>,
    isNationalIdExpiryError: MutableState<Boolean?>,
    isNationalExpiryDataNotRequired: MutableState<Boolean>,
) {
    // Only the countries pair feeds the lists below, and only when the countries or districts
    // parameters are null.
    val countriesState = model.countriesState.collectAsState()
    // The solleBex response supplies the stored ID number and the stored ID expiry date.
    val solleBexState = model.solleBexState.collectAsState()
    val strings = LocalSsoStrings.current.travelInfoStrings

    Column(modifier = Modifier.padding(vertical = 16.dp)) {

        TextView(
            text = strings.nationalId,
            color = color(DesignTokens.sys.colour.content_primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(DesignTokens.sys.typescale.heading_4)
        )
        Spacer(Modifier.height(4.dp))
        TextView(
            text = strings.nationalIdSubTitle,
            color = color(DesignTokens.sys.colour.content_secondary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(DesignTokens.sys.typescale.sub_body_text)
        )

        Spacer(Modifier.height(16.dp))

        // Keyed on the stored ID number; it overwrites the field, and a null number becomes empty.
        LaunchedEffect(solleBexState.value?.solleBexResponse?.icNumber) {
            nationalIDNumber.value = TextFieldValue(solleBexState.value?.solleBexResponse?.icNumber ?: "")
        }
        // The required message shows when the field is empty and flagged. Otherwise, non-empty
        // text that does not match nationalIdPattern as a whole, for example "AB 12" because of
        // the space, shows nationalIdError.
        val nationalIdErrorText = mutableStateOf(
            if (nationalIDNumber.value.text.isEmpty() && isNationalIdError.value == true) {
                strings.fieldRequired
            } else if (!nationalIdPattern.matches(nationalIDNumber.value.text) && nationalIDNumber.value.text.isNotEmpty()) {
                strings.nationalIdError
            } else {
                ""
            }
        )
        // Edits only flag emptiness. The ID pattern is checked only for the helper text, and the
        // save button's ID check looks only at emptiness too.
        TextFieldView(
            state = nationalIDNumber,
            onValueChange = { value: TextFieldValue ->
                nationalIDNumber.value = value
                isNationalIdError.value = value.text.isEmpty()
            },
            labelText = strings.nationalIdNumber,
            modifier = Modifier.fillMaxWidth(),
            isError = isNationalIdError.value == true,
            helperText = nationalIdErrorText,
        )
        Spacer(Modifier.height(16.dp))

        // Country items are built as in the emergency section: the dialing code as id, "Name
        // (+code)" as label, and the CountryInfo attached.
        val allCountryItems = (countries ?: countriesState.value.second).map { info ->
            ListView.Model.Default(
                id = info.dialingCode ?: "",
                primaryText = "${info.name} (+${info.dialingCode})"
            ).copy(model = info)
        }
        // The popular items come from districts, or from the first list of the countries pair.
        val popularCountryItems = (districts ?: countriesState.value.first).map { info ->
            ListView.Model.Default(
                id = info.dialingCode ?: "",
                primaryText = "${info.name} (+${info.dialingCode})"
            ).copy(model = info)
        }
        // When an issuing country is set, every item whose label contains that text is marked
        // selected and all others are unmarked, so more than one item can match. With empty text,
        // the flags are left as they are.
        popularCountryItems.union(allCountryItems).forEach { item ->
            if (nationalIdIssueCountry.value.text.isNotEmpty()) {
                item.isSelected.value = item.primaryText?.contains(nationalIdIssueCountry.value.text) == true
            }
        }

        // Picking a country stores its full "Name (+code)" label as the issuing country text and
        // clears the country error.
        SelectionFieldView(
            modifier = Modifier.fillMaxWidth(),
            model = SearchableListPageView.Model(
                categoryTitle = strings.popularCountries,
                categoryList = popularCountryItems,
                itemsList = allCountryItems,
                isSearchFieldEnable = true
            ),
            label = strings.issuingCountry,
            isError = isNationalIdCountryError.value == true,
            // The error text shows as the empty field's hint, the only time it applies.
            hint = if (nationalIdIssueCountry.value.text.isEmpty() && isNationalIdCountryError.value == true) strings.issuingCountryError else null,
            onItemSelected = { item: ListView.Model ->
                nationalIdIssueCountry.value = TextFieldValue(item.primaryText ?: "")
                isNationalIdCountryError.value = false
            }
        )
        Spacer(Modifier.height(16.dp))

        // An ID number without an expiry date means the national ID does not expire
        LaunchedEffect(solleBexState.value?.solleBexResponse) {
            // Recomputed whenever the response changes: "no expiry" is true only when an ID number
            // is set and no ID expiry date is set. This replaces whatever the checkbox held
            // before.
            isNationalExpiryDataNotRequired.value =
                solleBexState.value?.solleBexResponse?.icNumber.isSet() &&
                    !solleBexState.value?.solleBexResponse?.ic?.expiryDate.isSet()
        }
        // Keyed on the stored ID expiry date. When run, it reads the no-expiry flag: if the flag
        // is true the field is cleared, otherwise the field gets formatUserDate of the stored
        // date.
        LaunchedEffect(solleBexState.value?.solleBexResponse?.ic?.expiryDate) {
            nationalIDExpiryDate.value = TextFieldValue(
                if (isNationalExpiryDataNotRequired.value) {
                    ""
                } else {
                    formatUserDate(solleBexState.value?.solleBexResponse?.ic?.expiryDate)
                }
            )
        }

        // A date-only picker, with strings.passportExpiryDate reused as its hint. The required
        // message shows only when the field is empty, flagged, and "no expiry" is unchecked. Any
        // date change clears the flag.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
            dateTimeFormat = DateTimeFormat.DATE,
            valueState = nationalIDExpiryDate,
            trailingIcon = IconView.Model(
                icon = DesignTokens.icon.main.actions.date_range,
                tint = ColorFilter.tint(color(DesignTokens.sys.colour.content_secondary))
            ),
            hint = strings.passportExpiryDate,
            errorText = if (nationalIDExpiryDate.value.text.isEmpty() && isNationalIdExpiryError.value == true &&
                    !isNationalExpiryDataNotRequired.value
                ) {
                    strings.fieldRequired
                } else {
                    ""
                },
            onDateTimeChange = { _, _ -> isNationalIdExpiryError.value = false }
        )
        Spacer(Modifier.height(16.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            // Checking the box sets the flag and clears the date. Unchecking leaves the date
            // empty, so the save check flags it until a date is picked again.
            CheckboxView(
                modifier = Modifier.size(24.dp),
                checked = isNationalExpiryDataNotRequired.value,
                enabled = true,
                interactionSource = remember { MutableInteractionSource() },
                onCheckedChange = { checked: Boolean ->
                    isNationalExpiryDataNotRequired.value = checked
                    if (checked) {
                        nationalIDExpiryDate.value = TextFieldValue("")
                    }
                }
            )
            TextView(
                text = strings.noExpiryDate,
                modifier = Modifier.padding(start = 8.dp),
                color = color(DesignTokens.sys.colour.content_primary)
            )
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Composable function to display the passport information section.
 * Allows users to input their passport number, issuing country, and expiry date.
 */
@Composable
fun PassportInfoView(
    model: SsoViewModel = viewModel { SsoViewModel() },
    countries: List<CountryInfo>? = null,
    districts: List<CountryInfo>? = null,
    passPortNumber: MutableState<TextFieldValue>,
    passportIssueCountry: MutableState<TextFieldValue>,
    passportExpiryDate: MutableState<TextFieldValue>,
    isPassportNumberError: MutableState<Boolean?>,
    isPassportIssueCountryError: MutableState<Boolean?>,
    isPassportExpiryError: MutableState<Boolean?>,
) {
    // The solleBex state supplies the stored passport number, issuing country and expiry date.
    val solleBexState = model.solleBexState.collectAsState()
    val strings = LocalSsoStrings.current.travelInfoStrings
    // The countries pair feeds the item lists. Its second list also resolves the stored issuing
    // country through getCountryName below.
    val countriesState = model.countriesState.collectAsState()

    Column(modifier = Modifier.padding(vertical = 16.dp)) {

        TextView(
            text = strings.passportDetails,
            color = color(DesignTokens.sys.colour.content_primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(DesignTokens.sys.typescale.heading_4)
        )
        Spacer(Modifier.height(4.dp))
        TextView(
            text = strings.passportDetailsSubtext,
            color = color(DesignTokens.sys.colour.content_secondary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(DesignTokens.sys.typescale.sub_body_text)
        )

        Spacer(Modifier.height(16.dp))

        // Keyed on the stored passport number; it overwrites the field, and null becomes empty.
        LaunchedEffect(solleBexState.value?.solleBexResponse?.passportNumber) {
            passPortNumber.value = TextFieldValue(solleBexState.value?.solleBexResponse?.passportNumber ?: "")
        }
        // The pattern must match the whole text and allows only ASCII letters and digits, so "AB
        // 123" fails because of the space and "ÄB1" fails because of the umlaut.
        val regex = remember { passportPattern }
        // The required message shows when the field is empty and flagged. Otherwise, non-empty
        // text failing the pattern shows passportNumberError, whatever the flag holds.
        val passportNumberErrorText = mutableStateOf(
            if (passPortNumber.value.text.isEmpty() && isPassportNumberError.value == true) {
                strings.fieldRequired
            } else if (!regex.matches(passPortNumber.value.text) && passPortNumber.value.text.isNotEmpty()) {
                strings.passportNumberError
            } else {
                ""
            }
        )
        // The icon uses the same three-state rule as the name fields. Here the flag also covers
        // the pattern, so invalid text shows the error icon.
        val passportNumberIcon = when (isPassportNumberError.value) {
            true -> Icon("error_outline")
            false -> Icon("check_circle")
            else -> if (passPortNumber.value.text.isNotEmpty()) Icon("check_circle") else null
        }

        // Each edit flags the field when it is empty or fails the pattern. For example, typing
        // "A1-" sets the flag to true at once, before any save.
        TextFieldView(
            value = passPortNumber.value,
            state = passPortNumber,
            onValueChange = { value: TextFieldValue ->
                passPortNumber.value = value
                isPassportNumberError.value = value.text.isEmpty() || !regex.matches(value.text)
            },
            labelText = strings.passportNumber,
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = passportNumberIcon,
            isError = isPassportNumberError.value == true,
            helperText = passportNumberErrorText,
        )
        Spacer(Modifier.height(16.dp))

        // All-country items use the same id and label form as the other sections.
        val allCountryItems = (countries ?: countriesState.value.second).map { info ->
            ListView.Model.Default(
                id = info.dialingCode ?: "",
                primaryText = "${info.name} (+${info.dialingCode})"
            ).copy(model = info)
        }
        // The popular items come from districts, or from the first list of the countries pair.
        val popularCountryItems = (districts ?: countriesState.value.first).map { info ->
            ListView.Model.Default(
                id = info.dialingCode ?: "",
                primaryText = "${info.name} (+${info.dialingCode})"
            ).copy(model = info)
        }

        // Keyed on the stored issuing country. The value is resolved to a display name through
        // model.getCountryName against the second countries list, not the countries parameter; a
        // null result gives empty text. The field is overwritten either way.
        LaunchedEffect(solleBexState.value?.solleBexResponse?.passportIssueCountry) {
            passportIssueCountry.value = TextFieldValue(
                model.getCountryName(
                    solleBexState.value?.solleBexResponse?.passportIssueCountry ?: "",
                    countriesState.value.second
                ) ?: ""
            )
        }
        // Selection works by substring, as in the national ID section: any label containing the
        // field text is marked, and empty text leaves the flags as they are.
        popularCountryItems.union(allCountryItems).forEach { item ->
            if (passportIssueCountry.value.text.isNotEmpty()) {
                item.isSelected.value = item.primaryText?.contains(passportIssueCountry.value.text) == true
            }
        }

        // Picking a country stores its full label and clears the issuing-country error.
        SelectionFieldView(
            modifier = Modifier.fillMaxWidth(),
            model = SearchableListPageView.Model(
                categoryTitle = strings.popularCountries,
                categoryList = popularCountryItems,
                itemsList = allCountryItems,
                isSearchFieldEnable = true
            ),
            label = strings.issuingCountry,
            isError = isPassportIssueCountryError.value == true,
            // The error text shows as the empty field's hint, the only time it applies.
            hint = if (passportIssueCountry.value.text.isEmpty() && isPassportIssueCountryError.value == true) strings.issuingCountryError else null,
            onItemSelected = { item: ListView.Model ->
                passportIssueCountry.value = TextFieldValue(item.primaryText ?: "")
                isPassportIssueCountryError.value = false
            }
        )
        Spacer(Modifier.height(16.dp))

        // Keyed on the stored passport expiry: the field gets the formatted date when one is set,
        // and empty text otherwise.
        LaunchedEffect(solleBexState.value?.solleBexResponse?.expiryDate) {
            passportExpiryDate.value = TextFieldValue(
                if (solleBexState.value?.solleBexResponse?.expiryDate.isSet()) {
                    formatUserDate(solleBexState.value?.solleBexResponse?.expiryDate)
                } else {
                    ""
                }
            )
        }

        // The required message shows only when the field is empty and flagged; any date change
        // clears the flag.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
            dateTimeFormat = DateTimeFormat.DATE,
            valueState = passportExpiryDate,
            trailingIcon = IconView.Model(
                icon = DesignTokens.icon.main.actions.date_range,
                tint = ColorFilter.tint(color(DesignTokens.sys.colour.content_secondary))
            ),
            hint = strings.passportExpiryDate,
            errorText = if (passportExpiryDate.value.text.isEmpty() && isPassportExpiryError.value == true) {
                    strings.fieldRequired
                } else {
                    ""
                },
            onDateTimeChange = { _, _ -> isPassportExpiryError.value = false }
        )
    }
}

/**
 * Composable function to display the travel information page.
 * Displays various sections such as passport details, national ID card details, and emergency contact information.
 */
@Composable
fun TravelInfoPage(
    controller: NavHostController = rememberNavController(),
    model: SsoViewModel = viewModel { SsoViewModel() },
    state: SnackbarHostState = remember { SnackbarHostState() },
    countries: List<CountryInfo>? = null,
    districts: List<CountryInfo>? = null
) {

    // These delegated reads recompose the page whenever the user, solleBex, update or countries
    // flows emit.
    val user by model.userState.collectAsState()
    val solleBex by model.solleBexState.collectAsState()
    val solleBexUpdate by model.solleBexUpdateState.collectAsState()
    val countriesPair by model.countriesState.collectAsState()
    val strings = LocalSsoStrings.current.travelInfoStrings

    // The Unit key makes the fetch start once when the page enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.fetchSolleBex()
    }

    // Initial values come from whatever state exists at first composition. With no remember key,
    // later stored values reach these fields only through the sections' LaunchedEffects.
    val passPortNumber = remember {
        mutableStateOf(
            TextFieldValue(solleBex?.solleBexResponse?.passportNumber ?: "")
        )
    }
    // The stored issuing country is turned into a display name via getCountryName with the full
    // list; a null result gives empty text.
    val passportIssueCountry = remember {
        mutableStateOf(
            TextFieldValue(
                model.getCountryName(
                    solleBex?.solleBexResponse?.passportIssueCountry ?: "",
                    countriesPair.second
                ) ?: ""
            )
        )
    }
    // formatUserDate is called even when the stored date is null.
    val passportExpiryDate = remember {
        mutableStateOf(TextFieldValue(formatUserDate(solleBex?.solleBexResponse?.expiryDate)))
    }
    // All error flags start as null, meaning not yet validated, so no error or check icon shows
    // until an edit or a save.
    val isPassportNumberError = remember { mutableStateOf<Boolean?>(null) }
    val isPassportIssueCountryError = remember { mutableStateOf<Boolean?>(null) }
    val isPassportExpiryError = remember { mutableStateOf<Boolean?>(null) }
    val nationalIDNumber = remember {
        mutableStateOf(TextFieldValue(solleBex?.solleBexResponse?.icNumber ?: ""))
    }
    // Keyed on the stored ID issuing country. When that value changes, a new state object is
    // created from it, discarding edits, and the section receives the new object.
    val nationalIdIssueCountry = remember(solleBex?.solleBexResponse?.ic?.issueCountry) {
        mutableStateOf(
            TextFieldValue(
                model.getCountryName(
                    solleBex?.solleBexResponse?.ic?.issueCountry ?: "",
                    countriesPair.second
                ) ?: ""
            )
        )
    }
    // The ID expiry starts empty and is filled by the LaunchedEffects in NationIdCardView and
    // getPassportOrNationalIdExpiryLabel.
    val nationalIDExpiryDate = remember { mutableStateOf(TextFieldValue()) }
    // "No expiry" starts true only when an ID number is set and no ID expiry date is set.
    val isNationalExpiryDataNotRequired = remember {
        mutableStateOf(
            solleBex?.solleBexResponse?.icNumber.isSet() &&
                !solleBex?.solleBexResponse?.ic?.expiryDate.isSet()
        )
    }
    val isNationalIdError = remember { mutableStateOf<Boolean?>(null) }
    val isNationalIdCountryError = remember { mutableStateOf<Boolean?>(null) }
    val isNationalIdExpiryError = remember { mutableStateOf<Boolean?>(null) }
    // Emergency contact fields start from the user state present at first composition, with null
    // values becoming empty text.
    val emergencyContactFirstName = remember {
        mutableStateOf(TextFieldValue(user?.emergencyFirstName ?: ""))
    }
    val emergencyContactLastName = remember {
        mutableStateOf(TextFieldValue(user?.emergencyLastName ?: ""))
    }
    // A null stored relationship starts as strings.other.
    val emergencyRelationship = remember {
        mutableStateOf(user?.emergencyRelationship ?: strings.other)
    }
    // Keyed on the stored dialing code, the state is recreated when that code changes. This is the
    // only way a stored code reaches the field, because EmergencyContactView has no effect for it.
    val countryCode = remember(user?.emergencyDialingCode) {
        mutableStateOf(user?.emergencyDialingCode ?: "")
    }
    val mobileNumber = remember {
        mutableStateOf(TextFieldValue(user?.emergencyPhoneNumber ?: ""))
    }
    // These four flags follow the same null, true and false scheme as the document flags.
    val isFirstNameError = remember { mutableStateOf<Boolean?>(null) }
    val isLastNameError = remember { mutableStateOf<Boolean?>(null) }
    val isCountryCodeError = remember { mutableStateOf<Boolean?>(null) }
    val isMobileNumberError = remember { mutableStateOf<Boolean?>(null) }

    // Launched effect to handle error display when there is an error message
    LaunchedEffect(solleBexUpdate?.errorMessage) {
        // A snackbar shows for each change to a non-null message. The same message twice in a row
        // does not show again, because the key does not change.
        solleBexUpdate?.errorMessage?.let {
            state.showSnackbar(it)
        }
    }

    // Keyed on the success value, so the success snackbar shows again only after success changes
    // away from true and back.
    LaunchedEffect(solleBexUpdate?.success) {
        if (solleBexUpdate?.success == true) {
            state.showSnackbar(strings.saveSuccess)
        }
    }

    // The header's back arrow pops the navigation back stack. Snackbars are drawn by the host
    // bound to state.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                HeaderView.Model(
                    modifier = Modifier.statusBarsPadding(),
                    title = strings.header,
                    startIcon = HeaderView.Action(
                        iconModel = IconView.Model(icon = DesignTokens.icon.main.navigation.arrow_back),
                        onClick = { controller.popBackStack() }
                    ),
                    elevation = 0.dp
                )
            )
        },
        snackbarHost = { SnackbarHost(state) { snackbarData -> Snackbar(snackbarData) } }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues = paddingValues)) {
            // One vertical scroll holds the notices, the three sections and the save button, all
            // inside 16 dp padding.
            Column(modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll((rememberScrollState()))) {

                // The same helper is called twice: without isAlert for the expired notice and with
                // isAlert for the expiring notice. Each call also registers its own
                // LaunchedEffects that write the expiry fields.
                val expiredLabel = getPassportOrNationalIdExpiryLabel(
                    passportExpiryDate = passportExpiryDate,
                    nationalIDExpiryDate = nationalIDExpiryDate,
                    isNationalExpiryDataNotRequired = isNationalExpiryDataNotRequired,
                )
                val expiringLabel = getPassportOrNationalIdExpiryLabel(
                    passportExpiryDate = passportExpiryDate,
                    nationalIDExpiryDate = nationalIDExpiryDate,
                    isNationalExpiryDataNotRequired = isNationalExpiryDataNotRequired,
                    isAlert = true
                )
                // The expired notice uses the error style.
                if (expiredLabel != null) {
                    NotificationView(
                        modifier = Modifier.fillMaxWidth(),
                        style = NotificationView.Style.ERROR,
                        text = expiredLabel
                    )
                }
                // The 8 dp gap appears only when both notices are shown.
                if (expiredLabel != null && expiringLabel != null) {
                    Spacer(Modifier.height(8.dp))
                }
                // The expiring notice uses the warning style with the error_outline icon.
                if (expiringLabel != null) {
                    NotificationView(
                        modifier = Modifier.fillMaxWidth(),
                        style = NotificationView.Style.WARNING,
                        text = expiringLabel,
                        icon = Icon("error_outline")
                    )
                }

                // Each section receives the page's shared states, so values edited there are the
                // ones read by the save button and the expiry helper.
                PassportInfoView(
                    model = model,
                    countries = countries,
                    districts = districts,
                    passPortNumber = passPortNumber,
                    passportIssueCountry = passportIssueCountry,
                    passportExpiryDate = passportExpiryDate,
                    isPassportNumberError = isPassportNumberError,
                    isPassportIssueCountryError = isPassportIssueCountryError,
                    isPassportExpiryError = isPassportExpiryError,
                )

                NationIdCardView(
                    model = model,
                    countries = countries,
                    districts = districts,
                    nationalIDNumber = nationalIDNumber,
                    nationalIdIssueCountry = nationalIdIssueCountry,
                    nationalIDExpiryDate = nationalIDExpiryDate,
                    isNationalIdError = isNationalIdError,
                    isNationalIdCountryError = isNationalIdCountryError,
                    isNationalIdExpiryError = isNationalIdExpiryError,
                    isNationalExpiryDataNotRequired = isNationalExpiryDataNotRequired,
                )

                // Emergency contact related parts in the Travel Information page
                EmergencyContactView(
                    model = model,
                    countries = countries,
                    districts = districts,
                    emergencyContactFirstName = emergencyContactFirstName,
                    emergencyContactLastName = emergencyContactLastName,
                    emergencyRelationship = emergencyRelationship,
                    countryCode = countryCode,
                    mobileNumber = mobileNumber,
                    isFirstNameError = isFirstNameError,
                    isLastNameError = isLastNameError,
                    isCountryCodeError = isCountryCodeError,
                    isMobileNumberError = isMobileNumberError,
                )

                // The click sets all ten flags at once, replacing any null. The passport number
                // fails when empty or off the pattern, and the ID expiry fails only when empty
                // with "no expiry" unchecked. Every other field fails only when empty, so the ID
                // pattern and the name character rule are not checked here. The update is sent
                // only if no flag ends up true.
                ButtonView(
                    text = strings.save,
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonView.Style.PRIMARY,
                    enabled = true,
                    color = color(DesignTokens.sys.colour.primary),
                    border = BorderStroke(1.dp, color(DesignTokens.sys.colour.on_primary)),
                    onClick = {
                        isPassportNumberError.value = passPortNumber.value.text.isEmpty() ||
                            !passportPattern.matches(passPortNumber.value.text)
                        isPassportIssueCountryError.value = passportIssueCountry.value.text.isEmpty()
                        isPassportExpiryError.value = passportExpiryDate.value.text.isEmpty()
                        isNationalIdError.value = nationalIDNumber.value.text.isEmpty()
                        isNationalIdCountryError.value = nationalIdIssueCountry.value.text.isEmpty()
                        isNationalIdExpiryError.value = nationalIDExpiryDate.value.text.isEmpty() &&
                            !isNationalExpiryDataNotRequired.value
                        isFirstNameError.value = emergencyContactFirstName.value.text.isEmpty()
                        isLastNameError.value = emergencyContactLastName.value.text.isEmpty()
                        isCountryCodeError.value = countryCode.value.isEmpty()
                        isMobileNumberError.value = mobileNumber.value.text.isEmpty()
                        val errors = listOf(
                            isPassportNumberError,
                            isPassportIssueCountryError,
                            isPassportExpiryError,
                            isNationalIdError,
                            isNationalIdCountryError,
                            isNationalIdExpiryError,
                            isFirstNameError,
                            isLastNameError,
                            isCountryCodeError,
                            isMobileNumberError
                        )
                        if (errors.none { it.value == true }) {
                            // Values are sent as displayed: dates as day/month/year text, issuing
                            // countries as list labels or names, and the dialing code without the
                            // plus.
                            model.updateSolleBex(
                                UpdateSolleBexRequest(
                                    passportNumber = passPortNumber.value.text,
                                    passportIssueCountry = passportIssueCountry.value.text,
                                    expiryDate = passportExpiryDate.value.text,
                                    icNumber = nationalIDNumber.value.text,
                                    ic = NationalIdData(
                                        issueCountry = nationalIdIssueCountry.value.text,
                                        expiryDate = nationalIDExpiryDate.value.text
                                    )
                                ),
                                UserUpdateRequestBody(
                                    emergencyFirstName = emergencyContactFirstName.value.text,
                                    emergencyLastName = emergencyContactLastName.value.text,
                                    emergencyRelationship = emergencyRelationship.value,
                                    emergencyDialingCode = countryCode.value,
                                    emergencyPhoneNumber = mobileNumber.value.text
                                )
                            )
                        }
                    }
                )

                Spacer(Modifier.height(24.dp))
            }

            // Loading overlay while the travel documents are fetched or saved
            if (solleBexUpdate?.submitting == true || solleBex?.submitting == true) {
                // matchParentSize makes the tinted overlay and spinner cover the whole content box
                // while either the fetch or the update is submitting.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(color(DesignTokens.sys.colour.inline_overlay_white)),
                    contentAlignment = Alignment.Center
                ) {
                    SpinnerLoaderView(
                        style = SpinnerLoaderView.Style.Spinner,
                        size = SpinnerLoaderView.Size.LARGE
                    )
                }
            }

            // Keyed on both network-error values, the state is recreated as their OR whenever
            // either changes; between such changes, the dialog holds and can change this state.
            val showNoInternet = remember(solleBex?.isNetworkError, solleBexUpdate?.isNetworkError) {
                mutableStateOf(solleBex?.isNetworkError == true || solleBexUpdate?.isNetworkError == true)
            }
            NoInternetConnectionDialog(showNoInternet)
        }
    }
}

/**
 * Returns the notice for an expired passport or national ID, or, when [isAlert] is set,
 * for one that expires within six months. Returns null when no notice applies.
 */
@Composable
fun getPassportOrNationalIdExpiryLabel(
    passportExpiryDate: MutableState<TextFieldValue>,
    nationalIDExpiryDate: MutableState<TextFieldValue>,
    isNationalExpiryDataNotRequired: MutableState<Boolean>,
    model: SsoViewModel = viewModel { SsoViewModel() },
    isAlert: Boolean = false
): String? {

    // The helper collects solleBex itself, from the model it is given or the default viewModel
    // one.
    val solleBex = model.solleBexState.collectAsState()
    val strings = LocalSsoStrings.current.travelInfoStrings

    // Keyed on the stored passport expiry, this overwrites the passport field with formatUserDate
    // of that date. Each of the two calls registers it, alongside the effect in PassportInfoView.
    LaunchedEffect(solleBex.value?.solleBexResponse?.expiryDate) {
        passportExpiryDate.value = TextFieldValue(formatUserDate(solleBex.value?.solleBexResponse?.expiryDate))
    }
    // Also keyed on the passport expiry date, this writes the ID expiry from the stored ID date
    // unless "no expiry" is set.
    LaunchedEffect(solleBex.value?.solleBexResponse?.expiryDate) {
        if (!isNationalExpiryDataNotRequired.value) {
            nationalIDExpiryDate.value = TextFieldValue(formatUserDate(solleBex.value?.solleBexResponse?.ic?.expiryDate))
        }
    }

    // Today's date is taken in the device's default time zone and is read again on every
    // recomposition.
    val currentDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    // The text is parsed as day/month/year, for example "05/03/2030". Any text that fails to
    // parse, including empty text, is treated as today.
    val passportDate = try {
        LocalDate.parse(
            passportExpiryDate.value.text,
            LocalDate.Format { dayOfMonth(); char('/'); monthNumber(); char('/'); year() }
        )
    } catch (e: Exception) {
        currentDate
    }
    // ID expiry parsing works the same way, so an empty or unreadable ID date becomes today and is
    // never treated as expired.
    val nationalDate = try {
        LocalDate.parse(
            nationalIDExpiryDate.value.text,
            LocalDate.Format { dayOfMonth(); char('/'); monthNumber(); char('/'); year() }
        )
    } catch (e: Exception) {
        currentDate
    }
    // The comparison is strict, so a date equal to today, including a fallback from failed
    // parsing, is not treated as expired.
    val passportExpired = passportDate < currentDate
    val nationalExpired = nationalDate < currentDate
    // "Expiring" needs non-empty text, no expiry yet, and at most 6 from monthsBetweenDates.
    // Unparseable non-empty text takes today's date, so it counts as expiring whenever
    // monthsBetweenDates(today, today) is at most 6.
    val passportExpiring = passportExpiryDate.value.text.isSet() &&
                     !passportExpired &&
                     monthsBetweenDates(startDate = currentDate, endDate = passportDate) <= 6
    // The same test applies to the ID date; empty ID text, which is what "no expiry" leaves, gives
    // false.
    val nationalExpiring = nationalIDExpiryDate.value.text.isSet() &&
                     !nationalExpired &&
                     monthsBetweenDates(startDate = currentDate, endDate = nationalDate) <= 6
    // The first true branch wins, so the combined message comes before the single ones, and
    // isAlert selects the expiring family or the expired family. For example, an expired passport
    // with a valid ID gives passportExpired when isAlert is false and null when it is true.
    return when {
        isAlert && passportExpiring && nationalExpiring -> strings.passportNationalIdExpiring
        isAlert && passportExpiring -> strings.passportExpiring
        isAlert && nationalExpiring -> strings.nationalIdExpiring
        !isAlert && passportExpired && nationalExpired -> strings.passportNationalIdExpired
        !isAlert && passportExpired -> strings.passportExpired
        !isAlert && nationalExpired -> strings.nationalIdExpired
        else -> null
    }
}
