/*
 * Shows the outcome of passkey creation as a modal bottom sheet, with success and failure variants
 * of its title, image, description, link and button. The caller owns openState: the sheet appears
 * only while it holds Success or Error. Swiping away and the button both write Loading back, which
 * hides the sheet, and then call onPasskeyCreatedBottomSheetDismissed. The link calls
 * onViewAndManagePasskeyClicked in both variants and leaves openState unchanged.
 */
package com.lannotix.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lannotix.account.R
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.BottomSheetView
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.sso.account.models.State

/**
 * The opt-in is required because rememberModalBottomSheetState is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasskeyResultBottomSheet(
  openState : MutableState<State>,
  onViewAndManagePasskeyClicked: () -> Unit,
  onPasskeyCreatedBottomSheetDismissed: () -> Unit) {
  // The context resolves each UiText string resource through asString.
  val context = LocalContext.current
    // This flag is read once per composition, and every text, image and button label below
    // branches on it; Success falls to the non-error variants.
    val errorState = openState.value is State.Error
  // The sheet is composed only for Success or Error, so setting the state to Loading removes it.
  if(openState.value is State.Success || openState.value is State.Error) {
    // skipPartiallyExpanded opens the sheet at full height with no half-open stop, and the empty
    // dragHandle draws no handle bar.
    BottomSheetView(
      sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
      dragHandle = {},
        onDismissRequest = { openState.value = State.Loading; onPasskeyCreatedBottomSheetDismissed() },
      content = {
        Column(
          modifier = Modifier.padding(all = 24.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          val theme = ThemeRegistry
          // This spacer adds 4dp above the title, so with the 24dp column padding and the 16dp
          // spacing the title sits 44dp from the top edge.
          Spacer(Modifier.height(4.dp))
          // The title switches between the failed and the success string resources.
          TextView(
            text = (if(errorState) UiText.StringResource(R.string.account_passkey_result_text_title_failed) else UiText.StringResource(R.string.account_passkey_result_text_title)).asString(context),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = theme.sys.colour.content_primary.color(),
            style = theme.sys.typescale.heading_3.textStyle()
          )
          // The error drawable replaces the created illustration when creation fails.
          ImageView(
            modifier = Modifier.padding(horizontal = 16.dp),
            drawableId = if(errorState) R.drawable.passkey_error else R.drawable.account_paskey_created
          )
          // The description is centred, unlike the title, and uses the secondary content colour.
          TextView(
            text = (if(errorState) UiText.StringResource(R.string.account_passkey_result_text_description_failed) else UiText.StringResource(R.string.account_passkey_result_text_description)).asString(context),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            color = theme.sys.colour.content_secondary.color(),
            style = theme.sys.typescale.body_text.textStyle()
          )
          // On error this reads as try again, on success as view and manage, but both call the
          // same callback; the sheet stays open unless that callback changes openState.
          TextView(
            text = (if(errorState) UiText.StringResource(R.string.account_passkey_result_text_try_again) else UiText.StringResource(R.string.account_passkey_result_text_view_manage_passkey)).asString(context),
            modifier =
            Modifier
              .clickable { onViewAndManagePasskeyClicked() },
            color = color(theme.sys.colour.interactive_link),
            style = theme.sys.typescale.body_text.textStyle()
          )
          // Done and Close behave like a swipe dismissal: the state is reset to Loading first, which
          // closes the sheet, and then the dismissal callback runs.
          ButtonView(
            text = (if(errorState) UiText.StringResource(R.string.account_setup_passkey_button_close) else UiText.StringResource(R.string.account_passkey_result_button_done)).asString(context),
            modifier = Modifier
              .fillMaxWidth(),
            onClick = { openState.value = State.Loading; onPasskeyCreatedBottomSheetDismissed() }
          )
        }
      }
    )
  }
}
