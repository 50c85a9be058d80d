/*
 * Builds the account profile editing screen as a Compose layout. It contains a header, status
 * banners, gender radio buttons, name fields, a date-of-birth picker, email and mobile entries, an
 * optional guardian block and a save button. Everything shown comes in through parameters such as
 * UserScreenInfo, UserInfoData and the change-limit configuration. Each input keeps its own
 * remembered TextFieldValue, seeded from those parameters and re-synced by LaunchedEffect when the
 * upstream value changes. User edits leave only through the callbacks, so the caller must feed new
 * values back for errors, counts and text to update. Change counts default to 0 and limits to 2,
 * and their comparison decides which fields are locked, which edit icons appear and which warning
 * sentences mapMessages joins into one banner.
 */
package com.lannotix.sso.account.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.LocalAnalytics
import com.lannotix.core.utils.LocalPreferenceHelper
import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.getStringArrayForLocale
import com.lannotix.core.utils.getSupportSite
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.isValidEmail
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.CheckboxView
import com.lannotix.phoenix.components.DateTimeFieldView
import com.lannotix.phoenix.components.DropdownSelectionFieldView
import com.lannotix.phoenix.components.EmailFieldView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.MobileFieldView
import com.lannotix.phoenix.components.NotificationView
import com.lannotix.phoenix.components.RadioButtonView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry as PhoenixTheme
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.pages.SearchableListPageView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.sso.R
import com.lannotix.sso.account.models.Gender
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.models.UserScreenInfo
import com.lannotix.sso.analytics.AnalyticsNotificationName
import com.lannotix.sso.analytics.AnalyticsNotificationStatus
import com.lannotix.sso.analytics.SSOEvent
import com.lannotix.sso.analytics.trackEvent
import com.lannotix.sso.models.UserDetailChangeConfigurationResponse
import com.lannotix.sso.userInfo.model.UserInfoData
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime

/**
 * Top-level screen composable; it holds no business state of its own and only renders what it is
 * given. Every edit, selection and click is forwarded through a callback. isMobileValid is called
 * both to choose between the editable mobile field and the read-only row and to pick the trailing
 * icon while typing, so it should be cheap and free of side effects.
 */
@Composable
@Suppress("LongMethod", "LambdaParameterInTrailingLambdaPosition")
fun ProfileInfoPage(
    alertText: String,
    userScreenInfo: UserScreenInfo,
    data: UserInfoData?,
    userDetailChangeData: UserDetailChangeConfigurationResponse,
    hasGuardian: Boolean,
    countryList: ImmutableList<ListView.Model>,
    prefixList: ImmutableList<ListView.Model>?,
    onGenderChange: (Gender) -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onDOBChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onDialingCodeChange: (String) -> Unit,
    onMobileNumberChange: (String) -> Unit,
    onGuardianFirstNameChange: (String) -> Unit,
    onGuardianLastNameChange: (String) -> Unit,
    dropDownSelectionChange: (String) -> Unit,
    onGuardianDocChange: (String) -> Unit,
    onGuardianEmailChange: (String) -> Unit,
    useEmergencyContact: (Boolean) -> Unit,
    onBackButtonClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onEmailEditClick: () -> Unit,
    onMobileNumberEditClick: () -> Unit,
    isMobileValid: (String) -> Boolean,
    openAskBo: () -> Unit,
) {
    // Context resolves string resources on every recomposition, so a locale change is picked up
    // the next time the screen recomposes.
    val context = LocalContext.current
    // The helper is read with safe calls below. A null helper makes both stored names count as
    // blank, which forces the editable email field, and it makes isPhoneVerificationRequired
    // compare as false.
    val preferenceHelper = LocalPreferenceHelper.current
    // Analytics is used only by the mobile-limit notification effect further down.
    val analytics = LocalAnalytics.current
    // The back arrow in the header calls onBackButtonClick directly; the screen does no cleanup of
    // its own before navigating.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("profile_info_screen"),
        topBar = {
            HeaderView(
                model = HeaderView.Model(
                    title = UiText.StringResource(R.string.account_profile_info_text_personal_information).asString(
                        context,
                    ),
                    startIcon = HeaderView.Action(
                        iconModel = IconView.Model(icon = PhoenixTheme.icon.main.navigation.arrow_back),
                        onClick = onBackButtonClick,
                    ),
                    elevation = 0.dp,
                ),
            )
        },
    ) {
        // Applying the scaffold's padding here keeps the scrolling content below the top bar
        // instead of under it.
        Box(
            modifier = Modifier
                .padding(paddingValues = it),
            contentAlignment = Alignment.TopStart,
        ) {
            // The padding modifier comes before verticalScroll, so the 16 dp inset stays fixed
            // around the viewport while the content scrolls inside it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only two specific error message ids get this banner; any other State.Error, or a
                // null data, shows nothing here. The explicit cast repeats the type check because
                // the smart cast from the condition is not relied on.
                if (data?.state is State.Error) {
                    val message = (data.state as State.Error).error.messageId
                    // messageId is matched against known resource ids, so inside this branch it is
                    // non-null and the `!!` below cannot throw.
                    if (message == R.string.account_profile_info_text_number_linked_to_an_existing_account ||
                        message == R.string.account_profile_info_text_unable_to_process_your_signup_request_due_to_security_reasons
                    ) {
                        // The action calls context.getSupportSite(); the banner has no dismiss
                        // handling, so it stays as long as the error state does.
                        NotificationView(
                            modifier = Modifier.fillMaxWidth(),
                            style = NotificationView.Style.ERROR,
                            text = context.getRemoteString(message!!),
                            actionLabel = context.getRemoteString(
                                R.string.account_profile_info_text_contact_customer_support,
                            ),
                            onActionClick = { context.getSupportSite() },
                        )
                    }
                }

                // alertText goes straight into the info banner. Whenever alertText.isSet() is
                // true, the email and mobile edit icons further down are hidden.
                if (alertText.isSet()) {
                    NotificationView(
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = NotificationView.Style.INFO,
                        text = alertText,
                    )
                }

                // Adds an 8 dp gap when one of the banners above is likely present. It uses the
                // same null defaults as the three limits below, so changing a default means
                // changing it in each place. For example, with no alert, a null email limit and an
                // updateUsernameCount of 2, 2 >= 2 and the spacer appears.
                if ((
                        alertText.isSet() &&
                            (userScreenInfo.updateNamesCount ?: 0) >= (userDetailChangeData.userNamesUpdateLimit ?: 2)
                        ) ||
                    (userScreenInfo.updateUsernameCount ?: 0) >= (userDetailChangeData.emailUpdateLimit ?: 2) ||
                    (userScreenInfo.updateMobilePhoneCount ?: 0) >= (userDetailChangeData.mobilePhoneUpdateLimit ?: 2)
                ) {
                    // The gap is added before the warning banner, so it separates the warning from
                    // whatever precedes it.
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // A missing limit in the configuration falls back to 2 changes for each of names,
                // email and mobile.
                val nameChangeLimit = userDetailChangeData.userNamesUpdateLimit ?: 2
                val emailChangeLimit = userDetailChangeData.emailUpdateLimit ?: 2
                val mobilePhoneChangeLimit = userDetailChangeData.mobilePhoneUpdateLimit ?: 2

                // A missing count is treated as 0 changes made. For example, a count of 1 against
                // a limit of 2 is not exceeded, while 2 against 2 is, because the check uses >=.
                val isNameChangedExceeded = (userScreenInfo.updateNamesCount ?: 0) >= nameChangeLimit
                val isEmailChangedExceeded = (userScreenInfo.updateUsernameCount ?: 0) >= emailChangeLimit
                val isMobileChangedExceeded =
                    (userScreenInfo.updateMobilePhoneCount ?: 0) >= mobilePhoneChangeLimit

                // The event is only tracked when the mobile count is known. Keying the effect on
                // isMobileChangedExceeded sends it once on entry and again each time the flag
                // flips, not on every recomposition. If the count later turns null, the effect
                // leaves composition.
                userScreenInfo.updateMobilePhoneCount?.let {
                    LaunchedEffect(isMobileChangedExceeded) {
                        // The notification_status parameter carries LIMIT_EXCEEDED or IN_LIMIT,
                        // mirroring the same comparison that locks the mobile edit icon.
                        analytics.trackEvent(
                            SSOEvent
                                .AccountInfoNotificationShowEvent(
                                    name = AnalyticsNotificationName.VIEW_CHANGE_NUMBER.code,
                                ).copy(
                                    parameters = mapOf(
                                        "notification_status" to
                                            if (isMobileChangedExceeded) AnalyticsNotificationStatus.LIMIT_EXCEEDED else AnalyticsNotificationStatus.IN_LIMIT,
                                    ),
                                ),
                        )
                    }
                }

                // The list is built in a fixed order: name, then email, then mobile. mapMessages
                // depends on that order when it inserts commas and the localized "and".
                val messages = ArrayList<String>()
                // Each exceeded limit adds one localized sentence fragment, so the list holds
                // between zero and three entries.
                if (isNameChangedExceeded) {
                    messages.add(
                        UiText.StringResource(R.string.account_profile_info_text_warning_name).asString(context),
                    )
                }
                if (isEmailChangedExceeded) {
                    messages.add(
                        UiText.StringResource(R.string.account_profile_info_text_warning_email).asString(context),
                    )
                }
                if (isMobileChangedExceeded) {
                    messages.add(
                        UiText.StringResource(R.string.account_profile_info_text_warning_mobile_number).asString(
                            context,
                        ),
                    )
                }

                // takeIf turns an empty list into null, so the warning banner only appears when at
                // least one limit is exceeded.
                val displayBanner = messages.takeIf { it.isNotEmpty() }
                if (displayBanner != null) {
                    // The joined text from mapMessages fills the single placeholder of the banner
                    // string. For example, name and mobile exceeded become "<name warning> and
                    // <mobile warning>" inside that template.
                    val warningMessage = context.getString(
                        R.string.account_profile_info_text_max_changes_single_banner_message,
                        mapMessages(context, displayBanner),
                    )

                    // The warning's action label calls openAskBo; no other part of the screen uses
                    // that callback.
                    NotificationView(
                        modifier = Modifier.fillMaxWidth(),
                        style = NotificationView.Style.WARNING,
                        text = warningMessage,
                        actionLabel = UiText.StringResource(R.string.account_profile_info_text_link_need_help_ask_bo)
                            .asString(context),
                        onActionClick = openAskBo,
                    )
                }

                // Gender comes first; GenderSelection keeps its own selected index and reports
                // only through onGenderChange.
                GenderSelection(
                    userScreenInfo = userScreenInfo,
                    onGenderChange = onGenderChange,
                )
                // The 16 dp spacers between fields are separate composables, so moving a field
                // means moving its spacer with it.
                Spacer(modifier = Modifier.height(16.dp))
                // The state is remembered without a key, so the seed is used only once. Later
                // upstream values arrive through the effect below.
                val firstName = remember { mutableStateOf(TextFieldValue(text = userScreenInfo.firstName.orEmpty())) }
                // When the upstream name is not set, the local text is left as it was rather than
                // cleared, unlike the guardian fields. copy with a new text keeps the existing
                // selection.
                LaunchedEffect(userScreenInfo.firstName) {
                    if (userScreenInfo.firstName.isSet()) {
                        firstName.value = firstName.value.copy(userScreenInfo.firstName!!)
                    }
                }
                // onValueChange forwards only the text; the cursor and selection stay in the local
                // state. The shown error comes from userScreenInfo, so validation happens wherever
                // the caller builds it.
                TextFieldView(
                    modifier = Modifier.fillMaxWidth().testTag("given_name"),
                    state = firstName,
                    labelText = UiText.StringResource(R.string.account_profile_info_text_given_name).asString(context),
                    isError = userScreenInfo.firstNameError != null,
                    helperText = remember(userScreenInfo.firstNameError, userScreenInfo.firstName) {
                        mutableStateOf(userScreenInfo.firstNameError?.let { context.getString(it) } ?: "")
                    },
                    leadingIcon =
                        if (userScreenInfo.firstNameError != null) {
                            Icon("error_outline")
                        } else if (firstName.value.text.isNotEmpty()) {
                            PhoenixTheme.icon.main.actions.check_circle
                        } else {
                            null
                        },
                    enabled = (userScreenInfo.updateNamesCount ?: 0) < (userDetailChangeData.userNamesUpdateLimit ?: 2),
                    readOnly = (userScreenInfo.updateNamesCount ?: 0) >= (userDetailChangeData.userNamesUpdateLimit ?: 2),
                    onValueChange = {
                        onFirstNameChange(it.text)
                    },
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The family name mirrors the given name field: same seeding, same resync rule,
                // same icon order and the same shared name-change limit.
                val lastNameTF = remember { mutableStateOf(TextFieldValue(text = userScreenInfo.lastName.orEmpty())) }
                LaunchedEffect(userScreenInfo.lastName) {
                    if (userScreenInfo.lastName.isSet()) {
                        lastNameTF.value = lastNameTF.value.copy(userScreenInfo.lastName!!)
                    }
                }
                // Both name fields lock together because they share updateNamesCount and
                // userNamesUpdateLimit.
                TextFieldView(
                    modifier = Modifier.fillMaxWidth().testTag("family_name"),
                    state = lastNameTF,
                    labelText = UiText.StringResource(R.string.account_profile_info_text_family_name).asString(context),
                    isError = userScreenInfo.lastNameError != null,
                    helperText =
                        remember(userScreenInfo.lastNameError, userScreenInfo.lastName) {
                            mutableStateOf(userScreenInfo.lastNameError?.let { context.getString(it) } ?: "")
                        },
                    leadingIcon =
                        if (userScreenInfo.lastNameError != null) {
                            Icon("error_outline")
                        } else if (lastNameTF.value.text.isNotEmpty()) {
                            PhoenixTheme.icon.main.actions.check_circle
                        } else {
                            null
                        },
                    enabled = (userScreenInfo.updateNamesCount ?: 0) < (userDetailChangeData.userNamesUpdateLimit ?: 2),
                    readOnly = (userScreenInfo.updateNamesCount ?: 0) >= (userDetailChangeData.userNamesUpdateLimit ?: 2),
                    onValueChange = {
                        onLastNameChange(it.text)
                    },
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The date-of-birth text is the string form the picker writes back in onChanged,
                // and the same text is parsed below to position the picker.
                val dateOfBirth = remember { mutableStateOf(TextFieldValue(text = userScreenInfo.dob.orEmpty())) }
                LaunchedEffect(userScreenInfo.dob) {
                    if (userScreenInfo.dob.isSet()) {
                        dateOfBirth.value = dateOfBirth.value.copy(userScreenInfo.dob!!)
                    }
                }
                // The error flag is keyed only on dobError, while the message is also keyed on
                // dob. A changed date with the same error therefore keeps the flag and rebuilds
                // the text.
                val isDOBError = remember(userScreenInfo.dobError) { mutableStateOf(userScreenInfo.dobError != null) }
                val dobErrorMessage =
                    remember(userScreenInfo.dobError, userScreenInfo.dob) {
                        mutableStateOf(userScreenInfo.dobError?.let { context.getString(it) } ?: "")
                    }
                // The default model is created fresh on each recomposition and then copied with
                // the date, size and selector settings.
                val defaultDateTimeFieldModel = DateTimeFieldView.DateTimeFieldModel.Default()
                // The picker spans the full screen width taken from the current configuration,
                // with a fixed 128 dp height.
                val pickerSize = DpSize(
                    LocalConfiguration.current.screenWidthDp.dp,
                    128.dp,
                )
                val selectorProperties =
                    DateTimeFieldView.DateTimeHelper
                        .selectorProperties(
                            RoundedCornerShape(8.dp),
                            PhoenixTheme.sys.colour.primary.color(),
                        )
                // The current text is parsed as year-month-day with '-' separators on every
                // recomposition. For example, "1990-07-04" gives 4 July 1990; an empty text skips
                // parsing and starts the picker at today.
                val initialDate =
                    if (dateOfBirth.value.text.isNotEmpty()) {
                        // Any parse failure, whether a different layout or an impossible date, is
                        // caught so the picker still opens.
                        try {
                            LocalDate.parse(
                                dateOfBirth.value.text,
                                LocalDate.Format {
                                    year()
                                    char('-')
                                    monthNumber()
                                    char('-')
                                    dayOfMonth()
                                },
                            )
                        } catch (e: Exception) {
                            // The failure is only logged to Crashlytics; the field text itself is
                            // left untouched.
                            CrashlyticsHolder.logException("Failed to pass startDate $e")
                            // The fallback date is today in the device's current time zone, the
                            // same value used when the field is empty.
                            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                        }
                    } else {
                        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                    }
                // Today is passed as the picker's maxDate, so the latest date offered is the
                // current day in the device's time zone.
                val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                // The helper text is only passed while isDOBError is true; otherwise null is given
                // and no message is shown.
                DateTimeFieldView(
                    modifier = Modifier
                        .fillMaxWidth().testTag("date"),
                    pickerType = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
                    dateTimeFormat = DateTimeFormat.DATE,
                    valueState = dateOfBirth,
                    hint = UiText.StringResource(R.string.account_profile_info_text_date_of_birth).asString(context),
                    helperText = dobErrorMessage.value.takeIf { isDOBError.value },
                    endIcon =
                        IconView.Model(
                            icon = PhoenixTheme.icon.main.actions.date_range,
                            colorFilter = ColorFilter.tint(PhoenixTheme.sys.colour.content_primary.color()),
                        ),
                    onChanged = { _, value ->
                        dateOfBirth.value = TextFieldValue(text = value)
                        onDOBChange(value)
                    },
                    dateTimeFieldModel =
                        defaultDateTimeFieldModel.copy(
                            dateModel = DateTimeFieldView.DateModel(initialDate, maxDate = today),
                            size = pickerSize,
                            selectorProperties = selectorProperties,
                        ),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The email state follows the same seed-once and resync-when-set rule as the name
                // fields.
                val email = remember { mutableStateOf(TextFieldValue(text = userScreenInfo.email.orEmpty())) }
                LaunchedEffect(userScreenInfo.email) {
                    if (userScreenInfo.email.isSet()) {
                        email.value = email.value.copy(userScreenInfo.email!!)
                    }
                }
                // The editable field is shown when the upstream email is empty or invalid, or when
                // both stored first and last names are blank. Otherwise a read-only row is shown.
                // For example, a valid email with a stored first name gives the read-only row.
                if (userScreenInfo.email.isNullOrEmpty() || !userScreenInfo.email.isValidEmail() || (
                        preferenceHelper?.userFirstName.isNullOrBlank() &&
                            preferenceHelper?.userLastName.isNullOrBlank()
                        )
                ) {
                    // isError here is driven by the local text's validity, while the message and
                    // the icon use emailError from upstream. An invalid draft can therefore be
                    // flagged with an empty message.
                    EmailFieldView(
                        modifier = Modifier.fillMaxWidth(),
                        value = email,
                        label = UiText.StringResource(R.string.account_profile_info_text_email).asString(context),
                        isError = !email.value.text.isValidEmail(),
                        errorMessage =
                            remember(userScreenInfo.email, userScreenInfo.emailError) {
                                mutableStateOf(userScreenInfo.emailError?.let { context.getString(it) } ?: "")
                            },
                        leadingIcon =
                            if (userScreenInfo.emailError != null) {
                                // An upstream error outranks validity. If there is none, a valid
                                // local address shows the check mark and an invalid or empty one
                                // shows no icon.
                                Icon("error_outline")
                            } else if (email.value.text.isValidEmail()) {
                                PhoenixTheme.icon.main.actions.check_circle
                            } else {
                                null
                            },
                        onValueChanged = {
                            onEmailChange(it)
                        },
                    )
                } else {
                    // The read-only row shows the current email with an optional edit icon instead
                    // of a text field. Editing happens elsewhere through onEmailEditClick.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The edit icon shows only while email changes remain and no alert is set.
                        // For example, 1 change against the default 2 with no alert shows it,
                        // while any alertText hides it regardless of the count.
                        val showEditButton =
                            (userScreenInfo.updateUsernameCount ?: 0) < (userDetailChangeData.emailUpdateLimit ?: 2) &&
                                !alertText.isSet()
                        Column {
                            Text(
                                modifier =
                                    Modifier
                                        .testTag("email_field"),
                                text = UiText.StringResource(R.string.account_profile_info_text_email).asString(context),
                                style = PhoenixTheme.sys.typescale.caption_text.textStyle(),
                                color = PhoenixTheme.sys.colour.content_primary.color(),
                            )
                            // When editing is unavailable, the value is drawn in the secondary
                            // content colour at 60 percent alpha.
                            val contentColor =
                                if (showEditButton) {
                                    PhoenixTheme.sys.colour.content_secondary.color()
                                } else {
                                    PhoenixTheme.sys.colour.content_secondary.copy(alphaPercentage = 60).color()
                                }
                            Text(
                                modifier =
                                    Modifier
                                        .testTag("email_value"),
                                text = userScreenInfo.email.orEmpty(),
                                color = contentColor,
                                style = PhoenixTheme.sys.typescale.body_text_medium.textStyle(),
                            )
                        }
                        // The icon is a 24 dp clickable area whose only effect is calling
                        // onEmailEditClick.
                        if (showEditButton) {
                            IconView(
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(24.dp)
                                    .clickable {
                                        onEmailEditClick()
                                    }
                                    .testTag("email_edit_icon"),
                                icon = Icon("edit"),
                                colorFilter = ColorFilter.tint(PhoenixTheme.sys.colour.primary.color()),
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))

                // The dialing code and the number keep separate remembered states, each seeded
                // once from userScreenInfo.
                val prefixCode = remember { mutableStateOf(TextFieldValue(text = userScreenInfo.dialingCode.orEmpty())) }
                val phoneNumber = remember { mutableStateOf(TextFieldValue(text = userScreenInfo.phoneNumber.orEmpty())) }
                // Both effects only overwrite when the upstream value is set, so a cleared
                // upstream value leaves the local text in place.
                LaunchedEffect(userScreenInfo.dialingCode) {
                    if (userScreenInfo.dialingCode.isSet()) {
                        prefixCode.value = prefixCode.value.copy(userScreenInfo.dialingCode!!)
                    }
                }
                LaunchedEffect(userScreenInfo.phoneNumber) {
                    if (userScreenInfo.phoneNumber.isSet()) {
                        phoneNumber.value = phoneNumber.value.copy(userScreenInfo.phoneNumber!!)
                    }
                }
                // The editable mobile field is used when the number is empty, fails isMobileValid,
                // or verification is required. The `!!` cannot throw because isNullOrEmpty is
                // checked first.
                if (userScreenInfo.phoneNumber.isNullOrEmpty() || !isMobileValid(userScreenInfo.phoneNumber!!) ||
                    preferenceHelper?.isPhoneVerificationRequired == true
                ) {
                    // This extra state lets the country picker change the code without echoing
                    // upstream values back. An upstream change reaches prefixCode, is copied here,
                    // and then equals prefixCode, so no callback fires.
                    val dialingCodeState = remember { mutableStateOf(prefixCode.value.text) }
                    LaunchedEffect(prefixCode.value.text) { dialingCodeState.value = prefixCode.value.text }
                    // The callback only fires when the picker changed dialingCodeState to
                    // something different from prefixCode. For example, picking +44 while
                    // prefixCode is +65 calls onDialingCodeChange("+44").
                    LaunchedEffect(dialingCodeState.value) { if (dialingCodeState.value != prefixCode.value.text) onDialingCodeChange(dialingCodeState.value) }
                    // The country picker shows prefixList as the popular category and countryList
                    // as the full list, with search and single selection only. A null prefixList
                    // is passed through as is.
                    MobileFieldView(
                        model = SearchableListPageView.Model(
                            categoryTitle = UiText.StringResource(R.string.account_profile_info_text_popular_countries_region)
                                .asString(context),
                            categoryList = prefixList,
                            itemsList = countryList,
                            isSearchFieldEnable = true,
                            isMultipleSelect = false,
                        ),
                        mobileNumberTextState = phoneNumber,
                        errorTextState = remember(userScreenInfo.phoneNumber, userScreenInfo.phoneNumberError) {
                            // The error text rebuilds when the number or its error changes, and is
                            // empty when there is no error.
                            mutableStateOf(userScreenInfo.phoneNumberError?.let { context.getString(it) } ?: "")
                        },
                        isError = userScreenInfo.phoneNumberError != null,
                        overflow = TextOverflow.Ellipsis,
                        trailingIcon =
                            if (userScreenInfo.phoneNumberError != null) {
                                Icon("error_outline")
                            } else if (isMobileValid(phoneNumber.value.text)) {
                                PhoenixTheme.icon.main.actions.check_circle
                            } else {
                                null
                            },
                        countryCodeState = dialingCodeState,
                        onMobileValueChange = {
                            onMobileNumberChange(it.text)
                        },
                        maxLength = 15,
                        isMobileValid = isMobileValid,
                    )
                } else {
                    // The divider only appears in the read-only layout, separating it from the
                    // email row above.
                    Divider(modifier = Modifier.height(1.dp).fillMaxWidth())
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Same rule as the email edit icon, but with the mobile count and limit.
                        // It is also the comparison that drives the analytics status above.
                        val isEditEnabled =
                            (userScreenInfo.updateMobilePhoneCount ?: 0) < (userDetailChangeData.mobilePhoneUpdateLimit ?: 2) &&
                                !alertText.isSet()
                        Column {
                            TextView(
                                modifier =
                                    Modifier
                                        .testTag("mobile_number_field"),
                                text = UiText.StringResource(R.string.account_profile_info_text_mobile_number).asString(context),
                                style = PhoenixTheme.sys.typescale.caption_text.textStyle(),
                                color = PhoenixTheme.sys.colour.content_primary.color(),
                            )
                            val contentColor =
                                if (isEditEnabled) {
                                    PhoenixTheme.sys.colour.content_secondary.color()
                                } else {
                                    PhoenixTheme.sys.colour.content_secondary.copy(alphaPercentage = 60).color()
                                }
                            Text(
                                modifier =
                                    Modifier
                                        .testTag("mobile_number_value"),
                                text = "${userScreenInfo.dialingCode.orEmpty()} ${userScreenInfo.phoneNumber}",
                                color = contentColor,
                                style = PhoenixTheme.sys.typescale.body_text_medium.textStyle(),
                            )
                        }
                        // Like the email icon, this 24 dp clickable only calls
                        // onMobileNumberEditClick.
                        if (isEditEnabled) {
                            IconView(
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(24.dp)
                                    .clickable {
                                        onMobileNumberEditClick()
                                    }
                                    .testTag("mobile_number_edit_icon"),
                                icon = Icon("edit"),
                                colorFilter = ColorFilter.tint(PhoenixTheme.sys.colour.primary.color()),
                            )
                        }
                    }
                }

                // Guardian fields are only composed when hasGuardian is true. The callbacks are
                // passed by position, so their order must match GuardianInfoSection's parameters.
                if (hasGuardian) {
                    GuardianInfoSection(
                        userScreenInfo,
                        onGuardianFirstNameChange,
                        onGuardianLastNameChange,
                        dropDownSelectionChange,
                        onGuardianDocChange,
                        onGuardianEmailChange,
                        useEmergencyContact,
                    )
                }

                // Save is always enabled and passes no values. The caller must rely on what the
                // change callbacks have already reported, and on its own validation, when
                // onSubmitClick runs.
                Spacer(modifier = Modifier.height(16.dp))

                // Save Button
                ButtonView(
                    text = UiText.StringResource(R.string.account_profile_info_button_save).asString(context),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("save_button"),
                    style = ButtonView.Styles.PRIMARY,
                    enabled = true,
                    textColor = PhoenixTheme.sys.colour.on_primary.color(),
                    border = BorderStroke(1.dp, PhoenixTheme.sys.colour.on_primary.color()),
                    onClick = {
                        onSubmitClick()
                    },
                )

                // The bottom gap keeps the save button clear of the screen edge once the column is
                // fully scrolled.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/** Joins the exceeded-limit warnings into one sentence for the banner. */
private fun mapMessages(context: Context, messages: ArrayList<String>): String =
    when (messages.size) {
        // A single warning is used unchanged as the whole sentence.
        1 -> messages[0]
        // Two warnings are joined with the localized "and" surrounded by spaces, giving "A and B".
        2 -> messages.joinToString(
            separator = " " + UiText.StringResource(R.string.account_profile_info_text_and).asString(context) + " ",
        )
        // Three warnings give "A, B, and C", with a comma before "and". The caller only passes one
        // to three entries, so the empty-string branch is reached only for an empty or longer
        // list.
        3 -> messages[0] + ", " + messages[1] + ", " +
            UiText.StringResource(R.string.account_profile_info_text_and).asString(context) + " " + messages[2]
        else -> ""
    }

/**
 * Guardian block composable. Its inputs take no enabled or readOnly arguments, so the name-change
 * limits of the main fields do not apply. Each field reports through its own callback, and the
 * relationship dropdown reports the English entry rather than the localized label.
 */
@Composable
fun GuardianInfoSection(
    userScreenInfo: UserScreenInfo,
    onGuardianFirstNameChange: (String) -> Unit,
    onGuardianLastNameChange: (String) -> Unit,
    dropDownSelectionChange: (String) -> Unit,
    onGuardianDocChange: (String) -> Unit,
    onGuardianEmailChange: (String) -> Unit,
    useEmergencyContact: (Boolean) -> Unit,
) {
    // Context is needed both for the localized relationship array and for the English copy read
    // with getStringArrayForLocale.
    val context = LocalContext.current

    Column(
        modifier =
            Modifier
                .testTag("guardian_info_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Vertical padding of 16 dp on an empty spacer gives it 32 dp of height, twice the gap
        // used between the fields.
        Spacer(modifier = Modifier.padding(vertical = 16.dp))
        // The title is cut to one line with an ellipsis, so long translations are truncated rather
        // than wrapped.
        TextView(
            modifier =
                Modifier
                    .testTag("guardian_info_title"),
            text =
                UiText.StringResource(R.string.account_profile_info_text_guardian).asString(
                    context,
                ),
            style = PhoenixTheme.sys.typescale.heading_4.textStyle(),
            color = PhoenixTheme.sys.colour.content_primary.color(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The description is also limited to one line and truncates with an ellipsis.
        TextView(
            modifier =
                Modifier
                    .testTag("guardian_info_desc"),
            text =
                UiText.StringResource(R.string.account_profile_info_text_guardian_description).asString(
                    context,
                ),
            style = PhoenixTheme.sys.typescale.sub_body_text.textStyle(),
            color = PhoenixTheme.sys.colour.content_secondary.color(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.height(16.dp))

        val firstName = remember { mutableStateOf(TextFieldValue(text = userScreenInfo.guardianFirstName.orEmpty())) }
        // Unlike the main name fields, the guardian fields are overwritten on every upstream
        // change. A null value clears the field to empty, and copy keeps the current selection
        // instead of resetting it.
        LaunchedEffect(userScreenInfo.guardianFirstName) {
            firstName.value = firstName.value.copy(text = userScreenInfo.guardianFirstName ?: "")
        }
        // There is no enabled or readOnly here, so the guardian given name stays editable whatever
        // the change counts are.
        TextFieldView(
            modifier = Modifier.fillMaxWidth().testTag("guardian_given_name"),
            state = firstName,
            labelText = UiText.StringResource(R.string.account_profile_info_text_given_name).asString(context),
            isError = userScreenInfo.guardianFirstNameError != null,
            helperText =
                remember(userScreenInfo.guardianFirstNameError, userScreenInfo.guardianFirstName) {
                    mutableStateOf(
                        userScreenInfo.guardianFirstNameError?.let { context.getString(it) } ?: "",
                    )
                },
            leadingIcon =
                if (userScreenInfo.guardianFirstNameError != null) {
                    Icon("error_outline")
                } else if (firstName.value.text.isNotEmpty()) {
                    PhoenixTheme.icon.main.actions.check_circle
                } else {
                    null
                },
            onValueChange = {
                onGuardianFirstNameChange(it.text)
            },
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The guardian family name follows the given name: it is overwritten on every upstream
        // change and cleared when the value is null.
        val lastName = remember { mutableStateOf(TextFieldValue(text = userScreenInfo.guardianLastName.orEmpty())) }
        LaunchedEffect(userScreenInfo.guardianLastName) {
            lastName.value = lastName.value.copy(text = userScreenInfo.guardianLastName ?: "")
        }
        TextFieldView(
            modifier = Modifier.fillMaxWidth().testTag("guardian_family_name"),
            state = lastName,
            labelText = UiText.StringResource(R.string.account_profile_info_text_family_name).asString(context),
            isError = userScreenInfo.guardianLastNameError != null,
            helperText =
                remember(userScreenInfo.guardianLastNameError, userScreenInfo.guardianLastName) {
                    mutableStateOf(
                        userScreenInfo.guardianLastNameError?.let { context.getString(it) } ?: "",
                    )
                },
            leadingIcon =
                if (userScreenInfo.guardianLastNameError != null) {
                    Icon("error_outline")
                } else if (lastName.value.text.isNotEmpty()) {
                    PhoenixTheme.icon.main.actions.check_circle
                } else {
                    null
                },
            onValueChange = {
                onGuardianLastNameChange(it.text)
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The localized entries are rebuilt on each recomposition, each using the same string as
        // both key and visible text.
        val relationList = ArrayList<ListView.Model>()
        // This mutable copy of the localized array is kept so onSelected can find a selected
        // label's position and map it to the English entry at the same index.
        val relationships = context.resources.getStringArray(R.array.guardian_relationship).toMutableList()
        for (relationship in relationships) {
            relationList.add(
                ListView.Model.Default(relationship, relationship)
                    .copy(primaryTextAlignment = Alignment.CenterVertically),
            )
        }
        // The list is remembered without a key, so the dropdown keeps the entries from the first
        // composition even though relationList is rebuilt later.
        val guardianRelationMutableList: MutableState<List<ListView.Model>> =
            remember {
                mutableStateOf(relationList.toList())
            }
        // The initial choice is index 1 only if the upstream value matches the second English
        // entry ignoring case. Null or any other value falls back to index 0. The [1] access
        // requires both arrays to hold at least two entries.
        val guardianRelations =
            remember {
                mutableStateOf(
                    if (userScreenInfo.guardianRelationShip?.lowercase() ==
                        context.getStringArrayForLocale(
                            R.array.guardian_relationship,
                            Locale.ENGLISH,
                        )[1].lowercase()
                    ) {
                        relationList[1].primaryText.orEmpty()
                    } else {
                        relationList[0].primaryText.orEmpty()
                    },
                )
            }
        val relation = remember { mutableStateOf(TextFieldValue(text = guardianRelations.value)) }
        // guardianRelations is remembered without keys, so this effect maps a new upstream value to
        // the localized entry at its index in the English array and writes it into the field.
        LaunchedEffect(userScreenInfo.guardianRelationShip) {
            // indexOfFirst gives -1 when nothing matches, including a null upstream value.
            // getOrNull(-1) is then null, so the previous choice stays and is simply written into
            // the field again.
            val index = context.getStringArrayForLocale(
                R.array.guardian_relationship,
                Locale.ENGLISH,
            ).indexOfFirst { it.equals(userScreenInfo.guardianRelationShip, ignoreCase = true) }
            relationList.getOrNull(index)?.let { guardianRelations.value = it.primaryText.orEmpty() }
            relation.value = TextFieldValue(text = guardianRelations.value)
        }

        // onValueChange is empty, so typed text is never reported. Only a selection from the list
        // updates the states and calls dropDownSelectionChange. A label missing from the localized
        // array has index -1, so the localized text is reported instead of an English one. The two
        // arrays must list entries in the same order.
        DropdownSelectionFieldView(
            modifier = Modifier
                .fillMaxWidth().testTag("guardian_relationship"),
            items = guardianRelationMutableList,
            hint = UiText.StringResource(R.string.account_profile_info_text_relationship).asString(context),
            textValue = relation,
            icon =
                IconView.Model(
                    icon = PhoenixTheme.icon.main.navigation.arrow_drop_down,
                    colorFilter = ColorFilter.tint(PhoenixTheme.sys.colour.content_primary.color()),
                ),
            onValueChange = {},
            onSelected = { selectedModel ->
                val selected = selectedModel.primaryText.orEmpty()
                guardianRelations.value = selected
                relation.value = TextFieldValue(text = selected)
                // the selection is reported with its English value
                val englishRelationships = context.getStringArrayForLocale(
                    R.array.guardian_relationship,
                    Locale.ENGLISH,
                )
                dropDownSelectionChange(englishRelationships.getOrNull(relationships.indexOf(selected)) ?: selected)
            },
        )

        // The passport number state is overwritten on every upstream change, with null clearing
        // it.
        val passportNo = remember { mutableStateOf(TextFieldValue(text = userScreenInfo.guardianPassportNo.orEmpty())) }
        LaunchedEffect(userScreenInfo.guardianPassportNo) {
            passportNo.value = passportNo.value.copy(text = userScreenInfo.guardianPassportNo ?: "")
        }
        // Edits go out through onGuardianDocChange, the only document-related callback on this
        // screen.
        TextFieldView(
            modifier = Modifier.fillMaxWidth().testTag("guardian_passport_no"),
            state = passportNo,
            labelText = UiText.StringResource(R.string.account_profile_info_text_passport_number).asString(context),
            isError = userScreenInfo.guardianPassportNoError != null,
            helperText =
                remember(userScreenInfo.guardianPassportNoError, userScreenInfo.guardianPassportNo) {
                    mutableStateOf(
                        userScreenInfo.guardianPassportNoError?.let { context.getString(it) } ?: "",
                    )
                },
            leadingIcon =
                if (userScreenInfo.guardianPassportNoError != null) {
                    Icon("error_outline")
                } else if (passportNo.value.text.isNotEmpty()) {
                    PhoenixTheme.icon.main.actions.check_circle
                } else {
                    null
                },
            onValueChange = {
                onGuardianDocChange(it.text)
            },
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The guardian email follows the same overwrite-on-change rule as the other guardian
        // fields.
        val emailId = remember { mutableStateOf(TextFieldValue(text = userScreenInfo.guardianEmail.orEmpty())) }
        LaunchedEffect(userScreenInfo.guardianEmail) {
            emailId.value = emailId.value.copy(text = userScreenInfo.guardianEmail ?: "")
        }
        // Unlike the main email field, isError here follows guardianEmailError from upstream
        // rather than local validity. The check mark still depends on the local text being a valid
        // address.
        EmailFieldView(
            modifier = Modifier.fillMaxWidth(),
            value = emailId,
            label = UiText.StringResource(R.string.account_profile_info_text_email).asString(context),
            isError = userScreenInfo.guardianEmailError != null,
            errorMessage =
                remember(userScreenInfo.guardianEmailError, userScreenInfo.guardianEmail) {
                    mutableStateOf(
                        userScreenInfo.guardianEmailError?.let { context.getString(it) } ?: "",
                    )
                },
            leadingIcon =
                if (userScreenInfo.guardianEmailError != null) {
                    Icon("error_outline")
                } else if (emailId.value.text.isValidEmail()) {
                    PhoenixTheme.icon.main.actions.check_circle
                } else {
                    null
                },
            onValueChanged = {
                onGuardianEmailChange(it)
            },
        )
        Spacer(modifier = Modifier.height(16.dp))

        // A null upstream value is treated as unchecked, both when seeding and when resyncing.
        val checkedState = remember { mutableStateOf(userScreenInfo.useEmergencyContact ?: false) }
        LaunchedEffect(userScreenInfo.useEmergencyContact) {
            checkedState.value = userScreenInfo.useEmergencyContact ?: false
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The local state is flipped first so the box updates at once, then
            // useEmergencyContact reports the new value. A later upstream value replaces it
            // through the effect above.
            CheckboxView(
                modifier =
                    Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .testTag("check_box"),
                checked = checkedState.value,
                enabled = true,
                source = remember { MutableInteractionSource() },
                onCheckedChange = {
                    checkedState.value = it
                    useEmergencyContact(it)
                },
            )
            // The label has no click handler here, so only the 24 dp checkbox itself toggles the
            // option.
            TextView(
                modifier =
                    Modifier
                        .padding(start = 8.dp)
                        .testTag("use_emergency_contact"),
                text =
                    UiText.StringResource(R.string.account_profile_info_text_use_as_emergency_contact)
                        .asString(
                            context,
                        ),
                color = PhoenixTheme.sys.colour.content_primary.color(),
            )
        }
    }
}

/**
 * Two-option gender control. It keeps its own selected index and reports each click as MALE for
 * the first option or FEMALE for the second. Upstream changes reach it only through the keyed
 * effect.
 */
@Composable
@Suppress("LambdaParameterInTrailingLambdaPosition", "LongMethod")
fun GenderSelection(userScreenInfo: UserScreenInfo, onGenderChange: (Gender) -> Unit) {
    val context = LocalContext.current

    // The two localized labels fix the option order: index 0 is male and index 1 is female,
    // matching the index tests below.
    val genderSelection: List<String> =
        listOf(
            UiText.StringResource(R.string.account_profile_info_text_gender_male)
                .asString(
                    context,
                ),
            UiText.StringResource(R.string.account_profile_info_text_gender_female)
                .asString(
                    context,
                ),
        )
    // The index starts at 0, so the first option shows as selected until the effect has run with
    // the real gender.
    val selectedIndex = remember { mutableStateOf(0) }

    // Only MALE selects index 0. FEMALE and any other value select index 1, and null selects
    // neither option.
    LaunchedEffect(userScreenInfo.gender) {
        userScreenInfo.gender.let {
            if (it == Gender.MALE) {
                selectedIndex.value = 0
            } else if (it == null) {
                selectedIndex.value = -1
            } else {
                selectedIndex.value = 1
            }
        }
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One radio row is drawn per label. Clicking sets the local index before reporting, so the
        // selection moves even if the caller does not send a new gender back.
        genderSelection.forEachIndexed { index, _ ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The selection is simply the index equal to selectedIndex. An index of -1 from a
                // null gender leaves both buttons unselected.
                RadioButtonView(
                    modifier = Modifier
                        .testTag("radio_button"),
                    selected = selectedIndex.value == index,
                    onClick = {
                        selectedIndex.value = index
                        onGenderChange.invoke(
                            if (index == 0) {
                                Gender.MALE
                            } else {
                                Gender.FEMALE
                            },
                        )
                    },
                )
                // The label is picked by the same index rule as the reported gender, so the text
                // and the reported value always agree.
                TextView(
                    text = if (index == 0) genderSelection[0] else genderSelection[1],
                    modifier =
                        Modifier
                            .testTag("radio_button_text"),
                    style = PhoenixTheme.sys.typescale.body_text.textStyle(),
                    color = PhoenixTheme.sys.colour.content_primary.color(),
                )
            }

            // The 24 dp spacer follows every option, including the last one, so there is trailing
            // space at the end of the row.
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}
