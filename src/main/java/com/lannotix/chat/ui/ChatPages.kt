/*
 * Route hierarchy for chat screens, each reporting parentName "ChatPages".
 */
package com.lannotix.chat.ui

import com.lannotix.phoenix.ui.navigation.Route

sealed class ChatPages : Route() {

    override val parentName: String
        get() = "ChatPages"

    data object CommunityList : ChatPages()
}
