/*
 * Models an account balance that can be serialized, built from either of two response shapes, and
 * added to another balance. The tier is stored as a raw string under the "accountTier" key and
 * converted to an AccountTier on each call. The plus operator keeps every field of the left
 * balance except the summed amount.
 */
package com.lannotix.payment.models

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Balance(
    var accountId: String? = null,
    val accountStatus: String? = null,
    var type: String? = null,
    var amount: Amount? = Amount(),
    var dateTime: String? = null,
    var creditDebitIndicator: String? = null,
    @SerialName("accountTier")
    private val accountTierRaw: String? = null,
) {
    fun accountTier(): AccountTier = AccountTier.fromString(accountTierRaw)

    enum class Currency {
        MYR
    }

    companion object {
        /**
         * Copies the response fields across one for one, and accountStatus is always null.
         */
        fun fromBalanceResponse(balanceResponse: BalanceResponse): Balance {
            return Balance(
                accountId = balanceResponse.accountId,
                accountStatus = null,
                type = balanceResponse.type,
                amount = balanceResponse.amount,
                dateTime = balanceResponse.dateTime,
                creditDebitIndicator = balanceResponse.creditDebitIndicator,
                accountTierRaw = balanceResponse.accountTierRaw
            )
        }

        fun fromBalanceResponse(balanceResponse: BalanceResponseV2): Balance {
            // Only the first entry of data.balance is used. If data, the list or its first entry
            // is missing, every field is null, including amount, which does not get the default
            // Amount().
            val balanceV2: BalanceV2? = balanceResponse.data?.balance?.firstOrNull()
            return Balance(
                accountId = balanceV2?.accountId,
                accountStatus = null,
                type = balanceV2?.type,
                amount = balanceV2?.amount,
                dateTime = balanceV2?.dateTime,
                creditDebitIndicator = balanceV2?.creditDebitIndicator,
                accountTierRaw = balanceV2?.accountTierRaw
            )
        }
    }
}

/**
 * Currencies must match, both null counting as a match. Amounts add as exact decimals, e.g. "1" + "2.5"
 * gives "3.5".
 */
operator fun Balance.plus(other: Balance): Balance =
    if (this.amount?.currency == other.amount?.currency)
        /**
         * A null amount string counts as zero, but a null left Amount stays null. A non-numeric
         * string makes toBigDecimal throw. toPlainString avoids exponent notation.
         */
        this.copy(
            amount = this.amount?.copy(
                amount = ((this.amount?.amount?.toBigDecimal() ?: BigDecimal.ZERO) + (other.amount?.amount?.toBigDecimal() ?: BigDecimal.ZERO)).toPlainString()
            )
        )
    else throw IllegalArgumentException("Currency does not match, ${this.amount?.currency} != ${other.amount?.currency}")
