/*
 * Builds the screen where a signed-in user views and edits their personal details, plus guardian
 * details for users under 18. PersonalInfoPage holds every field value and error flag as
 * remembered MutableState and hands the same objects to PersonalInfoSection and
 * GuardianInfoSection. Those sections render the fields, write edits back into that state and
 * refill it from SsoViewModel.userState through LaunchedEffect blocks keyed on the stored values.
 * Save validates the fields and asks the view model whether phone verification is needed. A
 * successful verification state then triggers submitPersonalInfo. The date helpers at the end
 * parse birth dates and decide adult status, which shows or hides the guardian section.
 */
@file:JvmName("PersonalInfoPageKt")

package com.lannotix.sso.ui.pages

import com.lannotix.core.utils.isValidEmail
import androidx.compose.foundation.layout.size
import com.lannotix.sso.models.VerificationRequiredRequestBody
import unnamed.ComposeNodeHelper
import unnamed.FormFieldCallback
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.phoenix.trace.ComposeHelpers
import app.ui.callbacks.captionTextStyle
import app.ui.callbacks.containerLowColor
import app.ui.callbacks.filledIconByName
import app.ui.callbacks.removeRedEyeIcon
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.CheckboxView
import com.lannotix.phoenix.ui.components.DateTimeFieldView
import com.lannotix.phoenix.ui.components.DividerView
import com.lannotix.phoenix.components.DropdownSelectionFieldView
import com.lannotix.phoenix.components.EmailFieldView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.MobileFieldView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.RadioButtonView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.pages.SearchableListPageView
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.models.User
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import datetime.toLocalDate
import io.quateza.kmp.core.extensions.isTrue
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import theme.getBodyTextStyle
import theme.getContentPrimaryColor

/**
 * Draws one radio button with a text label per option in a single row. A button shows as selected
 * only while selectedOption equals its text exactly, and clicking it writes that text into
 * selectedOption, so options must be unique. Given an empty string, no button is selected.
 */
@Composable
fun GenderSelection(
    radioOptions: List<String>,
    selectedOption: MutableState<String>,
) {
    // The outer Row lays the options side by side, and each inner Row keeps a radio button
    // vertically centred with its label.
    Row(verticalAlignment = Alignment.CenterVertically) {
        radioOptions.forEach { text ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButtonView(
                    selected = selectedOption.value == text,
                    onClick = { selectedOption.value = text }
                )
                TextView(
                    text = text,
                    style = getBodyTextStyle(DesignTokens),
                    color = getContentPrimaryColor(DesignTokens),
                )
            }
        }
    }
}

/**
 * Renders the guardian form for a minor: names, relationship, passport number, email and an
 * emergency-contact checkbox. The caller owns every value and error flag passed in. This section
 * writes edits into them, and the effects below overwrite them whenever the matching stored value
 * in the view model's userState changes. The error flags are set to true by the caller and cleared
 * here on each edit.
 */
@Composable
fun GuardianInfoSection(
    viewModel: SsoViewModel = viewModel { SsoViewModel() },
    guardianFamilyName: MutableState<TextFieldValue>,
    guardianFirstName: MutableState<TextFieldValue>,
    relationList: MutableState<List<ListView.Model>>,
    dropDownSelectionText: MutableState<String>,
    dropDownSelectionValue: MutableState<TextFieldValue>,
    guardianDocNumber: MutableState<TextFieldValue>,
    guardianEmail: MutableState<TextFieldValue>,
    isChecked: MutableState<Boolean>,
    isGuardianFirstNameError: MutableState<Boolean>,
    isGuardianFamilyNameError: MutableState<Boolean>,
    isGuardianPassportNumberError: MutableState<Boolean>,
    isGuardianEmailError: MutableState<Boolean>
) {
    // The collected user state serves only as the key and source for the refill effects. It is
    // never written from here.
    val ssoState = viewModel.userState.collectAsState()
    // All labels and messages below come from the localised personalInfoPage strings.
    val strings = LocalSsoStrings.current.personalInfoPage
    Column(modifier = Modifier) {
        Spacer(modifier = Modifier.padding(vertical = 16.dp))
        TextView(
            text = strings.guardianInfo,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(
                ThemeRegistry.sys.typescale.heading_2
            ),
            color = ThemeRegistry.sys.colour.content_primary.color()
        )
        Spacer(modifier = Modifier.height(4.dp))
        TextView(
            text = strings.guardianInfoSubTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeRegistry.sys.typescale.sub_body_text.textStyle(),
            color = ThemeRegistry.sys.colour.content_secondary.color()
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The family name is the last word of the stored full name
        LaunchedEffect(ssoState.value?.parentGuardianFullName) {
            // Splitting on a single space means a stored name "A B C" gives the words A, B and C.
            // The family name is "C", and a one-word name becomes the family name.
            val oldName = ssoState.value?.parentGuardianFullName?.split(" ")
            guardianFamilyName.value = TextFieldValue((oldName?.last() ?: ""))
        }

        LaunchedEffect(ssoState.value?.parentGuardianFullName) {
            val oldName = ssoState.value?.parentGuardianFullName?.split(" ")
            // The first name is every word except the last, joined back with spaces: "A B C" gives
            // "A B", and a one-word name gives "". split always returns at least one element, so
            // removeLast never runs on an empty list.
            guardianFirstName.value = TextFieldValue(
                oldName?.toMutableList()
                    ?.apply { removeLast() }
                    ?.joinToString(" ") ?: ""
            )
        }

        // Each edit clears the error flag. The new text is accepted only if every character is a
        // letter or whitespace. Otherwise the old text is kept but the new selection is taken, so
        // typing "1" after "A" leaves "A".
        TextFieldView(
            state = guardianFirstName,
            onValueChange = {
                isGuardianFirstNameError.value = false
                val newText = it.text
                guardianFirstName.value = TextFieldValue(
                    text = if (newText.all { char -> char.isLetter() || char.isWhitespace() }) {
                        newText
                    } else {
                        guardianFirstName.value.text
                    },
                    selection = it.selection
                )
            },
            labelText = strings.firstName,
            modifier = Modifier.fillMaxWidth(),
            isError = isGuardianFirstNameError.value,
            helperText = mutableStateOf(
                if (guardianFirstName.value.text.isEmpty() && isGuardianFirstNameError.value == true) {
                    // "Field required" is shown only when the text is empty and the error flag is
                    // set. Because typed text is filtered, the malformed message can appear only
                    // for text loaded from the stored name.
                    strings.fieldRequired
                } else if (guardianFirstName.value.text.all { it.isLetter() || it.isWhitespace() }
                        .not()) {
                    strings.nameMalformed
                } else {
                    ""
                }
            ),
            trailingIcon = if (isGuardianFirstNameError.value == true) {
                // The error icon shows while the flag is set. When the flag is false,
                // removeRedEyeIcon is shown instead.
                filledIconByName("error_outline")
            } else if (isGuardianFirstNameError.value == false) {
                removeRedEyeIcon()
            } else {
                if (guardianFirstName.value.text.isEmpty()) null else removeRedEyeIcon()
            },
        )
        Spacer(modifier = Modifier.padding(vertical = 16.dp))

        // Mirrors the first-name field for the family name, using the same letter-and-whitespace
        // filter and the same helper-text order.
        TextFieldView(
            state = guardianFamilyName,
            onValueChange = {
                isGuardianFamilyNameError.value = false
                val newText = it.text
                guardianFamilyName.value = TextFieldValue(
                    text = if (newText.all { char -> char.isLetter() || char.isWhitespace() }) {
                        newText
                    } else {
                        guardianFamilyName.value.text
                    },
                    selection = it.selection
                )
            },
            labelText = strings.familyName,
            modifier = Modifier.fillMaxWidth(),
            isError = isGuardianFamilyNameError.value == true,
            helperText = mutableStateOf(
                if (guardianFamilyName.value.text.isEmpty() && isGuardianFamilyNameError.value == true) {
                    strings.fieldRequired
                } else if (!guardianFamilyName.value.text.all { it.isLetter() || it.isWhitespace() }) {
                    strings.nameMalformed
                } else {
                    ""
                }
            ),
            trailingIcon = if (isGuardianFamilyNameError.value == true) {
                filledIconByName("error_outline")
            } else if (isGuardianFamilyNameError.value == false) {
                removeRedEyeIcon()
            } else {
                if (guardianFamilyName.value.text.isEmpty()) null else removeRedEyeIcon()
            },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // When the stored relationship changes, the list item whose text equals it, ignoring case,
        // is copied into the field with the cursor at its end. With no match or a null value, the
        // field is left as it is.
        LaunchedEffect(ssoState.value?.parentGuardian) {

            val parentGuardian = ssoState.value?.parentGuardian
            parentGuardian?.let {
                relationList.value.firstOrNull { it.primaryText.equals(parentGuardian, true) }?.let {
                    dropDownSelectionValue.value =
                        dropDownSelectionValue.value.copy(text = it.primaryText ?: "", selection = TextRange(it.primaryText?.length ?: 0))
                }
            }
        }

        // onValueChange ignores typing, so the field changes only through onSelected. onSelected
        // writes the chosen item's text into both the plain text state and the TextFieldValue.
        DropdownSelectionFieldView(
            modifier = Modifier.fillMaxWidth(),
            hint = strings.relationship,
            items = relationList,
            textValue = dropDownSelectionValue,
            onValueChange = {},
            onSelected = {
                dropDownSelectionText.value = it.primaryText.orEmpty()
                dropDownSelectionValue.value = TextFieldValue(it.primaryText ?: "")
            },
            icon = com.lannotix.phoenix.components.IconView.Model(
                icon = ThemeRegistry.icon.main.navigation.arrow_drop_down,
                tint = ColorFilter.tint(ThemeRegistry.sys.colour.content_secondary.color())
            )
        )

        // Replaces the passport field with the stored document number, or empty text, each time
        // that stored value changes.
        LaunchedEffect(ssoState.value?.parentGuardianDocNumber) {
            val oldDocNumber = ssoState.value?.parentGuardianDocNumber
            guardianDocNumber.value = TextFieldValue(oldDocNumber ?: "")
        }
        //Keep the regex ready for verify
        val regex = remember { passportPattern }

        // Only letters and digits are accepted. An edit that adds any other character keeps the
        // previous text, just like the name filters.
        TextFieldView(
            state = guardianDocNumber,
            onValueChange = {
                isGuardianPassportNumberError.value = false
                val newText = it.text
                guardianDocNumber.value = TextFieldValue(
                    text = if (newText.all { char -> char.isLetter() || char.isDigit() }) {
                        newText
                    } else {
                        guardianDocNumber.value.text
                    },
                    selection = it.selection
                )
            },
            labelText = strings.passportNumber,
            modifier = Modifier.fillMaxWidth(),
            isError = isGuardianPassportNumberError.value == true,
            helperText = mutableStateOf(
                if (guardianDocNumber.value.text.isEmpty() && isGuardianPassportNumberError.value == true) {
                    // Regex.matches requires the whole text to match passportPattern. Empty text
                    // shows no pattern error, only "field required" once the flag is set.
                    strings.fieldRequired
                } else if (!regex.matches(guardianDocNumber.value.text) && guardianDocNumber.value.text.isNotEmpty()) {
                    strings.passportNumberError
                } else ""
            ),
            trailingIcon = if (isGuardianPassportNumberError.value == true) {
                filledIconByName("error_outline")
            } else if (isGuardianPassportNumberError.value == false) {
                removeRedEyeIcon()
            } else {
                if (guardianDocNumber.value.text.isEmpty()) null else removeRedEyeIcon()
            },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Refills the guardian email from the stored value whenever it changes, discarding any
        // unsaved edit.
        LaunchedEffect(ssoState.value?.parentGuardianEmail) {
            val oldEmail = ssoState.value?.parentGuardianEmail
            guardianEmail.value = TextFieldValue(oldEmail ?: "")
        }

        // Email text is taken as typed, with no character filter, and each edit clears the error
        // flag.
        EmailFieldView(
            modifier = Modifier.fillMaxWidth(),
            value = guardianEmail,
            onValueChange = {
                isGuardianEmailError.value = false
                guardianEmail.value = it
            },
            label = strings.email,
            isError = isGuardianEmailError.value,
            supportingText = mutableStateOf(
                if (guardianEmail.value.text.isEmpty() && isGuardianEmailError.value == true) strings.fieldRequired
                else if (!guardianEmail.value.text.isValidEmail().isTrue()) strings.emailError else ""
            ),
            trailingIcon = if (isGuardianEmailError.value == true) {
                filledIconByName("error_outline")
            } else if (isGuardianEmailError.value == false) {
                removeRedEyeIcon()
            } else {
                if (guardianEmail.value.text.isEmpty()) null else removeRedEyeIcon()
            }
        )

        // The checkbox starts ticked when a stored emergency first name exists. It is reset each
        // time that stored name changes.
        LaunchedEffect(ssoState.value?.emergencyFirstName) {
            val oldFirstNameEmergency = ssoState.value?.emergencyFirstName
            isChecked.value = oldFirstNameEmergency.isNullOrEmpty().not()
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            // Toggling writes straight into isChecked, which the page passes on when it submits.
            CheckboxView(
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                checked = isChecked.value,
                enabled = true,
                interactionSource = remember { MutableInteractionSource() },
                onCheckedChange = {
                    isChecked.value = it
                }
            )

            TextView(
                modifier = Modifier.padding(start = 8.dp),
                text = strings.emergency,
                color = ThemeRegistry.sys.colour.content_primary.color()
            )
        }
    }
}

/**
 * Hosts the whole edit screen. It collects the view model's state flows, remembers every field,
 * error flag and dialog flag, and composes both form sections, the Save button, a loading overlay,
 * a no-internet dialog and the two change dialogs. Saving is two steps: Save asks whether phone
 * verification is required, and the verification result effect then submits. nameUpdateLimit makes
 * the name fields read-only once the user's updateNamesCount reaches it.
 */
@Composable
fun PersonalInfoPage(
    controller: NavHostController = rememberNavController(),
    model: SsoViewModel = viewModel(factory = viewModelFactory { initializer { SsoViewModel() } }),
    snackbarState: SnackbarHostState = remember { SnackbarHostState() },
    errorMessage: String = "en-GB",
    dialingCode: List<CountryInfo>? = null,
    genderList: List<CountryInfo>? = null,
    date: String? = null,
    nameUpdateLimit: Int = 2,
) {

    // Each collected state drives an effect, the loading overlay or the no-internet dialog below.
    // Reading .value inside composition makes the page recompose when any of them emits.
    val userState = model.userState.collectAsState()

    val verificationState = model.isVerificationRequiredState.collectAsState()

    val emailOtpState = model.requestEmailOtpForPhoneUpdateState.collectAsState()

    val phoneOtpState = model.requestPhoneOtpForEmailUpdateState.collectAsState()

    val personalInfoState = model.personalInfoState.collectAsState()

    val strings = LocalSsoStrings.current.personalInfoPage

    // Both flags are set to true by the edit icons in PersonalInfoSection and read by the change
    // dialogs at the bottom of the page.
    val showChangeEmailDialog = remember { mutableStateOf(false) }
    val showChangePhoneDialog = remember { mutableStateOf(false) }

    val gender = remember { mutableStateOf("") }

    // Option 0 is always the male label and option 1 the female label. The gender effect below
    // depends on that order.
    val genderOptions = listOf(strings.genderMale, strings.genderFemale)

    // Maps the stored gender to a localised option, ignoring case. Any other value, or null, gives
    // "", which leaves both radio buttons unselected.
    LaunchedEffect(key1 = userState.value?.gender) {
        val userGender = userState.value?.gender
        gender.value = when {
            userGender.equals(strings.genderMale, ignoreCase = true) -> genderOptions[0]
            userGender.equals(strings.genderFemale, ignoreCase = true) -> genderOptions[1]
            else -> ""
        }
    }

    // remember captures the user state from the first composition only. If the user loads later,
    // PersonalInfoSection's effects refill the names, birth date and email, and the two effects
    // below refill the phone fields.
    val firstName= remember { mutableStateOf(TextFieldValue(userState.value?.firstName?:"")) }
    val lastName = remember { mutableStateOf(TextFieldValue(userState.value?.lastName?:"")) }
    // The birth date is shown as day/month/year through formatUserDate. A null stored date leaves
    // the field empty.
    val dob = remember { mutableStateOf(TextFieldValue(userState.value?.dateOfBirth?.let { formatUserDate(it) }?:"")) }
    val email = remember { mutableStateOf(TextFieldValue(userState.value?.username?:"")) }
    val phoneCodeField = remember { mutableStateOf(TextFieldValue(userState.value?.dialingCode?:"")) }
    val phoneField = remember { mutableStateOf(TextFieldValue(userState.value?.phoneNumber?:"")) }

    // Keeps the dialing-code field in step with the stored code, overwriting unsaved edits.
    LaunchedEffect(key1 = userState.value?.dialingCode) {
        phoneCodeField.value = TextFieldValue(userState.value?.dialingCode ?: "")
    }

    LaunchedEffect(key1 = userState.value?.phoneNumber) {
        phoneField.value = TextFieldValue(userState.value?.phoneNumber ?: "")
    }

    // The guardian's full name is split into a last name (last word) and the remaining first name
    val guardianLastName = remember {
        // A stored name "A B C" gives "C". A missing full name gives an empty field.
        mutableStateOf(TextFieldValue(userState.value?.parentGuardianFullName?.split(" ")?.last() ?: ""))
    }
    val guardianFirstName = remember {
        // Removing the last word as a suffix and trimming gives "A B" for "A B C", and "" for a
        // one-word name.
        mutableStateOf(
            TextFieldValue(
                (userState.value?.parentGuardianFullName?.removeSuffix(guardianLastName.value.text) ?: "").trim()
            )
        )
    }
    val guardianDocNumber = remember {
        mutableStateOf(TextFieldValue(userState.value?.parentGuardianDocNumber ?: ""))
    }

    // Both lists are rebuilt on every composition from the current strings. Only their
    // first-composition copies survive in the remembered states below.
    val relationships = listOf(strings.parent, strings.guardian)
    val relationshipItems = relationships.map {
        // Each relationship item uses its label as both id and displayed text, which is what the
        // relationship effect in GuardianInfoSection matches against.
        ListView.Model.Default(it, it).copy(primaryTextAlignment = Alignment.CenterVertically)
    }.toMutableList()
    val relationshipOptions = remember { mutableStateOf(relationshipItems.toList()) }
    // A stored relationship equal to the parent label, ignoring case, selects parent. Anything
    // else, including null, selects guardian.
    val selectedRelationship = remember {
        mutableStateOf(
            if (userState.value?.parentGuardian?.lowercase() == strings.parent.lowercase()) relationships[0]
            else relationships[1]
        )
    }
    val relationshipField = remember { mutableStateOf(TextFieldValue(selectedRelationship.value)) }
    val guardianEmail = remember {
        mutableStateOf(TextFieldValue(userState.value?.parentGuardianEmail ?: ""))
    }
    val hasEmergencyContact = remember {
        // The emergency-contact box starts ticked only when a non-empty emergency first name is
        // stored.
        mutableStateOf(!userState.value?.emergencyFirstName.isNullOrEmpty())
    }
    // Guardian details are only required for users under 18
    val isMinor = remember { mutableStateOf(!isDateBefore18Years(dob.value.text)) }

    // Once the account is verified, submit the edited details
    LaunchedEffect(key1 = verificationState.value) {
        // Re-runs whenever a new verification state arrives, so every successful check submits
        // again; guardian values are sent only for minors.
        if (verificationState.value?.success == true) {
            submitPersonalInfo(
                email, phoneCodeField, phoneField, controller, model, firstName, lastName, gender, dob,
                isMinor, guardianFirstName, guardianLastName, guardianDocNumber, relationshipField,
                selectedRelationship, hasEmergencyContact, verificationState, userState
            )
        }
    }

    // Keyed on the message itself, so the snackbar shows once per distinct verification error. The
    // same text arriving twice in a row does not show again.
    LaunchedEffect(key1 = verificationState.value?.errorMessage) {
        verificationState.value?.errorMessage?.let { message ->
            snackbarState.showSnackbar(message)
        }
    }

    // Works like the verification effect: one snackbar per distinct save-error message.
    LaunchedEffect(key1 = personalInfoState.value?.errorMessage) {
        personalInfoState.value?.errorMessage?.let { message ->
            snackbarState.showSnackbar(message)
        }
    }

    // Shows the success snackbar when success turns true. While it stays true, recomposition does
    // not repeat the snackbar.
    LaunchedEffect(key1 = personalInfoState.value?.success) {
        if (personalInfoState.value?.success == true){
            snackbarState.showSnackbar(strings.saveSuccess)
        }
    }

    // The header's back icon pops the navigation back stack. The snackbar host shows all three
    // messages above.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                HeaderView.Model(
                    modifier = Modifier.statusBarsPadding(),
                    title = strings.header,
                    startIcon = HeaderView.Action(
                        iconModel = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back),
                        onClick = { controller.popBackStack() }
                    ),
                    elevation = 0.dp
                )
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarState) { data -> Snackbar(snackbarData = data) }
        },
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .padding(contentPadding)
        ) {
            // The form scrolls vertically, while the overlay below is drawn over it inside the
            // same Box.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // The info notification carries the date text and appears only when date.isSet()
                // is true.
                if (date.isSet())
                    NotificationView(
                        modifier = Modifier.fillMaxWidth(),
                        style = NotificationView.Style.INFO,
                        text = date ?: ""
                    )
                // The 8 dp gap appears only when both the info and the name-limit notifications
                // are shown.
                if (date.isSet()) {
                    if ((userState.value?.updateNamesCount ?: 0) >= nameUpdateLimit)
                        Spacer(modifier = Modifier.height(8.dp))
                }
                // With a user count of 2 and the default limit of 2, the warning shows. Its link
                // navigates to the "help" route. A null user counts as 0 updates.
                if ((userState.value?.updateNamesCount ?: 0) >= nameUpdateLimit) {
                    NotificationView(
                        modifier = Modifier.fillMaxWidth(),
                        style = NotificationView.Style.WARNING,
                        text = strings.nameLimit,
                        secondaryText = strings.needAskBoHelp,
                        linkModifier = Modifier.clickable { controller.navigate("help") }
                    )
                }
                GenderSelection(genderOptions, gender)
                Spacer(modifier = Modifier.height(16.dp))

                // These flags are remembered here so they keep their values across recompositions.
                // The section sets them as fields change, and Save reads them.
                val firstNameError = remember { mutableStateOf(false) }
                val lastNameError = remember { mutableStateOf(false) }
                val emailError = remember { mutableStateOf(false) }
                val dobError = remember { mutableStateOf(false) }
                val phoneNumberError = remember { mutableStateOf(false) }
                val dialingCodeError = remember { mutableStateOf(false) }

                // Arguments are positional: lastName fills familyName, dialingCode and genderList
                // fill phoneCountries and popularCountries, and isMinor fills showGuardianInfo, so
                // a new birth date can show or hide the guardian section.
                PersonalInfoSection(
                    controller,
                    showChangeEmailDialog,
                    showChangePhoneDialog,
                    nameUpdateLimit,
                    model,
                    dialingCode,
                    genderList,
                    lastName,
                    firstName,
                    dob,
                    email,
                    phoneCodeField,
                    phoneField,
                    firstNameError,
                    lastNameError,
                    dobError,
                    isMinor,
                    emailError,
                    dialingCodeError,
                    phoneNumberError
                )
                Spacer(modifier = Modifier.height(16.dp))

                // Guardian flags live outside the if below, so they keep their values when the
                // section is hidden and shown again.
                val guardianFirstNameError = remember { mutableStateOf(false) }
                val guardianLastNameError = remember { mutableStateOf(false) }
                val guardianDocNumberError = remember { mutableStateOf(false) }
                val guardianEmailError = remember { mutableStateOf(false) }

                // The guardian section is composed only while isMinor is true. It receives the
                // shared state in the order GuardianInfoSection declares it.
                if (isMinor.value) {
                    GuardianInfoSection(
                        model,
                        guardianLastName,
                        guardianFirstName,
                        relationshipOptions,
                        selectedRelationship,
                        relationshipField,
                        guardianDocNumber,
                        guardianEmail,
                        hasEmergencyContact,
                        guardianFirstNameError,
                        guardianLastNameError,
                        guardianDocNumberError,
                        guardianEmailError
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The name and email fields flag their own errors as they change; Save flags the
                // empty dialing code, phone and birth date fields and, for minors, the guardian
                // fields. Guardian errors count only for minors, so stale guardian errors never
                // block an adult.
                ButtonView(
                    text = strings.save,
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonView.Style.PRIMARY,
                    enabled = true,
                    backgroundColor = ThemeRegistry.sys.colour.primary.color(),
                    border = BorderStroke(1.dp, ThemeRegistry.sys.colour.on_primary.color()),
                    onClick = {
                        dialingCodeError.value = phoneCodeField.value.text.isEmpty()
                        phoneNumberError.value = phoneField.value.text.isEmpty()
                        dobError.value = dob.value.text.isEmpty()
                        if (isMinor.value) {
                            guardianFirstNameError.value = guardianFirstName.value.text.isEmpty()
                            guardianLastNameError.value = guardianLastName.value.text.isEmpty()
                            // Regex.matches needs the whole document number to fit
                            // passportPattern. This check and the email one run only for minors.
                            guardianDocNumberError.value = !passportPattern.matches(guardianDocNumber.value.text)
                            guardianEmailError.value = !guardianEmail.value.text.isValidEmail().isTrue()
                        }
                        val fieldErrors = listOf(
                            firstNameError, lastNameError, emailError, dialingCodeError, phoneNumberError, dobError
                        )
                        val guardianErrors = listOf(
                            guardianFirstNameError, guardianLastNameError, guardianDocNumberError, guardianEmailError
                        )
                        val hasErrors = fieldErrors.any { it.value } ||
                            (isMinor.value && guardianErrors.any { it.value })
                        if (!hasErrors) {
                            // The result arrives through verificationState and drives the
                            // update effect above.
                            model.checkIfPhoneVerificationIsRequired(
                                VerificationRequiredRequestBody(phoneCodeField.value.text, phoneField.value.text)
                            )
                        }
                    }
                )
            }

            // Shows the overlay while a verification check, a save or either OTP request is in
            // flight.
            if (verificationState.value?.submitting == true ||
                personalInfoState.value?.submitting == true ||
                phoneOtpState.value?.requestingOtp == true ||
                emailOtpState.value?.requestingOtp == true
            ) {
                // matchParentSize makes the translucent layer cover exactly the Box that holds the
                // form, with the spinner centred on it.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(ThemeRegistry.sys.colour.inline_overlay_white.color()),
                    contentAlignment = Alignment.Center
                ) {
                    SpinnerLoaderView(
                        style = SpinnerLoaderView.Style.Spinner,
                        size = SpinnerLoaderView.Size.LARGE
                    )
                }
            }

            // A new MutableState holding the OR of the four network-error flags is created
            // whenever any flag changes. Between changes it keeps whatever value was last written
            // to it.
            val showNoInternet = remember(
                verificationState.value?.isNetworkError,
                personalInfoState.value?.isNetworkError,
                emailOtpState.value?.isNetworkError,
                phoneOtpState.value?.isNetworkError
            ) {
                mutableStateOf(
                    verificationState.value?.isNetworkError == true ||
                        personalInfoState.value?.isNetworkError == true ||
                        emailOtpState.value?.isNetworkError == true ||
                        phoneOtpState.value?.isNetworkError == true
                )
            }
            NoInternetConnectionDialog(showNoInternet)

            // remember returns the same MutableState object the edit icon sets, so opening the
            // dialog from the section reaches it.
            val emailDialogState = remember(showChangeEmailDialog) { showChangeEmailDialog }
            // errorMessage is forwarded as the dialogs' language. Stored user values take
            // precedence; the edited field text is used only when the user or that value is null.
            VerifyAccountForChangeEmailDialog(
                controller,
                showDialogState = emailDialogState,
                language = errorMessage,
                email = userState.value?.username ?: email.value.text,
                dialingCode = userState.value?.dialingCode ?: phoneCodeField.value.text,
                phoneNumber = userState.value?.phoneNumber ?: phoneField.value.text,
            )

            val phoneDialogState = remember(showChangePhoneDialog) { showChangePhoneDialog }
            // The phone-change dialog gets the stored username when there is one, otherwise the
            // edited email text.
            VerifyAccountForChangePhoneDialog(
                controller,
                showDialogState = phoneDialogState,
                preferredLocale = errorMessage,
                email = userState.value?.username ?: email.value.text,
            )
        }
    }
}

/**
 * Renders the user's own fields: first and family name, birth date, email and mobile number. Each
 * field refills from userState when its stored value changes. Email and mobile switch to a
 * read-only row with an edit icon once a usable stored value exists, and the icon opens the
 * caller's change dialog by setting its flag. Picking a birth date recomputes showGuardianInfo.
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
    // The delegated states let the code below read userState and countryListState directly; both
    // may be null before loading.
    val userState by viewModel.userState.collectAsState()
    val countryListState by viewModel.countriesState.collectAsState()

    // ThemeRegistry is held in a local only to pass to the colour and style helpers.
    val themeColor: ThemeRegistry = ThemeRegistry
    val ssoStrings = LocalSsoStrings.current

    val strings = ssoStrings.personalInfoPage
    // The system default time zone decides "today" for the date picker's start date and its
    // maximum.
    val tz = TimeZone.Companion.currentSystemDefault()

    // Overwrites the first-name field with the stored value each time that value changes,
    // including when it becomes null, which empties the field.
    LaunchedEffect(userState?.firstName) {
        firstName.value = TextFieldValue(userState?.firstName ?: "")
    }

    // Names become read-only once the user has used up the allowed number of updates
    TextFieldView(
        modifier = Modifier.fillMaxWidth(),
        state = firstName,
        onValueChange = { FormFieldCallback(firstName, isFirstNameError, 21)(it) },
        readOnly = (userState?.updateNamesCount ?: 0) >= maxNameUpdates,
        enabled = (userState?.updateNamesCount ?: 0) < maxNameUpdates,
        labelText = strings.firstName,
        isError = isFirstNameError.value,
        helperText = mutableStateOf(if (firstName.value.text.isEmpty() && isFirstNameError.value) strings.fieldRequired else if (!firstName.value.text.all { it.isLetter() ||  it.isWhitespace() }) strings.nameMalformed else ""),
        trailingIcon = when {
            isFirstNameError.value -> ComposeNodeHelper.filledIconByName("error_outline")
            !isFirstNameError.value -> removeRedEyeIcon()
            firstName.value.text.isNotEmpty() -> removeRedEyeIcon()
            else -> null
        }
    )

    Spacer(modifier = Modifier.height(16.dp))

    LaunchedEffect(userState?.lastName) {
        familyName.value = TextFieldValue(userState?.lastName ?: "")
    }

    // Mirrors the first-name field for the family name, sharing the same update-limit rule and
    // helper-text order.
    TextFieldView(
        modifier = Modifier.fillMaxWidth(),
        state = familyName,
        onValueChange = { FormFieldCallback(familyName, isFamilyNameError, 22)(it) },
        readOnly = (userState?.updateNamesCount ?: 0) >= maxNameUpdates,
        enabled = (userState?.updateNamesCount ?: 0) < maxNameUpdates,
        labelText = strings.familyName,
        isError = isFamilyNameError.value,
        helperText = mutableStateOf(
            if (familyName.value.text.isEmpty() && isFamilyNameError.value) strings.fieldRequired
            else if (!familyName.value.text.all { it.isLetter() || it.isWhitespace() }) strings.nameMalformed
            else ""
        ),
        trailingIcon = when {
            isFamilyNameError.value -> ComposeNodeHelper.filledIconByName("error_outline")
            !isFamilyNameError.value -> removeRedEyeIcon()
            familyName.value.text.isNotEmpty() -> removeRedEyeIcon()
            else -> null
        }
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Date of Birth
    LaunchedEffect(userState?.dateOfBirth) {
        // Unlike the page's initial value, the raw stored birth date is copied here without
        // formatUserDate.
        dateOfBirth.value = TextFieldValue(userState?.dateOfBirth ?: "")
    }
    // The picker offers dates through today only. Clearing the error on each pick lets the Save
    // check re-flag an empty field later.
    DateTimeFieldView(
        modifier = Modifier.fillMaxWidth(),
        pickerType = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
        dateTimeFormat = DateTimeFormat.DATE,
        valueState = dateOfBirth,
        hint = strings.dob,
        trailingIcon = IconView.Model(
            icon = themeColor.icon.main.actions.date_range,
            tint = ColorFilter.tint(color(themeColor.sys.colour.content_secondary))
        ),
        errorText = if (dateOfBirth.value.text.isEmpty() && isDobError.value) strings.fieldRequired else "",
        // A picked date clears the error and shows the guardian section for users under 18.
        onDateTimeChange = { _, text ->
            isDobError.value = false
            showGuardianInfo.value = !isDateBefore18Years(text)
        },
        dateTimeFieldModel = DateTimeFieldView.DateTimeFieldModel.Default().copy(
            selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                shape = RoundedCornerShape(8.dp),
                color = containerLowColor(themeColor)
            ),
            dateModel = DateTimeFieldView.DateModel(
                startDate = if (dateOfBirth.value.text.isNotEmpty()) {
                    // The start date is parsed as year-month-day. Any text in another shape, or an
                    // empty field, starts the picker on today's date instead.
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
                maxDate = Clock.System.now().toLocalDateTime(tz).date
            )
        )
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Email

    LaunchedEffect(userState?.username) {
        email.value = TextFieldValue(userState?.username ?: "")
    }

    // Email becomes read-only only when the stored username is non-empty and passes isValidEmail.
    // Otherwise an editable field is shown.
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
                    style = captionTextStyle(themeColor)
                )
            }
            // Tapping the edit icon only sets the flag. The page's
            // VerifyAccountForChangeEmailDialog reacts to it.
            IconView(
                icon = ComposeNodeHelper.filledIconByName("edit"),
                modifier = Modifier.size(24.dp)
                    .clickable {
                        showEmailChangeDialog.value = true
                    },
                colorFilter = ColorFilter.tint(
                    themeColor.sys.colour.container_max.color()
                )
            )
        }
    } else {
        // The editable email field clears its own error through FormFieldCallback and shows "field
        // required" before the format error.
        EmailFieldView(
            modifier = Modifier.fillMaxWidth(),
            value = email,
            onValueChange = { FormFieldCallback(isEmailError, email, 23)(it) },
            label = strings.email,
            supportingText = mutableStateOf(
                when {
                    email.value.text.isEmpty() && isEmailError.value -> strings.fieldRequired
                    !isValidEmail(email.value.text) -> strings.emailError
                    else -> ""
                }
            ),
            isError = isEmailError.value,
            trailingIcon = when {
                isEmailError.value -> ComposeNodeHelper.filledIconByName("error_outline")
                !isEmailError.value -> removeRedEyeIcon()
                email.value.text.isNotEmpty() -> removeRedEyeIcon()
                else -> null
            },
        )
    }

    Spacer(modifier = Modifier.height(16.dp))

    // Mobile phone
    val countries = phoneCountries ?: countryListState.second
    // Each country becomes a list item whose id is its dialing code, or "" when missing, shown as
    // the name plus "(+code)". The CountryInfo itself is attached as the item's model.
    val phoneCountryListItems: List<ListView.Model> = countries.map {
        ListView.Model.Default(
            id = it.dialingCode.orEmpty(),
            primaryText = "${it.name} (+${it.dialingCode})",
        ).copy(model = it)
    }

    // Popular countries fall back to the first list in the view model's country pair, just as the
    // full list falls back to the second.
    val popularCountries = popularCountries ?: countryListState.first
    val popularCountryListItems: List<ListView.Model> = popularCountries.map {
        ListView.Model.Default(
            id = it.dialingCode.orEmpty(),
            primaryText = "${it.name} (+${it.dialingCode})",
        ).copy(model = it)
    }

    // Pre-select the dialing code if present
    (popularCountryListItems union phoneCountryListItems).forEach { item ->
        if (countryCode.value.text.isNotEmpty())
            // Selection is an exact match on the item id, so code "60" selects only items whose
            // dialing code is "60". This runs on each
            // recomposition. When countryCode is empty, the flags are left as they were.
            item.isSelected.value = item.id == countryCode.value.text.removePrefix("+")
    }

    val maybePhoneNumber = userState?.phoneNumber
    // Any non-empty stored phone number switches to the read-only row, even when no dialing code
    // is stored.
    val readOnlyMobile = !maybePhoneNumber.isNullOrEmpty()
    if (readOnlyMobile) {
        // Read-only mobile with edit button
        DividerView(
            modifier = Modifier.fillMaxWidth()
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
                    color = ComposeHelpers.getContentPrimaryColor(themeColor),
                    style = ComposeHelpers.getBodyTextStyle(themeColor)
                )
                // The number is shown as "+" plus the stored code and number, so code "60" and
                // number "123" read "+60123".
                Text(
                    text = "+${userState?.dialingCode}${userState?.phoneNumber}",
                    color = ComposeHelpers.getContentSecondaryColor(themeColor),
                    style = captionTextStyle(themeColor)
                )
            }
            // Tapping edit sets the phone-dialog flag, which the page's
            // VerifyAccountForChangePhoneDialog reads.
            IconView(
                icon = ComposeNodeHelper.filledIconByName("edit"),
                modifier = Modifier.size(24.dp)
                    .clickable {
                        showPhoneChangeDialog.value = true
                    },
                colorFilter = ColorFilter.tint(
                    themeColor.sys.colour.container_max.color()
                )
            )
        }
    } else {
        // Choosing a country writes its id, the bare dialing code with no "+", into countryCode
        // and clears the dialing-code error.
        val modelForMobileField = SearchableListPageView.Model(
            categoryTitle = strings.popularCountries,
            categoryList = popularCountryListItems,
            itemsList = phoneCountryListItems,
            onItemClick = { item, _ ->
                countryCode.value = TextFieldValue(item.id)
                isDialingCodeError.value = false
            }
        )

        // Input is capped at 15 characters, and any non-empty number counts as valid. The
        // dialing-code "required" message takes precedence over the mobile-number message.
        MobileFieldView(
            model = modelForMobileField,
            mobileNumberTextState = mobileNumber,
            onMobileValueChange = {
                mobileNumber.value = it
            },
            isError = isMobileNumberError.value || isDialingCodeError.value,
            errorTextState = mutableStateOf(
                if (countryCode.value.text.isEmpty() && isDialingCodeError.value) strings.fieldRequired
                else if (mobileNumber.value.text.isEmpty() && isMobileNumberError.value) strings.mobileNumberError else ""
            ),
            maxLength = 15,
            isMobileValid = { it.isNotEmpty() },
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Returns the value the given state holds at the moment of the call.
 */
fun readUser(state: State<User>): User {
    return state.value
}

/**
 * Reads a day/month/year date and rewrites it with two-digit day and month, so day 5 and month 3
 * come out as "05/03" followed by the year. Parsing accepts unpadded numbers because the day and
 * month fields are plain numbers. The page calls it only with a non-null stored date.
 */
fun formatUserDate(dateString: String?): String {
    // An unparseable date falls back to today's date
    val dateObject = dateString?.let {
        try {
            LocalDate.parse(it, LocalDate.Format {
                dayOfMonth()
                char('/')
                monthNumber()
                char('/')
                year()
            })
        } catch (e: Exception) {
            TimeZone.toLocalDate(Clock.System.now())
        }
    }

    // padStart pads single-digit values to two characters. The year is written as is.
    val day = dateObject?.dayOfMonth.toString().padStart(2, '0')
    val month = dateObject?.month?.number.toString().padStart(2, '0')
    val year = dateObject?.year.toString()

    return "$day/$month/$year"
}

/**
 * Returns true when the date is 18 or more years before today, meaning the user is an adult, and
 * false otherwise. Two text shapes are tried in order. A string matching neither falls back to
 * today, which gives an age of 0 and therefore false, and null also gives false. The page negates
 * the result to decide whether to show the guardian section.
 */
fun isDateBefore18Years(dateString: String?): Boolean {
    // An unparseable date falls back to today's date
    val dateObject = dateString?.let {
        // First tries a day, an abbreviated English month name and a year separated by spaces.
        try {
            // Expects text like "05 Mar 2000" or "05/03/2000".
            LocalDate.parse(it, LocalDate.Format {
                dayOfMonth()
                char(' ')
                monthName(MonthNames.ENGLISH_ABBREVIATED)
                char(' ')
                year()
            })
        } catch (e: Exception) {
            // Then tries day/month/year, the shape formatUserDate produces.
            try {
                LocalDate.parse(it, LocalDate.Format {
                    dayOfMonth()
                    char('/')
                    monthNumber()
                    char('/')
                    year()
                })
            } catch (e: Exception) {
                TimeZone.toLocalDate(Clock.System.now())
            }
        }
    }
    // dateObject is null only for a null input, and then the function returns false.
    return dateObject?.let { localDate ->
        val now = TimeZone.toLocalDate(Clock.System.now())
        // The first check compares years only. A birth year 19 years back returns true and one 17
        // years back returns false, whatever the month and day.
        val ageUser = now.year - localDate.year
        when {
            ageUser > 18 -> true
            ageUser < 18 -> false
            else -> {
                // Exactly 18 years apart, today in month 6 day 10 against a birth in month 6 day
                // 11 gives monthDiff 0 and a day difference of -1, so false. A birth in month 5
                // gives monthDiff 1, so true.
                val monthDiff = now.month.number - localDate.month.number
                // && binds before ||, so a later month, or the same month with the same or a
                // later day, passes; an 18th birthday today gives true.
                monthDiff > 0 || monthDiff >= 0 && now.dayOfMonth - localDate.dayOfMonth >= 0
            }
        }

    } ?: return false
}
