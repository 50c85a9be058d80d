/*
 * Shows a modal bottom sheet where the user types an email address and starts a BIG member search
 * through the shared view model. Three remembered flags drive it: the email text, an invalid-email
 * flag and an API-error flag. Together they decide the error text, the trailing icon and whether
 * the search button is enabled. Pressing search checks the address locally and only then calls the
 * model. The model's reply comes back through its observed state, and a launched effect either
 * raises the API-error flag or closes the sheet.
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
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.components.EmailFieldView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.core.utils.isValidEmail
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import app.phoenix.trace.ComposeHelpers
import unnamed.filledIconByName

/**
 * UseCase: A bottom sheet appears where the user can enter an email address to search for a BIG member ID.
 *
 * The following validations are applied here
 *
 * - Empty String
 * - Invalid email address
 * */

@Composable
fun BigMemberSearchPage(
    isBigSearchClicked: MutableState<Boolean>,
    model: SsoViewModel = viewModel {
        // The factory lambda runs only when the caller does not pass a model.
        SsoViewModel()
    },
) {
    val ssoUiStrings = LocalSsoStrings.current
    val bigMemberSearchPageString = ssoUiStrings.bigMemberSearchPage
    // Collecting as state recomposes the page on every new emission; the value can be null, hence
    // the safe calls below.
    val valleLiaState = model.valleLiaState.collectAsState()
    // These flags live outside the sheet, so the typed email and errors survive while the sheet is
    // hidden and shown again.
    var invalidEmailState = remember { mutableStateOf(false) }
    var apiErrorState = remember { mutableStateOf(false) }
    var emailState = remember { mutableStateOf("") }
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The controller can be absent, which is why hiding the keyboard uses a safe call.
    val softKeyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the collected value, this effect reruns on each new model state, whether or not the
    // sheet is shown.
    LaunchedEffect(valleLiaState.value) {
        // An error message takes precedence; the success branch is only checked when there is no
        // error message.
        if(valleLiaState.value?.errorMessage != null) {
            apiErrorState.value = true
        } else if(valleLiaState.value?.success == true && valleLiaState.value?.bigMemberSearchMessage == "success_search") {
            // Closing needs both the success flag and the exact "success_search" message; success
            // with any other message leaves the sheet open.
            isBigSearchClicked.value = false
            model.resetToSuccess()
        }
    }
    if (isBigSearchClicked.value) {
        // Dismissing by swipe or scrim clears the visibility flag and the API error and resets the
        // model, as a successful search does.
        ModalBottomSheet(
            onDismissRequest = { isBigSearchClicked.value = false
                apiErrorState.value = false
                model.resetToSuccess()
                              },
            sheetState = sheetState,
            containerColor = color(DesignTokens.comp.bottom_sheet.container.colour),
            dragHandle = {},

        ) {
            // Sheet content
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

                    IconView(
                        model = IconView.Model(
                            icon = DesignTokens.icon.main.navigation.close,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                                .clickable{
                                    // The close icon hides the sheet and clears the API error; the
                                    // invalid-email flag stays until the next edit.
                                    isBigSearchClicked.value = false
                                    apiErrorState.value = false
                                },
                            size = 24.dp
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Inside the row, fillMaxWidth takes the width left after the icon, and the
                    // title is cut with an ellipsis after two lines.
                    TextView(
                        bigMemberSearchPageString.bigMemberId,
                        modifier = Modifier.fillMaxWidth(),
                        style = textStyle(DesignTokens.comp.bottom_sheet.text.type),
                        color = color(DesignTokens.comp.bottom_sheet.text.colour),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                }
                Spacer(modifier = Modifier.navigationBarsPadding())
                TextView(
                    bigMemberSearchPageString.bigMemberMsg,
                    color = ComposeHelpers.getContentPrimaryColor(DesignTokens),
                    style = ComposeHelpers.getBodyTextStyle(DesignTokens)
                )
                Spacer(modifier = Modifier.height(16.dp))

                // ------------Email field starts------------
                val emailFieldTextState = remember {
                    // This is remembered inside the sheet content, so it is rebuilt from
                    // emailState each time the sheet reopens, seeding the field with the last
                    // typed text.
                    mutableStateOf(
                        TextFieldValue(
                            emailState.value
                        )
                    )
                }

                val emailHasError = invalidEmailState.value || apiErrorState.value
                // Keyed on both flags, the help text is recomputed when either changes; the
                // invalid-email text wins, so with both flags set the user sees the invalidEmail
                // string.
                val emailHelpText = remember(invalidEmailState.value, apiErrorState.value) {
                    mutableStateOf(
                        if (invalidEmailState.value) {
                            bigMemberSearchPageString.invalidEmail
                        } else if (apiErrorState.value) {
                            bigMemberSearchPageString.invalidEmailApiError
                        } else {
                            ""
                        }
                    )
                }
                // The error icon shows for either failure, a check icon once the current text
                // passes isValidEmail, and no icon otherwise.
                val emailTrailingIcon = if (invalidEmailState.value || apiErrorState.value) {
                    filledIconByName("error_outline")
                } else {
                    if (emailState.value.isValidEmail()) {
                        filledIconByName("check_circle")
                    } else {
                        null
                    }
                }
                // Every keystroke clears both error flags, so the error text, error icon and
                // disabled button all reset as soon as the user edits.
                EmailFieldView(
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = emailFieldTextState,
                    label = bigMemberSearchPageString.email,
                    onValueChange = { newState ->
                        invalidEmailState.value = false
                        apiErrorState.value = false
                        emailState.value = newState.text
                    },
                    errorMessage = emailHelpText,
                    trailingIcon = emailTrailingIcon,
                    isError = emailHasError
                )
                // ------------Email field ends-------------------


               Spacer(modifier = Modifier.height(16.dp))
                // ------------Next button click-----------
                ButtonView(
                    text = bigMemberSearchPageString.search,
                    modifier  = Modifier
                        .fillMaxWidth(),
                    style = ButtonView.Style.PRIMARY,
                    enabled = if (!invalidEmailState.value && (emailState.value.length > 0)) {
                        // The button is enabled for any non-empty text not yet flagged invalid; an
                        // API error does not disable it. After a failed local check it stays
                        // disabled until the next edit.
                        true
                    } else {
                        false
                    },
                    color = ComposeHelpers.getOnPrimaryColor(DesignTokens),
                    border = BorderStroke(1.dp, color(DesignTokens.sys.colour.on_primary)),
                    onClick = {
                        softKeyboardController?.hide()
                        if (!emailState.value.isValidEmail()) {
                            // Setting this flag shows the invalidEmail help text and the error
                            // icon and disables the button.
                            invalidEmailState.value = true
                        } else {
                            // The result is not returned here; it arrives through valleLiaState
                            // and is handled by the launched effect above.
                            model.bigMemberSearch(emailState.value, "", "")
                        }
                    })
                //------------Next button click ends-----------
                Spacer(modifier = Modifier.height(50.dp))
            }

        }
    }
}
