/*
 * Renders the social-media part of a profile edit form: a section title, then four matching
 * blocks, each holding a label, a username text field, helper text and a trailing icon. Each block
 * keeps its own remembered TextFieldValue and focus flag. It reloads the field from the incoming
 * state whenever that username changes. It reports every edit and every focus change through its
 * callback as the field text plus whether the field has focus. Validation happens elsewhere: the
 * caller passes a UsernameState for each field, which the block turns into an error flag, helper
 * text and icon.
 */
package com.lannotix.account.ui.socialprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.account.R
import com.lannotix.account.models.EditSocialProfileForm
import com.lannotix.account.models.UsernameState
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import styles.heading3TextStyle as sectionTitleTextStyle
import app.ui.lambdas.Helpers.bodyMediumTextStyle
import unnamed.filledIconByName
import tokens.removeRedEyeIcon

/**
 * Each callback gets (text, hasFocus) and serves both edits and focus changes, so it can arrive
 * with unchanged text when only focus moved.
 */
@Composable
fun SocialMediaForm(
    state: EditSocialProfileForm,
    onLinkedInValueChanged: (String, Boolean) -> Unit,
    onFacebookValueChanged: (String, Boolean) -> Unit,
    onInstagramValueChanged: (String, Boolean) -> Unit,
    onTwitterXValueChanged: (String, Boolean) -> Unit
){
    // The context is needed only by UiText.asString for the section title; the other labels use
    // stringResource directly.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextView(
            model = TextView.Model.Default().copy(
                text = UiText.StringResource(R.string.account_social_profile_text_social_media)
                    .asString(context),
                modifier = Modifier.fillMaxWidth(),
                style = sectionTitleTextStyle(DesignTokens)
            )
        )

        // The 16dp spacers separate the title and the four platform blocks; the 8dp spacers inside
        // each block separate the label from its field.
        Spacer(modifier = Modifier.height(16.dp))

        // The LinkedIn block sets the pattern that the Facebook, Instagram and Twitter/X blocks
        // repeat with their own state fields and callbacks, so a change to one block usually has
        // to be made in all four.
        Column(modifier = Modifier.fillMaxWidth()) {
            TextView(
                model = TextView.Model.Default().copy(
                    text = stringResource(R.string.account_edit_social_profile_linkedin),
                    modifier = Modifier.fillMaxWidth(),
                    style = bodyMediumTextStyle(DesignTokens)
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            // There is no remember key, so the initial username is read only on first composition;
            // later changes reach the field only through the LaunchedEffect below.
            val linkedInValue = remember { mutableStateOf(TextFieldValue(state.linkedInUsername ?: "")) }
            var hasFocusLinkedIn by remember { mutableStateOf(false) }

            // This reruns whenever the parent's username changes and replaces the whole field
            // value with the cursor at the end, e.g. "abc" gives TextRange(3) and null gives ""
            // with TextRange(0). Any selection inside the text is therefore reset each time the
            // state text changes.
            LaunchedEffect(state.linkedInUsername) {
                linkedInValue.value = TextFieldValue(state.linkedInUsername ?: "", TextRange(state.linkedInUsername?.length ?: 0))
            }

            // An empty string means no error; the icon choice below tests for emptiness to decide
            // between the error icon and the eye icon.
            val linkedInError =
                when (state.linkedInUsernameState){
                is UsernameState.Invalid -> stringResource(R.string.account_edit_invalid_username_message)
                is UsernameState.Valid -> ""
            }
            // Focus events can repeat without a change, so comparing with hasFocusLinkedIn reports
            // only real transitions: one callback on gaining focus and one on losing it.
            val linkedInModifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { focusState ->
                    if (hasFocusLinkedIn != focusState.isFocused) {
                        hasFocusLinkedIn = focusState.isFocused
                        // The text sent here is the local field value, which equals the last state
                        // value that the LaunchedEffect copied in.
                        onLinkedInValueChanged.invoke(linkedInValue.value.text, hasFocusLinkedIn)
                    }
                }
            // Icon priority is error first, then eye, then none. Invalid shows error_outline even
            // with empty text, while Valid with "" shows no icon.
            var linkedInVisibilityIcon: Icon? = null
            if (linkedInError.isNotEmpty()) {
                linkedInVisibilityIcon = filledIconByName("error_outline")
            } else if (linkedInValue.value.text.isNotEmpty()) {
                linkedInVisibilityIcon = removeRedEyeIcon()
            }

            // The lambda only forwards the new text and the current focus flag and does not write
            // linkedInValue itself. isError is true for any state other than Valid. The helper
            // MutableState is rebuilt whenever the error text or the username changes, so it
            // follows the latest validation.
            TextFieldView(
                onValueChange = {
                    onLinkedInValueChanged.invoke(it.text, hasFocusLinkedIn)
                },
                labelText = stringResource(R.string.account_social_profile_username_label),
                modifier = linkedInModifier,
                state = linkedInValue,
                isError = state.linkedInUsernameState != UsernameState.Valid,
                helperText = remember(linkedInError, state.linkedInUsername) { mutableStateOf(linkedInError) },
                trailingIcon = linkedInVisibilityIcon
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The Facebook block works like the LinkedIn block, reading facebookUsername and
        // facebookUsernameState and reporting through onFacebookValueChanged.
        Column(modifier = Modifier.fillMaxWidth()) {
            TextView(
                model = TextView.Model.Default().copy(
                    text = stringResource(R.string.account_edit_social_profile_facebook),
                    modifier = Modifier.fillMaxWidth(),
                    style = bodyMediumTextStyle(DesignTokens)
                )
            )
            Spacer(modifier = Modifier.height(8.dp))

            // The initial value is read only once; the LaunchedEffect keeps the field in sync
            // afterwards.
            val facebookValue = remember { mutableStateOf(TextFieldValue(state.facebookUsername ?: "")) }
            var hasFocusFacebook by remember { mutableStateOf(false) }

            // Null becomes "" with the cursor at 0; otherwise the cursor goes after the last
            // character.
            LaunchedEffect(state.facebookUsername) {
                facebookValue.value = TextFieldValue(state.facebookUsername ?: "", TextRange(state.facebookUsername?.length ?: 0))
            }

            val facebookError = when (state.facebookUsernameState) {
                is UsernameState.Invalid -> stringResource(R.string.account_edit_invalid_username_message)
                is UsernameState.Valid -> ""
            }
            val facebookModifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { focusState ->
                    if (hasFocusFacebook != focusState.isFocused) {
                        hasFocusFacebook = focusState.isFocused
                        onFacebookValueChanged.invoke(
                            facebookValue.value.text,
                            hasFocusFacebook
                        )
                    }
                }
            // The error icon wins over the eye icon, and an empty valid field gets no icon.
            var facebookVisibilityIcon: Icon? = null
            if (facebookError.isNotEmpty()) {
                facebookVisibilityIcon = filledIconByName("error_outline")
            } else if (facebookValue.value.text.isNotEmpty()) {
                facebookVisibilityIcon = removeRedEyeIcon()
            }

            TextFieldView(
                onValueChange = {
                    onFacebookValueChanged.invoke(it.text, hasFocusFacebook)
                },
                labelText = stringResource(R.string.account_social_profile_username_label),
                modifier = facebookModifier,
                state = facebookValue,
                isError = state.facebookUsernameState != UsernameState.Valid,
                helperText = remember(facebookError, state.facebookUsername) { mutableStateOf(facebookError) },
                trailingIcon = facebookVisibilityIcon
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The Instagram block follows the same flow, with instagramUsername,
        // instagramUsernameState and onInstagramValueChanged.
        Column(modifier = Modifier.fillMaxWidth()) {
            TextView(
                model = TextView.Model.Default().copy(
                    text = stringResource(R.string.account_edit_social_profile_instagram),
                    modifier = Modifier.fillMaxWidth(),
                    style = bodyMediumTextStyle(DesignTokens)
                )
            )
            Spacer(modifier = Modifier.height(8.dp))

            val instagramValue = remember { mutableStateOf(TextFieldValue(state.instagramUsername ?: "")) }
            var hasFocusInstagram by remember { mutableStateOf(false) }

            // This rekeys on instagramUsername, so the field reloads only when the parent's stored
            // value actually changes.
            LaunchedEffect(state.instagramUsername) {
                instagramValue.value = TextFieldValue(state.instagramUsername ?: "", TextRange(state.instagramUsername?.length ?: 0))
            }

            val instagramError = when (state.instagramUsernameState) {
                is UsernameState.Invalid -> stringResource(R.string.account_edit_invalid_username_message)
                is UsernameState.Valid -> ""
            }
            val instagramModifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { focusState ->
                    if (hasFocusInstagram != focusState.isFocused) {
                        hasFocusInstagram = focusState.isFocused
                        onInstagramValueChanged.invoke(
                            instagramValue.value.text,
                            hasFocusInstagram
                        )
                    }
                }
            // Invalid gives error_outline; otherwise non-empty text gives the eye icon.
            var instagramVisibilityIcon: Icon? = null
            if (instagramError.isNotEmpty()) {
                instagramVisibilityIcon = filledIconByName("error_outline")
            } else if (instagramValue.value.text.isNotEmpty()) {
                instagramVisibilityIcon = removeRedEyeIcon()
            }

            // The helper text is re-remembered whenever instagramError or instagramUsername
            // changes.
            TextFieldView(
                onValueChange = {
                    onInstagramValueChanged.invoke(it.text, hasFocusInstagram)
                },
                labelText = stringResource(R.string.account_social_profile_username_label),
                modifier = instagramModifier,
                state = instagramValue,
                isError = state.instagramUsernameState != UsernameState.Valid,
                helperText = remember(instagramError, state.instagramUsername) { mutableStateOf(instagramError) },
                trailingIcon = instagramVisibilityIcon
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The Twitter/X block uses the twitterX-named state fields and onTwitterXValueChanged; its
        // local variables are named twitter.
        Column(modifier = Modifier.fillMaxWidth()) {
            TextView(
                model = TextView.Model.Default().copy(
                    text = stringResource(R.string.account_edit_social_profile_twitter),
                    modifier = Modifier.fillMaxWidth(),
                    style = bodyMediumTextStyle(DesignTokens)
                )
            )
            Spacer(modifier = Modifier.height(8.dp))

            val twitterValue = remember { mutableStateOf(TextFieldValue(state.twitterXUsername ?: "")) }
            var hasFocusTwitter by remember { mutableStateOf(false) }

            // The field is replaced when twitterXUsername changes, with the cursor moved to the
            // end, e.g. "ab" gives TextRange(2).
            LaunchedEffect(state.twitterXUsername) {
                twitterValue.value = TextFieldValue(state.twitterXUsername ?: "", TextRange(state.twitterXUsername?.length ?: 0))
            }

            val twitterError = when (state.twitterXUsernameState) {
                is UsernameState.Invalid -> stringResource(R.string.account_edit_invalid_username_message)
                is UsernameState.Valid -> ""
            }
            val twitterModifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { focusState ->
                    if (hasFocusTwitter != focusState.isFocused) {
                        hasFocusTwitter = focusState.isFocused
                        onTwitterXValueChanged.invoke(
                            twitterValue.value.text,
                            hasFocusTwitter
                        )
                    }
                }
            // The same order as the other blocks applies: error first, then the eye icon for
            // non-empty text, otherwise null.
            var twitterVisibilityIcon: Icon? = null
            if (twitterError.isNotEmpty()) {
                twitterVisibilityIcon = filledIconByName("error_outline")
            } else if (twitterValue.value.text.isNotEmpty()) {
                twitterVisibilityIcon = removeRedEyeIcon()
            }

            // An edit only forwards the text to onTwitterXValueChanged; the displayed value is
            // refreshed once twitterXUsername changes in state.
            TextFieldView(
                onValueChange = {
                    onTwitterXValueChanged.invoke(it.text, hasFocusTwitter)
                },
                labelText = stringResource(R.string.account_social_profile_username_label),
                modifier = twitterModifier,
                state = twitterValue,
                isError = state.twitterXUsernameState != UsernameState.Valid,
                helperText = remember(twitterError, state.twitterXUsername) { mutableStateOf(twitterError) },
                trailingIcon = twitterVisibilityIcon
            )
        }
    }
}
