package com.lannotix.wallet

import org.koin.dsl.module

/**
 * factory builds a new WalletInterceptor on each injection. Both constructor arguments are
 * resolved by type.
 */
val walletModule = module {
    factory { WalletInterceptor(get(), get()) }
}
