package com.lannotix.account

/**
 * Disconnects the chat connection when the account is cleared.
 */
internal suspend fun AccountViewModelV2.disconnectChat() {
    // Called while clearing the account, so chat doesn't stay connected.
    chatManager.disconnect()
}
