/*
 * Shows a modal bottom sheet where the user types an email and confirms it before the
 * delete-account navigation callback runs. The caller owns a Boolean state that controls whether
 * the sheet is visible, and this code only clears it, from the dismiss request or the close icon.
 * Typed text goes into enteredEmail. From there it drives the field's error state, its trailing
 * icon and whether the Continue button is enabled. On click, the text is checked with
 * isValidEmail, and the callback is invoked only when the check passes.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.components.EmailFieldView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import app.phoenix.trace.ComposeHelpers
import unnamed.filledIconByName

// Bottom sheet that captures the user's email during account deletion.
// All user-facing strings resolved from LocalSsoStrings.deleteAccountEnterPasswordSheet.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteAccountEnterPasswordSheet(isDeleteAccountEnterPassword: MutableState<Boolean>) {
    // These states are remembered outside the visibility check. So enteredEmail and emailHasError
    // keep their values while the sheet is hidden, as long as this composable stays in
    // composition.
    val strings = LocalSsoStrings.current.deleteAccountEnterPasswordSheet
    val navigation = LocalSsoNavigation.current
    var isLoading = remember { mutableStateOf(false) }
    var emailHasError = remember { mutableStateOf(false) }
    var enteredEmail = remember { mutableStateOf("") }
    val keyboard = LocalSoftwareKeyboardController.current

    // Keyed on Unit, this effect fires the analytics event once each time the composable enters
    // composition. It sits outside the visibility check, so it runs whether or not the sheet is
    // showing at that moment.
    LaunchedEffect(Unit) {
        SsoAnalytics.trackAccountDeletionEmailAuthView()
    }

    // Nothing here sets the flag to true; that is left to the caller. When the flag becomes false,
    // the whole sheet leaves composition.
    if (isDeleteAccountEnterPassword.value) {
        // Passing an empty dragHandle lambda means no handle is drawn above the content.
        ModalBottomSheet(
            onDismissRequest = {
                isDeleteAccountEnterPassword.value = false
            },
            dragHandle = {},
            content = {
                Column(
                    modifier =
                        Modifier.padding(
                            horizontal = 16.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconView(
                            IconView.Model(
                                icon = ThemeRegistry.icon.main.navigation.close,
                                size = 24.dp,
                                modifier =
                                    Modifier
                                        .width(24.dp)
                                        .height(24.dp)
                                        .clickable {
                                            // Clearing the shared flag here has the same effect as
                                            // onDismissRequest: the sheet is removed.
                                            isDeleteAccountEnterPassword.value = false
                                        }
                            )
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // With fillMaxWidth, the header takes the Row width left after the 24dp
                        // icon and the 8dp spacer. A longer header wraps to a second line and is
                        // then cut off with an ellipsis.
                        TextView(
                            text = strings.header,
                            modifier = Modifier.fillMaxWidth(),
                            color = color(ThemeRegistry.comp.bottom_sheet.text.colour),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = ThemeRegistry.comp.bottom_sheet.text.type.textStyle()
                        )
                    }
                    // This Spacer has no explicit size, so its height comes only from the
                    // navigation bar inset. The gap under the header therefore varies by device.
                    Spacer(
                        modifier =
                            Modifier
                                .navigationBarsPadding()
                    )

                    TextView(
                        text = strings.primaryText,
                        color = ComposeHelpers.getContentPrimaryColor(ThemeRegistry),
                        style = ComposeHelpers.getBodyTextStyle(ThemeRegistry)
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    // This state is remembered inside the sheet content, so it is rebuilt each
                    // time the sheet is shown again. Seeding it from enteredEmail puts the
                    // previously typed text back into the field.
                    val emailFieldValue = remember { mutableStateOf(TextFieldValue(enteredEmail.value)) }
                    // Trailing icon reflects the validation state of the entered email.
                    EmailFieldView(
                        modifier = Modifier.fillMaxWidth(),
                        value = emailFieldValue,
                        onValueChanged = {
                            isLoading.value = false
                            emailHasError.value = false
                            enteredEmail.value = it
                        },
                        errorMessage = mutableStateOf(""),
                        helperText = strings.helperText,
                        isError = isLoading.value || emailHasError.value,
                        trailingIcon =
                            when {
                                // The error branch is checked first, so after a failed Continue
                                // the error icon shows until the next keystroke clears
                                // emailHasError. After that, the icon becomes the check mark if
                                // isValidEmail accepts the new text, or disappears otherwise.
                                isLoading.value || emailHasError.value -> filledIconByName("error_outline")
                                isValidEmail(enteredEmail.value) -> filledIconByName("check_circle")
                                else -> null
                            }
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    // Enabled for any non-empty input; the click checks it with isValidEmail.
                    // Typing clears isLoading and the email error.
                    ButtonView(
                        modifier = Modifier.fillMaxWidth(),
                        text = strings.deleteAccountContinue,
                        style = ButtonView.Style.PRIMARY,
                        enabled = !isLoading.value && enteredEmail.value.isNotEmpty(),
                        textColor = ComposeHelpers.getOnPrimaryColor(ThemeRegistry),
                        border =
                            BorderStroke(
                                1.dp,
                                color(ThemeRegistry.sys.colour.on_primary)
                            ),
                        onClick = {
                            keyboard?.hide()
                            emailHasError.value = !isValidEmail(enteredEmail.value)
                            if (!emailHasError.value) {
                                // The callback takes no arguments, so the checked email is not
                                // handed to it. If onDeleteAccountClicked is null, the safe call
                                // does nothing, and the sheet stays open with no error shown.
                                navigation.onDeleteAccountClicked?.invoke()
                            }
                        }
                    )
                    // This fixed 50dp gap is the last item in the padded column, below the
                    // Continue button.
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }
        )
    }
}
