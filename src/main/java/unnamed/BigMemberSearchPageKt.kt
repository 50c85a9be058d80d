/*
 * Shows a bottom sheet where the user types an email and starts a member search, then reacts to
 * the outcome carried in ValleLiaData. BigMemberSearchPage owns the sheet's flags (email format
 * error, API error, typed text, API message) and passes the same MutableState objects into
 * SheetContent, so both read and write one set of values. The caller's isBigSearchClicked decides
 * whether the sheet is shown. The search button calls onBigSearchClick, the caller updates
 * valleLiaState, and the LaunchedEffect here either flags a generic error or, on a successful
 * search, closes the sheet. Each close path in this file also calls resetStateData.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isValidEmail
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.EmailFieldView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.sso.R
import com.lannotix.sso.account.valleLia.ValleLiaData
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BigMemberSearchPage(
    onBigSearchClick: (String) -> Unit,
    isBigSearchClicked: MutableState<Boolean>,
    valleLiaState: ValleLiaData,
    resetStateData: () -> Unit,
) {
    val context = LocalContext.current

    // These values are remembered outside the `if`, so they survive recomposition and outlive a
    // single opening of the sheet. A typed email is still there when the sheet is shown again, as
    // long as this page stays composed.
    val isEmailInvalid = remember { mutableStateOf(false) }
    val isApiError = remember { mutableStateOf(false) }
    val emailState = remember { mutableStateOf("") }
    val apiErrorMessage = remember { mutableStateOf("") }
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val controller = LocalSoftwareKeyboardController.current
    // Used only as an effect key: two errors in a row with different messages restart the effect
    // even when the state itself compares equal.
    val errorMessage = (valleLiaState.state as? State.Error)?.error?.message

    // Restarts whenever the state or the error message changes. States other than Error and
    // Success do nothing here.
    LaunchedEffect(valleLiaState.state, errorMessage) {
        when (valleLiaState.state) {
            is State.Error -> {
                // Only GENERIC_ERROR errors reach the field; other error types leave isApiError
                // unchanged. A null message is stored as an empty string, which SheetContent shows
                // as the not-found text.
                if ((valleLiaState.state as? State.Error)?.error?.type == ErrorDetails.ErrorType.GENERIC_ERROR) {
                    isApiError.value = true
                    val auth = (valleLiaState.state as? State.Error)?.error
                    apiErrorMessage.value = auth?.message ?: ""
                }
            }
            State.Success -> {
                // Success alone is not enough: the search message must equal "success_search"
                // before the sheet closes, the shared state is reset and the keyboard is hidden.
                if (valleLiaState.bigMemberSearchMessage == "success_search"){
                    isBigSearchClicked.value = false
                    resetStateData()
                    controller?.hide()
                }
            }
            else -> Unit
        }
    }
    if (isBigSearchClicked.value) {
        val theme = ThemeRegistry.sys.colour
        // Dismissing by swipe or by tapping outside clears the API error and resets the shared
        // state. It keeps the typed email and the format-error flag, and unlike the close icon it
        // does not hide the keyboard.
        ModalBottomSheet(
            onDismissRequest = { isBigSearchClicked.value = false; isApiError.value = false; resetStateData() },
            sheetState = sheetState,
            containerColor = theme.inline_white.color(),
            dragHandle = {}
        ) {
            SheetContent(
                context,
                isBigSearchClicked,
                resetStateData,
                controller,
                onBigSearchClick,
                isEmailInvalid,
                isApiError,
                emailState,
                apiErrorMessage
            )
        }
    }
}

/**
 * Lays out the header, the instruction text, the email field and the search button. It holds no
 * state of its own; it only reads and changes the flags passed in by BigMemberSearchPage.
 */
@Composable
private fun ColumnScope.SheetContent(
    context: Context,
    isBigSearchClicked: MutableState<Boolean>,
    resetStateData: () -> Unit,
    controller: SoftwareKeyboardController?,
    onBigSearchClick: (String) -> Unit,
    isEmailInvalid: MutableState<Boolean>,
    isApiError: MutableState<Boolean>,
    emailState: MutableState<String>,
    apiErrorMessage: MutableState<String>
) {
    val theme = ThemeRegistry
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The close icon repeats the sheet's dismiss steps and also hides the software
            // keyboard.
            IconView(
                IconView.Model(
                    icon = theme.icon.main.navigation.close,
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .clickable { isBigSearchClicked.value = false; isApiError.value = false; resetStateData();controller?.hide() },
                    size = 24.dp
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            TextView( modifier = Modifier.fillMaxWidth(),
                text = UiText.StringResource(R.string.account_big_points_search_text_search_for_airasia_member).asString(
                    context
                ),
                color = theme.comp.bottom_sheet.text.colour.color(),
                style = theme.comp.bottom_sheet.text.type.textStyle(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        TextView(
            text = UiText.StringResource(R.string.account_big_points_search_text_enter_the_email_message)
                .asString(context),
            color = hintColor(theme),
            style = hintTextStyle(theme)
        )
        Spacer(modifier = Modifier.height(16.dp))
        val entryHint = UiText.StringResource(R.string.account_big_points_search_text_email).asString(context)
        // The field shows its error look when either the local format check or the server-side
        // search has failed.
        val isError = isEmailInvalid.value || isApiError.value
        // Recomputed when the invalid-email flag, the API error flag or its message changes
        val assistiveText = remember(isEmailInvalid.value,isApiError.value,apiErrorMessage.value) {
            mutableStateOf(
                if (isEmailInvalid.value){
                    context.getRemoteString(
                        R.string.account_big_points_search_text_error_message_invalid_email
                    )
                }else if(isApiError.value){
                    if (apiErrorMessage.value == "USER_NAME_MISMATCH"){
                        context.getRemoteString(
                            R.string.account_big_points_search_text_error_message_invalid_big_member_email
                        )
                    }else context.getString(R.string.big_member_email_not_found)
                }else{
                    ""
                }
            )
        }
        // When either error flag is set, the error icon is shown. Otherwise the check icon appears
        // only for a well-formed email, and an empty or partial entry shows no icon.
        val trailingIcon = if (!isEmailInvalid.value && !isApiError.value) {
            if (emailState.value.isValidEmail()) validEmailIcon() else null
        } else ComposeNodeHelper.filledIconByName("error_outline")
        // Every keystroke clears the API error at once, so a server error message disappears as
        // soon as the user edits the email.
        EmailFieldView(modifier = Modifier.fillMaxWidth(),
            value = emailState,
            onValueChanged = { text ->
                isApiError.value = false
                if (text.isValidEmail()) {
                    // An empty field is not counted as invalid, so erasing the text removes the
                    // format error. The search button is then held off by its length check
                    // instead.
                    isEmailInvalid.value = false
                } else isEmailInvalid.value = text.isNotEmpty()
            },
            showResults = remember { mutableStateOf(false) },
            emailSuggestions = emptyList(),
            emailDomains = emptyList(),
            supportingText = assistiveText.value,
            isError = isError,
            title = entryHint,
            trailingIcon = { trailingIcon?.let { IconView(IconView.Model(icon = it)) } }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Search is enabled for a non-empty email with no format error. An API error alone does
        // not disable it.
        ButtonView(
            text = UiText.StringResource(R.string.account_big_points_search_button_search)
                .asString(context),
            modifier = Modifier.fillMaxWidth(),
            style = ButtonView.Styles.PRIMARY,
            enabled = !isEmailInvalid.value && emailState.value.length > 0,
            textColor = theme.sys.colour.on_primary.color(),
            border = BorderStroke(1.dp, theme.sys.colour.on_primary.color()),
            onClick = {
                controller?.hide()
                onBigSearchClick(emailState.value)
            },
        )
        Spacer(modifier = Modifier.height(50.dp))
    }
}

// The sheet's hint text: secondary content colour in the body text style.
internal fun hintColor(tokens: ThemeRegistry) = tokens.sys.colour.content_secondary.color()

@Composable
internal fun hintTextStyle(tokens: ThemeRegistry) = tokens.sys.typescale.body_text.textStyle()

// The mark of a well-formed email.
@Composable
internal fun validEmailIcon() = ThemeRegistry.icon.main.actions.check_circle

// The email entered in the search sheet, as its search button hands it on.
fun bigMemberSearchQueryValue(emailState: MutableState<String>): String = emailState.value
