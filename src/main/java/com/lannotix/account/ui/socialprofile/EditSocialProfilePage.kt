/*
 * Renders a full-screen editor for a user's social profile. Every value shown comes from the
 * EditSocialProfileData passed in, and every edit, toggle or tap is reported through callbacks, so
 * the screen keeps almost no profile data of its own. EditSocialProfilePage builds the scaffold: a
 * close header, a pinned save bar and a snackbar host. Inside a scrolling column it lays out the
 * avatar editor, EditFormView and the background editor, and it reacts to the request state with a
 * blocking LoadingDialog or a snackbar. EditFormView mirrors each text field into local
 * TextFieldValue state, which is rewritten whenever the matching form value changes. UserInfoView
 * is the shared row for a read-only detail with edit, info and visibility controls, and every info
 * tap opens the one bottom sheet that EditFormView owns.
 */
package com.lannotix.account.ui.socialprofile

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lannotix.account.R
import com.lannotix.account.models.EditSocialProfileData
import com.lannotix.account.models.NicknameState
import com.lannotix.account.models.formatBirthDate
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.BottomSheetView
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.DividerView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.components.ToggleView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import icons.closeIcon
import unnamed.bodyTextStyle
import unnamed.filledIconByName as iconNamed
import unnamed.secondaryTextColor
import typography.titleTextStyle

@Composable
fun EditSocialProfilePage(
    socialProfileState: EditSocialProfileData,
    onNicknameValueChanged: (value: String, verify: Boolean) -> Unit,
    onPositionValueChanged: (value: String) -> Unit,
    onCompanyValueChanged: (value: String) -> Unit,
    onBioValueChanged: (value: String) -> Unit,
    onLinkedInValueChanged: (value: String, verify: Boolean) -> Unit,
    onFacebookValueChanged: (value: String, verify: Boolean) -> Unit,
    onInstagramValueChanged: (value: String, verify: Boolean) -> Unit,
    onTwitterXValueChanged: (value: String, verify: Boolean) -> Unit,
    onCloseButtonClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onUploadAvatarClicked: () -> Unit,
    onUploadBackgroundClicked: () -> Unit,
    onDeleteAvatarClicked: () -> Unit,
    onDeleteBackgroundClicked: () -> Unit,
    onFullNameToggle: (Boolean) -> Unit,
    onBirthDateToggle: (Boolean) -> Unit,
    onEmailToggle: (Boolean) -> Unit,
    onMobileToggle: (Boolean) -> Unit,
    onOpenPersonalInfoPage: () -> Unit,
) {
    // The context resolves every UiText string resource on the spot, both during composition and
    // inside the LaunchedEffect coroutines that build snackbar messages.
    val context = LocalContext.current
    // This is remembered across recompositions, so snackbars queued by the state branches below
    // always go into the same host that Scaffold displays.
    val snackbarHostState = remember { SnackbarHostState() }

    // Scaffold reserves room for the header and the save bar, and the paddingValues it passes into
    // the content Box keep the scrolling form from being drawn under them.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding(),
                style = HeaderView.Style.STANDARD_SUB_TITLE,
                startIcon = HeaderView.Action(
                    IconView.Model(
                        icon = closeIcon(),
                    ),
                    onClick = { onCloseButtonClicked() },
                ),
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
            ) {
                HorizontalDivider()
                Spacer(modifier = Modifier.height(12.dp))
                val onPrimaryColor = color(ThemeRegistry.sys.colour.on_primary)
                // The border and the label both use the on_primary colour, so the outline matches
                // the text rather than the button fill.
                val borderStroke = BorderStroke(1.dp, color(ThemeRegistry.sys.colour.on_primary))
                // The button is built with enabled = true whatever socialProfileState holds, so a
                // tap always reaches onSaveClicked, even while loading or when the nickname is in
                // an error state.
                ButtonView(
                    ButtonView.ButtonModel(
                        text = UiText.StringResource(
                            R.string.account_social_profile_button_save,
                        ).asString(context),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        style = ButtonView.Styles.PRIMARY,
                        enabled = true,
                        border = borderStroke,
                        textColor = onPrimaryColor,
                        onClick = { onSaveClicked() },
                    ),
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { Snackbar(it) }
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Only this column scrolls, while the header and save bar stay fixed. Because padding
            // comes before verticalScroll, the 16dp side margins stay outside the scrolling
            // content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                TextView(
                    TextView.Model.Default().copy(
                        text = UiText.StringResource(R.string.account_social_profile_text_edit_profile)
                            .asString(context),
                        modifier = Modifier.fillMaxWidth(),
                        style = ThemeRegistry.titleTextStyle(),
                    ),
                )
                Spacer(modifier = Modifier.height(8.dp))
                TextView(
                    TextView.Model.Default().copy(
                        text = UiText.StringResource(R.string.account_social_profile_text_update_your_contact_info_message)
                            .asString(context),
                        modifier = Modifier.fillMaxWidth(),
                        style = ThemeRegistry.bodyTextStyle(),
                    ),
                )
                Spacer(modifier = Modifier.height(20.dp))

                // The avatar editor here and the background editor at the end of the form share
                // EditImageView. They differ only in the Boolean argument (false here, true there)
                // and in which upload and delete callbacks are passed.
                EditImageView(socialProfileState, false, onUploadAvatarClicked, onDeleteAvatarClicked)
                Spacer(modifier = Modifier.height(16.dp))
                // The 72dp bottom padding adds empty space after the background editor at the end
                // of the scroll range.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 72.dp),
                ) {
                    EditFormView(
                        socialProfileState = socialProfileState,
                        onNicknameValueChanged = onNicknameValueChanged,
                        onPositionValueChanged = onPositionValueChanged,
                        onCompanyValueChanged = onCompanyValueChanged,
                        onBioValueChanged = onBioValueChanged,
                        onLinkedInValueChanged = onLinkedInValueChanged,
                        onFacebookValueChanged = onFacebookValueChanged,
                        onInstagramValueChanged = onInstagramValueChanged,
                        onTwitterXValueChanged = onTwitterXValueChanged,
                        onFullNameToggle = onFullNameToggle,
                        onBirthDateToggle = onBirthDateToggle,
                        onEmailToggle = onEmailToggle,
                        onMobileToggle = onMobileToggle,
                        onOpenPersonalInfoPage = onOpenPersonalInfoPage,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    HorizontalDivider()
                    Spacer(modifier = Modifier.height(16.dp))
                    EditImageView(socialProfileState, true, onUploadBackgroundClicked, onDeleteBackgroundClicked)
                }
            }

            // The overlay chosen here depends only on the current request state. Loading shows a
            // modal dialog, Error and Success each queue one snackbar, and any other state adds
            // nothing.
            when (socialProfileState.state) {
                is State.Loading -> {
                    LoadingDialog()
                }

                is State.Error -> {
                    // The explicit cast reads the error details from the state matched by the
                    // enclosing is-check. A NO_INTERNET error gets a fixed message, and every
                    // other error type uses its own message.
                    val error = socialProfileState.state as State.Error
                    if (error.error.type == ErrorDetails.ErrorType.NO_INTERNET) {
                        // LaunchedEffect(Unit) runs once when this branch enters composition and
                        // is not restarted by later recompositions. If the state leaves Error, the
                        // coroutine is cancelled and the wait inside showSnackbar ends.
                        LaunchedEffect(Unit) {
                            snackbarHostState.showSnackbar(
                                UiText.StringResource(R.string.account_social_profile_text_no_internet)
                                    .asString(context),
                            )
                        }
                    } else {
                        // The key is Unit, so if one non-network Error replaces another without
                        // passing through a different state, this effect is not restarted and the
                        // second message is not shown.
                        LaunchedEffect(Unit) {
                            // A null error message falls back to the generic string. For example,
                            // an error whose message is null shows the something-went-wrong text,
                            // and an error carrying "Server busy" shows exactly that.
                            snackbarHostState.showSnackbar(
                                (socialProfileState.state as State.Error).error.message
                                    ?: UiText.StringResource(R.string.account_social_profile_text_something_went_wrong)
                                        .asString(context),
                            )
                        }
                    }
                }

                is State.Success -> {
                    // As with the error branches, the snackbar is shown once each time the state
                    // becomes Success, not on every recomposition while it stays Success.
                    LaunchedEffect(Unit) {
                        snackbarHostState.showSnackbar(
                            UiText.StringResource(R.string.account_social_profile_text_profile_updated)
                                .asString(context),
                        )
                    }
                }

                else -> { }
            }
        }
    }
}

/**
 * The opt-in is needed for rememberModalBottomSheetState, which creates the state of the
 * visibility-explanation sheet below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditFormView(
    socialProfileState: EditSocialProfileData,
    onNicknameValueChanged: (value: String, verify: Boolean) -> Unit,
    onPositionValueChanged: (value: String) -> Unit,
    onCompanyValueChanged: (value: String) -> Unit,
    onBioValueChanged: (value: String) -> Unit,
    onLinkedInValueChanged: (value: String, verify: Boolean) -> Unit,
    onFacebookValueChanged: (value: String, verify: Boolean) -> Unit,
    onInstagramValueChanged: (value: String, verify: Boolean) -> Unit,
    onTwitterXValueChanged: (value: String, verify: Boolean) -> Unit,
    onFullNameToggle: (Boolean) -> Unit,
    onBirthDateToggle: (Boolean) -> Unit,
    onEmailToggle: (Boolean) -> Unit,
    onMobileToggle: (Boolean) -> Unit,
    onOpenPersonalInfoPage: () -> Unit,
) {
    // This one flag is flipped by the info button of every UserInfoView in this form. It opens or
    // closes the single shared sheet, so pressing any info icon shows the same explanation.
    var showCharacterIcon by remember { mutableStateOf(false) }
    // profile is nullable and is always read through safe calls. form is read directly, so each
    // optional field is defaulted where it is used.
    val profile = socialProfileState.profile
    val form = socialProfileState.editProfileForm

    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // String templates print a null as the text null, so if profile is absent, this row
            // reads "null null".
            val fullName = "${profile?.firstName} ${profile?.lastName}"
            UserInfoView(
                primaryText = fullName,
                secondaryText = UiText.StringResource(R.string.account_social_profile_text_given_name_first_name)
                    .asString(context),
                onEditClicked = { onOpenPersonalInfoPage.invoke() },
                onInfoClicked = {
                    showCharacterIcon = !showCharacterIcon
                },
                toggled = form.fullNameToggle ?: false,
                onToggleClicked = { onFullNameToggle(it) },

            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            // The local TextFieldValue is remembered without a key, so it is seeded from
            // form.nickname only on first composition. Later upstream changes arrive through the
            // LaunchedEffect below.
            val textValueNickname = remember { mutableStateOf(TextFieldValue(form.nickname ?: "")) }
            var isNicknameFocused by remember { mutableStateOf(false) }

            // Keyed on form.nickname, this effect replaces the local value with a fresh
            // TextFieldValue whenever the upstream nickname changes, for example after the
            // callback updates the form or after data loads.
            LaunchedEffect(form.nickname) {
                textValueNickname.value = TextFieldValue(form.nickname ?: "")
            }
            val nicknameState = form.nicknameState
            // Only the three error states produce a message. NicknameState.Valid and any other
            // state map to an empty string, which also decides the trailing icon below.
            val stringSupportingNickname = when (nicknameState) {
                is NicknameState.InvalidCharacters -> {
                    stringResource(R.string.nickname_description)
                }
                is NicknameState.InvalidLength -> {
                    stringResource(R.string.nickname_character_length)
                }
                is NicknameState.NoLongerAvailable -> {
                    UiText.StringResource(R.string.account_social_profile_text_error_taken_nickname)
                        .asString(context)
                }
                else -> {
                    ""
                }
            }
            // Keyed on both the message and the nickname, this creates a new MutableState whenever
            // either changes, so helperText always receives the message for the current text.
            val supportingNickname = remember(stringSupportingNickname, form.nickname) {
                mutableStateOf(stringSupportingNickname)
            }
            TextFieldView(
                state = textValueNickname,
                onValueChange = { onNicknameValueChanged(it.text, !isNicknameFocused) },
                labelText = stringResource(R.string.chat_nickname),
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusEvent { focusState ->
                        // Verify the nickname once the field loses focus
                        if (isNicknameFocused && !focusState.isFocused) {
                            // The previous focus flag is read before it is overwritten, so only a
                            // focused-to-unfocused transition triggers verification. The unfocused
                            // event sent on first composition finds the flag already false and
                            // does nothing.
                            onNicknameValueChanged(textValueNickname.value.text, true)
                        }
                        isNicknameFocused = focusState.isFocused
                    },
                trailingIcon = if (stringSupportingNickname.isNotEmpty()) {
                    iconNamed("error_outline")
                } else if (textValueNickname.value.text.isNotEmpty()) {
                    ThemeRegistry.icon.main.content.clear
                } else {
                    null
                },
                maxLength = 30,
                isError = nicknameState != NicknameState.Valid,
                helperText = supportingNickname,
            )
            Spacer(modifier = Modifier.height(8.dp))
            TextView(
                TextView.Model.Default().copy(
                    text = UiText.StringResource(R.string.account_social_profile_text_edit_nickname_message)
                        .asString(context),
                    modifier = Modifier.fillMaxWidth(),
                    style = ThemeRegistry.bodyTextStyle(),
                ),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            // Position follows the nickname pattern: local state seeded once, then rewritten when
            // form.position changes. Its callback carries no verify flag, and input is capped at
            // 30 characters.
            val textValuePosition = remember { mutableStateOf(TextFieldValue(form.position ?: "")) }
            LaunchedEffect(form.position) {
                textValuePosition.value = TextFieldValue(form.position ?: "")
            }
            TextFieldView(
                state = textValuePosition,
                onValueChange = { onPositionValueChanged(it.text) },
                labelText = UiText.StringResource(R.string.account_social_profile_text_position)
                    .asString(context),
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = if (textValuePosition.value.text.isNotEmpty()) ThemeRegistry.icon.main.content.clear else null,
                maxLength = 30,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            // Company uses the same local-mirror pattern as position, also capped at 30
            // characters.
            val textValueCompany = remember { mutableStateOf(TextFieldValue(form.company ?: "")) }
            LaunchedEffect(form.company) {
                textValueCompany.value = TextFieldValue(form.company ?: "")
            }
            TextFieldView(
                state = textValueCompany,
                onValueChange = { onCompanyValueChanged(it.text) },
                labelText = UiText.StringResource(R.string.account_social_profile_text_company)
                    .asString(context),
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = if (textValueCompany.value.text.isNotEmpty()) ThemeRegistry.icon.main.content.clear else null,
                maxLength = 30,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            val textValueBio = remember { mutableStateOf(TextFieldValue(form.biography ?: "")) }
            LaunchedEffect(form.biography) {
                textValueBio.value = TextFieldValue(form.biography ?: "")
            }
            // The bio field is the only multi-line input. With minLines and maxLines both set to
            // 4, it always occupies four lines, and it accepts up to 180 characters.
            TextFieldView(
                state = textValueBio,
                onValueChange = { onBioValueChanged(it.text) },
                labelText = UiText.StringResource(R.string.account_social_profile_text_bio)
                    .asString(context),
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = if (textValueBio.value.text.isNotEmpty()) ThemeRegistry.icon.main.content.clear else null,
                maxLength = 180,
                singleLine = false,
                maxLines = 4,
                minLines = 4,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            Column {
                // All three detail rows below, and the full-name row, send edits through
                // onOpenPersonalInfoPage instead of editing in place. These values are read-only
                // on this screen, and only their visibility toggle changes here.
                UserInfoView(
                    primaryText = UiText.StringResource(R.string.account_social_profile_text_date_of_birth)
                        .asString(context),
                    secondaryText = profile?.dateOfBirth.formatBirthDate(),
                    onEditClicked = { onOpenPersonalInfoPage.invoke() },
                    onInfoClicked = {
                        showCharacterIcon = !showCharacterIcon
                    },
                    toggled = form.birthDateToggle ?: false,
                    onToggleClicked = { onBirthDateToggle(it) },

                )
                DividerView(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp))
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            Column {
                UserInfoView(
                    primaryText = UiText.StringResource(R.string.account_social_profile_text_email)
                        .asString(context),
                    secondaryText = profile?.email ?: "",
                    onEditClicked = { onOpenPersonalInfoPage.invoke() },
                    onInfoClicked = {
                        showCharacterIcon = !showCharacterIcon
                    },
                    toggled = form.emailToggle ?: false,
                    onToggleClicked = { onEmailToggle(it) },

                )
                DividerView(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp))
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            UserInfoView(
                primaryText = UiText.StringResource(R.string.account_social_profile_text_mobile_number)
                    .asString(context),
                secondaryText = "+${profile?.dialingCode} ${profile?.mobilePhone}",
                onEditClicked = { onOpenPersonalInfoPage.invoke() },
                onInfoClicked = {
                    showCharacterIcon = !showCharacterIcon
                },
                toggled = form.phoneNumberToggle ?: false,
                onToggleClicked = { onMobileToggle(it) },

            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        HorizontalDivider()

        Spacer(modifier = Modifier.height(16.dp))
        // The social-media section gets the same editProfileForm object as the rest of this form,
        // plus the four link callbacks, each taking a value and a verify flag.
        SocialMediaForm(
            state = socialProfileState.editProfileForm,
            onLinkedInValueChanged = onLinkedInValueChanged,
            onFacebookValueChanged = onFacebookValueChanged,
            onInstagramValueChanged = onInstagramValueChanged,
            onTwitterXValueChanged = onTwitterXValueChanged,
        )
    }

    // Sheet explaining who can see the shared personal details
    if (showCharacterIcon) {
        // Both the button and the dismiss request set the flag to false, which removes the sheet
        // from composition. Because skipPartiallyExpanded is true, the sheet opens fully expanded
        // with no half-height stop.
        BottomSheetView(
            title = UiText.StringResource(R.string.account_social_profile_text_who_can_see_this_info)
                .asString(context),
            content = {
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    Row(modifier = Modifier.wrapContentSize()) {
                        TextView(
                            text = UiText.StringResource(R.string.account_social_profile_text_this_info_will_be_shown_public)
                                .asString(context),
                            style = ThemeRegistry.bodyTextStyle(),
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = UiText.StringResource(R.string.account_social_profile_text_why_display_my_birthdate_message)
                            .asString(context),
                        modifier = Modifier.fillMaxWidth(),
                        style = ThemeRegistry.bodyTextStyle(),
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = UiText.StringResource(R.string.account_social_profile_text_why_display_my_mobile_message)
                            .asString(context),
                        modifier = Modifier.fillMaxWidth(),
                        style = ThemeRegistry.bodyTextStyle(),
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = UiText.StringResource(R.string.account_social_profile_text_why_display_my_email_message)
                            .asString(context),
                        modifier = Modifier.fillMaxWidth(),
                        style = ThemeRegistry.bodyTextStyle(),
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    ButtonView(
                        text = UiText.StringResource(R.string.account_social_profile_button_got_it)
                            .asString(context),
                        modifier = Modifier.fillMaxWidth(),
                        style = ButtonView.Styles.PRIMARY,
                        onClick = { showCharacterIcon = false },
                    )
                }
            },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            onDismissRequest = { showCharacterIcon = false },
        )
    }
}

/**
 * The row is stateless. The toggle shows whatever toggled the caller passes, and the three
 * interactions are forwarded unchanged to the callbacks.
 */
@Composable
fun UserInfoView(
    primaryText: String,
    secondaryText: String,
    onEditClicked: () -> Unit,
    onInfoClicked: () -> Unit,
    toggled: Boolean,
    onToggleClicked: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // The edit icon is the only element in endElementModel. Because clickable comes before
        // size, the tappable area is exactly the 24dp icon.
        ListView(
            modifier = Modifier.fillMaxWidth(),
            primaryText = primaryText,
            secondaryText = secondaryText,
            endElementModel = listOf(
                IconView.Model(
                    icon = ThemeRegistry.icon.main.image.edit,
                    modifier = Modifier
                        .clickable { onEditClicked() }
                        .size(24.dp),
                ),
            ),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) lets the label and info icon take the remaining width, which keeps the
            // toggle pushed to the end of the row even with long translated text.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextView(
                    text = UiText.StringResource(R.string.account_social_profile_text_anyone_can_see)
                        .asString(context),
                    color = ThemeRegistry.secondaryTextColor(),
                    style = ThemeRegistry.bodyTextStyle(),
                )
                // clickable is applied before padding and size, so the tappable area includes the
                // 4dp start padding. The hit box is 24dp wide by 20dp tall.
                IconView(
                    icon = ThemeRegistry.icon.main.actions.info,
                    modifier = Modifier
                        .clickable {
                            onInfoClicked()
                        }
                        .padding(start = 4.dp)
                        .size(20.dp),
                )
            }

            // The toggle is controlled. Its visible state changes only when the caller passes a
            // new toggled value, after the toggle callback has updated the form.
            ToggleView(
                checked = toggled,
                modifier = Modifier.align(Alignment.CenterVertically),
                enabled = true,
                onCheckedChange = { onToggleClicked(it) },
            )
        }
    }
}

/**
 * The dialog shows a spinner that the user cannot dismiss, because back press and outside taps are
 * disabled and onDismissRequest does nothing. It stays until the parent's state leaves Loading and
 * stops composing it.
 */
@Composable
fun LoadingDialog() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Dialog opens in its own window, so the spinner's position comes from the dialog, not
        // from the surrounding Box's TopStart alignment.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        ) {
            CircularProgressIndicator()
        }
    }
}
