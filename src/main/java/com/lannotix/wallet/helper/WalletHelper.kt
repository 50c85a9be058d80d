package com.lannotix.wallet.helper

import org.koin.core.component.KoinComponent
import org.koin.dsl.module

abstract class WalletHelper : KoinComponent {
    companion object {
        /**
         * Exposes walletModule as a static field on WalletHelper for Java callers.
         */
        @JvmField
        val walletModule = module {
            single { this }
        }
    }
}
