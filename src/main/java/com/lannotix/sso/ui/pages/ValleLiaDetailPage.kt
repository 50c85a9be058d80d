/*
 * Renders a form that adds or edits one favourite member, covering gender, first and last name,
 * date of birth, passport number, issuing country and expiry date. ValleLiaDetailPage owns every
 * field value and every tri-state error flag as remembered MutableState. It passes these to
 * ValleLiaPersonalInfoView and PassportInfoView, which edit them in place. The save button then
 * re-checks all six fields and calls the view model's saveValleLia only when none of them fail.
 * Results come back through addValleLiaState, which drives a snackbar, back navigation, a loading
 * overlay and the no-connection dialog, while formatToLocalDateTime turns stored date strings into
 * the day/month/year text the fields show.
 */
package com.lannotix.sso.ui.pages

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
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
import com.lannotix.phoenix.ui.components.BadgeView
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.DateTimeFieldView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.SelectionFieldView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.pages.SearchableListPageView
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.resources.Res
import com.lannotix.sso.ui.resources.airasia_points
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.char
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import theme.primaryButtonColor as buttonColor
import theme.getContentPrimaryColor as textColor
import theme.getBodyTextStyle as textStyle
import styles.captionTextStyle as messageTextStyle
import theme.containerLowColor as selectorColor
import unnamed.ComposeNodeHelper.backIcon
import app.ui.callbacks.filledIconByName as iconNamed
import app.ui.callbacks.removeRedEyeIcon as validIcon

/**
 * Builds the add/edit screen for one member. A non-null member.id switches the title to edit mode
 * and adds the delete button, and a null member gives an empty add form. The snackbar and back
 * navigation act on whichever controller and SnackbarHostState are passed in, and the defaults
 * create fresh ones.
 */
@Composable
fun ValleLiaDetailPage(
    controller: NavHostController = rememberNavController(),
    model: SsoViewModel = viewModel { SsoViewModel() },
    state: SnackbarHostState = remember { SnackbarHostState() },
    member: FavouriteMember? = null
) {
    val strings = LocalSsoStrings.current.valleLiaDetailStrings
    val valleLiaState by model.valleLiaState.collectAsState()
    val countriesState by model.countriesState.collectAsState()
    val addValleLiaState by model.addValleLiaState.collectAsState()
    // Each field's text is seeded from member only on first composition. remember has no key here,
    // so passing a different member later does not reset these values.
    val firstNameFieldValue = remember { mutableStateOf(TextFieldValue(member?.firstName ?: "")) }
    val lastNameFieldValue = remember { mutableStateOf(TextFieldValue(member?.lastName ?: "")) }
    // Stored dates go through formatToLocalDateTime, so a stored "1990-03-07" is shown as
    // "07/03/1990". A null date skips the call through the safe call and leaves the field empty.
    val dobFieldValue = remember {
        mutableStateOf(
            TextFieldValue(
                member?.dateOfBirth?.formatToLocalDateTime()?.second ?: ""
            )
        )
    }
    val passportNumberValue = remember { mutableStateOf(TextFieldValue(member?.docNo ?: "")) }
    val country = member?.issuingCountry
    // The country name is looked up again when the issuing country key or countriesState changes,
    // searching the popular list first and then the rest.
    val issuingCountryValue = remember(country, countriesState) {
        mutableStateOf(
            TextFieldValue(
                model.getCountryName(member?.issuingCountry ?: "", countriesState.second)
                    ?: model.getCountryName(member?.issuingCountry ?: "", countriesState.first) ?: ""
            )
        )
    }
    val expiryDateValue = remember {
        mutableStateOf(
            TextFieldValue(
                member?.expirationDate?.formatToLocalDateTime()?.second ?: ""
            )
        )
    }
    // The error flags are tri-state: null means the field has not been checked yet, true means it
    // failed and false means it passed. The child views choose icons and helper text from this
    // distinction.
    val errorFirstName = remember { mutableStateOf<Boolean?>(null) }
    val errorLastName = remember { mutableStateOf<Boolean?>(null) }
    val errorDOB = remember { mutableStateOf<Boolean?>(null) }
    val errorPassportNumber = remember { mutableStateOf<Boolean?>(null) }
    val errorIssuingCountry = remember { mutableStateOf<Boolean?>(null) }
    val errorExpiryDate = remember { mutableStateOf<Boolean?>(null) }
    // This starts empty and is filled by the effect below. It stays empty if the stored gender
    // matches neither label.
    val selectedGender = remember { mutableStateOf("") }
    val genders = listOf(strings.male, strings.female)

    // The stored gender is compared with the localized labels ignoring case, so a stored "MALE"
    // selects a label "Male". The effect re-runs only when the member's gender value changes.
    LaunchedEffect(member?.gender) {
        member?.gender?.let { gender ->
            genders.firstOrNull { it.equals(gender, ignoreCase = true) }?.let {
                selectedGender.value = it
            }
        }
    }
    // showSnackbar suspends until the message is dismissed or times out, so the screen is popped
    // only after the success message has gone. Because the effect is keyed on the message text, a
    // later success with identical text does not fire again.
    LaunchedEffect(addValleLiaState?.successState) {
        addValleLiaState?.successState?.let { message ->
            state.showSnackbar(message)
            controller.popBackStack()
        }
    }
    // An error message only shows a snackbar and keeps the form open, so the user can correct the
    // fields and save again.
    LaunchedEffect(addValleLiaState?.errorMessage) {
        addValleLiaState?.errorMessage?.let { msg ->
            state.showSnackbar(msg)
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                HeaderView.Model(
                    modifier = Modifier.statusBarsPadding(),
                    title = if (member?.id != null) strings.editMember else strings.addMember,
                    startIcon = HeaderView.Action(
                        iconModel = IconView.Model(icon = backIcon()),
                        onClick = {
                            controller.popBackStack()
                        }
                    ),
                    elevation = 0.dp
                )
            )
        },
        snackbarHost = {
            SnackbarHost(state) { data ->
                Snackbar(snackbarData = data)
            }
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The outer column scrolls, so the whole form stays reachable when it is taller than
            // the screen.
            Column(
                Modifier.fillMaxSize().padding(8.dp, 16.dp).verticalScroll(
                    rememberScrollState()
                )
            ) {
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp)
                ) {
                    // This receives the page's selectedGender state, and the value held there at
                    // save time is what saveValleLia gets.
                    GenderSelection(
                        genders,
                        selectedGender
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    ValleLiaPersonalInfoView(
                        member = member,
                        firstName = firstNameFieldValue,
                        familyName = lastNameFieldValue,
                        dateofBirth = dobFieldValue,
                        isFirstNameError = errorFirstName,
                        isFamilyNameError = errorLastName,
                        isDobError = errorDOB
                    )
                    // The passport fields share the same tri-state flags and text states as the
                    // personal fields, so the save handler below sees edits made inside either
                    // child view.
                    PassportInfoView(
                        member = member,
                        passPortNumber = passportNumberValue,
                        passportIssueCountry = issuingCountryValue,
                        passportExpiryDate = expiryDateValue,
                        isPassportNumberError = errorPassportNumber,
                        isPassportIssueCountryError = errorIssuingCountry,
                        isPassportExpiryError = errorExpiryDate
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    val submit = strings.save
                    val primary = ButtonView.Style.PRIMARY
                    // Save re-checks every field, including untouched ones whose flags are still
                    // null, so pressing it on an empty form marks each required field as failed.
                    // Names must be non-empty and contain only letters and whitespace: "Anne
                    // Marie" passes, while "O'Neil" fails on the apostrophe. The passport number
                    // must match passportPattern, and the date and country fields only need to be
                    // non-empty. saveValleLia runs only when no flag is true, and it receives the
                    // raw text each field currently shows.
                    ButtonView(
                        text = submit,
                        modifier = Modifier.fillMaxWidth(),
                        style = primary,
                        enabled = true,
                        color = buttonColor(DesignTokens),
                        border = BorderStroke(1.dp, color(DesignTokens.sys.colour.on_primary)),
                        onClick = {
                            errorFirstName.value = firstNameFieldValue.value.text.let { txt ->
                                txt.isEmpty() || !txt.all { c -> c.isLetter() || c.isWhitespace() }
                            }
                            errorLastName.value = lastNameFieldValue.value.text.let { txt ->
                                txt.isEmpty() || !txt.all { c -> c.isLetter() || c.isWhitespace() }
                            }
                            errorDOB.value = dobFieldValue.value.text.isEmpty()
                            errorPassportNumber.value = passportNumberValue.value.text.let { txt ->
                                txt.isEmpty() || !passportPattern.matches(txt)
                            }
                            errorIssuingCountry.value = issuingCountryValue.value.text.isEmpty()
                            errorExpiryDate.value = expiryDateValue.value.text.isEmpty()
                            val hasError = listOf(
                                errorFirstName,
                                errorLastName,
                                errorDOB,
                                errorPassportNumber,
                                errorIssuingCountry,
                                errorExpiryDate
                            ).any { it.value == true }
                            if (!hasError) {
                                model.saveValleLia(
                                    member = member,
                                    gender = selectedGender.value,
                                    firstName = firstNameFieldValue.value.text,
                                    lastName = lastNameFieldValue.value.text,
                                    dateOfBirth = dobFieldValue.value.text,
                                    docNo = passportNumberValue.value.text,
                                    issuingCountry = issuingCountryValue.value.text,
                                    expirationDate = expiryDateValue.value.text
                                )
                            }
                        }
                    )
                    // Delete is offered only for a member that already has an id, and the whole
                    // member object is handed to deleteValleLia.
                    if (member?.id != null) {
                        Spacer(modifier = Modifier.height(16.dp))
                        ButtonView(
                            text = strings.delete,
                            modifier = Modifier.fillMaxWidth(),
                            style = ButtonView.Style.SECONDARY,
                            enabled = true,
                            color = buttonColor(DesignTokens),
                            border = BorderStroke(1.dp, color(DesignTokens.sys.colour.secondary)),
                            onClick = {
                                model.deleteValleLia(member)
                            }
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
            // While a save is in flight, a box matched to the parent's size draws the overlay
            // colour over the form with a centred large spinner.
            if (addValleLiaState?.submitting == true) {
                Box(
                    Modifier.matchParentSize().background(
                        color(DesignTokens.sys.colour.inline_overlay_white)
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    SpinnerLoaderView(
                        style = SpinnerLoaderView.Style.Spinner,
                        size = SpinnerLoaderView.Size.LARGE
                    )
                }
            }

            // The dialog's state is recreated whenever isNetworkError changes. Any value written
            // into it therefore lasts only until the flag next changes, and a null flag counts as
            // false.
            NoInternetConnectionDialog(
                remember(addValleLiaState?.isNetworkError) {
                    mutableStateOf(addValleLiaState?.isNetworkError ?: false)
                }
            )
        }
    }
}

/**
 * Edits the first name, family name and date of birth in states owned by the caller. It keeps no
 * state of its own, so all helper text, icons and date limits are recomputed from those states on
 * each recomposition.
 */
@Composable
fun ValleLiaPersonalInfoView(
    member: FavouriteMember?,
    firstName: MutableState<TextFieldValue>,
    familyName: MutableState<TextFieldValue>,
    dateofBirth: MutableState<TextFieldValue>,
    isFirstNameError: MutableState<Boolean?>,
    isFamilyNameError: MutableState<Boolean?>,
    isDobError: MutableState<Boolean?>
) {
    val strings = LocalSsoStrings.current.valleLiaDetailStrings
    val firstTxt = firstName.value.text
    // fieldRequired appears only for an empty field whose flag is already true. nameErrorMalformed
    // appears as soon as the text holds a character that is neither a letter nor whitespace, even
    // before save sets the flag. Otherwise the helper text is empty.
    val firstNameErrorMsg =
        (if (firstTxt.isEmpty() && isFirstNameError.value == true) {
            strings.fieldRequired
        } else if (!firstTxt.all { char -> char.isLetter() || char.isWhitespace() }) {
            strings.nameErrorMalformed
        } else {
            ""
        })
    // A flagged field shows the error icon and a field that passed shows the valid icon. A field
    // not yet checked shows the valid icon only when it has text, which is the case for names
    // pre-filled from an edited member.
    val firstNameIcon: Icon? = when (isFirstNameError.value) {
        true -> iconNamed("error_outline")
        false -> validIcon()
        null -> if (firstName.value.text.isNotEmpty()) validIcon() else null
    }
    // While typing, the flag follows only emptiness. So "Ann3" sets the flag to false and shows
    // the valid icon while the helper text reports malformed; the character rule sets the flag
    // only on save.
    TextFieldView(
        state = firstName,
        onValueChange = {
            firstName.value = it
            isFirstNameError.value = it.text.isEmpty()
        },
        labelText = strings.firstName,
        modifier = Modifier.fillMaxWidth(),
        trailingIcon = firstNameIcon,
        isError = isFirstNameError.value == true,
        helperText = mutableStateOf(firstNameErrorMsg)
    )
    Spacer(modifier = Modifier.height(16.dp))

    // The family name follows exactly the same emptiness, character and icon rules as the first
    // name.
    val lastTxt = familyName.value.text
    val lastNameErrorMsg =
        (if (lastTxt.isEmpty() && isFamilyNameError.value == true) {
            strings.fieldRequired
        } else if (!lastTxt.all { char -> char.isLetter() || char.isWhitespace() }) {
            strings.nameErrorMalformed
        } else {
            ""
        })
    val lastNameIcon: Icon? = when (isFamilyNameError.value) {
        true -> iconNamed("error_outline")
        false -> validIcon()
        null -> if (familyName.value.text.isNotEmpty()) validIcon() else null
    }
    TextFieldView(
        state = familyName,
        onValueChange = {
            familyName.value = it
            isFamilyNameError.value = it.text.isEmpty()
        },
        labelText = strings.lastName,
        modifier = Modifier.fillMaxWidth(),
        trailingIcon = lastNameIcon,
        isError = isFamilyNameError.value == true,
        helperText = mutableStateOf(lastNameErrorMsg)
    )
    Spacer(modifier = Modifier.height(16.dp))

    // The date-range icon is tinted with the secondary content colour and shown as the picker's
    // trailing icon.
    val dateRangeIcon = IconView.Model(
        icon = DesignTokens.icon.main.actions.date_range,
        tint = ColorFilter.tint(color(DesignTokens.sys.colour.content_secondary))
    )
    val dobLabel =
        strings.dateOfBirth
    val fieldModel = DateTimeFieldView.DateTimeFieldModel.Default()
    val properties = DateTimeFieldView.DateTimeHelper.selectorProperties(
        RoundedCornerShape(8.dp),
        selectorColor(DesignTokens)
    )
    // Falls back to today when the field is empty or cannot be parsed
    val selectedDate = if (dateofBirth.value.text.isNotEmpty()) {
        try {
            // The pattern needs day, month and year separated by slashes, which is the text
            // formatToLocalDateTime produces for the field. For example, "07/03/1990" parses to 7
            // March 1990.
            LocalDate.parse(
                dateofBirth.value.text,
                LocalDate.Format {
                    dayOfMonth()
                    char('/')
                    monthNumber()
                    char('/')
                    year()
                }
            )
        } catch (e: Exception) {
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        }
    } else {
        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    }
    // today is the picker's maximum date, so a birth date after the current local date cannot be
    // chosen.
    val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    // dateTimeValue is rebuilt from the field text on each recomposition, and text that does not
    // parse yields the current date. Picking any date sets the flag to false, so the required
    // message disappears without a save. errorText is shown only for an empty field whose flag is
    // true.
    DateTimeFieldView(
        modifier = Modifier.fillMaxWidth(),
        pickerType = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
        dateTimeFormat = DateTimeFormat.DATE,
        valueState = dateofBirth,
        dateTimeValue = mutableStateOf(dateofBirth.value.text.formatToLocalDateTime().first),
        trailingIcon = dateRangeIcon,
        hint = dobLabel,
        errorText = if (dateofBirth.value.text.isEmpty() && isDobError.value == true) strings.fieldRequired else "",
        onDateTimeChange = { _, _ ->
            isDobError.value = false
        },
        dateTimeFieldModel = fieldModel.copy(
            dateModel = DateTimeFieldView.DateModel(startDate = selectedDate, maxDate = today),
            selectorProperties = properties
        )
    )
}

/**
 * Shows the membership-number row, then the passport number, issuing-country selector and expiry
 * date. When countries and otherCountries are given they replace the view model's lists; otherwise
 * countriesState.second supplies the popular category and countriesState.first supplies the
 * remaining countries.
 */
@Composable
fun PassportInfoView(
    member: FavouriteMember?,
    passPortNumber: MutableState<TextFieldValue>,
    passportIssueCountry: MutableState<TextFieldValue>,
    passportExpiryDate: MutableState<TextFieldValue>,
    isPassportNumberError: MutableState<Boolean?>,
    isPassportIssueCountryError: MutableState<Boolean?>,
    isPassportExpiryError: MutableState<Boolean?>,
    countries: List<CountryInfo>? = null,
    otherCountries: List<CountryInfo>? = null,
    model: SsoViewModel = viewModel { SsoViewModel() }
) {
    val strings = LocalSsoStrings.current.valleLiaDetailStrings
    val countriesState by model.countriesState.collectAsState()
    // Tapping the membership row sets this flag, and BigMemberSearchPage is composed at the bottom
    // while it is true. The page receives the flag object itself.
    val showSearchableSheet =
        remember { mutableStateOf(false) }
    Column(Modifier.padding(vertical = 16.dp)) {
        // Without a customer number the row is tappable and opens the search. Once a number is
        // set, the row shows it read-only with no way to open the search again.
        if (!member?.navitaireCustomerNumber.isSet()) {
            Row(
                Modifier.fillMaxWidth().clickable { showSearchableSheet.value = true },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextView(
                    strings.bigMemberIdText,
                    color = textColor(DesignTokens),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(DesignTokens)
                )
                IconView(
                    icon = DesignTokens.icon.main.navigation.arrow_forward_ios,
                    modifier = Modifier.width(16.dp).height(16.dp),
                    colorFilter = ColorFilter.tint(color(DesignTokens.sys.colour.content_secondary))
                )
            }
        } else {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextView(
                    strings.bigMemberIdAddedText,
                    color = textColor(DesignTokens),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(DesignTokens)
                )
                TextView(
                    (member?.navitaireCustomerNumber).toString(),
                    color = textColor(DesignTokens),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(DesignTokens)
                )
            }
        }
        Spacer(
            modifier = Modifier.height(6.dp)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The points badge and the one-line message below the row are shown in both branches.
            BadgeView(
                style = BadgeView.Style.REGULAR_ICON,
                icon = IconView.Model(drawableRes = Res.drawable.airasia_points)
            )
            Spacer(
                modifier = Modifier.width(9.dp)
            )
            val bigMember = strings.bigMemberMsgText
            TextView(
                bigMember,
                color = textColor(DesignTokens),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = messageTextStyle(DesignTokens)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // remember without a key keeps the same pattern object for as long as this composable
        // stays in the composition.
        val passportRegex =
            remember {
                passportPattern
            }

        val passportNum = passPortNumber.value.text
        // fieldRequired appears only for an empty number whose flag is true. inValidPassport
        // appears for any non-empty text that fails the pattern, whatever the flag says.
        val passportError =
            (if (passportNum.isEmpty() && isPassportNumberError.value == true) {
                strings.fieldRequired
            } else if (!passportRegex.matches(passportNum) && passportNum.isNotEmpty()) {
                strings.inValidPassport
            } else {
                ""
            })
        // Unlike the name fields, each keystroke sets the flag from the pattern itself, so a
        // malformed number is marked as failed while still being typed.
        TextFieldView(
            value = passPortNumber.value,
            state = passPortNumber,
            onValueChange = {
                passPortNumber.value = it
                isPassportNumberError.value = !passportRegex.matches(it.text)
            },
            labelText = strings.passportNumber,
            modifier = Modifier.fillMaxWidth(),
            isError = isPassportNumberError.value == true,
            helperText = mutableStateOf(passportError)
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )

        // Each country becomes a list item that carries its CountryInfo as the model, labelled as
        // the name followed by the dialing code, for example "Malaysia (+60)".
        val popularItems = (countries ?: countriesState.second).map { info ->
            ListView.Model.Default(
                info.dialingCode ?: "",
                "${info.name} (+${info.dialingCode})"
            ).copy(model = info)
        }
        val otherItems = (otherCountries ?: countriesState.first).map { info ->
            ListView.Model.Default(
                info.dialingCode ?: "",
                "${info.name} (+${info.dialingCode})"
            ).copy(model = info)
        }
        // When the field has text, every item whose label equals that text, or is that text
        // followed by its dialing code, is marked selected and every other item is cleared. When
        // the field is empty, existing marks are left as they are.
        for (item in otherItems.union(popularItems)) {
            // Selection matches either the exact label or the label's name part. A field holding
            // "Malaysia" selects "Malaysia (+60)" through the prefix "Malaysia (+", but "Malay"
            // selects nothing, because the prefix must be followed directly by " (+".
            if (passportIssueCountry.value.text.isNotEmpty()) {
                item.isSelected.value =
                    item.primaryText == passportIssueCountry.value.text ||
                        item.primaryText?.startsWith(passportIssueCountry.value.text + " (+") == true
            }
        }

        // Popular countries form the category list under the popularCountries title, and the
        // remaining countries form the main list. Sticky headers are on and only one item can be
        // selected.
        val listModel = SearchableListPageView.Model(
            categoryTitle = strings.popularCountries,
            itemsList = otherItems,
            categoryList = popularItems,
            withStickyHeader = true,
            isMultipleSelect = false
        )
        // selectable countries field
        val issuingCountryText = passportIssueCountry.value.text

        // validCountry is shown only when no country is chosen and the flag is true, and the hint
        // is null otherwise.
        val countryError = if (issuingCountryText.isEmpty() && isPassportIssueCountryError.value == true) {
            strings.validCountry
        } else {
            ""
        }

        // Choosing an item copies its primaryText into the field, so the issuing country later
        // passed to saveValleLia is the text that item displays. The choice also sets the country
        // flag to false.
        SelectionFieldView(
            modifier = Modifier.fillMaxWidth(),
            model = listModel,
            label = strings.issuingCountry,
            hint = countryError.ifEmpty { null },
            isError = isPassportIssueCountryError.value == true,
            onItemSelected = { selected: ListView.Model ->
                isPassportIssueCountryError.value = false
                passportIssueCountry.value = TextFieldValue(selected.primaryText ?: "")
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        val expirationDate =
            strings.expiryDate
        // This is a fresh snapshot of the page's flag, taken on each recomposition, with null
        // treated as false. It is used only to decide whether the required message shows.
        val isExpiryError = mutableStateOf(isPassportExpiryError.value ?: false)
        val fieldModel = DateTimeFieldView.DateTimeFieldModel.Default()
        val properties = DateTimeFieldView.DateTimeHelper.selectorProperties(
            RoundedCornerShape(8.dp),
            selectorColor(DesignTokens)
        )
        // Falls back to today when the field is empty or cannot be parsed
        val selectedDate = if (passportExpiryDate.value.text.isNotEmpty()) {
            try {
                LocalDate.parse(
                    passportExpiryDate.value.text,
                    LocalDate.Format {
                        dayOfMonth()
                        char('/')
                        monthNumber()
                        char('/')
                        year()
                    }
                )
            } catch (e: Exception) {
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
            }
        } else {
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        }

        // Unlike the birth date, this picker sets no maximum date. It starts at the parsed expiry
        // date, or at today when the text is empty or unparseable.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
            dateTimeFormat = DateTimeFormat.DATE,
            valueState = passportExpiryDate,
            dateTimeValue = mutableStateOf(passportExpiryDate.value.text.formatToLocalDateTime().first),
            hint = expirationDate,
            errorText = if (passportExpiryDate.value.text.isEmpty() && isExpiryError.value) {
                strings.fieldRequired
            } else {
                ""
            },
            onDateTimeChange = { _, _ ->
                isPassportExpiryError.value = false
            },
            dateTimeFieldModel = fieldModel.copy(
                dateModel = DateTimeFieldView.DateModel(startDate = selectedDate),
                selectorProperties = properties
            )
        )
        // The search page is composed only while the flag is true, so clearing the flag removes
        // it.
        if (showSearchableSheet.value) {
            BigMemberSearchPage(showSearchableSheet)
        }
    }
}

/**
 * Formats a date string into a `LocalDateTime` and a formatted date string.
 */
fun String?.formatToLocalDateTime(): Pair<LocalDateTime, String> {
    // When isSet reports the receiver as unset, this returns the current local date-time with
    // empty text. Callers then get an empty display string in .second and a usable picker value in
    // .first.
    if (!isSet()) {
        val currentTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        return Pair(currentTime, "")
    }

    // The format depends on the text: any '/' selects day/month/year, otherwise year-month-day is
    // used. Both "07/03/1990" and "1990-03-07" give 7 March 1990, and input in neither format,
    // such as "March 7", falls back to today's date.
    val date: LocalDate? = if (this != null) {
        try {
            LocalDate.parse(
                this,
                LocalDate.Format {
                    if (this@formatToLocalDateTime.contains('/')) {
                        dayOfMonth()
                        char('/')
                        monthNumber()
                        char('/')
                        year()
                    } else {
                        year()
                        char('-')
                        monthNumber()
                        char('-')
                        dayOfMonth()
                    }
                }
            )
        } catch (e: Exception) {
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        }
    } else {
        null
    }

    // Format day, month, and year with zero padding
    val day = date?.dayOfMonth.toString().padStart(2, '0')
    val month = date?.month?.number.toString().padStart(2, '0')
    val year = date?.year.toString()

    // Concatenate formatted date
    val dateNumberValue = "$day/$month/$year"

    // The LocalDateTime is rebuilt from the padded strings, so "07" becomes 7. The time is always
    // midnight.
    val parsedDate =
        LocalDateTime(
            year = year.toInt(),
            monthNumber = month.toInt(),
            dayOfMonth = day.toInt(),
            hour = 0,
            minute = 0
        )

    // The first value feeds date pickers and the second is the day/month/year text shown in
    // fields, for example "07/03/1990".
    return Pair(parsedDate, dateNumberValue)
}
