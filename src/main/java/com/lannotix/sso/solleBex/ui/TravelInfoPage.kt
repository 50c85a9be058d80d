/*
 * Builds a scrollable travel-information form with three sections (passport, national ID card and
 * emergency contact) under a header bar, optional error and warning banners and a save button. The
 * composables hold only local field states. Every edit, list pick or focus loss goes out through
 * the caller's callbacks, and the fields pick up new values from each SolleBexScreenInfo passed
 * back in, through LaunchedEffect blocks or keyed remember calls. Field messages are built from
 * the error values on that info with getRemoteString. Each country picker gets its own copy of the
 * country lists, whose selected flags are set to match the field's current text.
 */
package com.lannotix.sso.solleBex.ui

import app.ui.callbacks.filledIconByName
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.getStringArrayForLocale
import com.lannotix.core.utils.toCamelCase
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.CheckboxView
import com.lannotix.phoenix.components.DateTimeFieldView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.MobileFieldView
import com.lannotix.phoenix.components.NotificationView
import com.lannotix.phoenix.components.SelectionFieldView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.pages.SearchableListPageView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.sso.R
import com.lannotix.sso.account.models.SolleBexScreenInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import java.util.Locale
import app.phoenix.trace.ComposeHelpers

/**
 * Top-level screen that wires every callback straight through to the three section composables and
 * keeps no state of its own. warningMessageVal and errorMessageVal are string resource ids passed
 * to stringResource, and null hides that banner. Each section receives fresh clones of the country
 * lists, so the selected flags one section sets cannot change what another section or the caller's
 * own lists show.
 */
@Composable
fun TravelInfoPage(
    warningMessageVal: Int?,
    errorMessageVal: Int?,
    solleBexInfo: SolleBexScreenInfo,
    countryList: ImmutableList<ListView.Model>,
    popularCountryList: ImmutableList<ListView.Model>?,
    onBackButtonClick: () -> Unit,
    onSubmitClick: () -> Unit,

    onPassPortNumberChange: (String, Boolean) -> Unit,
    onPassportIssueCountryChange: (String, Boolean) -> Unit,
    onPassportExpiryDateChange: (String) -> Unit,

    onNationalIDChange: (String, Boolean) -> Unit,
    onNationalIDIssueCountryChange: (String, Boolean) -> Unit,
    onNationalIDDateChange: (String) -> Unit,
    onIdDateRequiredCheckChange: (Boolean) -> Unit,

    onEmergencyContactFirstNameChange: (String, Boolean) -> Unit,
    onEmergencyContactLastNameChange: (String, Boolean) -> Unit,
    onEmergencyContactRelationChange: (String) -> Unit,
    onEmergencyContactDialingCodeChange: (String) -> Unit,
    onEmergencyContactPhoneNumberChange: (String, Boolean) -> Unit,

    isMobileValid: (String) -> Boolean

) {
    // The context is needed because UiText.StringResource.asString takes a Context, unlike
    // stringResource.
    val context = LocalContext.current
    // The test tag on the Scaffold lets UI tests find the whole screen.
    Scaffold(
        modifier = Modifier.fillMaxSize().testTag("travel_info_screen"),

        topBar = {
            HeaderView(
                HeaderView.Model(
                    title = UiText.StringResource(R.string.account_travel_info_toolbar_title)
                        .asString(context),
                    startIcon = HeaderView.Action(
                        IconView.Model(icon = ComposeHelpers.getArrowBackIcon()),
                        onClick = onBackButtonClick
                    ),
                    elevation = 0.dp
                )
            )
        }
    ) {
        // Applying the Scaffold's content padding keeps the form from being drawn under the header
        // bar.
        Box(modifier = Modifier.padding(it)) {
            // Scrolling is placed after the padding, so the 16 dp side and 8 dp top and bottom
            // insets lie outside the scrolled content.
            Column(
                modifier = Modifier.fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 8.dp).verticalScroll(
                        rememberScrollState()
                    ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The error banner is drawn first, so when both messages are present the error
                // sits above the warning.
                errorMessageVal?.let {
                    NotificationView(
                        modifier = Modifier.fillMaxWidth().testTag("error_notification"),
                        style = NotificationView.Style.ERROR,
                        text = stringResource(it)
                    )
                }
                // The 8 dp gap is added only when both banners are shown; with a single banner
                // there is nothing to separate.
                if (errorMessageVal != null && warningMessageVal != null) {
                    Spacer(Modifier.height(8.dp))
                }
                // The warning banner is the only one given an explicit icon; the error banner uses
                // whatever NotificationView draws by default.
                warningMessageVal?.let {
                    NotificationView(
                        modifier = Modifier.fillMaxWidth().testTag("warning_notification"),
                        style = NotificationView.Style.WARNING,
                        text = stringResource(it),
                        icon = filledIconByName("error_outline")
                    )
                }
                // A nullable popular list stays null rather than becoming empty, because the
                // section passes it on unchanged as the picker's category list.
                PassportInfoView(
                    solleBexInfo = solleBexInfo,
                    popularCountryList = popularCountryList?.clone(),
                    countryList = countryList.clone(),
                    onPassPortNumberChange = onPassPortNumberChange,
                    onPassportIssueCountryChange = onPassportIssueCountryChange,
                    onPassportExpiryDateChange = onPassportExpiryDateChange

                )
                // The 1 dp dividers separate the three sections; each section adds its own 16 dp
                // vertical padding around its content.
                Divider(modifier = Modifier.fillMaxWidth().height(1.dp))
                // As in the passport section, the cloned lists give this section's country picker
                // its own selected flags.
                NationIdCardView(
                    solleBexInfo = solleBexInfo,
                    popularCountryList = popularCountryList?.clone(),
                    countryList = countryList.clone(),
                    onNationalIDChange = onNationalIDChange,
                    onNationalIDIssueCountryChange = onNationalIDIssueCountryChange,
                    onNationalIDDateChange = onNationalIDDateChange,
                    onIdDateRequiredCheckChange = onIdDateRequiredCheckChange
                )
                // Second divider, between the national ID and emergency contact sections.
                Divider(modifier = Modifier.fillMaxWidth().height(1.dp))
                // The emergency section uses the cloned lists for the dialing-code picker, and
                // isMobileValid is handed on to the mobile field unchanged.
                EmergencyContactView(
                    solleBexInfo = solleBexInfo,
                    popularCountryList = popularCountryList?.clone(),
                    countryList = countryList.clone(),
                    onEmergencyContactFirstNameChange = onEmergencyContactFirstNameChange,
                    onEmergencyContactLastNameChange = onEmergencyContactLastNameChange,
                    onEmergencyContactRelationChange = onEmergencyContactRelationChange,
                    onEmergencyContactDialingCodeChange = onEmergencyContactDialingCodeChange,
                    onEmergencyContactPhoneNumberChange = onEmergencyContactPhoneNumberChange,
                    isMobileValid = isMobileValid
                )

                // The save button is always enabled and does no validation of its own. It only
                // calls onSubmitClick, so any check of the entered data must happen in the caller.
                ButtonView(
                    text = UiText.StringResource(R.string.account_travel_info_button_save).asString(context),
                    modifier = Modifier.fillMaxWidth().testTag("save_button"),
                    style = ButtonView.Styles.PRIMARY,
                    enabled = true,
                    textColor = pd.sys.colour.on_primary.color(),
                    border = BorderStroke(1.dp, pd.sys.colour.on_primary.color()),
                    onClick = { onSubmitClick() }
                )
                // The bottom gap leaves room below the button when the form is scrolled to its
                // end.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Copies every item with a new isSelected state set to false; every other property is whatever the
 * data-class copy keeps. Because each copy owns its own state object, setting the flag on a clone
 * never changes the original item or another clone. The result is a new immutable list of the same
 * length and order, and an empty list gives an empty list.
 */
fun ImmutableList<ListView.Model>.clone(): ImmutableList<ListView.Model> {
    return map {
        it.copy(isSelected = mutableStateOf(false))
    }.toImmutableList()

}

/**
 * Passport section: number, issuing country and expiry date. The number and date keep remembered
 * field states that are re-synced from solleBexInfo by LaunchedEffect whenever the matching value
 * changes. The country state is re-created through a keyed remember. Text edits report (text,
 * hasFocus), and the date reports only the text.
 */
@Composable
fun PassportInfoView(
    solleBexInfo: SolleBexScreenInfo,
    countryList: ImmutableList<ListView.Model>,
    popularCountryList: ImmutableList<ListView.Model>?,
    onPassPortNumberChange: (String, Boolean) -> Unit,
    onPassportIssueCountryChange: (String, Boolean) -> Unit,
    onPassportExpiryDateChange: (String) -> Unit

) {
    // The context is used both for resource strings and for getRemoteString on the error values.
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(vertical = 16.dp).testTag("passport_info"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title and description are each cut to one line with an ellipsis, so long translations
        // are truncated rather than wrapped.
        TextView(
            text = UiText.StringResource(R.string.account_travel_info_text_passport_details)
                .asString(context),
            modifier = Modifier.testTag("passport_info_title"),
            color = pd.sys.colour.content_primary.color(),
            fontWeight = null,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(4.dp))
        TextView(
            text = UiText.StringResource(R.string.account_travel_info_text_saves_time_checkin)
                .asString(context),
            modifier = Modifier.testTag("passport_info_desc"),
            color = pd.sys.colour.content_secondary.color(),
            fontWeight = null,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // 16 dp separates the heading block from the first field; the same gap is used between all
        // fields below.
        Spacer(Modifier.height(16.dp))

        // The plain remember keeps what the user typed across recompositions. A change to
        // solleBexInfo.passportNumber reaches the field only through the LaunchedEffect below.
        val passportNumber = remember { mutableStateOf(TextFieldValue(solleBexInfo.passportNumber.orEmpty())) }

        // The effect runs on first composition and again whenever the incoming passport number
        // differs from the last one. It replaces the field value, which also resets the cursor and
        // selection held in the TextFieldValue.
        LaunchedEffect(solleBexInfo.passportNumber) {
            passportNumber.value = TextFieldValue(solleBexInfo.passportNumber.orEmpty())
        }
        // Tracks whether this field had focus at the last focus event. It is sent with every edit
        // and lets handleFocusLostEvent detect the change from focused to unfocused.
        var isFocused by remember { mutableStateOf(false) }
        // Every onFocusEvent call goes through handleFocusLostEvent. The new focus is stored
        // there, and the current text is reported again with false when focus moves away. Edits
        // report the typed text with the focus flag as it was last recorded.
        TextFieldView(
            modifier = Modifier.fillMaxWidth().onFocusEvent { focusState ->
                handleFocusLostEvent(
                    isFocused = isFocused,
                    onFocusChange = { isFocused = it },
                    hasFocus = focusState.hasFocus,
                    onTextChange = onPassPortNumberChange,
                    textFieldValue = passportNumber.value
                )
            },
            testTag = "passport_number",
            value = passportNumber.value,
            state = passportNumber,
            onValueChange = { onPassPortNumberChange(it.text, isFocused) },
            labelText = UiText.StringResource(R.string.account_travel_info_text_passport_number)
                .asString(context),
            isError = solleBexInfo.passportNumberError != null,
            helperText = remember(
                solleBexInfo.passportNumberError,
                solleBexInfo.passportNumber
            ) {
                // The helper text is rebuilt only when the error or the number changes. Without an
                // error it is an empty string rather than null.
                mutableStateOf(
                    if (solleBexInfo.passportNumberError != null)
                        context.getRemoteString(
                            solleBexInfo.passportNumberError!!
                        ) else "",
                )
            },
        )
        Spacer(Modifier.height(16.dp))

        // Keyed on the incoming country, so a new value from solleBexInfo replaces the field's
        // state outright instead of going through a LaunchedEffect.
        val issueCountry = remember(
            solleBexInfo.passportIssueCountry
        ) {
            mutableStateOf(TextFieldValue(solleBexInfo.passportIssueCountry.orEmpty()))
        }
        // marks the country matching the current text as selected
        popularCountryList.orEmpty().union(countryList).forEach {
            // With empty text the flags are left untouched; freshly cloned items therefore all
            // stay unselected until a country is entered.
            if (issueCountry.value.text.isNotEmpty()) {
                // The match trims both sides and ignores case. " france" in the field marks an
                // item whose primaryText is "France" and clears the flag on every other item. An
                // item with a null primaryText compares as null against a string and is cleared.
                it.isSelected.value =
                    it.primaryText?.trim().equals(issueCountry.value.text.trim(), ignoreCase = true)
            }
        }
        // Focus flag for the country field, used the same way as the number field's flag.
        var issueCountryFocused by remember { mutableStateOf(false) }
        // The picker shows popularCountryList under the popular-country title and countryList with
        // an alphabetical index. The label uses the national ID country hint string here as well.
        SelectionFieldView(
            modifier = Modifier.fillMaxWidth().onFocusEvent { focusState ->
                handleFocusLostEvent(
                    isFocused = issueCountryFocused,
                    onFocusChange = { issueCountryFocused = it },
                    hasFocus = focusState.hasFocus,
                    onTextChange = onPassportIssueCountryChange,
                    textFieldValue = issueCountry.value
                )
            },
            tag = "passport_country",
            model = SearchableListPageView.Model(
                categoryTitle = UiText.StringResource(R.string.account_travel_info_text_popular_country)
                    .asString(context),
                categoryList = popularCountryList,
                itemsList = countryList,
                showAlphabeticalIndex = true,
            ),
            label = UiText.StringResource(R.string.hint_national_id_country)
                .asString(context),
            isError = solleBexInfo.passportIssueCountryError != null,
            // The error text shows as the field's hint.
            hint = remember(
                solleBexInfo.passportIssueCountry,
                solleBexInfo.passportIssueCountryError
            ) {
                // The hint is rebuilt when the country or its error changes. The ifEmpty turns the
                // no-error case into null rather than an empty hint.
                mutableStateOf(
                    if (solleBexInfo.passportIssueCountryError != null)
                        context.getRemoteString(
                            solleBexInfo.passportIssueCountryError!!
                        ) else "",
                )
            }.value.ifEmpty { null },
            onItemSelected = { onPassportIssueCountryChange(it.primaryText.orEmpty(), issueCountryFocused) },
        )
        // A pick reports the item's primaryText, or an empty string when it has none, with the
        // focus flag last recorded for this field.
        Spacer(Modifier.height(16.dp))

        // Holds the expiry text that the date picker reads and writes through valueState.
        val expiryDate = remember {
            mutableStateOf(TextFieldValue(solleBexInfo.expiryDate.orEmpty()))
        }

        // Like the other fields, the date text follows solleBexInfo.expiryDate whenever that value
        // changes.
        LaunchedEffect(solleBexInfo.expiryDate) {
            expiryDate.value = TextFieldValue(solleBexInfo.expiryDate.orEmpty())
        }

        // the picker starts at the entered date when it is today or later, else at today
        var startDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        // An empty field skips parsing, so the picker starts at today.
        if (expiryDate.value.text.isNotEmpty()) {
            try {
                // The text must be year, month number and day of month joined by hyphens. Any
                // other shape throws and is caught below.
                val parsedDate = LocalDate.parse(
                    expiryDate.value.text,
                    LocalDate.Format { year(); char('-'); monthNumber(); char('-'); dayOfMonth() }
                )
                // A parsed date that is earlier than today is ignored, so an expired date still
                // opens the picker at today.
                if (parsedDate >= startDate) {
                    startDate = parsedDate
                }
            } catch (e: Exception) {
                // On a parse failure the exception is logged and today stays as the start date.
                CrashlyticsHolder.logException("Failed to pass startDate $e")
            }
        }

        // The picker is as wide as the current screen in dp and 128 dp tall. It receives the
        // computed start date and today's date as its DateModel.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
            dateTimeFormat = DateTimeFormat.DATE,
            label = UiText.StringResource(R.string.account_travel_info_text_passport_expiry_date)
                .asString(context),
            valueState = expiryDate,
            helperText = remember(
                solleBexInfo.expiryDateError,
                solleBexInfo.expiryDate
            ) {
                // The helper text for the date is rebuilt when the error or the date changes, and
                // is an empty string when there is no error.
                mutableStateOf(
                    if (solleBexInfo.expiryDateError != null)
                        context.getRemoteString(
                            solleBexInfo.expiryDateError!!
                        ) else "",
                )
            }.value,
            dateTimeFieldModel = DateTimeFieldView.DateTimeFieldModel.Default()
                .copy(
                    size = DpSize(
                        LocalConfiguration.current.screenWidthDp.dp,
                        128.dp
                    ),
                    selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                        RoundedCornerShape(8.dp),
                        pd.sys.colour.primary.color()
                    ),
                    dateModel = DateTimeFieldView.DateModel(
                        startDate,
                        Clock.System.now()
                            .toLocalDateTime(TimeZone.currentSystemDefault()).date
                    ),
                ),
            // A saved pick reports the date text the picker wrote into the field.
            onChanged = { _, _ ->
                onPassportExpiryDateChange(expiryDate.value.text)
            },
        )
    }
}

/**
 * National ID section. The expiry date can be marked as not required.
 */
@Composable
fun NationIdCardView(
    solleBexInfo: SolleBexScreenInfo,
    countryList: ImmutableList<ListView.Model>,
    popularCountryList: ImmutableList<ListView.Model>?,
    onNationalIDChange: (String, Boolean) -> Unit,
    onNationalIDIssueCountryChange: (String, Boolean) -> Unit,
    onNationalIDDateChange: (String) -> Unit,
    onIdDateRequiredCheckChange: (Boolean) -> Unit,

    ) {
    // The national ID section follows the same pattern as the passport section. The extra
    // no-expiry checkbox state also controls whether the date error is shown.
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(vertical = 16.dp).testTag("national_id"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextView(
            text = UiText.StringResource(R.string.account_travel_info_text_national_id_card)
                .asString(context),
            modifier = Modifier.testTag("national_id_title"),
            color = pd.sys.colour.content_primary.color(),
            fontWeight = null,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(4.dp))
        TextView(
            text = UiText.StringResource(R.string.account_travel_info_text_national_id_card_description)
                .asString(context),
            modifier = Modifier.testTag("national_id_desc"),
            color = pd.sys.colour.content_secondary.color(),
            fontWeight = null,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(16.dp))
        // The ID number field state is remembered once and re-synced from icNumber by the effect
        // below.
        val idNumber = remember { mutableStateOf(TextFieldValue(solleBexInfo.icNumber.orEmpty())) }
        LaunchedEffect(solleBexInfo.icNumber) {
            idNumber.value = TextFieldValue(solleBexInfo.icNumber.orEmpty())
        }
        // Focus flag for the ID number field, passed to each edit and to handleFocusLostEvent.
        var isFocused by remember { mutableStateOf(false) }
        // Edits and focus loss report to onNationalIDChange the same way the passport number does.
        TextFieldView(
            modifier = Modifier.fillMaxWidth().onFocusEvent { focusState ->
                handleFocusLostEvent(
                    isFocused = isFocused,
                    onFocusChange = { isFocused = it },
                    hasFocus = focusState.hasFocus,
                    onTextChange = onNationalIDChange,
                    textFieldValue = idNumber.value
                )
            },
            testTag = "national_number",
            state = idNumber,
            onValueChange = { onNationalIDChange(it.text, isFocused) },
            labelText = UiText.StringResource(R.string.account_travel_info_text_national_id_number)
                .asString(context),
            isError = solleBexInfo.icNumberError != null,
            helperText = remember(
                solleBexInfo.icNumberError,
                solleBexInfo.icNumber
            ) {
                // Helper text for the ID number, rebuilt when its error or value changes.
                mutableStateOf(
                    if (solleBexInfo.icNumberError != null)
                        context.getRemoteString(
                            solleBexInfo.icNumberError!!
                        ) else "",
                )
            },
        )
        Spacer(Modifier.height(16.dp))
        // Keyed on icIssueCountry, so a new incoming country replaces the field's state.
        val issueCountry = remember(
            solleBexInfo.icIssueCountry
        ) {
            mutableStateOf(TextFieldValue(solleBexInfo.icIssueCountry.orEmpty()))
        }
        // marks the country matching the current text as selected
        popularCountryList.orEmpty().union(countryList).forEach {
            // Only a non-empty country text changes the flags; each item's flag becomes true only
            // on a trimmed, case-insensitive match with primaryText.
            if (issueCountry.value.text.isNotEmpty()) {
                it.isSelected.value =
                    it.primaryText?.trim().equals(issueCountry.value.text.trim(), ignoreCase = true)
            }
        }
        // Focus flag for the ID issuing-country field.
        var issueCountryFocused by remember { mutableStateOf(false) }

        // Same picker set-up as the passport country field, backed by this section's own cloned
        // lists.
        SelectionFieldView(
            modifier = Modifier.fillMaxWidth().onFocusEvent { focusState ->
                handleFocusLostEvent(
                    isFocused = issueCountryFocused,
                    onFocusChange = { issueCountryFocused = it },
                    hasFocus = focusState.hasFocus,
                    onTextChange = onNationalIDIssueCountryChange,
                    textFieldValue = issueCountry.value
                )
            },
            model = SearchableListPageView.Model(
                categoryTitle = UiText.StringResource(R.string.account_travel_info_text_popular_country)
                    .asString(context),
                categoryList = popularCountryList,
                itemsList = countryList,
                showAlphabeticalIndex = true,
            ),
            tag = "national_id_country",
            label = UiText.StringResource(R.string.hint_national_id_country)
                .asString(context),
            isError = solleBexInfo.icIssuingCountryError != null,
            // The error text shows as the field's hint.
            hint = remember(
                solleBexInfo.icIssueCountry,
                solleBexInfo.icIssuingCountryError
            ) {
                // The hint shows the issuing-country error text, or null when there is no error.
                mutableStateOf(
                    if (solleBexInfo.icIssuingCountryError != null)
                        context.getRemoteString(
                            solleBexInfo.icIssuingCountryError!!
                        ) else "",
                )
            }.value.ifEmpty { null },
            onItemSelected = { onNationalIDIssueCountryChange(it.primaryText.orEmpty(), issueCountryFocused) },
        )
        Spacer(Modifier.height(16.dp))

        // Date text shared with the picker through valueState and re-synced from icExpiryDate
        // below.
        val icExpiryDateTextState = remember {
            mutableStateOf(TextFieldValue(solleBexInfo.icExpiryDate.orEmpty()))
        }
        // Nullable local copy of the no-expiry flag. The checkbox updates it at once, and incoming
        // changes overwrite it through the effect below.
        val isICExpiryDateNotRequired = remember {
            mutableStateOf<Boolean?>(solleBexInfo.isICExpiryDateNotRequired)
        }

        // The effect re-applies the incoming flag only when solleBexInfo.isICExpiryDateNotRequired
        // changes. A repeated equal value does not undo a local checkbox change.
        LaunchedEffect(solleBexInfo.isICExpiryDateNotRequired) {
            isICExpiryDateNotRequired.value =
                solleBexInfo.isICExpiryDateNotRequired
        }
        LaunchedEffect(solleBexInfo.icExpiryDate) {
            icExpiryDateTextState.value = TextFieldValue(solleBexInfo.icExpiryDate.orEmpty())
        }

        // the picker starts at the entered date when it is today or later, else at today
        var startDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        // Same start-date rule as the passport picker: a parsed date that is today or later,
        // otherwise today.
        if (icExpiryDateTextState.value.text.isNotEmpty()) {
            try {
                val parsedDate = LocalDate.parse(
                    icExpiryDateTextState.value.text,
                    LocalDate.Format { year(); char('-'); monthNumber(); char('-'); dayOfMonth() }
                )
                // A date in the past leaves the start at today.
                if (parsedDate >= startDate) {
                    startDate = parsedDate
                }
            } catch (e: Exception) {
                // an unparsable date keeps today as the start
            }
        }

        // The ID expiry picker uses the same size, selector style and date model as the passport
        // picker.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
            dateTimeFormat = DateTimeFormat.DATE,
            label = UiText.StringResource(R.string.account_travel_info_text_national_id_expiry_date)
                .asString(context),
            valueState = icExpiryDateTextState,
            helperText = remember(
                solleBexInfo.icIssuingExpiryDateError,
                solleBexInfo.isICExpiryDateNotRequired,
                solleBexInfo.icExpiryDate
            ) {
                // The error text appears only when the local flag is exactly false. A true or null
                // flag gives an empty string even if an error is set. The block reads the local
                // flag only when one of the three keys changes.
                mutableStateOf(
                    if (solleBexInfo.icIssuingExpiryDateError != null && isICExpiryDateNotRequired.value == false)
                        context.getRemoteString(
                            solleBexInfo.icIssuingExpiryDateError!!
                        ) else "",
                )
            }.value,
            dateTimeFieldModel = DateTimeFieldView.DateTimeFieldModel.Default()
                .copy(
                    size = DpSize(
                        LocalConfiguration.current.screenWidthDp.dp,
                        128.dp
                    ),
                    selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                        RoundedCornerShape(8.dp),
                        pd.sys.colour.primary.color()
                    ),
                    dateModel = DateTimeFieldView.DateModel(
                        startDate,
                        Clock.System.now()
                            .toLocalDateTime(TimeZone.currentSystemDefault()).date
                    ),
                ),
            // A saved pick reports the date text the picker wrote into the shared state.
            onChanged = { _, _ ->
                onNationalIDDateChange(icExpiryDateTextState.value.text)
            },
        )
        Spacer(Modifier.height(16.dp))

        // The checkbox and its label sit in one row, centred vertically.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A null flag falls back to whether the date text is empty, so a null flag with empty
            // text shows as checked.
            CheckboxView(
                modifier = Modifier.width(24.dp).height(24.dp).testTag("check_box"),
                checked = isICExpiryDateNotRequired.value
                    ?: (icExpiryDateTextState.value.text.isEmpty()),
                enabled = true,
                source = remember { MutableInteractionSource() },
                onCheckedChange = {
                    onIdDateRequiredCheckChange(it)
                    isICExpiryDateNotRequired.value = it

                },
            )
            // The label shows the no-expiry-date text 8 dp to the right of the 24 dp checkbox.
            TextView(
                text = UiText.StringResource(R.string.account_travel_info_text_national_id_no_expiry_date)
                    .asString(context),
                modifier = Modifier.padding(start = 8.dp).testTag("no_expiry_date"),
                color = pd.sys.colour.content_primary.color(),
            )
        }
        Spacer(Modifier.height(8.dp))

    }

}

/**
 * Emergency contact section: given name, family name, relationship and a phone number with dialing
 * code. The relationship field shows entries in the device language but reports and reads English
 * lowercase keys matched by position in the string array. The dialing code and number are edited
 * through one MobileFieldView.
 */
@Composable
fun EmergencyContactView(
    solleBexInfo: SolleBexScreenInfo,
    countryList: ImmutableList<ListView.Model>,
    popularCountryList: ImmutableList<ListView.Model>?,
    onEmergencyContactFirstNameChange: (String, Boolean) -> Unit,
    onEmergencyContactLastNameChange: (String, Boolean) -> Unit,
    onEmergencyContactRelationChange: (String) -> Unit,
    onEmergencyContactDialingCodeChange: (String) -> Unit,
    onEmergencyContactPhoneNumberChange: (String, Boolean) -> Unit,
    isMobileValid: (String) -> Boolean,
) {
    // The context is also used here to load the relationship string arrays.
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(vertical = 16.dp).testTag("emergency_contact"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextView(
            text = UiText.StringResource(R.string.account_travel_info_text_emergency_contact)
                .asString(context),
            modifier = Modifier.testTag("emergency_contact_title"),
            color = pd.sys.colour.content_primary.color(),
            fontWeight = null,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(4.dp))
        TextView(
            text = UiText.StringResource(R.string.account_travel_info_text_emergency_contact_description)
                .asString(context),
            modifier = Modifier.testTag("emergency_contact_desc"),
            color = pd.sys.colour.content_secondary.color(),
            fontWeight = null,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(16.dp))

        // The given-name state is re-synced from emergencyFirstName by the effect below.
        val givenName = remember { mutableStateOf(TextFieldValue(solleBexInfo.emergencyFirstName.orEmpty())) }

        LaunchedEffect(solleBexInfo.emergencyFirstName) {
            givenName.value = TextFieldValue(solleBexInfo.emergencyFirstName.orEmpty())
        }
        // Focus flag for the given-name field.
        var isNameFocused by remember { mutableStateOf(false) }
        // Given-name edits and focus loss report to onEmergencyContactFirstNameChange.
        TextFieldView(
            modifier = Modifier.fillMaxWidth().onFocusEvent { focusState ->
                handleFocusLostEvent(
                    isFocused = isNameFocused,
                    onFocusChange = { isNameFocused = it },
                    hasFocus = focusState.hasFocus,
                    onTextChange = onEmergencyContactFirstNameChange,
                    textFieldValue = givenName.value
                )
            },
            testTag = "given_name",
            state = givenName,
            onValueChange = { onEmergencyContactFirstNameChange(it.text, isNameFocused) },
            labelText = UiText.StringResource(R.string.account_travel_info_text_given_name)
                .asString(context),
            isError = solleBexInfo.emergencyFirstNameError != null,
            helperText = remember(
                solleBexInfo.emergencyFirstNameError,
                solleBexInfo.emergencyFirstName
            ) {
                // Helper text for the given name, rebuilt when its error or value changes.
                mutableStateOf(
                    if (solleBexInfo.emergencyFirstNameError != null)
                        context.getRemoteString(
                            solleBexInfo.emergencyFirstNameError!!
                        ) else "",
                )
            },
        )
        Spacer(Modifier.height(16.dp))

        // The family-name state is re-synced from emergencyLastName by the effect below.
        val lastName = remember { mutableStateOf(TextFieldValue(solleBexInfo.emergencyLastName.orEmpty())) }

        LaunchedEffect(solleBexInfo.emergencyLastName) {
            lastName.value = TextFieldValue(solleBexInfo.emergencyLastName.orEmpty())
        }
        // Focus flag for the family-name field.
        var isLastNameFocused by remember { mutableStateOf(false) }
        // Family-name edits and focus loss report to onEmergencyContactLastNameChange.
        TextFieldView(
            modifier = Modifier.fillMaxWidth().onFocusEvent { focusState ->
                handleFocusLostEvent(
                    isFocused = isLastNameFocused,
                    onFocusChange = { isLastNameFocused = it },
                    hasFocus = focusState.hasFocus,
                    onTextChange = onEmergencyContactLastNameChange,
                    textFieldValue = lastName.value
                )
            },
            testTag = "family_name",
            state = lastName,
            onValueChange = { onEmergencyContactLastNameChange(it.text, isLastNameFocused) },
            labelText = UiText.StringResource(R.string.account_travel_info_text_family_name)
                .asString(context),
            isError = solleBexInfo.emergencyLastNameError != null,
            helperText = remember(
                solleBexInfo.emergencyLastNameError,
                solleBexInfo.emergencyLastName
            ) {
                // Helper text for the family name, rebuilt when its error or value changes.
                mutableStateOf(
                    if (solleBexInfo.emergencyLastNameError != null)
                        context.getRemoteString(
                            solleBexInfo.emergencyLastNameError!!
                        ) else "",
                )
            },
        )
        Spacer(Modifier.height(16.dp))
        // Relationship entries in the current locale, each used as both arguments of
        // ListView.Model.Default. They are rebuilt on every recomposition because they are not
        // remembered.
        val relationshipList = context.resources.getStringArray(R.array.emergency_relationship)
            .toList().map {
                ListView.Model.Default(it, it)
            }
        // Starts empty and is filled by the LaunchedEffect from the incoming relationship or by a
        // pick. It is not passed to the SelectionFieldView below.
        val selectedRelationshipItem = remember { mutableStateOf(TextFieldValue("")) }

        // English relationship names, lowercased, mapped to their position in the array
        val relationshipIndexMap = context.getStringArrayForLocale(R.array.emergency_relationship, Locale.ENGLISH)
            .mapIndexed { index, relationship -> relationship.lowercase(Locale.ROOT) to index }
            .toMap()
        // The same English array as the index map, kept as a list so entries can be looked up by
        // position.
        val englishRelationships = context.getStringArrayForLocale(R.array.emergency_relationship, Locale.ENGLISH)
            .map { it.lowercase(Locale.ROOT) }
        // pairs each shown relationship with its English key; positions past the English list use the seventh entry
        val relationshipKeys = relationshipList.mapIndexed { index, model ->
            model.primaryText?.toCamelCase() to
                if (index in englishRelationships.indices) englishRelationships[index] else englishRelationships[6]
        }

        // Turns the stored English key into the localized label: the key is lowercased, looked up
        // in the index map, and the localized entry at that index is taken. A key whose lowercase
        // form is the third English entry gives index 2 and shows the third localized entry. A
        // null or unknown key, or an index past the localized list, gives an empty string.
        LaunchedEffect(solleBexInfo.emergencyRelationship) {
            val index = relationshipIndexMap[solleBexInfo.emergencyRelationship?.lowercase(Locale.ROOT)]
            selectedRelationshipItem.value =
                TextFieldValue(index?.let { relationshipList.getOrNull(it)?.primaryText }.orEmpty())
        }
        // Relationships are shown only as the category list, with an empty title and no items
        // list. The label is fetched with getRemoteString, unlike the other labels.
        SelectionFieldView(
            modifier = Modifier.fillMaxWidth(),
            model = SearchableListPageView.Model(
                categoryTitle = "",
                categoryList = relationshipList,
                itemsList = emptyList()
            ),
            tag = "relationship",
            label = context.getRemoteString(R.string.account_travel_info_text_relationship),
            isError = solleBexInfo.emergencyRelationshipError != null,
            // The error text shows as the field's hint.
            hint = remember(
                solleBexInfo.emergencyRelationship,
                solleBexInfo.emergencyRelationshipError
            ) {
                // The hint shows the relationship error text, or null when there is no error.
                mutableStateOf(
                    if (solleBexInfo.emergencyRelationshipError != null)
                        context.getRemoteString(
                            solleBexInfo.emergencyRelationshipError!!
                        ) else "",
                )
            }.value.ifEmpty { null },
            onItemSelected = { item ->
                val selected = item.primaryText.orEmpty()
                selectedRelationshipItem.value = TextFieldValue(selected)
                relationshipKeys.firstOrNull { it.first == selected.toCamelCase() }?.second
                    ?.let(onEmergencyContactRelationChange)
            },
        )
        Spacer(Modifier.height(16.dp))
        // Keyed on emergencyDialingCode, so each new incoming code gives a fresh state; nothing in
        // this composable assigns it.
        var dialingCode by remember(solleBexInfo.emergencyDialingCode){
            mutableStateOf(TextFieldValue(solleBexInfo.emergencyDialingCode.orEmpty()))
        }
        // The phone-number state is remembered once and re-synced from emergencyPhoneNumber by the
        // effect below.
        val emergencyPhoneNumberState = remember {
            mutableStateOf(TextFieldValue(solleBexInfo.emergencyPhoneNumber.orEmpty()))
        }
        // marks the country whose id matches the dialing code as selected
        popularCountryList.orEmpty().union(countryList).forEach {
            // With an empty dialing code the flags stay as they are.
            if (dialingCode.text.isNotEmpty()) {
                // Only a leading plus is removed before the id comparison: "+44" marks the item
                // with id "44", while "44" with no plus also matches.
                it.isSelected.value =
                    it.id == dialingCode.text.removePrefix("+")
            }
        }

        // The effect copies a changed incoming phone number into the field.
        LaunchedEffect(solleBexInfo.emergencyPhoneNumber) {
            emergencyPhoneNumberState.value = TextFieldValue(solleBexInfo.emergencyPhoneNumber.orEmpty())
        }
        // Focus flag for the phone-number part, used for edits and for the focus-loss report.
        var phoneNumberFocused by remember { mutableStateOf(false) }

        // The dialing-code picker reports the tapped item's id through onItemClick. The number
        // part reports each edit with the focus flag, and the field is marked in error when either
        // the number or the code has an error.
        MobileFieldView(
            modifier = Modifier.fillMaxWidth().onFocusEvent { focusState ->
                handleFocusLostEvent(
                    isFocused = phoneNumberFocused,
                    onFocusChange = { phoneNumberFocused = it },
                    hasFocus = focusState.hasFocus,
                    onTextChange = onEmergencyContactPhoneNumberChange,
                    textFieldValue = emergencyPhoneNumberState.value
                )
            },
            onMobileValueChange = { onEmergencyContactPhoneNumberChange(it.text, phoneNumberFocused) },
            model = SearchableListPageView.Model(
                categoryTitle = UiText.StringResource(R.string.account_travel_info_text_popular_country)
                    .asString(context),
                categoryList = popularCountryList,
                itemsList = countryList,
                showAlphabeticalIndex = true,
                onItemClick = { item, _ -> onEmergencyContactDialingCodeChange(item.id) },
            ),
            mobileNumberTextState = emergencyPhoneNumberState,
            dialingCodeLabel = UiText.StringResource(R.string.account_travel_info_text_dialing_code)
                .asString(context),
            mobileNumberLabel = UiText.StringResource(R.string.account_travel_info_text_mobile_number)
                .asString(context),
            isError = solleBexInfo.emergencyPhoneNumberError != null || solleBexInfo.emergencyDialingCodeError != null,
            errorTextState = remember(
                solleBexInfo.emergencyPhoneNumber,
                solleBexInfo.emergencyPhoneNumberError,
                solleBexInfo.emergencyDialingCode,
                solleBexInfo.emergencyDialingCodeError
            ) {
                // When both are set, the dialing-code error is shown rather than the phone-number
                // error; with neither, the text is empty.
                mutableStateOf(
                    if (solleBexInfo.emergencyDialingCodeError != null)
                        context.getRemoteString(
                            solleBexInfo.emergencyDialingCodeError!!
                        )
                    else if (solleBexInfo.emergencyPhoneNumberError != null)
                        context.getRemoteString(
                            solleBexInfo.emergencyPhoneNumberError!!
                        ) else "",
                )
            },
            maxLength = 15,
            isMobileValid = isMobileValid,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Records the field's new focus. When a field that had the focus loses it, its text is reported
 * once more with the new focus flag, as each edit reports it while focused.
 */
private fun handleFocusLostEvent(
    isFocused: Boolean,
    onFocusChange: (Boolean) -> Unit,
    hasFocus: Boolean,
    onTextChange: (String, Boolean) -> Unit,
    textFieldValue: TextFieldValue,
) {
    // The new focus is stored first, but the check below uses isFocused as passed in, which is the
    // value from before this event.
    onFocusChange(hasFocus)
    // Only a change from focused to unfocused reports, and it always passes false. Gaining focus
    // or repeated events with unchanged focus report nothing.
    if (isFocused && !hasFocus) onTextChange(textFieldValue.text, hasFocus)
}
