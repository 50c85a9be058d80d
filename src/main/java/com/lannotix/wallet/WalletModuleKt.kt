/*
 * Koin module that registers factories, so each injection gets a new instance: WalletInterceptor
 * built from two injected dependencies, and the two wallet contact caches through
 * KoinDefinitionDispatcher.
 */
package com.lannotix.wallet

import app.ui.lambdas.KoinDefinitionDispatcher
import com.lannotix.wallet.walletContacts.WalletContactsCacheImpl
import com.lannotix.wallet.walletContacts.WalletRecentContactsCacheImpl
import org.koin.core.definition.Definition
import org.koin.dsl.module

val walletModule = module {
    factory { WalletInterceptor(get(), get()) }
    factory(definition = KoinDefinitionDispatcher(4) as Definition<WalletContactsCacheImpl>)
    factory(definition = KoinDefinitionDispatcher(5) as Definition<WalletRecentContactsCacheImpl>)
}
