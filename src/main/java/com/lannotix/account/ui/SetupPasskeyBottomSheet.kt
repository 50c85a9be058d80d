/*
 * Shows a bottom sheet that invites the user to register a passkey, driven entirely by a Boolean
 * MutableState. While that state is true the sheet is composed and a view event is tracked; when
 * it becomes false the sheet leaves composition. Swiping it away, "maybe later" and "add passkey"
 * all end by writing false back through the same local dismiss helper. Only "add passkey" calls
 * the caller's registration callback, and PasskeyListItem draws the bulleted benefit rows inside
 * the sheet.
 */
package com.lannotix.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lannotix.account.R
import com.lannotix.core.utils.LocalAnalytics
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.BottomSheetView
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.components.logCloseAndDismiss
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle

/**
 * The caller owns visibility by passing the state; setting its value to true shows the sheet, and
 * each exit path sets it back to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SetupPasskeyBottomSheet(
    state: MutableState<Boolean> = remember {
        // Without a supplied state, the default starts at false, so the sheet begins hidden.
        mutableStateOf(false)
    },
    onRegisterPasskeyClicked: () -> Unit
) {
    // The context is used only to resolve the string resources below through asString.
    val context = LocalContext.current
    // Analytics is nullable, so every call on it uses a safe call.
    val analytics = LocalAnalytics.current
    // This value is used only by the "maybe later" button's logCloseAndDismiss call.
    val analyticsContext = LocalAnalyticsContext.current

    // Every dismiss route writes false here, so the next recomposition drops the whole sheet,
    // including its LaunchedEffect and remembered SheetState.
    fun dismissSheet() {
        state.value = false
    }

    // When the state is false nothing is emitted, so each new showing restarts the effect and
    // tracks one more popup view.
    if (state.value) {
        // This runs once each time the sheet enters composition, not on every recomposition.
        // Nothing is tracked when no analytics is provided.
        LaunchedEffect(Unit) {
            analytics?.trackPasskeyRegistrationPopupView()
        }
        // The sheet state is remembered for as long as the sheet is shown
        val density = LocalDensity.current
        // The state is keyed on density, so a density change builds a fresh SheetState;
        // skipPartiallyExpanded = true removes the half-expanded stop.
        val sheetState = remember(density) {
            SheetState(
                skipPartiallyExpanded = true,
                density = density
            )
        }
        // A dismiss request from the sheet itself only hides it; it neither tracks a click nor
        // calls onRegisterPasskeyClicked.
        BottomSheetView(
            modifier = Modifier.testTag("passkey_setup_bottom_sheet"),
            dragHandle = {},
            sheetState = sheetState,
            onDismissRequest = { dismissSheet() },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 32.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Together with the Column's 32dp vertical padding, this puts the heading 36dp
                    // below the top edge.
                    Spacer(modifier = Modifier.height(4.dp))
                    // The Column aligns children to Start, so the heading is centred with its own
                    // align modifier.
                    TextView(
                        text = UiText.StringResource(R.string.account_setup_passkey_text_login_now).asString(context),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        color = ThemeRegistry.sys.colour.content_primary.color(),
                        style = ThemeRegistry.sys.typescale.heading_3.textStyle()
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Unlike the heading, the description also sets TextAlign.Center, so its
                    // wrapped lines stay centred too.
                    TextView(
                        text = UiText.StringResource(R.string.account_setup_passkey_text_description).asString(context),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        color = ThemeRegistry.sys.colour.content_secondary.color(),
                        textAlign = TextAlign.Center,
                        style = ThemeRegistry.sys.typescale.body_text.textStyle()
                    )
                    // The 32dp gap above the image and the 24dp gap below it set the illustration
                    // apart from the text.
                    Spacer(modifier = Modifier.height(32.dp))
                    ImageView(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .align(Alignment.CenterHorizontally),
                        drawableId = R.drawable.account_setup_passkey_login
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // There are three benefit rows, each built from one title string and one
                    // description string.
                    PasskeyListItem(
                        title = UiText.StringResource(R.string.account_setup_passkey_text_no_password_needed)
                            .asString(context),
                        description = UiText.StringResource(R.string.account_setup_passkey_text_log_in_with_your_face_or_fingerprint)
                            .asString(context)
                    )
                    PasskeyListItem(
                        title = UiText.StringResource(R.string.account_setup_passkey_text_works_on_all_your_devices)
                            .asString(context),
                        description = UiText.StringResource(R.string.account_setup_passkey_text_seamless_login_across_your_devices)
                            .asString(context)
                    )
                    PasskeyListItem(
                        title = UiText.StringResource(R.string.account_setup_passkey_text_keep_your_account_safe)
                            .asString(context),
                        description = UiText.StringResource(R.string.account_setup_passkey_text_stay_protected_from_phishing_and_hacking)
                            .asString(context)
                    )
                    // The 16dp gap separates the last benefit row from the buttons.
                    Spacer(modifier = Modifier.height(16.dp))
                    // Here the dismissal is handed to logCloseAndDismiss as a block rather than
                    // called directly as in the add-passkey button.
                    ButtonView(
                        text = UiText.StringResource(R.string.account_setup_passkey_button_maybe_later)
                            .asString(context),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .testTag("passkey_maybe_later_btn"),
                        style = ButtonView.Styles.SECONDARY,
                        onClick = {
                            logCloseAndDismiss(analyticsContext) {
                                // Whether and when this runs is decided by logCloseAndDismiss.
                                dismissSheet()
                            }
                        }
                    )
                    // The 8dp gap separates the secondary button from the primary one.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The order is track the click, call the callback, then hide, so the callback
                    // runs while the sheet is still shown.
                    ButtonView(
                        text = UiText.StringResource(R.string.account_setup_passkey_button_add_passkey)
                            .asString(context),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        style = ButtonView.Styles.PRIMARY,
                        onClick = {
                            analytics?.trackPasskeyRegistrationAddPasskeyClick()
                            onRegisterPasskeyClicked()
                            dismissSheet()
                        }
                    )
                }
            }
        )
    }
}

/**
 * The row is stateless and takes already-resolved strings, so callers must resolve resources
 * first.
 */
@Composable
fun PasskeyListItem(
    title: String,
    description: String,
) {
    // The 14dp side padding plus the sheet Column's full width gives each row its inset.
    Column(
        modifier = Modifier
            .padding(start = 14.dp, end = 14.dp, top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title gets a U+2022 bullet prefix, so its text begins at 14dp + 4dp = 18dp from the
        // row's left edge.
        TextView(
            modifier = Modifier
                .padding(start = 4.dp),
            text = "\u2022 $title",
            color = ThemeRegistry.sys.colour.content_primary.color(),
            style = ThemeRegistry.sys.typescale.body_text_medium.textStyle()
        )
        // A 14dp start padding puts the description at 14dp + 14dp = 28dp, indented under the
        // title text that follows the bullet.
        TextView(
            modifier = Modifier
                .padding(start = 14.dp),
            text = description,
            color = ThemeRegistry.sys.colour.content_secondary.color(),
            style = ThemeRegistry.sys.typescale.body_text.textStyle()
        )
    }
}
