package com.lannotix.payment.models

/**
 * Currencies must match, both null counting as a match. Amounts add as Double, e.g. "1" + "2.5"
 * gives "3.5".
 */
operator fun Balance.plus(other: Balance): Balance =
    if (this.amount?.currency == other.amount?.currency)
        this.copy(
            amount = this.amount?.copy(
                amount = ((this.amount?.amount?.toDouble() ?: 0.00) + (other.amount?.amount?.toDouble() ?: 0.0)).toString()
            )
        )
    else throw IllegalArgumentException("Currency does not match, ${this.amount?.currency} != ${other.amount?.currency}")
