/*
 * Composable extension that renders the fragment's confirmation button through
 * ShowConfirmationButton.
 */
package com.lannotix.chat.ui.dialog

import androidx.compose.runtime.Composable

@Composable
  fun ChatSendPointsDialogFragment.ConfirmationButtonContent() {
    ShowConfirmationButton()
  }
