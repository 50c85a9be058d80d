package com.lannotix.wallet.helper

import org.koin.core.component.KoinComponent
import org.koin.dsl.module

abstract class WalletHelper : KoinComponent {
    companion object {
        /**
         * Exposes walletHelperModule as a static field on WalletHelper for Java callers.
         */
        @JvmField
        val walletHelperModule = module {
            single { this }
        }
    }
}
