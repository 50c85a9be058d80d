/*
 * Bundles a State, an account state and its error, all nullable and null by default, kept by @Keep
 * under code shrinking.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.AccountStateError
import com.tallevel.litecore.models.domain.AccountState

@Keep
data class AccountBalanceData(
    val state: State? = null,
    val accountState: AccountState? = null,
    val accountStateError: AccountStateError? = null,
)
