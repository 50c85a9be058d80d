/*
 * Initialises the chat SDK through the view model, with a start log and a completion log around
 * the call.
 */
package com.lannotix.mobile

import com.lannotix.core.utils.CrashlyticsHolder

/** Chatbot SDK initialization */
internal suspend fun initChatSDK(viewModel: SplashScreenViewModel) {
    CrashlyticsHolder.sendLog("SplashScreenViewModel, initialiseChatSdk")
    viewModel.initialiseChatSdk()
    CrashlyticsHolder.sendLog("SplashScreenViewModel, initialiseChatSdk complete")
}
