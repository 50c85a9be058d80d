/*
 * Wraps an array of balances for serialization and gives the wrapper equality by element contents.
 */
package com.lannotix.payment.models

import kotlinx.serialization.Serializable

@Serializable
data class BalanceArray (
	val array : Array<Balance>
) {
	// Compares array contents rather than array references
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as BalanceArray

		// Compares element by element with Balance's data-class equals, so order matters.
		if (!array.contentEquals(other.array)) return false

		return true
	}

	override fun hashCode(): Int {
		return array.contentHashCode()
	}
}
