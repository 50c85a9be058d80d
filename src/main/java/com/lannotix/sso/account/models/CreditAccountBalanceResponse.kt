package com.lannotix.sso.account.models

import androidx.annotation.Keep

/** The credit account's balance (ContentApiService.getCreditAccountBalance); null until the server gives one. */
@Keep
data class CreditAccountBalanceResponse(
    val creditBalance: String? = null
)
