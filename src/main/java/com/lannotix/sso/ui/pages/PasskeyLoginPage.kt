/*
 * Renders a passkey sign-in screen where the user types an email and presses a button that calls
 * the model's loginByPasskey with that text. The page collects the model's loginPasskeyPageState,
 * and once that state carries a user it passes the user to the navigation's onLoginSuccess. The
 * email text and its validity live in local remembered state: each edit re-runs isValidEmail, and
 * the result decides whether the button is enabled. The header's back arrow pops the given
 * NavHostController.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.components.EmailFieldView
import com.lannotix.phoenix.components.isValidEmail
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.SsoViewModel
import io.quateza.kmp.core.extensions.isTrue
import kotlinx.coroutines.launch

@Composable
fun PasskeyLoginPage(
    controller: NavHostController = rememberNavController(),
    model: SsoViewModel = viewModel { SsoViewModel() },
) {
    val navigation = LocalSsoNavigation.current
    // Collected as Compose state, so each new emission recomposes the page and restarts the effect
    // keyed on it.
    val state = model.loginPasskeyPageState.collectAsState()
    // Tied to this composition rather than to the effect, so a navigation call already launched
    // keeps running even when a newer state value restarts the effect.
    val coroutineScope = rememberCoroutineScope()

    val emailState = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Starts as true, so the button is enabled before the first edit; only onValueChanged sets it
    // false.
    val isEmailValid = remember {
        mutableStateOf(true)
    }

    // Runs again for every distinct state value; a state with a null user does nothing here.
    LaunchedEffect(state.value) {
        state.value.user?.let {
            coroutineScope.launch {
                navigation.onLoginSuccess(it)
            }
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding(),
                title = "Login with Passkey",
                startIcon = com.lannotix.phoenix.ui.widgets.HeaderView.Action(
                    iconModel = com.lannotix.phoenix.ui.components.IconView.Model(
                        icon = app.phoenix.trace.ComposeHelpers.getArrowBackIcon(),
                    ),onClick = {
                        controller.popBackStack()
                    }
                )
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).consumeWindowInsets(paddingValues), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The error message is built on every recomposition: it is present only while the
                // text is empty, so typing "a" removes it, and clearing the field shows it again.
                EmailFieldView(
                    modifier = Modifier.fillMaxWidth(),
                    value = emailState,
                    onValueChanged = { isEmailValid.value = isValidEmail(it) },
                    errorMessage = mutableStateOf(
                        "email required"
                    ).takeUnless { emailState.value.text.isNotEmpty() },
                    label = "email"
                )
                16.VerticalSpacer()
                // The button reads the email at click time, so it sends whatever text the field
                // holds when pressed.
                ButtonView(
                    text = "Login with Passkey",
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEmailValid.value.isTrue(),
                    onClick = {
                        model.loginByPasskey(emailState.value.text)
                    }
                )
            }
        }
    }
}
