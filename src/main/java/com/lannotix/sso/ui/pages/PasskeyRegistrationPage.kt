/*
 * Shows a page that lists the passkeys held by SsoViewModel and lets the user register a new one
 * or delete one. The page reads a single state flow from the model and asks the model to fetch
 * registered passkeys when it first enters composition. The register button and each row tap only
 * call model methods. The page never edits the list itself, so every add or delete appears only
 * once the model emits a new state. The header's back icon navigates up through the controller.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.HorizontalSpacer
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.ui.SsoViewModel
import app.phoenix.trace.ComposeHelpers

@Composable
fun PasskeyRegistrationPage(
    controller: NavHostController = rememberNavController(),
    model: SsoViewModel = viewModel { SsoViewModel() }
) {
    val state by model.passKeyManagementPageState.collectAsState()
    // Keyed on Unit, so the fetch runs once each time the page enters composition, not on the
    // recompositions that each new state causes.
    LaunchedEffect(Unit) { model.fetchRegisteredPasskeys() }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding(),
                title = "Passkey Registration",
                startIcon =
                    HeaderView.Action(
                        iconModel = IconView.Model(icon = ComposeHelpers.getArrowBackIcon()),
                        onClick = { controller.navigateUp() },
                    ),
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues).consumeWindowInsets(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // The whole column scrolls, and because rows are built with forEach rather than a lazy
            // list, every passkey row is composed at once.
            Column(
                modifier = Modifier.verticalScroll(state = rememberScrollState()).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both values come from the same collected state, so after a delete the count goes
                // from, say, 3 to 2 only when the model emits a list without that key.
                TextView(text = "key count ${state.passkeys.size}, device has passkey ${state.deviceHasPasskey}")
                // Nothing is returned here, so a newly registered key shows up only through the
                // state flow.
                ButtonView(
                    text = "Register  Passkey",
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { model.registerNewPassKey() },
                )
                // Each entry gets 8dp above and 8dp below, so two consecutive rows end up 16dp
                // apart.
                state.passkeys.forEach { pk ->
                    8.VerticalSpacer()
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        IconView(url = pk.iconUrl, contentDescription = null)
                        8.HorizontalSpacer()
                        // Only the text is clickable, not the icon, and a tap passes this row's id
                        // straight to deletePassKey.
                        TextView(
                            text = "Pass key (click to delete) (this device: ${pk.isThisDevice}):  ${pk.id}",
                            modifier =
                                Modifier.clickable(
                                    onClick = { model.deletePassKey(pk.id) },
                                ),
                        )
                    }
                    8.VerticalSpacer()
                }
            }
        }
    }
}
