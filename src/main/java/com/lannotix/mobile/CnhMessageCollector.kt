package com.lannotix.mobile

import com.lannotix.cnh.models.ClientMessage

/** Handles one message of the CNH client for the splash: logs it and shows it as a toast. */
internal class CnhMessageCollector(private val viewModel: SplashScreenViewModel) {
    suspend operator fun invoke(message: ClientMessage) {
        viewModel.logClientMessage(message)
    }
}
