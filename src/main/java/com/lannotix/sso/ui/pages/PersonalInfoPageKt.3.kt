package com.lannotix.sso.ui.pages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel

/**
 * Profile editing screen. Save only triggers a verification check; the actual update is sent from
 * the effect below once the verification state reports the account as verified.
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

    val userState = model.userState.collectAsState()

    val verificationState = model.isVerificationRequiredState.collectAsState()

    val emailOtpState = model.requestEmailOtpForPhoneUpdateState.collectAsState()

    val phoneOtpState = model.requestPhoneOtpForEmailUpdateState.collectAsState()

    val personalInfoState = model.personalInfoState.collectAsState()

    val strings = LocalSsoStrings.current.personalInfoPage

    val showChangeEmailDialog = mutableStateOf(false)
    val showChangePhoneDialog = mutableStateOf(false)

    val gender = remember { mutableStateOf("") }

    val genderOptions = listOf(strings.genderMale, strings.genderFemale)

    // Maps the stored gender onto the exact localized option, ignoring case, so the selection
    // matches a list entry. Any other value, including null, clears the selection.
    LaunchedEffect(key1 = userState.value?.gender) {
        val userGender = userState.value?.gender
        gender.value = when {
            userGender.equals(strings.genderMale, ignoreCase = true) -> genderOptions[0]
            userGender.equals(strings.genderFemale, ignoreCase = true) -> genderOptions[1]
            else -> ""
        }
    }

    // These fields are remembered without keys, so they keep the values present at first
    // composition. If the user loads later, they stay empty. Only the dialing code and phone
    // number are re-synced by the effects below.
    val firstName= remember { mutableStateOf(TextFieldValue(userState.value?.firstName?:"")) }
    val lastName = remember { mutableStateOf(TextFieldValue(userState.value?.lastName?:"")) }
    val dob = remember { mutableStateOf(TextFieldValue(userState.value?.dateOfBirth?.formatUserDate()?:"")) }
    val email = remember { mutableStateOf(TextFieldValue(userState.value?.username?:"")) }
    val phoneCodeField = remember { mutableStateOf(TextFieldValue(userState.value?.dialingCode?:"")) }
    val phoneField = remember { mutableStateOf(TextFieldValue(userState.value?.phoneNumber?:"")) }

    // Overwrites any edit in progress whenever the stored dialing code changes. The phone number
    // effect below does the same.
    LaunchedEffect(key1 = userState.value?.dialingCode) {
        phoneCodeField.value = TextFieldValue(userState.value?.dialingCode ?: "")
    }

    LaunchedEffect(key1 = userState.value?.phoneNumber) {
        phoneField.value = TextFieldValue(userState.value?.phoneNumber ?: "")
    }

    // The guardian's full name is split into a last name (last word) and the remaining first name
    val guardianLastName = remember {
        // Remembered without a key, so this reads the user as it is at first composition. Example:
        // "Ana Maria Lee" gives "Lee"; a single word "Lee" gives "Lee" and an empty first name; a
        // null name gives "".
        mutableStateOf(TextFieldValue(userState.value?.parentGuardianFullName?.split(" ")?.last() ?: ""))
    }
    // Depends on guardianLastName already being remembered, because the suffix it strips is that
    // value. Example: "Ana Maria Lee" minus "Lee", trimmed, gives "Ana Maria".
    val guardianFirstName = remember {
        mutableStateOf(
            TextFieldValue(
                (userState.value?.parentGuardianFullName?.removeSuffix(guardianLastName.value.text) ?: "").trim()
            )
        )
    }
    val guardianDocNumber = remember {
        mutableStateOf(TextFieldValue(userState.value?.parentGuardianDocNumber ?: ""))
    }

    val relationships = listOf(strings.parent, strings.guardian)
    val relationshipItems = relationships.map {
        ListView.Model.Default(it, it).copy(verticalAlignment = Alignment.CenterVertically)
    }.toMutableList()
    val relationshipOptions = remember { mutableStateOf(relationshipItems.toList()) }
    // Any value other than parent, including null, defaults to guardian.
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
        mutableStateOf(!userState.value?.emergencyFirstName.isNullOrEmpty())
    }
    // Guardian details are only required for users under 18
    val isMinor = remember { mutableStateOf(!dob.value.text.isDateBefore18Years()) }

    // Once the account is verified, submit the edited details
    LaunchedEffect(key1 = verificationState.value) {
        // Re-runs whenever a new verification state arrives, so every verified state submits
        // again. Guardian fields are always sent here, and isMinor is passed alongside them. The
        // save button below instead sends null guardian values when the user is not a minor.
        if (verificationState.value?.isVerified == true) {
            model.updatePersonalInfo(
                controller = controller,
                user = userState.value,
                firstName = firstName.value.text,
                lastName = lastName.value.text,
                gender = gender.value,
                dateOfBirth = dob.value.text,
                username = email.value.text,
                dialingCode = phoneCodeField.value.text,
                phoneNumber = phoneField.value.text,
                isMinor = isMinor.value,
                parentGuardian = selectedRelationship.value,
                parentGuardianFullName = "${guardianFirstName.value.text} ${guardianLastName.value.text}".trim(),
                parentGuardianDocNumber = guardianDocNumber.value.text,
                parentGuardianEmail = guardianEmail.value.text,
                hasEmergencyContact = hasEmergencyContact.value,
            )
        }
    }

    // Keyed on the message text, so the same error arriving twice in a row is not shown again.
    LaunchedEffect(key1 = verificationState.value?.errorMessage) {
        verificationState.value?.errorMessage?.let { message ->
            snackbarState.showSnackbar(message)
        }
    }

    LaunchedEffect(key1 = personalInfoState.value?.errorMessage) {
        personalInfoState.value?.errorMessage?.let { message ->
            snackbarState.showSnackbar(message)
        }
    }

    // Shows only when success changes to true, not on every recomposition.
    LaunchedEffect(key1 = personalInfoState.value?.success) {
        if (personalInfoState.value?.success == true){
            snackbarState.showSnackbar(strings.saveSuccess)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                HeaderView.Model(
                    modifier = Modifier.statusBarsPadding(),
                    header = strings.header,
                    leftAction = HeaderView.Action(
                        icon = IconView.Model(icon = Icons.AutoMirrored.Filled.ArrowBack),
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
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                if (date.isSet())
                    NotificationView(
                        modifier = Modifier.fillMaxWidth(),
                        style = NotificationView.Style.INFO,
                        message = date ?: ""
                    )
                // The spacer separates the two notices and is added only when both are visible. A
                // missing update count counts as 0.
                if (date.isSet()) {
                    if ((userState.value?.updateNamesCount ?: 0) >= nameUpdateLimit)
                        Spacer(modifier = Modifier.height(8.dp))
                }
                // Shown once the name has been changed nameUpdateLimit times. With the default of
                // 2, a count of 2 or more shows the warning.
                if ((userState.value?.updateNamesCount ?: 0) >= nameUpdateLimit) {
                    NotificationView(
                        modifier = Modifier.fillMaxWidth(),
                        style = NotificationView.Style.WARNING,
                        message = strings.nameLimit,
                        linkText = strings.needAskBoHelp,
                        linkModifier = Modifier.clickable { controller.navigate("help") }
                    )
                }
                GenderSelection(genderOptions, gender)
                Spacer(modifier = Modifier.height(16.dp))

                val firstNameError = remember { mutableStateOf<String?>(null) }
                val lastNameError = remember { mutableStateOf<String?>(null) }
                val emailError = remember { mutableStateOf<String?>(null) }
                val dobError = mutableStateOf<String?>(null)
                val phoneNumberError = remember { mutableStateOf<String?>(null) }
                val dialingCodeError = remember { mutableStateOf<String?>(null) }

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

                // Declared outside the isMinor branch so guardian errors keep their values while
                // the section is hidden.
                val guardianFirstNameError = remember { mutableStateOf<String?>(null) }
                val guardianLastNameError = remember { mutableStateOf<String?>(null) }
                val guardianDocNumberError = remember { mutableStateOf<String?>(null) }
                val guardianEmailError = remember { mutableStateOf<String?>(null) }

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
                // Save does no validation of its own. It relies on the error states set by the
                // sections. Guardian errors count only for minors, so stale guardian errors never
                // block an adult.
                ButtonView(
                    text = strings.save,
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonView.Style.PRIMARY,
                    enabled = true,
                    backgroundColor = color(ThemeRegistry.sys.colour.primary),
                    border = BorderStroke(1.dp, color(ThemeRegistry.sys.colour.on_primary)),
                    onClick = {
                        val fieldErrors = listOf(
                            firstNameError, lastNameError, emailError, dialingCodeError, phoneNumberError, dobError
                        )
                        val guardianErrors = listOf(
                            guardianFirstNameError, guardianLastNameError, guardianDocNumberError, guardianEmailError
                        )
                        val hasErrors = fieldErrors.any { it.value != null } ||
                            (isMinor.value && guardianErrors.any { it.value != null })
                        if (!hasErrors) {
                            // Guardian values are null for non-minors. The result arrives through
                            // verificationState and drives the update effect above.
                            model.checkVerificationRequired(
                                user = userState.value,
                                firstName = firstName.value.text,
                                lastName = lastName.value.text,
                                username = email.value.text,
                                dateOfBirth = dob.value.text,
                                parentGuardianFullName = if (isMinor.value)
                                    "${guardianFirstName.value.text} ${guardianLastName.value.text}".trim() else null,
                                parentGuardianDocNumber = if (isMinor.value) guardianDocNumber.value.text else null,
                                parentGuardianEmail = if (isMinor.value) guardianEmail.value.text else null,
                            )
                        }
                    }
                )
            }

            // Covers the form while any of the four requests is in flight, blocking input until it
            // finishes.
            if (verificationState.value?.submitting == true ||
                personalInfoState.value?.submitting == true ||
                phoneOtpState.value?.requestingOtp == true ||
                emailOtpState.value?.requestingOtp == true
            ) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(color(ThemeRegistry.sys.colour.inline_overlay_white)),
                    contentAlignment = Alignment.Center
                ) {
                    SpinnerLoaderView(
                        style = SpinnerLoaderView.Style.Spinner,
                        size = SpinnerLoaderView.Size.LARGE
                    )
                }
            }

            // Recomputed only when one of the four network flags changes. If the dialog clears
            // this state, it stays hidden until a flag changes again.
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

            val emailDialogState = remember(showChangeEmailDialog) { showChangeEmailDialog }
            // errorMessage is forwarded as the dialog's language. Stored user values take
            // precedence; the edited field text is used only when the user or that value is null.
            VerifyAccountForChangeEmailDialog(
                controller,
                showDialog = emailDialogState,
                language = errorMessage,
                username = userState.value?.username ?: email.value.text,
                dialingCode = userState.value?.dialingCode ?: phoneCodeField.value.text,
                phoneNumber = userState.value?.phoneNumber ?: phoneField.value.text,
            )

            val phoneDialogState = remember(showChangePhoneDialog) { showChangePhoneDialog }
            VerifyAccountForChangePhoneDialog(
                controller,
                showDialog = phoneDialogState,
                language = errorMessage,
                username = userState.value?.username ?: email.value.text,
            )
        }
    }
}
