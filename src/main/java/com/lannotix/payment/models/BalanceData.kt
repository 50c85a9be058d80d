/*
 * Wraps a serializable BalanceV2 list; getBalanceArray copies it into a new array.
 */
package com.lannotix.payment.models

import kotlinx.serialization.Serializable

@Serializable
data class BalanceData(var  balance: List<BalanceV2>) {
    fun getBalanceArray(): Array<BalanceV2> {
        return balance.toTypedArray()
    }
}
