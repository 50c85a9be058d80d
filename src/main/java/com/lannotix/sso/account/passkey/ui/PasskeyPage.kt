package com.lannotix.sso.account.passkey.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.core.utils.localAnalytics
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.NotificationView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.widgets.ContentStateView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.sso.R
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.passkey.model.PasskeyPageState
import io.quateza.kmp.core.extensions.isTrue
import kotlinx.coroutines.delay

/**
 * Compose UI component for the Passkey Management screen.
 *
 * This function renders the passkey management page, which can be in one of the following
 * states based on the provided [PasskeyPageState]:
 * - **Loading**: Shows `PasskeyLoader` while the passkey list is being fetched.
 * - **Error**: Displays a content state view with error messaging and a retry option.
 * - **Success**:
 *   - If no passkeys are found: Shows an empty state view with an option to add a passkey.
 *   - If passkeys exist: Displays `PasskeyRegisteredKeys` populated with passkey details.
 *
 * The page also includes:
 * - A header with a close button.
 * - A [Scaffold] to support snackbar messages for feedback on passkey actions (addition or deletion).
 * - Descriptive text guiding users on the purpose of passkeys.
 *
 * ### Parameters:
 * - [passkeyState]: Contains the current UI state of the page, including the list of registered
 *   passkeys, update status, and the screen-level request state.
 * - [onCloseButtonClicked]: Lambda triggered when the close button in the header is clicked.
 * - [onAddPasskeyButtonClicked]: Lambda triggered to add a new passkey.
 * - [onTryAgainButtonClicked]: Lambda triggered from an error state to retry the main passkey fetch operation.
 * - [onDeletePasskeyClicked]: Lambda triggered when a specific passkey's delete option is clicked.
 *
 * Snackbar messages are displayed via a [SnackbarHostState] to provide contextual
 * feedback based on update operations.
 */
@Composable
fun PasskeyPage(
    passkeyState: PasskeyPageState,
    onCloseButtonClicked: () -> Unit,
    onAddPasskeyButtonClicked: () -> Unit,
    onTryAgainButtonClicked: () -> Unit,
    onDeletePasskeyClicked: (String) -> Unit,
) {
    val context = LocalContext.current
    // The host is remembered so it lives across recompositions. Without this, each recomposition
    // would create a new host and drop any snackbar being shown.
    val snackBarHostState = remember { SnackbarHostState() }
    // The wrapper may be null. In that case every tracking call on this screen is skipped, but the
    // user callbacks still run.
    val analyticsWrapper = localAnalytics.current
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding(),
                style = HeaderView.Style.STANDARD_SUB_TITLE,
                title = UiText.StringResource(R.string.sso_passkey_management_toolbar_title).asString(
                    context,
                ),
                actions = listOf(HeaderView.Action(
                    iconModel = IconView.Model(drawableId = com.lannotix.phoenix.R.drawable.l_ic_close_thick_24dp),
                    onClick = onCloseButtonClicked,
                )),
            )
        },
        snackbarHost = {
            SnackbarHost(snackBarHostState) { snackbarData ->
                Snackbar(snackbarData)
            }
        },
    ) { paddingValues ->
        // After a successful passkey update, track it and show a confirmation snackbar
        LaunchedEffect(key1 = passkeyState) {
            // Keyed on the whole state, so any change to it cancels a running effect, including
            // its pending delay and snackbar, and starts it again against the new state. Only a
            // Success update does anything; Loading, Error and a null pair are ignored here.
            when (passkeyState.updatedPasskey?.first) {
                is State.Success -> {
                    // This runs for every successful update, whichever message is picked below.
                    analyticsWrapper?.trackPasskeyCreated("passkeys")
                    // If the state changes within this second, the effect is cancelled and this
                    // snackbar is never shown.
                    delay(1000)
                    // The pair's second value picks the text. When isTrue() holds, the added
                    // message is shown; otherwise the removal message is shown.
                    val isAdded = passkeyState.updatedPasskey.second.isTrue()
                    snackBarHostState.showSnackbar(
                        if (isAdded) {
                            context.getString(R.string.sso_passkey_management_text_passkey_added)
                        } else {
                            context.getString(R.string.sso_passkey_management_text_your_passkey_removed)
                        },
                        duration = SnackbarDuration.Short,
                    )
                }

                else -> {
                    // Not handled
                }
            }
        }

        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(DesignTokens.sys.colour.container_none.color())
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            ) {
                // This adds 12dp above the description, and the spacer at 151 adds 8dp below it.
                // The content then starts 20dp plus the description height under the header
                // padding.
                Spacer(modifier = Modifier.height(12.dp).fillMaxWidth())

                TextView(
                    model = TextView.Model.Default().copy(
                        modifier = Modifier.fillMaxWidth(),
                        text = UiText.StringResource(R.string.sso_passkey_management_text_description)
                            .asString(context),
                        color = DesignTokens.sys.colour.content_secondary.color(),
                        style = DesignTokens.sys.typescale.caption_text.textStyle(),
                    ),
                )

                Spacer(modifier = Modifier.height(8.dp).fillMaxWidth())

                // A null fetch state draws nothing below the description.
                when (passkeyState.fetchRegisteredPasskeyState) {
                    is State.Loading ->
                        PasskeyLoader(onAddPasskeyButtonClicked)
                    is State.Error -> {
                        // Retry is tracked first and then handed to the caller. This view only
                        // triggers the fetch again; it does not change the state itself.
                        ContentStateView(
                            image = ImageView.Model(
                                drawableId = R.drawable.sso_img_passkey_error,
                            ),
                            primaryText = UiText.StringResource(R.string.sso_passkey_management_text_error_state_title).asString(
                                context,
                            ),
                            secondaryText = UiText.StringResource(R.string.sso_passkey_management_text_error_state_description).asString(
                                context,
                            ),
                            buttonText = UiText.StringResource(R.string.sso_passkey_management_button_btn_try_again).asString(
                                context,
                            ),
                            onButtonClick = {
                                analyticsWrapper?.trackPasskeyTryAgainTap()
                                onTryAgainButtonClicked()
                            },
                        )
                    }

                    is State.Success -> {
                        val updatedPasskey = passkeyState.updatedPasskey?.first
                        // An update error is shown only while the fetch state is Success. It
                        // appears as a banner above the list or the empty state, not in place of
                        // them.
                        if (updatedPasskey is State.Error) {
                            // An error with a null message shows no banner at all.
                            updatedPasskey.error.message?.let {
                                NotificationView(
                                    modifier =
                                        Modifier.padding(top = 4.dp, bottom = 12.dp),
                                    style = NotificationView.Style.ERROR,
                                    text = it,
                                )
                            }
                        }

                        val registeredPasskeys = passkeyState.registeredPasskeys
                        // A null list is not treated as empty. It goes to the else branch, so only
                        // a non-null empty list shows the empty state.
                        if (registeredPasskeys?.isEmpty() == true) {
                            ContentStateView(
                                image = ImageView.Model(
                                    drawableId = R.drawable.sso_img_passkey_empty,
                                ),
                                primaryText = UiText.StringResource(R.string.sso_passkey_management_text_empty_state_title).asString(
                                    context,
                                ),
                                secondaryText = UiText.StringResource(R.string.sso_passkey_management_text_empty_state_description).asString(
                                    context,
                                ),
                                buttonText = UiText.StringResource(R.string.sso_passkey_management_button_btn_add_new_passkey).asString(
                                    context,
                                ),
                                onButtonClick = {
                                    analyticsWrapper?.trackAddPasskeyTap()
                                    onAddPasskeyButtonClicked()
                                },
                            )
                        } else {
                            // The whole page state is passed, not just the list, so the rows can
                            // read any field of the state.
                            PasskeyRegisteredKeys(
                                passkeyState,
                                { passKeyId ->
                                    analyticsWrapper?.trackDeletePasskeyTap()
                                    // The tap is tracked before the id is forwarded, so analytics
                                    // records it even if the delete fails later.
                                    onDeletePasskeyClicked(passKeyId)
                                },
                                {
                                    analyticsWrapper?.trackAddPasskeyTap()
                                    onAddPasskeyButtonClicked()
                                },
                            )
                        }
                    }
                    null -> {}
                }
            }
        }
    }
}
