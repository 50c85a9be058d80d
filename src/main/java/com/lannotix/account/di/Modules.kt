package com.lannotix.account.di

import org.koin.dsl.module

val accountModule = module {
    accountApi()
    accountRepository()
    accountViewModel()
}

/**
 * Declares no definitions, so loading it adds nothing.
 */
val accountExtraModule = module {
}
