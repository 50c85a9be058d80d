package com.lannotix.sso.ui.pages

import ComposeNodeHelper
import FormFieldCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.viewmodel.compose.viewModel
import callbacks.DateFieldCallback
import app.phoenix.trace.ComposeHelpers
import app.ui.callbacks.ComposeStyleKt
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.DateTimeFieldView
import com.lannotix.phoenix.ui.components.DividerView
import com.lannotix.phoenix.ui.components.EmailFieldView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.components.MobileFieldView
import com.lannotix.phoenix.ui.components.TextFieldView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.phoenix.ui.pages.SearchableListPageView
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime

/**
 * Renders the profile fields into state owned by the caller. The parent reads the typed values and
 * error flags from that state. Names lock once updateNamesCount reaches maxNameUpdates. With the
 * default of 2, a count of 0 or 1 is editable and a count of 2 or more is disabled.
 */
@Composable
fun PersonalInfoSection(
    controller: NavHostController = rememberNavController(),

    showEmailChangeDialog: MutableState<Boolean>,
    showPhoneChangeDialog: MutableState<Boolean>,

    maxNameUpdates: Int = 2,
    viewModel: SsoViewModel = viewModel { SsoViewModel() },
    phoneCountries: List<CountryInfo>? = null,
    popularCountries: List<CountryInfo>? = null,

    familyName: MutableState<TextFieldValue>,
    firstName: MutableState<TextFieldValue>,
    dateOfBirth: MutableState<TextFieldValue>,
    email: MutableState<TextFieldValue>,
    countryCode: MutableState<TextFieldValue>,
    mobileNumber: MutableState<TextFieldValue>,

    isFirstNameError: MutableState<Boolean>,
    isFamilyNameError: MutableState<Boolean>,
    isDobError: MutableState<Boolean>,
    showGuardianInfo: MutableState<Boolean>,
    isEmailError: MutableState<Boolean>,
    isDialingCodeError: MutableState<Boolean>,
    isMobileNumberError: MutableState<Boolean>
) {
    // Both states recompose this section on every emission. userState may be null, so each read
    // below supplies a default.
    val userState by viewModel.userState.collectAsState()
    val countryListState by viewModel.countriesState.collectAsState()

    val themeColor: ThemeRegistry = ThemeRegistry
    val ssoStrings = LocalSsoStrings.current

    val strings = ssoStrings.personalInfoPage
    // "Today" for the picker's fallback and maximum uses the device's default time zone. Near
    // midnight it can differ from the date in UTC.
    val tz = TimeZone.Companion.currentSystemDefault()

    // Keyed on the stored first name, so the field is reseeded only when that value changes. Edits
    // the user has typed are replaced at that moment. A null user or name gives an empty field.
    LaunchedEffect(userState?.firstName) {
        firstName.value = TextFieldValue(userState?.firstName ?: "")
    }

    // Names become read-only once the user has used up the allowed number of updates
    TextFieldView(
        modifier = Modifier.fillMaxWidth(),
        textFieldValue = firstName,
        inputCallback = FormFieldCallback(firstName, isFirstNameError, 21),
        isEditable = (userState?.updateNamesCount ?: 0) < maxNameUpdates,
        isDisabled = (userState?.updateNamesCount ?: 0) >= maxNameUpdates,
        labelText = strings.firstName,
        isError = isFirstNameError.value,
        errorText = mutableStateOf(if (firstName.value.text.isEmpty() && isFirstNameError.value) strings.fieldRequired else if (!firstName.value.text.all { it.isLetter() ||  it.isWhitespace() }) strings.nameMalformed else ""),
        trailingIcon = when {
            // The error icon wins over the default icon whenever the error flag is set.
            isFirstNameError.value -> ComposeNodeHelper.iconByName("error_outline")
            !isFirstNameError.value -> ComposeNodeHelper.defaultIcon()
            firstName.value.text.isNotEmpty() -> ComposeNodeHelper.defaultIcon()
            else -> null
        }
    )

    Spacer(modifier = Modifier.height(16.dp))

    // This reseeds the family name whenever the stored value changes, overwriting any local edits.
    LaunchedEffect(userState?.lastName) {
        familyName.value = TextFieldValue(userState?.lastName ?: "")
    }

    TextFieldView(
        modifier = Modifier.fillMaxWidth(),
        textFieldValue = familyName,
        inputCallback = FormFieldCallback(familyName, isFamilyNameError, 22),
        isEditable = (userState?.updateNamesCount ?: 0) < maxNameUpdates,
        isDisabled = (userState?.updateNamesCount ?: 0) >= maxNameUpdates,
        labelText = strings.familyName,
        isError = isFamilyNameError.value,
        errorText = mutableStateOf(
            if (familyName.value.text.isEmpty() && isFamilyNameError.value) strings.fieldRequired
            else if (!familyName.value.text.all { it.isLetter() || it.isWhitespace() }) strings.nameMalformed
            else ""
        ),
        trailingIcon = when {
            isFamilyNameError.value -> ComposeNodeHelper.iconByName("error_outline")
            !isFamilyNameError.value -> ComposeNodeHelper.defaultIcon()
            familyName.value.text.isNotEmpty() -> ComposeNodeHelper.defaultIcon()
            else -> null
        }
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Date of Birth
    LaunchedEffect(userState?.dateOfBirth) {
        // The stored date string is copied as-is. Parsing for the picker happens separately below.
        dateOfBirth.value = TextFieldValue(userState?.dateOfBirth ?: "")
    }
    DateTimeFieldView(
        modifier = Modifier.fillMaxWidth(),
        type = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
        format = DateTimeFormat.DATE,
        text = dateOfBirth,
        label = strings.dob,
        icon = IconView.Model(
            icon = themeColor.icon.main.actions.date_range,
            colorFilter = ColorFilter.tint(color(themeColor.sys.colour.content_secondary))
        ),
        supportingText = mutableStateOf(if (dateOfBirth.value.text.isEmpty() && isDobError.value) strings.fieldRequired else ""),
        isError = mutableStateOf(isDobError.value ?: false),
        onDateUpdate = DateFieldCallback(isDobError, showGuardianInfo, 0),
        birthDateModel = DateTimeFieldView.DateTimeFieldModel.Default().copy(
            selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                shape = RoundedCornerShape(8.dp),
                color = ComposeStyleKt.containerLowColor(themeColor)
            ),
            dateModel = DateTimeFieldView.DateModel(
                selected = if (dateOfBirth.value.text.isNotEmpty()) {
                    // The stored date must be year-month-day with '-' separators, so "1990-05-17"
                    // becomes LocalDate(1990, 5, 17). Any text that fails to parse falls back to
                    // today, as an empty field does.
                    try {
                        LocalDate.parse(
                            dateOfBirth.value.text,
                            LocalDate.Format {
                                year()
                                char('-')
                                monthNumber()
                                char('-')
                                dayOfMonth()
                            }
                        )
                    } catch (e: Exception) {
                        Clock.System.now().toLocalDateTime(tz).date
                    }
                } else Clock.System.now().toLocalDateTime(tz).date,
                max = Clock.System.now().toLocalDateTime(tz).date
            )
        )
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Email

    LaunchedEffect(userState?.username) {
        email.value = TextFieldValue(userState?.username ?: "")
    }

    // The email is read-only only when the stored username is non-empty and passes isValidEmail.
    // Any other username, such as a phone number, shows the editable field prefilled with it.
    val readOnlyEmail = !userState?.username.isNullOrEmpty() && isValidEmail(userState?.username ?: "")
    if (readOnlyEmail) {
        // Read-only email with edit button
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = strings.email,
                    color = ComposeHelpers.getContentPrimaryColor(themeColor),
                    style = ComposeHelpers.getBodyTextStyle(themeColor)
                )
                Text(
                    text = userState?.username ?: "",
                    color = ComposeHelpers.getContentSecondaryColor(themeColor),
                    style = ComposeStyleKt.captionTextStyle(themeColor)
                )
            }
            IconView(
                icon = ComposeNodeHelper.iconByName("edit"),
                modifier = ComposeNodeHelper.iconTouchModifier(24.dp, Modifier.width(24.dp))
                    .clickable {
                        // This only raises the caller's flag. The dialog and the change itself
                        // live outside this section.
                        showEmailChangeDialog.value = true
                    },
                colorFilter = ColorFilter.tint(
                    color(themeColor.sys.colour.container_max)
                )
            )
        }
    } else {
        EmailFieldView(
            modifier = Modifier.fillMaxWidth(),
            emailTextFieldValue = email,
            inputCallback = FormFieldCallback(isEmailError, email, 23),
            labelText = strings.email,
            supportingText = mutableStateOf(
                when {
                    // The required message applies only when the field is empty and already
                    // flagged. Otherwise the format message is shown whenever isValidEmail rejects
                    // the text.
                    email.value.text.isEmpty() && isEmailError.value -> strings.fieldRequired
                    !isValidEmail(email.value.text) -> strings.emailError
                    else -> ""
                }
            ),
            isError = isEmailError.value,
            trailingIcon = when {
                isEmailError.value -> ComposeNodeHelper.iconByName("error_outline")
                !isEmailError.value -> ComposeNodeHelper.defaultIcon()
                email.value.text.isNotEmpty() -> ComposeNodeHelper.defaultIcon()
                else -> null
            },
        )
    }

    Spacer(modifier = Modifier.height(16.dp))

    // Mobile phone
    val countries = phoneCountries ?: countryListState.second
    // The item id is the dialing code, or an empty string when it is null. The text reads as
    // "<name> (+<code>)", which the pre-selection below matches against.
    val phoneCountryListItems: List<ListView.Model> = countries.map {
        ListView.Model.Default(
            id = it.dialingCode.orEmpty(),
            primaryText = "${it.name} (+${it.dialingCode})",
        ).copy(info = it)
    }

    val popularCountries = popularCountries ?: countryListState.first
    val popularCountryListItems: List<ListView.Model> = popularCountries.map {
        ListView.Model.Default(
            id = it.dialingCode.orEmpty(),
            primaryText = "${it.name} (+${it.dialingCode})",
        ).copy(info = it)
    }

    // Pre-select the dialing code if present
    (popularCountryListItems union phoneCountryListItems).forEach { item ->
        if (countryCode.value.text.isNotEmpty())
            // Selection is a substring match on the display text, so code "60" selects every item
            // whose text contains "60", such as "(+60)" and "(+600)". This runs on each
            // recomposition. When countryCode is empty, the flags are left as they were.
            item.isSelected.value = item.primaryText?.contains(countryCode.value.text) == true
    }

    val maybePhoneNumber = userState?.phoneNumber
    // Once a phone number is stored, it is shown read-only. Dialing code and number are joined
    // with no separator, so "60" and "123456789" display as "+60123456789".
    val readOnlyMobile = !maybePhoneNumber.isNullOrEmpty()
    if (readOnlyMobile) {
        // Read-only mobile with edit button
        DividerView(
            modifier = ComposeNodeHelper.dividerModifier()
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                TextView(
                    text = strings.mobileNumber,
                    textColor = ComposeHelpers.getContentPrimaryColor(themeColor),
                    style = ComposeHelpers.getBodyTextStyle(themeColor)
                )
                Text(
                    text = "+${userState?.dialingCode}${userState?.phoneNumber}",
                    color = ComposeHelpers.getContentSecondaryColor(themeColor),
                    style = ComposeStyleKt.captionTextStyle(themeColor)
                )
            }
            IconView(
                icon = ComposeNodeHelper.iconByName("edit"),
                modifier = ComposeNodeHelper.iconTouchModifier(24.dp, Modifier.width(24.dp))
                    .clickable {
                        showPhoneChangeDialog.value = true
                    },
                colorFilter = ColorFilter.tint(
                    color(themeColor.sys.colour.container_max)
                )
            )
        }
    } else {
        // The country picker's CTA is always disabled and never shows loading from here.
        val modelForMobileField = SearchableListPageView.Model(
            popularCountriesTitle = strings.popularCountries,
            popularCountryList = popularCountryListItems,
            phoneCountryList = phoneCountryListItems,
            ctaDisabled = true,
            isLoading = false
        )

        // The number is limited to 15 characters. Both update callbacks write the caller's error
        // flags directly.
        MobileFieldView(
            model = modelForMobileField,
            mobileNumber = mobileNumber,
            onMobileFieldUpdate = {
                isMobileNumberError.value = it
            },
            isError = isMobileNumberError.value,
            dialingCodeSupportingText = mutableStateOf(if (countryCode.value.text.isEmpty() && isDialingCodeError.value) strings.fieldRequired else ""),
            isDialingCodeError = isDialingCodeError.value,
            mobileSupportingText = mutableStateOf(if (mobileNumber.value.text.isEmpty() && isMobileNumberError.value) strings.mobileNumberError else ""),
            maxLength = 15,
            onDialingCodeFieldUpdate = {
                isDialingCodeError.value = it
            },
            onMobileFieldValueChange = {
                mobileNumber.value = it
            },
            enabled = false,
            overflow = TextOverflow.Ellipsis
        )
    }
}
