/*
 * Builds the coroutine block run on slide progress, and a transfer starts only when progress is
 * exactly 1f.
 */
package com.lannotix.chat.ui.dialog

import com.lannotix.chat.model.chat.reward.TransferData
import kotlinx.coroutines.CoroutineScope

internal fun ChatSendPointsDialogFragment.ConfirmationButtonTransfer(progress: Float): suspend CoroutineScope.() -> Unit = {
    if (progress == 1f) {
      // Prepare data for the transfer
      val transferData =
          TransferData(
              recipientMemberId,
              chatViewModel.currentSsoUserId(),
              message,
              pointsToSend)
      // The request carries the recipient, the current SSO user id, the message and the point
      // count, and its result is then observed and tracked.
      chatRewardsViewModel.transferChatRewardsPoints(transferData)

      observeTransferPointsLiveData()
      trackEventOnSlideToTransferPoints()
    }
  }
