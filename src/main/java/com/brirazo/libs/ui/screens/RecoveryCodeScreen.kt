/*
 * Renders the recovery-code entry screen. The caller supplies the callbacks, the error state and
 * whether Continue is enabled, while the screen keeps only the field's text itself. Each edit goes
 * out through onRecoveryCodeChange, and the caller's error comes back through error, which sets
 * both the field's error flag and its helper text. On entry the hosting window is set to draw
 * behind the system bars, so the bottom bar adds its own navigation-bar and keyboard insets.
 */
package com.brirazo.libs.ui.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.brirazo.libs.R
import com.brirazo.libs.models.RecoveryCodeError
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.ButtonView
import com.lannotix.phoenix.components.TextFieldView
import com.brirazo.libs.ui.components.TextView

/**
 * Reading error.value during composition makes the screen recompose when the caller's State
 * changes. A null error means no error is shown. The Continue button's enabled state comes only
 * from isContinueEnabled, so any validation of the code happens in the caller.
 */
@Composable
fun RecoveryCodeScreen(

    onBackIconClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    onRecoveryCodeChange: (String) -> Unit,
    error: State<RecoveryCodeError>? = null,
    isContinueEnabled: Boolean = false
) {
    // The same context is used for the Activity cast below and for every getString lookup on this
    // screen.
    val context = LocalContext.current
    // Enable edge-to-edge mode
    LaunchedEffect(Unit) {
        // The safe cast gives null when LocalContext is not an Activity instance, and in that case
        // the window setting is skipped without an error.
        val activity = (context as? Activity)
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }
    // The Scaffold passes paddingValues into content, and the body applies them so its text is not
    // drawn under the top or bottom bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {

                    IconButton(onClick = { onBackIconClicked() }) {}
                },

                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        },
        bottomBar = {
            Column(modifier = Modifier.background(Color.White)) {
                // The window draws behind the system bars, so navigationBarsPadding keeps the
                // button clear of the navigation bar. imePadding lifts it above the on-screen
                // keyboard while the code is being typed.
                ButtonView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .navigationBarsPadding()
                        .imePadding(),
                    text = context.getString(R.string.brirazo_recovery_continue),
                    enabled = isContinueEnabled,
                    onClick = { onContinueClicked() }
                )
            }
        },
        content = { paddingValues ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    TextView(
                        text = context.getString(R.string.brirazo_recovery_code),
                        modifier = Modifier
                            .padding(horizontal = 26.dp),
                        style = TextStyles.heading1
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    TextView(
                        text = context.getString(R.string.brirazo_recovery_code_desc),
                        modifier = Modifier
                            .padding(horizontal = 26.dp),
                        color = BPColours.content_secondary.compose(),
                        style = TextStyles.body_text
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 26.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        TextView(
                            text = context.getString(R.string.brirazo_recovery_code_question),
                            modifier = Modifier
                                .padding(end = 6.dp),
                            color = BPColours.content_secondary.compose(),
                            style = TextStyles.body_text
                        )

                        // This text is the only link on the screen, and tapping it calls
                        // onSupportClicked.
                        TextView(
                            text = context.getString(R.string.brirazo_account_blocked_button),
                            modifier = Modifier.clickable { onSupportClicked() },
                            color = BPColours.interactive_link.compose(),
                            style = TextStyles.body_text
                        )
                    }
                    // The field's text is held here with remember, not rememberSaveable, so it
                    // lasts across recompositions but is reset when the composition is recreated.
                    // The caller cannot set it and only receives it through onRecoveryCodeChange.
                    val recoveryCodeValue = remember { mutableStateOf(TextFieldValue("")) }

                    Spacer(modifier = Modifier.height(24.dp))

                    val message = error?.value?.recoverCodeError ?: R.string.brirazo_empty
                    // An error state is shown only when the resolved message text is non-empty.
                    // Both a null error and a null recoverCodeError fall back to
                    // R.string.brirazo_empty.
                    val isError = stringResource(message).isNotEmpty()

                    // Keyed on the error's resource id, so the helper-text State is rebuilt only
                    // when that id changes. For example, if the id changes from an error string to
                    // null, the helper text becomes the brirazo_empty string and isError turns
                    // false on the same pass. This value is resolved with context.getString, while
                    // isError above uses stringResource.
                    val errorMessage = remember(error?.value?.recoverCodeError) {
                        mutableStateOf(context.getString(error?.value?.recoverCodeError ?: R.string.brirazo_empty))
                    }

                    // The capitalization option is only a hint to the keyboard and does not change
                    // text that is already entered.
                    val options = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)

                    // onValueChange stores the new value locally before notifying the caller, so
                    // the field shows the edit even if the caller ignores it. Only the plain text
                    // is passed on, without selection or composition info, and the limit of 6 is
                    // handed to TextFieldView as maxLength.
                    TextFieldView(
                        state = recoveryCodeValue,
                        onValueChange = {
                            recoveryCodeValue.value = it
                            onRecoveryCodeChange(it.text)
                        },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        labelText = context.getString(R.string.brirazo_recovery_code_text),
                        isError = isError,
                        helperText = errorMessage,
                        keyboardOptions = options,
                        maxLength = 6
                    )
                }
            }
        }
    )
}
