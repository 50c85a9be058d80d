package com.lannotix.util

import com.lannotix.chat.client.ChatClientManagerHelper
import com.lannotix.core.utils.SsoManager

/**
 * Bridges [ChatClientManagerHelper] to the SSO layer for the chat client's access token.
 */
class ChatClientTokenProvider : ChatClientManagerHelper() {
    /**
     * Suspends on the SSO layer; a null token is returned unchanged.
     */
    override suspend fun getAccessToken(): String? = SsoManager.suspendGetAccessToken()
}
