/*
 * Models a balances response whose fields all default to null, so decoding tolerates any missing
 * key; the tier is kept as raw text and parsed only when asked for.
 */
package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Balances(
    val balances: List<Balance>? = null,
    val message: String? = null,
    val status: String? = null,
    @SerialName("accountTier")
    val accountTierRaw: String? = null
) {
    /** Typed accessor for [accountTierRaw]. */
    fun accountTier(): AccountTier = AccountTier.fromString(accountTierRaw)

    /** Java-friendly array variant of [balances]. */
    @Suppress("unused")
    val balancesArray: Array<Balance>? get() = balances?.toTypedArray()
    @Serializable
    enum class WalletType { mainWallet, creditWallet }
    /**
     * This empty companion lets the converter extensions be called as Balances.fromJson and
     * similar.
     */
    companion object
}
