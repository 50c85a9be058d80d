/*
 * Renders a password-reset screen for a given email: a top bar whose back arrow pops the
 * navigation stack, a heading with the email, two masked password fields and a submit button. Each
 * field keeps its own text state and a three-state validity flag, all held with remember inside
 * this composable. A flag is null before any edit, then true or false depending on whether the
 * latest value is non-empty. The flags drive both the fields' error coloring and whether the
 * button is enabled.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import app.phoenix.trace.ComposeHelpers

import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.components.PasswordFieldView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel

import io.quateza.kmp.core.extensions.isFalse
import io.quateza.kmp.core.extensions.isTrue

/**
 * The email is required and shown as passed. The other parameters default to a fresh controller
 * from rememberNavController, with a back stack separate from any host the caller owns, a
 * remembered snackbar host state, and a view model from viewModel.
 */
@Composable
fun ResetPasswordPage(
    controller: NavHostController = rememberNavController(),
    state: SnackbarHostState = remember { SnackbarHostState() },
    model: SsoViewModel = viewModel {
        // The factory lambda runs only when no SsoViewModel is already stored for the current
        // owner, so recompositions reuse the same instance.
        SsoViewModel()
    },
    email: String
) {
    // Strings come from the composition local, so the page shows whichever resetPasswordPage set
    // the enclosing provider supplies.
    val strings = LocalSsoStrings.current.resetPasswordPage

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding(),
                startIcon = HeaderView.Action(
                    IconView.Model(icon = ComposeHelpers.getArrowBackIcon()),
                    onClick = { controller.popBackStack() }
                )
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = state,
                snackbar = { Snackbar(it) }
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .padding(it)
                    .consumeWindowInsets(it),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    TextView(
                        text = strings.changePasswordFor,
                        color = ComposeHelpers.getContentPrimaryColor(DesignTokens),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        style = ComposeHelpers.getBodyTextStyle(DesignTokens),
                    )

                    // The email gets the medium body style so it stands apart from the label above
                    // it.
                    TextView(
                        text = email,
                        color = ComposeHelpers.getContentPrimaryColor(DesignTokens),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        style = ComposeHelpers.getBodyTextMediumStyle(DesignTokens)
                    )

                    16.VerticalSpacer()


                    // The state object itself is handed to PasswordFieldView, which writes edits
                    // into it, and remember keeps the text across recompositions.
                    val newPassword = remember {
                        mutableStateOf(TextFieldValue(""))
                    }
                    // null until the field has been edited, so no error shows at first
                    var newPasswordValid by remember {
                        // On first composition the text is always empty, so this evaluates to
                        // null. For example, typing "a" sets the flag to true; deleting it then
                        // calls onChange with "" and sets it to false.
                        mutableStateOf(if (newPassword.value.text.isNotEmpty()) true else null as Boolean?)
                    }
                    PasswordFieldView(
                        modifier = Modifier
                            .fillMaxWidth(),
                        textState = newPassword,
                        label = strings.createPassword,
                        icon = DesignTokens.icon.main.actions.visibility_off,
                        visualTransformation = PasswordVisualTransformation('*'),
                        onChange = { value ->
                            newPasswordValid = value.isNotEmpty()
                        },
                        passwordVisible = remember { mutableStateOf(false) },
                        useErrorColor = newPasswordValid.isFalse()
                    )

                    16.VerticalSpacer()

                    val confirmPassword = remember {
                        mutableStateOf(TextFieldValue(""))
                    }
                    var confirmPasswordValid by remember {
                        // As with the first flag, this is null on first composition because both
                        // fields start empty.
                        mutableStateOf(if (newPassword.value.text.isNotEmpty()) true else null as Boolean?)
                    }
                    PasswordFieldView(
                        modifier = Modifier
                            .fillMaxWidth(),
                        textState = confirmPassword,
                        label = strings.confirmPassword,
                        icon = DesignTokens.icon.main.actions.visibility_off,
                        visualTransformation = PasswordVisualTransformation('*'),
                        onChange = { value ->
                            confirmPasswordValid = value.isNotEmpty()
                        },
                        passwordVisible = remember { mutableStateOf(false) },
                        useErrorColor = confirmPasswordValid.isFalse()
                    )

                    16.VerticalSpacer()


                    ButtonView(
                        text = strings.submit,
                        modifier = Modifier.Companion.fillMaxWidth(),
                        shape = null,
                        enabled = newPasswordValid.isTrue() && confirmPasswordValid.isTrue(),
                        style = ButtonView.Style.PRIMARY,
                        textColor = ComposeHelpers.getOnPrimaryColor(
                            DesignTokens
                        ),
                        border = BorderStroke(
                            1.dp,
                            color(DesignTokens.sys.colour.on_primary)
                        ),
                        onClick = {}
                    )
                }
            }
        }
    )
}
