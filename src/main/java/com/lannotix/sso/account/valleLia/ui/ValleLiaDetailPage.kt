/*
 * Renders a form for a person's gender, given name, surname, date of birth and passport details,
 * plus a card that opens a member search. ValleLiaDetailPage lays out the header, the sections and
 * the save and delete buttons, and passes each section the ValleLiaScreenInfo values and the
 * callbacks it needs. Each field keeps its own remembered Compose state, seeded from the screen
 * info and reseeded whenever the matching screen info value changes, while every edit and focus
 * change is reported upward through callbacks. Validation errors arrive as fields of the screen
 * info and become helper text. formatToLocalDateTime turns a stored date string into the
 * LocalDateTime and day/month/year text that the date pickers start from.
 */
package com.lannotix.sso.account.valleLia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.phoenix.components.BadgeView
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.DateTimeFieldView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.RadioButtonView
import com.lannotix.phoenix.components.SelectionFieldView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry as PhoenixTheme
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.pages.SearchableListPageView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.sso.R
import com.lannotix.sso.account.valleLia.ValleLiaData
import com.lannotix.sso.account.valleLia.ValleLiaScreenInfo
import com.lannotix.sso.account.models.Gender
import com.lannotix.sso.solleBex.ui.clone
import theme.contentPrimaryTint
import androidx.compose.ui.graphics.ColorFilter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.char
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import styles.captionTextStyle
import theme.containerLowColor as selectorBackgroundColor
import typography.titleTextStyle
import unnamed.ComposeHelpers.linkTextStyle
import unnamed.BigMemberSearchPage
import unnamed.bodyTextStyle
import unnamed.filledIconByName as iconByName
import icons.HeaderIcons.navigationIcon
import com.lannotix.phoenix.textStyle
import unnamed.primaryTextColor
import unnamed.secondaryTextColor

/**
 * Top-level screen whose header title and delete button both depend on valleLiaData.id. A non-null
 * id shows the edit title and the delete button, and null shows the add title without it. The page
 * keeps no form values of its own, only the scroll state, so every change must come back through
 * valleLiaData for the fields to reflect it.
 */
@Composable
fun ValleLiaDetailPage(
    valleLiaData: ValleLiaScreenInfo,
    valleLiaState: ValleLiaData,
    countryList: ImmutableList<ListView.Model>,
    personalCountryList: ImmutableList<ListView.Model>?,
    onBackButtonClick: () -> Unit,
    onGenderChange: (Gender) -> Unit,
    onFirstNameChange: (String, isFocus: Boolean) -> Unit,
    onLastNameChange: (String, isFocus: Boolean) -> Unit,
    onDOBChange: (String) -> Unit,
    onPassPortNumberChange: (String, isFocus: Boolean) -> Unit,
    onPassportIssueCountryChange: (String, isFocus: Boolean) -> Unit,
    onPassportExpiryDateChange: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onBigSearchClick: (String) -> Unit,
    resetStateData: () -> Unit,
) {
    // Used only to resolve string resources through UiText.asString for titles, labels and button
    // texts.
    val context = LocalContext.current

    // Scaffold hands the header's space to the content as innerPadding, and the Box applies it so
    // the form starts below the header instead of under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                model =
                    HeaderView.Model(
                        title =
                            if (valleLiaData.id != null) {
                                UiText.StringResource(resId = R.string.account_family_friends_form_toolbar_edit_family_friends).asString(context)
                            } else {
                                UiText.StringResource(resId = R.string.account_family_friends_form_toolbar_add_family_friends).asString(context)
                            },
                        startIcon =
                            HeaderView.Action(
                                iconModel = IconView.Model(icon = navigationIcon()),
                                onClick = onBackButtonClick,
                            ),
                        elevation = 0.dp,
                    ),
            )
        },
    ) { innerPadding ->
        Box(
            modifier =
                Modifier
                    .padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The whole form is one scrolling Column rather than a lazy list, so every field and
            // the member card are composed together and keep their remembered state while scrolled
            // out of view.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp, vertical = 16.dp)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TextView(
                    text = UiText.StringResource(resId = R.string.account_family_friends_form_title_personal_info).asString(context),
                    modifier = Modifier.padding(start = 8.dp),
                    color = PhoenixTheme.primaryTextColor(),
                    style = titleTextStyle(PhoenixTheme),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The gender row sits outside the inner padded Column, so it gets only the outer
                // 8dp horizontal inset while the text fields below get 16dp in total.
                ValleLiaGenderSelection(valleLiaData, onGenderChange)
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(horizontal = 8.dp),
                ) {
                    ValleLiaPersonalInfoView(
                        valleLiaData,
                        onFirstNameChange = onFirstNameChange,
                        onLastNameChange = onLastNameChange,
                        onDOBChange = onDOBChange,
                    )
                    // clone is applied to both country lists on each recomposition of this page,
                    // and a null personalCountryList stays null through the safe call, which
                    // PassportInfoView relies on to skip its selection marking.
                    PassportInfoView(
                        valleLiaData,
                        valleLiaState,
                        countryList.clone(),
                        personalCountryList?.clone(),
                        onPassPortNumberChange,
                        onPassportIssueCountryChange,
                        onPassportExpiryDateChange,
                        onBigSearchClick,
                        resetStateData,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The save button is always enabled, so nothing here blocks a submit.
                    // Validation results show only through the error fields that come back in
                    // valleLiaData.
                    val buttonText = UiText.StringResource(resId = R.string.account_family_friends_form_button_save).asString(context)
                    val buttonTextColor = color(PhoenixTheme.sys.colour.on_primary)
                    ButtonView(
                        text = buttonText,
                        modifier = Modifier.fillMaxWidth(),
                        style = ButtonView.Styles.PRIMARY,
                        enabled = true,
                        textColor = buttonTextColor,
                        border = BorderStroke(1.dp, color(PhoenixTheme.sys.colour.on_primary)),
                        onClick = { onSubmitClick() },
                    )
                    // The delete button appears only when an id exists, which matches the edit
                    // title chosen in the header.
                    if (valleLiaData.id != null) {
                        Spacer(modifier = Modifier.height(16.dp))
                        val deleteButtonText = UiText.StringResource(resId = R.string.account_family_friends_form_button_delete).asString(context)
                        val deleteButtonTextColor = color(PhoenixTheme.sys.colour.on_primary)
                        ButtonView(
                            text = deleteButtonText,
                            modifier = Modifier.fillMaxWidth(),
                            style = ButtonView.Styles.SECONDARY,
                            enabled = true,
                            textColor = deleteButtonTextColor,
                            border = BorderStroke(1.dp, color(PhoenixTheme.sys.colour.secondary)),
                            onClick = { onDeleteClick() },
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Shows two radio buttons where index 0 means MALE and index 1 means FEMALE. The index is the only
 * link between the option list, the selection state and the Gender reported to onGenderChange.
 */
@Composable
fun ValleLiaGenderSelection(
    valleLiaScreenInfo: ValleLiaScreenInfo,
    onGenderChange: (Gender) -> Unit,
) {
    val context = LocalContext.current

    val options =
        listOf(
            UiText.StringResource(resId = R.string.account_family_friends_form_text_text_male).asString(context),
            UiText.StringResource(resId = R.string.account_family_friends_form_text_text_female).asString(context),
        )
    // Holds the selected index. It starts at 0, so the first option shows as selected until the
    // effect below has run.
    val selectedGender = remember { mutableStateOf(0) }

    // Keyed on the incoming gender so that an outside change, such as loaded data, moves the
    // selection. Every value other than FEMALE, including no gender at all, maps to index 0. For
    // example, FEMALE gives 1 and MALE gives 0.
    LaunchedEffect(valleLiaScreenInfo.gender) {
        selectedGender.value = if (valleLiaScreenInfo.gender == Gender.FEMALE) 1 else 0
    }

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        options.forEachIndexed { index, _ ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A click first reports the Gender for this index, then sets the local index, so
                // the radio button moves at once without waiting for the screen info to return the
                // new gender.
                RadioButtonView(
                    selected = selectedGender.value == index,
                    onClick = {
                        onGenderChange(if (index == 0) Gender.MALE else Gender.FEMALE)
                        selectedGender.value = index
                    },
                )

                // With exactly two options, choosing first for index 0 and last otherwise gives
                // the same text as options[index]. Adding a third option would change that.
                TextView(
                    text = if (index == 0) options.first() else options.last(),
                    color = PhoenixTheme.primaryTextColor(),
                    style = bodyTextStyle(PhoenixTheme),
                )
            }
            // The 24dp gap follows every option, the last one included, so the row ends with
            // trailing space.
            Spacer(modifier = Modifier.width(24.dp))
        }
    }
}

/**
 * Renders the given name, surname and date of birth fields. Each text field follows the same
 * pattern: local text state that the screen info reseeds, a focus flag sent along with every
 * report, and an error message turned into helper text and a trailing icon.
 */
@Composable
fun ValleLiaPersonalInfoView(
    valleLiaScreenInfo: ValleLiaScreenInfo,
    onFirstNameChange: (String, isFocus: Boolean) -> Unit,
    onLastNameChange: (String, isFocus: Boolean) -> Unit,
    onDOBChange: (String) -> Unit,
) {
    val context = LocalContext.current
    // Seeded once from firstName, where null becomes an empty field. Later updates come only
    // through the effect below.
    val firstNameState = remember { mutableStateOf(TextFieldValue(valleLiaScreenInfo.firstName.orEmpty())) }

    // Whenever firstName in the screen info changes, the local text is replaced with a fresh
    // TextFieldValue, so the screen info stays the source of the shown text. An edit that leaves
    // firstName unchanged does not run this effect.
    LaunchedEffect(valleLiaScreenInfo.firstName) {
        firstNameState.value = TextFieldValue(valleLiaScreenInfo.firstName.orEmpty())
    }
    // Tracks focus so that onValueChange can report whether the field was focused at the moment of
    // each edit.
    val firstNameFocusState = remember { mutableStateOf(false) }
    val firstNameInputError = valleLiaScreenInfo.firstNameError
    // Rebuilt whenever the error or the name changes. With no error it holds an empty string, and
    // with an error it holds the text getRemoteString returns for that error.
    val firstNameInputErrorMessage =
        remember(firstNameInputError, valleLiaScreenInfo.firstName) {
            mutableStateOf(if (firstNameInputError != null) context.getRemoteString(firstNameInputError) else "")
        }
    TextFieldView(
        state = firstNameState,
        onValueChange = {
            onFirstNameChange(it.text, firstNameFocusState.value)
        },
        labelText = UiText.StringResource(resId = R.string.account_family_friends_form_text_given_name).asString(context),
        modifier =
            Modifier
                .fillMaxWidth()
                .onFocusEvent {
                    // The flag is updated before the callback, so the report sends the current
                    // text together with the new focus value. A focus loss is therefore reported
                    // with the final text as well as with the focus change.
                    firstNameFocusState.value = it.isFocused
                    onFirstNameChange(firstNameState.value.text, it.isFocused)
                },
        isError = firstNameInputError != null,
        helperText = firstNameInputErrorMessage,
        trailingIcon =
            if (firstNameInputError != null) {
                // Order of precedence: an error shows the error icon even when text is present,
                // the clear icon shows only for non-empty text without an error, and an empty
                // field with no error shows no icon.
                iconByName("error_outline")
            } else if (firstNameState.value.text.isNotEmpty()) {
                PhoenixTheme.icon.main.content.clear
            } else {
                null
            },
    )

    Spacer(modifier = Modifier.height(16.dp))

    // The surname field repeats the given-name pattern with lastName, lastNameError and
    // onLastNameChange, so any change to one field's behaviour usually needs the same change in
    // the other.
    val lastNameState = remember { mutableStateOf(TextFieldValue(valleLiaScreenInfo.lastName.orEmpty())) }

    LaunchedEffect(valleLiaScreenInfo.lastName) {
        lastNameState.value = TextFieldValue(valleLiaScreenInfo.lastName.orEmpty())
    }
    val lastNameFocusState = remember { mutableStateOf(false) }

    val lastNameInputError = valleLiaScreenInfo.lastNameError

    // Keyed on both the error and lastName, so the message is rebuilt when either one changes.
    val lastNameInputErrorMessage =
        remember(lastNameInputError, valleLiaScreenInfo.lastName) {
            mutableStateOf(if (lastNameInputError != null) context.getRemoteString(lastNameInputError) else "")
        }
    TextFieldView(
        state = lastNameState,
        onValueChange = {
            onLastNameChange(it.text, lastNameFocusState.value)
        },
        labelText = UiText.StringResource(resId = R.string.account_family_friends_form_text_last_name_surname).asString(context),
        modifier =
            Modifier
                .fillMaxWidth()
                .onFocusEvent {
                    // As with the given name, the focus flag is set before the current text is
                    // reported with the new focus value.
                    lastNameFocusState.value = it.isFocused
                    onLastNameChange(lastNameState.value.text, it.isFocused)
                },
        isError = lastNameInputError != null,
        helperText = lastNameInputErrorMessage,
        trailingIcon =
            if (lastNameInputError != null) {
                // The same icon precedence as the given name: error first, then clear for
                // non-empty text, otherwise none.
                iconByName("error_outline")
            } else if (lastNameState.value.text.isNotEmpty()) {
                PhoenixTheme.icon.main.content.clear
            } else {
                null
            },
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Holds the date of birth as text, which the parser below expects in day/month/year form. It
    // is seeded from dateOfBirth and reseeded by the effect that follows.
    val dobState = remember { mutableStateOf(TextFieldValue(valleLiaScreenInfo.dateOfBirth.orEmpty())) }

    LaunchedEffect(valleLiaScreenInfo.dateOfBirth) {
        dobState.value = TextFieldValue(valleLiaScreenInfo.dateOfBirth.orEmpty())
    }

    // The picker's selected value comes from the first element of formatToLocalDateTime's pair.
    // Because this remember has no key, it is computed once from the initial text: an empty text
    // gives the current date and time, and later dateOfBirth changes update only dobState.
    val dobSelectedState = remember { mutableStateOf(dobState.value.text.formatToLocalDateTime().first) }

    val dobIconModel =
        IconView.Model(
            icon = PhoenixTheme.icon.main.actions.date_range,
            colorFilter = PhoenixTheme.contentPrimaryTint(ColorFilter),
        )

    // Keyed on the error, so it flips to true or false when the screen info's dateOfBirthError
    // gains or loses a value.
    val dobErrorState = remember(valleLiaScreenInfo.dateOfBirthError) { mutableStateOf(valleLiaScreenInfo.dateOfBirthError != null) }

    val dobInputErrorMessage =
        remember(valleLiaScreenInfo.dateOfBirthError, valleLiaScreenInfo.dateOfBirth) {
            // The non-null assertion follows the null check on the same property inside this
            // block. An empty string is stored when there is no error.
            mutableStateOf(if (valleLiaScreenInfo.dateOfBirthError != null) context.getRemoteString(valleLiaScreenInfo.dateOfBirthError!!) else "")
        }

    val dobFieldModel = DateTimeFieldView.DateTimeFieldModel.Default()
    // The drop-down picker is sized to the full screen width and 128dp tall.
    val dobPopupSize = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp)
    val dobSelectorProperties =
        DateTimeFieldView.DateTimeHelper.selectorProperties(
            RoundedCornerShape(8.dp),
            selectorBackgroundColor(PhoenixTheme),
        )

    // Falls back to today when the stored date is empty or cannot be parsed
    val dobStartDate =
        if (dobState.value.text.isNotEmpty()) {
            // The text is parsed strictly as day, '/', month, '/', year. Any other shape, such as
            // text with dashes, throws, is logged and falls back to today, so the picker still
            // gets a starting date.
            try {
                LocalDate.parse(
                    dobState.value.text,
                    LocalDate.Format {
                        dayOfMonth()
                        char('/')
                        monthNumber()
                        char('/')
                        year()
                    },
                )
            } catch (e: Exception) {
                CrashlyticsHolder.logException("Failed to pass startDate $e")
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
            }
        } else {
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        }
    // Used as maxDate, which stops the picker from offering a date of birth later than today.
    val dateToday = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

    // onChanged ignores both of its arguments and reads dobState's text when it fires. helperText
    // becomes null through takeIf when there is no error, so the field shows no helper line rather
    // than an empty one.
    DateTimeFieldView(
        modifier = Modifier.fillMaxWidth(),
        pickerType = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
        dateTimeFormat = DateTimeFormat.DATE,
        valueState = dobState,
        dateTimeValue = dobSelectedState,
        endIcon = dobIconModel,
        hint = UiText.StringResource(resId = R.string.account_profile_info_text_date_of_birth).asString(context),
        helperText = dobInputErrorMessage.value.takeIf { dobErrorState.value },
        onChanged = { _, _ -> onDOBChange(dobState.value.text) },
        dateTimeFieldModel =
            dobFieldModel.copy(
                dateModel = DateTimeFieldView.DateModel(startDate = dobStartDate, maxDate = dateToday),
                size = dobPopupSize,
                selectorProperties = dobSelectorProperties,
            ),
    )
}

/**
 * Renders the passport number, the issuing country selector, the expiry date picker and the member
 * search card, and shows BigMemberSearchPage when asked to and the personal details are filled in.
 */
@Composable
fun PassportInfoView(
    valleLiaScreenInfo: ValleLiaScreenInfo,
    valleLiaState: ValleLiaData,
    countryList: ImmutableList<ListView.Model>,
    personalCountryList: ImmutableList<ListView.Model>?,
    onPassPortNumberChange: (String, isFocus: Boolean) -> Unit,
    onPassportIssueCountryChange: (String, isFocus: Boolean) -> Unit,
    onPassportExpiryDateChange: (String) -> Unit,
    onBigSearchClick: (String) -> Unit,
    resetStateData: () -> Unit,
) {
    val context = LocalContext.current
    // This local flag is the only switch for the member search dialog. Both the search link and
    // the change link set it to true, and it is passed to BigMemberSearchPage along with the other
    // values.
    val showMemberSearchingDialog = remember { mutableStateOf(false) }
    Column(
        modifier =
            Modifier
                .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        TextView(
            text = UiText.StringResource(resId = R.string.account_family_friends_form_title_passport_info).asString(context),
            color = PhoenixTheme.primaryTextColor(),
            style = titleTextStyle(PhoenixTheme),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Follows the same seed-then-reseed pattern as the name fields, using docNo, where null
        // becomes an empty field.
        val passportNumberState = remember { mutableStateOf(TextFieldValue(valleLiaScreenInfo.docNo.orEmpty())) }
        LaunchedEffect(valleLiaScreenInfo.docNo) {
            passportNumberState.value = TextFieldValue(valleLiaScreenInfo.docNo.orEmpty())
        }

        val passportNumberFocusState = remember { mutableStateOf(false) }
        val passportNumberInputError = valleLiaScreenInfo.docNoError
        // Keyed on the error and docNo, and empty when there is no error.
        val passportNumberErrorMessage =
            remember(passportNumberInputError, valleLiaScreenInfo.docNo) {
                mutableStateOf(if (passportNumberInputError != null) context.getRemoteString(passportNumberInputError) else "")
            }
        // The passport number field has no trailing icon, only the error state and its helper
        // message.
        TextFieldView(
            state = passportNumberState,
            onValueChange = {
                onPassPortNumberChange(it.text, passportNumberFocusState.value)
            },
            labelText = UiText.StringResource(resId = R.string.account_family_friends_form_text_passport_number).asString(context),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusEvent {
                        // The focus flag is set before the current passport number is reported
                        // with the new focus value.
                        passportNumberFocusState.value = it.isFocused
                        onPassPortNumberChange(passportNumberState.value.text, it.isFocused)
                    },
            isError = passportNumberInputError != null,
            helperText = passportNumberErrorMessage,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Unlike the other fields, this state is keyed by issuingCountry, so a new value recreates
        // the state instead of updating it through an effect.
        val passportIssueCountryState =
            remember(valleLiaScreenInfo.issuingCountry) {
                mutableStateOf(TextFieldValue(valleLiaScreenInfo.issuingCountry.orEmpty()))
            }

        // Mark the countries that match the current issuing country as selected
        if (personalCountryList != null) {
            // The union yields each entry from the popular list and the full list once, by
            // equality. Marking runs during composition, so the isSelected flags are set again on
            // every recomposition of this section.
            val personalPeopleSet: Set<ListView.Model> = personalCountryList.union(countryList)
            personalPeopleSet.forEach { country ->
                if (passportIssueCountryState.value.text.isNotEmpty()) {
                    // Matching is case-insensitive on the whole entry, or on the name before its
                    // "(+code)" suffix, since a loaded member holds the name only. An empty text
                    // leaves every existing flag untouched.
                    country.isSelected.value =
                        country.primaryText?.let {
                            // Example: with the text Chad, entries named CHAD or Chad(x) become
                            // selected, while Chadian or any other name is set to false. An entry
                            // with no primaryText is always set to false.
                            it.equals(passportIssueCountryState.value.text, ignoreCase = true) ||
                                it.startsWith(passportIssueCountryState.value.text + "(", ignoreCase = true)
                        } ?: false
                }
            }
        }

        // Read by the selection callback so that a chosen country is reported with the focus state
        // at the moment it was picked.
        val issueCountryFocusState = remember { mutableStateOf(false) }
        val issueCountryInputError = valleLiaScreenInfo.issuingCountryError
        val issueCountryErrorMessage =
            remember(valleLiaScreenInfo.issuingCountry, issueCountryInputError) {
                mutableStateOf(if (issueCountryInputError == null) "" else context.getString(issueCountryInputError).orEmpty())
            }

        // The popular list is shown as a titled category above the full list, with search on and
        // single selection. categoryList can be null when no popular list is given.
        val personalPeopleModel =
            SearchableListPageView.Model(
                categoryTitle = UiText.StringResource(R.string.account_family_friends_form_text_popular_country).asString(context),
                categoryList = personalCountryList,
                itemsList = countryList,
                isSearchFieldEnable = true,
                isMultipleSelect = false,
            )

        // Wraps the country callback so that every selection also carries the current focus flag.
        val onPersonalPeopleChange: (String) -> Unit = { country ->
            onPassportIssueCountryChange(country, issueCountryFocusState.value)
        }

        // The error state comes straight from issuingCountryError. A picked item is reported by
        // its primaryText, and an item with no primaryText is reported as an empty string.
        SelectionFieldView(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusEvent {
                        issueCountryFocusState.value = it.isFocused
                        // The focus handler reports the text held in the local issuing country
                        // state, which is the value from the screen info rather than the last
                        // picked item.
                        onPassportIssueCountryChange(passportIssueCountryState.value.text, it.isFocused)
                    },
            model = personalPeopleModel,
            label = UiText.StringResource(resId = R.string.account_family_friends_form_text_issuing_country).asString(context),
            isError = valleLiaScreenInfo.issuingCountryError != null,
            onItemSelected = { onPersonalPeopleChange(it.primaryText.orEmpty()) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The expiry date follows the same seed-then-reseed pattern from expirationDate, and its
        // text is read in day/month/year form below.
        val expirationDateState = remember { mutableStateOf(TextFieldValue(valleLiaScreenInfo.expirationDate.orEmpty())) }
        LaunchedEffect(valleLiaScreenInfo.expirationDate) {
            expirationDateState.value = TextFieldValue(valleLiaScreenInfo.expirationDate.orEmpty())
        }
        // Computed once from the initial text, as with the date of birth. Empty text gives the
        // current date and time.
        val expirationDateSelectedState = remember { mutableStateOf(expirationDateState.value.text.formatToLocalDateTime().first) }

        // Keyed on expirationDateError, so it tracks whether an error is currently present.
        val expirationDateErrorState = remember(valleLiaScreenInfo.expirationDateError) { mutableStateOf(valleLiaScreenInfo.expirationDateError != null) }

        val expirationDateInputErrorMessage =
            remember(valleLiaScreenInfo.expirationDateError, valleLiaScreenInfo.expirationDate) {
                // The non-null assertion follows the null check on the same property. An empty
                // string is stored when there is no error.
                mutableStateOf(if (valleLiaScreenInfo.expirationDateError != null) context.getRemoteString(valleLiaScreenInfo.expirationDateError!!) else "")
            }

        val expirationFieldModel = DateTimeFieldView.DateTimeFieldModel.Default()
        val expirationPopupSize = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp)
        val expirationSelectorProperties =
            DateTimeFieldView.DateTimeHelper.selectorProperties(
                RoundedCornerShape(8.dp),
                selectorBackgroundColor(PhoenixTheme),
            )

        // The picker never starts before today; an earlier or unparsable date falls back to today
        val expirationStartDate =
            if (expirationDateState.value.text.isNotEmpty()) {
                // Starts as today and is replaced only by a parsed date that is today or later. A
                // parse failure is logged and leaves today in place.
                var startDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                try {
                    val parsedDate =
                        LocalDate.parse(
                            expirationDateState.value.text,
                            LocalDate.Format {
                                dayOfMonth()
                                char('/')
                                monthNumber()
                                char('/')
                                year()
                            },
                        )
                    // Example: a parsed date equal to today is kept, a later one is kept, and one
                    // a day before today leaves the start at today.
                    if (parsedDate >= startDate) {
                        startDate = parsedDate
                    }
                } catch (e: Exception) {
                    CrashlyticsHolder.logException("Failed to pass startDate $e")
                }
                startDate
            } else {
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
            }
        // Passed as minDate, so the picker offers no expiry date earlier than today. This mirrors
        // the maxDate used for the date of birth.
        val dateToday = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

        // Unlike the date of birth picker, this one sets visibleSlots to 3 and carries no end
        // icon. Its onChanged likewise ignores its arguments and sends the expiry date state's
        // text.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
            dateTimeFormat = DateTimeFormat.DATE,
            valueState = expirationDateState,
            dateTimeValue = expirationDateSelectedState,
            hint = UiText.StringResource(resId = R.string.account_family_friends_form_text_passport_expiry_date).asString(context),
            helperText = expirationDateInputErrorMessage.value.takeIf { expirationDateErrorState.value },
            onChanged = { _, _ -> onPassportExpiryDateChange(expirationDateState.value.text) },
            dateTimeFieldModel =
                expirationFieldModel.copy(
                    dateModel = DateTimeFieldView.DateModel(startDate = expirationStartDate, minDate = dateToday),
                    size = expirationPopupSize,
                    visibleSlots = 3,
                    selectorProperties = expirationSelectorProperties,
                ),
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The member card has rounded corners clipped before the background is drawn, so the
        // container colour follows the 8dp rounded shape.
        Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = color(PhoenixTheme.sys.colour.container_low))
                    .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    BadgeView(
                        style = BadgeView.Style.REGULAR_ICON,
                        icon = IconView.Model(drawableId = R.drawable.airasia_points),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The title is limited to one line and ends with an ellipsis. The description
                    // below has no line limit.
                    TextView(
                        text = UiText.StringResource(resId = R.string.account_family_friends_text_add_airasia_member_id).asString(context),
                        color = PhoenixTheme.secondaryTextColor(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = bodyTextStyle(PhoenixTheme),
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                TextView(
                    text = UiText.StringResource(resId = R.string.account_family_friends_text_search_member_desc).asString(context),
                    color = PhoenixTheme.secondaryTextColor(),
                    overflow = TextOverflow.Ellipsis,
                    style = captionTextStyle(PhoenixTheme),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // When the username passes isSet, the card shows it with a change link. Otherwise
                // it shows a single search link. Both links set the same dialog flag.
                if (valleLiaScreenInfo.username.isSet()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        TextView(
                            text = valleLiaScreenInfo.username.toString(),
                            color = PhoenixTheme.secondaryTextColor(),
                            style = bodyTextStyle(PhoenixTheme),
                        )
                        TextView(
                            text = UiText.StringResource(resId = R.string.account_family_friends_text_change).asString(context),
                            modifier =
                                Modifier
                                    .padding(top = 4.dp)
                                    .clickable { showMemberSearchingDialog.value = true },
                            color = color(PhoenixTheme.sys.colour.interactive_link),
                            style = linkTextStyle(PhoenixTheme),
                        )
                    }
                } else {
                    TextView(
                        text = UiText.StringResource(resId = R.string.account_family_friends_text_search_member).asString(context),
                        modifier =
                            Modifier
                                .clickable { showMemberSearchingDialog.value = true },
                        color = color(PhoenixTheme.sys.colour.interactive_link),
                        style = linkTextStyle(PhoenixTheme),
                    )
                }
            }
        }

        // The dialog composes only while the flag is true and the given name, surname and date of
        // birth all pass isSet. If the flag is set while one of them is missing, nothing shows and
        // the flag stays true, so the dialog appears as soon as all three are filled in.
        if (showMemberSearchingDialog.value && valleLiaScreenInfo.firstName.isSet() && valleLiaScreenInfo.lastName.isSet() && valleLiaScreenInfo.dateOfBirth.isSet()) {
            BigMemberSearchPage(
                onBigSearchClick,
                showMemberSearchingDialog,
                valleLiaState,
                resetStateData,
            )
        }
    }
}

/**
 * Returns a LocalDateTime at midnight together with its text in zero-padded day/month/year form.
 * The pickers use the first element as their starting value.
 */
fun String?.formatToLocalDateTime(): Pair<LocalDateTime, String> {
    // When isSet says the string is not set, the result is the current date and time with no
    // zeroing of hours and minutes, paired with an empty string.
    val dateSet = isSet()
    if (!dateSet) {
        val dateAndTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        return Pair(dateAndTime, "")
    }

    val localDate: LocalDate? =
        if (this != null) {
            try {
                LocalDate.parse(
                    this,
                    LocalDate.Format {
                        // The pattern is chosen by content: text containing a dash is read as
                        // year-month-day, and anything else as day/month/year.
                        if (this@formatToLocalDateTime?.contains('-') == true) {
                            year()
                            char('-')
                            monthNumber()
                            char('-')
                            dayOfMonth()
                        } else {
                            dayOfMonth()
                            char('/')
                            monthNumber()
                            char('/')
                            year()
                        }
                    },
                )
            } catch (e: Exception) {
                // Any parse failure falls back to today's date, so the result is never left
                // without a date when the string is non-null.
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
            }
        } else {
            null
        }

    // Each part is padded to two digits. For example, day 5 and month 3 become 05 and 03, and the
    // text reads 05/03/ followed by the year.
    val day = localDate?.dayOfMonth.toString().padStart(2, '0')
    val month = localDate?.month?.number.toString().padStart(2, '0')
    val year = localDate?.year.toString()

    val formattedDateString = (day + "/" + month + "/" + year)

    // The padded strings are parsed back to numbers to build a midnight LocalDateTime, so both
    // elements of the pair describe the same day.
    return Pair(
        LocalDateTime(
            year = Integer.parseInt(year),
            monthNumber = Integer.parseInt(month),
            dayOfMonth = Integer.parseInt(day),
            hour = 0,
            minute = 0,
        ),
        formattedDateString,
    )
}
